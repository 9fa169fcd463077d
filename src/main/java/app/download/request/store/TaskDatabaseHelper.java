/*
 * Defines and creates the single SQLite table that TaskStore loads tasks from. TaskStore and
 * TaskEventListener update rows in it by url. The schema is created on first open and is not
 * changed when the version changes.
 */
package app.download.request.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.Logger;

/**
 * 用于管理任务列表数据库的类
 */
public class TaskDatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "download_database.db";
    public static final String DOWNLOADTASK_LIST_TABLE_NAME = "downloadtask_list_table";

    /**
     * TaskDatabaseHelper 构造函数
     *
     * @param context 上下文
     * @param name    数据库名称
     * @param factory 游标工厂（未使用）
     * @param version 数据库版本
     */
    public TaskDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is ignored and null is passed instead, so the default cursor
        // factory is used.
        super(context, name, null, version);
    }

    /**
     * 在数据库创建时调用
     *
     * @param sqLiteDatabase 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Logger.debug("DownloadTask SQL onCreate start:", "");
        try {
            // These column names must match the keys TaskStore reads back by name. No column is a
            // primary key or unique, so an update by url touches every matching row.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + DOWNLOADTASK_LIST_TABLE_NAME
                    + "("
                    + "id INTEGER,"
                    + "type INTEGER,"
                    + "dgroup INTEGER,"
                    + "state INTEGER,"
                    + "mrtimes INTEGER,"
                    + "crtimes INTEGER,"
                    + "ctrans INTEGER,"
                    + "unzip INTEGER,"
                    + "tgabove INTEGER,"
                    + "size BIGINT,"
                    + "cursize BIGINT,"
                    + "ctime BIGINT,"
                    + "label TEXT,"
                    + "filename TEXT,"
                    + "path TEXT,"
                    + "url TEXT,"
                    + "etagkey TEXT,"
                    + "errorinfo TEXT,"
                    + "extmap TEXT"
                    + ")");
        } catch (Exception e) {
            // A failed create is only logged, which leaves the database without the table, and
            // later queries then fail inside their callers' try blocks.
            Logger.errorException("DownloadTask SQL onCreate error:", e);
        }
    }

    /**
     * 在数据库升级时调用，不做处理
     *
     * @param sqLiteDatabase 数据库
     * @param i              旧版本
     * @param i1             新版本
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * 在数据库降级时调用，不做处理
     *
     * @param sqLiteDatabase 数据库
     * @param i              旧版本
     * @param i1             新版本
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
