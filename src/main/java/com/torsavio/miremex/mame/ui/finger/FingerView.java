package com.torsavio.miremex.mame.ui.finger;

import com.sd.modules.common.base.BaseView;

import app.proto.GoldFingerResponse;
import app.proto.VipInfoResponse;

/**
 * Screen contract for the gold-finger page, called back by its presenter with fetched data.
 */
public interface FingerView extends BaseView {
    void fetchGoldFinger(GoldFingerResponse goldFinger, int cnt);

    void fetchVipInfo(VipInfoResponse vipInfo);

    void refresh();
}
