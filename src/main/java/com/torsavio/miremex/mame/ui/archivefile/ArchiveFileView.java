/*
 * The presenter passes the member info it fetched to fetchVipInfo, and the screen derives its VIP
 * state from it there.
 */
package com.torsavio.miremex.mame.ui.archivefile;

import com.sd.modules.common.base.BaseView;

import app.proto.MemberInfo;

/**
 * Save-slot screen; gets the member info that ArchiveFilePresenter fetches.
 */
public interface ArchiveFileView extends BaseView {
    void fetchVipInfo(MemberInfo vipInfo);
}
