/*
 * Settings that PushManager.init and its handlers read for the push library. A Builder collects
 * them and copies them into a PushConfig. The Builder constructor installs default notification,
 * message, channel and filter objects, so build() always yields non-null factories unless a setter
 * replaces one with null. PushManager.init dereferences application, and UMConfigure.init receives
 * the key, secret and channel.
 */
package d.j.a.push;

import android.app.Application;

public class PushConfig {
    public Application application;
    public String appKey;
    public String appSecret;
    /**
     * Assigned only from the Builder's constructor default, as no setter for it exists.
     */
    public ChannelFactory channelFactory;
    public String channel;
    public MessageFactory messageFactory;
    public NotificationFactory notificationFactory;
    public boolean logEnabled;
    /**
     * PushRegisterCallback casts this to UmengMessageCallback whenever it is set, so it must be
     * that type or be null.
     */
    public PushListener listener;
    /**
     * PushMessageHandler calls shouldShow on this for each notification message, so it must not be
     * null.
     */
    public NotificationFilter noticeFactory;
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

        public Builder() {
            // PushMessageHandler casts notificationFactory to DefaultNotificationFactory for
            // builder id 1. This default satisfies that cast.
            this.notificationFactory = new DefaultNotificationFactory();
            this.messageFactory = new MessageFactory();
            this.channelFactory = new ChannelFactory();
            // The filter defaults to DefaultNotificationFilter, and noticeFactory() may replace
            // it.
            this.noticeFactory = new DefaultNotificationFilter();
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder resourcePackageName(String resourcePackageName) {
            this.resourcePackageName = resourcePackageName;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder listener(PushListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * A null argument here leads to a NullPointerException when the next notification message
         * arrives.
         */
        public Builder noticeFactory(NotificationFilter noticeFactory) {
            this.noticeFactory = noticeFactory;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }

    /**
     * Fields are copied one by one, so later changes to the Builder do not affect a built config.
     * Factory objects are shared by reference.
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
