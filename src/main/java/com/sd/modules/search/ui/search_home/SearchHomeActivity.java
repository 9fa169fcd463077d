/*
 * Search screen that combines saved history tags, hot games and hot tags with two result tabs, one
 * for games and one for users. doPresenterInit starts two coroutine jobs on the presenter, and the
 * view callbacks showFriendStatus and showSearchResult fill the hot grid and the tag layout. Typed
 * text goes to SearchTextWatcher, and a handler message whose code equals searchDelayMs runs the
 * search: it records the text with addHistory, switches to the result tabs and asks the presenter
 * for results. History lives in historyList, oldest first, is shown in reverse order in a flow
 * layout and is saved as JSON under search_local_data.
 */
package com.sd.modules.search.ui.search_home;

import app.util.AppUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.search.R;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.BaseFragmentAdapter;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.bean.HotTabsEvent;
import app.tabs.TabNavigatorAdapter;
import app.common.util.PrefsHelper2;
import app.common.util.TextWatcherHelper;
import app.search.home.AddClearHistoryButton;
import app.search.home.HotSearchGameJob;
import app.search.home.GetAllGameTagsJob;
import app.search.home.GamesSearchPresenter;
import app.search.home.SearchResultView;
import app.search.home.SearchText;
import app.search.home.SearchTextWatcher;
import com.sd.modules.search.ui.search_home.game.SearchGameChildFragment;
import com.sd.modules.search.ui.search_home.user.SearchUserChildFragment;
import com.sd.modules.search.widget.FlowLayout;
import app.report2.ReportService2;
import app.core.CoreUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import app.service.ServiceLocator;

import app.proto.GameInfo2;
import app.proto.GetHotSearchGameRequest;
import app.proto.GetHotSearchGameResponse;
import app.proto.HotOnlyFilter;
import app.proto.RoomSnapshot;
import app.proto.TagInfo;
import app.proto.TagInfoList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import kotlin.text.StringsKt;

@Route(path = "/search/detail")
public final class SearchHomeActivity extends BaseMvpActivity implements SearchResultView {

    /**
     * Last text the handler searched with; it is set just before the presenter is called.
     */
    public String searchKeyword;

