/*
 * View callbacks for the one-key screen, covering role loading, combo skill details, the
 * open-state toggle, bind updates via BindKeyEvent, a duration label and list scrolling.
 */
package com.torsavio.miremex.mame.onekey;

import com.sd.modules.common.base.BaseView;

import java.util.List;

import app.proto.ComboRoleInfo;
import app.proto.ComboSkill;

public interface IOneKeyView extends BaseView {
    void fetchGameRoleSuccess(ComboRoleInfo roleInfo);

    void fetchGameRoleFailed();

    void loadComboDetailSuccess(List<ComboSkill> skills);

    void showGetTimeLayout();

    void optOpenStateSuccess(boolean open);

    void updateSkillBindState(BindKeyEvent event);

    void refreshDuration(String duration);

    void scrollToPosition(int position);
}
