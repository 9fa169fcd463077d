/*
 * Animator listener that reveals the chat send button when the animation ends. It sets the input's
 * end margin to sendButtonWidthDp, makes tvSend visible and sets isSendButtonShown. Unlike the
 * hide listener, which changes the margin at the start, this one does nothing at the start.
 */
package app.chat.message;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;
import com.sd.modules.notice.R;

public final class ShowSendButtonListener implements Animator.AnimatorListener {
    public final ChatDetailActivity activity;

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        ChatDetailActivity.setInputMarginEnd(this.activity, this.activity.sendButtonWidthDp);
        TextView sendView = (TextView) this.activity._$_findCachedViewById(R.id.tvSend);
        sendView.setVisibility(View.VISIBLE);
        this.activity.isSendButtonShown = true;
        if (animator != null) {
            animator.cancel();
        }

    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public ShowSendButtonListener(ChatDetailActivity activity) {
        this.activity = activity;
    }
}
