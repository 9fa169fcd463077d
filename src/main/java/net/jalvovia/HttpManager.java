/*
 * Static holder for one Volley RequestQueue that runs over an OkHttpStack and a disk cache in the
 * app cache directory's "volley" folder. Loading the class starts a background HandlerThread named
 * "HttpFunction". requestQueue, timeSync and sharedList stay null until init runs, and
 * config.cache is a NoCache until init swaps in the disk cache, so init must come before any of
 * them is read. Each call to init builds and replaces all of these.
 */
package net.jalvovia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import net.syrovel.NetworkTimeSync;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.NoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Dns;

public class HttpManager {
    public static OkHttpStack timeSync;
    public static RequestQueue requestQueue;
    public static Config config = new Config();
    public static List<Object> sharedList;
    /**
     * Filters are only held in this list here; init neither reads nor fills it.
     */
    public static List<RequestFilter> interceptors = new ArrayList<>();
    public static HandlerThread httpThread;
    static {
        new ArrayList<>();
        httpThread = new HandlerThread("HttpFunction");
        httpThread.start();
        new Handler(httpThread.getLooper());
        new HashMap<>();
    }

    public static void init(Context context, Dns httpStack, boolean enabled) {
        // The caller's Dns and a new NetworkTimeSync feed the stack, and the same stack instance
        // is kept in timeSync.
        OkHttpStack stack = timeSync = new OkHttpStack(httpStack, new NetworkTimeSync());
        File cacheDir = new File(context.getCacheDir(), "volley");
        try {
            String packageName = context.getPackageName();
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        BasicNetwork network = new BasicNetwork(stack);
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        RequestQueue queue = new RequestQueue(cache, network);
        // The disk cache reaches config before the queue starts, so the cache policies then use
        // the same cache as the queue.
        config.cache = cache;
        queue.start();
        requestQueue = queue;
        ArrayList<Object> list = new ArrayList<>();
        sharedList = list;
        // Each init replaces sharedList with a new list holding one Token.
        list.add(new Token());
    }

    public static class Token {
    }

    public static class Config {
        /**
         * The disk cache the cache policies read and write; none until init.
         */
        public Cache cache = new NoCache();
    }

    public interface RequestFilter {
        boolean accept(Request<?> request);
    }
}
