/*
 * Shows a QR code image passed in as the "qrCode" argument and offers to save it. The save button
 * requests WRITE_EXTERNAL_STORAGE through PermissionHelper. When granted, it inflates a fresh copy
 * of the layout with the save area hidden and the hint text set, then posts a SaveQrCodeTask 500
 * ms later. When denied, it shows a SingleTextDialog wired to SingleTextDialogListener. Each
 * permission subscription is collected in requester, which is disposed when the dialog is
 * dismissed.
 */
package com.sd.modules.user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.SingleTextDialog;
import com.sd.modules.user.R;

import app.text.StringUtils;
import app.share2.SaveQrCodeTask;
import app.share2.SingleTextDialogListener;
import app.image.ProxyImageLoader;
import app.permission.PermissionHelper;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 微信公众号二维码
 *
 * 需要传入以下参数：{"qrCode":String?}
 *
 */
public final class WxQRCodeDialog extends SelfBaseDialog {
    /**
     * Stays null when there is no arguments bundle. A bundle without the key gives an empty
     * string.
     */
    public String qrCode;
    /**
     * Holds the Rx subscriptions started by save clicks. RxJava's CompositeDisposable disposes
     * anything added to it once it has itself been disposed.
     */
    public CompositeDisposable requester = new CompositeDisposable();
    public HashMap _$_findViewCache;

    @Override
    public int getContentViewId() {
        return R.layout.user_wxqrcode_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String value = arguments.getString("qrCode");
            if (value == null) {
                value = "";
            }

            this.qrCode = value;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 关闭时清理
        requester.dispose();
        // dispose cancels the pending permission subscriptions. clear then empties the container,
        // which is already empty after dispose.
        requester.clear();

        super.onDismiss(dialog);
    }

    @Override
    public void setView() {
        // The image is loaded into the live dialog view. The copy built for saving is a separate
        // inflation.
        ProxyImageLoader.INSTANCE.loadImage((ShapeableImageView) _$_findCachedViewById(R.id.ivWXQrCode), this.qrCode);
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvSave)).setOnClickListener((clickedView) -> {
            // Each tap creates its own PermissionHelper and subscription, and each subscription is
            // added to requester.
            Disposable request = (new PermissionHelper(WxQRCodeDialog.this))
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) {
                            Boolean isGranted = (Boolean) result;
                            if (isGranted) {
                                // 另行填充一份布局，隐藏保存按钮后生成要保存的图片
                                View contentView = LayoutInflater.from(WxQRCodeDialog.this.getContext())
                                        .inflate(R.layout.user_wxqrcode_dialog, null);
                                ViewGroup saveLayout = (ConstraintLayout) contentView.findViewById(R.id.clSave);
                                ImageView qrImage = (ImageView) contentView.findViewById(R.id.ivWXQrCode);
                                TextView hintText = (TextView) contentView.findViewById(R.id.tvHint);
                                // Hiding clSave keeps the save button out of the copied layout
                                // handed to the task.
                                saveLayout.setVisibility(View.GONE);
                                hintText.setText("直接搜索公众号“乐玩社”\n或使用微信扫码即可关注  ");
                                // The task is posted on the clicked view 500 ms later rather than
                                // run at once.
                                clickedView.postDelayed(new SaveQrCodeTask(WxQRCodeDialog.this, qrImage, contentView), 500L);
                            } else {
                                FragmentActivity activity = WxQRCodeDialog.this.getActivity();
                                // When the dialog is no longer attached to an activity, a denial
                                // shows nothing.
                                if (activity != null) {
                                    SingleTextDialogListener listener = new SingleTextDialogListener(activity);
                                    SingleTextDialog dialog = new SingleTextDialog();
                                    dialog.listener = listener;
                                    Bundle bundle = StringUtils.bundleOf("title",
                                            "需要读取存储权限\n才能保存图片!",
                                            "content", "");
                                    bundle.putString("btnText", "允许");
                                    bundle.putBoolean("closeBtnEnable", true);
                                    // Disabling outside-cancel, together with closeBtnEnable,
                                    // leaves the close button or the "允许" button as the ways to
                                    // leave the prompt.
                                    bundle.putBoolean("cancelOutsideEnable", false);
                                    dialog.setArguments(bundle);
                                    dialog.show(activity.getSupportFragmentManager(),
                                            SingleTextDialog.class.getSimpleName());
                                }
                            }
                        }
                    });
            requester.add(request);
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null){
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            // As in the other dialogs, a null root view returns null and leaves the cache
            // untouched.
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
