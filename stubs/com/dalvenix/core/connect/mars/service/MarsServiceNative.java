package com.dalvenix.core.connect.mars.service;

// Stand-in for the Mars service process (MarsServiceNative over native Tencent Mars STN): carries
// each MarsTaskWrapper's payload to the backend stand-in on loopback (POST <cgi>) and hands the
// answer or the error back through the wrapper, and delivers the pushes the backend queues
// (GET /push) to the registered MarsPushWatchers.

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.proxy.CmdMessage;
import app.network.mars.profile.MarsProfile;
import mars.service.MarsPushWatcher;
import mars.service.MarsService;
import mars.service.MarsStnCallback;
import mars.service.MarsTaskWrapper;

public class MarsServiceNative extends Service {
    /**
     * Mars long-link state "connected".
     */
    private static final int CONNECTED = 4;

    public MarsProfile profile = MarsProfile.instance;
    private final List<MarsPushWatcher> watchers = new CopyOnWriteArrayList<>();
    private final ExecutorService tasks = Executors.newCachedThreadPool();
    private volatile int maxTimeoutMs = 10000;
    private Thread pushThread;

    private final MarsService.Stub binder = new MarsService.Stub() {
        @Override
        public void addTask(final MarsTaskWrapper task) {
            // Each task becomes one blocking HTTP POST on a pooled thread, and it is never
            // retried. removeTask is empty, so a task that has been added always runs to its
            // result. Mars STN instead runs tasks natively, retries them and can stop them.
            tasks.execute(() -> run(task));
        }

        @Override
        public void removeTask(MarsTaskWrapper task) {
        }

        @Override
        public void registerPushWatcher(MarsPushWatcher watcher) throws RemoteException {
            watchers.add(watcher);
            watcher.onStatusChanged(CONNECTED, CONNECTED);
            startPushes();
        }

        @Override
        public void unregisterPushWatcher(MarsPushWatcher watcher) {
            watchers.remove(watcher);
        }

        @Override
        public void setAccount(long id, String name) {
        }

        @Override
        public void setForeground(int foreground) {
        }

        @Override
        public void setIsAuthed(boolean authed) {
        }

        @Override
        public void setMaxTimeout(int timeout) {
            maxTimeoutMs = timeout;
        }

        @Override
        public void setNoopInterval(int interval) {
            StnLogic.setNoopInterval(interval);
        }

        @Override
        public void setStnCallback(MarsStnCallback callback) {
        }

        @Override
        public void triggerHeartbeat() {
            StnLogic.triggerHeartBeat();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readProfile(intent);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readProfile(intent);
        return binder;
    }

    private void readProfile(Intent intent) {
        if (intent != null && intent.getSerializableExtra("profile") instanceof MarsProfile) {
            profile = (MarsProfile) intent.getSerializableExtra("profile");
        }
    }

    private String baseUrl() {
        return "http://" + profile.getPrimaryHost() + ":" + profile.port;
    }

    private void run(MarsTaskWrapper task) {
        try {
            try {
                byte[] answer = exchange("POST", task.getPath(), task.getPayload());
                task.setPayload(answer);
                task.setResult(StnLogic.TASK_END_SUCCESS, 0);
            } catch (SocketTimeoutException e) {
                task.setResult(StnLogic.ECT_LOCAL, -1);
            } catch (IOException e) {
                task.setResult(StnLogic.ECT_SOCKET, -1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private synchronized void startPushes() {
        if (pushThread != null) {
            return;
        }
        pushThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    byte[] push = exchange("GET", "/push", null);
                    if (push != null && push.length > 0) {
                        CmdMessage message = MessageNano.mergeFrom(new CmdMessage(), push);
                        for (MarsPushWatcher watcher : watchers) {
                            watcher.onPushData(message.cmdId, push);
                        }
                        continue;
                    }
                } catch (IOException | RemoteException e) {
                    // the server is away: try again on the next heartbeat
                }
                try {
                    StnLogic.awaitHeartBeat();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "MarsLongLink");
        pushThread.setDaemon(true);
        pushThread.start();
    }

    private byte[] exchange(String method, String path, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setConnectTimeout(maxTimeoutMs);
        connection.setReadTimeout(maxTimeoutMs);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        if (status == 204) {
            return null;
        }
        if (status / 100 != 2) {
            throw new IOException("status " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        if (pushThread != null) {
            pushThread.interrupt();
        }
        tasks.shutdown();
        super.onDestroy();
    }
}
