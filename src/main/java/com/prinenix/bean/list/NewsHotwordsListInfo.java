/*
 * Wraps a single hot word string in a serializable bean with one plain getter and setter.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

//热搜
public class NewsHotwordsListInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	private String HotWord;

	public String getHotWord() {
		return HotWord;
	}

	public void setHotWord(String hotWord) {
		HotWord = hotWord;
	}
}
