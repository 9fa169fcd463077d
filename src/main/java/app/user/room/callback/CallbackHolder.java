package app.user.room.callback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one callback; a null value throws when the holder is created.
 */
public final class CallbackHolder {
  public CallbackInfo callback;

  public CallbackHolder(CallbackInfo info) {
    if (info == null) {
      Intrinsics.checkNotNullParameter(info, "info");
      throw null;
    }
    this.callback = info;
  }
}
