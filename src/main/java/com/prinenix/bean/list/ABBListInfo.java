/*
 * Carries ten string fields with the same names as NewsCatesListInfo, minus Selected, and declares
 * no accessors for them.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

public class ABBListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Name;
	private String ShowStyle;
	private String State;
	private String Sort;
	private String ShowViewNum;
	private String ViewNum;
	private String ShowCollectNum;
	private String ShowDateTime;
	private String CreateTime;

}
