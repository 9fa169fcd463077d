package app.user.room.callback;

import com.sd.modules.user.ui.messagepush.entity.PushSettingInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the push switches back from the push settings screens; a null value throws when the
 * holder is created.
 */
public final class CallbackHolder {
  public PushSettingInfo callback;

  public CallbackHolder(PushSettingInfo info) {
    if (info == null) {
      Intrinsics.checkNotNullParameter(info, "info");
      throw null;
    }
    this.callback = info;
  }
}
