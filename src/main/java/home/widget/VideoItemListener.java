/*
 * SVGA parse callback for a BottomTabItem. On success it gives the parsed animation to the tab's
 * selectedIcon, then starts and shows it only when hasAnimation is true and hides it otherwise. On
 * a parse error the icon is hidden.
 */
package home.widget;

import android.view.View;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class VideoItemListener implements SVGAParser.ParseCompletion {

    public final BottomTabItem tabItem;

    public VideoItemListener(BottomTabItem tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // The animation is set even when it will stay hidden.
        tabItem.selectedIcon.setVideoItem(videoItem);
        if (tabItem.hasAnimation) {
            tabItem.selectedIcon.startAnimation();
            tabItem.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            tabItem.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        tabItem.selectedIcon.setVisibility(View.GONE);
    }
}
