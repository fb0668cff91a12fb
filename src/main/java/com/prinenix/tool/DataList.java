/*
 * Builds the grid list for pictures to publish: a copy of the chosen items, an optional empty
 * "add" cell, and empty padding cells that complete the last row.
 */
package com.prinenix.tool;

import com.prinenix.bean.list.ActivityPubPicListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发布图片网格数据：已选图片 + "添加"格子，按列数补齐最后一行的空格子
 */
public class DataList<T extends ActivityPubPicListInfo> {

	private List<T> data;
	private int column;

	public DataList(List<T> data, int column) {
		this.data = data;
		this.column = column;
	}

	/**
	 * @param isFull 图片已选满时不再加"添加"格子
	 */
	@SuppressWarnings("unchecked")
	public List<T> populateData(boolean isFull) {
		List<T> list = new ArrayList<T>(data);
		if (!isFull) {
			list.add((T) new ActivityPubPicListInfo());
		}
		// column must be positive, because zero makes the modulo throw. For example, 4 pictures
		// plus the add cell in 3 columns gives 5 items, padded to 6.
		while (list.size() % column != 0) {
			list.add((T) new ActivityPubPicListInfo());
		}
		return list;
	}
}
