/*
 * Callbacks a finger screen's view receives: a gold finger list with a count, member info, and a
 * refresh request.
 */
package com.torsavio.miremex.mame.ui.finger;

import com.sd.modules.common.base.BaseView;

import app.proto.FingerList;
import app.proto.MemberInfo;

public interface FingerView extends BaseView {
    void fetchGoldFinger(FingerList goldFinger, int cnt);

    void fetchVipInfo(MemberInfo vipInfo);

    void refresh();
}
