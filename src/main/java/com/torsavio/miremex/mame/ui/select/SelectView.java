/*
 * Callbacks a level selection view receives: a file URL result with a place index, the mission
 * selection list, and member info.
 */
package com.torsavio.miremex.mame.ui.select;

import com.sd.modules.common.base.BaseView;

import app.proto.FileUrlInfo;
import app.proto.ItemSelection;
import app.proto.MemberInfo;

public interface SelectView extends BaseView {

    void useMissionSelectNumber(FileUrlInfo result, int place);

    void fetchMissionSelectList(ItemSelection missionList);

    void fetchVipInfo(MemberInfo vipInfo);
}
