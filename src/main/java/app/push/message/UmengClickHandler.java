/*
 * Routes a clicked push notification by its "action" extra. "h5" opens the web route with all
 * extras, "gameDetail" opens a game's detail page, and "msgCenter" opens a generic list screen
 * with a title, fragment name and right-hand text. A notification with no extras, no action or any
 * other action does nothing.
 */
package app.push.message;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 消息交互处理
 */
public final class UmengClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Map<String, String> extra = msg.extra;
        if (extra == null) {
            return;
        }
        String action = extra.get("action");
        if (action == null) {
            return;
        }

        switch (action) {
            case "h5":
                Bundle bundle = new Bundle();
                // Every extra is copied as a string, so the web route receives the same keys as
                // the push payload.
                for (String key : extra.keySet()) {
                    bundle.putString(key, extra.get(key));
                }
                ARouter.getInstance().build("/web/path")
                        .with(bundle)
                        .navigation(context, new LoginNavigationCallbackImpl());
                break;
            case "gameDetail":
                // Without a gameId nothing opens, and a non-numeric gameId throws
                // NumberFormatException. greenChannel makes ARouter skip its interceptors for this
                // route.
                String gameId = extra.get("gameId");
                if (gameId != null) {
                    ARouter.getInstance().build("/game/detail")
                            .greenChannel()
                            .withLong("gameId", Long.parseLong(gameId))
                            .navigation();
                }
                break;
            case "msgCenter":
                String fragmentClass = extra.get("fragment");
                String title = extra.get("title");
                String rightText;
                try {
                    rightText = extra.get("rightText");
                } catch (Exception e) {
                    rightText = "";
                }
                // A missing fragment, title or rightText key is passed on as a null string.
                ARouter.getInstance().build("/common/base/list")
                        .withString("TITLE", title)
                        .withString("FRAGMENT_NAME", fragmentClass)
                        .withString("RIGHT_TEXT", rightText)
                        .navigation(context, new LoginNavigationCallbackImpl());
                break;
            default: {
            }
        }
    }

}
