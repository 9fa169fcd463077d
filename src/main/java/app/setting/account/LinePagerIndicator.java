/*
 * Draws a colored bar under pager tab titles that slides and resizes as the pager scrolls. The tab
 * container hands over per-tab positions through onPositionDataProvide. onPageScrolled then
 * interpolates the bar's edges between the current and the next tab, stores them in lineRect and
 * invalidates, and onDraw paints lineDrawable into that rect. Mode 0 spans the whole tab, mode 1
 * spans the title content, and mode 2, the default, is a bar of fixed lineWidth centered on the
 * tab.
 */
package app.setting.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * ViewPager 关联的标题指示器
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
/** 默认高度 */
public float lineHeight;
/** 默认宽度 */
public float lineWidth;

/** 线绘制的类型 */
public int mode = 2;
/** 开始的插值器 */
public Interpolator startInterpolator = new LinearInterpolator();
/** 结束的插值器 */
public Interpolator endInterpolator = new LinearInterpolator();
/** 矩形 */
public RectF lineRect = new RectF();
/**
 * Painted into lineRect on each draw; onDraw draws nothing while it is null.
 */
public Drawable lineDrawable;

/**
 * Null until the container calls onPositionDataProvide; scroll callbacks are ignored while it is
 * null or empty.
 */
public List<PositionData> positionData;

public LinePagerIndicator(Context context) {
    super(context);
    // Sizes are given in dp and converted to pixels, so a 2 dp line is 4 px at density 2.
    lineHeight = UIUtil.dip2px(context, 2.0);
    lineWidth = UIUtil.dip2px(context, 70.0);
    lineDrawable = new ColorDrawable(Color.parseColor("#FF4B42"));
}

public RectF getLineRect() {
    return lineRect;
}

public int getMode() {
    return mode;
}

/**
 * Only modes 0, 1 and 2 are accepted; any other value throws and leaves mode unchanged.
 */
public void setMode(int i) {
    if ((i != 2) && (i != 0) && (i != 1))
        throw new IllegalArgumentException("mode " + i + " not supported.");
    else
        mode = i;
}

@SuppressLint("DrawAllocation")
@Override
public void onDraw(Canvas canvas) {
    if (lineDrawable != null) {
        RectF rectF = getLineRect();
        // setBounds takes ints, so the float edges are truncated to whole pixels.
        lineDrawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        lineDrawable.draw(canvas);
    }
}

@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if(positionData == null || positionData.isEmpty()) {
        return;
    }

    // 计算锚点位置
    PositionData current = FragmentContainerHelper.getImitativePositionData(positionData, position);
    // position + 1 can be past the last tab, so the helper is used instead of a plain list lookup.
    PositionData next = FragmentContainerHelper.getImitativePositionData(positionData, position + 1);
    float leftX;
    float nextLeftX;
    float rightX;
    float nextRightX;
    if (mode == 0) {
        leftX = current.mLeft;
        nextLeftX = next.mLeft;
        rightX = current.mRight;
        nextRightX = next.mRight;
    } else if (mode == 1) {
        leftX = current.mContentLeft;
        nextLeftX = next.mContentLeft;
        rightX = current.mContentRight;
        nextRightX = next.mContentRight;
    } else {
        // Centers a bar of lineWidth in the tab: for a tab from 100 to 300 and lineWidth 140, left
        // is 100 + (200 - 140) / 2 = 130 and right is 100 + (200 + 140) / 2 = 270.
        leftX = current.mLeft + (current.width() - lineWidth) / 2.f;
        nextLeftX = next.mLeft + (next.width() - lineWidth) / 2.f;
        rightX = current.mLeft + (current.width() + lineWidth) / 2.f;
        nextRightX = next.mLeft + (next.width() + lineWidth) / 2.f;
    }

    // positionOffset runs from 0 at the current tab toward 1 at the next one; with linear
    // interpolators, offset 0.5 and left edges 130 and 330 give 230. Separate start and end
    // interpolators let the two edges move at different rates, which stretches the bar.
    lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator
            .getInterpolation(positionOffset);
    lineRect.right = rightX + (nextRightX - rightX) * endInterpolator
            .getInterpolation(positionOffset);
    // The bar sits on the bottom edge of the view and is lineHeight tall.
    lineRect.top = getHeight() - lineHeight;
    lineRect.bottom = getHeight();
    // Schedules onDraw so the new rect is painted.
    invalidate();
}

@Override
public void onPageSelected(int position) {
}

@Override
public void onPageScrollStateChanged(int state) {
}

@Override
public void onPositionDataProvide(List<PositionData> list) {
    positionData = list;
}
}
