package app.goods.list;

import android.view.View;

import com.sd.modules.common.base.IBaseListView;

import app.proto.GoodsInfo;

/**
 * List view for goods that also handles item clicks and long clicks by position.
 */
public interface GoodsListView extends IBaseListView<GoodsInfo> {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
}
