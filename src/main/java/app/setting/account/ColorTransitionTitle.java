/*
 * Pager tab title whose text color blends between a dark selected color and a lighter normal color
 * as the scroll fraction changes.
 */
package app.setting.account;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorTransitionTitle extends SimplePagerTitleView {
public ColorTransitionTitle(Context context) {
    super(context);

    setSelectedColor(0xFF222222);
    setNormalColor(0xFF666666);
    setTextSize(14);

}

@Override
public void onLeave(int index, int totalCount, float v, boolean leftToRight) {
    // eval returns mSelectedColor at v 0 and mNormalColor at v 1; onEnter blends the other way, so
    // onSelected and onDeselected have nothing to do.
    setTextColor(ArgbEvaluatorHolder.eval(v, mSelectedColor, mNormalColor));
}

@Override
public void onDeselected(int index, int totalCount) {
}

@Override
public void onSelected(int index, int totalCount) {
}

@Override
public void onEnter(int index, int totalCount, float v, boolean leftToRight) {
    setTextColor(ArgbEvaluatorHolder.eval(v, mNormalColor, mSelectedColor));
}

}
