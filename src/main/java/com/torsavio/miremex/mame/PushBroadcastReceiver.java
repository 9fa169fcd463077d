/*
 * Turns broadcast intents into messages on a handler that is held weakly, so this receiver does
 * not keep the handler's owner alive. Command 99 is sent with no payload, 98 with the serializable
 * "data" extra, and any other id is mapped to a class by CmdToClassUtil and its JSON "data" string
 * parsed into that class. Nothing is sent once the handler has been collected.
 */
package com.torsavio.miremex.mame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torsavio.miremex.mame.utils.CmdToClassUtil;

import app.util.JsonUtil;

import java.lang.ref.WeakReference;

public final class PushBroadcastReceiver extends BroadcastReceiver {

    private WeakReference<Handler> mHandler;

    public PushBroadcastReceiver(Handler handler) {
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra gives 0, which then goes through the class lookup like any other id.
        int cmdId = intent.getIntExtra("cmd_id", 0);

        if (cmdId == 99) {
            WeakReference<Handler> weakReference = mHandler;
            Handler controlSubscriber;
            if ((controlSubscriber = weakReference != null ? weakReference.get() : null) != null) {
                controlSubscriber.sendMessage(controlSubscriber.obtainMessage(cmdId));
            }
            return;
        }
        if (cmdId == 98) {
            WeakReference<Handler> weakReference = mHandler;
            if (weakReference != null) {
                Handler handler;
                if ((handler = weakReference.get()) != null) {
                    handler.sendMessage(handler.obtainMessage(cmdId, intent.getSerializableExtra("data")));
                }
                return;
            }
            return;
        }
        Class clz = CmdToClassUtil.getClzByCmdId(cmdId);
        if (clz != null) {
            String dataExtra = intent.getStringExtra("data");
            // An absent string is parsed as empty; if no class is mapped or parsing yields null,
            // the intent is dropped.
            if (dataExtra == null) {
                dataExtra = "";
            }
            Object data = JsonUtil.fromJson(dataExtra, clz);
            if (data != null) {
                WeakReference<Handler> weakReference = this.mHandler;
                if (weakReference != null) {
                    Handler handler;
                    if ((handler = weakReference.get()) != null) {
                        handler.sendMessage(handler.obtainMessage(cmdId, data));
                    }
                    return;
                }
            }
        }
    }
}
