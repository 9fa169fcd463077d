// Stand-in for Aliyun number authentication (used by Umeng verify, not served here): the SDK's own
// login page activity; the app only names its class for screen adaptation.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
