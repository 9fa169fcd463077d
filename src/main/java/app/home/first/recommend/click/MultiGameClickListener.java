/*
 * Opens the game detail page for a game tapped in a multi-game recommend card, then reports the
 * click. The game is looked up by position in the adapter passed straight to the constructor
 * rather than through a Ref holder, so the same adapter is used for this listener's whole life.
 * After navigation it passes the card's content id to the recommend adapter's click report and
 * logs a named event through the service locator.
 */
package app.home.first.recommend.click;

import app.service.ServiceLocator;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.home.home_first.adapter.HomeFirstMultiGameAdapter;
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendAdapter;

import app.proto.ContentItem;
import app.proto.GameInfo2;
import app.report2.ReportService2;

public final class MultiGameClickListener implements OnItemClickListener {
    public final HomeFirstRecommendAdapter.MultiGameProvider this$0;
    public final HomeFirstMultiGameAdapter $adapter;
    public final ContentItem $info;

    public MultiGameClickListener(HomeFirstRecommendAdapter.MultiGameProvider multiGameProvider, HomeFirstMultiGameAdapter homeFirstMultiGameAdapter, ContentItem contentItem) {
        this.this$0 = multiGameProvider;
        this.$adapter = homeFirstMultiGameAdapter;
        this.$info = contentItem;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        GameInfo2 gameInfo = (GameInfo2) this.$adapter.getItem(position);
        Postcard postcard = ARouter.getInstance().build("/game/detail");
        // Green channel makes ARouter skip its interceptors for this route.
        postcard.greenChannel();
        postcard.getExtras().putLong("gameId", gameInfo.gameId);
        postcard.navigation();
        HomeFirstRecommendAdapter.reportBannerClick((HomeFirstRecommendAdapter) this.this$0.getAdapter(), this.$info.id);
        ServiceLocator.getService(ReportService2.class).reportEvent("v030_Home_Recommend_MultiGamer_click");
    }
}
