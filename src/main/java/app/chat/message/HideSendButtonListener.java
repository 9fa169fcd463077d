/*
 * Animator listener that hides the chat send button. When the animation starts it sets the input's
 * end margin to the activity's sendButtonMarginDp. When it ends it hides the tvSend view and
 * clears isSendButtonShown.
 */
package app.chat.message;

import android.animation.Animator;
import android.widget.TextView;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;
import com.sd.modules.notice.R;

public final class HideSendButtonListener implements Animator.AnimatorListener {
    public final ChatDetailActivity activity;

    public void onAnimationStart(Animator animator) {
        ChatDetailActivity.setInputMarginEnd(this.activity, this.activity.sendButtonMarginDp);
    }

    public void onAnimationEnd(Animator animator) {
        TextView sendView = (TextView) this.activity._$_findCachedViewById(R.id.tvSend);
        // 8 is View.GONE, so the button also stops taking layout space.
        sendView.setVisibility(8);
        this.activity.isSendButtonShown = false;
        if (animator != null) {
            animator.cancel();
        }

    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public HideSendButtonListener(ChatDetailActivity activity) {
        this.activity = activity;
    }
}
