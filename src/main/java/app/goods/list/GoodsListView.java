package app.goods.list;

import android.view.View;

import com.sd.modules.common.base.IBaseListView;

import app.proto.GameInfo2;

/**
 * List view of favorite games that also handles item clicks and long clicks by position.
 */
public interface GoodsListView extends IBaseListView<GameInfo2> {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
}
