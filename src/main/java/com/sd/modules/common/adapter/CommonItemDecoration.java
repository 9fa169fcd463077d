/*
 * Computes the space around each RecyclerView item so that outer edges get the padding values and
 * gaps between items get the spacing values. getItemOffsets picks a path by layout manager and
 * orientation: single-span grids and linear lists go to applyVerticalOffsets or
 * applyHorizontalOffsets, and multi-span grids are handled inline by row and column position.
 * Horizontal gaps are split between the two neighbours, so each side gets spacingHorizontal / 2.
 * The optional listener can rewrite the result, but only on the vertical path.
 */
package com.sd.modules.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 适用于 RecyclerView 的 ItemDecoration
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between neighbouring items across a row; each side takes half with integer division, so
     * 5 gives 2 per side and a total gap of 4.
     */
    public int spacingHorizontal;
    /**
     * Gap placed above items that are not at the top edge.
     */
    public int spacingTop;
    /**
     * The four paddings are used only at the outer edges of the list, never between two items.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Receives the rect already filled with default offsets and may change it in place;
     * applyVerticalOffsets ignores the returned value.
     */
    public interface ItemOffsetListener {
        /**
         * return  outRect 直接将修改后的值传递进去。
         */
        Rect adjustOffsets(int itemInex, int itemCount, Rect outRect);
    }

    public ItemOffsetListener listener;

    /**
     * @param spacingHorizontal xml设计的水平间距
     * @param spacingTop        上下间距
     */
    public CommonItemDecoration(int spacingHorizontal, int spacingTop) {
        this(spacingHorizontal, spacingTop, 0, 0, 0, 0);
    }

    public CommonItemDecoration(int spacingHorizontal, int spacingTop, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingTop = spacingTop;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;

    }

    /**
     * 获取每个Item的四周偏移
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so a missing adapter, a staggered grid or an unknown
        // layout manager leaves the item with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        int itemIndex = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() == null)
            return;
        int itemCount = parent.getAdapter().getItemCount();

        if (parent.getLayoutManager() instanceof GridLayoutManager) {//网格
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            int orientation = gridLayoutManager.getOrientation();
            //布局方向是否为纵向
            if (GridLayoutManager.VERTICAL == orientation) {//纵向滑～～～～～～～～
                //纵向滑动的逻辑
                if (spanCount == 1) {
                    // With one span, (itemIndex + 1) % 1 is always 0, so every cell would count as
                    // a last column; a single-span grid is therefore laid out like a plain
                    // vertical list.
                    applyVerticalOffsets(outRect, itemIndex, itemCount);
                } else {
                    // rowCount rounds up, and columnCount holds the row of this item; for example
                    // 7 items in 3 spans give rowCount 3, and item 4 sits in row 1, with (4 + 1) %
                    // 3 = 2 marking it as a middle column.
                    int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);//总共多少行
                    int columnCount = itemIndex / spanCount;//当前为第几行
                    boolean isFirstColumn = (itemIndex + 1) % spanCount == 1;
                    boolean isLastColumn = (itemIndex + 1) % spanCount == 0;
                    if (isFirstColumn) {
                        // Row 0 gets paddingTop and later rows get spacingTop; only the last row
                        // gets paddingBottom, so item 6 of 7 in 3 spans is in row 2 and also a
                        // first column.
                        outRect.set(paddingLeft,
                                (columnCount == 0 ? paddingTop : spacingTop),
                                spacingHorizontal / 2,
                                columnCount == (rowCount - 1) ? paddingBottom : 0);
                    } else if (isLastColumn) { //每排最后一列
                        outRect.set(spacingHorizontal / 2,
                                (columnCount == 0 ? paddingTop : spacingTop),
                                paddingRight,
                                columnCount == (rowCount - 1) ? paddingBottom : 0);
                    } else { //除了第一列和最后一列，其他居中
                        outRect.set(
                                spacingHorizontal / 2,
                                (columnCount == 0 ? paddingTop : spacingTop),
                                spacingHorizontal / 2,
                                columnCount == (rowCount - 1) ? paddingBottom : 0);
                    }
                }
            } else if (gridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                //水平滑动的逻辑
                if (spanCount == 1) {
                    applyHorizontalOffsets(outRect, itemIndex, itemCount);
                } else {
                    // Here columnCount is the column along the scroll direction and the position
                    // within the span picks top, middle or bottom; the first column gets
                    // paddingLeft, the last gets paddingRight, and inner columns get half gaps on
                    // both sides.
                    int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);//总共多少行
                    int columnCount = itemIndex / spanCount;//当前为第几行
                    boolean isFirstColumn = (itemIndex + 1) % spanCount == 1;
                    boolean isLastColumn = (itemIndex + 1) % spanCount == 0;
                    if (isFirstColumn) {//第一列
                        outRect.set(
                                (columnCount == 0 ? paddingLeft : spacingHorizontal / 2),
                                paddingTop,
                                columnCount == (rowCount - 1) ? paddingRight : spacingHorizontal / 2,
                                0);
                    } else if (isLastColumn) { //每排最后一列
                        outRect.set(
                                (columnCount == 0 ? paddingLeft : spacingHorizontal / 2),
                                spacingTop,
                                columnCount == (rowCount - 1) ? paddingRight : spacingHorizontal / 2,
                                paddingBottom);
                    } else { //除了第一列和最后一列，其他居中
                        outRect.set(
                                (columnCount == 0 ? paddingLeft : spacingHorizontal / 2),
                                spacingTop,
                                columnCount == (rowCount - 1) ? paddingRight : spacingHorizontal / 2,
                                0);
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {//线性
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (LinearLayoutManager.VERTICAL == linearLayoutManager.getOrientation()) {
                applyVerticalOffsets(outRect, itemIndex, itemCount);
            } else if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                applyHorizontalOffsets(outRect, itemIndex, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {//瀑布流


        }
    }

    /**
     * 纵向状态下的偏移计算
     *
     * @param outRect   收到itemoffset
     * @param itemIndex item 所在的位置,从0 开始计
     * @param itemCount item 的总量
     */
    public final void applyVerticalOffsets(Rect outRect, int itemIndex, int itemCount) {
        // In a vertical list of 3 items, item 0 gets paddingTop, item 1 gets spacingTop, and item
        // 2 gets spacingTop plus paddingBottom. A single item matches only the first branch, so it
        // gets no paddingBottom.
        if (itemIndex == 0) {
            outRect.set(paddingLeft, paddingTop, paddingRight, 0);
        } else if (itemIndex == itemCount - 1) {//最后一个
            outRect.set(paddingLeft, spacingTop, paddingRight, paddingBottom);
        } else {
            outRect.set(paddingLeft, spacingTop, paddingRight, 0);
        }

        // The listener is consulted only here, after the defaults are set, so it sees the final
        // rect and may adjust it.
        if (listener != null) {
            listener.adjustOffsets(itemIndex, itemCount, outRect);
        }

    }

    /**
     * In a horizontal list the first item gets paddingLeft and half a gap on its right, the last
     * gets half a gap and paddingRight, and the rest get half gaps on both sides; top and bottom
     * padding apply to every item.
     */
    public final void applyHorizontalOffsets(Rect outRect, int itemIndex, int itemCount) {
        if (itemIndex == 0) {
            outRect.set(paddingLeft, paddingTop, spacingHorizontal / 2, paddingBottom);
        } else if (itemIndex == (itemCount - 1)) {
            outRect.set(spacingHorizontal / 2, paddingTop, paddingRight, paddingBottom);
        } else {
            outRect.set(spacingHorizontal / 2, paddingTop, spacingHorizontal / 2, paddingBottom);
        }

    }
}
