/*
 * Creates and upgrades the local SQLite database at schema version 2. It defines two tables:
 * channel, for news category settings, and user, for the profile fields. The column-name constants
 * are public, so other code can build queries with the same names. Both tables share the NAME
 * constant and get an autoincrementing _ID key.
 */
package com.prinenix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * SQLiteOpenHelper类
 * 
 * @ClassName: SQLHelper
 */
public class SQLHelper extends SQLiteOpenHelper {

	private Context context;

	public static final int VERSION = 2;
	public static final String DB_NAME = "database.db";

	// Table
	public static final String TABLE_CHANNEL = "channel";

	// channel Table
	public static final String NEWSCATE_ID = "newscate_id";
	public static final String NAME = "name";
	public static final String SHOWSTYLE = "showstyle";
	public static final String STATE = "state";
	public static final String SORT = "sort";
	public static final String SHOWVIEWNUM = "showviewnum";
	public static final String VIEWNUM = "viewnum";
	public static final String SHOWCOLLECTNUM = "showcollectnum";
	public static final String SHOWDATETIME = "showdatetime";
	public static final String CREATETIME = "createtime";
	public static final String SELECTED = "selected";

	// Table
	public static final String TABLE_USER = "user";

	// user Table
	public static final String ID = "id";
	public static final String NICK = "nick";
	public static final String IMG = "img";
	public static final String SIGN = "sign";
	public static final String PHONE = "phone";
	public static final String THEME = "theme";

	public SQLHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every table has "if not exists", so running this again on an existing database leaves
		// existing tables and their rows unchanged.
		String create_channel_sql = "create table if not exists " + TABLE_CHANNEL + "("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+  NEWSCATE_ID + " INTEGER , " 
				+ NAME + " TEXT , " 
				+ SHOWSTYLE + " INTEGER , " 
				+ STATE + " INTEGER , " 
				+ SORT + " INTEGER , " 
				+ SHOWVIEWNUM + " INTEGER , " 
				+ VIEWNUM + " INTEGER , " 
				+ SHOWCOLLECTNUM + " INTEGER , " 
				+ SHOWDATETIME + " INTEGER , " 
				+ CREATETIME + " TEXT , " 
				+ SELECTED + " INTEGER)";
		db.execSQL(create_channel_sql);
		
		// The id column here is a plain integer, separate from the _ID primary key.
		String create_user_sql = "create table if not exists " + TABLE_USER + "("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+  ID + " INTEGER , " 
				+ NAME + " TEXT , " 
				+ NICK + " TEXT , " 
				+ IMG + " TEXT , " 
				+ SIGN + " TEXT , " 
				+ PHONE + " TEXT , " 
				+ THEME + " TEXT)";
				
		db.execSQL(create_user_sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrades only create tables that are missing. For example, from version 1 to 2, a
		// channel table that already exists keeps its old columns and data, and no column is added
		// to it.
		onCreate(db);
	}

}
