/*
 * Screen where a redemption code is typed and submitted, reached through the /user/exchange/code
 * route. After each text change a watcher enables the redeem button only while the input has
 * non-space characters; a click launches RedemptionCodeCoroutine on the RecordDetailPresenter, and
 * the presenter answers through showRecordDetail, which opens a CodeConfirmDialog with the
 * returned description and code. The record link opens the exchange record list through
 * RecordListNavigator. The activity registers with CoreUtils in setView and unregisters in
 * onDestroy, and while registered a ShareExtras event clears the input on the main thread.
 */
package com.sd.modules.user.ui.redemption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;
import com.sd.modules.user.dialog.CodeConfirmDialog;

import app.common.util.StatusBarUtil;
import app.common.util.TextWatcherHelper;
import app.share2.ShareExtras;
import app.redemption.RecordDetailPresenter;
import app.redemption.RecordDetailView;
import app.redemption.RedemptionCodeCoroutine;
import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.FetchExchangeCodeInfoResponse;

@Route(path = "/user/exchange/code")
public  final class RedemptionActivity extends BaseMvpActivity implements RecordDetailView {

    /**
     * Id-to-view cache filled lazily by _$_findCachedViewById; only _$_clearFindViewByIdCache
     * empties it.
     */
    public HashMap viewCache;

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RecordDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_redemption_code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getKeyWork(ShareExtras event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        EditText vHomeRedemptionEdit = (EditText)this._$_findCachedViewById(R.id.vHomeRedemptionEdit);
        vHomeRedemptionEdit.setText("");
    }

    @Override
    public void showRecordDetail(final FetchExchangeCodeInfoResponse result) {
        // A null des or code fails the Kotlin check here, before the dialog is built.
        String des = result.des;
        Intrinsics.checkExpressionValueIsNotNull(des, "result.des");
        String code = result.code;
        Intrinsics.checkExpressionValueIsNotNull(code, "result.code");
        CodeConfirmDialog confirmDialog = new CodeConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", des);
        bundle.putString("code", code);
        // The arguments carry the description, the code and an isRedemptionCode flag set to true;
        // the dialog's tag is its simple class name.
        bundle.putBoolean("isRedemptionCode", true);
        confirmDialog.setArguments(bundle);
        confirmDialog.show(this.getSupportFragmentManager(), CodeConfirmDialog.class.getSimpleName());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(this.getWindow(), false);
        // Registering in setView pairs with unregistering in onDestroy, so events reach getKeyWork
        // only while the activity exists.
        CoreUtils.register(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView)this._$_findCachedViewById(R.id.vHomeRedemptionBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RedemptionActivity.this.finish();
            }
        });
        ((TextView)this._$_findCachedViewById(R.id.vHomeRedemptionTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The text is read at click time, not taken from the watcher.
                EditText vHomeRedemptionEdit = (EditText)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionEdit);
                Intrinsics.checkExpressionValueIsNotNull(vHomeRedemptionEdit, "vHomeRedemptionEdit");
                String code = vHomeRedemptionEdit.getText().toString();
                // Only empty text is blocked here; the code is sent as typed, so " A1 " is
                // submitted with its spaces even though the watcher judged it by "A1". Without a
                // presenter the click does nothing.
                if (code.length() > 0) {
                    RecordDetailPresenter presenter = (RecordDetailPresenter)RedemptionActivity.this.mPresenter;
                    if (presenter != null) {
                        presenter.launch((scope, continuation) -> new RedemptionCodeCoroutine(presenter, code).run(continuation));
                    }
                }

            }
        });
        ((TextView)this._$_findCachedViewById(R.id.vHomeRedemptionRecord)).setOnClickListener(RecordListNavigator.INSTANCE);
        TextWatcherHelper watcherHelper = new TextWatcherHelper();
        EditText editText = (EditText)this._$_findCachedViewById(R.id.vHomeRedemptionEdit);
        Intrinsics.checkExpressionValueIsNotNull(editText, "vHomeRedemptionEdit");
        watcherHelper.bind(editText);
        watcherHelper.listener = new TextWatcherHelper.TextChangeListener() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {
                // the button is enabled only when the code has characters other than spaces
                TextView redeemButton;
                // Spaces are stripped only for this test: "   " becomes empty, so the button is
                // disabled with color_ffe text on the gray background, while " A1 " becomes "A1",
                // length 2, and enables it with white text on the red background. Until the first
                // text change the button keeps the state its layout gives it.
                if (kotlin.text.StringsKt.replace(s.toString(), " ", "", false).length() > 0) {
                    redeemButton = (TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv);
                    Intrinsics.checkExpressionValueIsNotNull(redeemButton, "vHomeRedemptionTv");
                    redeemButton.setEnabled(true);
                    ((TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv)).setTextColor(RedemptionActivity.this.getResources().getColor(R.color.white));
                    ((TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv)).setBackgroundResource(R.drawable.user_redemption_bt_red_bg);
                } else {
                    redeemButton = (TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv);
                    Intrinsics.checkExpressionValueIsNotNull(redeemButton, "vHomeRedemptionTv");
                    redeemButton.setEnabled(false);
                    ((TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv)).setTextColor(RedemptionActivity.this.getResources().getColor(R.color.color_ffe));
                    ((TextView)RedemptionActivity.this._$_findCachedViewById(R.id.vHomeRedemptionTv)).setBackgroundResource(R.drawable.user_redemption_bt_gray_bg);
                }

            }
        };
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    @Override
    public View _$_findCachedViewById( int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            // The activity lookup searches the whole window, unlike the fragment version, which
            // searches only its root view.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
