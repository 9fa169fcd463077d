package com.sd.modules.user.ui.aboutmars;

import android.view.View;

import d.b.a.a.d.a_2;

/**
 * Stateless long-press handler shared through one instance, which opens the server-choice route.
 */
public final class ServerChoiceLongClickListener implements
    View.OnLongClickListener {
  public static final ServerChoiceLongClickListener INSTANCE;

  @Override
  public final boolean onLongClick(View v) {
    a_2 request = d.b.a.a.e.a_2.b().a("/server/ServerChoiceActivity");
    request.n = true;
    request.b();
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }

  static {
    ServerChoiceLongClickListener instance = new ServerChoiceLongClickListener();
    INSTANCE = instance;
  }
}
