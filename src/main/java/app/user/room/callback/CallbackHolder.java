package app.user.room.callback;

import o.s.d.Intrinsics;

/**
 * Holds one callback; a null value throws when the holder is created.
 */
public final class CallbackHolder {
  public CallbackInfo callback;

  public CallbackHolder(CallbackInfo info) {
    if (info == null) {
      Intrinsics.h("info");
      throw null;
    }
    this.callback = info;
  }
}
