/*
 * Pairs an error string with a single PicUploadReturnBean. toString prints the bean's database
 * save path and full path.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.PicUploadReturnBean;

import java.io.Serializable;

public class PicUploadReturnData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String error;
	private PicUploadReturnBean data;
	
	public PicUploadReturnBean getData() {
		return data;
	}

	public void setData(PicUploadReturnBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PicUploadReturnData [error=" + error + " data=" + " DBSavePath:"+data.getDBSavePath()
		+" FullPath:"+data.getFullPath()+ "]";
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	

}
