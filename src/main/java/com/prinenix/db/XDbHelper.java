/*
 * Wraps the xUtils DbUtils object-mapping database behind one helper. Entities are saved one at a
 * time or in a list, queried by class or by Selector, and whole tables or the whole database can
 * be dropped. Each method catches DbException and only prints the stack trace. Callers therefore
 * see no error, and a failed query returns null.
 */
package com.prinenix.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class XDbHelper {

	private Context mContext;
	private DbUtils dbUtils;

	public XDbHelper(Context context) {
		this.mContext = context;
		// One DbUtils instance is created per helper and used by every method below.
		dbUtils = DbUtils.create(context);
	}

	public void save(Object object) {
		try {
			dbUtils.save(object);

		} catch (DbException e) {

			e.printStackTrace();
		}
	}

	public void saveAll(List<?> entities) {
		try {
			dbUtils.saveAll(entities);

		} catch (DbException e) {

			e.printStackTrace();
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		// The list stays null if the query throws, so callers must check for null as well as for
		// an empty list.
		List<T> list = null;
		try {
			list = dbUtils.findAll(clazz);

		} catch (DbException e) {

			e.printStackTrace();
		}

		return list;
	}

	public <T> List<T> findAll(Selector selector) {
		List<T> list = null;
		try {
			list = dbUtils.findAll(selector);

		} catch (DbException e) {

			e.printStackTrace();
		}

		return list;
	}

	public <T> T get(Selector selector) {
		// Holds null if the query throws, and findFirst fills it with the first row the selector
		// matches.
		T find = null;
		try {
			find = dbUtils.findFirst(selector);

		} catch (DbException e) {

			e.printStackTrace();
		}

		return find;
	}

	/*
	 * 删除实体类对应的整个表
	 */
	public <T> void clearTable(Class<T> clazz) {
		try {
			// Drops the table itself rather than deleting its rows.
			dbUtils.dropTable(clazz);

		} catch (DbException e) {

			e.printStackTrace();
		}
	}
	
	public void clearCache() {
		try {
			// Drops the database used by this DbUtils instance, which removes every entity table
			// stored through this helper.
			dbUtils.dropDb();

		} catch (DbException e) {

			e.printStackTrace();
		}
	}

}
