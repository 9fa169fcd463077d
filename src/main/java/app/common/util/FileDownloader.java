/*
 * Downloads a URL to a file with OkHttp and reports failure, progress and completion to one
 * listener on the main thread. The OkHttp callback runs off the main thread, writes the body in 2
 * KB chunks and posts coded messages to a main-looper Handler, which calls the listener. The
 * listener sits in a single shared field, so starting another download sends later messages from
 * any still-running one to the new listener.
 */
package app.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public final OkHttpClient client = new OkHttpClient();
    // what: 0 = failed, 1 = progress, 2 = finished
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what != 0) {
                if (what == 1) {
                    // Progress arrives as the percent in obj and the byte counts in arg1 and arg2,
                    // widened back to long.
                    FileDownloader.this.callback.onDownloading(((Integer) msg.obj).intValue(), (long) msg.arg1, (long) msg.arg2);
                } else if (what == 2) {
                    FileDownloader.this.callback.onDownloadSuccess((String) msg.obj);
                }
            } else {
                FileDownloader.this.callback.onDownloadFailed();
            }
        }
    };
    public FileDownloader.DownloadListener2 callback;
    public static FileDownloader instance;

    /**
     * Created lazily with no locking; all callers share one client, one handler and one callback.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public interface DownloadListener2 {
        void onDownloadFailed();

        void onDownloadSuccess(String path);

        void onDownloading(int percent, long downloaded, long total);
    }

    public void download(String url, String path, FileDownloader.DownloadListener2 listener) {
        this.callback = listener;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        Call call = this.client.newCall(request);
        // enqueue returns at once; results arrive only through the messages posted below.
        call.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = 0;
                FileDownloader.this.handler.sendMessage(message);
            }

            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is treated as a failure, and the response is closed without
                // reading the body.
                if (!response.isSuccessful()) {
                    response.close();
                    Message msgFail = Message.obtain();
                    msgFail.what = 0;
                    FileDownloader.this.handler.sendMessage(msgFail);
                    return;
                }
                byte[] buf = new byte[2048];
                InputStream is = null;
                FileOutputStream fos;
                fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the length is unknown. percent then stays
                    // negative and no progress message is sent.
                    long total = response.body().contentLength();
                    File file = new File(path);
                    long sum = 0;
                    // A path with no parent directory makes getParentFile return null; the
                    // resulting exception is caught below and reported as a failure.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    fos = new FileOutputStream(file);
                    long progress = 0;
                    while (true)
                    {
                        int len = is.read(buf);
                        if (-1 == len) {
                            break;
                        }
                        fos.write(buf, 0, len);
                        sum += (long) len;
                        // For example, a total of 10000 after one 2048-byte chunk gives 20.48,
                        // truncated to 20; after two chunks it gives 40.
                        int percent = (int) ((((float) sum) * 1.0f / ((float) total)) * 100.0f);

                        // A message is sent only when the whole percent rises, so a download
                        // yields at most about a hundred progress messages however many chunks it
                        // has.
                        if (((long) percent) > progress) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.arg1 = (int) sum;
                            msg.arg2 = (int) total;
                            msg.obj = percent;
                            FileDownloader.this.handler.sendMessage(msg);
                        }
                        progress = (long) percent;
                    }
                    fos.flush();
                    Message done = Message.obtain();
                    done.what = 2;
                    done.obj = file.getAbsolutePath();
                    // Sent after flush, so the file holds all bytes by the time the listener gets
                    // the path; the stream itself is closed afterwards in finally.
                    FileDownloader.this.handler.sendMessage(done);
                } catch (Exception e) {
                    // A partial file is deleted only if the output stream was opened; failures
                    // before that point leave any existing file untouched.
                    if (fos != null) {
                        new File(path).delete();
                    }
                    Message failure = Message.obtain();
                    failure.what = 0;
                    FileDownloader.this.handler.sendMessage(failure);
                } finally {
                    // Each stream is closed in its own try, so a failing close on one does not
                    // skip the other.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }
}
