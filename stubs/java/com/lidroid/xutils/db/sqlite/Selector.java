// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector): builds the SELECT a DbUtils find runs.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.DbUtils;

public class Selector {
	private Class<?> entityType;
	private String where;
	private int limit = 0;
	private int offset = 0;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/**
	 * Null or list values become quoted text; xUtils writes IS NULL or IN.
	 */
	public Selector where(String columnName, String op, Object value) {
		String literal;
		if (value instanceof Number) {
			literal = value.toString();
		} else if (value instanceof Boolean) {
			literal = (Boolean) value ? "1" : "0";
		} else {
			literal = "'" + String.valueOf(value).replace("'", "''") + "'";
		}
		where = "\"" + columnName + "\" " + op + " " + literal;
		return this;
	}

	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	public Selector offset(int offset) {
		this.offset = offset;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder sql = new StringBuilder("SELECT * FROM \"")
				.append(DbUtils.getTableName(entityType)).append("\"");
		if (where != null) {
			sql.append(" WHERE ").append(where);
		}
		if (limit > 0) {
			sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
		}
		return sql.toString();
	}
}
