// Stand-in for Umeng Push (not served here): alias calls' result callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
