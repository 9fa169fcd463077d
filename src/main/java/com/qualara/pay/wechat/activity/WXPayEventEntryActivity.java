/*
 * Abstract WeChat callback activity: a subclass supplies the app id, and each incoming intent is
 * handed to IWXAPI, which calls back onReq or onResp. In onResp a response of type 5 is posted as
 * a PayResultEvent through CoreUtils, and the activity then finishes whatever the type.
 */
package com.qualara.pay.wechat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.CoreUtils;
import app.logging.Logger;

import app.pay.result.PayResult;
import app.pay.event.PayResultEvent;

public abstract class WXPayEventEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wxApi = WXAPIFactory.createWXAPI(this, getAppId());
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery before the SDK reads it.
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp baseResp) {
        Logger.infoFormat("DyPay", "WXPayEntryActivity_wechat onPayFinish, errCode:%d, errorMsg:%s typ: %d", Integer.valueOf(baseResp.errCode), baseResp.errStr, Integer.valueOf(baseResp.getType()));
        if (baseResp.getType() == 5) {
            // Success means errCode 0. For example, errCode -2 gives a failed result that carries
            // -2 and the SDK's message.
            CoreUtils.post(new PayResultEvent(new PayResult(baseResp.errCode == 0, baseResp.errCode, baseResp.errStr)));
        }
        // Runs for every response type, so this screen never stays open after a callback.
        finish();
    }

    public abstract String getAppId();
}
