// Stand-in for Umeng verify (one-key number login, not served here): result of pre-fetching the
// login page token.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String errorCode, String errorMsg);
}
