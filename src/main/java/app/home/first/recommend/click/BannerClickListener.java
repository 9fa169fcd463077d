/*
 * Handles taps on the banner carousel inside a home recommend card. It reads the tapped banner
 * from the carousel adapter held in a Kotlin Ref. It then routes either to a game detail page by
 * id, or to a web page with the banner's address and title. The provider, adapter holder and
 * content item are set at construction and only read afterwards. In the web branch it also passes
 * the card's content id to the recommend adapter's click report and logs a named analytics event.
 */
package app.home.first.recommend.click;

import app.service.ServiceLocator;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.home.home_first.adapter.HomeFirstBannerAdapter;
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendAdapter;

import app.proto.BannerItem;
import app.proto.ContentItem;
import app.report2.ReportService2;

import kotlin.jvm.internal.Ref;

public final class BannerClickListener implements OnItemClickListener {
    public final HomeFirstRecommendAdapter.BannerProvider this$0;
    /**
     * Kotlin ObjectRef holder whose element is read on each click, so the adapter stored there
     * when the tap happens is the one queried.
     */
    public final Ref.ObjectRef $adapter;
    public final ContentItem $info;

    public BannerClickListener(HomeFirstRecommendAdapter.BannerProvider bannerProvider, Ref.ObjectRef adapterHolder, ContentItem contentItem) {
        this.this$0 = bannerProvider;
        this.$adapter = adapterHolder;
        this.$info = contentItem;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        BannerItem bannerItem = (BannerItem) ((HomeFirstBannerAdapter) this.$adapter.element).getItem(position);
        // type 1 opens the game detail page, any other type opens the banner address in a web view
        if (bannerItem.type == 1) {
            Postcard postcard = ARouter.getInstance().build("/game/detail");
            // Green channel makes ARouter skip its interceptors for this route.
            postcard.greenChannel();
            postcard.getExtras().putLong("gameId", bannerItem.targetId);
            postcard.navigation();
            // Returning here means the game detail route sends neither of the click reports at the
            // end of the method.
            return;
        }
        Postcard webPostcard = ARouter.getInstance().build("/web/path");
        String address = bannerItem.address;
        webPostcard.getExtras().putString("webview_url", address);
        String title = bannerItem.title;
        // A null title becomes an empty string, so the title extra is set on every web navigation.
        if (title == null) {
            title = "";
        }
        webPostcard.getExtras().putString("webview_title", title);
        webPostcard.greenChannel();
        webPostcard.navigation();
        HomeFirstRecommendAdapter.reportBannerClick((HomeFirstRecommendAdapter) this.this$0.getAdapter(), this.$info.id);
        ServiceLocator.getService(ReportService2.class).reportEvent("v1_0_Home_Inform_AllRead_click");
    }
}
