/*
 * Opens the exchange record list on click: it routes through ARouter to /common/base/list, passing
 * a title and ExchangeRecordFragment's class name as TITLE and FRAGMENT_NAME extras; greenChannel
 * skips ARouter interceptors before navigation() starts the route.
 */
package com.sd.modules.user.ui.redemption;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RecordListNavigator implements View.OnClickListener {

    public static final RecordListNavigator INSTANCE;

    @Override
    public final void onClick(View it) {
        Postcard postcard;
        (postcard = ARouter.getInstance().build("/common/base/list")).getExtras().putString("TITLE", "兑换记录");
        String fragmentName = ExchangeRecordFragment.class.getName();
        postcard.getExtras().putString("FRAGMENT_NAME", fragmentName);
        postcard.greenChannel();
        postcard.navigation();
    }

    static {
        RecordListNavigator navigator = new RecordListNavigator();
        INSTANCE = navigator;
    }
}
