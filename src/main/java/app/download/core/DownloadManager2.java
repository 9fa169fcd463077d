/*
 * Keeps one shared registry of download tasks and listener sets, both keyed by URL, and forwards
 * start, pause and cancel requests to DownloadTask; a URL needs addTask before the other calls
 * reach it. Tasks report back through getListeners, remove themselves from tasks and activeTasks,
 * and call notifyIfAllIdle, which posts NetworkStateEvent(false) once no task is started, while
 * starting tasks posts NetworkStateEvent(true). onNetworkChanged restarts or stops the tasks in
 * activeTasks as connectivity changes.
 */
package app.download.core;

import app.util.AppUtils;
import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;

import app.core.CoreUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 下载管理器
 */
public class DownloadManager2 {

    /**
     * DownloadManager单例
     */
    public static DownloadManager2 instance;
    //当前task的key
    public String currentKey = "";
    /**
     * tasks
     */
    public Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * 下载文件存储路径
     */
    public static String cacheDir;
    /**
     * 下载状态监听器存储
     */
    public final Map<String, Set<DownloadStateListener>> listeners = new HashMap<>();
    /**
     * 下载中的任务
     */
    public final Map<String, DownloadTask> activeTasks = new HashMap<>();

    /**
     * Double-checked lock on the class: the first caller builds the instance, and later calls
     * return it without locking.
     */
    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 是否正在下载
     */
    public boolean running = false;


    /**
     * Only the final file counts, since a partial download still carries the .tmp suffix.
     */
    public static boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public static String getDownloadDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = BaseApp.getContext().getExternalFilesDir(null) + "/apk/";
        }
        return cacheDir;
    }

    public static File getCacheFile(String key) {
        // Keeps the text after the last slash, so a/b/game.apk gives game.apk; with no slash, -1 +
        // 1 = 0 keeps the whole key.
        String fileName = key.substring(key.lastIndexOf("/") + 1);
        return new File(getDownloadDir(), fileName);
    }

    /**
     * An existing task for the URL is kept and currentKey is left unchanged; a new one saves under
     * getDownloadDir with the URL's last path segment, the same name getCacheFile computes.
     */
    public void addTask(String file) {
        if (!tasks.containsKey(file)) {
            String saveDir = "";
            if (TextUtils.isEmpty(saveDir)) {
                saveDir = getDownloadDir();
            }
            String fileName = "";
            if (TextUtils.isEmpty(fileName)) {
                fileName = file.substring(file.lastIndexOf("/") + 1);
            }
            DownloadTask mDownloadTask = new DownloadTask(new TaskInfo(file, saveDir, fileName));
            tasks.put(file, mDownloadTask);
            this.currentKey = file;
        }
    }

    /**
     * 取消下载（暂停当前任务，并删除文件）
     */
    public synchronized void cancelTasks(String... keys) {
        for (String key : keys) {
            DownloadTask task = tasks.get(key);
            if (task != null) {
                task.cancel();
            }
        }
    }

    /**
     * 暂停下载（保留已下载部分，可继续）
     */
    public synchronized void pauseTasks(String... keys) {
        for (String key : keys) {
            DownloadTask task = tasks.get(key);
            if (task != null) {
                task.pause();
            }
        }
    }

    /**
     * update turns true for any known key, even one already started, so at most one
     * NetworkStateEvent(true) is posted per call.
     */
    public void startTasks(String... keys) {
        boolean update = false;
        for (String key : keys) {
            if (tasks.containsKey(key)) {
                DownloadTask task = tasks.get(key);
                task.start();
                update = true;
            }

        }
        if (update) {
            CoreUtils.post(new NetworkStateEvent(true));
        }
    }

    /**
     * Each known key overwrites result, so keys a (started) then b (stopped) give false: only the
     * last known key in the list counts.
     */
    public boolean isDownloading(String... keys) {
        boolean result = false;
        for (String key : keys) {
            if (tasks.containsKey(key)) {
                DownloadTask task = tasks.get(key);
                result = task.started;
            }
        }
        return result;
    }

    public synchronized void removeListener(String key, DownloadStateListener listener) {
        if (key.isEmpty() || listener == null) {
            return;
        }

        Set<DownloadStateListener> listenerList = listeners.get(key);
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    /**
     * Returns the stored set itself, or null when nothing was ever registered for key.
     */
    public synchronized Set<DownloadStateListener> getListeners(String key) {
        return listeners.get(key);
    }

    /**
     * The task stays in tasks; only its listeners are reset before the idle check.
     */
    public synchronized void finishTask(String key) {
        Set<DownloadStateListener> listeners = this.listeners.get(key);
        if (listeners != null) {
            for (DownloadStateListener listener : listeners) {
                listener.onReset();
            }
        }
        notifyIfAllIdle();
    }

    /**
     * One HashSet per key, created on first use, so a repeated listener is stored once.
     */
    public synchronized void addListener(String key, DownloadStateListener listener) {
        if (key.isEmpty() || listener == null) return;

        Set<DownloadStateListener> listenerList = this.listeners.get(key);
        if (listenerList == null) {
            listenerList = new HashSet<>();
            this.listeners.put(key, listenerList);
        }
        listenerList.add(listener);
    }

    /**
     * Runs for both network gain and loss; the branch is chosen by the current availability check,
     * not by which callback fired.
     */
    public static void onNetworkChanged(DownloadManager2 manager) {
        //判断网络变化后是否继续下载
        if (AppUtils.isNetworkAvailable(BaseApp.getContext())) {//网络可用时才请求
            //是否有任务被重新启动
            boolean available = false;
            //获取当前活动的下载任务
            Set<String> keys = manager.activeTasks.keySet();
            if (keys.isEmpty()) return;
            for (String key : keys) {
                DownloadTask task = manager.activeTasks.get(key);
                if (task != null) {
                    task.start();
                    available = true;
                }
            }
            if (available) {
                CoreUtils.post(new NetworkStateEvent(true));
            }
        } else {//网络中断时执行的操作
            //获取当前活动的下载任务
            Set<String> keys = manager.activeTasks.keySet();
            if (keys.isEmpty()) return;
            for (String key : keys) {
                DownloadTask task = manager.activeTasks.get(key);
                // Clearing started stops the task as pause() does; resumeRequested is raised with
                // it, and resetState clears both.
                if (task != null && task.started) {
                    task.resumeRequested = true;
                    task.started = false;
                }
            }
        }
    }


    /**
     * 判断是否存在未完成的下载，不存在时则表示全部完成
     */
    public final void notifyIfAllIdle() {
        Set<String> keys = this.tasks.keySet();
        // An empty task map posts nothing; any started task ends the check early.
        if (keys.isEmpty()) return;
        for (String key : keys) {
            DownloadTask task = this.tasks.get(key);
            if (task != null && task.started) {
                return;
            }
        }
        CoreUtils.post(new NetworkStateEvent(false));
    }
}
