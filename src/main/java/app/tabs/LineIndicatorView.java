/*
 * Draws a drawable underline along the bottom of a tab navigator and slides it between tabs as the
 * pager scrolls. The navigator first hands in each tab's bounds through onPositionDataProvide.
 * Each onPageScrolled call then blends the current and next tab's edges by the scroll offset into
 * lineRect and invalidates the view. onDraw paints the drawable into that rectangle. The mode
 * chooses which edges are blended: the whole tab, the tab content, or a fixed-width segment
 * centred on the tab.
 */
package app.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.sd.modules.common.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 导航器指示器
 */
public class LineIndicatorView extends View implements IPagerIndicator {

    /**
     * Tab bounds supplied by the navigator; scroll events are ignored until this is set and
     * non-empty.
     */
    public List<PositionData> positionData;

    /**
     * Defaults to the fixed-width segment mode; setMode accepts only the three constants below.
     */
    public int mode = MODE_LINEARMENT;
    /**
     * These curves shape how fast the left and right edges follow the scroll offset; with two
     * different curves the line stretches and shrinks mid-scroll.
     */
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public float lineHeight;
    public float lineWidth;
    public Drawable lineDrawable;

    private static final int MODE_LINEARMENT = 2;         // 画的线段宽度为lineWidth
    private static final int MODE_PRESERVE = 0;
    private static final int MODE_COVER = 1;

    public RectF lineRect = new RectF();

    public LineIndicatorView(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 2.0);
        lineWidth = UIUtil.dip2px(context, 22.0);
        // The drawable is stretched to lineRect on every draw, so its own intrinsic size does not
        // matter.
        lineDrawable = ContextCompat.getDrawable(context, R.drawable.home_first_head_tab_ind_red);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionData = dataList;
    }

    public RectF getLineRect() {
        return lineRect;
    }

    public int getMode() {
        return mode;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (lineDrawable != null) {
            RectF lineRect = getLineRect();
            // Float edges are truncated to whole pixels for the drawable bounds.
            lineDrawable.setBounds((int) lineRect.left, (int) lineRect.top, (int) lineRect.right, (int) lineRect.bottom);
            lineDrawable.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionData == null || positionData.isEmpty()) {
            return;
        }
        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionData, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionData, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_PRESERVE) {
            leftX = current.mLeft;
            nextLeftX = next.mLeft;
            rightX = current.mRight;
            nextRightX = next.mRight;
        } else if (mode == MODE_COVER) {
            leftX = current.mContentLeft;
            nextLeftX = next.mContentLeft;
            rightX = current.mContentRight;
            nextRightX = next.mContentRight;
        } else {
            // Centres a lineWidth segment on the tab: a tab at mLeft 100 with width 80 and
            // lineWidth 22 gives left 100 + 58/2 = 129 and right 100 + 102/2 = 151.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // With linear interpolators and offset 0.5, each edge lands halfway between its value on
        // the current tab and its value on the next.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The line sits flush with the view's bottom edge and is lineHeight tall.
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void setMode(int mode) {
        if (mode == MODE_PRESERVE || mode == MODE_COVER || mode == MODE_LINEARMENT) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

}
