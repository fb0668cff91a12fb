/*
 * Wraps an error string with a single NewsListItemDataAllData that holds two item lists. toString
 * hands off to that object's own string form.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

public class NewsListItemDataAll implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private NewsListItemDataAllData data;

	public NewsListItemDataAllData getData() {
		return data;
	}

	public void setData(NewsListItemDataAllData data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return "NewsListItemData [error=" + error + " data=" + data.toString() + "]";
	}

}
