/*
 * Event type constructed from a Umeng push message; it holds no fields.
 */
package app.push.message;

import com.umeng.message.entity.UMessage;

public final class UmengMessageEvent {

    public UmengMessageEvent(UMessage message) {
    }
}
