/*
 * Binds each icon item of the emoticon grid by loading its detail image into the item's image
 * view; every item must be an EmoticonIcon, or the cast in convert throws.
 */
package com.miremex.emoticon.expression;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.emoticon.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import app.proto.EmoticonIcon;

public final class ExpressionContentAdapter extends SimpleRecyclerAdapter {
    public ExpressionContentAdapter() {
        super(R.layout.expression_item_content);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        EmoticonIcon item = (EmoticonIcon) o;
        ImageView vExpressionIcon = holder.getView(R.id.vItemContent);
        ProxyImageLoader.INSTANCE.loadImage(vExpressionIcon, item.emoDetailIcon);
    }
}
