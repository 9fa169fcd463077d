/*
 * Confirmation dialog for a code, used either to bind an invite code or to redeem a code. onCreate
 * copies content, code and isRedemptionCode from the arguments. setView shows the content and
 * picks the title by mode. On confirm, a coroutine is launched in GlobalScope that runs
 * ExchangeAction or BindInviteCodeAction with this dialog and the code; cancel just dismisses.
 * Views are looked up through a memo map that is cleared when the view is destroyed.
 */
package com.sd.modules.user.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.user.R;

import app.share2.BindInviteCodeAction;
import app.share2.ExchangeAction;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * 绑定邀确认请码 | 兑换码
 *
 * 需要传入以下参数：{"content":String,"code":String,"isRedemptionCode":boolean}
 *
 */
public final class CodeConfirmDialog extends SelfBaseDialog {
    /**
     * These defaults remain only when the dialog has no arguments bundle at all.
     */
    public String content = "";
    public String code = "";
    public boolean isRedemptionCode = false;
    public HashMap _$_findViewCache;

    @Override
    public int getContentViewId() {
        return R.layout.user_dialog_confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String value = arguments.getString("content");
            // A missing "content" or "code" key makes getString return null, and this check then
            // throws. Callers must supply both strings.
            Intrinsics.checkExpressionValueIsNotNull(value, "it.getString(\"content\")");
            this.content = value;
            value = arguments.getString("code");
            Intrinsics.checkExpressionValueIsNotNull(value, "it.getString(\"code\")");
            this.code = value;
            // A missing key yields false, which selects invite-code binding.
            this.isRedemptionCode = arguments.getBoolean("isRedemptionCode");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view from being served references into the
        // destroyed layout.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void setView() {
        TextView tvContent = (TextView) _$_findCachedViewById(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(tvContent, "tvContent");
        tvContent.setText(this.content);
        // Only the title differs between modes: the invite confirmation text versus the redemption
        // text.
        if (!this.isRedemptionCode) {
            TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
            tvTitle.setText("请确认您的邀请人是否正确");
        } else {
            TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
            tvTitle.setText("是否确定兑换");
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        ((TextView) _$_findCachedViewById(R.id.tvConfirm)).setOnClickListener((v) -> {
            if (CodeConfirmDialog.this.isRedemptionCode) {
                // The coroutine runs in GlobalScope, so dismissing the dialog does not cancel it.
                // The action itself receives the dialog and the code.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ExchangeAction(CodeConfirmDialog.this, CodeConfirmDialog.this.code).run(continuation));
            } else {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BindInviteCodeAction(CodeConfirmDialog.this, CodeConfirmDialog.this.code).run(continuation));
            }

        });
        ((TextView) _$_findCachedViewById(R.id.tvCancel)).setOnClickListener((v) -> {
            CodeConfirmDialog.this.dismiss();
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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            // Before onCreateView or after the view is destroyed, getView is null, and null is
            // returned without caching anything.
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
