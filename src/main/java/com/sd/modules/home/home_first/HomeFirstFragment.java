/*
 * Hosts the first home tab: a ViewPager holding a recommend page, a classify page and, when the
 * hide settings turn the game module off, a third game page, kept in step with a custom tab bar
 * above it. The header background drawable, the status bar style and the search box's selected
 * state change together. A scroll listener fades them in on page 0. Selecting page 1 or 2 forces a
 * filled header and stores the page-0 state in fields and alphaByPage, to be restored on the way
 * back. EventBus subscribers, registered in setView and unregistered in onDestroy, switch pages on
 * keyword, catalog, game and feed-tile events. All view lookups go through a per-view cache that
 * onDestroyView clears.
 */
package com.sd.modules.home.home_first;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sd.modules.common.adapter.BaseFragmentAdapter;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.common.base.bean.HotTabsEvent;
import com.sd.modules.home.R;
import com.sd.modules.home.widget.ActivityFloatView;
import com.sd.modules.home.widget.HomeFirstTabBar;
import com.sd.service.api.web.GameBean;
import com.dalvenix.core.app.BaseApp;

import app.common.util.StatusBarUtil;
import app.refresh.header.SpinnerMovingListener;
import app.shared.common.event.catalog.SwitchCatalogTagEvent;
import home.data.HomeItemClickEvent;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.message.MessageFragmentNames;
import app.service.impl.app.AppBasicMgr;
import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import app.proto.ViewHideSettings;

import org.greenrobot.eventbus.Subscribe;

public final class HomeFirstFragment extends BaseMvpFragment implements SpinnerMovingListener {
    /**
     * Lazily created map from view id to the view found, filled by _$_findCachedViewById. It may
     * hold null for ids absent from the layout. It is cleared in onDestroyView so no view from a
     * destroyed hierarchy is handed out.
     */
    public HashMap _$_findViewCache;
    /**
     * Header background loaded in setView. Alpha is always set on its mutate() result, so the
     * change does not reach other users of the same drawable resource.
     */
    public Drawable headBgDrawable;
    /**
     * Last alpha written to the header background, from 0 to 255. It starts at 0, so the header is
     * transparent until scrolled.
     */
    public int headBgAlpha;
    /**
     * Pixel distance over which the header fades in, set from 130dp in setView. While it is 0 the
     * scroll listener returns early, which also keeps it from dividing by zero.
     */
    public int headScrollRange;
    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list is back at its top.
     */
    public int scrollOffset;
    public HomeClassifyFragment homeFirstClassifyFragment;
    /**
     * Page whose header alpha is stored in alphaByPage when the pager leaves it: 0 for the first
     * page, otherwise whichever of pages 1 or 2 was last selected.
     */
    public int currentPageIndex;
    /**
     * Status bar and search box states captured on moving to page 1 or 2 and put back on returning
     * to page 0.
     */
    public boolean savedStatusBarLight;
    public boolean savedSearchSelected;
    /**
     * Status bar style last applied, so applyStatusBarLight can skip repeats unless forced.
     */
    public boolean statusBarLight;
    public boolean hideNotifyCenter;
    /**
     * Read from the hide settings in setView; the third page is added only when this is false.
     */
    public boolean gameModuleEnabled = true;
    public int defaultCount = 99;
    /**
     * Header alpha per page index, written when page 1 or 2 is selected. Page 0 must have an entry
     * before the page listener's else branch reads it.
     */
    public ConcurrentHashMap<Integer, Integer> alphaByPage = new ConcurrentHashMap<Integer, Integer>();
    /**
     * Fades the header background in as the list scrolls down, and flips the status bar and search
     * box style once the fade passes a threshold.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (HomeFirstFragment.this.headScrollRange <= 0) {
                return;
            }
            HomeFirstFragment.this.scrollOffset += dy;
            // canScrollVertically(-1) returns false only at the top of the list. Resetting here
            // discards drift in the summed deltas, so the header is fully transparent at the top.
            if (!recyclerView.canScrollVertically(-1)) {
                HomeFirstFragment.this.scrollOffset = 0;
            }
            // Fade the header background in over the scroll range
            int alpha = HomeFirstFragment.this.scrollOffset * 255 / HomeFirstFragment.this.headScrollRange;
            // The integer math truncates. For example, with a 390px range an offset of 195 gives
            // 195*255/390 = 127. Offsets past the range, or negative ones, are clamped into 0..255
            // here.
            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }
            ((HomeFirstTabBar) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstTab)).setHeadBgOpacity((alpha * 1.0f) / 255);
            // The tab bar opacity is updated on every scroll event. The drawable, status bar and
            // search box change only when the integer alpha changes, so tiny scrolls cause no
            // extra work.
            if (HomeFirstFragment.this.headBgAlpha != alpha) {
                HomeFirstFragment.this.headBgAlpha = alpha;
                if (HomeFirstFragment.this.headBgDrawable != null) {
                    Drawable mutate = HomeFirstFragment.this.headBgDrawable.mutate();
                    if (mutate != null) {
                        mutate.setAlpha(HomeFirstFragment.this.headBgAlpha);
                    }
                }
                // Past 40% opacity the header counts as filled
                if (alpha > 102) {
                    // For example, alpha 127 exceeds 102, so the status bar switches to light=true
                    // and the search box is drawn selected; alpha 100 reverts both.
                    HomeFirstFragment.applyStatusBarStyle(HomeFirstFragment.this, true, false, 2);
                    TextView textView = (TextView) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstHeadSearch);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "vHomeFirstHeadSearch");
                    textView.setSelected(true);
                } else {
                    HomeFirstFragment.applyStatusBarStyle(HomeFirstFragment.this, false, false, 2);
                    TextView textView = (TextView) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstHeadSearch);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "vHomeFirstHeadSearch");
                    textView.setSelected(false);
                }
            }
        }
    };

    /**
     * Bit 2 of mask drops force, leaving only the change-only path of applyStatusBarLight. The
     * calls in this class all pass 2, so force is false for each of them.
     */
    public static void applyStatusBarStyle(HomeFirstFragment homeFirstFragment, boolean light, boolean force, int mask) {
        if ((mask & 2) != 0) {
            force = false;
        }
        homeFirstFragment.applyStatusBarLight(light, force);
    }

