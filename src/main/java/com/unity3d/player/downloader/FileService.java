/*
 * Records in SQLite how many bytes each thread has fetched for each download URL. update replaces
 * one thread's row, getData sums a URL's rows, and delete clears them. Every method is
 * synchronized on the instance.
 */
package com.unity3d.player.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 断点续传的下载记录：每个下载地址、线程已下载的长度
 */
public class FileService extends SQLiteOpenHelper {
	private static final String DB_NAME = "download.db";

	public FileService(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog (id integer primary key autoincrement, downpath varchar(100), threadid INTEGER, downlength INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising the schema version drops all saved progress.
		db.execSQL("DROP TABLE IF EXISTS filedownlog");
		onCreate(db);
	}

	/**
	 * 已下载的长度，没有记录时为 0
	 */
	public synchronized int getData(String path) {
		// The aggregate always returns one row; with no matching rows its value is NULL, and
		// getInt gives 0.
		Cursor cursor = getReadableDatabase().rawQuery("select sum(downlength) from filedownlog where downpath=?", new String[]{path});
		int length = 0;
		if (cursor.moveToFirst()) {
			length = cursor.getInt(0);
		}
		cursor.close();
		return length;
	}

	public synchronized void update(String path, int threadId, int length) {
		SQLiteDatabase db = getWritableDatabase();
		// Deleting before inserting keeps at most one row per URL and thread; the two statements
		// are not in one transaction.
		db.execSQL("delete from filedownlog where downpath=? and threadid=?", new Object[]{path, threadId});
		db.execSQL("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)", new Object[]{path, threadId, length});
	}

	public synchronized void delete(String path) {
		getWritableDatabase().execSQL("delete from filedownlog where downpath=?", new Object[]{path});
	}
}
