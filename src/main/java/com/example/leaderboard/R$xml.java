/*
 * Maps each named XML entry to a fixed int id; all fields are compile-time constants, so readers
 * get the values inlined and must be recompiled when one changes.
 */
package com.example.leaderboard;

public final class R$xml {
  /**
   * Ids have the upper 16 bits 0x7f14 and rise in declaration order, with gaps such as 0x7f140003.
   */
  public static final int base_network_security_config = 0x7f140002;
  
  public static final int file_paths = 0x7f140004;
  
  public static final int get_member_stone_num_scene = 0x7f140005;
  
  public static final int get_member_stone_scene = 0x7f140006;
  
  public static final int leak_canary_file_paths = 0x7f140008;
  
  public static final int member_stone_scene = 0x7f140009;
  
  public static final int provider_paths = 0x7f14000b;
  
  public static final int standalone_badge = 0x7f14000c;
  
  public static final int standalone_badge_gravity_bottom_end = 0x7f14000d;
  
  public static final int standalone_badge_gravity_bottom_start = 0x7f14000e;
  
  public static final int standalone_badge_gravity_top_start = 0x7f14000f;
  
  public static final int standalone_badge_offset = 0x7f140010;
  
  public static final int util_code_provider_paths = 0x7f140011;
}
