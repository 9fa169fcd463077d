/*
 * View contract whose one callback receives VIP member info.
 */
package com.torsavio.miremex.mame.fragment;

import com.sd.modules.common.base.BaseView;

import app.proto.MemberInfo;

public interface OperateView extends BaseView {
    void fetchVipInfo(MemberInfo memberInfo);
}
