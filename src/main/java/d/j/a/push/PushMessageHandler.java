/*
 * Hooks the push library's message handling. A notification message is shown only if the config's
 * filter allows it. Messages with builder id 1 get a notification built here from a custom
 * RemoteViews layout, and all other ids use the library's default notification.
 */
package d.j.a.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.qualara.lib.push.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Objects;

public class PushMessageHandler extends UmengMessageHandler {
    public final PushManager manager;

    public PushMessageHandler(PushManager pushManager) {
        this.manager = pushManager;
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        // A rejected message never reaches the library, so neither this class nor the library
        // builds a notification for it.
        if (this.manager.config.noticeFactory.shouldShow(uMessage)) {
            super.dealWithNotificationMessage(context, uMessage);
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        switch (uMessage.builder_id) {
            case 1:
                Notification.Builder builder = new Notification.Builder(context);
                NotificationFactory notificationFactory = this.manager.config.notificationFactory;
                String title = uMessage.title;
                String text = uMessage.text;
                String ticker = uMessage.ticker;
                Bitmap largeIcon = getLargeIcon(context, uMessage);
                int smallIconId = getSmallIconId(context, uMessage);
                // The cast fails with ClassCastException if the config holds any factory other
                // than DefaultNotificationFactory.
                Objects.requireNonNull((DefaultNotificationFactory) notificationFactory);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.dypush_notification_view);
                remoteViews.setTextViewText(R.id.notification_title, title);
                remoteViews.setTextViewText(R.id.notification_text, text);
                remoteViews.setImageViewBitmap(R.id.notification_large_icon, largeIcon);
                remoteViews.setImageViewResource(R.id.notification_small_icon, smallIconId);
                // The custom layout shows the title, text and both icons. The small icon is also
                // set on the builder, where a posted notification needs one, and auto-cancel
                // removes it when tapped.
                builder.setContent(remoteViews).setSmallIcon(smallIconId).setTicker(ticker).setAutoCancel(true);
                // From API 26 a notification must name a channel, so the library's "upush_default"
                // id is set; older versions ignore channels.
                if (Build.VERSION.SDK_INT >= 26) {
                    builder.setChannelId("upush_default");
                }
                return builder.build();
            default:
                return super.getNotification(context, uMessage);
        }
    }
}
