// Stand-in for Luban (top.zibin:Luban, jcenter only): compresses images by scaling them down so
// the longer side is at most 1280 px and re-encoding as JPEG; files at or under the ignoreBy size
// (KB) and paths the filter rejects are passed through unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> inputs = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener compressListener;
        private OnRenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            inputs.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            inputs.add(uri);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String || item instanceof Uri) {
                    inputs.add(item);
                } else if (item instanceof File) {
                    inputs.add(((File) item).getAbsolutePath());
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreBy = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears on the main thread, once per input. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<Object> todo = new ArrayList<>(inputs);
            // onStart fires once here, right away on the calling thread, while Luban posts it to
            // the main thread before each input and calls onError when there are no inputs.
            if (compressListener != null) {
                compressListener.onStart();
            }
            // Each launch gets a new thread here, while Luban queues each input on AsyncTask's
            // shared serial executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final Object input : todo) {
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(input);
                        } catch (Throwable t) {
                            error = t;
                        }
                        final File file = result;
                        final Throwable failure = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener == null) {
                                    return;
                                }
                                if (failure != null) {
                                    compressListener.onError(failure);
                                } else {
                                    compressListener.onSuccess(file);
                                }
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        /** Compresses on the calling thread. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (Object input : inputs) {
                files.add(compress(input));
            }
            return files;
        }

        private File compress(Object input) throws IOException {
            String path = input instanceof Uri ? ((Uri) input).getPath() : (String) input;
            if (filter != null && !filter.apply(path)) {
                return path == null ? null : new File(path);
            }
            byte[] data = read(input);
            if (input instanceof String && data.length <= ignoreBy * 1024L) {
                return new File(path);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // Luban picks a sample size by aspect-ratio bands and turns JPEGs upright from their
            // EXIF orientation, while here the longer side is only capped at 1280 px and
            // orientation is left untouched.
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (longer / (decode.inSampleSize * 2) >= MAX_SIDE) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = MAX_SIDE / (float) side;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            File out = outputFile(path);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // The output is always JPEG here, while Luban writes PNG when setFocusAlpha(true)
                // is set.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private byte[] read(Object input) throws IOException {
            try (InputStream in = input instanceof Uri ? context.getContentResolver().openInputStream((Uri) input)
                    : new FileInputStream((String) input)) {
                if (in == null) {
                    throw new IOException("cannot open " + input);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }

        private File outputFile(String path) {
            // The default folder is in the internal cache dir here, while Luban's is in the
            // external cache dir.
            File dir = TextUtils.isEmpty(targetDir) ? new File(context.getCacheDir(), "luban_disk_cache") : new File(targetDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg";
            }
            return new File(dir, name);
        }
    }
}
