/*
 * Click handler installed by PushManager.init. It sends custom-action, activity and URL clicks to
 * PushManager.openMessage. Because handleClick sees this very handler installed, it takes its
 * launchApp branch, so those clicks open the app.
 */
package d.j.a.push;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class NotificationClickHandler extends UmengNotificationClickHandler {
    public final PushManager manager;

    public NotificationClickHandler(PushManager pushManager) {
        this.manager = pushManager;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        PushManager.openMessage(this.manager, context, uMessage);
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        // Passes straight to the library so the library's own launch behaviour is kept.
        super.launchApp(context, uMessage);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        PushManager.openMessage(this.manager, context, uMessage);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        PushManager.openMessage(this.manager, context, uMessage);
    }
}
