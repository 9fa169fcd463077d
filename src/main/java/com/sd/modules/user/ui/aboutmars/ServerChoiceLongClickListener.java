/*
 * A long-press handler with one shared instance that opens the server choice route. greenChannel
 * makes ARouter skip its interceptors. Returning true consumes the long press.
 */
package com.sd.modules.user.ui.aboutmars;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
public final class ServerChoiceLongClickListener implements
    View.OnLongClickListener {
  public static final ServerChoiceLongClickListener INSTANCE;

  @Override
  public final boolean onLongClick(View v) {
    Postcard request = ARouter.getInstance().build("/server/ServerChoiceActivity");
    request.greenChannel();
    request.navigation();
    return true;
  }

  static {
    ServerChoiceLongClickListener instance = new ServerChoiceLongClickListener();
    INSTANCE = instance;
  }
}
