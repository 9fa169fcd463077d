/*
 * Category card that inflates its own layout, shows a category name and background image, and
 * expands or collapses a list area beneath its title. setType picks which header accessory is
 * shown, and setData stores the CategoryInfo that later clicks report. setExpandEnable toggles the
 * list area together with the arrow, cover and foreground images. Game entries are wired with
 * ItemClickListener, which forwards the tapped game plus the current category to the shared
 * Listener. Child views used after inflation are looked up once and kept in viewCache.
 */
package com.sd.modules.game.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.sd.modules.game.R;

import app.image.ImageLoaderApi;
import app.image.ImageOptions;
import app.image.ProxyImageLoader;
import app.image.ScaleType;

import app.proto.CategoryInfo;
import app.proto.GameBrief;

import game.widget.GameTypeClickListener;

import java.util.HashMap;

public final class GameTypeItem extends LinearLayout {
    public final float itemWidth = 106f;
    public final float itemSpacing = 3f;
    /**
     * Holds the styleable userType attribute, or -1 when it is absent; setType overwrites it.
     */
    public int userType = -1;

    public LinearLayout rootView;
    public ImageView backgroundView;
    public ImageView arrowView;
    public TextView titleView;
    public TextView changeView;
    public Listener listener;
    public CategoryInfo item;

    public boolean selected;
    public boolean expandEnabled;

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the Listener, exactly like setListener. It overloads rather than overrides
     * setOnClickListener, so no View click handler is registered.
     */
    public final void setOnClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 0 shows the change label and hides the arrow, 1 shows the arrow and hides the label, and -1
     * hides both. Any other value is stored but leaves both visibilities as they were.
     */
    public final void setType(int type) {
        userType = type;
        switch (userType) {
            case 0: {
                if (arrowView != null) {
                    arrowView.setVisibility(GONE);
                }
                if (changeView != null) {
                    this.changeView.setVisibility(VISIBLE);
                }
            }
            break;
            case 1: {
                if (arrowView != null) {
                    arrowView.setVisibility(VISIBLE);
                }
                if (changeView != null) {
                    this.changeView.setVisibility(GONE);
                }
            }
            break;
            case -1: {
                if (arrowView != null) {
                    arrowView.setVisibility(GONE);
                }
                if (changeView != null) {
                    this.changeView.setVisibility(GONE);
                }
            }
            break;
        }
    }

    /**
     * Loads through the ProxyImageLoader delegate with FIT_CENTER scaling; if no delegate is
     * installed or backgroundView is missing, nothing is loaded.
     */
    public final void setBackGround(String url) {
        if (backgroundView != null) {
            ProxyImageLoader loader = ProxyImageLoader.INSTANCE;
            ImageOptions options = new ImageOptions();
            options.scaleType = ScaleType.FIT_CENTER;
            ImageLoaderApi delegate = loader.delegate;
            if (delegate != null) {
                delegate.loadWithOptions(backgroundView, url, options);
            }
        }
    }

    /**
     * The flag is stored even when rootView is missing, in which case no view changes.
     */
    public final void setExpandEnable(boolean value) {
        expandEnabled = value;

        LinearLayout rootView = this.rootView;
        if (rootView != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat((ConstraintLayout) findCachedViewById(R.id.clTitle), "translationY", 0f, 0f);
            animator.setDuration(100L);
            animator.setAutoCancel(true);
            animator.start();
            // Expanded shows the list area, the up arrow and the cover and hides the foreground;
            // collapsed reverses all four.
            if (value) {
                rootView.setVisibility(VISIBLE);
                if (arrowView != null) {
                    arrowView.setImageResource(R.drawable.game_ic_arrow_up);
                }
                ImageView ivCover = (ImageView) this.findCachedViewById(R.id.ivCover);
                ivCover.setVisibility(VISIBLE);
                ImageView ivForeground = (ImageView) this.findCachedViewById(R.id.ivForeground);
                ivForeground.setVisibility(GONE);
            } else {
                rootView.setVisibility(GONE);
                if (arrowView != null) {
                    arrowView.setImageResource(R.drawable.game_ic_arrow_down);
                }
                ImageView ivCover = (ImageView) this.findCachedViewById(R.id.ivCover);
                ivCover.setVisibility(GONE);
                ImageView ivForeground = (ImageView) this.findCachedViewById(R.id.ivForeground);
                ivForeground.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * item must be non-null because its name is read directly; the stored item is what
     * ItemClickListener reports on a later tap.
     */
    public final void setData(CategoryInfo item) {
        if (titleView != null) {
            titleView.setText(item.name);
        }

        this.item = item;
    }

    /**
     * Bound to one game; the category is read from the enclosing item at click time, so a later
     * setData changes what is reported.
     */
    public final class ItemClickListener implements OnClickListener {
        public GameBrief data;

        public ItemClickListener(GameBrief data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            CategoryInfo info;
            // Taps are dropped when the view is null, no category has been set yet, or no listener
            // is attached.
            if (v != null
                    && (info = GameTypeItem.this.item) != null) {
                Listener listener = GameTypeItem.this.getListener();
                if (listener != null) {
                    listener.onItemSelected(info, data);
                }
            }
        }

    }

    public GameTypeItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // The view must be hosted by a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) context;
        userType = context.obtainStyledAttributes(attributeSet, R.styleable.GameTypeItem).getInt(R.styleable.GameTypeItem_userType, -1);
        View view = LayoutInflater.from(context).inflate(R.layout.game_view_type, this);
        backgroundView = view.findViewById(R.id.ivBackGround);
        titleView = view.findViewById(R.id.tvTitle);
        changeView = view.findViewById(R.id.tvChange);
        arrowView = view.findViewById(R.id.ivArrow);
        rootView = view.findViewById(R.id.llRootView);

        setType(userType);
        ConstraintLayout clItem = (ConstraintLayout) findCachedViewById(R.id.clItem);
        if (clItem != null) {
            clItem.setOnClickListener(new GameTypeClickListener(this));
        }
    }

    /**
     * Raw map from boxed view id to view. A null lookup result is stored too, but because get then
     * returns null, the next call runs findViewById again.
     */
    public HashMap viewCache;

    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Within this class only onItemSelected is invoked, from ItemClickListener.
     */
    public interface Listener {
        void onItemSelected(CategoryInfo categoryInfo, GameBrief gameBrief);

        void onExpandChanged(boolean expandEnabled);

        void onItemBound(CategoryInfo data, GameTypeItem gameTypeItem);

        void onItemAttached(GameTypeItem gameTypeItem);
    }
}
