/*
 * Builds an icon-plus-title view from XML attributes read once in init. The icon goes before or
 * after the title with a set size and gap, and the root is placed at one of three gravities.
 * onMeasure lets ConstraintLayout measure the children first. measureSize then uses the exact spec
 * size, or else the inner root's measured size plus its padding.
 */
package com.sd.modules.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.sd.modules.common.R

import kotlinx.android.synthetic.main.utils_view_image_text.view.*

class ImageTextView(mContext: Context, attrs: AttributeSet?) : ConstraintLayout(mContext, attrs, 0) {

    // Neither mode value is read in the shown code.
    private val modeOne = 1
    private val modeTwo = 2

    //布局位置
    private var layoutPosition = 0

    //标题
    private var title = ""
    //图片位置，0：开始；1：结尾；
    private var imagePosition = 0

    //图片资源
    private var imageRes = 0

    //图片尺寸(单位已转换，px)
    private var imageWidth = 0f
    private var imageHeight = 0f

    //图片和文字之间的间距
    private var imagePadding = 0f

    //标题大小和颜色
    private var titleSize = 0f
    private var titleColor = 0

    //根据属性设置宽高  这里不处理layout_gravity布局位置,因为使用方法不同
    fun measureSize(size: Int, isWidth: Boolean): Int {
        val sizeMode = MeasureSpec.getMode(size)
        return if (sizeMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(size)
        } else {
            val contentWidth = if (isWidth) {
                // This needs clRoot already measured, which is why onMeasure calls super first.
                clRoot.paddingStart + clRoot.paddingEnd + clRoot.measuredWidth
                } else {
                clRoot.paddingTop + clRoot.paddingBottom + clRoot.measuredHeight }
            contentWidth
        }
    }

    fun setText(text: String) {
        tvTitle.text = text
        // Only redraws; it does not request a new layout.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //设置自定义控件宽高
        setMeasuredDimension(measureSize(widthMeasureSpec, true), measureSize(heightMeasureSpec, false))
    }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.utils_view_image_text, this)

        //自定义属性
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        imageRes = typedArray.getResourceId(R.styleable.ImageTextView_imageRes, 0)
        layoutPosition = typedArray.getInt(R.styleable.ImageTextView_layoutPos, 0)
        imagePosition = typedArray.getInt(R.styleable.ImageTextView_imagePos, 0)
        imageWidth = typedArray.getDimension(R.styleable.ImageTextView_imageWidth, 0f)
        imageHeight = typedArray.getDimension(R.styleable.ImageTextView_imageHeight, 0f)
        imagePadding = typedArray.getDimension(R.styleable.ImageTextView_imagePadding, 0f)
        title = typedArray.getString(R.styleable.ImageTextView_title) ?: ""
        titleSize = typedArray.getDimension(R.styleable.ImageTextView_titleSize, 0f)
        // A missing title size stays 0 px, and a missing colour falls back to black.
        titleColor = typedArray.getColor(R.styleable.ImageTextView_titleColor, Color.BLACK)

        //设置文本显示
        tvTitle.text = title
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle.setTextColor(titleColor)
        val constraintSet = ConstraintSet()
        // The clone copies clRoot's current constraints, so the edits below change only the margin
        // and icon size.
        constraintSet.clone(clRoot)
        // The padding is already in px and is only rounded. For example, 16px gives
        // 16 + 0.5 = 16.5, which becomes 16.
        constraintSet.setMargin(tvTitle.id, 6, (imagePadding + 0.5f).toInt())

        //当imagePosition=0时，设置图片在左侧，否则在右边
        if (imagePosition == 0) {
            ivStart.visibility = View.VISIBLE
            ivEnd.visibility = View.GONE
            // An absent size attribute gives 0, which ConstraintSet treats as match-constraint
            // rather than zero pixels.
            constraintSet.constrainHeight(ivStart.id, imageHeight.toInt())
            constraintSet.constrainWidth(ivStart.id, imageWidth.toInt())
            constraintSet.applyTo(clRoot)
            ivStart.setImageResource(imageRes)
        } else {
            ivStart.visibility = View.GONE
            ivEnd.visibility = View.VISIBLE
            constraintSet.constrainHeight(ivEnd.id, imageHeight.toInt())
            constraintSet.constrainWidth(ivEnd.id, imageWidth.toInt())
            constraintSet.applyTo(clRoot)
            ivEnd.setImageResource(imageRes)
        }

        //重设布局位置(居左、居中、居右)
        val layoutParams = clRoot.layoutParams as FrameLayout.LayoutParams
        if (layoutPosition == 0) {
            layoutParams.gravity = Gravity.CENTER_VERTICAL
        } else if (layoutPosition == 1) {
            layoutParams.gravity = Gravity.CENTER
        } else if (layoutPosition == 2) {
            layoutParams.gravity = Gravity.END or Gravity.CENTER
        }
        clRoot.layoutParams = layoutParams

    }
}
