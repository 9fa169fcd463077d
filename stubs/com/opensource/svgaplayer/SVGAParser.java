// Stand-in for SVGAPlayer (not served here): decodes an .svga asset off the main thread and hands
// the result to the callback on the main thread. Reads the zip form of the format: a
// "movie.spec" JSON (movie.viewBox width/height, fps, frames; images key -> file; sprites with
// imageKey and per-frame alpha and layout x/y/width/height) beside the PNG files it names.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = context.getAssets().open(name)) {
                    entity = decode(in);
                } catch (Exception e) {
                    entity = null;
                }
                final SVGAVideoEntity result = entity;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onComplete(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    static SVGAVideoEntity decode(InputStream in) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    files.put(entry.getName(), readAll(zip));
                }
            }
        }
        // Only the JSON movie.spec inside a zip is read. A file in SVGA's later protobuf form
        // yields no movie.spec, so it ends in onError here. SVGAPlayer decodes both forms.
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("movie.spec missing");
        }
        JSONObject root = new JSONObject(new String(spec, StandardCharsets.UTF_8));
        JSONObject movie = root.getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        SVGAVideoEntity entity = new SVGAVideoEntity((float) viewBox.getDouble("width"), (float) viewBox.getDouble("height"),
                movie.optInt("fps", 20), movie.getInt("frames"));
        JSONObject images = root.optJSONObject("images");
        if (images != null) {
            Iterator<String> keys = images.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String file = images.getString(key);
                byte[] bytes = files.get(file.endsWith(".png") ? file : file + ".png");
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        entity.images.put(key, bitmap);
                    }
                }
            }
        }
        JSONArray sprites = root.optJSONArray("sprites");
        for (int i = 0; sprites != null && i < sprites.length(); i++) {
            JSONObject spriteJson = sprites.getJSONObject(i);
            SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite(spriteJson.getString("imageKey"));
            JSONArray frames = spriteJson.getJSONArray("frames");
            for (int f = 0; f < frames.length(); f++) {
                JSONObject frame = frames.getJSONObject(f);
                JSONObject layout = frame.optJSONObject("layout");
                RectF rect = layout == null ? null : new RectF((float) layout.optDouble("x", 0), (float) layout.optDouble("y", 0),
                        (float) (layout.optDouble("x", 0) + layout.optDouble("width", 0)),
                        (float) (layout.optDouble("y", 0) + layout.optDouble("height", 0)));
                sprite.frames.add(new SVGAVideoEntity.Frame((float) frame.optDouble("alpha", 0), rect));
            }
            entity.sprites.add(sprite);
        }
        return entity;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