    /**
     * Records the style and passes it, with the activity's window, to StatusBarUtil. An unforced
     * call does nothing when the style is unchanged; a forced call reapplies it regardless.
     */
    public final void applyStatusBarLight(boolean light, boolean force) {
        if (force) {
            this.statusBarLight = light;
            Activity activity = getActivity();
            StatusBarUtil.setTranslucentStatus(activity != null ? activity.getWindow() : null, this.statusBarLight);
            return;
        }
        if (this.statusBarLight != light) {
            this.statusBarLight = light;
            Activity activity = getActivity();
            StatusBarUtil.setTranslucentStatus(activity != null ? activity.getWindow() : null, this.statusBarLight);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter logic is needed, so an EmptyPresenter fills the MVP slot.
        return new EmptyPresenter();
    }

    @Override // app.refresh.header.SpinnerMovingListener
    public void onSrfMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        // Shifts the header down by the pull-to-refresh offset so it moves with the refresh
        // spinner. The lookup is null when the view does not exist, and the move is then skipped.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vHomeFirstHead);
        if (constraintLayout != null) {
            constraintLayout.setTranslationY((float) offset);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_fragment_first;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getKeyWork(HotTabsEvent hotTabsEvent) {
        if (hotTabsEvent == null) {
            Intrinsics.checkNotNullParameter(hotTabsEvent, "event");
            throw null;
        }
        // Only the presence of a keyword matters here: it moves both the tab bar and the pager to
        // page 1 and does not pass the keyword on.
        if (hotTabsEvent.getKeyWord() != null) {
            ((HomeFirstTabBar) _$_findCachedViewById(R.id.vHomeFirstTab)).setCurrentIndex(1);
            ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vHomeFirstVp");
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with CoreUtils.register in setView, so the subscribers stop receiving events once
        // the fragment is destroyed.
        CoreUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        // Clearing the cache, rather than setting it to null, lets a recreated view fill it again
        // with fresh lookups.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies with force when the fragment is shown again, because statusBarLight itself is
        // unchanged and an unforced call would skip the window update.
        if (!hidden) {
            applyStatusBarLight(this.statusBarLight, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityFloatView activityFloatView = (ActivityFloatView) _$_findCachedViewById(R.id.vActivityFloatView);
        if (activityFloatView != null) {
            // Reloads the floating activity view's data on every resume, if the view exists.
            activityFloatView.loadData();
        }
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.vHomeHallTopMsg)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Routes to the shared list page with a title, right-hand text and the
                // notice-center fragment name as extras. LoginNavigationCallbackImpl is built with
                // the host activity and receives the navigation result.
                Postcard postcard = ARouter.getInstance().build("/common/base/list");
                postcard.getExtras().putString("TITLE", "消息中心");
                postcard.getExtras().putString("RIGHT_TEXT", "全部已读");
                String noticesCenterName = ((MessageFragmentNames) ServiceLocator.get(MessageFragmentNames.class)).getNoticesCenterName();
                postcard.getExtras().putString("FRAGMENT_NAME", noticesCenterName);
                postcard.navigation(HomeFirstFragment.this.getContext(), new LoginNavigationCallbackImpl(HomeFirstFragment.this.getActivity()));
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vHomeFirstHeadSearch)).setOnClickListener(SearchClickListener.INSTANCE);
        ((HomeFirstTabBar) _$_findCachedViewById(R.id.vHomeFirstTab)).setOnTabSelectChangeListener(new HomeFirstTabBar.OnTabSelectListener() {
            @Override // com.sd.modules.home.widget.HomeFirstTabBar.OnTabSelectListener
            public void onTabSelected(int index) {
                // A tab tap drives the pager. The pager's page listener in setView then sets the
                // tab bar index, which keeps both in step.
                ViewPager viewPager = (ViewPager) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstVp);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "vHomeFirstVp");
                viewPager.setCurrentItem(index);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setTab(GameBean gameBean) {
        if (gameBean == null) {
            Intrinsics.checkNotNullParameter(gameBean, "event");
            throw null;
        }
        // typeId is used directly as a page index, so a value of 1 opens the classify page. A null
        // typeId leaves the page as it is.
        Number typeId = gameBean.getTypeId();
        if (typeId != null) {
            int intValue = typeId.intValue();
            ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vHomeFirstVp");
            viewPager.setCurrentItem(intValue);
        }
    }

    @Override
    public void setView() {
        // Registers this fragment's @Subscribe methods; onDestroy undoes this.
        CoreUtils.register(this);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HomeFirstRecommendFragment());
        // Kept in a field so homeItemClickEvent can select an emulator type on it.
        this.homeFirstClassifyFragment = new HomeClassifyFragment();
        HomeClassifyFragment homeClassifyFragment = this.homeFirstClassifyFragment;
        if (homeClassifyFragment != null) {
            arrayList.add(homeClassifyFragment);
            IAppService appService = (IAppService) ServiceLocator.get(IAppService.class);
            Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
            IdentityConfigMarker appBasicMgr = appService.getAppBasicMgr();
            // A null manager or null hide info leaves gameModuleEnabled at its default of true,
            // which means no third page.
            if (appBasicMgr != null) {
                ViewHideSettings hideInfo = ((AppBasicMgr) appBasicMgr).getHideInfo();
                if (hideInfo != null) {
                    this.gameModuleEnabled = hideInfo.isEnableGameModule;
                }
            }
            if (!this.gameModuleEnabled) {
                arrayList.add(new HomeCpGameFragment());
            }
            ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vHomeFirstVp");
            // A limit of 3 is at least the page count of 2 or 3, so no page is destroyed while
            // swiping between them.
            viewPager.setOffscreenPageLimit(3);
            ViewPager adapterPager = (ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp);
            Intrinsics.checkExpressionValueIsNotNull(adapterPager, "vHomeFirstVp");
            adapterPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), arrayList));
            // Loaded from the application context and set as the header background. It is then
            // given the current alpha, initially 0, so the header starts transparent.
            this.headBgDrawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.home_first_head_bg);
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vHomeFirstHead);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "vHomeFirstHead");
            constraintLayout.setBackground(this.headBgDrawable);
            if (this.headBgDrawable != null) {
                Drawable mutate = this.headBgDrawable.mutate();
                if (mutate != null) {
                    mutate.setAlpha(this.headBgAlpha);
                }
            }
            ((ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
                public void onPageSelected(int position) {
                    // The floating activity view is hidden (8 is View.GONE) on the classify page
                    // and shown (0 is View.VISIBLE) on every other page.
                    if (position == 1) {
                        ActivityFloatView activityFloatView = (ActivityFloatView) HomeFirstFragment.this._$_findCachedViewById(R.id.vActivityFloatView);
                        if (activityFloatView != null) {
                            activityFloatView.setVisibility(8);
                        }
                    } else {
                        ActivityFloatView activityFloatView = (ActivityFloatView) HomeFirstFragment.this._$_findCachedViewById(R.id.vActivityFloatView);
                        if (activityFloatView != null) {
                            activityFloatView.setVisibility(0);
                        }
                    }
                    if (position == 1 || position == 2) {
                        // Remember the header state of the page being left, then show a filled header
                        HomeFirstFragment homeFirstFragment = HomeFirstFragment.this;
                        homeFirstFragment.savedStatusBarLight = homeFirstFragment.statusBarLight;
                        TextView textView = (TextView) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstHeadSearch);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "vHomeFirstHeadSearch");
                        homeFirstFragment.savedSearchSelected = textView.isSelected();
                        HomeFirstFragment.applyStatusBarStyle(HomeFirstFragment.this, true, false, 2);
                        if (HomeFirstFragment.this.headBgDrawable != null) {
                            Drawable mutate = HomeFirstFragment.this.headBgDrawable.mutate();
                            if (mutate != null) {
                                // The current drawable alpha is stored under the page being left.
                                // Going from page 0 stores the scroll-driven value under key 0;
                                // going from 1 to 2 stores 255 under key 1.
                                HomeFirstFragment.this.headBgAlpha = mutate.getAlpha();
                                HomeFirstFragment.this.alphaByPage.put(Integer.valueOf(HomeFirstFragment.this.currentPageIndex), Integer.valueOf(HomeFirstFragment.this.headBgAlpha));
                                mutate.setAlpha(255);
                            }
                        }
                        // Updated after the save, so the next save is keyed on the page now shown.
                        HomeFirstFragment.this.currentPageIndex = position;
                        TextView selectedView = (TextView) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstHeadSearch);
                        Intrinsics.checkExpressionValueIsNotNull(selectedView, "vHomeFirstHeadSearch");
                        selectedView.setSelected(true);
                    } else {
                        // Restore the header alpha saved for the first page
                        HomeFirstFragment homeFirstFragment = HomeFirstFragment.this;
                        Map alphaMap = homeFirstFragment.alphaByPage;
                        Integer firstPage = 0;
                        if (alphaMap == null) {
                            Intrinsics.checkNotNullParameter(alphaMap, "$this$getValue");
                            throw null;
                        }
                        // MapsKt.getValue throws NoSuchElementException when the key is absent.
                        // Key 0 exists here because currentPageIndex starts at 0, so the first
                        // visit to page 1 or 2 stores it.
                        Object savedAlpha = MapsKt.getValue(alphaMap, firstPage);
                        homeFirstFragment.headBgAlpha = ((Number) savedAlpha).intValue();
                        HomeFirstFragment.this.currentPageIndex = 0;
                        // Forced, so the window gets the saved style even when it matches the
                        // current flag.
                        HomeFirstFragment.this.applyStatusBarLight(HomeFirstFragment.this.savedStatusBarLight, true);
                        if (HomeFirstFragment.this.headBgDrawable != null) {
                            Drawable mutate = HomeFirstFragment.this.headBgDrawable.mutate();
                            if (mutate != null) {
                                mutate.setAlpha(HomeFirstFragment.this.headBgAlpha);
                            }
                        }
                        TextView textView = (TextView) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstHeadSearch);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "vHomeFirstHeadSearch");
                        textView.setSelected(HomeFirstFragment.this.savedSearchSelected);
                    }
                    ((HomeFirstTabBar) HomeFirstFragment.this._$_findCachedViewById(R.id.vHomeFirstTab)).setCurrentIndex(position);
                }
            });
            TextView textView = (TextView) _$_findCachedViewById(R.id.vHomeFirstHeadSearch);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vHomeFirstHeadSearch");
            textView.setText("拳皇97");
            ((HomeFirstTabBar) _$_findCachedViewById(R.id.vHomeFirstTab)).setCurrentIndex(0);
            // 130dp converted to pixels for the current screen, for example 390px at density 3.
            // This arms the scroll fade.
            this.headScrollRange = AppUtils.dp2px(getContext(), 130.0f);
            IAppService service = (IAppService) ServiceLocator.get(IAppService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
            IdentityConfigMarker basicMgr = service.getAppBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(basicMgr, "SC.get(IAppService::class.java).appBasicMgr");
            ViewHideSettings hideSettings = ((AppBasicMgr) basicMgr).getHideInfo();
            boolean isHideNotifyCenter;
            // The hide settings decide the message icon: it is hidden when isHideNotifyCenter is
            // set and shown otherwise, including when no settings exist.
            if (hideSettings != null) {
                isHideNotifyCenter = hideSettings.isHideNotifyCenter;
            } else {
                isHideNotifyCenter = false;
            }
            this.hideNotifyCenter = isHideNotifyCenter;
            if (this.hideNotifyCenter) {
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.vHomeHallTopMsg);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "vHomeHallTopMsg");
                imageView.setVisibility(8);
                return;
            }
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.vHomeHallTopMsg);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "vHomeHallTopMsg");
            imageView.setVisibility(0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeFirstClassifyFragment");
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void switchCatalogTagEvent(SwitchCatalogTagEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        ((HomeFirstTabBar) _$_findCachedViewById(R.id.vHomeFirstTab)).setCurrentIndex(1);
        // The event's content is ignored; any catalog switch lands on page 1.
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vHomeFirstVp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vHomeFirstVp");
        viewPager.setCurrentItem(1);
    }

    /** A feed tile's emulator: the classify page with that emulator chosen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void homeItemClickEvent(HomeItemClickEvent event) {
        // Delegates the page switch to switchCatalogTagEvent with a fresh event, then hands
        // event.type to the classify fragment created in setView.
        switchCatalogTagEvent(new SwitchCatalogTagEvent());
        this.homeFirstClassifyFragment.selectEmulatorType(event.type);
    }

    /**
     * Checks the cache first and falls back to findViewById on the root view, storing the result.
     * Returns null when the fragment has no view yet or no longer has one.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null also lands here, so an id missing from the layout is looked up again on
        // each call.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
