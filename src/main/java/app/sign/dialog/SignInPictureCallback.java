/*
 * Content callback that drives the sign-in share dialog. onBind shows the sign-in grid and wires
 * its button, so a tap animates to the success layout and forwards the click. createContentView
 * and onBindHeader delegate to SignInDialogHelper, and close and dismiss notify the
 * SignInListener. Every ShareModel it receives is cast to SignInRecord.
 */
package app.sign.dialog;

import app.util.AppUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.sign.R;
import com.miremex.sign.SignInAdapter;
import com.sd.modules.common.adapter.CommonItemDecoration;

import app.share.model.ShareModel;
import app.signin.model.SignInRecord;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public final class SignInPictureCallback implements SharePictureDialog.ContentCallback {
    
    /**
     * Receives onClose notifications from both the close path and the dismiss path.
     */
    public final SignInDialogHelper.Companion.SignInListener listener;

    @Override
    public View createContentView(SharePictureDialog dialog, View layout, ShareModel shareModel) {
        // Passing any other ShareModel subtype throws ClassCastException.
        SignInRecord record = (SignInRecord) shareModel;

        return SignInDialogHelper.Companion.bindView(SignInDialogHelper.companion, record, layout);
    }

    /**
     * 点击分享按钮
     * @param shareModel
     */
    @Override
    public void onBindHeader(View contentView, View shareView, SharePictureDialog dialog, ShareModel shareModel, int layoutRes) {
        SignInRecord signInRecord = (SignInRecord) shareModel;

        // A null share view or dialog throws through the Kotlin Intrinsics check before any state
        // changes.
        if(shareView == null){
            Intrinsics.checkNotNullParameter(shareView, "view");
            throw null;
        }else if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        }else {
            // The helper updates currentDay, the status icon and the level-up coroutine before the
            // interface's default handling runs with the same arguments.
            SignInDialogHelper.Companion.onShareClick(SignInDialogHelper.companion, signInRecord, shareView, contentView);
            SharePictureDialog.ContentCallback.super.onBindHeader(contentView, shareView, dialog, signInRecord, layoutRes);
        }
    }

    @Override
    public void onClose(SharePictureDialog dialog) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            throw null;
        } else {
            // The listener is notified before the dialog is dismissed.
            this.listener.onClose();
            dialog.dismiss();
        }
    }

    @Override
    public void onDismissed(SharePictureDialog dialog) {
        SignInDialogHelper.Companion.SignInListener signInListener = this.listener;
        if (signInListener != null) {
            signInListener.onClose();
        }
    }

    /**
     * 加载数据
     * @param dialog
     * @param layout
     * @param shareModel
     */
    @Override
    public void onBind(SharePictureDialog dialog, View layout, ShareModel shareModel) {
        SignInRecord record = (SignInRecord) shareModel;
        SignInShareClickListener shareClickListener = new SignInShareClickListener(this, layout, dialog);
        ConstraintLayout clRoot = (ConstraintLayout) layout.findViewById(R.id.clRoot);
        ConstraintLayout clSuccess = (ConstraintLayout) layout.findViewById(R.id.clSuccess);
        RecyclerView rvSignIn = (RecyclerView) layout.findViewById(R.id.rvSignIn);
        TextView tvDay = (TextView) layout.findViewById(R.id.tvDay);
        TextView tvSignIn = (TextView) layout.findViewById(R.id.tvSignIn);
        // Each bind resets the sign-in layout to visible and the success layout to gone, undoing
        // an earlier switch to success.
        Intrinsics.checkExpressionValueIsNotNull(clRoot, "clRoot");
        clRoot.setVisibility(0);
        Intrinsics.checkExpressionValueIsNotNull(clSuccess, "clSuccess");
        clSuccess.setVisibility(8);
        Intrinsics.checkExpressionValueIsNotNull(rvSignIn, "rvSignIn");
        // Sign-in days are laid out three per row, spaced by 10 dp and 15 dp converted to pixels.
        rvSignIn.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(clRoot.getContext(), 3)));
        SignInAdapter adapter = new SignInAdapter();
        rvSignIn.setAdapter((RecyclerView.Adapter) adapter);
        rvSignIn.addItemDecoration((RecyclerView.ItemDecoration)(new CommonItemDecoration(AppUtils.dp2px(rvSignIn.getContext(), 10.0F), AppUtils.dp2px(rvSignIn.getContext(), 15.0F))));
        Intrinsics.checkExpressionValueIsNotNull(tvDay, "tvDay");
        tvDay.setText((CharSequence) String.valueOf(record.continueDays));
        // Stays 0 when reflection fails, and setBackgroundResource(0) then removes the background.
        int backgroundRes = 0;
        // 按连续天数取对应的进度背景资源
        String fieldName = "shape_sign_in_progress_" + record.continueDays % 7L;

        try {
            // The drawable is looked up by name: continueDays 9 gives 9 % 7 = 2 and the field
            // shape_sign_in_progress_2, so names run from 0 to 6 for non-negative counts; a
            // missing field is caught and its stack trace printed.
            Field field = R.drawable.class.getField(fieldName);
            Intrinsics.checkExpressionValueIsNotNull(field, "R.drawable::class.java.getField(s)");
            backgroundRes = Integer.parseInt(field.get((Object) null).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rvSignIn.setBackgroundResource(backgroundRes);
        // toMutableList makes a copy, so the swap below leaves record.days untouched.
        List days = (List) kotlin.collections.CollectionsKt.toMutableList(record.days);
        // Swaps the fourth and sixth entries; days needs at least six entries or this throws
        // IndexOutOfBoundsException.
        Collections.swap(days, 3, 5);
        adapter.setList(days);
        // The adapter's continueDay comes from the record's bonus, not from continueDays.
        adapter.continueDay = record.bonus;
        adapter.notifyDataSetChanged();
        // The wrapper runs the collapse and slide animations, then calls the plain share click
        // listener.
        tvSignIn.setOnClickListener((View.OnClickListener)(new SignInShareClickListener2(clRoot, clSuccess, layout, dialog, (View.OnClickListener) shareClickListener)));
    }

    @Override
    public boolean shouldInterceptSave() {
        // False means ShareCaptureTask never dismisses this dialog after a share or save.
        return false;
    }

    public SignInPictureCallback(SignInDialogHelper.Companion.SignInListener listener) {
        this.listener = listener;
    }
}
