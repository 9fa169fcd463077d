/*
 * Handles clicks in the gender dialog. The male and female items call the edit presenter's
 * updateSex with tag 3 or 4 and close the dialog, while clicks on other ids leave it open. A null
 * dialog or view throws through the Kotlin null check.
 */
package app.edit.profile;

import android.view.View;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.edit.EditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GenderDialogListener implements OnBtnClickListener<Object> {
    public final EditActivity activity;

    public GenderDialogListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void clickBtn(SelfBaseDialog dialog, View view, Object obj) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        } else if (view != null) {
            int id = view.getId();
            if (id == R.id.itvMale) {
                EditActivity editActivity = this.activity;
                EditUserPresenter presenter = (EditUserPresenter) editActivity.mPresenter;
                // Sex tags here are 3 for male and 4 for female; a change must match the values
                // updateSex and the rest of the profile code use.
                presenter.updateSex(editActivity, 3);
                dialog.dismiss();
            } else if (id == R.id.itvFemale) {
                EditActivity editActivity = this.activity;
                EditUserPresenter presenter = (EditUserPresenter) editActivity.mPresenter;
                presenter.updateSex(editActivity, 4);
                dialog.dismiss();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
