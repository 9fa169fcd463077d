package net.jalvovia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import net.syrovel.NetworkTimeSync;

import d.d.b.g_2;
import d.d.b.k_2;
import d.d.b.l_2;
import d.d.b.s.c;
import d.d.b.s.f_2;
import d.d.b.s.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import transport.HttpStack;

public class HttpManager {
    public static f_2 timeSync;
    public static l_2 requestQueue;
    public static List<Object> sharedList;
    public static List<RequestFilter> interceptors = new ArrayList<>();
    public static HandlerThread httpThread;
    static {
        new ArrayList<>();
        // The thread is started once at class load and lives for the process; only its looper is
        // handed to a Handler here.
        httpThread = new HandlerThread("HttpFunction");
        httpThread.start();
        new Handler(httpThread.getLooper());
        new HashMap<>();
    }

    /**
     * The version code lookup result is unused, and a missing package is ignored so init always
     * continues.
     */
    public static void init(Context context, HttpStack httpStack, boolean enabled) {
        f_2 stack = timeSync = new f_2(httpStack, new NetworkTimeSync());
        File cacheDir = new File(context.getCacheDir(), "volley");
        int i = 0;
        try {
            String packageName = context.getPackageName();
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        d.d.b.s.a_2 network = new d.d.b.s.a_2(stack);
        l_2 queue = new l_2(new h_2(), new c(cacheDir), network);
        // Stop any dispatchers that are already running
        d.d.b.c cacheDispatcher = queue.j;
        if (cacheDispatcher != null) {
            cacheDispatcher.e = true;
            cacheDispatcher.interrupt();
        }
        // Every non-null slot in queue.i is flagged through e and interrupted before replacement,
        // so old dispatchers stop.
        int index = 0;
        while (true) {
            g_2[] dispatchers = queue.i;
            if (index >= dispatchers.length) {
                break;
            }
            if (dispatchers[index] != null) {
                g_2 dispatcher = dispatchers[index];
                dispatcher.e = true;
                dispatcher.interrupt();
            }
            index++;
        }
        // Start the cache dispatcher and the network dispatchers
        (queue.j = new d.d.b.c(queue.d, queue.e, queue.f, queue.h)).start();
        for (; i < queue.i.length; i++) {
            g_2 dispatcher = new g_2(queue.e, queue.g, queue.f, queue.h);
            queue.i[i] = dispatcher;
            dispatcher.start();
        }
        requestQueue = queue;
        // Each call replaces sharedList with a new list holding one Token.
        ArrayList<Object> list = new ArrayList<>();
        sharedList = list;
        list.add(new Token());
    }

    public static class Token {
    }

    public interface RequestFilter {
        boolean accept(k_2 request);
    }
}
