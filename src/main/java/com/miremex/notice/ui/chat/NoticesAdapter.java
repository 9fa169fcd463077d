package com.miremex.notice.ui.chat;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.notice.ui.chat.NoticesModel;
import com.sd.modules.notice.R;
import app.common.util.ScoreFormatter;
import app.image.ProxyImageLoader;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import kotlin.text.StringsKt;

/**
 * Conversation list rows; the admin conversation is shown with a fixed name, logo, colour and
 * official tag.
 */
public final class NoticesAdapter extends BaseQuickAdapter<NoticesModel, BaseViewHolder> {

    public NoticesAdapter() {
        super(R.layout.notice_fragment_chat_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NoticesModel noticesModel) {
        V2TIMConversation v2TIMConversation = noticesModel.conversation;
        // Models without a conversation leave the recycled row showing whatever it last bound.
        if (v2TIMConversation != null) {
            String showName = v2TIMConversation.getShowName();
            boolean isAdmin = StringsKt.contains(showName, "administrator", false);
            V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
            // getLastMessage is dereferenced without a null check here and for the timestamp, so
            // every bound conversation must have a last message.
            int elemType = lastMessage.getElemType();
            String content = "";
            // Type 1 shows the message text, 2 and 3 fixed placeholders, and any other type an
            // empty preview.
            if (elemType != 1) {
                if (elemType == 2) {
                    content = "[自定义消息]";
                } else if (elemType == 3) {
                    content = "[图片]";
                }
            } else {
                V2TIMMessage textMessage = v2TIMConversation.getLastMessage();
                V2TIMTextElem textElem = textMessage != null ? textMessage.getTextElem() : null;
                // A missing text element or null text falls back to an empty string so setText
                // never gets null.
                content = textElem != null ? textElem.getText() : null;
                if (content == null) {
                    content = "";
                }
            }
            int unreadCount = v2TIMConversation.getUnreadCount();
            String displayName = isAdmin ? "官方小助手" : v2TIMConversation.getShowName();
            V2TIMMessage timeMessage = v2TIMConversation.getLastMessage();
            long timestamp = timeMessage.getTimestamp();
            Object avatar;
            if (isAdmin) {
                // A drawable id instead of a URL; loadAvatar accepts either, hence the Object
                // type.
                avatar = Integer.valueOf(R.drawable.logo);
            } else {
                String faceUrl = v2TIMConversation.getFaceUrl();
                avatar = faceUrl != null ? faceUrl : "";
            }
            baseViewHolder.setText(R.id.tvNum, String.valueOf(unreadCount)).setText(R.id.tvName, displayName).setText(R.id.tvDate, ScoreFormatter.formatDateOrTime(timestamp)).setText(R.id.tvMsg, content)
                    .setTextColor(R.id.tvName, ContextCompat.getColor(getContext(), isAdmin ? R.color.color_8b7545 : R.color.color_22)).setGone(R.id.tvNum, unreadCount == 0).setVisible(R.id.ivOfficialTag, isAdmin);
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) baseViewHolder.getView(R.id.ivAvatar), avatar);
        }
    }
}
