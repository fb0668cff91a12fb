/*
 * Declares a cache store for NewsTypeListInfo. It adds single objects, updates or deletes rows by
 * a where clause with bound arguments, and reads one row or many as column-to-string maps. It can
 * also clear the feed table.
 */
package com.prinenix.dao;

import android.content.ContentValues;

import com.prinenix.bean.list.NewsTypeListInfo;

import java.util.List;
import java.util.Map;

/**
 * 缓存NewsTypeListInfo
 */
public interface NewsTypeListInfoDaoInface {

	public void clearFeedTable();

	public boolean addCache(NewsTypeListInfo newsTypeListInfo);

	public boolean updateCache(ContentValues values, String whereClause,
			String[] whereArgs);

	public boolean deleteCache(String whereClause, String[] whereArgs);

	public Map<String, String> viewCache(String selection, String[] selectionArgs);

	public List<Map<String, String>> listCache(String selection,
			String[] selectionArgs);
}
