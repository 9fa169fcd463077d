/*
 * Carries out task requests for a RequestManager, which must be the DownloadListener passed in,
 * and reports outcomes as Android Messages through the messenger, cast to
 * DownloadBackgroundService. createTask validates the task bundle and rejects duplicates by URL
 * and by folder plus file name. It then prepares the folder, writes the task to the store's list
 * and SQLite table, hands it to the scheduler and tells the listener's handlers that it started.
 * deleteTask, pauseTask and updateState change store, scheduler and files for an existing task
 * found by its URL. A handler method returns false only when the manager is null.
 */
package download.task.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Message;

import app.common.TextChecks;
import app.download.model.ErrorCodes;
import app.download.model.TaskExtras;
import app.download.request.RequestManager;
import app.download.request.store.TaskStore;
import app.download.service.DownloadBackgroundService;
import app.download.service.DownloadListener;
import app.download.service.TaskHandler;
import app.logging.Logger;
import app.util.FileUtils;
import app.util.StringEquals;
import download.task.model.DownloadTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles download task requests and reports results through the messenger.
 */
public class DownloadTaskHandler implements TaskHandler {

    /**
     * Must be a RequestManager: canHandle, cacheTask, createTask, deleteTask and pauseTask cast it
     * after their null check.
     */
    public DownloadListener manager;
    /**
     * Must be a DownloadBackgroundService when set; a null messenger silences every broadcast.
     */
    public TaskMessenger messenger;

    public DownloadTaskHandler(DownloadListener listener, TaskMessenger messenger) {
        this.manager = listener;
        this.messenger = messenger;
    }

    @Override
    public boolean acceptTask(TaskExtras info) {
        return true;
    }

    @Override
    public boolean canHandle() {
        if (this.manager == null) {
            return false;
        }
        RequestManager store = (RequestManager) this.manager;

        // Restores every stored task except those in state 5 by passing each one to requestTask,
        // then logs its bundle.
        ArrayList<TaskExtras> list = store.store.tasks;
        if (list != null) {
            Logger.debug(
                    store, new StringBuilder().append("restoreAllTasks:").append(list.size()).toString());

            for (TaskExtras task : list) {
                if (task.bundle.getInt("state", -1) == 5) continue;
                store.requestTask(task);

                Bundle bundle = task.bundle;
                StringBuilder value = new StringBuilder();
                boolean k_ = true;
                // Builds a log line of key/value pairs joined by spaces in keySet order and skips
                // null or empty values, so url U and state 1 give "url U state 1"; k_ only
                // suppresses the space before the first pair.
                for (String key : bundle.keySet()) {
                    if (bundle.get(key) == null) continue;
                    String str = bundle.get(key).toString();
                    if (TextChecks.isEmpty(str)) continue;
                    if (k_) {
                        k_ = false;
                    } else
                        value.append(" ");
                    value.append(key).append(" ").append(str);
                }
                Logger.debug(store, value.toString());
            }
        }

        return true;
    }

    @Override
    public boolean cacheTask(TaskExtras info) {
        if (this.manager == null) {
            return false;
        }
        RequestManager store = (RequestManager) this.manager;
        // Queues the task with the manager with no validation and no duplicate check.
        store.requestTask(info);
        return true;
    }

