/*
 * Shows the user hits of a search in a vertical list and opens a user's web page when a row is
 * tapped. The search page's result arrives as a SearchText event on the main thread, and onSearch
 * hands its RoomSnapshot to showSelfInfo, which refills the adapter. The fragment subscribes to
 * the event bus in setView and unsubscribes in onDestroy, so results posted before setView runs
 * are not seen. Of the SearchResultView callbacks, only showSelfInfo does anything here.
 */
package com.sd.modules.search.ui.search_home.user;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.search.R;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.CoreUtils;
import app.image.ProxyImageLoader;
import app.proto.GetHotSearchGameResponse;
import app.proto.RoomSnapshot;
import app.proto.TagInfoList;
import app.proto.UserOnlineInfo;
import app.route.RouteUrls;
import app.search.home.GamesSearchPresenter;
import app.search.home.SearchResultView;
import app.search.home.SearchText;

/**
 * 搜索结果：用户. Lists the users of each answer the search page posts;
 * a tap opens the user's page.
 */
public final class SearchUserChildFragment extends BaseMvpFragment<SearchResultView, GamesSearchPresenter> implements SearchResultView {
    /**
     * Created with the fragment, so setListener and showSelfInfo can use it whether or not the
     * RecyclerView has been attached yet.
     */
    public final UserAdapter adapter = new UserAdapter();

    public static final class UserAdapter extends BaseQuickAdapter<UserOnlineInfo, BaseViewHolder> {
        public UserAdapter() {
            super(R.layout.search_item_user, null);
        }

        @Override
        public void convert(BaseViewHolder holder, UserOnlineInfo user) {
            // Binds one row: the nickname, the id shown as "ID:" followed by userId (userId 1024
            // shows "ID:1024"), and the avatar loaded into vSearchItemUser.
            holder.setText(R.id.vSearchItemUserTitle, user.nickname);
            holder.setText(R.id.vSearchItemUserId, "ID:" + user.userId);
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.vSearchItemUser), user.icon);
        }
    }

    @Override
    public GamesSearchPresenter createPresenter() {
        return new GamesSearchPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.search_fragment_child;
    }

    @Override
    public void setView() {
        CoreUtils.register(this);
        RecyclerView recyclerView = getView().findViewById(R.id.vSearchChildRcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FragmentActivity activity = getActivity();
            // getActivity() is null once the fragment is detached, and the tap is then ignored
            // because there is no context to navigate from.
            if (activity != null) {
                UserOnlineInfo user = adapter.getItem(position);
                // The web screen gets RouteUrls.mine with the user's id appended, and the callback
                // object is built with the same activity.
                ARouter.getInstance().build("/web/path").withString("webview_url", RouteUrls.mine + user.userId)
                        .navigation(activity, new LoginNavigationCallbackImpl(activity));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchText searchText) {
        showSelfInfo(searchText.result);
    }

    @Override
    public void showSelfInfo(RoomSnapshot result) {
        // A missing level (no userInfos, or no infos array) gives null, which leaves the list
        // empty. Otherwise the array is copied into a List, which replaces the previous search's
        // rows.
        adapter.setList(result.userInfos == null || result.userInfos.infos == null ? null : kotlin.collections.ArraysKt.toList(result.userInfos.infos));
    }

    @Override
    public void showSearchResult(TagInfoList result) {
    }

    @Override
    public void showFriendStatus(GetHotSearchGameResponse result) {
    }
}
