/*
 * Handles a click on the chat screen's more-options entry. For a peer with a non-empty user ID it
 * starts a friend-option coroutine on the presenter with the current blacklist flag, then closes
 * the activity's popup.
 */
package app.chat.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;


public final class ChatMoreClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    public final void onClick(View view) {
        // An empty peer ID returns here, before the popup is dismissed.
        if (TextUtils.isEmpty(this.activity.userId)) {
            return;
        }
        ChatPresenter mPresenter = (ChatPresenter) this.activity.mPresenter;
        if (mPresenter != null) {
            // Long.parseLong throws NumberFormatException unless userId holds a decimal long.
            long userId = Long.parseLong(activity.userId);
            boolean isBlacklisted = activity.isBlacklisted;
            mPresenter.launch((scope, continuation) -> new ChatDetailFriendOptCoroutine(mPresenter, userId, isBlacklisted).run(continuation));
        }

        PopupWindow popup = this.activity.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

    }

    public ChatMoreClickListener(ChatDetailActivity activity) {
        this.activity = activity;
    }
}
