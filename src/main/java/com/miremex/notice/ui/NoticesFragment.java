/*
 * Shows the notice centre: four category rows with unread badges, and below them the IM
 * conversation list, filled page by page through ConversationPresenter. The presenter calls back
 * into the view methods here. onConversationsLoaded appends rows, onPageLoaded stores the next
 * sequence and asks for the following page until the presenter reports finished, and onFailure
 * stops the refresh spinner. Pull-to-refresh clears the list and restarts from sequence 0.
 */
package com.miremex.notice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miremex.notice.ui.chat.NoticesAdapter;
import com.miremex.notice.ui.like.LikeMsgFragment;
import com.miremex.notice.ui.official.OfficialMsgFragment;
import com.miremex.notice.ui.reply.ReplyFragment;
import com.miremex.notice.ui.system.SystemMsgFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.notice.R;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

import app.notice.im.ConversationDeleteClick;
import app.notice.im.ConversationPresenter;
import app.notice.im.ConversationView;
import app.notice.ui.chat.NoticesModel;
import app.util.AppUtils;

/**
 * Notice center (消息中心): entries for likes, replies, official and system notices above the IM
 * conversation list, which ConversationPresenter pages in. A tap opens the chat, a long press
 * offers to delete the conversation. The unread counts show on the entries' badges each time the
 * centre shows; the host's right title text (全部已读) marks all read.
 */
public final class NoticesFragment extends BaseMvpFragment<ConversationView, ConversationPresenter> implements ConversationView, View.OnClickListener {
    /**
     * Created with the fragment. setView attaches it to the list, and every page of results is
     * appended to it.
     */
    public final NoticesAdapter adapter = new NoticesAdapter();
    /** Sequence of the next conversation page; 0 is the first page. */
    public long nextSeq;

    @Override
    public int getContentViewId() {
        return R.layout.notice_fragment_chat;
    }

    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void setView() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rvNotices);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ((SmartRefreshLayout) findViewById(R.id.rlNotices)).setOnRefreshListener(layout -> reloadFromStart());
        // Each category row opens the shared list page with its title and the class name of the
        // fragment that page shows.
        findViewById(R.id.tvNoticeLike).setOnClickListener(v -> openList("赞", LikeMsgFragment.class.getName()));
        findViewById(R.id.tvNoticeReply).setOnClickListener(v -> openList("回复", ReplyFragment.class.getName()));
        findViewById(R.id.tvNoticeOfficial).setOnClickListener(v -> openList("官方", OfficialMsgFragment.class.getName()));
        findViewById(R.id.tvNoticeSystem).setOnClickListener(v -> openList("系统", SystemMsgFragment.class.getName()));
        // A row with no conversation behind it is ignored; otherwise the chat page opens with that
        // conversation's user id.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            V2TIMConversation conversation = adapter.getItem(position).conversation;
            if (conversation != null) {
                ARouter.getInstance().build("/notice/chat").withString("USER_ID", conversation.getUserID()).navigation(getContext());
            }
        });
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            // The menu layout is reused: its read item is relabelled as delete and its setting
            // item is hidden.
            View menu = LayoutInflater.from(getContext()).inflate(R.layout.notice_menu_layout, null);
            // The popup is 116 dp wide and -2 (WRAP_CONTENT) high, and it is focusable, so a touch
            // outside it or the back key closes it.
            PopupWindow popup = new PopupWindow(menu, AppUtils.dp2px(getContext(), 116f), -2, true);
            TextView delete = menu.findViewById(R.id.tvRead);
            delete.setText("删除");
            menu.findViewById(R.id.tvSetting).setVisibility(View.GONE);
            // The delete click receives the position at press time and the popup, so it can remove
            // that row and dismiss the menu.
            delete.setOnClickListener(new ConversationDeleteClick(this, position, popup));
            popup.setOutsideTouchable(true);
            popup.showAsDropDown(view);
            // Returning true consumes the long press, so the item click does not fire as well.
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are refreshed every time the fragment resumes, not only when it is first shown.
        mPresenter.fetchNotReadCounts();
    }

    /** The host's right title text (全部已读). */
    @Override
    public void onClick(View v) {
        mPresenter.readAll();
    }

    /** Opens one notice list in the shared list page. */
    public void openList(String title, String fragmentName) {
        ARouter.getInstance().build("/common/base/list").withString("TITLE", title).withString("FRAGMENT_NAME", fragmentName).navigation(getContext());
    }

    /**
     * Looks up the badge by id and does nothing if the layout lacks it. A count of 0 or less hides
     * the badge; a count of 3 shows "3".
     */
    public void showCount(int numId, int count) {
        TextView badge = (TextView) findViewById(numId);
        if (badge != null) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void resetBadges() {
        // Showing zero on each badge hides all four.
        showCount(R.id.tvNoticeLikeNum, 0);
        showCount(R.id.tvNoticeReplyNum, 0);
        showCount(R.id.tvNoticeOfficialNum, 0);
        showCount(R.id.tvNoticeSystemNum, 0);
    }

    @Override
    public void showLikeCount(int count) {
        showCount(R.id.tvNoticeLikeNum, count);
    }

    @Override
    public void showReplyCount(int count) {
        showCount(R.id.tvNoticeReplyNum, count);
    }

    @Override
    public void showOfficialCount(int count) {
        showCount(R.id.tvNoticeOfficialNum, count);
    }

    @Override
    public void showSystemCount(int count) {
        showCount(R.id.tvNoticeSystemNum, count);
    }

    @Override
    public void onConversationsLoaded(List<? extends V2TIMConversation> conversations) {
        // Rows are appended after any existing ones. A null page adds nothing.
        if (conversations != null) {
            for (V2TIMConversation conversation : conversations) {
                adapter.addData(new NoticesModel(conversation));
            }
        }
    }

    @Override
    public void onPageLoaded(long nextSeq, boolean finished) {
        // nextSeq must be stored before loadNextPage, which reads it. For example, a page that
        // ends at 20 with finished false requests the page starting at 20.
        this.nextSeq = nextSeq;
        ((SmartRefreshLayout) findViewById(R.id.rlNotices)).finishRefresh();
        // Each unfinished page requests the next one at once, so the whole conversation list loads
        // in one chain rather than on scroll.
        if (!finished) {
            loadNextPage();
        }
    }

    @Override
    public void removeItem(int position) {
        // Called after a delete; the position must still match the row in the adapter.
        adapter.removeAt(position);
    }

    @Override
    public void onFailure(int code, String message) {
        ((SmartRefreshLayout) findViewById(R.id.rlNotices)).finishRefresh();
        // No further page is requested after a failure, so the page chain ends here.
        AppUtils.showToast(message);
    }

    @Override
    public void reloadFromStart() {
        // Resetting to 0 and clearing the rows before loading stops a refresh from appending the
        // first page onto the old rows.
        nextSeq = 0L;
        adapter.setList(null);
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        // A null presenter, before onCreate or after destruction, makes this call do nothing.
        ConversationPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.loadConversations(nextSeq);
        }
    }
}
