/*
 * Shows the permission description and waits for a choice. Agreeing stores the PROLICY_READ flag,
 * enables WifiMacHider's hook, opens HomeActivity and closes this screen; quitting only shows a
 * toast and keeps the user here. setView wraps tvPermissionContent in a SpannableTextHelper, and
 * onDestroy clears that helper's movement method, so setView must have built it first.
 */
package com.sd.modules.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.SimpleActivity;
import com.sd.modules.home.R;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.common.util.PrefsHelper2;
import app.common.util.SpannableTextHelper;
import app.wifi.WifiMacHider;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HomePermissionActivity extends SimpleActivity {
    /**
     * Id-to-View cache, created on first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap cachedViews;
    public SpannableTextHelper spannableView;
    public static final int resultCode = 0;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A lookup that finds nothing stores null, so the next call for that id searches again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_permission_description;
    }

    /**
     * Throws the uninitialized-property exception when spannableView is still null, as it is when
     * setView returned early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SpannableTextHelper spannableTextHelper = this.spannableView;
        if (spannableTextHelper != null) {
            spannableTextHelper.textView.setMovementMethod(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("spannableView");
            throw null;
        }
    }

    @Override
    public void setListener() {
    ((TextView) _$_findCachedViewById(R.id.vHomePermissionAgree)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        PrefsHelper2.putBoolean2("PROLICY_READ", true);
                        WifiMacHider.hookEnabled = true;
                        startActivity(new Intent(HomePermissionActivity.this, HomeActivity.class));
                        // Calling finish() after startActivity removes this screen from the back
                        // stack, so Back from HomeActivity does not return here.
                        finish();
                    }
                });
        ((TextView) _$_findCachedViewById(R.id.vHomePermissionQuit)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        MVPBaseActivity mvpBaseActivity = HomePermissionActivity.this;
                        int i = HomePermissionActivity.resultCode;
                        EmptyPresenter emptyPresenter =
                                (EmptyPresenter)mvpBaseActivity.mPresenter;
                        // The toast is skipped when the presenter is null, and the screen stays
                        // open either way.
                        if (emptyPresenter != null) {
                            emptyPresenter.toast("需同意上述条款后才可使用我们的服务");
                        }
                    }
                });
    }

    @Override
    public void setView() {
        // Without tvPermissionContent in the layout, nothing is set up and spannableView stays
        // null.
        if (_$_findCachedViewById(R.id.tvPermissionContent) == null) {
            return;
        }
        TextView view = (TextView) _$_findCachedViewById(R.id.tvPermissionContent);
        Intrinsics.checkExpressionValueIsNotNull(view, "tvPermissionContent");
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvPermissionContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPermissionContent");
        this.spannableView = new SpannableTextHelper("#4B8FFF", view, textView.getText().toString(), true);
    }
}
