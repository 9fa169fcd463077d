/*
 * Routes clicks from the change-avatar dialog by the clicked view's id: upload, choose from
 * built-in avatars, or cancel. Upload opens the system image picker with request code 255 when
 * storage write permission is already held; otherwise it requests the permission and lets
 * PermissionCallback continue. Choose opens a ChooseAvatarDialog wired to AvatarChooseListener.
 * Each of the three branches dismisses this dialog, and a click on any other id leaves it open.
 */
package app.edit.profile;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.edit.EditActivity;
import com.sd.modules.user.widget.ChooseAvatarDialog;
import app.permission.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarDialogClickListener implements OnBtnClickListener<Object> {
    public final EditActivity activity;

    public AvatarDialogClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void clickBtn(SelfBaseDialog dialog, View view, Object obj) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        } else if (view != null) {
            int id = view.getId();
            if (id == R.id.vUserUploadAvatar) {
                EditActivity editActivity = this.activity;
                if (new PermissionHelper(editActivity).isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new Intent();
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // PermissionCallback uses the same request code 255, so the activity's result
                    // handling sees both paths alike.
                    editActivity.startActivityForResult(intent, 255);
                } else {
                    // The permission result arrives later through the subscription; this dialog is
                    // dismissed right away without waiting for it.
                    new PermissionHelper(editActivity).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionCallback<>(editActivity));
                }
                dialog.dismiss();
            } else if (id == R.id.vUserChooseAvatar) {
                EditActivity editActivity = this.activity;
                FragmentActivity fragmentActivity = editActivity.self();
                AvatarChooseListener chooseListener = new AvatarChooseListener(editActivity);
                if (fragmentActivity == null) {
                    Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                    throw null;
                }
                // The dialog is shown through the activity's support fragment manager, with the
                // class's simple name as its tag.
                SelfBaseDialog chooseDialog = new ChooseAvatarDialog();
                chooseDialog.setMOnBtnClickListener(chooseListener);
                chooseDialog.show(fragmentActivity.getSupportFragmentManager(), ChooseAvatarDialog.class.getSimpleName());
                dialog.dismiss();
            } else if (id == R.id.vUserChangeAvatarCancle) {
                dialog.dismiss();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