    /**
     * Feeds the two-column hot-game grid; showFriendStatus fills it and the item click reads the
     * game id from it.
     */
    public SearchHotAdapter hotAdapter = new SearchHotAdapter();
    /**
     * Set in setView; updateTitle throws if it runs before that.
     */
    public TabNavigatorAdapter indicatorAdapter;
    /**
     * Raw value of the search_local_data preference as last read by loadHistory.
     */
    public String localHistoryJson;
    /**
     * Saved searches, oldest first and newest last; addHistory caps it at 10 entries and
     * loadHistory replaces it with the parsed list.
     */
    public ArrayList<String> historyList = new ArrayList<>();
    public final Gson gson = new Gson();
    /**
     * Used only as a value compared with Message.what, so it acts as the message code that starts
     * a search.
     */
    public final int searchDelayMs = 2000;
    /**
     * Gson needs the full type List<? extends String> to parse history, because a plain List.class
     * would lose the element type.
     */
    public final Type listType = new SearchHistoryTypeToken().getType();
    /**
     * Runs the search when it gets a message whose what equals searchDelayMs; other messages are
     * ignored.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == searchDelayMs) {
                    EditText searchEdit = (EditText) _$_findCachedViewById(R.id.vSearchEdit);
                    // Empty text skips the whole step, so nothing is recorded and no search is
                    // sent.
                    if (searchEdit.getText().toString().length() > 0) {
                        // GONE here shows the result tabs and pager and hides the refresh layout;
                        // see setSearchContentVisible.
                        setSearchContentVisible(View.GONE);
                        // The text is recorded before the search, so its tag appears at, or moves
                        // to, the front of the history layout.
                        addHistory(SearchHomeActivity.this);
                        setHistoryVisible(View.VISIBLE);
                        // 光标移到文字末尾
                        searchKeyword = searchEdit.getText().toString();
                        if (searchKeyword != null) {
                            searchEdit.setSelection(searchKeyword.length());
                        }
                        // 搜索
                        GamesSearchPresenter presenter = (GamesSearchPresenter) mPresenter;
                        if (presenter != null) {
                            // Sends the full edit text, not the space-stripped form that
                            // addHistory stores.
                            presenter.getMainSearchInfo(1, 20, searchEdit.getText().toString(), null);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the search step is printed and swallowed; steps already done
                // are not undone.
                e.printStackTrace();
            }

            // Returning false lets the Handler's own handleMessage run as well, as
            // Handler.Callback defines.
            return false;
        }
    });

    @Override
    public void showFriendStatus(GetHotSearchGameResponse result) {
        // An empty list hides the icon and the grid but leaves the adapter's previous data in
        // place.
        if (result.gameInfo.length != 0) {
            hotAdapter.setList(kotlin.collections.ArraysKt.toList(result.gameInfo));
            ((ImageView) _$_findCachedViewById(R.id.vSearchImageView)).setVisibility(View.VISIBLE);
            ((RecyclerView) _$_findCachedViewById(R.id.vSearchRecySearch)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) _$_findCachedViewById(R.id.vSearchImageView)).setVisibility(View.GONE);
            ((RecyclerView) _$_findCachedViewById(R.id.vSearchRecySearch)).setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchResult(TagInfoList result) {
        List<TagInfo> tagInfos = kotlin.collections.ArraysKt.toList(result.tagInfos);
        // addTagView inserts at index 0, so reversing first keeps the server order: [A, B, C]
        // becomes [C, B, A], and inserting each one at the front leaves A, B, C in the layout.
        Collections.reverse(tagInfos);

        for (int i = 0; i < tagInfos.size(); i++) {
            String text = tagInfos.get(i).tagName;
            // true marks these as hot tags, so a click posts a HotTabsEvent and closes the screen.
            addTagView(text, (FlowLayout) _$_findCachedViewById(R.id.vSearchSearchRecyGame), true);
        }
    }

    @Override
    public void showSelfInfo(RoomSnapshot result) {
        String text = ((EditText) _$_findCachedViewById(R.id.vSearchEdit)).getText().toString();
        // Posts the current edit text together with the snapshot as a SearchText event through
        // CoreUtils.post.
        CoreUtils.post(new SearchText(text, result));
    }

    @Override
    public BasePresenter createPresenter() {
        return new GamesSearchPresenter();
    }


    @Override
    public void doPresenterInit() {
        super.doPresenterInit();

        // Two independent loads on the presenter's main scope; each shows the loading state first,
        // and both are skipped when there is no presenter.
        GamesSearchPresenter presenter = (GamesSearchPresenter) mPresenter;
        if (presenter != null) {
            SearchResultView view = (SearchResultView) presenter.getView();
            if (view != null) {
                view.showLoading();
            }
            HotOnlyFilter filter = new HotOnlyFilter();
            // Asks for hot tags only.
            filter.onlyHot = true;
            kotlinx.coroutines.BuildersKt.launch(presenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetAllGameTagsJob(presenter, filter).invoke(continuation));
        }
        GamesSearchPresenter pre = (GamesSearchPresenter) mPresenter;
        if (pre != null) {
            SearchResultView view = (SearchResultView) pre.getView();
            if (view != null) {
                view.showLoading();
            }
            GetHotSearchGameRequest request = new GetHotSearchGameRequest();
            // The request is sent with its default fields.
            kotlinx.coroutines.BuildersKt.launch(pre.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new HotSearchGameJob(pre, request).invoke(continuation));
        }
    }

    // 获取布局资源
    @Override
    public int getContentViewId() {
        return R.layout.search_activity_home;
    }

    // 初始化视图
    @Override
    public void setView() {
        // 输入框逻辑
        TextWatcherHelper helper = new TextWatcherHelper();
        helper.bind((EditText) _$_findCachedViewById(R.id.vSearchEdit));
        // Text changes in the search field go to SearchTextWatcher, which holds this activity.
        helper.listener = new SearchTextWatcher(this);

        // 热门搜索
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vSearchRecySearch);
        if (recyclerView != null) {
            // Two columns, so hot games show in pairs.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            int sideSpace = AppUtils.dp2px(this, 10.0f);
            int topSpace = AppUtils.dp2px(this, 12.0f);
            // Spacings of 10 dp and 12 dp are converted to pixels for this screen before they
            // reach the decoration.
            recyclerView.addItemDecoration(new CommonItemDecoration(sideSpace, topSpace));
            recyclerView.setAdapter(hotAdapter);
        }

        // 设置刷新与加载监听
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.vSearchContentSrf))
                .setOnRefreshLoadMoreListener(new SearchRefreshListener());
        // 加载历史搜索记录
        loadHistory();
        ((FlowLayout) _$_findCachedViewById(R.id.vSearchHistoryFl)).post(new AddClearHistoryButton(this));

        // 游戏、用户两个结果页
        ArrayList fragments = new ArrayList<>();
        // Title order must match fragment order: index 0 is the game tab and 1 the user tab, and
        // updateTitle relies on this.
        titles.add(getString(R.string.search_game));
        titles.add(getString(R.string.search_user));

        SearchGameChildFragment gameFragment = new SearchGameChildFragment();
        SearchUserChildFragment userFragment = new SearchUserChildFragment();
        fragments.add(gameFragment);
        fragments.add(userFragment);
        ViewPager vGameSearchContent = (ViewPager) _$_findCachedViewById(R.id.vGameSearchContent);
        vGameSearchContent.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        Intrinsics.checkExpressionValueIsNotNull(vGameSearchContent, "vGameSearchContent");
        TabNavigatorAdapter indicatorAdapter = new TabNavigatorAdapter(vGameSearchContent, titles);
        // Kept in a field so updateTitle can refresh the tabs later.
        this.indicatorAdapter = indicatorAdapter;

        commonNavigator.setAdapter(indicatorAdapter);
        // Adjust mode spreads the two tabs across the whole indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.2f);
        MagicIndicator vMagicIndicator = (MagicIndicator) _$_findCachedViewById(R.id.vMagicIndicator);
        Intrinsics.checkExpressionValueIsNotNull(vMagicIndicator, "vMagicIndicator");
        vMagicIndicator.setNavigator(commonNavigator);
        // Moves the indicator as the pager scrolls.
        ViewPagerHelper.bind(vMagicIndicator, vGameSearchContent);

        // The limit equals the page count (2), so both result fragments stay alive when the user
        // switches tabs.
        vGameSearchContent.setOffscreenPageLimit(fragments.size());
        // Every callback is empty; the listener changes nothing.
        vGameSearchContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens the keyboard on the search field after 500 ms rather than at once.
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showSoftInput((EditText) _$_findCachedViewById(R.id.vSearchEdit));
            }
        }, 500L);
    }

    // 设置监听事件
    @Override
    public void setListener() {
        // 捕获item点击事件，做相应跳转
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null adapter or view throws through Intrinsics.checkNotNullParameter.
                if (adapter == null) {
                    Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                    throw null;
                } else if (view != null) {
                    // Hides the keyboard before leaving for the game detail page.
                    KeyboardUtils.hideSoftInput(self());
                    Postcard routeRequest = ARouter.getInstance().build("/game/detail");
                    // greenChannel makes this jump skip ARouter interceptors.
                    routeRequest.greenChannel();
                    // position indexes hotAdapter's data, which holds the GameInfo2 items set by
                    // showFriendStatus.
                    routeRequest.getExtras().putLong("gameId", ((GameInfo2) hotAdapter.getData().get(position)).gameId);
                    routeRequest.navigation();

                    ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v030_Home_HotSearchr_click");
                } else {
                    Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
                    throw null;
                }
            }
        });
    }

    /**
     * Handles the cancel, clear-history and close views; clicks on any other view do nothing, and
     * a null view throws.
     */
    public final void onClick(View v) {
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        } else if (Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vSearchCancel))) {
            finish();
        } else if (Intrinsics.areEqual(v, (ImageView) _$_findCachedViewById(R.id.vSearchHistoryDelete))) {
            // The stored JSON is deleted and the tags and in-memory list are cleared, so neither a
            // reload nor the next addHistory brings old entries back.
            PrefsHelper2.remove2("search_local_data");
            FlowLayout vSearchHistoryFl = (FlowLayout) _$_findCachedViewById(R.id.vSearchHistoryFl);
            vSearchHistoryFl.removeAllViews();
            if (historyList != null) {
                historyList.clear();
            }
            vSearchHistoryFl.setVisibility(View.GONE);
            ((TextView) _$_findCachedViewById(R.id.vSearchHistory)).setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(R.id.vSearchHistoryDelete)).setVisibility(View.GONE);

            ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v030_Home_DeleteSearchHistoryr_click");
        } else if (Intrinsics.areEqual(v, (ImageView) _$_findCachedViewById(R.id.vSearchClose))) {
            EditText vSearchEdit = (EditText) _$_findCachedViewById(R.id.vSearchEdit);
            vSearchEdit.setText("");
            vSearchEdit.setHint(getString(R.string.search_games));
            // VISIBLE shows the refresh layout and hides the indicator, divider and pager again.
            setSearchContentVisible(View.VISIBLE);
        }
    }

    // 加载历史搜索记录
    public final void loadHistory() {
        // 本地搜索记录
        localHistoryJson = PrefsHelper2.getString2("search_local_data");
        // A missing, empty or literal "null" value counts as no history and hides the section.
        if (localHistoryJson == null || localHistoryJson.length() == 0 || Intrinsics.areEqual(localHistoryJson, "null")) {
            setHistoryVisible(View.GONE);
        } else {
            setHistoryVisible(View.VISIBLE);
            // The ArrayList cast relies on Gson building an ArrayList when asked for a List type.
            ArrayList<String> localHistoryArray = gson.fromJson(localHistoryJson, listType);
            // Replaces the in-memory list, so later addHistory calls edit what was stored.
            historyList = localHistoryArray;
            if (localHistoryArray != null) {
                int size = localHistoryArray.size();
                for (int i = 0; i < size; i++) {
                    String entry = localHistoryArray.get(i);
                    Intrinsics.checkExpressionValueIsNotNull(entry, "it[i]");
                    // Each tag goes to index 0, so stored ["a", "b", "c"] shows as c, b, a: newest
                    // first, and the view index is size - list index - 1.
                    addTagView(entry, (FlowLayout) _$_findCachedViewById(R.id.vSearchHistoryFl), false);
                }
            }
        }
    }

    // 设置历史搜索记录显示隐藏
    public final void setHistoryVisible(int visible) {
        ((TextView) _$_findCachedViewById(R.id.vSearchHistory)).setVisibility(visible);
        ((ImageView) _$_findCachedViewById(R.id.vSearchHistoryDelete)).setVisibility(visible);
        ((FlowLayout) _$_findCachedViewById(R.id.vSearchHistoryFl)).setVisibility(visible);
    }

    // 在流式布局最前面添加一个标签
    public final void addTagView(final String text, FlowLayout view, final boolean isHotTag) {
        // Builds a padded, centred chip with the shared flow background.
        TextView flowTextView = new TextView(this);
        flowTextView.setText(text);
        flowTextView.setGravity(Gravity.CENTER);
        flowTextView.setTextColor(ContextCompat.getColor(this, R.color.color_ff2));
        flowTextView.setPadding(AppUtils.dp2px(self(), 10.0f),
                AppUtils.dp2px(self(), 4.0f),
                AppUtils.dp2px(self(), 10.0f),
                AppUtils.dp2px(self(), 4.0f));
        flowTextView.setBackgroundResource(R.drawable.search_flow_bg);

        // Index 0 puts the new tag first, which reverses list order in the layout; addHistory and
        // showSearchResult depend on this.
        view.addView(flowTextView, 0);

        flowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // isHotTag is fixed when the tag is built, so each chip keeps its hot or history
                // behaviour.
                if (isHotTag) {
                    ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v030_Home_HotTagr_click");
                    // 发送热门标签事件并关闭页面
                    CoreUtils.post(new HotTabsEvent(text));
                    finish();
                } else {
                    // 填入文字并将光标移到末尾
                    EditText vSearchEdit = (EditText) _$_findCachedViewById(R.id.vSearchEdit);
                    vSearchEdit.setText(text);
                    vSearchEdit.setSelection(text.length());
                    ((ReportService2) ServiceLocator.getService(ReportService2.class)).reportEvent("v030_Home_SearchHistoryr_click");
                }
            }
        });
    }

    // 搜索时，需要添加到历史记录
    public static final void addHistory(SearchHomeActivity activity) {
        String searchText = ((EditText) activity._$_findCachedViewById(R.id.vSearchEdit)).getText().toString();
        // Only space characters are removed, so "a b" is stored as "ab", while other whitespace
        // stays.
        String editString = StringsKt.replace(searchText, " ", "", false);

        ArrayList<String> historyList = activity.historyList;
        if (historyList != null) {
            // A repeated search is moved, not duplicated: its old tag at view index size - index -
            // 1 and its list entry are removed first. Example: with list [a, b, c] and b repeated,
            // index is 1 and the view index is 3 - 1 - 1 = 1, the middle tag.
            if (activity.indexOfHistory(editString) != -1) {
                int index = activity.indexOfHistory(editString);
                ((FlowLayout) activity._$_findCachedViewById(R.id.vSearchHistoryFl)).removeViewAt(historyList.size() - index - 1);
                historyList.remove(index);
            }
            // Appended to the end of the list and inserted at the front of the layout, which keeps
            // the reverse mapping.
            historyList.add(editString);
            activity.addTagView(editString, (FlowLayout) activity._$_findCachedViewById(R.id.vSearchHistoryFl), false);
            int size = historyList.size();
            // Cap of 10: with 11 entries diff is 1, so list index 0 (the oldest) and the last
            // child of the layout are dropped.
            if (size > 10) {
                int diff = size - 10;
                for (int i = 0; i < diff; i++) {
                    historyList.remove(i);
                    FlowLayout vSearchHistoryFl = (FlowLayout) activity._$_findCachedViewById(R.id.vSearchHistoryFl);
                    vSearchHistoryFl.removeViewAt(vSearchHistoryFl.getChildCount() - i - 1);
                }
            }

            // The whole list is written back after every search, replacing the stored JSON.
            String json = activity.gson.toJson(historyList);
            Intrinsics.checkExpressionValueIsNotNull(json, "mGson.toJson(it)");
            PrefsHelper2.putString2("search_local_data", json);
        }
    }

    // 查看历史记录索引
    public final int indexOfHistory(String entry) {
        // Linear scan that returns the first equal entry, or -1 when the entry is absent or the
        // list is null.
        if (historyList != null) {
            for (int i = 0; i < historyList.size(); i++) {
                if (Intrinsics.areEqual(entry, historyList.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 搜索结果显示隐藏逻辑
    public final void setSearchContentVisible(int visible) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.vSearchContentSrf)).setVisibility(visible == View.GONE ? View.GONE : View.VISIBLE);
        ((MagicIndicator) _$_findCachedViewById(R.id.vMagicIndicator)).setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
        // The flags are inverted: GONE hides the refresh layout and shows the indicator, this
        // divider and the pager; any other value, such as VISIBLE, does the opposite.
        _$_findCachedViewById(R.id.vGameSearchLine).setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
        ((ViewPager) _$_findCachedViewById(R.id.vGameSearchContent)).setVisibility(visible == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Tab titles passed to the indicator adapter; setView fills them with game first, then user,
     * and the field initializer runs before setView.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Only positions 0 and 1 change anything; a null title throws, and a call before setView
     * throws because indicatorAdapter is still unset.
     */
    public final void updateTitle(int position, String newTitle) {
        if (newTitle == null) {
            Intrinsics.checkNotNullParameter(newTitle, "newTitle");
            throw null;
        } else if (position == 0 || position == 1) {
            titles.set(position, newTitle);
            CommonNavigatorAdapter adapter = this.indicatorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("redIndicatorAdapter");
                throw null;
            }
            // Redraws the tabs so the new text shows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the activity is torn down.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
        // A null token removes every pending message and callback, so a queued search cannot run
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * View cache keyed by view id, created on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Drops the cached views, so the next lookup calls findViewById again.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View) hashMap.get(Integer.valueOf(id));
        // A miss falls back to findViewById and stores the result; an id that is not found stores
        // null and is looked up again next time.
        if (view == null) {
            view = findViewById(id);
            hashMap.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
