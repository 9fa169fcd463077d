package d.j.a.push;

/** Builds the custom notification view of builder id 1 (PushMessageHandler). */
public interface NotificationFactory {
}
