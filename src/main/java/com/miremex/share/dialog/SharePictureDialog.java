/*
 * Shows a picture built from a ShareModel and lets the user save it or share it. Public flags and
 * resource ids, set before the view is created, control what setView shows: the share bar, close
 * icon, header, margins and the content layout that is passed to the ContentCallback's onBind
 * together with data. Every share button, including save, first requests the storage permission.
 * The result goes to a PermissionResultConsumer along with the clicked view, and the subscription
 * is held in disposables until dismiss. data survives state save and restore as a Serializable
 * under the key "data". On dismiss, the callback is notified, then the callback, the content view
 * and the subscriptions are released.
 */
package com.miremex.share.dialog;

import app.util.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.miremex.share.R;
import com.sd.modules.common.base.SelfBaseDialog;

import app.permission.PermissionHelper;

import app.common.util.StatusBarUtil;
import app.logging.Logger;
import app.share.click.PermissionResultConsumer;
import app.share.model.ShareModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;


public final class SharePictureDialog<T extends ShareModel> extends SelfBaseDialog {
    /**
     * Read only in setView, so changes made after the view is built have no effect until it is
     * built again.
     */
    public boolean shareVisible = true;
    public boolean headerVisible = true;
    public boolean closeVisible = true;
    /**
     * Zero means no custom header image, and headerVisible then decides whether the header is
     * shown.
     */
    public int headerImageRes;
    /**
     * In dp and converted to pixels in setView; zero leaves the layout's own side constraints
     * unchanged.
     */
    public int shareMarginDp;
    /**
     * Zero selects SmallToBigWindowAnimation.
     */
    public int animStyle;
    public boolean showTopMargin = true;
    /**
     * Read by fullScreenWindowHeight to switch the window and clTotal to full-screen sizing.
     */
    public boolean fullScreen;
    /**
     * Inflated in setView and set to null on dismiss.
     */
    public View contentView;
    @LayoutRes
    public int contentLayoutRes;
    @LayoutRes
    public int bottomLayoutRes;
    public HashMap<Integer, View> viewCache;
    /**
     * Needed before setView for onBind to run. It is also written to and read back from the
     * instance state bundle.
     */
    public T data;
    public SharePictureDialog.ContentCallback<T> contentCallback;
    /**
     * Holds the permission request subscriptions; clearing it on dismiss disposes any request
     * still pending, so no result arrives after dismissal.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    // Requests the storage permission; the consumer receives the clicked share view
    public static final void requestStoragePermissionAndSave(SharePictureDialog dialog, View view) {
        Disposable request = new PermissionHelper(dialog).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new PermissionResultConsumer<>(dialog, view));
        // Adding the subscription to the dialog's disposables lets onDismiss cancel it.
        dialog.disposables.add(request);
    }

    @Override
    public int animatorStyle() {
        return this.animStyle == 0 ? R.style.SmallToBigWindowAnimation : this.animStyle;
    }

    @Override
    public boolean isSetCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int setDialogGravity() {
        return 80;
    }

    @Override
    public int getContentViewId() {
        return R.layout.share_base_dialog;
    }

    @Override
    public int fullScreenWindowHeight() {
        // In full-screen mode the status bar and window flags are changed and clTotal gets new
        // layout params before the full-screen height value is returned.
        if (this.fullScreen) {
            Dialog dialog = this.getDialog();
            StatusBarUtil.setTranslucentStatus(dialog.getWindow(), false);
            Dialog currentDialog = this.getDialog();
            if (currentDialog != null) {
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.setFlags(1024, 1024);
                }
            }

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -1);
            ConstraintLayout clTotal = (ConstraintLayout)this._$_findCachedViewById(R.id.clTotal);
            clTotal.setLayoutParams(params);
            return -1;
        } else {
            return -2;
        }
    }

    @Override
    public void setView() {
        View flShare = this._$_findCachedViewById(R.id.flShare);
        // INVISIBLE rather than GONE, so a hidden share bar still takes its space in the layout.
        flShare.setVisibility(this.shareVisible ? View.VISIBLE : View.INVISIBLE);
        ImageView ivBaseClose = (ImageView)this._$_findCachedViewById(R.id.ivBaseClose);
        ivBaseClose.setVisibility(this.closeVisible ? View.VISIBLE : View.GONE);
        ImageView ivBaseHeader;
        // A header image forces the header visible, whatever headerVisible says.
        if (this.headerImageRes != 0) {
            ivBaseHeader = (ImageView)this._$_findCachedViewById(R.id.ivBaseHeader);
            ivBaseHeader.setImageResource(this.headerImageRes);
            ivBaseHeader = (ImageView)this._$_findCachedViewById(R.id.ivBaseHeader);
            ivBaseHeader.setVisibility(View.VISIBLE);
        } else {
            ivBaseHeader = (ImageView)this._$_findCachedViewById(R.id.ivBaseHeader);
            ivBaseHeader.setVisibility(this.headerVisible ? View.VISIBLE : View.GONE);
        }

        ConstraintSet constraintSet;
        if (!this.showTopMargin) {
            constraintSet = new ConstraintSet();
            // Cloning the current root constraints and applying them back changes only this one
            // margin.
            constraintSet.clone((ConstraintLayout)this._$_findCachedViewById(R.id.clRootLayout));
            constraintSet.setMargin(R.id.clTotal, 4, 0);
            constraintSet.applyTo((ConstraintLayout)this._$_findCachedViewById(R.id.clRootLayout));
        }

        // The clone is taken after the top-margin edit has been applied, so both edits remain in
        // the final layout.
        if (this.shareMarginDp != 0) {
            // Side margins of the share bar, anchored to the parent (id 0)
            constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout)this._$_findCachedViewById(R.id.clRootLayout));
            int targetId = R.id.flShare;
            int marginDp = this.shareMarginDp;
            Context context = this.getContext();
            // The same dp value is converted twice and used for both side connections, so the two
            // margins are equal.
            int marginPx = AppUtils.dp2px(context, marginDp);
            constraintSet.connect(targetId, 6, 0, 6, marginPx);
            targetId = R.id.flShare;
            marginDp = this.shareMarginDp;
            context = this.getContext();
            marginPx = AppUtils.dp2px(context, marginDp);
            constraintSet.connect(targetId, 7, 0, 7, marginPx);
            constraintSet.applyTo((ConstraintLayout)this._$_findCachedViewById(R.id.clRootLayout));
        }

        this._$_findCachedViewById(R.id.flShare).setBackgroundColor(-65536);

        // Any exception in this block is printed and the rest of the block is skipped, leaving the
        // share buttons without listeners; inflating an invalid contentLayoutRes, such as zero, is
        // one way this happens.
        try {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            this.contentView = inflater.inflate(this.contentLayoutRes, null);
            FrameLayout flContent = (FrameLayout)this._$_findCachedViewById(R.id.flContent);
            flContent.addView(this.contentView);
            View view;
            T data;
            // onBind runs only when both the inflated content and data are non-null; otherwise the
            // content stays exactly as inflated.
            if ((view = this.contentView) != null && (data = this.data) != null) {
                SharePictureDialog.ContentCallback<T> callback = this.contentCallback;
                if (callback != null) {
                    callback.onBind(this, view, data);
                }
            }

            // The buttons are found directly inside flShare rather than through the id cache.
            View shareView = this._$_findCachedViewById(R.id.flShare);
            final TextView vWeChatMoments = (TextView)shareView.findViewById(R.id.vWeChatMoments);
            final TextView vWeChat = (TextView)shareView.findViewById(R.id.vWeChat);
            final TextView vShareQZONE = (TextView)shareView.findViewById(R.id.vShareQZONE);
            final TextView vShareQQ = (TextView)shareView.findViewById(R.id.vShareQQ);
            final TextView vShareCopy = (TextView)shareView.findViewById(R.id.vShareCopy);
            final TextView vShareSave = (TextView)shareView.findViewById(R.id.vShareSave);
            // The save button gets a fixed label and is shown while copy is hidden, so this dialog
            // offers saving in place of copying.
            vShareSave.setText("保存图片");
            vShareCopy.setVisibility(View.GONE);
            vShareSave.setVisibility(View.VISIBLE);
            // All five buttons go through the same permission request, and the clicked view is
            // passed on to the consumer.
            vWeChatMoments.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharePictureDialog<T> dialog = SharePictureDialog.this;
                    SharePictureDialog.requestStoragePermissionAndSave(dialog, it);
                }
            });
            vWeChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharePictureDialog<T> dialog = SharePictureDialog.this;
                    SharePictureDialog.requestStoragePermissionAndSave(dialog, it);
                }
            });
            vShareQZONE.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharePictureDialog<T> dialog = SharePictureDialog.this;
                    SharePictureDialog.requestStoragePermissionAndSave(dialog, it);
                }
            });
            vShareQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharePictureDialog<T> dialog = SharePictureDialog.this;
                    SharePictureDialog.requestStoragePermissionAndSave(dialog, it);
                }
            });
            vShareSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharePictureDialog<T> dialog = SharePictureDialog.this;
                    SharePictureDialog.requestStoragePermissionAndSave(dialog, it);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        ((ImageView)this._$_findCachedViewById(R.id.ivBaseClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DialogCallback<T> callback = SharePictureDialog.this.contentCallback;
                if (callback != null) {
                    callback.onClose(SharePictureDialog.this);
                }

                SharePictureDialog.this.dismiss();
            }
        });
        ((ConstraintLayout)this._$_findCachedViewById(R.id.clRootLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DialogCallback<T> callback = SharePictureDialog.this.contentCallback;
                if (callback != null) {
                    callback.onClose(SharePictureDialog.this);
                }

                SharePictureDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger.errorGlobal("onViewStateRestored");

        try {
            // The current data is replaced only when the bundle holds a non-null value under
            // "data"; a missing bundle or key leaves it as it is. A stored value that is not a
            // ShareModel fails the cast, and the failure is logged rather than thrown.
            ShareModel model = (ShareModel) (savedInstanceState != null ? savedInstanceState.getSerializable("data") : null);
            if (model != null) {
                Logger.errorGlobal("onViewStateRestored:数据:" + model);
                this.data = (T) model;
            }
        } catch (Exception exception) {
            Logger.errorGlobal("onViewStateRestored:数据为空:" + exception.getMessage());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null bundle throws a NullPointerException before any state is saved.
        if (outState == null) {
            throw null;
        } else {
            super.onSaveInstanceState(outState);
            Logger.errorGlobal("onSaveInstanceState");
            // putSerializable accepts T, so ShareModel is Serializable and any data can be stored;
            // a null data is stored as null.
            outState.putSerializable("data", this.data);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback hears onDismissed before it is released. Clearing disposables after that
        // disposes any pending permission request.
        DialogCallback<T> callback = this.contentCallback;
        if (callback != null) {
            callback.onDismissed(this);
        }

        this.contentCallback = null;
        this.contentView = null;
        this.disposables.clear();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // The cached views belong to the destroyed hierarchy, so they are dropped and looked up
        // again in the next one.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up views by id once and keeps them in the cache
    @Override
    public View _$_findCachedViewById(int id) {
        // Same lazy id-to-view cache as the lookups above; it returns null until the root view
        // exists.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * In the shown code, onClose fires only on a click of the close icon or the root layout, and
     * onDismissed fires on every dismiss while a callback is set.
     */
    public interface DialogCallback<T extends ShareModel> {
        void onClose(SharePictureDialog<T> dialog);

