package app.push.message;

import com.umeng.message.entity.UMessage;

import app.core.CoreUtils;
import d.j.a.push.NotificationFilter;

/**
 * Forwards every push message to the app event bus and lets its notification show.
 */
public final class UmengPushHandler implements NotificationFilter {

    @Override
    public boolean shouldShow(UMessage message) {
        CoreUtils.post(new UmengMessageEvent(message));
        // Returning true lets every message show its notification.
        return true;
    }
}
