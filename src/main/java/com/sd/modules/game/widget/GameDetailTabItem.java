/*
 * Tab header view whose title, count and indicator children are bound once inflation finishes.
 * Selecting it switches the title to a bold 16sp darker style with the indicator visible;
 * deselecting gives a regular 14sp lighter style with the indicator gone.
 */
package com.sd.modules.game.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sd.modules.game.R;

public class GameDetailTabItem extends ConstraintLayout {
    protected GameDetailTabItem() {
        super(null);
    }

    public GameDetailTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView numberView;
    public TextView titleView;
    public View indicatorView;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.vTabBarTitle);
        numberView = findViewById(R.id.vTabBarNum);
        indicatorView = findViewById(R.id.vTabBarIndicator);
        // Every tab starts blank and in the unselected look until a caller sets its title and
        // selection.
        setTitle(null);
        setSelected(false);
    }

    /**
     * Ignored until inflation has bound numberView.
     */
    public void setNumber(String number) {
        if (numberView != null) {
            numberView.setText(number);
        }
    }

    /**
     * Dereferences titleView and indicatorView without checks, so it may only run after
     * onFinishInflate has bound them.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            titleView.setTextColor(0xff222222);
            titleView.setTextSize(16f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            indicatorView.setVisibility(VISIBLE);
        } else {
            titleView.setTextColor(0xff333333);
            titleView.setTextSize(14f);
            titleView.setTypeface(Typeface.DEFAULT);
            indicatorView.setVisibility(GONE);
        }

    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
