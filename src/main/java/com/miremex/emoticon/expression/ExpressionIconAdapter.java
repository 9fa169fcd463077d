/*
 * Binds each emoticon group in the strip: it loads the group's small icon and shows the highlight
 * background only on the row whose layout position equals selectedPosition. Changing
 * selectedPosition takes a notify call to redraw, which the fragment and the click listener both
 * make.
 */
package com.miremex.emoticon.expression;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.emoticon.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import app.proto.EmoticonInfo;

public final class ExpressionIconAdapter extends SimpleRecyclerAdapter {

    /**
     * -1 matches no row, so nothing is highlighted until a position is chosen.
     */
    public int selectedPosition = -1;

    public ExpressionIconAdapter() {
        super(R.layout.expression_item_icon);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        EmoticonInfo item = (EmoticonInfo) o;
        ImageView vExpressionIcon = (ImageView)holder.getView(R.id.vItemIcon);
        ProxyImageLoader.INSTANCE.loadImage(vExpressionIcon, item.emoticonSmallIcon);

        ImageView vExpressionIconBg = (ImageView)holder.getView(R.id.vItemIconBg);
        vExpressionIconBg.setVisibility(holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
