/*
 * Gives each xml entry name a constant int id, in the same constant form as the string ids but
 * starting at 2132017154.
 */
package com.sd.modules.notice;

public final class R$xml {
    public static final int base_network_security_config = 2132017154;
    /**
     * The value 2132017155 is skipped before this field, and 2132017159 and 2132017162 are skipped
     * further down.
     */
    public static final int file_paths = 2132017156;
    public static final int get_member_stone_num_scene = 2132017157;
    public static final int get_member_stone_scene = 2132017158;
    public static final int leak_canary_file_paths = 2132017160;
    public static final int member_stone_scene = 2132017161;
    public static final int provider_paths = 2132017163;
    /**
     * The standalone_badge fields run by one from 2132017164 to 2132017168.
     */
    public static final int standalone_badge = 2132017164;
    public static final int standalone_badge_gravity_bottom_end = 2132017165;
    public static final int standalone_badge_gravity_bottom_start = 2132017166;
    public static final int standalone_badge_gravity_top_start = 2132017167;
    public static final int standalone_badge_offset = 2132017168;
    public static final int util_code_provider_paths = 2132017169;
}
