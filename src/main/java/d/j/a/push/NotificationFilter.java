/*
 * A true result means show. An implementation sees only the UMessage itself.
 */
package d.j.a.push;

import com.umeng.message.entity.UMessage;

/** Decides per incoming message whether its notification is shown. */
public interface NotificationFilter {
    boolean shouldShow(UMessage message);
}
