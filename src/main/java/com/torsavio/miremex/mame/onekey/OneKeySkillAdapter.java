/*
 * Draws one row per combo skill: a cover picture, the combo name, an action text and a key badge.
 * The cover is loaded through ProxyImageLoader by one of two calls depending on mediaType, and the
 * action text falls back from description to code. The badge text comes from BindKeyAdapter's
 * genActionStr, while its background comes from getKeyIcon.
 */
package com.torsavio.miremex.mame.onekey;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ComboSkill;

public final class OneKeySkillAdapter extends SimpleRecyclerAdapter<ComboSkill> {

    @Override
    public void convert(BaseViewHolder holder, ComboSkill item, int position) {
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            String text;
            ImageView cover;
            // mediaType 1 goes through loadUrl and any other value goes through loadImage; both
            // branches pass an empty string when media is null or empty.
            if (item.mediaType != 1) {
                cover = (ImageView)holder.getView(R.id.vMameItemOneKeySkillCover);
                text = item.media;
                String url;
                if (text != null && text.length() != 0) {
                    url = item.media;
                } else {
                    url = "";
                }

                imageLoader.loadImage(cover, url);
            } else {
                cover = (ImageView)holder.getView(R.id.vMameItemOneKeySkillCover);
                text = item.media;
                if (text == null || text.length() == 0) {
                    text = "";
                }

                imageLoader.loadUrl(cover, text);
            }

            holder.setText(R.id.vMameItemOneKeySkillName, item.comboName);
            text = item.comboDesc;
            boolean descEmpty;
            if (text != null && text.length() != 0) {
                descEmpty = false;
            } else {
                descEmpty = true;
            }

            // A null or empty comboDesc shows comboCode instead, so a skill without a description
            // still gets an action line.
            if (descEmpty) {
                holder.setText(R.id.vMameItemOneKeySkillAction, item.comboCode);
            } else {
                holder.setText(R.id.vMameItemOneKeySkillAction, item.comboDesc);
            }

            holder.setText(R.id.vMameItemOneKeySkillBindKey, BindKeyAdapter.Companion.genActionStr(item.btnType));
            holder.getView(R.id.vMameItemOneKeySkillBindKey).setBackgroundResource(this.getKeyIcon(item.btnType));
        }
    }

    /**
     * Any positive btnType shows the bound-state drawable, and zero or a negative value shows the
     * add drawable. So btnType 0 pairs an empty badge label with the add icon, and a positive
     * value outside 20 to 29 pairs an empty label with the bound icon.
     */
    private final int getKeyIcon(int type) {
        return type > 0 ? R.drawable.mame_bind_key_bind_state : R.drawable.mame_one_key_add;
    }

    public OneKeySkillAdapter() {
        super(R.layout.mame_item_one_key_skill);
    }
}
