/*
 * Declares the contract for caches that store objects under string keys.
 */
package com.cg.utils.cache.data;

public class DataCache {
	/**
	 * 数据缓存接口
	 */
	public interface IDataCache {
		Object getData(String url);

		void setData(String url, Object o);

		// 只写入内存缓存
		void setDataToMemory(String url, Object o);
		
	}
}
