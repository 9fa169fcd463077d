/*
 * Confirmation screen for quick login with the stored account. findView shows the icon of the
 * calling app, found from the "__callPackageName__" extra, and the phone number read from
 * MmkvStore, masked when it has 11 digits. Back only closes the screen; login closes it and then
 * posts a QuickLoginEvent through CoreUtils, leaving the rest of the login to whatever handles
 * that event.
 */
package com.sd.modules.user.lysdk.ui.quick;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.BaseView;
import com.sd.modules.user.R;

import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.storage.MmkvStore;
import app.user.model.login.QuickLoginEvent;
import app.login.finish.LoginFinishPresenter;

public class LoginQuickActivity extends BaseMvpActivity implements BaseView{

    public ImageView backButton, appIconView;
    public TextView loginButton, accountText;

    @Override
    public BasePresenter createPresenter() {
        return new LoginFinishPresenter();
    }

    @Override
    public void findView() {
        backButton = findViewById(R.id.imgBack);
        loginButton = findViewById(R.id.tvLogin);
        accountText = findViewById(R.id.tvAccount);
        appIconView = findViewById(R.id.vLoginThreeAppIcon);

        String packageName = getIntent().getStringExtra("__callPackageName__");
        try {

            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            Drawable appIcon = packageInfo.applicationInfo.loadIcon(getPackageManager());
            appIconView.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String phone = MmkvStore.INSTANCE.getString("__phone__");

        // With no stored phone, findView stops here, so tvAccount keeps its layout text.
        if (TextUtils.isEmpty(phone)) {

            return;
        }
        // A 13-character number starting with "861" loses its first two characters, so
        // "8613812345678" becomes "13812345678" and can then be masked below.
        if (phone.length() == 13 && phone.startsWith("861")) {

            phone = phone.substring(2);
        }
        // 隐藏手机号中间四位
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {

            int length = phone.length();
            StringBuilder builder = new StringBuilder();
            // Indices 3 to 6 become stars, so "13812345678" is shown as "138****5678". A number of
            // any other length is shown unmasked.
            for (int i = 0; i < length; i++) {
                if (i > 2 && i < 7) {
                    builder.append("*");
                } else {
                    builder.append(phone.charAt(i));
                }
            }
            phone = builder.toString();
        }
        accountText.setText(phone);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_sdk_activity_login_quick;
    }

    @Override
    public void setListener() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginQuickActivity.this.finish();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The screen is finished before QuickLoginEvent is posted.
                LoginQuickActivity.this.finish();
                CoreUtils.post(new QuickLoginEvent());
            }
        });
    }

    @Override
    public void setView() {

    }
}
