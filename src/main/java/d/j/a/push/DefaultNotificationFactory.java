package d.j.a.push;

/** The library's notification layout (dypush_notification_view). */
public class DefaultNotificationFactory implements NotificationFactory {
}
