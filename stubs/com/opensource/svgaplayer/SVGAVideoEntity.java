// Stand-in for SVGAPlayer (yyued, not served here): a decoded animation - canvas size, frame rate,
// frame count, its bitmaps, and per sprite the alpha and rectangle of each frame.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {
    final float width;
    final float height;
    final int fps;
    final int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }

    static final class Sprite {
        final String imageKey;
        final List<Frame> frames = new ArrayList<>();

        Sprite(String imageKey) {
            this.imageKey = imageKey;
        }
    }

    static final class Frame {
        final float alpha;
        final RectF layout;

        Frame(float alpha, RectF layout) {
            this.alpha = alpha;
            this.layout = layout;
        }
    }
}
