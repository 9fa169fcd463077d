/*
 * Holds integer Android resource IDs for launcher and icon images, so that code can refer to each
 * mipmap drawable by a constant instead of by name.
 */
package com.sd.modules.user;

public final class R$mipmap {
  public static final int bg_launch = 0x7f0e0000;

  public static final int default_user = 0x7f0e0002;

  public static final int ic_back_black = 0x7f0e0003;

  public static final int ic_back_white = 0x7f0e0004;

  public static final int ic_collect_white = 0x7f0e0005;

  public static final int ic_feedback_white = 0x7f0e0006;

  public static final int ic_share_white = 0x7f0e000b;

  public static final int leak_canary_icon = 0x7f0e000c;
}
