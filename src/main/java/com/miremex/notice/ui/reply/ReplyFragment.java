/*
 * Shows a paged list of reply notifications with an inline input bar for answering one of them.
 * The list helper set up in setView calls loadData with a page number, which launches a
 * ReplyGetData coroutine on the presenter's main scope; results come back through showItems.
 * Tapping a row opens comment detail, and child taps open a game page, a user web page or the
 * reply bar. Any child tap stores that row's comment in selectedComment, which the send button
 * later reads to build a GameCommentMessage. Keyboard changes reported by SoftInputObserver show
 * or hide the bar, and view lookups go through an id cache that onDestroyView clears.
 */
package com.miremex.notice.ui.reply;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseView;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.common.base.fragment.BaseListFragment;
import com.sd.modules.notice.R;

import com.dalvenix.core.ui.mvp.BasePresenter;
import app.chat.setting.ReplyGetData;
import app.chat.setting.ReplySend;
import app.chat.setting.SettingPresenter;
import app.chat.setting.SettingView;
import app.route.RouteUrls;
import app.common.util.SoftInputObserver;
import app.common.util.SoftInputWatcher;
import app.fragment.nav.FragmentNameProvider;
import com.blankj.utilcode.util.KeyboardUtils;

import app.proto.CommentInfo;
import app.proto.GameCommentMessage;
import app.proto.ItemInfo;
import app.proto.UserInfo;

import java.util.HashMap;

public final class ReplyFragment extends BaseListFragment<SettingView, SettingPresenter, Object> implements SettingView {
    /**
     * Maps a boxed view id to the View found under the fragment's root view; it is created lazily
     * on the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * One adapter instance, handed to the list helper in setView and read by the click listeners
     * to fetch tapped items.
     */
    public final ReplyAdapter replyAdapter = new ReplyAdapter();
    /**
     * Comment of the row whose child view was tapped last, read by the send button; it may be null
     * when that row had no commentNotify.
     */
    public CommentInfo selectedComment;

    /**
     * Sets the reply EditText's end margin from a dp value converted to pixels. Params that are
     * not MarginLayoutParams are wrapped in new ones so setMarginEnd can be applied, then set back
     * on the view.
     */
    public static final void access$setContentMarginEnd(ReplyFragment replyFragment, float dp) {
        EditText editText = (EditText) replyFragment._$_findCachedViewById(R.id.etNoticeReplyContent);
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMarginEnd(AppUtils.dp2px(replyFragment.getContext(), dp));
        ((EditText) replyFragment._$_findCachedViewById(R.id.etNoticeReplyContent)).setLayoutParams(marginLayoutParams);
    }

