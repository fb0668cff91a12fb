/*
 * Describes one scenic spot as strings (name, images, visiting limit and hours, price and its
 * note, address, coordinates, contact, info and a Tuijian value). Besides the plain accessors it
 * has two read-only aliases.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

public class SceneryInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String Id;            //景点序列id
    private String Name;          //名称
    private String Imgs;          //图片
    private String VisitLimit;    //门票限制
    private String VisitDatetime; //开放时间
    /**
     * Price is a string, so it can hold non-numeric text, and PriceDesc carries its explanation
     * separately.
     */
    private String Price;         //门票价格
    private String PriceDesc;     //价格说明
    private String Address;       //地址
    /**
     * Both coordinates are text, so any map or distance code must parse XLoc and YLoc first, and a
     * null or empty value fails Double.parseDouble.
     */
    private String XLoc;          //经度坐标
    private String YLoc;          //纬度坐标
    private String Connect;       //联系方式
    private String Info;          //介绍
    private String Tuijian;
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getImgs() {
		return Imgs;
	}
	public void setImgs(String imgs) {
		Imgs = imgs;
	}
	public String getVisitLimit() {
		return VisitLimit;
	}
	public void setVisitLimit(String visitLimit) {
		VisitLimit = visitLimit;
	}
	public String getVisitDatetime() {
		return VisitDatetime;
	}
	public void setVisitDatetime(String visitDatetime) {
		VisitDatetime = visitDatetime;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getPriceDesc() {
		return PriceDesc;
	}
	public void setPriceDesc(String priceDesc) {
		PriceDesc = priceDesc;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getXLoc() {
		return XLoc;
	}
	public void setXLoc(String xLoc) {
		XLoc = xLoc;
	}
	public String getYLoc() {
		return YLoc;
	}
	public void setYLoc(String yLoc) {
		YLoc = yLoc;
	}
	public String getConnect() {
		return Connect;
	}
	public void setConnect(String connect) {
		Connect = connect;
	}
	public String getInfo() {
		return Info;
	}
	public void setInfo(String info) {
		Info = info;
	}
	// 列表中显示的图片（取 Imgs）、内容（取 Info）
	public String getImg() {
		// There is no setImg, and this alias always reflects Imgs, so setImgs changes what getImg
		// returns.
		return Imgs;
	}
	public String getContent() {
		// Likewise getContent returns Info, so setInfo is the only way to change it.
		return Info;
	}
	public String getTuijian() {
		return Tuijian;
	}
	public void setTuijian(String tuijian) {
		Tuijian = tuijian;
	}
	
}
