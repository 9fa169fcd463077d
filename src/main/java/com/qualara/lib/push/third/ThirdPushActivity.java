/*
 * Opens when a push notification is tapped, turns the JSON "body" extra into a UMessage and hands
 * it to PushManager.handleClick before closing itself. onMessage does not call PushManager
 * directly: it queues a what=1 message on the handler made in onCreate, and MessageHandler
 * processes it. onDestroy removes any queued what=1 message and drops the handler, so a click
 * still pending is never handled.
 */
package com.qualara.lib.push.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import d.j.a.push.PushManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ThirdPushActivity extends UmengNotifyClickActivity {
    public static final int DEFAULT_WHAT = 0;
    public MessageHandler handler;
    public UMessage pushMessage;

    public ThirdPushActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new MessageHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler messageHandler = this.handler;
        if (messageHandler != null) {
            // Drops a queued click so that handleClick and finish do not run against a destroyed
            // activity.
            messageHandler.removeMessages(1);
            this.handler = null;
        }
    }

    @Override
    public void onMessage(Intent intentMessage) {
        super.onMessage(intentMessage);
        String messageData = intentMessage.getStringExtra("body");
        // An empty or missing body posts nothing, and this method does not finish the activity in
        // that case.
        if (!TextUtils.isEmpty(messageData)) {
            try {
                this.pushMessage = new UMessage(new JSONObject(messageData));
                Message msg = new Message();
                msg.what = 1;
                msg.obj = this.pushMessage;
                this.handler.sendMessage(msg);
            } catch (Exception e) {
                // Malformed JSON, or any other failure while building or posting the message,
                // closes the activity at once.
                finish();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public class MessageHandler extends Handler {
        /**
         * A weak reference means the queued message does not keep the activity alive.
         */
        public WeakReference<Activity> activityRef;

        public MessageHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {
            WeakReference<Activity> weakReference;
            boolean pushMsgCheck = false;
            // All four checks must pass: the tag is 1, the reference is set, the activity has not
            // been collected, and the payload is a UMessage.
            if (1 == msg.what && (weakReference = this.activityRef) != null && weakReference.get() != null && (msg.obj instanceof UMessage)) {
                pushMsgCheck = true;
            }
            if (pushMsgCheck) {
                PushManager.handleClick(this.activityRef.get(), (UMessage) msg.obj);
                // The activity is closed only after PushManager has processed the click.
                this.activityRef.get().finish();
            }
            super.handleMessage(msg);
        }
    }
}
