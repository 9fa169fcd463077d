/*
 * This filter never hides anything: shouldShow ignores the message and always returns true.
 */
package d.j.a.push;

import com.umeng.message.entity.UMessage;

/** Shows every message's notification. */
public class DefaultNotificationFilter implements NotificationFilter {
    @Override
    public boolean shouldShow(UMessage message) {
        return true;
    }
}
