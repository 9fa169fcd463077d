/*
 * Handles a click in the avatar-choosing dialog. It passes the chosen built-in avatar's name and
 * the activity's user id to the edit presenter's getOssInfo, then closes the dialog. A null dialog
 * or view throws instead.
 */
package app.edit.profile;

import android.view.View;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.bean.LocalAvatarInfo;
import com.sd.modules.user.ui.edit.EditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarChooseListener implements OnBtnClickListener<Object> {
    public final EditActivity activity;

    public AvatarChooseListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void clickBtn(SelfBaseDialog dialog, View view, Object obj) {
        String avatarName;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        } else if (view != null) {
            // Assumes the activity's presenter is an EditUserPresenter; any other type fails the
            // cast.
            EditUserPresenter editUserPresenter = (EditUserPresenter) activity.mPresenter;
            LocalAvatarInfo info = (LocalAvatarInfo) obj;
            String name = "";
            // A null info or a null name both fall back to the empty string, so getOssInfo gets no
            // null name from this path.
            if (info == null || (avatarName = info.getName()) == null) {
                avatarName = name;
            }
            if (avatarName != null) {
                name = avatarName;
            }
            editUserPresenter.getOssInfo(name, activity.userId);
            dialog.dismiss();
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
