/*
 * Three-tab header for the home screen that swaps tab icons and indicator lines to match the
 * selected tab and the opacity of the header background. currentIndex (0, 1 or 2) and
 * headBgOpacity feed three resource pickers, and refreshIcons applies what they pick. Tab clicks
 * change currentIndex and notify OnTabSelectListener but redraw nothing; setCurrentIndex and
 * setHeadBgOpacity are the calls that update the lines and icons. The third tab's visibility is
 * set once, at construction, from the app's hide settings.
 */
package com.sd.modules.home.widget;

import app.service.ServiceLocator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sd.modules.home.R;

import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.service.impl.app.AppBasicMgr;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ViewHideSettings;

public final class HomeFirstTabBar extends ConstraintLayout {
    /**
     * May be null, in which case tab clicks only change internal state.
     */
    public OnTabSelectListener tabSelectListener;
    public int currentIndex;
    /**
     * The threshold is 0.4: at or below it, tab 0 shows its white icon set, and above it shows
     * black and gray icons.
     */
    public float headBgOpacity;
    /**
     * Resource id last applied to each icon; these start at 0, and Android resource ids are
     * nonzero, so the first refreshIcons sets all three icons.
     */
    public int firstIconRes;
    public int secondIconRes;
    public int thirdIconRes;
    /**
     * While true, refreshIcons drives the first tab line's selected state from the opacity.
     */
    public boolean firstTabActive;

    public HashMap cachedViews;

    public HomeFirstTabBar(Context context, AttributeSet set) {
        super(context, set, 0);
        LayoutInflater.from(context).inflate(R.layout.home_custom_first_tab, this, true);
        Object appService = ServiceLocator.getService(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
        IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
        ViewHideSettings settings;
        boolean isEnableGameModule;
        // The game module counts as enabled when the app service has no basic manager or that
        // manager has no hide info.
        if (appBasicMgr != null && (settings = ((AppBasicMgr) appBasicMgr).getHideInfo()) != null) {
            isEnableGameModule = settings.isEnableGameModule;
        } else {
            isEnableGameModule = true;
        }
        // The third tab and its indicator depend on the game module flag
        FrameLayout tabThree = (FrameLayout) _$_findCachedViewById(R.id.vTabThree);
        Intrinsics.checkExpressionValueIsNotNull(tabThree, "vTabThree");
        // 8 is GONE and 0 is VISIBLE, so the third tab and its line leave the layout when
        // isEnableGameModule is true and show otherwise.
        tabThree.setVisibility(isEnableGameModule ? 8 : 0);
        View tabThreeLine = _$_findCachedViewById(R.id.vTabThreeLine);
        Intrinsics.checkExpressionValueIsNotNull(tabThreeLine, "vTabThreeLine");
        tabThreeLine.setVisibility(isEnableGameModule ? 8 : 0);
        firstTabActive = true;
    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }

    /**
     * On tab 0 the icon depends on opacity (0.3 gives white, 0.5 gives black); on any other tab it
     * is gray.
     */
    private final int getTjRes() {
        if (currentIndex != 0) {
            return R.drawable.home_first_tj_gray;
        } else {
            return headBgOpacity <= 0.4F ? R.drawable.home_first_tj_white : R.drawable.home_first_tj_black;
        }
    }

    /**
     * The icon is black when tab 1 is current and gray for other non-zero tabs; on tab 0 it is
     * white at opacity up to 0.4 and gray above.
     */
    private final int getFlRes() {
        if (currentIndex != 0) {
            if (currentIndex != 1) {
                return R.drawable.home_first_fl_gray;
            } else {
                return R.drawable.home_first_fl_black;
            }
        } else {
            return headBgOpacity <= 0.4F ? R.drawable.home_first_fl_white : R.drawable.home_first_fl_gray;
        }
    }

    /**
     * The icon is black when tab 2 is current and gray for other non-zero tabs; on tab 0 it is
     * white at opacity up to 0.4 and gray above.
     */
    private final int getCpGameRes() {
        if (currentIndex != 0) {
            if (currentIndex != 2) {
                return R.drawable.home_first_wy_gray;
            } else {
                return R.drawable.home_first_wy_black;
            }
        } else {
            return headBgOpacity <= 0.4F ? R.drawable.home_first_wy_white : R.drawable.home_first_wy_gray;
        }
    }

    // Updates tab icons only when their resource actually changes
    public final void refreshIcons() {
        int tjRes = getTjRes();
        int flRes = getFlRes();
        int cpGameRes = getCpGameRes();
        if (firstIconRes != tjRes) {
            ImageView icon = (ImageView) _$_findCachedViewById(R.id.vTabFirstIcon);
            icon.setImageResource(tjRes);
            firstIconRes = tjRes;
        }

        if (secondIconRes != flRes) {
            ImageView icon = (ImageView) _$_findCachedViewById(R.id.vTabSecondIcon);
            icon.setImageResource(flRes);
            secondIconRes = flRes;
        }

        if (thirdIconRes != cpGameRes) {
            ImageView icon = (ImageView) _$_findCachedViewById(R.id.vTabThreeIcon);
            icon.setImageResource(cpGameRes);
            thirdIconRes = cpGameRes;
        }

        // The first line is selected at opacity up to 0.4 and deselected above that; on other tabs
        // its selected state is left untouched.
        if (firstTabActive) {
            View line = _$_findCachedViewById(R.id.vTabFirstLine);
            Intrinsics.checkExpressionValueIsNotNull((Object)
                    line, "vTabFirstLine");
            line.setSelected(headBgOpacity <= 0.4F);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((FrameLayout) _$_findCachedViewById(R.id.vTabFirst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View viw) {
                // Tapping the current tab again does nothing; the handlers never call refreshIcons
                // or change line visibility.
                if (currentIndex != 0) {
                    currentIndex = 0;
                    firstTabActive = true;
                    OnTabSelectListener selectListener = tabSelectListener;
                    if (selectListener != null) {
                        selectListener.onTabSelected(0);
                    }
                }

            }
        });

        ((FrameLayout) _$_findCachedViewById(R.id.vTabSecond)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View viw) {
                if (currentIndex != 1) {
                    currentIndex = 1;
                    firstTabActive = false;
                    OnTabSelectListener selectListener = tabSelectListener;
                    if (selectListener != null) {
                        selectListener.onTabSelected(1);
                    }
                }

            }
        });

