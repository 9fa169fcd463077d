/*
 * Arranges child views into left-to-right rows that wrap when the next child would not fit the
 * width left inside the padding. onMeasure measures every child, then groups the children into
 * Line objects held in the shared lines list. It sums the row heights for its own height. onLayout
 * then walks the same lines list in order, so it relies on a measure pass having filled that list.
 * Rows are separated horizontally by widthSpace and vertically by heightSpace.
 */
package com.sd.modules.search.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FlowLayout extends ViewGroup {
    /**
     * Rebuilt from scratch on every onMeasure and only read by onLayout and the getters, so its
     * contents reflect the most recent measure pass.
     */
    public final List<Line> lines = new ArrayList<>();
    /**
     * Despite its name, this holds whether the last child checked fitted on the current row (true
     * means it stayed on that row).
     */
    public boolean mIsNeedChangeLine = false;
    public final float widthSpace;
    public final float heightSpace;

    public FlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // A null context is rejected with an exception before any attribute is read.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // getDimension returns pixels already converted from the XML unit. When the attribute is
        // absent the gap is 10 pixels, for both gaps.
        this.widthSpace = array.getDimension(R.styleable.FlowLayout_width_space, 10f);
        this.heightSpace = array.getDimension(R.styleable.FlowLayout_height_space, 10f);
        array.recycle();
    }

    public final List<Line> getLine() {
        return this.lines;
    }

    public final int getLineSize() {
        return this.lines.size();
    }

    public final boolean getMIsNeedChangeLine() {
        return this.mIsNeedChangeLine;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int size = this.lines.size();

        // Rows start at the top padding. Each row is placed below the previous row's lineHeight,
        // plus heightSpace only between rows, never after the last one.
        for (int i = 0; i < size; ++i) {
            Line line = lines.get(i);
            if (line != null) {
                Iterator iterator = line.views.iterator();
                int x = left;

                while (iterator.hasNext()) {
                    final View element = (View) iterator.next();
                    final int childWidth = element.getMeasuredWidth();
                    final int childHeight = element.getMeasuredHeight();
                    // Each child is measured again, exactly at the size it already has. A child
                    // wider than the row keeps its own width here, even though the row counts it
                    // as maxWidth.
                    element.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                    final int measuredWidth = element.getMeasuredWidth();

                    element.layout(x, top, measuredWidth + x, childHeight + top);
                    // Children advance by their own width plus the row spacing, for example widths
                    // 40 and 60 with spacing 10 put the second child at x = left + 50.
                    x += measuredWidth + (int) line.spacing;
                }

                top += line.lineHeight;
            }

            if (i != this.lines.size() - 1) {
                top += (int) this.heightSpace;
            }
        }

    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clearing first keeps repeated measure passes from stacking duplicate rows.
        this.lines.clear();
        Line line = null;
        final int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int width = totalWidth - getPaddingLeft() - getPaddingRight();

        int i;
        int index;
        for (i = 0; i < getChildCount(); i = i + 1) {
            index = i;
            final View childView = this.getChildAt(index);
            // measureChild applies the parent specs minus this view's padding, and it does so
            // before the fit test reads getMeasuredWidth.
            this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            if (line == null) {
                line = new Line(width, widthSpace);
                Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
                line.addView(childView);
                this.lines.add(line);
            } else {
                boolean needAdd = true;
                Intrinsics.checkExpressionValueIsNotNull(childView, "childView");
                if (!line.views.isEmpty()) {
                    // A child fits when its width is at most maxWidth − lineWidth − spacing. With
                    // width 300, a row already 200 wide and spacing 10, a child up to 90 wide
                    // joins the row and one of 91 starts a new row.
                    needAdd =
                            childView.getMeasuredWidth() <= line.maxWidth - line.lineWidth - line.spacing;
                    this.mIsNeedChangeLine = needAdd;
                    needAdd = this.getMIsNeedChangeLine();
                }

                if (needAdd) {
                    line.addView(childView);
                } else {
                    line = new Line(width, widthSpace);
                    line.addView(childView);
                    this.lines.add(line);
                }
            }
        }

        i = 0;
        // The height starts from the vertical padding and adds each row's tallest child.
        i += getPaddingTop() + getPaddingBottom();

        int size = this.lines.size();
        for (index = 0; index < size; ++index) {
            Object element = this.lines.get(index);
            if (element == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Line row = (Line) element;
            i += row.lineHeight;
        }

        // Width is taken straight from the incoming spec size whatever its mode. The gaps add
        // (rows − 1) × heightSpace, for example 3 rows of 40 with a gap of 10 and no padding give
        // 140.
        this.setMeasuredDimension(totalWidth,
                i + (this.lines.size() - 1) * (int) this.heightSpace);
    }

    public final void setMIsNeedChangeLine(boolean changeLine) {
        this.mIsNeedChangeLine = changeLine;
    }

    /**
     * One row: its children in order, their summed width with gaps, and the height of its tallest
     * child.
     */
    public final class Line {
        public int lineWidth;
        public int lineHeight;
        public final List<View> views;
        public final float spacing;
        public final int maxWidth;

        public Line(int maxWidth, float spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
            this.views = new ArrayList<>();
        }

        public final void addView(View view) {
            final int newViewWidth = view.getMeasuredWidth();
            final int newViewHeight = view.getMeasuredHeight();
            if (this.views.isEmpty()) {
                // A first child wider than the row is counted as exactly maxWidth. With positive
                // spacing, no later child can then fit, so the next child opens a new row.
                if (newViewWidth > this.maxWidth) {
                    this.lineWidth = this.maxWidth;
                    this.lineHeight = newViewHeight;
                } else {
                    this.lineWidth = newViewWidth;
                    this.lineHeight = newViewHeight;
                }
            } else {
                // Later children add the spacing and their width, and the row height becomes the
                // larger of the old height and the new child's height.
                this.lineWidth += (int) this.spacing + newViewWidth;
                this.lineHeight = newViewHeight > this.lineHeight ? newViewHeight : this.lineHeight;
            }

            this.views.add(view);
        }
    }
}
