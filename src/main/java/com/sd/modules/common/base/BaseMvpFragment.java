/*
 * Fragment base that pairs a presenter with ready-made empty, no-network and loading views.
 * onCreate hands the host activity to the presenter and inflates the empty and no-network views.
 * The loading view is built lazily by the first showLoading call and added over the whole
 * activity. showLoading and hideLoading toggle that view and its SVGA animation, and onDestroy
 * stops the animation and detaches the view from the activity.
 */
package com.sd.modules.common.base;

import app.service.ServiceLocator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.sd.modules.common.R;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import app.common.util.GameTimeAnimator;
import app.report2.ReportService2;

public abstract class BaseMvpFragment<UIInterface, Presenter extends SelfBasePresenter<UIInterface>> extends MVPBaseFragment<UIInterface, Presenter> implements BaseView {

    /**
     * The no-network and empty views are inflated without a parent and are never attached by this
     * class; code that shows them must add them to a container.
     */
    public View mNoNetWorkView;
    public TextView mRefreshTv;
    public View mEmptyView;
    public TextView mVContentTv;

    /**
     * Created in the same step as mLoadingView, which is why code that finds mLoadingView non-null
     * calls this without its own null check.
     */
    private GameTimeAnimator mSvgaUtils;


    /*
    使用SVGA进行加载
     */
    public View mLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity the presenter is not attached, and its getActivity falls back to its
        // view.
        if (getActivity() != null)
            mPresenter.attachAct(getActivity());
        initNewWorkView();
        initEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the root view as not clickable on each resume, so it does not take clicks for
        // itself.
        if (getView() != null)
            getView().setClickable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (null != mLoadingView) {
            // Stops the animation before removing the view, then drops the reference so that a
            // later showLoading builds a fresh view.
            mSvgaUtils.stopAnimation();
            ViewGroup parent = (ViewGroup) mLoadingView.getParent();
            if (null != parent) {
                parent.removeView(mLoadingView);
            }
            mLoadingView = null;
        }
        super.onDestroy();
    }


    private void initEmptyView() {
        if (null == mEmptyView) {
            mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_empty_view, null);
            mVContentTv = mEmptyView.findViewById(R.id.vContentTv);
        }
    }

    private void initNewWorkView() {
        if (null == mNoNetWorkView) {
            mNoNetWorkView = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle_no_network_view, null);
            mRefreshTv = mNoNetWorkView.findViewById(R.id.vRefresh);
        }
    }

    private void initLoadingView() {
        if (null == mLoadingView) {
            // Inflated once; later calls return early and reuse this view and its animator.
            mLoadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loding_layout, null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            SVGAImageView mSvgaIv = mLoadingView.findViewById(R.id.vIvImg);

            mSvgaUtils = new GameTimeAnimator(getActivity(), mSvgaIv);
            mSvgaUtils.load("common_loading", false);

            // Starts hidden so that adding it to the activity shows nothing until showLoading is
            // called.
            mLoadingView.setVisibility(View.GONE);

            // The view is added to the activity, not the fragment, so it is removed explicitly in
            // onDestroy.
            getActivity().addContentView(mLoadingView, params);
        }
    }

    @Override
    public void findView() {

    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void showError(String content) {
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        initLoadingView();
        if (null != mLoadingView) {
            mSvgaUtils.show();
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取消加载
     */
    @Override
    public void hideLoading() {
        // Only the view's own visibility is checked, so it is hidden even before it is attached
        // to the window.
        if (null != mLoadingView && mLoadingView.getVisibility() == View.VISIBLE) {
            mSvgaUtils.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 事件上报
     */
    public void reportEvent(String function) {
        // Looks up the report service on every call.
        ServiceLocator.getService(ReportService2.class).reportEvent(function);
    }
}
