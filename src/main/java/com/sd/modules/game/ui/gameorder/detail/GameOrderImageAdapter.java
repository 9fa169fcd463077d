/*
 * Shows a list of image source strings, each loaded into a ShapeableImageView through
 * ProxyImageLoader, and makes every row a link to one game's detail page. All rows share the
 * single gameId field, which is read at click time. The caller sets it, and it defaults to 0; a
 * new value takes effect on the next click without rebinding.
 */
package com.sd.modules.game.ui.gameorder.detail;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class GameOrderImageAdapter extends SimpleRecyclerAdapter<String> {

    public long gameId;

    public GameOrderImageAdapter() {
        super(R.layout.game_order_list_item_image);
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int i) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        ProxyImageLoader.INSTANCE.loadImage((ShapeableImageView) holder.getView(R.id.ivImage), item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // The listener is attached once per created holder rather than in convert, so
            // rebinding a recycled row does not stack extra listeners.
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            // Any click on an image opens the game's detail page
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Postcard postcard = ARouter.getInstance().build("/game/detail");
                    // greenChannel makes ARouter skip its route interceptors for this navigation.
                    postcard.greenChannel();
                    postcard.withLong("gameId", GameOrderImageAdapter.this.gameId);
                    postcard.navigation();
                }
            });
            return holder;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
