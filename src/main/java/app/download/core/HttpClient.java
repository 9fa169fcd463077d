/*
 * Holds one OkHttpClient, so every download request shares its connection pool and dispatcher.
 */
package app.download.core;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载用的共享 OkHttp 客户端（DownloadTask 懒加载单例）
 */
public class HttpClient {
    public static HttpClient instance;
    public final OkHttpClient client = new OkHttpClient();

    /**
     * 异步 GET 请求
     */
    public void request(String url, Callback callback) {
        // enqueue returns at once; OkHttp runs the call on its own dispatcher threads and invokes
        // the callback there.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
