// Stand-in for Umeng Push (not served here): the activity vendor channels open for a tapped push;
// it hands the opening intent to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onMessage(getIntent());
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
