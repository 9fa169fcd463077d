/*
 * Only supplies the app id that WXPayEventEntryActivity asks for through getAppId.
 */
package com.torsavio.miremex.wxapi;

import com.qualara.pay.wechat.activity.WXPayEventEntryActivity;

/**
 * WeChat Pay returns its result to <package>.wxapi.WXPayEntryActivity.
 */
public class WXPayEntryActivity extends WXPayEventEntryActivity {
    @Override
    public String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
