/*
 * Binds each InvitationUser to one invitation row, filling the avatar, nickname and a gender icon
 * from its UserInfo and, for roles above 2, an invite button. Which rows have been invited is
 * tracked by adapter position in hasInvitationUser, and convert reads it to set the button's
 * selected state. setInvitation marks one position and redraws that row, while clearInvitation
 * empties the set and redraws every row. Taps on the button reach the adapter's child-click
 * listener because the constructor registers its id.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.widget.AvatarImageView;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import app.proto.Gender;
import app.proto.UserInfo;
import app.proto.InvitationUser;

public final class VisitorAdapter extends BaseQuickAdapter<InvitationUser, BaseViewHolder> {

    /**
     * Keys are adapter positions, not user ids, so a mark stays with a row index rather than with
     * a particular user.
     */
    private final HashSet<Integer> hasInvitationUser = new HashSet<>();
    private boolean showInvitationBtn;

    public VisitorAdapter() {
        super(R.layout.mame_item_invitation, null);
        // Without this registration, taps on the invite button are not delivered to the
        // child-click listener.
        addChildClickViewIds(R.id.vInvitationItemBtn);
        showInvitationBtn = true;
    }

    public final boolean checkHasInvitation(int position) {
        return hasInvitationUser.contains(position);
    }

    public final void clearInvitation() {
        hasInvitationUser.clear();
        notifyDataSetChanged();
    }

    public final void setInvitation(int position) {
        // A position that is already marked is skipped, so repeated calls do not redraw the row
        // again.
        if (!hasInvitationUser.contains(position)) {
            hasInvitationUser.add(position);
            notifyItemChanged(position);
        }
    }

    public final void setUserRole(int role) {
        // Role 3 or higher shows the button and role 2 or lower hides it. No notify call is made,
        // so rows already on screen keep their state until they are rebound.
        showInvitationBtn = (role > 2);
    }

    @Override
    public void convert(BaseViewHolder holder, InvitationUser item) {
        // Intrinsics.checkNotNullParameter throws on null, so the body below never runs with a
        // null holder or item.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        UserInfo userInfo = item.userInfo;
        // When userInfo is null, the avatar, name and gender views are left as they are.
        if (userInfo != null) {
            ((AvatarImageView)holder.getView(R.id.vInvitationItemAvatar)).bindUser(userInfo);
            // A null nickname is written as empty text, so a reused row does not keep the previous
            // user's name.
            holder.setText(R.id.vInvitationItemName, userInfo.nickname == null ? "" : userInfo.nickname);
            Gender sex = userInfo.sex;
            if(sex!=null) {
                // Only sex value 1 gets the male icon; any other value, 0 included, gets the
                // female one.
                if (sex.sex == 1) {
                    holder.setImageResource(R.id.vInvitationItemSex,R.drawable.base_ic_gender_male);
                } else {
                    holder.setImageResource(R.id.vInvitationItemSex,R.drawable.base_ic_gender_female);
                }
            }else{
                //默认给女
                holder.setImageResource(R.id.vInvitationItemSex,R.drawable.base_ic_gender_female);
            }
        }

        if (showInvitationBtn) {
            holder.setVisible(R.id.vInvitationItemBtn, true);
            // The button is selected only when this row's current adapter position is in the
            // invited set.
            holder.getView(R.id.vInvitationItemBtn).setSelected(checkHasInvitation(holder.getAdapterPosition()));
        } else {
            holder.setVisible(R.id.vInvitationItemBtn, false);
        }
    }
}
