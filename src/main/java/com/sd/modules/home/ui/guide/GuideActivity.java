/*
 * Shows a guide screen for one game and offers related games to install. setView reads the game's
 * package name, id, icon and name from the launching intent, shows the name and a rounded icon,
 * and sets up a horizontal list. doPresenterInit and the refresh button ask GuidePresenter for
 * related games by gameId. The results come back through showTask, which hands them to
 * GuideAdapter. The other buttons launch the installed game by package name or close the screen.
 */
package com.sd.modules.home.ui.guide;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.home.R;

import app.util.AppUtils;
import app.image.ProxyImageLoader;
import home.task.view.GuidePresenter;
import home.task.view.TaskView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfoList;
import app.proto.GameInfo2;

public final class GuideActivity extends BaseMvpActivity implements TaskView {
    /**
     * Package name used by the open button to find a launch intent; setView fills it from the
     * "pageName" extra, or leaves it empty when the extra is absent.
     */
    public String pageName;
    public String gameIcon;
    public String gameName;
    /**
     * Id sent to loadRelatedCpGames; it is 0 when the intent carries no "gameId" extra.
     */
    public long gameId;
    public GuideAdapter adapter;
    public static final int DEFAULT_FLAG = 0;

    /**
     * View cache keyed by resource id, created lazily on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap cachedViews;

    public GuideActivity() {
        adapter = new GuideAdapter();
        pageName = "";
        gameIcon = "";
        gameName = "";
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A lookup that found nothing stores null, so later calls for that id search the view
        // hierarchy again instead of using the cache.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void showTask(GameInfoList result) {
        Intrinsics
                .checkExpressionValueIsNotNull(result.gameInfos, "result.gameInfos");
        // An empty array leaves the adapter's current list in place rather than clearing it.
        if (result.gameInfos.length != 0) {
            GuideAdapter quickAdapter = this.adapter;
            GameInfo2[] gameInfos = result.gameInfos;
            Intrinsics.checkExpressionValueIsNotNull(gameInfos, "result.gameInfos");
            quickAdapter.setList(kotlin.collections.ArraysKt.toList(gameInfos));
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    public void doPresenterInit() {
        super.doPresenterInit();
        // createPresenter supplies a GuidePresenter, so the cast matches it; the null check skips
        // loading while no presenter is attached.
        GuidePresenter mPresenter = (GuidePresenter) this.mPresenter;
        if (mPresenter != null) {
            mPresenter.loadRelatedCpGames(gameId);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.home_activity_guide;
    }

    @Override
    public void setListener() {
        super.setListener();
        ((TextView) this._$_findCachedViewById(R.id.tvOpenGame))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GuideActivity activity = GuideActivity.this;
                        String pageName = activity.pageName;
                        Objects.requireNonNull(activity);
                        // Any exception from looking up or starting the launch intent, for example
                        // for a package that is not installed, is caught and shown as a toast
                        // asking the user to check the game's installation.
                        try {
                            activity.startActivity(
                                    activity.getPackageManager().getLaunchIntentForPackage(pageName));
                        } catch (Exception e) {
                            AppUtils.showToast(("启动游戏失败，请检查游戏是否已正常安装"));
                        }
                    }
                });
        ((TextView) this._$_findCachedViewById(R.id.tvBack))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        ((ImageView) this._$_findCachedViewById(R.id.tvRefresh))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GuidePresenter mPresenter = (GuidePresenter) GuideActivity.this.mPresenter;
                        if (mPresenter != null) {
                            mPresenter.loadRelatedCpGames(gameId);
                        }

                    }
                });
        // The listener goes to whatever adapter this.adapter holds at this moment, and setView
        // assigns a new GuideAdapter, so the registration only reaches the list on screen if
        // setView has already run.
        this.adapter.setOnItemChildClickListener(ItemChildClickListener.INSTANCE);
    }

    @Override
    public void setView() {
        // Missing string extras become empty strings, so setText and the package lookup never
        // receive null.
        String stringExtra = this.getIntent().getStringExtra("pageName");
        if (stringExtra != null) {
            stringExtra = this.getIntent().getStringExtra("pageName");
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"pageName\")");
        } else {
            stringExtra = "";
        }

        this.pageName = stringExtra;
        Intent intent = this.getIntent();
        this.gameId = intent.getLongExtra("gameId", 0L);
        stringExtra = this.getIntent().getStringExtra("gameIcon");
        if (stringExtra == null) {
            stringExtra = "";
        }

        this.gameIcon = stringExtra;
        stringExtra = this.getIntent().getStringExtra("gameName");
        if (stringExtra == null) {
            stringExtra = "";
        }

        this.gameName = stringExtra;
        // This replaces the adapter made in the constructor, and this new instance is the one
        // attached to the RecyclerView below.
        this.adapter = new GuideAdapter();
        RecyclerView view = (RecyclerView) this._$_findCachedViewById(R.id.rcvRecommend);
        if (view != null) {
            // Orientation 0 is horizontal, so recommended games scroll sideways.
            view.setLayoutManager((new LinearLayoutManager(this, 0, false)));
            // Spacing is given as 32dp converted to pixels for the current display density.
            view.addItemDecoration(
                    (new CommonItemDecoration(AppUtils.dp2px(this, 32.0F), 0)));
            view.setAdapter(this.adapter);
        }

        TextView gameNameView = (TextView) this._$_findCachedViewById(R.id.tvGameName);
        Intrinsics.checkExpressionValueIsNotNull(gameNameView, "tvGameName");
        gameNameView.setText(this.gameName);
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        ImageView logoView = (ImageView) this._$_findCachedViewById(R.id.tvLogo);
        Intrinsics.checkExpressionValueIsNotNull(logoView, "tvLogo");
        imageLoader.loadRounded(logoView, this.gameIcon, 12);
    }
}
