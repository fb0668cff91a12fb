/*
 * Holds an error string and a single PersonDataListInfo object. toString prints the error and the
 * object's sign.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.PersonDataListInfo;

import java.io.Serializable;

public class PersonDataInfoData  implements Serializable{

	private static final long serialVersionUID = 1L;
	private String error;
	private PersonDataListInfo data;
	
	
	public PersonDataListInfo getData() {
		return data;
	}

	public void setData(PersonDataListInfo data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "###PersonDataInfoData [error=" + error + " data=" + data.getSign()+
			"]";
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	

}
