/*
 * Shows an image loaded from the qrCode fragment argument and lets the user save it after asking
 * for storage write permission. The permission request is an RxJava subscription held in
 * disposables, which onDismiss disposes so a result arriving after dismissal is not handled. A
 * granted result schedules SaveImageRunnable after 500 ms with a freshly inflated picture layout.
 * A denied result shows a SingleTextDialog wired to SettingsDialogListener.
 */
package com.miremex.webpage.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miremex.webpage.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.SingleTextDialog;

import app.permission.PermissionHelper;
import app.image.ProxyImageLoader;
import app.text.StringUtils;
import app.webdialog.SaveImageRunnable;
import app.webdialog.SettingsDialogListener;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class InviteDialog extends SelfBaseDialog {
    public CompositeDisposable disposables = new CompositeDisposable();
    public String qrCode;
    public HashMap cachedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments Bundle, qrCode stays null and setView passes null to the image loader.
        if (args == null) {
            return;
        }
        String code = args.getString("qrCode");
        // A Bundle without the "qrCode" key yields an empty string rather than null.
        this.qrCode = code == null ? "" : code;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposal runs before the base dismiss, so a pending permission callback cannot act on a
        // dialog that is closing.
        this.disposables.dispose();
        this.disposables.clear();
        super.onDismiss(dialog);
    }

    @Override
    public int getContentViewId() {
        return R.layout.webpage_invite_dialog;
    }

    @Override
    public void setView() {
        ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
        ImageView ivQrCode = (ImageView) _$_findCachedViewById(R.id.ivQrCode);
        // Loads into the on-screen ImageView. The saved picture is built separately from
        // common_invite_pic at save time.
        proxyImageLoader.loadImage(ivQrCode, this.qrCode);
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSaveClick(InviteDialog.this, view);
            }
        });
    }

    private static void onSaveClick(final InviteDialog dialog, View view) {
        Disposable result = new PermissionHelper(dialog).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                onPermissionResult(dialog, this, (Boolean) obj);
            }
        });
        // Each tap adds another subscription, and all of them are released together in onDismiss.
        dialog.disposables.add(result);
    }

    private static void onPermissionResult(InviteDialog dialog, Consumer consumer, Boolean isGranted) {
        if (isGranted.booleanValue()) {
            // The picture is inflated with no parent, so it is not attached to the screen. Its
            // root and its own ivQrCode ImageView are handed to SaveImageRunnable together with
            // the dialog.
            View picView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.common_invite_pic, null);
            ImageView qrCodeView = (ImageView) picView.findViewById(R.id.ivQrCode);
            ((TextView) dialog._$_findCachedViewById(R.id.tvSave)).postDelayed(new SaveImageRunnable(dialog, qrCodeView, picView), 500L);
            return;
        }
        FragmentActivity activity = dialog.getActivity();
        // Without a host activity no explanation dialog can be shown, so the denial is dropped.
        if (activity == null) {
            return;
        }
        // Explain why storage access is needed before asking again
        SettingsDialogListener settingsListener = new SettingsDialogListener(activity);
        SingleTextDialog singleTextDialog = new SingleTextDialog();
        singleTextDialog.listener = settingsListener;
        Bundle bundle = StringUtils.bundleOf("title", "需要读取存储权限\n才能保存图片!", "content", "");
        bundle.putString("btnText", "允许");
        bundle.putBoolean("closeBtnEnable", true);
        // The explanation dialog keeps its close button but ignores outside touches. Its title and
        // button text come from this Bundle.
        bundle.putBoolean("cancelOutsideEnable", false);
        singleTextDialog.setArguments(bundle);
        singleTextDialog.show(activity.getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = this.cachedViews;
        if (map == null) {
            return;
        }
        map.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.cachedViews.put(Integer.valueOf(id), found);
        return found;
    }
}
