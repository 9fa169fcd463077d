/*
 * Opens the version-1 SQLite database insight_sqlite.db and creates its single table,
 * insight_bean, the first time the database is created. isTableExist checks sqlite_master for that
 * table.
 */
package insight.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.Logger;

/**
 * 封装sqlite3数据库
 */
public class InsightDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "insight_sqlite.db";
    private static final int DATABASE_VERSION = 1;

    public InsightDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because of autoincrement, ids of deleted rows are not reused. The declared type
        // timestamp gives create_time numeric affinity in SQLite.
        String sql = "create table insight_bean(id integer primary key autoincrement,content text,create_time timestamp)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 判断表是否存在
     */
    public boolean isTableExist() {
        boolean flag = false;
        // Opening the database runs onCreate on first use, so the table normally exists by the
        // time this query runs.
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name ='insight_bean' ";
            Cursor cursor = database.rawQuery(sql, null);
            // count(*) always returns one row; an exception leaves flag false, so an error reads
            // the same as a missing table.
            if (cursor.moveToNext()) {
                flag = cursor.getInt(0) > 0;
            }

        } catch (Exception e) {
            Logger.error("InsightDatabaseHelper","isExist error");
        }
        return flag;
    }
}
