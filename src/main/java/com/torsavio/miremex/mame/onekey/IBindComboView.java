/*
 * View callbacks for the combo-binding screen: receiving the list of bindable combos and reporting
 * binding success.
 */
package com.torsavio.miremex.mame.onekey;

import com.sd.modules.common.base.BaseView;

import java.util.List;

import app.proto.ComboInfo;

public interface IBindComboView extends BaseView {

    void showBindKeyList(List<ComboInfo> list);

    void bindComboSuccess();

}
