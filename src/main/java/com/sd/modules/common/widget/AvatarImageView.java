/*
 * Stacks a rounded avatar image under a full-size badge image inside a frame, with both centred.
 * The badge is chosen from a user's membership expiry times. bindUser turns UserInfo's svip and
 * vip fields into flags by comparing them with the current time in seconds. showAvatar then sets
 * the badge drawable and loads the avatar URL through ProxyImageLoader. setImageResource instead
 * shows a local drawable and clears the badge.
 */
package com.sd.modules.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sd.modules.common.R;

import app.image.ProxyImageLoader;

import app.proto.UserInfo;

public final class AvatarImageView extends FrameLayout {
    public final ImageView badgeView;
    public final RoundedImageView avatarView;
    /**
     * Avatar width and height in pixels, from the aiv_child_size attribute; it stays 0 when no
     * attributes are given.
     */
    public int childSize;

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView);
            this.childSize = array.getDimensionPixelSize(R.styleable.AvatarImageView_aiv_child_size, 0);
            array.recycle();
        }

        this.avatarView = new RoundedImageView(context, (AttributeSet) null);
        // The radius is half the child size, so 48 px gives 24.
        this.avatarView.setRadius(this.childSize >> 1);
        LayoutParams params = this.generateDefaultLayoutParams();
        params.width = params.height = this.childSize;
        params.gravity = 17;
        super.addView(this.avatarView, params);
        this.badgeView = new ImageView(context);
        params = this.generateDefaultLayoutParams();
        // -1 is MATCH_PARENT, so the badge fills the frame, and because it is added second it
        // draws over the avatar; 17 is Gravity.CENTER.
        params.height = -1;
        params.width = -1;
        params.gravity = 17;
        super.addView(this.badgeView, params);
    }

    public final boolean bindUser(UserInfo user) {
        if (user != null) {
            // svip and vip are treated as expiry times in epoch seconds. With now at 1000, svip
            // 1500 counts as active, but svip 1000 does not, because the test is strictly greater.
            long now = System.currentTimeMillis() / 1000L;
            long svip = user.svip;
            boolean isSvip;
            if (svip > now) {
                isSvip = true;
            } else {
                isSvip = false;
            }

            boolean isVip;
            if (user.vip > now) {
                isVip = true;
            } else {
                isVip = false;
            }

            return showAvatar(isSvip, isVip, user.avatar);
        } else {
            return false;
        }
    }

    public final boolean showAvatar(boolean isSvip, boolean isVip, String avatarUrl) {
        ImageView badge = this.badgeView;
        if (badge != null) {
            // Super-VIP wins over VIP, and resource 0 clears the badge.
            if (isSvip) {
                badge.setImageResource(R.drawable.mars_ic_svip);
            } else if (isVip) {
                badge.setImageResource(R.drawable.mars_ic_vip);
            } else {
                badge.setImageResource(0);
            }
        }

        RoundedImageView avatar = this.avatarView;
        if (avatar != null) {
            ProxyImageLoader.INSTANCE.loadImage(avatar, avatarUrl);
        }

        // Returns whether any badge was shown.
        return isSvip || isVip;
    }

    public final void setImageResource(int resId) {
        if (this.avatarView != null) {
            ImageView badge = this.badgeView;
            badge.setImageResource(0);
            this.avatarView.setImageResource(resId);
        }
    }
}
