/*
 * Opens the game detail page for a game tapped inside an album card of the home recommend list,
 * then records the click twice. One record goes through the recommend adapter's report with the
 * card's content id, and the other is a named analytics event. The album adapter is read from a
 * Kotlin Ref at click time, so whichever adapter is stored in it when the tap happens is the one
 * queried. The Postcard is built before the item is looked up.
 */
package app.home.first.recommend.click;

import app.service.ServiceLocator;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.home.home_first.adapter.HomeFirstAlbumGameAdapter;
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendAdapter;

import app.proto.ContentItem;
import app.proto.GameInfo2;
import app.report2.ReportService2;

import kotlin.jvm.internal.Ref;

public final class RecommendAlbumClickListener implements OnItemClickListener {
    /**
     * Holder whose element is cast to the album adapter on each click.
     */
    public final Ref.ObjectRef $adapter;
    public final ContentItem $info;
    public final HomeFirstRecommendAdapter.AlbumProvider this$0;

    public RecommendAlbumClickListener(HomeFirstRecommendAdapter.AlbumProvider albumProvider, Ref.ObjectRef adapterHolder, ContentItem contentItem) {
        this.this$0 = albumProvider;
        this.$adapter = adapterHolder;
        this.$info = contentItem;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Postcard postcard = ARouter.getInstance().build("/game/detail");
        postcard.greenChannel();
        GameInfo2 gameInfo = (GameInfo2) ((HomeFirstAlbumGameAdapter) this.$adapter.element).getItem(position);
        postcard.getExtras().putLong("gameId", gameInfo != null ? gameInfo.gameId : null);
        postcard.navigation();
        HomeFirstRecommendAdapter.reportBannerClick((HomeFirstRecommendAdapter) this.this$0.getAdapter(), this.$info.id);
        ServiceLocator.getService(ReportService2.class).reportEvent("v030_Home_Recommend_Compilationsr_click");
    }
}
