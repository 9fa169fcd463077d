/*
 * Sends a chosen emoticon to the chat peer as a custom IM message. The emoticon and item IDs go
 * into a string map, which is serialized to JSON and encoded as UTF-8. The sent message is built
 * from that byte payload, and CustomMessageSendCallback keeps the same bytes to rebuild the
 * message on failure. Offline push info carries a fixed title and description plus a small JSON
 * extension.
 */
package app.chat.message;

import com.miremex.emoticon.expression.ExpressionFragment;
import com.miremex.notice.ui.chat.detail.ChatDetailActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.im.IMManager;
import kotlin.text.Charsets;

public final class EmoticonSendListener implements ExpressionFragment.ExpressionSendListener {
    public final ChatDetailActivity activity;

    public EmoticonSendListener(ChatDetailActivity activity) {
        this.activity = activity;
    }


    public void onExpressionSend(long emoticonId, long itemId) {
        // For example, emoticonId 12 and itemId 3 give a map whose values are the strings
        // "emoticon", "12" and "3".
        Map map = new HashMap<>();
        map.put("msgType", "emoticon");
        map.put("emoticonId", String.valueOf(emoticonId));
        map.put("emoticonItemId", String.valueOf(itemId));
        // Nothing is sent when the activity has no presenter, or when IMManager has no listener.
        ChatPresenter mPresenter = (ChatPresenter) this.activity.mPresenter;
        if (mPresenter != null) {
            String json = JsonUtil.toJson(map);
            byte[] data = json.getBytes(Charsets.UTF_8);
            String userId = this.activity.userId;
            IMManager manager = IMManager.INSTANCE;
            CustomMessageSendCallback callback = new CustomMessageSendCallback(mPresenter, data);
            if (manager.listener != null) {
                V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
                pushInfo.setTitle("趣聊");
                pushInfo.setDesc("图片");
                JSONObject ext = new JSONObject();
                try {
                    ext.put("extKey", "ext content");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                byte[] extBytes = ext.toString().getBytes(Charsets.UTF_8);
                pushInfo.setExt(extBytes);
                // Passing userId as receiver with a null group ID makes this a one-to-one send.
                V2TIMManager.getMessageManager()
                        .sendMessage(V2TIMManager.getMessageManager().createCustomMessage(data), userId, null, 0, false,
                        pushInfo, callback);
            }
        }
    }
}
