/*
 * Hosts the likes notification list. loadData fetches one page through HomePresenter in a
 * coroutine, showMembers hands rows to updateData, and showError ends the loading state on the
 * list helper built in setView. Taps go to the shared LikeItemClickListener, and views come from
 * an id cache emptied when the view is destroyed.
 */
package com.miremex.notice.ui.like;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.fragment.BaseListFragment;
import com.sd.modules.notice.R;

import app.util.AppUtils;
import app.chat.home.HomePresenter;
import app.chat.home.LikeGetData;
import app.chat.member.MemberView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ItemInfo;

public final class LikeMsgFragment extends BaseListFragment<MemberView, HomePresenter, ItemInfo> implements MemberView {
    public final LikeMsgAdapter likeAdapter = new LikeMsgAdapter();

    @Override
    public void loadData(int page, int size) {
        HomePresenter homePresenter = (HomePresenter) this.mPresenter;
        if (homePresenter != null) {
            // Starts the fetch on the presenter's main scope with no extra context and default
            // start; while no presenter is attached nothing is loaded.
            kotlinx.coroutines.BuildersKt.launch(homePresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LikeGetData(homePresenter, page).getData(continuation));
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.notices_fragment_like;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void setListener() {
        likeAdapter.setOnItemClickListener(LikeItemClickListener.INSTANCE);
    }

    @Override
    public void setView() {
        // Both views are read through the cache, and the Kotlin check throws if either id is
        // missing from the layout.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlOfficialMsg);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "rlOfficialMsg");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOfficialMsg);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvOfficialMsg");
        // The helper joins the refresh layout, the list and the adapter, with a fixed value of 20
        // as its last argument.
        initListItemHelper(smartRefreshLayout, recyclerView, likeAdapter, 20);
    }

    @Override
    public void showError(String error) {
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");

        }
        super.showError(error);
        // Tells the list helper the current load is over, even though it failed.
        getListItemHelper().finishLoading();
    }

    @Override
    public void showMembers(ItemInfo[] items) {

        updateData(items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views of the destroyed layout from being returned after a new
        // view is created.
        _$_clearFindViewByIdCache();
    }
    public HashMap viewCache;



    // Looks up views by id once and caches them until the view is destroyed.
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if(root==null){
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get returns null for it just as for an absent key,
            // so a missing id is searched again on every call.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
