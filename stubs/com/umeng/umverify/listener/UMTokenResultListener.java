// Stand-in for Umeng verify (one-key number login, not served here): answer of the environment
// check and of a login-token request, as the SDK's JSON result text.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
