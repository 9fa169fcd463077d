/*
 * Holds the push library setup as a lazily created singleton. init stores the config, initialises
 * the SDK once, installs the message and click handlers, registers the vendor push channels and
 * adds activity lifecycle callbacks. The handlers read config back through the manager, so init
 * must run before any message arrives. openMessage and handleClick route notification taps to
 * either the app's custom click handler or an app launch.
 */
package d.j.a.push;

import app.util.AppUtils;
import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Objects;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushManager {
    public static volatile PushManager instance;
    public PushConfig config;
    public PushAgent pushAgent;

    public static void openMessage(PushManager pushManager, Context context, UMessage uMessage) {
        // Throws NullPointerException for a null manager, while a null message is ignored.
        Objects.requireNonNull(pushManager);
        if (uMessage != null) {
            handleClick(context, uMessage);
        }
    }

    /**
     * A tapped message goes to the click handler the app set on the agent (its custom action);
     * while only the library's own handler is set, the tap opens the app.
     */
    public static void handleClick(Context context, UMessage uMessage) {
        UmengNotificationClickHandler handler = PushAgent.getInstance(context).getNotificationClickHandler();
        // After init, the installed handler is a NotificationClickHandler, so this branch runs
        // only when the app has since set a different handler. Calling that handler avoids a loop
        // back into openMessage.
        if (handler != null && !(handler instanceof NotificationClickHandler)) {
            handler.dealWithCustomAction(context, uMessage);
        } else {
            new UmengNotificationClickHandler().launchApp(context, uMessage);
        }
    }

    public static PushManager getInstance() {
        // Double-checked locking. The volatile field ensures a thread that skips the lock still
        // sees a fully built instance.
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public void init(PushConfig pushConfig) {
        // The config is stored before the handlers are created, because they read it through this
        // manager.
        this.config = pushConfig;
        // Skipping a second UMConfigure.init keeps repeated init calls from re-initialising the
        // SDK. The log flag is set first, so it applies to that init.
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.setLogEnabled(pushConfig.logEnabled);
            UMConfigure.init(pushConfig.application, pushConfig.appKey, pushConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, pushConfig.appSecret);
        }
        PushAgent agent = PushAgent.getInstance(pushConfig.application);
        this.pushAgent = agent;
        agent.setResourcePackageName(pushConfig.resourcePackageName);
        this.pushAgent.setNotificationPlaySound(1);
        this.pushAgent.setNotificationOnForeground(false);
        PushMessageHandler noticeHandler = new PushMessageHandler(this);
        this.pushAgent.setMessageHandler(noticeHandler);
        NotificationClickHandler clickHandler = new NotificationClickHandler(this);
        this.pushAgent.setNotificationClickHandler(clickHandler);
        boolean isHuawei = false;
        Application app = pushConfig.application;
        // Vendor channels take their ids and keys from manifest meta-data read through
        // AppUtils.
        MiPushRegistar.register(app, AppUtils.getMetaData(app, "com.xiaomi.mipush.id"), AppUtils.getMetaData(app, "com.xiaomi.mipush.key"));
        // A device gets the HuaWeiRegister channel only if the system property parses to a value
        // above 0. For example, "21" gives 21 and registers. A missing class, a failed reflective
        // call or a non-numeric value such as "" throws, prints a stack trace and leaves 0, so
        // registration is skipped.
        int emuiApiLevel = 0;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            String levelValue = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.build.hw_emui_api_level");
            emuiApiLevel = Integer.parseInt(levelValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (emuiApiLevel > 0) {
            isHuawei = true;
        }
        if (isHuawei) {
            HuaWeiRegister.register(app);
        }
        OppoRegister.register(app, AppUtils.getMetaData(app, "org.android.agoo.oppo.key"), AppUtils.getMetaData(app, "org.android.agoo.oppo.secret"));
        MeizuRegister.register(app, AppUtils.getMetaData(app, "com.meizu.cloud.pushsdk.id"), AppUtils.getMetaData(app, "com.meizu.cloud.pushsdk.key"));
        VivoRegister.register(app);
        // Lifecycle callbacks are added last, after all channels are registered.
        pushConfig.application.registerActivityLifecycleCallbacks(new PushLifecycleCallbacks(this));
    }
}
