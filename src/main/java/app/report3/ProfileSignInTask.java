/*
 * Reports a sign-in to MobclickAgent once per distinct user id. The last reported id is kept in
 * ReportManager.lastTime, so running again for the same user does nothing, while a different id
 * overwrites it and reports again.
 */
package app.report3;

import com.umeng.analytics.MobclickAgent;

public final class ProfileSignInTask implements Runnable {
    public final long userId;
    public final int accountType;

    public ProfileSignInTask(long userId, int accountType) {
        this.userId = userId;
        this.accountType = accountType;
    }

    @Override
    public void run() {
        if (ReportManager.lastTime != userId) {
            ReportManager.lastTime = userId;
            MobclickAgent.onProfileSignIn(String.valueOf(accountType), String.valueOf(ReportManager.lastTime));
        }
    }
}
