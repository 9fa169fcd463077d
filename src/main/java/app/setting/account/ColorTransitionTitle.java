package app.setting.account;

import android.content.Context;

import app.utils.ViewPagerHelper;

/**
 * Tab title whose color blends between normal and selected as the pager scrolls.
 */
public class ColorTransitionTitle extends s.a.a.a.d.a.d.b {
public ColorTransitionTitle(Context context) {
    super(context);

    // Selected is dark grey, normal a lighter grey, text size 14.
    setSelectedColor(0xFF222222);
    setNormalColor(0xFF666666);
    setTextSize(14);

}

@Override
public void b(int index, int totalCount, float v, boolean leftToRight) {
    // The two fraction callbacks blend in opposite directions between the same two colors.
    setTextColor(ViewPagerHelper.evaluateColor(v, b, a));
}

@Override
public void a(int index, int totalCount) {
}

@Override
public void c(int index, int totalCount) {
}

@Override
public void d(int index, int totalCount, float v, boolean leftToRight) {
    setTextColor(ViewPagerHelper.evaluateColor(v, a, b));
}

}