    /**
     * Create task.
     *
     * @param info the task to create
     * @return true when the manager is present
     */
    @Override
    public boolean createTask(TaskExtras info) {
        if (this.manager == null) return false;
        RequestManager manager = (RequestManager) this.manager;

        // Becomes true only when the bundle has a type and dgroup other than -1, a non-empty url,
        // a valid file name and a non-empty path; otherwise errCode stays -1.
        boolean noneError = false;

        //base check
        //task type/group
        if (info != null && info.bundle.getInt("type", -1) != -1 &&
                info.bundle.getInt("dgroup", -1) != -1 &&
                !TextChecks.isEmpty(info.bundle.getString("url", ""))) {

            //file name
            String filename = info.bundle.getString("filename", "");
            //file name must not contain invalid characters
            if (!TextChecks.isEmpty(filename) && isValidFileName(filename)) {
                // download path
                String path2 = info.bundle.getString("path", "");

                noneError = !TextChecks.isEmpty(path2);
            }
        }

        // Result codes: 0 created, -1 invalid input, -2 same URL with the same path and name, -3
        // same URL with a different location, -4 an existing task with the same folder and name,
        // -5 file already on disk, -6 folder missing and not creatable.
        int errCode = -1;
        if (noneError) {

            TaskExtras taskE = manager.store.findTaskByUrl(info.bundle.getString("url", ""));
            if (taskE != null) {
                // A progress value of 1 in the request switches the existing runtime task to
                // active and any other value switches it off, even though creation is refused.
                boolean icn = info.bundle.getInt("progress", -1) == 1;
                DownloadTask runtime = manager.scheduler.taskMap.get(taskE);
                if (runtime != null) {
                    runtime.setActive(icn);
                }

                // Both path and file name must match for -2; a mismatch in either one gives -3.
                if (StringEquals.isEqual(info.bundle.getString("path", ""),
                        taskE.bundle.getString("path", "")) &&
                        StringEquals.isEqual(info.bundle.getString("filename", ""),
                                taskE.bundle.getString("filename", ""))) {
                    errCode = -2;
                } else {
                    errCode = -3;
                }
            } else {
                String path2 = info.bundle.getString("path", "");
                String filename = info.bundle.getString("filename", "");
                TaskStore db = manager.store;

                TaskExtras oldTasks = null;

                if (!TextChecks.isEmpty(path2) &&
                        !TextChecks.isEmpty(filename)) {
                    // Scans every stored task for the same file name and folder, comparing folders
                    // after evening out the trailing separator.
                    for (TaskExtras task : db.tasks) {
                        if (task != null) {
                            if (StringEquals.isEqual(filename, task.bundle.getString("filename", ""), true)) {
                                String prefix = task.bundle.getString("path", "");
                                String prefix1 = path2;
                                // Adds a separator to whichever side lacks it when the other has
                                // one, so "/d" against "/d/" compares "/d/" with "/d/"; when both
                                // lack it they are compared as given.
                                if (!prefix1.endsWith(File.separator)) {
                                    if (prefix.endsWith(File.separator)) {
                                        prefix1 = prefix1 + File.separator;
                                    }
                                } else if (!prefix.endsWith(File.separator)) {
                                    prefix = prefix + File.separator;
                                }
                                if (StringEquals.isEqual(prefix1, prefix, true)) {
                                    oldTasks = task;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (oldTasks != null) {
                    // As with a URL match, the runtime task's active flag follows the progress
                    // value before -4 is reported.
                    boolean icn = info.bundle.getInt("progress", -1) == 1;
                    DownloadTask runtime = manager.scheduler.taskMap.get(oldTasks);
                    if (runtime != null) {
                        runtime.setActive(icn);
                    }
                    errCode = -4;
                } else {
                    //检查下载路径
                    File checker = new File(path2);
                    // An existing file of that name is checked before the folder. The folder is
                    // then accepted if it is already a directory; otherwise mkdirs must succeed,
                    // and a plain file at that path gives -6.
                    if (new File(checker, filename).exists()) {
                        errCode = -5;
                    } else if (checker.exists() && checker.isDirectory() || checker.mkdirs()) {
                        //create time
                        info.bundle.putLong("ctime", System.currentTimeMillis());

                        TaskStore store = manager.store;
                        //将对象放入队列
                        if (!store.tasks.contains(info)) {
                            store.tasks.add(info);
                            SQLiteOpenHelper dbHelper = store.dbHelper;
                            SQLiteDatabase database = null;
                            // Records whether beginTransaction ran, so the finally block calls
                            // endTransaction only for a transaction that was started.
                            boolean inTransaction = false;
                            try {
                                database = dbHelper.getWritableDatabase();
                                if (database != null) {
                                    database.beginTransaction();
                                    inTransaction = true;
                                    // The 19 placeholders follow the column list, so bind index n
                                    // must match the n-th column. Missing int or long bundle
                                    // entries are written as -1 and missing strings as empty.
                                    SQLiteStatement statement = database.compileStatement("INSERT INTO downloadtask_list_table(id,type,dgroup,state,mrtimes,crtimes,ctrans,unzip,tgabove,size,cursize,ctime,label,filename,path,url,etagkey,errorinfo,extmap)VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                    statement.bindLong(1, info.bundle.getInt("id", -1));
                                    statement.bindLong(2, info.bundle.getInt("type", -1));
                                    statement.bindLong(3, info.bundle.getInt("dgroup", -1));
                                    statement.bindLong(4, info.bundle.getInt("state", -1));
                                    statement.bindLong(5, info.bundle.getInt("mrtimes", -1));
                                    statement.bindLong(6, info.bundle.getInt("crtimes", -1));
                                    statement.bindLong(7, info.bundle.getInt("ctrans", -1));
                                    statement.bindLong(8, info.bundle.getInt("unzip", -1));
                                    statement.bindLong(9, info.bundle.getInt("tgabove", -1));
                                    statement.bindLong(10, info.bundle.getLong("size", -1L));
                                    statement.bindLong(11, info.bundle.getLong("cursize", -1L));
                                    statement.bindLong(12, info.bundle.getLong("ctime", -1L));
                                    statement.bindString(13, info.bundle.getString("label", ""));
                                    statement.bindString(14, info.bundle.getString("filename", ""));
                                    statement.bindString(15, info.bundle.getString("path", ""));
                                    statement.bindString(16, info.bundle.getString("url", ""));
                                    statement.bindString(17, info.bundle.getString("etagkey", ""));
                                    statement.bindString(18, info.bundle.getString("errorinfo", ""));
                                    statement.bindString(19, info.getExtMapString());
                                    statement.executeInsert();
                                    // Without this mark endTransaction rolls the insert back,
                                    // which is what happens when a bind or the insert throws.
                                    database.setTransactionSuccessful();
                                }
                            } catch (Exception e) {
                                Logger.error("DownloadTask SQL addTask:", e);
                            } finally {
                                if (inTransaction) {
                                    database.endTransaction();
                                }
                            }
                        }

                        //task状态
                        manager.scheduler.addTask(info);
                        // State 1 is recorded after the scheduler has the task.
                        manager.store.updateState(info, 1);

                        if (manager.listener != null) {
                            // Handlers are offered the start in order until one returns true; this
                            // class's onStarted always returns true, so the handlers after it are
                            // skipped.
                            for (TaskHandler handler : manager.listener.handlers) {
                                if (handler.onStarted(info)) {
                                    break;
                                }
                            }
                        }
                        Logger.debug(manager, new StringBuilder().append("task fileName:").append(info.bundle.getString("filename", "")).append("oncreated!").toString());

                        errCode = 0;
                    } else {
                        errCode = -6;
                    }
                }
            }
        }

        /**
         * Notify the create result.
         */
        if (errCode != 0) {
            // Only failures are broadcast here; success is reported through onStarted with arg1 0,
            // using the same what value 1000. When errCode is -1, info may be null and no data
            // is attached.
            Message responseMsg = Message.obtain();
            responseMsg.what = 1000;
            responseMsg.arg1 = errCode;
            responseMsg.setData(info != null ? info.bundle : null);
            if (messenger != null) {
                ((DownloadBackgroundService) messenger).broadcastMessage(responseMsg);
            }
        }
        return true;
    }

    /**
     * delete task by url
     *
     * @param info
     * @param canceled true to also delete the downloaded file
     */
    @Override
    public boolean deleteTask(TaskExtras info, boolean canceled) {
        if (this.manager == null) {
            return false;
        }

        RequestManager manager = (RequestManager) this.manager;

        if (info != null) {
            // The stored task is found by the request's URL; an unknown URL deletes nothing and
            // notifies no one.
            TaskExtras runtimeTask = manager.store.findTaskByUrl(info.bundle.getString("url", ""));
            if (runtimeTask != null) {
                // delete file when canceled
                if (canceled) {
                    String path = runtimeTask.bundle.getString("path", "");
                    String filename = runtimeTask.bundle.getString("filename", "");
                    // Only the file named in the stored task is removed, from the stored path, and
                    // a false result from delete is ignored.
                    if (!TextChecks.isEmpty(filename)) {
                        try {
                            File dir = new File(path, filename);
                            dir.delete();
                        } catch (Exception e) {
                            Logger.warn("FileUtils", e.getMessage());
                        }
                    }
                }

                // delete in db
                TaskStore store = manager.store;
                // The list entry and table row are removed only when the list holds this entry,
                // and the table delete matches by url. The scheduler is told to drop the task in
                // either case.
                if (store.tasks.contains(runtimeTask)) {
                    store.tasks.remove(runtimeTask);
                    try {
                        store.dbHelper.getWritableDatabase()
                                .delete("downloadtask_list_table", "url = ?", new String[]{runtimeTask.bundle.getString("url", "")});
                    } catch (Exception e) {
                        Logger.error("DownloadTask SQL deleteTask:", e);
                    }
                }
                manager.scheduler.removeTask(runtimeTask);

                if ((manager.listener != null)) {
                    for (TaskHandler handler : manager.listener.handlers) {
                        // Handlers get the request's info, not the stored entry, in order until
                        // one returns true.
                        if (handler.notifyDeleted(info)) {
                            break;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean pauseTask(TaskExtras info) {
        if (this.manager == null) {
            return false;
        }

        RequestManager manager = (RequestManager) this.manager;
        if (info != null) {
            TaskExtras taskInfo = manager.store.findTaskByUrl(info.bundle.getString("url", ""));
            if (taskInfo != null) {
                // A state missing from the stored bundle counts as 1.
                int _state = taskInfo.bundle.getInt("state", 1);
                // already paused
                if (_state == 2) {
                    // State 2 is already paused, so the task is only taken off the scheduler and
                    // no notification goes out.
                    manager.scheduler.removeTask(taskInfo);
                } else {
                    // only tasks in state 1 or 3 are paused
                    if (_state == 3 || _state == 1) {
                        // State 1 or 3 becomes 2; other states are left alone, but a notification
                        // may still go out below.
                        manager.store.updateState(taskInfo, 2);
                        manager.scheduler.removeTask(taskInfo);
                    }
                    // notify
                    if (_state != info.bundle.getInt("state", 1)) {
                        DownloadBackgroundService s = manager.listener;
                        if (s != null) {
                            s.notifyStateChanged(info, _state);
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean updateState(TaskExtras info, int state) {
        // Reads the state already in the bundle, not the state argument: 5 deletes the task and
        // keeps its file, 4 deletes it along with the file.
        int _state = info.bundle.getInt("state", 1);
        if (_state == 5) {
            deleteTask(info, false);
        } else if (_state == 4) {
            deleteTask(info, true);
        }

        // Broadcasts only when the bundle's state differs from the argument, and arg1 carries the
        // argument.
        if (_state != state && messenger != null) {
            Message responseMsg = Message.obtain();
            responseMsg.what = ErrorCodes.MESSAGE_WHAT_STATE;
            responseMsg.arg1 = state;
            responseMsg.setData(info.bundle);
            ((DownloadBackgroundService) messenger).broadcastMessage(responseMsg);
        }
        return true;
    }

    /**
     * Broadcasts the task's progress.
     *
     * @param info
     * @param progress
     * @return
     */
    @Override
    public boolean onProgress(TaskExtras info, long progress) {
        if (messenger != null) {
            Message progressMsg = Message.obtain();
            // The message carries the task bundle and leaves arg1 unset.
            progressMsg.what = ErrorCodes.MESSAGE_WHAT_STORE;
            progressMsg.setData(info.bundle);
            ((DownloadBackgroundService) messenger).broadcastMessage(progressMsg);
        }
        return true;
    }

    /**
     * Notify download is started!
     *
     * @param info
     * @return
     */
    @Override
    public boolean onStarted(TaskExtras info) {
        Message responseMsg = Message.obtain();
        // Shares what value 1000 with createTask's failure broadcast; arg1 0 marks success.
        responseMsg.what = 1000;
        responseMsg.arg1 = 0;
        responseMsg.setData(info.bundle);
        if (messenger != null) {
            ((DownloadBackgroundService) messenger).broadcastMessage(responseMsg);
        }
        return true;
    }

    /**
     * Notify that the task is deleted.
     *
     * @param info The task info.
     * @return True if handled.
     */
    @Override
    public boolean notifyDeleted(TaskExtras info) {
        Message progressMsg = Message.obtain();
        // Deletion is signalled with ErrorCodes.ERR_UNKNOWN as the what value and the task bundle
        // as data.
        progressMsg.what = ErrorCodes.ERR_UNKNOWN;
        progressMsg.setData(info.bundle);
        if (messenger != null) {
            ((DownloadBackgroundService) messenger).broadcastMessage(progressMsg);
        }
        return true;
    }

    /**
     * Incoming messages are not processed here.
     *
     * @param msg The message.
     * @return Always true.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    // A name is valid when it is not blank, contains none of the invalid
    // filename entries and has no surrogate characters.
    private static boolean isValidFileName(String filename) {
        if (filename == null) {
            return false;
        }
        // Checks run on the trimmed name, so leading or trailing spaces alone do not fail it, but
        // a name made only of spaces does.
        String trimmed = filename.trim();
        if (trimmed.length() == 0) {
            return false;
        }
        // An entry of FileUtils.INVALID_FILENAME_CHARS found anywhere in the name as a substring
        // rejects it.
        for (String invalid : FileUtils.INVALID_FILENAME_CHARS) {
            if (trimmed.contains(invalid)) {
                return false;
            }
        }
        if (!TextChecks.isEmpty(trimmed)) {
            int length = trimmed.length();
            for (int i = 0; i < length; i++) {
                char c = trimmed.charAt(i);
                // Any UTF-16 surrogate unit fails the check, so characters outside the Basic
                // Multilingual Plane, such as most emoji, are rejected.
                if ('\ud800' <= c && c <= '\udfff') {
                    return false;
                }
            }
        }
        return true;
    }
}
