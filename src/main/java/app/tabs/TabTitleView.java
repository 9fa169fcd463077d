/*
 * Tab title that grows and turns bold when selected, and fades its colour between two grey shades
 * as the pager scrolls toward or away from it.
 */
package app.tabs;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 导航器标题
 */
public class TabTitleView extends SimplePagerTitleView {

    /**
     * These are passed to TextView.setTextSize(float), so they are in sp.
     */
    public float selectedTextSize = 17.0f;
    public float normalTextSize = 13.0f;

    public TabTitleView(Context context) {
        super(context);
        setSelectedColor(0xff222222);
        setNormalColor(0xff666666);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Size and weight switch at once when the selection changes, while only the colour follows
        // the scroll.
        setTypeface(Typeface.DEFAULT);
        setTextSize(normalTextSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 颜色在两种状态之间渐变
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(selectedTextSize);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // An enterPercent of 0 keeps the normal colour and 1 reaches the selected one; onLeave
        // runs the same blend in reverse.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

}
