package app.push.message;

import com.umeng.message.entity.UMessage;

import app.core.CoreUtils;
import app.thirdparty.push.PushMessageHandler;

/**
 * Forwards every push message to the app event bus and reports it as handled.
 */
public final class UmengPushHandler implements PushMessageHandler {

    @Override
    public boolean handleMessage(UMessage message) {
        CoreUtils.post(new UmengMessageEvent(message));
        // Returning true marks the message as consumed for every input.
        return true;
    }
}
