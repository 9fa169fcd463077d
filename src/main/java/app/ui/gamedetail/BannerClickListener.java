/*
 * Click handler for a banner's button. It passes a new DetailPlaceholder to CoreUtils.post, opens
 * the /game/detail route with the banner game's id, then records a banner_click statistic with
 * code 12.
 */
package app.ui.gamedetail;

import android.view.View;

import app.common.util.StatisticsManager;
import app.core.CoreUtils;
import app.proto.GameSummary;
import com.alibaba.android.arouter.launcher.ARouter;

public final class BannerClickListener implements View.OnClickListener {
    public final GameSummary gameInfo;

    public BannerClickListener(GameSummary gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public final void onClick(View view) {
        // event posted before the detail page of the banner's game is opened
        CoreUtils.post(new DetailPlaceholder());
        // greenChannel makes ARouter skip its interceptors for this navigation, and gameId is
        // passed as a long extra.
        ARouter.getInstance().build("/game/detail").greenChannel().withLong("gameId", this.gameInfo.gameId).navigation();
        // Creates the shared StatisticsManager lazily. The second null check inside the lock stops
        // a thread that waited on the lock from replacing an instance another thread has just
        // made.
        if (StatisticsManager.instance == null) {
            synchronized (StatisticsManager.class) {
                if (StatisticsManager.instance == null) {
                    StatisticsManager.instance = new StatisticsManager();
                }
            }
        }
        StatisticsManager statisticsManager = StatisticsManager.instance;
        if (statisticsManager != null) {
            statisticsManager.recordStatistic(this.gameInfo.gameId, "banner_click", 12);
        }
    }
}
