/*
 * Loader callback that holds the view only weakly, so a pending load does not keep it alive. On
 * success it posts a VideoItemSetter to the view, and errors are ignored.
 */
package app.svga;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

public final class WeakViewCallback implements SvgaLoader.Callback {
    public final WeakReference viewRef;

    public WeakViewCallback(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void onLoaded(VideoItem videoItem) {
        // If the view has been collected, the loaded item is dropped.
        SVGAImageView view = (SVGAImageView) this.viewRef.get();
        if (view != null) {

            view.post(new VideoItemSetter(view, videoItem));
        }
    }

    @Override
    public void onError() {
    }
}
