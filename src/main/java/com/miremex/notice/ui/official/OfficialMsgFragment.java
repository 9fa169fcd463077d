/*
 * Shows the official notice list and opens a notice's link in a web page when its row is tapped.
 * loadData fetches one page through MemberPresenter in a coroutine, showMembers hands rows to
 * updateData, and showError ends the loading state on the list helper built in setView. Rows are
 * spaced by a custom item decoration, and views come from an id cache that is emptied when the
 * view is destroyed.
 */
package com.miremex.notice.ui.official;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.fragment.BaseListFragment;
import com.sd.modules.notice.R;

import app.chat.member.MemberView;
import app.chat.member.MemberPresenter;
import app.chat.member.OfficialGetData;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.util.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.proto.OfficialInfo;
import app.proto.ItemInfo;

public final class OfficialMsgFragment extends BaseListFragment<MemberView, MemberPresenter, ItemInfo> implements MemberView {
    public final OfficialMsgAdapter officialAdapter = new OfficialMsgAdapter();

    @Override
    public RecyclerView.ItemDecoration itemDivider() {
        Context context = this.getContext();
        // The decoration gets 0 and the value 10.0 converted by AppUtils.dp2px with this
        // fragment's context, which is null while the fragment is not attached.
        return new CommonItemDecoration(0, AppUtils.dp2px(context, 10.0f));
    }

    @Override
    public void loadData(int page, int size) {
        MemberPresenter memberPresenter = (MemberPresenter) this.mPresenter;
        if (memberPresenter != null) {
            // Same launch pattern as the likes list: main scope, empty context, default start;
            // without a presenter nothing is fetched.
            kotlinx.coroutines.BuildersKt.launch(memberPresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new OfficialGetData(memberPresenter, page).getData(continuation));
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.notices_fragment_official_msg;
    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void setListener() {
        officialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                String url;
                if (baseQuickAdapter == null) {
                    Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");

                }
                if (view == null) {
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

                }
                // The row is read from officialAdapter itself, so the adapter argument is only
                // null-checked.
                Object item = officialAdapter.getItem(position);
                OfficialInfo officialInfo = ((ItemInfo) item).info;
                if (officialInfo != null) {
                    url = officialInfo.url;
                } else {
                    url = null;
                }
                // Navigation happens only for a non-empty URL; a null info, a null url or "" all
                // leave the tap with no effect. Otherwise the URL goes to the /web/path route as
                // webview_url, and greenChannel skips ARouter's interceptors.
                if(!(url==null||url.length()==0))
                ARouter.getInstance().build("/web/path").withString("webview_url", url).greenChannel().navigation();
            }
        });
    }

    @Override
    public void setView() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlOfficialMsg);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "rlOfficialMsg");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOfficialMsg);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvOfficialMsg");
        // Same wiring as the likes list, again with 20 as the fixed last argument.
        initListItemHelper(smartRefreshLayout, recyclerView, officialAdapter, 20);
    }

    @Override
    public void showError(String error) {
        if (error == null) {
            Intrinsics.checkNotNullParameter(error, "error");

        }
        super.showError(error);
        // Marks the current load as finished once the error has been shown.
        getListItemHelper().finishLoading();
    }

    @Override
    public void showMembers(ItemInfo[] items) {

        updateData(items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views after destruction keeps a recreated view from receiving stale
        // ones.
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
            // With no root view, null is returned and the cache is left untouched.
            if(root==null){
                return null;
            }
            view = root.findViewById(id);
            // A missing id caches null, which reads as absent, so it is looked up again on the
            // next call.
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
