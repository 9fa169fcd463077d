/*
 * Keeps the download task list in memory and mirrors it to the table defined by
 * TaskDatabaseHelper. The constructor reads every row into TaskExtras bundles once. After that,
 * tasks is the list that RequestManager and TaskEventListener search and change. findTaskByUrl and
 * updateState work on these same objects and write only the changed column back to the row with
 * the matching url.
 */
package app.download.request.store;

import app.util.AppUtils;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import app.download.model.TaskExtras;
import app.logging.Logger;
import app.util.StringEquals;

import java.util.ArrayList;
import java.util.Objects;

public class TaskStore {
    public final ArrayList<TaskExtras> tasks; // 存储下载任务的列表
    public TaskDatabaseHelper dbHelper; // SQLite数据库帮助类

    /**
     * 构造函数，初始化TaskStore对象
     *
     * @param context 应用的上下文
     */
    public TaskStore(Context context) {
        // 初始化任务列表
        tasks = new ArrayList<>();

        // 初始化SQLite数据库帮助类
        dbHelper = new TaskDatabaseHelper(context, TaskDatabaseHelper.DATABASE_NAME, null, TaskDatabaseHelper.DATABASE_VERSION);

        // 从数据库中加载已存在的任务列表
        ArrayList<TaskExtras> list = null;
        Cursor cursor = null;
        try {
            // getWritableDatabase opens or creates the file and runs onCreate on first use. The
            // query runs on the calling thread, so construction blocks until all rows are read.
            cursor = dbHelper.getWritableDatabase().query(TaskDatabaseHelper.DOWNLOADTASK_LIST_TABLE_NAME,
                    null, null, null, null, null, null);
            // An empty table leaves list null, so tasks stays empty.
            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // 读取每一行数据，创建TaskExtras对象，并添加到任务列表中
                    TaskExtras item = TaskExtras.fromBundle(new Bundle());

                    item.bundle.putInt("id", cursor.getInt(cursor.getColumnIndex("id")));
                    item.bundle.putInt("type", cursor.getInt(cursor.getColumnIndex("type")));
                    item.bundle.putInt("dgroup", cursor.getInt(cursor.getColumnIndex("dgroup")));
                    item.bundle.putInt("state", cursor.getInt(cursor.getColumnIndex("state")));
                    item.bundle.putInt("mrtimes", cursor.getInt(cursor.getColumnIndex("mrtimes")));
                    item.bundle.putInt("crtimes", cursor.getInt(cursor.getColumnIndex("crtimes")));
                    item.bundle.putInt("ctrans", cursor.getInt(cursor.getColumnIndex("ctrans")));
                    item.bundle.putInt("unzip", cursor.getInt(cursor.getColumnIndex("unzip")));
                    item.bundle.putInt("tgabove", cursor.getInt(cursor.getColumnIndex("tgabove")));
                    item.bundle.putLong("size", cursor.getLong(cursor.getColumnIndex("size")));
                    item.bundle.putLong("cursize", cursor.getLong(cursor.getColumnIndex("cursize")));
                    item.bundle.putLong("ctime", cursor.getLong(cursor.getColumnIndex("ctime")));
                    item.bundle.putString("label", cursor.getString(cursor.getColumnIndex("label")));
                    item.bundle.putString("filename", cursor.getString(cursor.getColumnIndex("filename")));
                    item.bundle.putString("path", cursor.getString(cursor.getColumnIndex("path")));
                    item.bundle.putString("url", cursor.getString(cursor.getColumnIndex("url")));
                    item.bundle.putString("etagkey", cursor.getString(cursor.getColumnIndex("etagkey")));
                    item.bundle.putString("errorinfo", cursor.getString(cursor.getColumnIndex("errorinfo")));
                    // Each column except extmap is copied into the bundle under its own name, and
                    // extmap goes to parseExtString. A missing column makes getColumnIndex return
                    // -1, the getter then throws, and the loop ends in the catch.
                    item.parseExtString(cursor.getString(cursor.getColumnIndex("extmap")));
                    list.add(item);
                }
            }
        } catch (Exception e) {
            Logger.errorException("DownloadTask SQL load error:", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        // 如果加载的任务列表不为空且长度大于0，则将任务列表添加到tasks中
        if (list != null && list.size() > 0) {
            tasks.addAll(list);
        }
    }

    /**
     * 根据URL查找已存在的任务
     *
     * @param url 任务的URL
     * @return 与给定URL匹配的任务，如果没有匹配项则返回null
     */
    public TaskExtras findTaskByUrl(String url) {
        // 如果URL为空，则直接返回null
        if (AppUtils.isEmpty(url)) {
            return null;
        }

        // 遍历任务列表中的每个任务，找到URL与给定URL相同的任务并返回
        for (TaskExtras item : this.tasks) {
            // Returns the first match in load order, so when urls repeat, the later tasks are
            // never found. Null entries are skipped.
            if (item != null && StringEquals.equals(url, item.bundle.getString("url", ""), true)) {
                return item;
            }
        }

        // 没有匹配项，则返回null
        return null;
    }

    /**
     * 更新任务的状态
     *
     * @param task     任务对象
     * @param newState 新的任务状态
     */
    public void updateState(TaskExtras task, int newState) {
        // 判断任务是否存在于任务存储中
        if (!this.tasks.contains(task)) return;

        // 如果任务状态发生了变化
        if (newState != task.bundle.getInt("state", -1)) {
            // 更新任务的状态
            task.bundle.putInt("state", newState);

            // 获取SQLite数据库的帮助类
            SQLiteOpenHelper helper = this.dbHelper;
            // Reached only for a task held in this list whose state differs from newState. A
            // bundle without a state reads as -1, so any other value counts as a change.
            Objects.requireNonNull(helper);

            // 创建一个数据库操作对象
            ContentValues values = new ContentValues();
            // 更新数据库表中的任务状态
            values.put("state", task.bundle.getInt("state", -1));

            // 更新数据库表中的任务状态
            try {
                // The bundle has already changed, so if this update fails and is only logged,
                // memory and the row disagree until the next successful write.
                helper.getWritableDatabase()
                        .update(TaskDatabaseHelper.DOWNLOADTASK_LIST_TABLE_NAME,
                                values,
                                "url = ?",
                                new String[]{task.bundle.getString("url", "")});
            } catch (Exception e) {
                Logger.errorException("DownloadTask SQL updateState:", e);
            }
        }
    }
}
