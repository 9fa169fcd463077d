/*
 * Collects a phone number and forwards it to VerificationCodeActivity. setView reads bindType from
 * the launching intent, and that flag decides both the "from" extra sent onward and whether
 * onDestroy posts a Placeholder through CoreUtils. The submit handler trims the input and checks
 * it with RegexUtils.isMobileExact before navigating; otherwise it toasts through the presenter. A
 * text watcher toggles the clear button and the submit button's selected state. Every view lookup
 * goes through the _$_findCachedViewById memo map.
 */
package com.sd.modules.user.bind_phone;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.SimpleActivity;
import com.sd.modules.user.R;
import com.sd.modules.user.verification_code.VerificationCodeActivity;

import app.core.CoreUtils;
import app.common.util.StatusBarUtil;
import app.user.model.Placeholder;
import com.blankj.utilcode.util.RegexUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 绑定手机页
 *
 */
@Route(path = "/user/bind_phone")
public final class BindPhoneActivity extends SimpleActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays false unless the intent carries bindType=true. It chooses "bindPhone" versus
     * "phoneLogin" and gates the post in onDestroy.
     */
    public boolean bindType;
    /**
     * Starts false, so the first non-empty text shows the clear button. It lets the watcher touch
     * the views only when the field switches between empty and non-empty.
     */
    public boolean clearVisible;
    public HashMap _$_findViewCache;

    @Override
    public void onDestroy() {
        // The Placeholder event is posted only in bind mode, and before the superclass teardown.
        if (this.bindType) {
            CoreUtils.post(new Placeholder());
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    public void findView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves bindType false, which means the phone-login path.
            this.bindType = intent.getBooleanExtra("bindType", false);
        }

    }

    @Override
    public void setListener() {

        ((ImageView) _$_findCachedViewById(R.id.vBindPhoneBack)).setOnClickListener((v) ->{
                    BindPhoneActivity.this.finish();
                }
        );
        ((ImageView) _$_findCachedViewById(R.id.vBindPhoneCancel)).setOnClickListener((v) -> {
            EditText editText = (EditText) BindPhoneActivity.this._$_findCachedViewById(R.id.vBindPhoneEt);
            Intrinsics.checkExpressionValueIsNotNull(editText, "vBindPhoneEt");
            // Clearing the Editable fires the text watcher with empty text, which hides this
            // button and deselects the submit button.
            editText.getText().clear();
        });
        ((TextView) BindPhoneActivity.this._$_findCachedViewById(R.id.vBindPhoneBtn)).setOnClickListener((v) -> {
            //检验号码是否正确
            String phone = ((EditText) BindPhoneActivity.this._$_findCachedViewById(R.id.vBindPhoneEt)).getText().toString();
            // The entered text is passed through StringsKt.trim before it is validated and forwarded.
            phone = StringsKt.trim(phone).toString();

            if (RegexUtils.isMobileExact(phone)) {
                Intent intent = new Intent(self(), VerificationCodeActivity.class);
                intent.putExtra("phoneNumber", phone);
                // The "from" extra tells VerificationCodeActivity which flow started it, based on
                // bindType.
                String from = BindPhoneActivity.this.bindType ? "bindPhone" : "phoneLogin";
                intent.putExtra("from", from);
                BindPhoneActivity.this.startActivity(intent);
                // This screen finishes right after starting the next one, so it is not left on the
                // back stack.
                BindPhoneActivity.this.finish();
            } else {
                // When no presenter is set, invalid input is ignored silently.
                EmptyPresenter mPresenter = (EmptyPresenter) BindPhoneActivity.this.mPresenter;
                if (mPresenter != null) {
                    mPresenter.toast("你输入的手机号格式不正确");
                }
            }
        });

        ((EditText) _$_findCachedViewById(R.id.vBindPhoneEt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null and zero-length text both count as empty.
                boolean isEmpty = s == null || s.length() == 0;
                if (isEmpty && clearVisible) {
                    ImageView vBindPhoneCancel = (ImageView) _$_findCachedViewById(R.id.vBindPhoneCancel);
                    Intrinsics.checkExpressionValueIsNotNull(vBindPhoneCancel, "vBindPhoneCancel");
                    vBindPhoneCancel.setVisibility(View.GONE);
                    TextView vBindPhoneBtn = (TextView) _$_findCachedViewById(R.id.vBindPhoneBtn);
                    Intrinsics.checkExpressionValueIsNotNull(vBindPhoneBtn, "vBindPhoneBtn");
                    vBindPhoneBtn.setSelected(false);
                    clearVisible = false;
                }

                if (!isEmpty && !clearVisible) {
                    ImageView vBindPhoneCancel = (ImageView) _$_findCachedViewById(R.id.vBindPhoneCancel);
                    Intrinsics.checkExpressionValueIsNotNull(vBindPhoneCancel, "vBindPhoneCancel");
                    vBindPhoneCancel.setVisibility(View.VISIBLE);
                    clearVisible = true;
                    TextView vBindPhoneBtn = (TextView) _$_findCachedViewById(R.id.vBindPhoneBtn);
                    Intrinsics.checkExpressionValueIsNotNull(vBindPhoneBtn, "vBindPhoneBtn");
                    vBindPhoneBtn.setSelected(true);
                }
            }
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

        // The map is keyed by the boxed view id. A lookup that returned null is stored, but it
        // reads back as null, so findViewById runs again on the next call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
