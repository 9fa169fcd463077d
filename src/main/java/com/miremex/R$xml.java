/*
 * Maps names to fixed int constants like R$string, with values rising strictly in character-code
 * name order from 2132017154 to 2132017169. Steps of two after base_network_security_config,
 * get_member_stone_scene and member_stone_scene skip 2132017155, 2132017159 and 2132017162.
 */
package com.miremex;

public final class R$xml {
    public static final int base_network_security_config = 2132017154;
    public static final int file_paths = 2132017156;
    public static final int get_member_stone_num_scene = 2132017157;
    public static final int get_member_stone_scene = 2132017158;
    public static final int leak_canary_file_paths = 2132017160;
    public static final int member_stone_scene = 2132017161;
    public static final int provider_paths = 2132017163;
    public static final int standalone_badge = 2132017164;
    public static final int standalone_badge_gravity_bottom_end = 2132017165;
    public static final int standalone_badge_gravity_bottom_start = 2132017166;
    public static final int standalone_badge_gravity_top_start = 2132017167;
    public static final int standalone_badge_offset = 2132017168;
    public static final int util_code_provider_paths = 2132017169;
}
