/*
 * Holds a user's profile: avatar image, nickname, a Name kept apart from Nick, age, sex,
 * signature, area, school, class and specialty, all as strings.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户个人资料；Sex 为 "1" 男，"2" 女
public class PersonDataListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Img;
	private String Nick;
	private String Name;
	/**
	 * Age is a string, so it must be parsed before any numeric comparison; an empty or non-numeric
	 * value makes Integer.parseInt throw.
	 */
	private String Age;
	/**
	 * Sex holds its codes as strings; writing "1".equals(sex) keeps a null value from throwing.
	 */
	private String Sex;
	private String Sign;
	private String Area;
	private String School;
	private String Classes;
	private String Special;

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getNick() {
		return Nick;
	}

	public void setNick(String nick) {
		Nick = nick;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getSchool() {
		return School;
	}

	public void setSchool(String school) {
		School = school;
	}

	public String getClasses() {
		return Classes;
	}

	public void setClasses(String classes) {
		Classes = classes;
	}

	public String getSpecial() {
		return Special;
	}

	public void setSpecial(String special) {
		Special = special;
	}
}
