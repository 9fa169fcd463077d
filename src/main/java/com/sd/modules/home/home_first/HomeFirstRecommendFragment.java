/*
 * setView sets up the list and pull-to-refresh, then makes the first request. loadData launches
 * the Kotlin loadData coroutine on the presenter's main scope. The RecommendView callbacks put the
 * header and modules into the adapter and stop the refresh spinner.
 */
package com.sd.modules.home.home_first;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.home.R;
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendAdapter;

import java.util.List;

import app.home.first.recommend.RecommendLoadDataCoroutineKt;
import app.home.first.recommend.RecommendPresenter;
import app.home.first.recommend.RecommendView;
import app.proto.ContentItem;
import app.refresh.header.SpinnerHeaderView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Page 0 of the home tab: the banner header and the recommend modules. Its list scroll fades the
 * home header, and pulling to refresh reloads the feed.
 */
public final class HomeFirstRecommendFragment extends BaseMvpFragment<RecommendView, RecommendPresenter> implements RecommendView {
    public final HomeFirstRecommendAdapter adapter = new HomeFirstRecommendAdapter();

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_fragment_first_recommend;
    }

    @Override
    public void setView() {
        RecyclerView recyclerView = getView().findViewById(R.id.vHomeFirstRecommendRcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = getView().findViewById(R.id.vHomeFirstRecommendSrf);
        SpinnerHeaderView header = new SpinnerHeaderView(getContext(), null, 0);
        refreshLayout.setRefreshHeader(header);
        // Scroll and pull events are passed up only when the parent is HomeFirstFragment;
        // elsewhere the list works without them.
        Fragment parent = getParentFragment();
        if (parent instanceof HomeFirstFragment) {
            recyclerView.addOnScrollListener(((HomeFirstFragment) parent).scrollListener);
            header.setOnSrfMovingListener((HomeFirstFragment) parent);
        }
        // Pulling runs the same load as the first request; the spinner stops when the modules or
        // the no-connection callback arrive.
        refreshLayout.setOnRefreshListener(layout -> loadData());
        loadData();
    }

    @Override
    public void setListener() {
    }

    public void loadData() {
        RecommendPresenter presenter = mPresenter;
        if (presenter != null) {
            // Launched from Java with the default context and start mode, calling the suspend
            // loadData with the coroutine's continuation; with no presenter, nothing loads.
            BuildersKt.launch(presenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> RecommendLoadDataCoroutineKt.loadData(presenter, continuation));
        }
    }

    @Override
    public void showHeader(View header) {
        // The header goes in at index 0, above the modules.
        adapter.setHeaderView(header, 0, LinearLayout.VERTICAL);
    }

    @Override
    public void showConversations(List<ContentItem> modules) {
        adapter.setList(modules);
        finishRefresh();
    }

    @Override
    public void noInternetConnection() {
        // Stops the spinner without touching the list, so the last modules stay on screen.
        finishRefresh();
    }

    private void finishRefresh() {
        View root = getView();
        // The answer may arrive after the view is gone, so the refresh layout is looked up only
        // while a view exists.
        if (root != null) {
            SmartRefreshLayout refreshLayout = root.findViewById(R.id.vHomeFirstRecommendSrf);
            refreshLayout.finishRefresh();
        }
    }
}
