// Stand-in for Pangle ads (com.pangle.cn:ads-sdk-pro, not served here): the SDK's own ad activity;
// the app names its class for screen adaptation, and no ad is shown here.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTRewardExpressVideoActivity extends Activity {
}
