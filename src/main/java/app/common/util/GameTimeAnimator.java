/*
 * Loads an SVGA animation from the app's assets into an SVGAImageView and plays it. load starts
 * parsing with a SvgaParseCallback, which stores the resulting drawable back into this object and
 * calls show if asked; until then, show and stopAnimation do nothing. When playback finishes, the
 * view switches to the image in fallbackResId.
 */
package app.common.util;

import android.content.Context;
import android.util.Log;

import app.logging.Logger;

import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;

import java.util.Objects;

public final class GameTimeAnimator {
    public final Context context;

    public final SVGAImageView svgaImage;

    public int fallbackResId;

    public String svgaPath;

    public SVGAParser parser;

    public SVGADrawable drawable;

    public GameTimeAnimator(Context context, SVGAImageView svgaImage) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(svgaImage, "svgaImage");
        this.context = context;
        this.svgaImage = svgaImage;
    }

    public final void load(String path, boolean autoPlay) {
        Objects.requireNonNull(path, "path");
        // The .svga extension is appended here, so callers pass the asset path without it; for
        // example, anim/timer loads anim/timer.svga.
        String wildcardPath = path + ".svga";
        this.svgaPath = wildcardPath;
        this.parser = new SVGAParser(this.context);
        // Each load sets a new callback on the view, replacing any earlier one.
        this.svgaImage.setCallback(new SVGACallback() {
            public void onFinished() {
                svgaImage.setImageResource(fallbackResId);
            }

            public void onPause() {
                Log.e("setCallback", "onPause");
            }

            public void onStep(int frame, double percentage) {
            }

            public void onRepeat() {
            }
        });
        // Failures while starting the parse are swallowed; later parse errors reach only the
        // callback's onError.
        try {
            Logger.debugGlobal(" mSvgaPath:" + wildcardPath);
            SVGAParser svgaLoader = this.parser;
            if (svgaLoader != null) {
                String assetPath = this.svgaPath;
                if (assetPath == null) {
                    assetPath = "";
                }
                svgaLoader.decodeFromAssets(assetPath, new SvgaParseCallback(this, autoPlay));
            }
        } catch (Exception e) {
        }
    }

    public final void show() {
        stopAnimation();
        if (this.drawable != null) {
            this.svgaImage.setImageDrawable(this.drawable);
            this.svgaImage.startAnimation();
        }
    }

    public final void stopAnimation() {
        if (this.drawable == null) {
            return;
        }
        if (this.svgaImage.isAnimating()) {
            // Stops using the view's own clearsAfterStop setting, so whether the last frame stays
            // visible depends on that view.
            this.svgaImage.stopAnimation(this.svgaImage.getClearsAfterStop());
        }
    }
}
