/*
 * Process-wide holder for the current video player. The weak reference means the holder itself
 * does not keep the player alive.
 */
package app.common.util;

import com.sd.modules.common.widget.MarsVideoPlayer;

import java.lang.ref.WeakReference;

public final class VideoPlayerHolder {
    public static final VideoPlayerHolder instance = new VideoPlayerHolder();
    public WeakReference<MarsVideoPlayer> playerRef;

    public final void setPlayer(MarsVideoPlayer marsVideoPlayer) {
        this.playerRef = new WeakReference<>(marsVideoPlayer);
    }
}
