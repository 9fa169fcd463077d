package d.j.a.push;

import android.app.Application;

import app.sdk.lib.push.factory.ChannelFactory;
import app.sdk.lib.push.factory.DefaultNotificationFactory;
import app.sdk.lib.push.factory.DefaultNotificationFilter;
import app.sdk.lib.push.factory.MessageFactory;
import app.sdk.lib.push.factory.NotificationFactory;
import app.sdk.lib.push.factory.NotificationFilter;
import app.sdk.lib.push.factory.PushListener;

/**
 * Plain holder copied from a Builder; fields are public and mutable after construction.
 */
public class PushConfig {
    public Application application;
    public String appKey;
    public String appSecret;
    public ChannelFactory channelFactory;
    public String channel;
    public MessageFactory messageFactory;
    public NotificationFactory notificationFactory;
    public boolean logEnabled;
    public PushListener listener;
    public NotificationFilter noticeFactory;
    /**
     * extra is copied from the builder but nothing shown here reads it.
     */
    public String extra;
    public String resourcePackageName;

    public static final class Builder {
        public Application application;
        public String appKey;
        public String appSecret;
        public ChannelFactory channelFactory;
        public String channel;
        public String extra;
        public MessageFactory messageFactory;
        public NotificationFactory notificationFactory;
        public boolean logEnabled;
        public PushListener listener;
        public NotificationFilter noticeFactory;
        public String resourcePackageName;

        /**
         * Factories and the filter get defaults so a config built without them still works;
         * application, keys and channel have none and must be set before init.
         */
        public Builder() {
            this.notificationFactory = new DefaultNotificationFactory();
            this.messageFactory = new MessageFactory();
            this.channelFactory = new ChannelFactory();
            this.noticeFactory = new DefaultNotificationFilter();
        }
    }

    /**
     * Copies every builder field as is; no field is checked, so a missing application or key only
     * fails later in init.
     */
    public PushConfig(Builder builder) {
        this.application = builder.application;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.resourcePackageName = builder.resourcePackageName;
        this.channel = builder.channel;
        this.logEnabled = builder.logEnabled;
        this.listener = builder.listener;
        this.notificationFactory = builder.notificationFactory;
        this.messageFactory = builder.messageFactory;
        this.channelFactory = builder.channelFactory;
        this.extra = builder.extra;
        this.noticeFactory = builder.noticeFactory;
    }
}
