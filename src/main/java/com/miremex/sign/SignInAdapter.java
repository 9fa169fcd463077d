/*
 * Binds each SignInDay to a list row, comparing the item's stones value with the adapter-wide
 * continueDay to decide highlighting and reward display. The caller sets continueDay before
 * binding, and a later change only shows once rows rebind. Rows whose level is 1 show a fixed
 * collected-reward text instead of the coloured date-and-icon text.
 */
package com.miremex.sign;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.signin.model.SignInDay;
import com.blankj.utilcode.util.SpanUtils;

import java.util.Arrays;

public final class SignInAdapter extends BaseQuickAdapter<SignInDay, BaseViewHolder> {
    /**
     * A row counts as the current day only when an item's stones value equals this exactly.
     */
    public long continueDay;

    public SignInAdapter() {
        super(R.layout.sign_view_sign_in_item_normal, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SignInDay model) {
        View vClRoot = holder.getView(R.id.clRoot);
        TextView tvCoin = (TextView) holder.getView(R.id.tvCoin);
        boolean isGot = model.level == 1;
        boolean isCurrentDay = model.stones == this.continueDay;
        // Highlight the current day while its reward has not been collected yet
        vClRoot.setSelected(!isGot && isCurrentDay);
        SpanUtils coinText = new SpanUtils();
        coinText.append(String.valueOf(model.date));
        coinText.append(String.valueOf(model.icon));
        // Opaque red is applied to the appended date and icon text.
        coinText.setForegroundColor(Color.RED);
        CharSequence normal = coinText.create();
        // A collected row drops the coloured span and shows plain resource text instead.
        if (isGot) {
            normal = getContext().getString(R.string.sign_format_got_coin);
        }
        tvCoin.setText(normal);
        tvCoin.setMovementMethod(LinkMovementMethod.getInstance());
        String dayFormat = getContext().getString(R.string.sign_format_continue_day);
        String dayText = String.format(dayFormat, Arrays.copyOf(new Object[]{Long.valueOf(model.stones)}, 1));
        // ivGet uses the same condition as the selected state. With continueDay 3, an item with
        // stones 3 and level 0 shows it, while level 1 or stones 2 hides it.
        holder.setText(R.id.tvDay, dayText).setVisible(R.id.ivGet, (isGot || !isCurrentDay) ? false : true);
    }
}
