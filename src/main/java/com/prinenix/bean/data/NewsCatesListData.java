/*
 * Pairs an error string with a list of NewsCatesListInfo entries through getters and setters.
 * toString summarises the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsCatesListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsCatesListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<NewsCatesListInfo> data;
	

	public List<NewsCatesListInfo> getData() {
		return data;
	}

	public void setData(List<NewsCatesListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getName()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
