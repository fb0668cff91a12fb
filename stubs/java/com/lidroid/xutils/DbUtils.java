// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils): stores beans in SQLite, a table per bean class,
// a column per declared non-static field, the @Id field (or a field named id/_id) as primary key.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
	private SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static DbUtils create(Context context) {
		// Each call opens the database again and returns a new DbUtils; xUtils keeps one DbUtils
		// per database name and hands the same instance back.
		return new DbUtils(context.getApplicationContext().openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
	}

	public static String getTableName(Class<?> entityType) {
		return entityType.getName().replace('.', '_');
	}

	public void save(Object entity) throws DbException {
		try {
			createTableIfNotExist(entity.getClass());
			insert(entity);
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.size() == 0) {
			return;
		}
		database.beginTransaction();
		try {
			createTableIfNotExist(entities.get(0).getClass());
			for (Object entity : entities) {
				insert(entity);
			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			database.endTransaction();
		}
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		Class<T> entityType = (Class<T>) selector.getEntityType();
		if (!tableIsExist(entityType)) {
			return null;
		}
		List<Field> fields = getColumnFields(entityType);
		List<T> result = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(selector.toString(), null);
			while (cursor.moveToNext()) {
				T entity = entityType.newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(getColumnName(field));
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, getValue(cursor, index, field.getType()));
					}
				}
				result.add(entity);
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} catch (InstantiationException e) {
			throw new DbException(e);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector.limit(1));
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	public void dropTable(Class<?> entityType) throws DbException {
		try {
			database.execSQL("DROP TABLE IF EXISTS \"" + getTableName(entityType) + "\"");
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public void dropDb() throws DbException {
		List<String> tables = new ArrayList<String>();
		Cursor cursor = database.rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'", null);
		while (cursor.moveToNext()) {
			tables.add(cursor.getString(0));
		}
		cursor.close();
		try {
			for (String table : tables) {
				database.execSQL("DROP TABLE \"" + table + "\"");
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	private boolean tableIsExist(Class<?> entityType) {
		Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
				new String[] { getTableName(entityType) });
		cursor.moveToFirst();
		boolean exist = cursor.getInt(0) > 0;
		cursor.close();
		return exist;
	}

	private void createTableIfNotExist(Class<?> entityType) {
		Field idField = getIdField(entityType);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
				.append(getTableName(entityType)).append("\" (");
		List<Field> fields = getColumnFields(entityType);
		for (int i = 0; i < fields.size(); i++) {
			Field field = fields.get(i);
			sql.append(i == 0 ? "" : ", ").append("\"").append(getColumnName(field)).append("\" ")
					.append(getColumnType(field.getType()));
			if (field.equals(idField)) {
				sql.append(isAutoIncrement(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
		}
		database.execSQL(sql.append(")").toString());
	}

	private void insert(Object entity) {
		Field idField = getIdField(entity.getClass());
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		try {
			for (Field field : getColumnFields(entity.getClass())) {
				Object value = field.get(entity);
				// The auto-increment id is left out only while it is null or 0, so a non-zero id
				// is inserted as given; xUtils leaves an auto-increment id out of the INSERT
				// whatever its value.
				if (field.equals(idField) && isAutoIncrement(field) && (value == null || ((Number) value).longValue() == 0)) {
					continue;
				}
				columns.append(args.isEmpty() ? "" : ", ").append("\"").append(getColumnName(field)).append("\"");
				marks.append(args.isEmpty() ? "?" : ", ?");
				args.add(value);
			}
		} catch (IllegalAccessException e) {
			throw new SQLException(e.toString());
		}
		database.execSQL("INSERT INTO \"" + getTableName(entity.getClass()) + "\" (" + columns + ") VALUES ("
				+ marks + ")", args.toArray());
	}

	private static List<Field> getColumnFields(Class<?> entityType) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entityType.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
					&& getColumnType(field.getType()) != null) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Field getIdField(Class<?> entityType) {
		Field byName = null;
		for (Field field : getColumnFields(entityType)) {
			if (field.getAnnotation(Id.class) != null) {
				return field;
			}
			if (field.getName().equals("id") || field.getName().equals("_id")) {
				byName = field;
			}
		}
		return byName;
	}

	private static String getColumnName(Field field) {
		Id id = field.getAnnotation(Id.class);
		return id != null && id.column().length() > 0 ? id.column() : field.getName();
	}

	private static boolean isAutoIncrement(Field field) {
		Class<?> type = field.getType();
		return type == int.class || type == Integer.class || type == long.class || type == Long.class;
	}

	private static String getColumnType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		// Any other field type, such as Date, byte[], char or byte, gets null here, so
		// getColumnFields drops the field and it is never saved or read back; xUtils stores those
		// types through its column converters.
		return null;
	}

	private static Object getValue(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		}
		if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == short.class || type == Short.class) {
			return cursor.getShort(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) == 1;
		}
		return cursor.getInt(index);
	}
}
