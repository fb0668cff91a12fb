/*
 * Holds an error string and one NewsListBean. The bean's accessors are named getNewsListBean and
 * setNewsListBean, while the field itself is data. toString picks whichever of the bean's two
 * lists is present.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.NewsListBean;

import java.io.Serializable;

public class NewsListData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String error;
	private NewsListBean data;

	public NewsListBean getNewsListBean() {
		return data;
	}

	public void setNewsListBean(NewsListBean newsListBean) {
		this.data = newsListBean;
	}


	@Override
	public String toString() {
		if(data.getNewsListInfo()!=null){
			return "NewsListData [error=" + error + " data=" + data.getNewsListInfo().get(0).getTitle()+"]";
		}else{
			return "NewsListData [error=" + error + " data=" + data.getNewsHdpListInfo().get(0).getTitle()
					+"]";
		}

	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}
