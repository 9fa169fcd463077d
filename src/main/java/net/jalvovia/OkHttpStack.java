/*
 * Adapts a Volley request to OkHttp. executeRequest copies the URL, merged headers and body onto
 * an OkHttp request and runs it synchronously on a per-request copy of the shared client that
 * carries the request's timeout. It then turns the status, headers and body stream into Volley's
 * HttpResponse. The shared client is built once in the constructor, with the given Dns when one is
 * passed; timeSync is only stored here.
 */
package net.jalvovia;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import net.syrovel.NetworkTimeSync;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Volley HTTP stack HttpManager builds: each request goes out through one shared OkHttpClient
 * that resolves hosts with the given Dns.
 */
public class OkHttpStack extends BaseHttpStack {
    /**
     * The shared client; the Glide module loads images through it too.
     */
    public final OkHttpClient subDir;
    public final NetworkTimeSync timeSync;

    public OkHttpStack(Dns dns, NetworkTimeSync timeSync) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null dns leaves OkHttp's system resolver in place.
        if (dns != null) {
            builder.dns(dns);
        }
        this.subDir = builder.build();
        this.timeSync = timeSync;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares subDir's connection pool and dispatcher, so a per-request timeout
        // opens no new connections. The same value, for example 2500 ms, bounds the connect, read
        // and write phases separately.
        OkHttpClient client = subDir.newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Copying into a new map leaves the request's own header map unchanged. additionalHeaders
        // are put last, so they win on a shared name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // OkHttp rejects null header names and values, so such entries are dropped instead of
            // failing the call.
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        byte[] body = request.getBody();
        // A null getBody means no body. MediaType.parse gives null for a content type it can't
        // read, and the body then goes without one.
        RequestBody requestBody = body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (requestBody != null) {
                    builder.post(requestBody);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // OkHttp accepts DELETE with or without a body, so a null body is passed through
                // as it is.
                builder.delete(requestBody);
                break;
            case Request.Method.POST:
                // OkHttp requires a body for POST, PUT and PATCH, so an empty byte array is sent
                // when getBody gave null.
                builder.post(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody == null ? RequestBody.create(null, new byte[0]) : requestBody);
                break;
            default:
                // Any other method code goes out as TRACE unless it is OPTIONS, both without a
                // body.
                builder.method(request.getMethod() == Request.Method.OPTIONS ? "OPTIONS" : "TRACE", null);
                break;
        }
        // execute blocks this thread until the response headers arrive; the body is read later
        // from its stream.
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // The body stream is not closed here: whoever reads the HttpResponse consumes it.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
