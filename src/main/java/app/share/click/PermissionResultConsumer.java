/*
 * RxJava consumer for a storage-permission result, tied to one share picture dialog and one
 * clicked view. When the result is granted, it replays the click through the dialog's content
 * callback. When it is denied, it shows a SingleTextDialog whose button, through
 * PermissionRationaleClick, calls AppUtils.openAppSettings.
 */
package app.share.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.miremex.share.dialog.SharePictureDialog;
import com.sd.modules.common.widget.SingleTextDialog;

import app.share.model.ShareModel;
import app.text.StringUtils;

public final class PermissionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final SharePictureDialog dialog;
    public final View view;
    
    @Override
    public void accept(Object isGranted) {
        // The emitted value must be a Boolean: another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        Boolean granted = (Boolean) isGranted;
        if (granted) {
            // All three dialog fields must already be set (SignInDialogHelper.bindSuccessView sets
            // data); if any is null, a granted result does nothing.
            if ((this.dialog).data != null && (this.dialog).contentView != null && (this.dialog).contentCallback != null) {
                ShareModel shareModel = (this.dialog).data;
                View contentView = (this.dialog).contentView;
                SharePictureDialog.ContentCallback contentCallback = (this.dialog).contentCallback;
                // The stored view is passed as the share view, so the callback sees the button
                // that started the request.
                contentCallback.onBindHeader(contentView, this.view, this.dialog, shareModel, (this.dialog).bottomLayoutRes);
            }
        }
        else {
            // 未授权时提示去开启存储权限
            FragmentActivity activity = (this.dialog).getActivity();
            // A dialog no longer attached to an activity gets no rationale prompt.
            if (activity != null) {
                PermissionRationaleClick permissionListener = new PermissionRationaleClick(this);
                SingleTextDialog singleTextDialog = new SingleTextDialog();
                singleTextDialog.listener = permissionListener;
                Bundle bundle = StringUtils.bundleOf("title", "需要读取存储权限\n才能保存图片!", "content", "");
                bundle.putString("btnText", "允许");
                // The rationale dialog shows a close button but cannot be dismissed by touching
                // outside it.
                bundle.putBoolean("closeBtnEnable", true);
                bundle.putBoolean("cancelOutsideEnable", false);
                singleTextDialog.setArguments(bundle);
                singleTextDialog.show(activity.getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
            }
        }
    }

    public PermissionResultConsumer(SharePictureDialog dialog, View view) {
        super();
        this.dialog = dialog;
        this.view = view;
    }
}
