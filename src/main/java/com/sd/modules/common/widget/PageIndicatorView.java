/*
 * Draws a row of filled dots, circleNumber of them. The dot at the one-based selectedIndex is
 * drawn in selectColor and the others in unselectColor. The constructor reads the count, sizes,
 * selection and colors from the PageIndicatorView styleable attributes. onMeasure fits the view to
 * the row when wrapping, and onDraw places each circle using the same geometry. setIndex clamps
 * the index and redraws, while the count and color setters only store their values.
 */
package com.sd.modules.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.sd.modules.common.R;

public class PageIndicatorView extends View {


    // 分页小圆点数
    public int circleNumber;

    // 选中的颜色
    public int selectColor;

    // 非选中的颜色
    public int unselectColor;

    // 小圆点之间的间距
    public int circleInterval;

    // 小圆点半径
    public int circleSize;

    // 选中的位置
    public int selectedIndex = 1;

    // 画小圆点的画笔
    public Paint paint;










    /**
     * The loop visits only attributes present in the XML, so an absent one keeps its field
     * default, for example circleNumber 0 and circleSize 0, and the getters' fallback values are
     * not reached.
     */
    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);


        // onDraw sets the color again for every circle, and FILL draws the circles filled, without
        // an outline.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStrokeWidth(20.0F);
        this.paint.setStyle(Paint.Style.FILL);

        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int heightPx = context.getResources().getDisplayMetrics().heightPixels;


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++){

            int index = ta.getIndex(i);

            if(index == R.styleable.PageIndicatorView_circleInterval){
                this.circleInterval = ta.getDimensionPixelSize(index,
                        (int)(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                12,
                                context.getResources().getDisplayMetrics()
                        ))
                );
            }
            else if(index == R.styleable.PageIndicatorView_circleNumber){
                this.circleNumber = ta.getInt(index, 4);
            }
            else if(index == R.styleable.PageIndicatorView_circleSizi){
                // circleSize is used as the radius, so each dot is 2 * circleSize wide.
                this.circleSize = ta.getDimensionPixelOffset(index,
                        (int)TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12,
                            context.getResources().getDisplayMetrics()));
            }
            else if(index == R.styleable.PageIndicatorView_selectIndex){
                this.selectedIndex = ta.getInt(index, 1);
            }
            else if(index == R.styleable.PageIndicatorView_circleSelectColor){
                this.selectColor = ta.getColor(index, Color.WHITE);
            }
            else if(index == R.styleable.PageIndicatorView_circleUnSelectColor){
                this.unselectColor = ta.getColor(index, Color.BLACK);
            }
        }
        ta.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are numbered from 1. The center x of dot i is i-1 gaps plus i-1 diameters plus one
        // radius: with radius 10 and gap 12 the centers are 10, 42 and 74. Center y equals the
        // radius, and padding is not added to either coordinate.
        for(int i = 1; i<=this.circleNumber; i++){
            // An index of 0 or below colors no dot as selected.
            if(this.selectedIndex == i){
                this.paint
                        .setColor(this.selectColor);
                canvas.drawCircle(
                    this.circleInterval * (i - 1) + this.circleSize * (i * 2 - 1),
                        this.circleSize,
                        this.circleSize,
                        this.paint);
            }
            else{
                this.paint
                        .setColor(this.unselectColor);
                canvas.drawCircle(
                        this.circleInterval * (i - 1) + this.circleSize * (i * 2 - 1),
                        this.circleSize,
                        this.circleSize,
                        this.paint);
            }
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        // For both AT_MOST and UNSPECIFIED, height is one diameter plus top and bottom padding.
        // resolveSize below then fits each value to its spec.
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = (this.circleInterval * (this.circleNumber - 1)) + getPaddingLeft() + getPaddingRight();
            // AT_MOST width adds all diameters to the gaps and padding: 4 dots of radius 10 with
            // gap 12 give 36 + 80 = 116 plus padding.
            width += this.circleNumber * 2 * this.circleSize;
        } else {
            //Be whatever you want
            width = widthSize;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = (getPaddingBottom() + getPaddingTop()) + this.circleSize * 2;
        } else {
            //Be whatever you want
            height = (getPaddingBottom() + getPaddingTop()) + this.circleSize * 2;
        }

        //MUST CALL THIS
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Only stores the count. It neither remeasures nor redraws, and it does not clamp
     * selectedIndex again.
     */
    public void setMCircleNumber(int circleNumber){
        this.circleNumber = circleNumber;
    }

    public void setIndex(int index){
        // Values above circleNumber clamp to the last dot, and values below 1 are stored as they
        // are. postInvalidate lets callers off the UI thread use this.
        if(index > this.circleNumber){
            this.selectedIndex = this.circleNumber;
        }
        else{
            selectedIndex = index;
        }
        postInvalidate();


    }

    public void setMUnSelectColor(int color){
        this.unselectColor = color;

    }
    public void setMSelectColor(int color){
        this.selectColor = color;

    }
}