        ((FrameLayout) _$_findCachedViewById(R.id.vTabThree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View viw) {
                if (currentIndex != 2) {
                    currentIndex = 2;
                    firstTabActive = false;
                    OnTabSelectListener selectListener = tabSelectListener;
                    if (selectListener != null) {
                        selectListener.onTabSelected(2);
                    }
                }

            }
        });
    }

    public final void setCurrentIndex(int index) {
        View line;
        currentIndex = index;
        // Only the current tab's line stays visible, and the others become INVISIBLE so the row
        // keeps its spacing. This overrides the GONE given to the third line in the constructor.
        // An index outside 0 to 2 hides all three lines and gives gray icons on every tab.
        firstTabActive = index == 0;
        line = (View) _$_findCachedViewById(R.id.vTabFirstLine);
        Intrinsics.checkExpressionValueIsNotNull(line,
                "vTabFirstLine");
        line.setVisibility(toVisibility(currentIndex == 0));
        line = (View) _$_findCachedViewById(R.id.vTabSecondLine);
        Intrinsics.checkExpressionValueIsNotNull(line,
                "vTabSecondLine");
        line.setVisibility(toVisibility(currentIndex == 1));
        line = (View) _$_findCachedViewById(R.id.vTabThreeLine);
        Intrinsics.checkExpressionValueIsNotNull(line,
                "vTabThreeLine");
        line.setVisibility(toVisibility(currentIndex == 2));
        refreshIcons();
    }

    // Visible when true, invisible (keeping layout space) otherwise
    public final int toVisibility(boolean visible) {
        return visible ? 0 : 4;
    }

    public final void setHeadBgOpacity(float opacity) {
        // As an example, moving from 0.3 to 0.5 on tab 0 turns the first icon from white to black
        // and the other two from white to gray.
        headBgOpacity = opacity;
        refreshIcons();
    }

    public final void setOnTabSelectChangeListener(OnTabSelectListener listener) {
        tabSelectListener =
                listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }
}
