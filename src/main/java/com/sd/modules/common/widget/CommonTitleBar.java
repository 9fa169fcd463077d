/*
 * Builds a title bar from styled attributes. The constructor reads the title text, size and colour
 * plus a type for each side. setupViews then inflates view_title_bar, converts the icon padding to
 * pixels and adds a text view or a square icon view on each side using parent constraints. A side
 * typed -1 gets no view, 0 gets a text view and 1 gets an icon; the left icon finishes the hosting
 * activity when tapped. setRightTvString and setRightIv create the right view on their first call
 * and update it afterwards, and the getters return the created views, which may be null.
 */
package com.sd.modules.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.sd.modules.common.R;

/**
 * A common title bar widget.
 */
public class CommonTitleBar extends ConstraintLayout {

    /**
     * Assigned only when attributes are given; setupViews uses getContext() instead.
     */
    public Context context;
    public String titleText;
    /**
     * Title size in pixels, since getDimension and spToPx both yield pixels and setupViews applies
     * it with COMPLEX_UNIT_PX.
     */
    public float titleTextSize;
    public int titleTextColor;
    public int leftImageRes;
    public String leftText;
    public int rightImageRes;
    public float leftTextSize;
    public int leftTextColor;
    public String rightText;
    public float rightTextSize;
    public int rightTextColor;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public TextView rightTextView;
    public TextView titleView;
    /**
     * Side types hold -1 (no view), 0 (text) or 1 (icon); with no attributes, the left side is an
     * icon and the right side is absent.
     */
    public int rightType = TYPE_INVISIBILITY;
    public int leftType = TYPE_IMAGE;
    /**
     * Holds dp until setupViews converts it to pixels in place; at density 3 it becomes 36.
     */
    public int iconPadding = 12;

