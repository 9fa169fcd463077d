/*
 * Binds chat messages into rows with the sender's avatar, medal, nickname and gender icon, then
 * shows either a text line or an emoticon image chosen by msgType. The avatar view is registered
 * for child clicks, so a listener can react to taps on the sender. Every msgType branch goes
 * through setContentVis, so a recycled row never keeps the view of a different message type.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;

import app.common.util.EmoticonCache;
import app.common.util.MedalViewUtils;
import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChatMessage;
import app.proto.EmoticonRef;
import app.proto.UserInfo;

public final class GameImAdapter extends SimpleRecyclerAdapter<ChatMessage> {
    public GameImAdapter() {
        super(R.layout.item_interactive);
        addChildClickViewIds(R.id.vInteractiveItemUser);
    }

    /**
     * z controls the text view and z2 the emoticon view. setGone takes "hide", so each flag is
     * negated: true means shown.
     */
    private final void setContentVis(BaseViewHolder baseViewHolder, boolean z, boolean z2) {
        baseViewHolder.setGone(R.id.vGameItemSquareEmotion, !z2);
        baseViewHolder.setGone(R.id.vInteractiveItemContent, !z);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChatMessage chatMessage, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (chatMessage != null) {
            UserInfo userInfo = chatMessage.userInfo;
            if (userInfo != null) {
                ((AvatarImageView) baseViewHolder.getView(R.id.vInteractiveItemUser)).bindUser(userInfo);
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.vInteractiveItemMedal);
                String str = userInfo.medalIcon;
                // Kotlin's check throws if medalIcon is null, before showMedal is reached.
                Intrinsics.checkExpressionValueIsNotNull(str, "it.medalIcon");
                MedalViewUtils.showMedal(imageView, str);
                baseViewHolder.setText(R.id.vInteractiveItemTitle, userInfo.nickname);
                // Only sex value 1 picks the male icon. Any other value, including 0, gets the
                // female icon.
                if (userInfo.sex.sex == 1) {
                    baseViewHolder.setBackgroundResource(R.id.vInteractiveItemSex, R.drawable.base_ic_gender_male);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.vInteractiveItemSex, R.drawable.base_ic_gender_female);
                }
            }
            // The role badge is shown only for role 3; ChatMessage carries no sender role, so it stays hidden.
            baseViewHolder.setVisible(R.id.vInteractiveItemRole, false);
            // Reading msgType after the sender block means the content is chosen whether or not
            // userInfo was present.
            int msgType = chatMessage.msgType;
            // Types 1 and 2 carry text, type 3 an emoticon
            if (msgType == 2 || msgType == 1) {
                setContentVis(baseViewHolder, true, false);
                // Text types read msg.text.content, so msg.text must be set for types 1 and 2.
                baseViewHolder.setText(R.id.vInteractiveItemContent, chatMessage.msg.text.content);
                return;
            }
            if (msgType == 3) {
                setContentVis(baseViewHolder, false, true);
                EmoticonRef emoticonRef = chatMessage.msg.emoticon;
                // With no emoticon ref, the emoticon view stays visible but nothing new is loaded
                // into it. Otherwise the image path comes from EmoticonCache, keyed by the
                // emoticon and item ids.
                if (emoticonRef != null) {
                    ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vGameItemSquareEmotion), EmoticonCache.Companion.getEmoticonPath(emoticonRef.emoticonId, emoticonRef.emoticonItemId));
                }
            } else {
                // Unknown message types show a fallback prompt in the content view. Visibility is
                // reset here, so only the content view is shown.
                setContentVis(baseViewHolder, true, false);
                baseViewHolder.setText(R.id.vInteractiveItemContent, "[该条消息为表情消息，请升级到最新版本查看]");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
