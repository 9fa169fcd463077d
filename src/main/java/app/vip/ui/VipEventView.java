/*
 * View contract for VIP screens: one callback for event updates, one taking a RoomInfoResponse.
 */
package app.vip.ui;

import com.sd.modules.common.base.BaseView;
import com.sd.modules.common.base.bean.VipEvent;

import app.proto.RoomInfoResponse;

public interface VipEventView extends BaseView {
    /**
     * vip数据更新
     */
    void showVipEvent(VipEvent evevt);

    void showUserInfo(RoomInfoResponse record);
}
