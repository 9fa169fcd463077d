/*
 * Holds the Android resource ID of one plural-form string resource.
 */
package com.sd.modules.user;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;
}
