/*
 * Consumes the boolean result of the storage permission request. When the permission is granted,
 * it opens the system image picker for the edit activity with request code 255. When it is denied,
 * it shows a SingleTextDialog whose button, through AvatarDialogCallback, opens the app's
 * settings.
 */
package app.edit.profile;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.sd.modules.common.widget.SingleTextDialog;
import com.sd.modules.user.ui.edit.EditActivity;

import app.text.StringUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback<T> implements Consumer {
    public final EditActivity activity;

    public PermissionCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value is cast to Boolean, so the request's stream must emit Booleans; a null
        // value fails the check.
        Boolean isGranted = (Boolean) obj;
        Intrinsics.checkExpressionValueIsNotNull(isGranted, "isGranted");
        if (isGranted) {
            if (this.activity == null) {
                Intrinsics.checkNotNullParameter(this.activity, "activity");
                throw null;
            }
            new Intent();
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.activity.startActivityForResult(intent, 255);
            return;
        }
        AvatarDialogCallback avatarDialogCallback = new AvatarDialogCallback(this);
        EditActivity editActivity = this.activity;
        if (editActivity != null) {
            SingleTextDialog dialog = new SingleTextDialog();
            dialog.listener = avatarDialogCallback;
            // Arguments are passed by key: a title, an empty content, the button text and two
            // boolean flags.
            Bundle bundle = StringUtils.bundleOf("title", "需要读取存储权限\n才能上传头像哦!", "content", "");
            bundle.putString("btnText", "允许");
            // The dialog can be closed with its close button but not by tapping outside it.
            bundle.putBoolean("closeBtnEnable", true);
            bundle.putBoolean("cancelOutsideEnable", false);
            dialog.setArguments(bundle);
            dialog.show(editActivity.getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
        } else {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }
}
