/*
 * View contract for displaying an array of member ItemInfo entries.
 */
package app.chat.member;

import com.sd.modules.common.base.BaseView;

import app.proto.ItemInfo;

public interface MemberView extends BaseView {
    void showMembers(ItemInfo[] memberItemArr);
}
