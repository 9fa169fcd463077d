/*
 * Receives the parse result for a GameTimeAnimator load. A parsed video becomes the animator's
 * drawable, with an empty dynamic entity, and plays at once when autoPlay was requested. A parse
 * error is only logged, leaving any earlier drawable in place.
 */
package app.common.util;

import app.logging.Logger;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SvgaParseCallback implements SVGAParser.ParseCompletion {

    public final GameTimeAnimator animator;
    public final boolean autoPlay;

    public SvgaParseCallback(GameTimeAnimator gameTimeAnimator, boolean z) {
        this.animator = gameTimeAnimator;
        this.autoPlay = z;
    }

    public void onComplete(SVGAVideoEntity videoItem) {
        if (videoItem != null) {
            Logger.debugGlobal("parseSVGA success");
            this.animator.drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
            if (this.autoPlay) {
                this.animator.show();
            }
        } else {
            // A null video entity is rejected with an exception.
            Intrinsics.checkNotNullParameter(null, "svgaVideoEntity");
            throw null;
        }
    }

    public void onError() {
        Logger.debugGlobal("parseSVGA: onError");
    }
}