    private static final int TYPE_INVISIBILITY = -1;
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Without attributes every field keeps its default, so the left icon resource is 0 and the
        // title text is null.
        if (attrs == null) {
            setupViews();
        } else {
            this.context = context;

            // Styled attributes
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            titleText = ta.getString(R.styleable.CommonTitleBar_ctbTitleText);
            titleTextSize = ta.getDimension(R.styleable.CommonTitleBar_ctbTitleTextSize, spToPx(context, 18));
            titleTextColor = ta.getColor(R.styleable.CommonTitleBar_ctbTitleTextColor, 0xFF222222);

            // Left view
            leftType = ta.getInt(R.styleable.CommonTitleBar_ctbLeftType, leftType);
            if (leftType == TYPE_TEXT) {
                leftText = ta.getString(R.styleable.CommonTitleBar_ctbLeftText);
                leftTextSize = ta.getDimension(R.styleable.CommonTitleBar_ctbLeftTextSize, spToPx(context, 15));
                leftTextColor = ta.getColor(R.styleable.CommonTitleBar_ctbLeftTextColor, getColorCompat(R.color.important_title_color));
            } else if (leftType == TYPE_IMAGE) {
                // The left icon falls back to ic_back_black, while the right icon falls back to 0,
                // meaning no image.
                leftImageRes = ta.getResourceId(R.styleable.CommonTitleBar_ctbLeftImageRes, R.mipmap.ic_back_black);
            }

            // Right view
            rightType = ta.getInt(R.styleable.CommonTitleBar_ctbRightType, rightType);
            if (rightType == TYPE_TEXT) {
                rightText = ta.getString(R.styleable.CommonTitleBar_ctbRightText);
                rightTextSize = ta.getDimension(R.styleable.CommonTitleBar_ctbRightTextSize, spToPx(context, 15));
                rightTextColor = ta.getColor(R.styleable.CommonTitleBar_ctbRightTextColor, getColorCompat(R.color.important_title_color));
            } else if (rightType == TYPE_IMAGE) {
                rightImageRes = ta.getResourceId(R.styleable.CommonTitleBar_ctbRightImageRes, 0);
            }

            // Recycling is done only after every needed value has been copied into fields.
            ta.recycle();
            setupViews();
        }
    }

    public static int spToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 sp at scaledDensity 2.5
        // gives 37.5, then 38.0, stored as 38.
        return (int) (value * scale + 0.5f);
    }

    // side: 0 = start, otherwise end
    public final ImageView addIconView(int side, int imageRes) {
        ImageView iconView = new ImageView(getContext());
        // Width 0 with a 1:1 dimension ratio makes the icon as wide as its full height, giving a
        // square.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        if (side == 0) {
            lp.startToStart = ConstraintSet.PARENT_ID;
        } else {
            lp.endToEnd = ConstraintSet.PARENT_ID;
        }
        lp.dimensionRatio = "1:1";

        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconView.setImageResource(imageRes);
        addView(iconView, lp);
        return iconView;
    }

    // side: 0 = start, otherwise end
    public final TextView addTextView(int side, String text, int textColor, float textSize) {
        TextView textView = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (side == 0) {
            lp.startToStart = ConstraintSet.PARENT_ID;
        } else {
            lp.endToEnd = ConstraintSet.PARENT_ID;
        }
        // Top and bottom parent constraints keep the text view full height, and Gravity.CENTER
        // centres the text inside it.
        lp.topToTop = ConstraintSet.PARENT_ID;
        lp.bottomToBottom = ConstraintSet.PARENT_ID;

        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setPadding(iconPadding, 0, iconPadding, 0);
        // textSize is taken in pixels, which matches the values from getDimension and spToPx.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        addView(textView, lp);
        return textView;
    }

    public final int getColorCompat(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public final void setupViews() {
        // 添加 title bar layout
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this, true);
        // This must run before the add calls below, which read iconPadding as pixels.
        iconPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconPadding, getResources().getDisplayMetrics());

        if (leftType == TYPE_TEXT) {
            addTextView(0, leftText, leftTextColor, leftTextSize);
        } else if (leftType == TYPE_IMAGE) {
            leftImageView = addIconView(0, leftImageRes);
            leftImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the host activity; getActivityFromContext throws when the view's
                    // context does not resolve to one.
                    getActivityFromContext(v.getContext()).finish();
                }
            });
        }

        if (rightType == TYPE_TEXT) {
            rightTextView = addTextView(1, rightText, rightTextColor, rightTextSize);
        } else if (rightType == TYPE_IMAGE) {
            rightImageView = addIconView(1, rightImageRes);
        }

        // R.id.title comes from the inflated view_title_bar layout, so the inflate above has to
        // come first.
        titleView = findViewById(R.id.title);
        titleView.setText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setTextColor(titleTextColor);
    }

    /**
     * Unwraps one level: it accepts an Activity, or a ContextThemeWrapper or TintContextWrapper
     * whose base context is cast to Activity, and otherwise throws IllegalStateException.
     */
    private static Activity getActivityFromContext(Context context) {
        Activity activity;
        if (context instanceof Activity
                || context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
            activity = context instanceof Activity ? (Activity) context :
                    (Activity) ((ContextWrapper) context).getBaseContext();
        } else if (context instanceof TintContextWrapper) {
            activity = (Activity) ((ContextWrapper) context).getBaseContext();
        } else {
            throw new IllegalStateException("context is not an activity!");
        }
        return activity;
    }

    public void setRightTvString(String text) {
        if (rightTextView == null) {
            // The attributes gave no right text, so its colour and size are the attributes' defaults.
            rightTextView = addTextView(1, text, getColorCompat(R.color.important_title_color), spToPx(getContext(), 15));
        } else {
            rightTextView.setText(text);
        }
    }

    public void setRightIv(int imageRes) {
        // Created on the first call and placed at the end; later calls only swap the image.
        if (rightImageView == null) {
            rightImageView = addIconView(1, imageRes);
        } else {
            rightImageView.setImageResource(imageRes);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * These getters return null for any side view that the chosen types did not create.
     */
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
