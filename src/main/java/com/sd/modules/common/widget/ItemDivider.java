/*
 * Draws a solid colored line between RecyclerView items. getItemOffsets reserves size pixels after
 * every item except the adapter's last, and onDrawOver paints a rectangle of that thickness after
 * each attached child, drawn on top of the children. Orientation 0 puts vertical lines to the
 * right of items, and any other value puts horizontal lines below them. size and startOffset are
 * converted from dp to whole pixels by the constructor and setStartOffset, using the context's
 * density.
 */
package com.sd.modules.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDivider extends RecyclerView.ItemDecoration {

    public int color = Color.BLUE;
    public float size = 0.5f;

    public int orientation;
    public int startOffset = 0;

    public Context context;


    /**
     * @param orientation 0 横向，1 竖向
     * @param sizeDP 分割线宽度（dp）
     */
    public ItemDivider(Context context, int color, int orientation, float sizeDP) {
        this.context = context;
        // Rounds to the nearest pixel: 0.5 dp at density 3 gives (int)(1.5 + 0.5) = 2 px, stored
        // back in a float.
        this.size = (int) (sizeDP * context.getResources().getDisplayMetrics().density + 0.5f);
        this.color = color;
        this.orientation = orientation;
    }


    public void setStartOffset(int px){
        // The argument is scaled by density and rounded like sizeDP, so 16 at density 2 gives 32.
        // Only onDrawOver's horizontal-line branch reads it.
        this.startOffset = (int) (px * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 为每个条目预留空间，最后一个条目除外
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Index of the last adapter item. An empty adapter gives -1, and getAdapter() must not be
        // null here.
        int childCount = parent.getAdapter().getItemCount() - 1;
        int childPosition = parent.getChildAdapterPosition(view);
        // The last item gets no gap, so nothing is reserved after the list's end.
        if(childPosition == childCount){
            outRect.set(0, 0, 0, 0);
        }
        else{
            if(orientation == 0){
                //横向
                outRect.set(0, 0, (int)size, 0);
            }
            else{
                outRect.set(0, 0, 0, (int)size);
            }

        }
    }

    /**
     * 绘制分割线
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        Paint paint = new Paint();
        paint.setColor(color);
        if (orientation == 0) {
            //在条目右侧绘制竖线
            float mTop = parent.getPaddingTop();
            float mBottom = parent.getBottom() - parent.getPaddingBottom();
            // Every attached child gets a line, the last one included, even though getItemOffsets
            // reserved no gap for it.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childAt = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                float mLeft = childAt.getRight() + params.rightMargin;
                float mRight = mLeft + this.size;
                canvas.drawRect(new RectF(mLeft, mTop, mRight, mBottom), paint);
            }

        } else {
            //在条目下方绘制横线
            float mLeft = parent.getPaddingLeft();
            // A non-zero startOffset replaces the left padding as the line's starting x.
            if(startOffset != 0){
                mLeft = startOffset;
            }
            float mRight = parent.getRight() - parent.getPaddingRight() - 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childAt = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // The line begins below the child's bottom margin and is size pixels tall, which
                // fills the gap reserved by getItemOffsets.
                float mTop = childAt.getBottom() + params.bottomMargin;
                float mBottom = mTop + this.size;
                canvas.drawRect(new RectF(mLeft, mTop, mRight, mBottom), paint);
            }
        }
    }




}
