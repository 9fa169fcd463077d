/*
 * Lists XML-resource ids as public static final int compile-time constants in the 0x7f14xxxx
 * block, rising down the list, which callers compile straight into their own class files.
 */
package com.example.search;

public final class R$xml {
	/**
	 * Between 0x7f140002 and 0x7f140011, only 0x7f140003, 0x7f140007 and 0x7f14000a have no field
	 * here.
	 */
	public final static int base_network_security_config = 0x7f140002;
	public final static int file_paths = 0x7f140004;
	public final static int get_member_stone_num_scene = 0x7f140005;
	public final static int get_member_stone_scene = 0x7f140006;
	public final static int leak_canary_file_paths = 0x7f140008;
	public final static int member_stone_scene = 0x7f140009;
	public final static int provider_paths = 0x7f14000b;
	public final static int standalone_badge = 0x7f14000c;
	public final static int standalone_badge_gravity_bottom_end = 0x7f14000d;
	public final static int standalone_badge_gravity_bottom_start = 0x7f14000e;
	public final static int standalone_badge_gravity_top_start = 0x7f14000f;
	public final static int standalone_badge_offset = 0x7f140010;
	public final static int util_code_provider_paths = 0x7f140011;
}
