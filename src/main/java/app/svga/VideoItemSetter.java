/*
 * Runnable, posted to a view's queue, that sets a VideoItem on an SVGAImageView. It first sets the
 * item's attached field from the view. It then copies the view's scale type into the drawer the
 * view returns, when there is one, and calls k() when the view's k field is true.
 */
package app.svga;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public final class VideoItemSetter implements Runnable {
    public final SVGAImageView view;
    public final VideoItem videoItem;

    @Override
    public final void run() {
        VideoItem items = this.videoItem;
        items.attached = this.view.j;
        this.view.setVideoItem(items);
        SvgaDrawer drawer = com.opensource.svgaplayer.SVGAImageView.h(this.view);
        if (drawer != null) {
            ImageView.ScaleType scaleType = this.view.getScaleType();
            drawer.scaleType = scaleType;
        }

        if (this.view.k) {
            this.view.k();
        }

    }

    public VideoItemSetter(SVGAImageView view, VideoItem videoItem) {
        this.view = view;
        this.videoItem = videoItem;
    }
}
