package app.chat.setting;

import com.sd.modules.common.base.BaseView;

import app.proto.ItemInfo;

/**
 * A view that can clear its list and show member items.
 */
public interface SettingView extends BaseView {
    void clearList();

    void showItems(ItemInfo[] memberItemArr);
}
