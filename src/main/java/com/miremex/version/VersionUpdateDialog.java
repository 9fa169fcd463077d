/*
 * Shows an update prompt whose single action button walks through download and then install,
 * driven by the text currently on that button. A label equal to "立即升级" starts a download through
 * the DownloadListener and locks the button. Any other label installs the file whose name is
 * stored under the MMKV key "filename". An InstallEvent received on the main thread re-enables the
 * button and relabels it "安装". When forceUpdate is set, the close icon is hidden and outside
 * touches do not cancel, so only the action button remains.
 */
package com.miremex.version;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.update_version.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.bean.InstallEvent;
import com.tencent.mmkv.MMKV;

import app.download.core.AppInstallManager;
import app.core.CoreUtils;
import app.common.util.ClickGuard;

import java.util.HashMap;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VersionUpdateDialog extends SelfBaseDialog {
    public String apkUrl = "";
    public boolean forceUpdate;
    /**
     * Cleared in onDismiss, so a click arriving after dismissal reaches no listener.
     */
    public DownloadListener listener;
    public String message = "";
    public String btnTxt = "";
    /**
     * Maps view ids to views already found. It is emptied in onDestroyView so a recreated view
     * hierarchy is searched afresh.
     */
    public HashMap cachedViews;

    public interface DownloadListener {
        void download(String data);

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy rather than with the view callbacks, so the onClose
        // subscriber stays attached for the fragment's whole life.
        CoreUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClose(InstallEvent event) {
        TextView tvForceUpdate = (TextView) _$_findCachedViewById(R.id.tvForceUpdate);
        tvForceUpdate.setEnabled(true);
        ((TextView) _$_findCachedViewById(R.id.tvForceUpdate)).setText("安装");
    }

    @Override
    public int getContentViewId() {
        return R.layout.version_update_dialog;
    }

    @Override
    public boolean isSetCanceledOnTouchOutside() {
        return !this.forceUpdate;
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvForceUpdate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onForceUpdateClick(VersionUpdateDialog.this, view);
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.vImgClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(VersionUpdateDialog.this, view);
            }
        });
    }

    private static void onForceUpdateClick(VersionUpdateDialog dialog, View view) {
        // Ignore clicks that come within 600 ms of the previous one
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is written even for ignored clicks, so a steady burst stays blocked. With
        // clicks at 0, 500 and 1000 ms, only the first is handled, since each gap is 500 ms.
        boolean tooFast = currentTimeMillis - ClickGuard.lastClickTime < 600;
        ClickGuard.lastClickTime = currentTimeMillis;
        if (tooFast) {
            return;
        }
        CharSequence buttonText = ((TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate)).getText();
        if (Objects.equals(buttonText, "立即升级")) {
            TextView tvForceUpdate = (TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate);
            tvForceUpdate.setText("下载中...");
            ((TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate)).setEnabled(false);
            // By this check the label has already switched to the downloading text and the button
            // is disabled, even when no listener is set.
            DownloadListener downloadListener = dialog.listener;
            if (downloadListener == null) {
                return;
            }
            downloadListener.download(dialog.apkUrl);
            return;
        }
        TextView tvForceUpdate = (TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate);
        tvForceUpdate.setEnabled(true);
        ((TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate)).setText("安装");
        // A missing or empty stored filename ends the click here, after the button has already
        // been relabelled for install.
        MMKV kv = MMKV.defaultMMKV();
        String filename = kv.decodeString("filename", "");
        if (filename.length() == 0) {
            return;
        }
        Context context = dialog.getContext();
        if (context != null) {
            AppInstallManager.getInstance().install(8, context, filename);
        }
        // A forced update keeps the dialog showing after the install starts; otherwise the dialog
        // is dismissed.
        if (dialog.forceUpdate) {
            return;
        }
        dialog.dismiss();
    }

    private static void onCloseClick(VersionUpdateDialog dialog, View view) {
        CharSequence buttonText = ((TextView) dialog._$_findCachedViewById(R.id.tvForceUpdate)).getText();
        // While the button still shows the upgrade label and the "wifiDownLoad" flag is true,
        // closing starts the download instead of cancelling. Otherwise the listener's onCancel
        // runs. Both paths dismiss the dialog.
        if (Objects.equals(buttonText, "立即升级")) {
            MMKV defaultMMKV = MMKV.defaultMMKV();
            if (defaultMMKV.decodeBool("wifiDownLoad", false)) {
                DownloadListener downloadListener = dialog.listener;
                if (downloadListener != null) {
                    downloadListener.download(dialog.apkUrl);
                }
                dialog.dismiss();
                return;
            }
        }
        DownloadListener downloadListener = dialog.listener;
        if (downloadListener != null) {
            downloadListener.onCancel();
        }
        dialog.dismiss();
    }

    @Override
    public void setView() {
        TextView tvMsg = (TextView) _$_findCachedViewById(R.id.tvMsg);
        String html = this.message;
        // FROM_HTML_MODE_LEGACY on API 24 and later keeps the same parsing as the single-argument
        // form used on older releases.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        tvMsg.setText(spanned);
        if (this.forceUpdate) {
            ImageView vImgClose = (ImageView) _$_findCachedViewById(R.id.vImgClose);
            vImgClose.setVisibility(View.GONE);
        } else {
            ImageView vImgClose = (ImageView) _$_findCachedViewById(R.id.vImgClose);
            vImgClose.setVisibility(View.VISIBLE);
        }
        TextView tvForceUpdate = (TextView) _$_findCachedViewById(R.id.tvForceUpdate);
        // The initial label decides the first click's path: only the exact text "立即升级" starts a
        // download, and any other text goes straight to install.
        tvForceUpdate.setText(this.btnTxt);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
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
        // A null cached entry counts as a miss, so an id that was not found earlier is searched
        // again on the next call.
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        // Returns null when no view hierarchy exists, either before the view is created or after
        // it is destroyed.
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.cachedViews.put(Integer.valueOf(id), found);
        return found;
    }
}
