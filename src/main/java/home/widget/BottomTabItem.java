/*
 * Bottom bar tab cell that inflates its layout into itself as a vertical, horizontally centred
 * LinearLayout. The constructor finds the icon and title views and binds a GameTimeAnimator to the
 * icon. onFinishInflate applies the title and the text size and installs a click listener. Outside
 * code sets and reads the public fields.
 */
package home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.sd.modules.home.R;

import app.common.util.GameTimeAnimator;

/**
 * 底部栏Item单元
 */
public class BottomTabItem extends LinearLayout {

    public static final int defaultIndex = 0;
    /**
     * 标题
     */
    public String title;
    /**
     * 字体大小
     */
    public float textSize;
    /**
     * 是否为选择状态
     */
    public boolean selected;

    public int position;
    /**
     * 是否播放选中动画
     */
    public boolean hasAnimation = false;
    public int index;
    public SVGAImageView icon;
    public SVGAImageView selectedIcon;
    public View badgeView;
    public TextView titleView;

    public GameTimeAnimator animator;

    public BottomTabItem(Context context) {
        super(context, null, 0);
        //获取布局资源文件
        LayoutInflater.from(context).inflate(R.layout.home_inflate_bottom_item, this, true);
        this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                11,
                getResources().getDisplayMetrics()
        );
        this.selected = false;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        icon = findViewById(R.id.vIvImg);
        titleView = findViewById(R.id.vTvText);

        animator = new GameTimeAnimator(context, icon);
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // A null or empty title keeps the text defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        final boolean oldSelected = this.selected;
        if (oldSelected != selected) {
            this.selected = oldSelected;
            if (this.selected) {
                animator.show();
            } else {
                animator.stopAnimation();
            }
        }
        // Setting any click listener makes the view clickable, so this tab takes taps itself,
        // though the handler does nothing.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击无操作
            }
        });
    }
}
