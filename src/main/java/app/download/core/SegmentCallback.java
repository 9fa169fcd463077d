/*
 * Streams one ranged HTTP segment of a DownloadTask into the shared temp file, starting at byte
 * from. After every chunk it records progress in task.threadProgress and writes the next offset
 * into the segment's cache file, so a later resume can begin there. It checks the task's cancel
 * and started flags between chunks. Network or write failures close the files and reset the task's
 * state.
 */
package app.download.core;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * One ranged segment of a DownloadTask: writes the body into the temp file at its offset, keeps the
 * next offset in the segment's cache file, and reports to the task by message: 1 progress,
 * 2 segment done, 3 paused, 4 cancelled.
 */
public class SegmentCallback implements Callback {
    public final DownloadTask task;
    /**
     * The byte offset this response starts writing at; it is later than start when a segment
     * resumes.
     */
    public final long from;
    /**
     * An open handle to cacheFile. This callback closes it on every exit path.
     */
    public final RandomAccessFile cacheRaf;
    public final File cacheFile;
    public final int index;
    /**
     * The segment's first byte in the whole file, used as the base for the progress count.
     */
    public final long start;

    public SegmentCallback(DownloadTask task, long from, RandomAccessFile cacheRaf, File cacheFile, int index, long start) {
        this.task = task;
        this.from = from;
        this.cacheRaf = cacheRaf;
        this.cacheFile = cacheFile;
        this.index = index;
        this.start = start;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DownloadTask.closeAll(task, new Closeable[]{cacheRaf});
        task.resetState();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream in = response.body().byteStream();
        // Opened in "rwd" mode, so each write reaches the storage device before the offset is
        // recorded in the cache file.
        RandomAccessFile out = new RandomAccessFile(task.tempFile, "rwd");
        try {
            out.seek(from);
            byte[] buffer = new byte[8192];
            long position = from;
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Cancel is checked before pause. A cancelled segment deletes its cache file, so
                // it cannot resume, and the chunk just read is not written.
                if (task.cancelRequested) {
                    DownloadTask.closeAll(task, new Closeable[]{in, out, cacheRaf});
                    task.deleteFiles(cacheFile);
                    task.sendEmptyMessage(4);
                    return;
                }
                // On pause the cache file is kept, so its stored offset is where the segment
                // restarts.
                if (!task.started) {
                    DownloadTask.closeAll(task, new Closeable[]{in, out, cacheRaf});
                    task.sendEmptyMessage(3);
                    return;
                }
                out.write(buffer, 0, len);
                position += len;
                // Example: start 0, resumed at from 1000, after one 8192-byte chunk position is
                // 9192 and progress is 9192 bytes.
                task.threadProgress[index] = position - start;
                cacheRaf.seek(0);
                // Seeks to 0 first so the new offset overwrites the old one. The cache file then
                // holds one line, the decimal offset of the next byte to fetch.
                cacheRaf.writeBytes(position + "\n");
                task.sendEmptyMessage(1);
            }
            DownloadTask.closeAll(task, new Closeable[]{in, out, cacheRaf});
            // 该段完成，删除缓存文件
            task.deleteFiles(cacheFile);
            task.sendEmptyMessage(2);
        } catch (IOException e) {
            DownloadTask.closeAll(task, new Closeable[]{in, out, cacheRaf});
            task.resetState();
            // Rethrown after cleanup so OkHttp still sees the failure.
            throw e;
        }
    }
}