    @Override
    public void clearList() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.notices_fragment_reply;
    }

    @Override
    public void showItems(ItemInfo[] items) {
        updateData(items);
    }

    @Override
    public RecyclerView.ItemDecoration itemDivider() {
        return new CommonItemDecoration(0, AppUtils.dp2px(getContext(), 10.0f));
    }

    @Override
    public void loadData(int page, int size) {
        SettingPresenter settingPresenter = (SettingPresenter) this.mPresenter;
        if (settingPresenter != null) {
            kotlinx.coroutines.BuildersKt.launch(settingPresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyGetData(settingPresenter, page).getData(continuation));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SoftInputObserver.instance.unregister(getActivity());
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListener() {
        this.replyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Rows without a commentNotify are ignored. Others open comment detail by objectId
                // and commentId through the FragmentNameProvider service.
                ItemInfo memberItem = (ItemInfo) ReplyFragment.this.replyAdapter.getItem(position);
                if (memberItem != null) {
                    CommentInfo commentInfo = memberItem.commentNotify;
                    if (commentInfo != null) {
                        ServiceLocator.getService(FragmentNameProvider.class).startCommentDetail(commentInfo.objectId, "#FF181818", commentInfo.commentId);
                    }
                }
            }
        });
        this.replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                String nickname = null;
                ItemInfo memberItem = (ItemInfo) baseQuickAdapter.getItem(position);
                if (memberItem != null) {
                    // Stored before the branch on view id, so tapping the game name or the avatar
                    // also changes which comment a later send answers.
                    ReplyFragment.this.selectedComment = memberItem.commentNotify;
                    int id = view.getId();
                    if (id == R.id.tvReplyGameName) {
                        if (memberItem.commentNotify == null) {
                            return;
                        }
                        // The comment's objectId is passed as gameId. greenChannel lets this
                        // ARouter postcard skip its interceptors.
                        Postcard postcard = ARouter.getInstance().build("/game/detail");
                        postcard.greenChannel();
                        postcard.getExtras().putLong("gameId", memberItem.commentNotify.objectId);
                        postcard.navigation();
                    } else if (id == R.id.ivReplyAvatar) {
                        Context context = ReplyFragment.this.getContext();
                        // The cast at the next step needs the host Context to be a
                        // FragmentActivity, which the login navigation callback is built with.
                        if (context != null && memberItem.commentNotify != null && memberItem.commentNotify.fromUser != null) {
                            long userId = memberItem.commentNotify.fromUser.userId;
                            Postcard webPostcard = ARouter.getInstance().build("/web/path");
                            // The URL is RouteUrls.mine with the user id appended: a userId of 42
                            // adds "42" to the end.
                            webPostcard.getExtras().putString("webview_url", RouteUrls.mine + userId);
                            FragmentActivity fragmentActivity = (FragmentActivity) context;
                            webPostcard.navigation(context, new LoginNavigationCallbackImpl(fragmentActivity));
                        }
                    } else if (id == R.id.tvReply) {
                        // Shows the bar, raises the keyboard and focuses the input. The hint is
                        // the prefix, the sender's nickname and a full-width colon; without a
                        // fromUser, nickname stays null and the text "null" is appended.
                        ConstraintLayout inputBar = (ConstraintLayout) ReplyFragment.this._$_findCachedViewById(R.id.clNoticeReplyInputLayout);
                        inputBar.setVisibility(View.VISIBLE);
                        KeyboardUtils.showSoftInput(ReplyFragment.this.getActivity());
                        ((EditText) ReplyFragment.this._$_findCachedViewById(R.id.etNoticeReplyContent)).requestFocus();
                        EditText editText = (EditText) ReplyFragment.this._$_findCachedViewById(R.id.etNoticeReplyContent);
                        StringBuilder hint = new StringBuilder();
                        hint.append("回复");
                        CommentInfo commentInfo = memberItem.commentNotify;
                        if (commentInfo != null) {
                            UserInfo userInfo = commentInfo.fromUser;
                            if (userInfo != null) {
                                nickname = userInfo.nickname;
                            }
                        }
                        hint.append(nickname);
                        hint.append('：');
                        editText.setHint(hint.toString());
                    }
                }
            }
        });
        // A height of 0 means the keyboard closed, so the bar becomes INVISIBLE, keeping its
        // layout space, and the input loses focus. Any other height shows the bar.
        SoftInputObserver.instance.register(getActivity(), new SoftInputWatcher.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    ConstraintLayout inputBar = (ConstraintLayout) ReplyFragment.this._$_findCachedViewById(R.id.clNoticeReplyInputLayout);
                    inputBar.setVisibility(View.INVISIBLE);
                    ((EditText) ReplyFragment.this._$_findCachedViewById(R.id.etNoticeReplyContent)).clearFocus();
                    return;
                }
                ConstraintLayout inputBar = (ConstraintLayout) ReplyFragment.this._$_findCachedViewById(R.id.clNoticeReplyInputLayout);
                inputBar.setVisibility(View.VISIBLE);
            }
        });
        EditText editText = (EditText) _$_findCachedViewById(R.id.etNoticeReplyContent);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only for non-empty text (the XOR negates the empty check). The
                // margin then follows the button's state: 10dp while enabled and 0 when the text
                // is empty.
                TextView sendButton = (TextView) ReplyFragment.this._$_findCachedViewById(R.id.tvNoticeReplySend);
                boolean enabled = true;
                sendButton.setEnabled((editable == null || editable.length() == 0) ^ true);
                if (!((TextView) ReplyFragment.this._$_findCachedViewById(R.id.tvNoticeReplySend)).isEnabled()) {
                    enabled = false;
                }
                if (enabled) {
                    ReplyFragment.access$setContentMarginEnd(ReplyFragment.this, 10.0f);
                } else {
                    ReplyFragment.access$setContentMarginEnd(ReplyFragment.this, 0.0f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvNoticeReplySend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sending needs a selected comment with a fromUser and a live presenter. objectId
                // becomes gameId, the sender's userId becomes repliedUserId, commentId becomes
                // replyId and toCommentId becomes repliedCommentId.
                CommentInfo commentInfo = ReplyFragment.this.selectedComment;
                if (commentInfo != null && commentInfo.fromUser != null) {
                    SettingPresenter settingPresenter = (SettingPresenter) ReplyFragment.this.mPresenter;
                    if (settingPresenter != null) {
                        EditText editText = (EditText) ReplyFragment.this._$_findCachedViewById(R.id.etNoticeReplyContent);
                        String content = editText.getText().toString();
                        long objectId = commentInfo.objectId;
                        long userId = commentInfo.fromUser.userId;
                        long commentId = commentInfo.commentId;
                        long toCommentId = commentInfo.toCommentId;
                        // The loading state is shown through the presenter's view before the send
                        // coroutine starts.
                        BaseView baseView = (SettingView) settingPresenter.getView();
                        if (baseView != null) {
                            baseView.showLoading();
                        }
                        GameCommentMessage gameCommentMessage = new GameCommentMessage();
                        gameCommentMessage.content = content;
                        gameCommentMessage.gameId = objectId;
                        gameCommentMessage.repliedUserId = userId;
                        gameCommentMessage.replyId = commentId;
                        gameCommentMessage.repliedCommentId = toCommentId;
                        kotlinx.coroutines.BuildersKt.launch(settingPresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReplySend(settingPresenter, gameCommentMessage).send(continuation));
                    }
                    ((EditText) ReplyFragment.this._$_findCachedViewById(R.id.etNoticeReplyContent)).setText((CharSequence) null);
                }
            }
        });
    }

    @Override
    public void setView() {
        // Ties the refresh layout, the recycler and the adapter together with a page size of 20;
        // the helper then drives loadData.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlOfficialMsg);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOfficialMsg);
        initListItemHelper(smartRefreshLayout, recyclerView, this.replyAdapter, 20);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Stops the list helper's loading state so a failed page does not leave it spinning.
        getListItemHelper().finishLoading();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The map is kept and only emptied, so later lookups fill it again from the new root view.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A cached view is returned directly. On a miss it searches under getView() and caches the
        // result, but returns null without caching when there is no root view. A stored null makes
        // the next call search again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
