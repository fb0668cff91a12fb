/*
 * Stores news channels in the channel table of a SQLHelper database, marking each row selected "1"
 * for the user's channels or "0" for the others. getUserChannel reads the user rows; if there are
 * none, it wipes the table, writes both static default lists and returns the default user list.
 * getOtherChannel depends on the userExist flag that an earlier getUserChannel call sets.
 * getManage keeps one shared instance and rebuilds it when handed a different SQLHelper.
 */
package com.prinenix.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.prinenix.bean.list.NewsTypeListInfo;
import com.prinenix.db.SQLHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻栏目管理：用户栏目（selected=1）和其他栏目（selected=0）保存在 SQLHelper 的 channel 表中
 */
public class NewsTypeInfoManage {
	/**
	 * Last instance given out; getManage replaces it whenever a different SQLHelper is passed.
	 */
	public static NewsTypeInfoManage newsTypeInfoManage;
	/** 默认的用户栏目 */
	public static List<NewsTypeListInfo> defaultUserChannels = new ArrayList<NewsTypeListInfo>();
	/** 默认的其他栏目 */
	public static List<NewsTypeListInfo> defaultOtherChannels = new ArrayList<NewsTypeListInfo>();
	private SQLHelper sqlHelper;
	/** 数据库中是否有用户栏目 */
	private boolean userExist = false;

	private NewsTypeInfoManage(SQLHelper sqlHelper) {
		this.sqlHelper = sqlHelper;
	}

	/**
	 * Example: getManage(a) twice returns the same object; getManage(b) then builds a new one,
	 * which starts with userExist false again.
	 */
	public static NewsTypeInfoManage getManage(SQLHelper sqlHelper) {
		if (newsTypeInfoManage == null || newsTypeInfoManage.sqlHelper != sqlHelper)
			newsTypeInfoManage = new NewsTypeInfoManage(sqlHelper);
		return newsTypeInfoManage;
	}

	/** 清除所有栏目 */
	public void deleteAllChannel() {
		// A null where clause deletes every row, user and other channels alike.
		sqlHelper.getWritableDatabase().delete(SQLHelper.TABLE_CHANNEL, null, null);
	}

	/** 用户栏目，数据库中没有时保存并返回默认栏目 */
	public List<NewsTypeListInfo> getUserChannel() {
		// Once a non-empty read sets userExist, it stays true for this instance.
		List<NewsTypeListInfo> list = listChannel("1");
		if (!list.isEmpty()) {
			userExist = true;
			return list;
		}
		// The returned list is the same static default list whose items were just given selected
		// "1" while being saved.
		initDefaultChannel();
		return defaultUserChannels;
	}

	/** 其他栏目 */
	public List<NewsTypeListInfo> getOtherChannel() {
		List<NewsTypeListInfo> list = listChannel("0");
		// When user channels exist, an empty result is returned as is; defaults replace it only
		// when neither kind of row was found.
		if (userExist || !list.isEmpty()) {
			return list;
		}
		return defaultOtherChannels;
	}

	/**
	 * Sets selected to "1" on each passed object itself and appends a row for it. Nothing is
	 * cleared first; initDefaultChannel calls deleteAllChannel beforehand.
	 */
	public void saveUserChannel(List<NewsTypeListInfo> userList) {
		for (NewsTypeListInfo info : userList) {
			info.setSelected("1");
			addChannel(info);
		}
	}

	/**
	 * Works like saveUserChannel, but with selected "0".
	 */
	public void saveOtherChannel(List<NewsTypeListInfo> otherList) {
		for (NewsTypeListInfo info : otherList) {
			info.setSelected("0");
			addChannel(info);
		}
	}

	private void initDefaultChannel() {
		// Clearing first keeps leftover rows from mixing with the defaults.
		deleteAllChannel();
		saveUserChannel(defaultUserChannels);
		saveOtherChannel(defaultOtherChannels);
	}

	private void addChannel(NewsTypeListInfo info) {
		ContentValues values = new ContentValues();
		values.put(SQLHelper.NEWSCATE_ID, info.getNewsCate_Id());
		values.put(SQLHelper.NAME, info.getName());
		values.put(SQLHelper.SHOWSTYLE, info.getShowStyle());
		values.put(SQLHelper.STATE, info.getState());
		values.put(SQLHelper.SORT, info.getSort());
		values.put(SQLHelper.SHOWVIEWNUM, info.getShowViewNum());
		values.put(SQLHelper.VIEWNUM, info.getViewNum());
		values.put(SQLHelper.SHOWCOLLECTNUM, info.getShowCollectNum());
		values.put(SQLHelper.SHOWDATETIME, info.getShowDateTime());
		values.put(SQLHelper.CREATETIME, info.getCreateTime());
		values.put(SQLHelper.SELECTED, info.getSelected());
		sqlHelper.getWritableDatabase().insert(SQLHelper.TABLE_CHANNEL, null, values);
	}

	private List<NewsTypeListInfo> listChannel(String selected) {
		List<NewsTypeListInfo> list = new ArrayList<NewsTypeListInfo>();
		SQLiteDatabase db = sqlHelper.getReadableDatabase();
		// Ordered by the _ID column, so repeated reads return the channels in the same order.
		Cursor c = db.query(SQLHelper.TABLE_CHANNEL, null, SQLHelper.SELECTED + "= ?",
				new String[] { selected }, null, null, BaseColumns._ID);
		// Every column is read as a string, looked up by its column name.
		while (c.moveToNext()) {
			NewsTypeListInfo info = new NewsTypeListInfo();
			info.setNewsCate_Id(c.getString(c.getColumnIndex(SQLHelper.NEWSCATE_ID)));
			info.setName(c.getString(c.getColumnIndex(SQLHelper.NAME)));
			info.setShowStyle(c.getString(c.getColumnIndex(SQLHelper.SHOWSTYLE)));
			info.setState(c.getString(c.getColumnIndex(SQLHelper.STATE)));
			info.setSort(c.getString(c.getColumnIndex(SQLHelper.SORT)));
			info.setShowViewNum(c.getString(c.getColumnIndex(SQLHelper.SHOWVIEWNUM)));
			info.setViewNum(c.getString(c.getColumnIndex(SQLHelper.VIEWNUM)));
			info.setShowCollectNum(c.getString(c.getColumnIndex(SQLHelper.SHOWCOLLECTNUM)));
			info.setShowDateTime(c.getString(c.getColumnIndex(SQLHelper.SHOWDATETIME)));
			info.setCreateTime(c.getString(c.getColumnIndex(SQLHelper.CREATETIME)));
			info.setSelected(c.getString(c.getColumnIndex(SQLHelper.SELECTED)));
			list.add(info);
		}
		c.close();
		return list;
	}
}
