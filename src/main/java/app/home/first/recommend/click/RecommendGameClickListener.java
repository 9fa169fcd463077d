/*
 * Opens the game detail page for a tapped item in the recommend game list. It reads the adapter
 * from a Kotlin Ref at click time and passes the item's gameId as a long extra. Unlike the other
 * recommend listeners, it sends no click report and logs no event.
 */
package app.home.first.recommend.click;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendGameAdapter;

import app.proto.GameInfo2;

import kotlin.jvm.internal.Ref;

public final class RecommendGameClickListener implements OnItemClickListener {
    public final Ref.ObjectRef $adapter;

    public RecommendGameClickListener(Ref.ObjectRef adapterHolder) {
        this.$adapter = adapterHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Postcard postcard = ARouter.getInstance().build("/game/detail");
        // Skips ARouter interceptors for this route.
        postcard.greenChannel();
        GameInfo2 gameInfo = (GameInfo2) ((HomeFirstRecommendGameAdapter) this.$adapter.element).getItem(position);
        postcard.getExtras().putLong("gameId", gameInfo.gameId);
        postcard.navigation();
    }
}
