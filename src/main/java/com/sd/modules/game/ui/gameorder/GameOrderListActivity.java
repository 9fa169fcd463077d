/*
 * Shows two swipeable tabs of game orders for the signed-in user: index 0 is a
 * FollowGameOrderFragment and index 1 is a GameOrderFragment in create mode. setView resolves the
 * user id, makes the title bar's right text open GameOrderHandleDialog, and builds the fragments
 * list in the same order as tabTitles. It then attaches a MagicIndicator navigator and a ViewPager
 * backed by GameOrderListAdapter and binds the two. The created tab is kept in createdFragment so
 * a successful create in the dialog can refresh it. navigateMain from the presenter simply
 * finishes the activity.
 */
package com.sd.modules.game.ui.gameorder;

import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.gameorder.dialog.GameOrderHandleDialog;

import app.game.order.GoToMainPresenter;
import app.game.order.MainNavigator;
import app.tabs.LineIndicatorView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.user.UserService;
import app.user.session.UserSession;
import app.report2.ReportService2;
import app.proto.CollectionInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@Route(path = "/game/gameorder/list")
public final class GameOrderListActivity extends BaseMvpActivity implements MainNavigator {

    public long userId;
    /**
     * Tab labels for the followed and created lists; index i here must describe fragments.get(i),
     * since the indicator counts these while the pager counts fragments.
     */
    public ArrayList<String> tabTitles = CollectionsKt.arrayListOf("我关注的", "我创建的");
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public GameOrderListAdapter pagerAdapter;
    /**
     * Held separately from the fragments list so the dialog callback can call refresh on exactly
     * this tab.
     */
    public GameOrderFragment createdFragment;

    @Override
    public void navigateMain() {
        finish();
    }

    public HashMap viewCache;

    @Override
    public BasePresenter createPresenter() {
        return new GoToMainPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_activity_game_order_list;
    }

    @Override
    public void setView() {
        UserService userService = (UserService) ServiceLocator.getService(UserService.class);
        UserSession userSession = userService.getUserSession();
        // With no session the id is 0, and that 0 is passed to the created-orders fragment.
        this.userId = userSession != null ? userSession.getUid() : 0L;

        CommonTitleBar titleGameOrder = (CommonTitleBar) _$_findCachedViewById(R.id.titleGameOrder);
        titleGameOrder.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new GameOrderHandleDialog(new GameOrderHandleDialog.GameOrderHandleListener() {
                    @Override
                    public void onCreated(View view, CollectionInfo collectionInfo) {
                        if (createdFragment != null) {
                            createdFragment.refresh();
                        }
                    }

                    @Override
                    public void onEdited(View view) {

                    }
                }, "", 0L).show(getSupportFragmentManager(), "");
            }
        });

        // The third argument is the empty-state prompt, telling the user to create one with the
        // top-right new button.
        createdFragment = GameOrderFragment.Companion.newInstance(true, userId, "点击右上角“+新建”按钮创建一个吧");
        // Added first so it sits at index 0, matching the first tab title.
        fragments.add(new FollowGameOrderFragment());
        // If newInstance returned null, only one page would exist while tabTitles still has two
        // labels.
        if (createdFragment != null) {
            fragments.add(createdFragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from tabTitles, not fragments; both are 2 only while setView
                // adds both fragments.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LineIndicatorView lineIndicatorView = new LineIndicatorView(context);
                lineIndicatorView.setMode(2);
                return lineIndicatorView;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleContainer = new CommonPagerTitleView(context);
                pagerTitleContainer.setContentView(R.layout.game_activity_game_order_title);
                TextView tvTitle = (TextView) pagerTitleContainer.findViewById(R.id.tvTitle);
                tvTitle.setText(tabTitles.get(index));
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewPager vpgameOrder = (ViewPager) _$_findCachedViewById(R.id.vpgameOrder);
                        // Tapping a title switches the page and reports a click event chosen by
                        // index; pages reached by swiping report nothing.
                        vpgameOrder.setCurrentItem(index);
                        switch (index) {
                            case 0:
                                ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v060_Mine_MyGameList_MaybeInterested_click");
                                break;
                            case 1:
                                ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v060_Mine_MyGameList_MyGameList_StartGame_click");
                                break;
                        }
                    }
                });
                return pagerTitleContainer;
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Pages come from the activity's own fragment manager, and the state adapter may destroy
        // and restore off-screen pages.
        pagerAdapter = new GameOrderListAdapter(supportFragmentManager);
        ViewPager vpgameOrder = (ViewPager) _$_findCachedViewById(R.id.vpgameOrder);
        vpgameOrder.setAdapter(pagerAdapter);
        MagicIndicator gameOrderIndicator = (MagicIndicator) _$_findCachedViewById(R.id.gameOrderIndicator);
        gameOrderIndicator.setNavigator(commonNavigator);
        // Binding relays pager scroll and selection to the indicator, so swiping moves the tab
        // highlight too.
        ViewPagerHelper.bind((MagicIndicator) _$_findCachedViewById(R.id.gameOrderIndicator), (ViewPager) _$_findCachedViewById(R.id.vpgameOrder));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            // Nulls are stored too, but the null check makes a missed id be searched again on each
            // call.
            viewCache.put(i, view);
        }
        return view;
    }

    public final class GameOrderListAdapter extends FragmentStatePagerAdapter {
        public GameOrderListAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built instance at that index rather than creating one, so the pager
            // shows the same objects setView placed in fragments.
            Object obj = fragments.get(i);
            return (Fragment) obj;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return tabTitles.get(i);
        }
    }

}