        void onDismissed(SharePictureDialog<T> dialog);
    }

    /**
     * The dialog uses only the callback stored in contentCallback. onBind is called from setView
     * when both content and data exist.
     */
    public interface ContentCallback<T extends ShareModel> extends DialogCallback<T> {
        void onBind(SharePictureDialog<T> dialog, View contentView, T data);

        /** Fills the picture layout (bottomLayoutRes, inflated) that is saved and shared. */
        View createContentView(SharePictureDialog<T> dialog, View contentView, T data);

        /** True: the dialog closes once the picture is saved/shared. */
        boolean shouldInterceptSave();

        /**
         * A share button was clicked (storage permission granted): the picture layout is filled (on
         * the main thread, as its image loads need), then drawn, saved and shared to the clicked
         * button's platform.
         */
        default void onBindHeader(View contentView, View shareView, SharePictureDialog<T> dialog, T data, @LayoutRes int layoutRes) {
            // The picture layout is inflated with no parent, so it is not part of the dialog's
            // hierarchy; createContentView must return the view that will be captured.
            final View picture = LayoutInflater.from(shareView.getContext()).inflate(layoutRes, null);
            View captureView = createContentView(dialog, picture, data);
            // Posting to shareView runs the capture task on the main thread, after work already
            // queued on that view's handler.
            shareView.post(new app.share.click.ShareCaptureTask(this, captureView, contentView, shareView, data, dialog));
        }
    }
}
