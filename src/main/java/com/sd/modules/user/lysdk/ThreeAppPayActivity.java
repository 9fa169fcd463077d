/*
 * Carries out a payment that another app requests and reports the outcome through the inherited
 * finishWithPay. setView reads the intent once. An __action__ of __launch_pay__ fills a PayInfo
 * with already prepared order fields and calls launchPay; any other action fills OtherPayParams
 * for otherAppPrePay. Both requests share payCallback, so every result ends the activity with the
 * callback's code and message and clears the pending record. The layout is empty and the presenter
 * does nothing, and PayService is released when the activity is destroyed.
 */
package com.sd.modules.user.lysdk;

import app.service.ServiceLocator;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.EmptyPresenter;
import com.sd.modules.common.base.EmptyView;
import com.sd.modules.user.R;

import app.pay2.OtherPayParams;
import app.pay2.PayCallback;
import app.pay2.PayInfo;
import app.pay2.PayService;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

public final class ThreeAppPayActivity extends BaseThreeAppActivity implements EmptyView {
    public HashMap _$_findViewCache;
    /**
     * Only msg and the int argument are forwarded, the int becoming the result code; the boolean
     * and the two trailing strings are ignored. Passing true empties OtherAppHelper's session
     * record, unlike the timeout path in the base class.
     */
    public final PayCallback payCallback = new PayCallback() {
        @Override
        public void onPayResult(boolean z, String msg, int i, String str, String str2) {
            ThreeAppPayActivity.this.finishWithPay(i, msg, true);
        }
    };

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup. A null from findViewById is stored, but get then
        // returns null, so the next call searches again instead of reusing it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_empty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the service is released only once the activity has
        // left OtherAppHelper's time set.
        ServiceLocator.getService(PayService.class).release();
    }

    @Override
    public void setView() {
        Object valueOf;
        FragmentActivity self;
        String str;
        Intent intent = getIntent();
        // With no intent, neither pay request is made here.
        if (intent != null) {
            // Any action other than exactly __launch_pay__, including a missing one, takes the
            // OtherPayParams path below.
            if ("__launch_pay__".equals(intent.getStringExtra("__action__"))) {
                PayService payService = ServiceLocator.getService(PayService.class);
                self = self();
                PayInfo payInfo = new PayInfo();
                // The pay type defaults to 0 here but to 1 in the other branch. Every string field
                // defaults to empty and the timestamp to 0.
                payInfo.payType = intent.getIntExtra("__pay_type__", 0);
                String stringExtra = intent.getStringExtra("App-Token");
                String str3 = "";
                payInfo.token = stringExtra == null ? "" : stringExtra;
                String stringExtra2 = intent.getStringExtra("__out_trade_no__");
                payInfo.outTradeNo = stringExtra2 == null ? "" : stringExtra2;
                String stringExtra3 = intent.getStringExtra("__wx_partnerId__");
                payInfo.partnerId = stringExtra3 == null ? "" : stringExtra3;
                String stringExtra4 = intent.getStringExtra("__wx_prepayId__");
                payInfo.prepayId = stringExtra4 == null ? "" : stringExtra4;
                String stringExtra5 = intent.getStringExtra("__wx_nonceStr__");
                payInfo.nonceStr = stringExtra5 == null ? "" : stringExtra5;
                String stringExtra6 = intent.getStringExtra("__wx_paySign___");
                payInfo.paySign = stringExtra6 == null ? "" : stringExtra6;
                String stringExtra7 = intent.getStringExtra("__zfb_prepayInfo__");
                if (stringExtra7 != null) {
                    str3 = stringExtra7;
                }
                payInfo.zfbPrepayInfo = str3;
                payInfo.timestamp = intent.getLongExtra("__wx_timestamp__", 0L);
                payInfo.callback = this.payCallback;
                payService.launchPay(self, payInfo);
                return;
            }
            // Example: a __role_id_str__ of "r42" sends the String "r42". If it is absent or empty
            // and __role_id__ is also absent, Long 1 is sent. So roleId holds either a Long or a
            // String.
            long longExtra = intent.getLongExtra("__role_id__", 1L);
            String stringExtra8 = intent.getStringExtra("__role_id_str__");
            if (stringExtra8 == null) {
                stringExtra8 = "";
            }
            // the numeric role id is used only when no string id is given
            if (stringExtra8.length() == 0) {
                valueOf = Long.valueOf(longExtra);
            } else {
                valueOf = stringExtra8;
            }
            PayService payService2 = ServiceLocator.getService(PayService.class);
            self = self();
            OtherPayParams otherPayParams = new OtherPayParams();
            // The amount defaults to 1 when __pay_amount__ is missing; the coupon id and coupon
            // status default to 0.
            otherPayParams.amount = intent.getLongExtra("__pay_amount__", 1L);
            otherPayParams.roleId = valueOf;
            otherPayParams.payType = intent.getIntExtra("__pay_type__", 1);
            otherPayParams.timestamp = intent.getLongExtra("__timestamp__", 0L);
            String stringExtra9 = intent.getStringExtra("__title__");
            otherPayParams.title = stringExtra9 == null ? "" : stringExtra9;
            String stringExtra10 = intent.getStringExtra("__out_trade_no__");
            otherPayParams.outTradeNo = stringExtra10 == null ? "" : stringExtra10;
            String stringExtra11 = intent.getStringExtra("__product_code__");
            otherPayParams.productCode = stringExtra11 == null ? "" : stringExtra11;
            String stringExtra12 = intent.getStringExtra("__callback_addr__");
            otherPayParams.callbackAddr = stringExtra12 == null ? "" : stringExtra12;
            String stringExtra13 = intent.getStringExtra("__extend__");
            otherPayParams.extend = stringExtra13 == null ? "" : stringExtra13;
            String stringExtra14 = intent.getStringExtra("__paysign__");
            otherPayParams.paySign = stringExtra14 == null ? "" : stringExtra14;
            otherPayParams.couponId = intent.getLongExtra("__paycouponid__", 0L);
            otherPayParams.couponStatus = intent.getIntExtra("__paycouponstatus__", 0);
            // The same App-Token extra supplies the token in both branches and defaults to empty.
            String stringExtra15 = intent.getStringExtra("App-Token");
            if (stringExtra15 == null) {
                str = "";
            } else {
                str = stringExtra15;
            }
            otherPayParams.token = str;
            otherPayParams.callback = this.payCallback;
            payService2.otherAppPrePay(self, otherPayParams);
        }
    }
}
