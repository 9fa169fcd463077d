/*
 * Binds chat messages into three row layouts chosen by each message's itemType: 1 for the other
 * party, 2 for the user's own, 3 for errors. convert adds the per-type extras (the sender name, or
 * the failed-send icon). convertItem fills the shared parts: which of text, photo or emoticon is
 * visible, plus the text, date and avatar. The date is hidden when the previous item is close in
 * time, so binding reads the adapter's own data list.
 */
package com.miremex.notice.ui.chat.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.chat.message.ChatMessage;
import com.sd.modules.notice.R;
import app.common.util.EmoticonCache;
import app.common.util.ScoreFormatter;
import app.image.ProxyImageLoader;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ChatDetailAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChatDetailAdapter() {
        super(null);
        addItemType(1, R.layout.notice_chat_detail_item_user);
        addItemType(2, R.layout.notice_chat_detail_item_mine);
        addItemType(3, R.layout.notice_chat_detail_item_error);
        // Taps on the avatar, the failed-send icon and the photo reach the adapter's child click
        // listener, not the item click listener.
        addChildClickViewIds(R.id.ivAvatar);
        addChildClickViewIds(R.id.ivError);
        addChildClickViewIds(R.id.ivPhoto);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder,ChatMessage chatMessage) {
        int itemType = chatMessage.itemType;
        // Type 3 rows match neither branch, so the error layout is shown with no data bound.
        if (itemType != 1) {
            if (itemType == 2){
                convertItem(chatMessage,baseViewHolder);
                View errorIcon = baseViewHolder.getView(R.id.ivError);
                // ivError stays visible until the message is marked sent.
                if (chatMessage.sent) {
                    errorIcon.setVisibility(View.GONE);
                }else {
                    errorIcon.setVisibility(View.VISIBLE);
                }
            }
        }else {
            convertItem(chatMessage,baseViewHolder);

            baseViewHolder.setText(R.id.tvName,chatMessage.nickName);
        }

    }

    public final void convertItem(ChatMessage data,BaseViewHolder helper){
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        // Type 1 shows only text and type 2 shows a local file from localPath. Values other than
        // 1, 2 and 5 leave the three views' visibility as the recycled holder had it.
        switch (data.contentType) {
            case 1:
                helper.setGone(R.id.ivPhoto,true).setGone(R.id.tvContent,false).setGone(R.id.ivEmoj,true);
                break;
            case 2:
                helper.setGone(R.id.ivPhoto,false).setGone(R.id.tvContent,true).setGone(R.id.ivEmoj,true);
                imageLoader.loadImage(((ImageView) helper.getView(R.id.ivPhoto)),data.localPath);
                break;
            case 5:{
                String msgType = data.msgType;
                // The hash only narrows the choice; each case confirms the string with equals.
                switch (msgType.hashCode()) {
                    case 100313435:
                        if (msgType.equals("image")) {
                            helper.setGone(R.id.ivPhoto, false).setGone(R.id.tvContent, true).setGone(R.id.ivEmoj, true);
                            ImageView view = (ImageView) helper.getView(R.id.ivPhoto);
                            OfficialMsgImage imageData = data.imageData;
                            // A missing image payload or URL becomes an empty string before
                            // loading.
                            String url = imageData != null ? imageData.getUrl() : null;
                            if (url == null) {
                                url = "";
                            }
                            imageLoader.loadImage(view, url);
                        }
                        break;
                    case 1172029062:
                        if (msgType.equals("emoticon")) {
                            Map customData = data.customData;
                            if (customData != null) {
                                EmoticonCache.Companion companion = EmoticonCache.Companion;
                                Object emoticonId = customData.get("emoticonId");
                                String emoticonIdText;
                                // An absent id becomes 0 and an absent item id becomes 1. Text
                                // that is not a whole number makes Long.parseLong throw here,
                                // outside the later try block.
                                long emoticonIdValue = (emoticonId == null || (emoticonIdText = emoticonId.toString()) == null) ? 0L : Long.parseLong(emoticonIdText);
                                Object emoticonItemId = customData.get("emoticonItemId");
                                String emoticonItemIdText;
                                long emoticonItemIdValue = (emoticonItemId == null || (emoticonItemIdText = emoticonItemId.toString()) == null) ? 1L : Long.parseLong(emoticonItemIdText);
                                imageLoader.loadImage((ImageView) helper.getView(R.id.ivEmoj), companion.getEmoticonPath(emoticonIdValue, emoticonItemIdValue));
                            }
                            // The emoticon view is shown even when customData is null, in which
                            // case nothing is loaded into it.
                            helper.setGone(R.id.ivPhoto, true).setGone(R.id.tvContent, true).setGone(R.id.ivEmoj, false);
                        }
                        break;
                }
            }
        }
        helper.setText(R.id.tvContent,data.text).setText(R.id.tvDate,ScoreFormatter.formatDateOrTime(data.timestamp));
        String senderId = data.senderId;
        // A sender id containing "administrator" (case-sensitive) gets the bundled logo drawable
        // instead of its avatar URL.
        imageLoader.loadAvatar((ImageView) helper.getView(R.id.ivAvatar),StringsKt.contains(senderId, "administrator", false) ? Integer.valueOf(R.drawable.logo) : data.avatarUrl);
        try {
            // The date is hidden when the previous message is close in time
            int previousPosition = helper.getLayoutPosition() -1;
            // On the first row the index is -1, so the lookup fails and the catch keeps the date
            // visible.
            ChatMessage item = getItem(previousPosition);
            // Both timestamps are scaled by 1000, so for seconds 100 and 130 the gap is 30000,
            // compared with ScoreFormatter.MINUTE in the same unit.
            helper.setGone(R.id.tvDate,(data.timestamp * 1000L) - (item.timestamp * 1000L) < ScoreFormatter.MINUTE);
        }catch (Exception e){
            helper.setGone(R.id.tvDate,false);
        }

    }

}
