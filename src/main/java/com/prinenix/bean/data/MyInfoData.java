/*
 * Plain mutable holder for one info row: an item type number plus head, text and picture strings.
 * Unlike its neighbours it is not Serializable.
 */
package com.prinenix.bean.data;

public class MyInfoData {

	private int info_item_type;
	private String info_head;
	private String info_text;
	private String info_pic;

	public String getInfo_head() {
		return info_head;
	}

	public void setInfo_head(String info_head) {
		this.info_head = info_head;
	}

	public String getInfo_text() {
		return info_text;
	}

	public void setInfo_text(String info_text) {
		this.info_text = info_text;
	}

	public String getInfo_pic() {
		return info_pic;
	}

	public void setInfo_pic(String info_pic) {
		this.info_pic = info_pic;
	}

	public int getInfo_item_type() {
		return info_item_type;
	}

	public void setInfo_item_type(int info_type) {
		this.info_item_type = info_type;
	}

	

}
