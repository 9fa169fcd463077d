/*
 * Runs download work in a background service. Incoming messages and intents are handled here, and
 * each task request is offered in turn to a chain of TaskHandlers, a push callback stub and then a
 * download task handler, until one returns true. The constructor builds both handlers and the
 * RequestManager with this service as their messenger. State changes come back through
 * onStateChanged, which may log statistics before passing the change down the same chain.
 * broadcastMessage sends messages to the client Messengers kept by the base class.
 */
package app.download.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.RemoteException;

import com.galdador.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

import app.util.AppUtils;
import app.logging.Logger;
import app.util.StringEquals;
import app.background.prefs.BackgroundPrefs;
import app.service2.AbstractBackgroundService;
import app.service2.ServiceHost;
import app.download.model.MessageCodes;
import app.download.model.TaskExtras;
import app.download.request.RequestManager;
import app.downloadcenter.sdk.core.service.download.server.request.task.DownloadTaskManager;
import download.task.store.DownloadTaskHandler;
import download.task.store.TaskMessenger;
import app.push.callback.PushCallbackStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class DownloadBackgroundService
        extends AbstractBackgroundService implements TaskMessenger {
    /**
     * Order matters: on every dispatch the earlier handler gets the first chance to claim the
     * call.
     */
    public final LinkedList<TaskHandler> handlers = new LinkedList();

    public RequestManager downloadManager;

    public DownloadBackgroundService(int serviceId, ServiceHost host) {
        super(serviceId, host);
        downloadManager = new RequestManager(host, this);

        handlers.add(new PushCallbackStub(downloadManager, this));
        handlers.add(new DownloadTaskHandler(downloadManager, this));

        // canHandle is asked of each handler in order until one returns true. The answer only ends
        // the loop and is not stored.
        Iterator iterator = handlers.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            TaskHandler taskHandler = (TaskHandler) iterator.next();
            if (taskHandler.canHandle()) {
                break;
            }
        } while (true);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Only connectivity broadcasts are acted on. Any other action, or a null intent, is
            // ignored.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                downloadManager.scheduler.onConnectivityChanged();
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        int msgCode = message.what;
        Logger.debug("bgprocess:DownloadService", (new StringBuilder()).append("handleMessage:").append(msgCode).append(" data:").append(message.getData()).toString());
        // Code 1 asks the handlers to create a task from the message data, and the first handler
        // returning true ends all handling.
        if (msgCode == 1) {
            TaskExtras taskExtras = TaskExtras.fromBundle(message.getData());
            Iterator iterator = handlers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                TaskHandler taskHandler = (TaskHandler) iterator.next();
                if (taskHandler.createTask(taskExtras)) {
                    return;
                }
            } while (true);
        } else if (msgCode == MessageCodes.MSG_ADD_CLIENT) {
            // For MSG_ADD_CLIENT (2), handlers are asked to cache the task.
            TaskExtras taskExtras = TaskExtras.fromBundle(message.getData());
            Iterator iterator = handlers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                TaskHandler taskHandler = (TaskHandler) iterator.next();
                if (taskHandler.cacheTask(taskExtras)) {
                    return;
                }
            } while (true);
        } else if (msgCode == MessageCodes.MSG_TASK_PAUSE) {
            // For MSG_TASK_PAUSE (4), handlers get deleteTask, with arg1 == 1 passed as the flag
            // to delete the downloaded file.
            TaskExtras taskExtras = TaskExtras.fromBundle(message.getData());
            Iterator iterator = handlers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                TaskHandler taskHandler = (TaskHandler) iterator.next();
                if (taskHandler.deleteTask(taskExtras, message.arg1 == 1)) {
                    return;
                }
            } while (true);
        } else if (msgCode == MessageCodes.MSG_TASK_START) {
            // For MSG_TASK_START (3), handlers get pauseTask.
            TaskExtras taskExtras = TaskExtras.fromBundle(message.getData());
            Iterator iterator = handlers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                TaskHandler taskHandler = (TaskHandler) iterator.next();
                if (taskHandler.pauseTask(taskExtras)) {
                    return;
                }
            } while (true);
        }
        // Reached only when no branch above returned, so a task message that no handler claimed is
        // also offered to each handler's handleMessage below. Codes 5 and 6 go to the base class
        // to add or remove the reply Messenger.
        if (msgCode == MessageCodes.MSG_REGISTER_CLIENT) {
            super.handleMessage(message);
        } else if (msgCode == MessageCodes.MSG_UNREGISTER_CLIENT) {
            super.handleMessage(message);
        } else {
            Iterator iterator = handlers.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                TaskHandler taskHandler = (TaskHandler) iterator.next();
                if (taskHandler.handleMessage(message)) {
                    break;
                }
            } while (true);
        }
    }

    /**
     * fromState is read from the bundle before any handler sees the new state, and defaults to 1
     * when absent. Statistics are built only when a host exists and the "dc_switch" preference is
     * on.
     */
    public void onStateChanged(TaskExtras taskExtras, int toState) {
        int fromState = taskExtras.bundle.getInt("state", 1);
        if (host != null) {
            // The host is expected to be a RemoteBackgroundProcess.
            RemoteBackgroundProcess process = (RemoteBackgroundProcess) host;
            if (BackgroundPrefs.getInstance().getBoolean("dc_switch", false)) {
                // Leaving state 4 adds a statistics record with "2" as its last argument. Leaving
                // state 5 assembles the success map below.
                if (fromState == 4) {
                    AppUtils.addDownloadStats(taskExtras, ((RemoteBackgroundProcess) host).getStoredUid(), "2");
                } else if (fromState == 5) {
                    Context context = AppUtils.appContext;
                    long storedUid = ((RemoteBackgroundProcess) host).getStoredUid();
                    // excex is "1" only when DownloadTaskManager.executorType equals 1, otherwise
                    // "0".
                    String str2 = DownloadTaskManager.executorType == 1 ? "1" : "0";

                    HashMap<String, String> extraMap = new HashMap<String, String>(12);
                    extraMap.put("res", "1");
                    extraMap.put("name", taskExtras.bundle.getString("filename", ""));
                    extraMap.put("net", AppUtils.getNetworkType(context));
                    extraMap.put("retry", String.valueOf(taskExtras.bundle.getInt("crtimes", -1)));
                    extraMap.put("excex", str2);
                    // tust is the milliseconds elapsed since "ctime". If ctime is missing, the
                    // default -1 makes it the current time plus 1.
                    extraMap.put("tust", String.valueOf(System.currentTimeMillis() - taskExtras.bundle.getLong("ctime", -1L)));

                    // Error records are checked only when the task was retried at least once.
                    // Records whose "netc" is "1" are concatenated into relativeinfo, and null
                    // records are skipped.
                    if (taskExtras.bundle.getInt("crtimes", -1) > 0) {
                        Object object = taskExtras.getExtras().get("errorinfo");
                        if (object instanceof ArrayList) {
                            ArrayList<HashMap<String, String>> errorInfos = (ArrayList) object;
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < errorInfos.size(); i++) {
                                HashMap<String, String> errorInf = errorInfos.get(i);
                                if (errorInf == null) {
                                    continue;
                                }
                                if (StringEquals.isEqual("1", (String) errorInf.get("netc"))) {
                                    sb.append(errorInf.toString());
                                }
                            }
                            if (sb.length() > 0) {
                                extraMap.put("relativeinfo", sb.toString());
                            }
                        }
                    }
                    extraMap.put("uid", String.valueOf(storedUid));
                    extraMap.put("dgroup", "2");
                    extraMap.isEmpty();
                    // The assembled map is only written to the debug log.
                    Logger.debug("DownloadStatsHelper", "addDownloadSuccessStats :" + extraMap.toString());
                }
            }
        }
        // Whatever the statistics branch did, the state change is then offered to each handler
        // until one returns true.
        Iterator iterator = handlers.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            TaskHandler taskHandler = (TaskHandler) iterator.next();
            if (taskHandler.updateState(taskExtras, toState)) {
                break;
            }
        } while (true);
    }

    public void broadcastMessage(Message message) {
        if (message != null) {
            // Walking from the end lets a failed client be removed without shifting the indices
            // still to visit. A RemoteException is treated as the client being gone.
            for (int i = clients.size() - 1; i >= 0; i--) {
                try {
                    clients.get(i).send(message);
                } catch (RemoteException e) {
                    Logger.debug("bgprocess:AbstractBackgroundService", (new StringBuilder()).append("service id:").append(serviceId).append(" Client Messenger is not here, remove it").toString());
                    clients.remove(i);
                }
            }
        }
    }
}
