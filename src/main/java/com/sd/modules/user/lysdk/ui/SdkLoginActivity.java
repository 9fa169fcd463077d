/*
 * Login screen for a calling app, with two swipeable tabs: a LoginQuickFragment and a
 * LoginCodeFragment marked from phoneLogin. findView must fill the indicator and pager fields
 * before setView wires a CommonNavigator tab strip to the ViewPager. Presenter callbacks end the
 * flow: a login success or a back press answers the caller through finishWithLogin. onPhoneBound
 * instead swaps the tabs for a bind-phone layout that hosts another code fragment.
 */
package com.sd.modules.user.lysdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sd.modules.user.R;
import com.sd.modules.user.lysdk.BaseThreeAppActivity;
import com.sd.modules.user.lysdk.ui.code.LoginCodeFragment;
import com.sd.modules.user.lysdk.ui.quick.LoginQuickFragment;

import app.setting.account.AccountPresenter;
import app.setting.account.AccountView;
import app.setting.account.ColorTransitionTitle;
import app.setting.account.LinePagerIndicator;
import app.setting.account.TabPagerAdapter;
import com.dalvenix.core.ui.mvp.BasePresenter;


import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SdkLoginActivity extends BaseThreeAppActivity implements AccountView {
    public View bindPhoneLayout;
    public View contentLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    /**
     * titles and fragments are parallel lists: index i both names and supplies the same page. They
     * stay aligned only because setView appends to both in the same order.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_sdk_activity_login;
    }

    @Override
    public void setView() {
        // The quick tab is page 0 and the code tab is page 1, matching the order in which the
        // fragments are added below.
        this.titles.add(getString(R.string.user_sdk_login_quick));
        this.titles.add(getString(R.string.user_sdk_login_code));
        this.fragments.add(new LoginQuickFragment());
        LoginCodeFragment loginCodeFragment = new LoginCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "phoneLogin");
        loginCodeFragment.setArguments(bundle);
        this.fragments.add(loginCodeFragment);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, which ends up the same size as fragments because
                // each receives two entries.
                return SdkLoginActivity.this.titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator tabLineIndicator = new LinePagerIndicator(context);
                tabLineIndicator.setMode(2);
                return tabLineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionTitle colorTransitionTitle = new ColorTransitionTitle(context);
                colorTransitionTitle.setText(SdkLoginActivity.this.titles.get(i));
                colorTransitionTitle.setTextSize(14.0f);
                // Unselected titles use the lighter gray and the selected title uses the darker
                // color.
                colorTransitionTitle.setNormalColor(Color.parseColor("#FF999999"));
                colorTransitionTitle.setSelectedColor(Color.parseColor("#FF222222"));
                colorTransitionTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SdkLoginActivity.this.viewPager.setCurrentItem(i);
                        SdkLoginActivity.this.magicIndicator.onPageSelected(i);
                    }
                });
                return colorTransitionTitle;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.2f);
        this.magicIndicator.setNavigator(commonNavigator);
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this.titles, this.fragments));
        // Binding forwards pager swipes to the indicator, so the highlighted tab follows the
        // visible page.
        ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
    }

    @Override
    public void findView() {
        this.magicIndicator = (MagicIndicator) findViewById(R.id.vMagicIndicator);
        this.viewPager = (ViewPager) findViewById(R.id.vGameContent);
        this.contentLayout = findViewById(R.id.vContentLayout);
        this.bindPhoneLayout = findViewById(R.id.vBindPhoneLayout);
    }

    /**
     * Backing out reports code -2 and clears the pending session record, the same cleanup a
     * successful login gets.
     */
    @Override
    public void onBackPressedSupport() {
        finishWithLogin(-2, "取消登陆", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        finishWithLogin(0, "登录成功", true);
    }

    /**
     * Switches to the bind-phone state by hiding the tab content and showing the bind layout. Its
     * back arrow only finishes the activity and sends no result to the caller.
     */
    @Override
    public void onPhoneBound() {
        this.contentLayout.setVisibility(8);
        this.bindPhoneLayout.setVisibility(0);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkLoginActivity.this.finish();
            }
        });
        // A fresh fragment marked from bindPhone replaces whatever is in R.id.fragment, which
        // tells it apart from the phoneLogin instance in the tabs.
        LoginCodeFragment loginCodeFragment = new LoginCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "bindPhone");
        loginCodeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, loginCodeFragment).commit();
    }
}
