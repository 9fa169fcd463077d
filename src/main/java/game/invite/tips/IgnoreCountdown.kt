/*
 * onTick does nothing; only the end of the countdown acts, so the interval just sets how often the
 * timer wakes.
 */
package game.invite.tips

import android.os.CountDownTimer

/**
 * Runs while an invite tip is shown; an invite left unanswered until it ends counts as ignored:
 * the tip goes away and its views are let go.
 */
class IgnoreCountdown(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // Dismisses through the shared InviteTipsHelper fields and then nulls them, so the helper
        // holds no views and a later tip starts fresh. With no current tip, the ?. call skips the
        // dismissal.
        InviteTipsHelper.currentTip?.dismissTip()
        InviteTipsHelper.tipsTextView = null
        InviteTipsHelper.refuseTextView = null
        InviteTipsHelper.currentTip = null
    }
}
