/*
 * Maps drawable resource names to the integer IDs in the Android resource table, so code in this
 * package can name a drawable with a compiler-checked Java field instead of a string lookup. There
 * are no methods and no mutable state: a caller reads a field and passes the number to a resources
 * API such as Context.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource. That
 * API resolves it at run time against the packaged table. Every value shares the prefix 0x7f08,
 * and the values rise in the same order as the field names sort, from 0x7f080007 up to 0x7f0804ca.
 */
package com.miremex.lib_base;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so an instance would carry
 * nothing. Each field is a static final int with a constant initializer, which makes it a
 * compile-time constant that javac copies into every class using it. If a value here changes,
 * classes already compiled against the old one keep the old number until they are recompiled too.
 */
public final class R$drawable {
    /**
     * Each ID packs three parts: the top byte is the package, the next byte is the resource type,
     * and the low 16 bits are the entry index within that type. Here 0x7f080007 splits into 0x7f,
     * 0x08 and entry 0x0007, which is index 7. All fields in this class share the same package and
     * type bytes, so (id >>> 16) == 0x7f08 holds for each of them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * This _anim name and abc_btn_check_material above are separate entries with adjacent IDs,
     * 0x7f08000a and 0x7f08000b. Passing one where the other was meant selects a different
     * resource, not another state of the same one.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    /**
     * The _dark and _light names form pairs with consecutive IDs, 0x7f08002f and 0x7f080030.
     * Nothing in this class links them, so a caller that switches between the two has to name each
     * field explicitly.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Entry indexes jump here from 0x5c (92) to 0x6a (106), leaving 13 index values with no field
     * in this class. IDs are not contiguous, so no ID may be derived by adding an offset to a
     * neighbouring field. Code that needs a set of these drawables should list the fields it
     * wants.
     */
    public static final int avd_hide_password = 0x7f08006a;
    public static final int avd_show_password = 0x7f08006b;
    /**
     * Another gap: indexes 108 through 131 have no field here, since the previous entry is 0x6b
     * and this one is 0x84 (132).
     */
    public static final int brvah_sample_footer_loading = 0x7f080084;
    public static final int brvah_sample_footer_loading_progress = 0x7f080085;
    public static final int btn_checkbox_checked_mtrl = 0x7f080086;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080087;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080088;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080089;
    public static final int btn_radio_off_mtrl = 0x7f08008a;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008b;
    public static final int btn_radio_on_mtrl = 0x7f08008c;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008d;
    /**
     * The widest early jump, from 0x8d (141) to 0xf1 (241), leaves 99 unused index values. Sorting
     * by name still matches sorting by ID across the gap.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800f1;
    public static final int design_fab_background = 0x7f0800f2;
    public static final int design_ic_visibility = 0x7f0800f3;
    public static final int design_ic_visibility_off = 0x7f0800f4;
    public static final int design_password_eye = 0x7f0800f5;
    public static final int design_snackbar_background = 0x7f0800f6;
    /**
     * Indexes run 0x104 to 0x107 (260 to 263) without a break for these four names, then jump to
     * 0x1f7 (503) on the next line.
     */
    public static final int fragmentation_help = 0x7f080104;
    public static final int fragmentation_ic_expandable = 0x7f080105;
    public static final int fragmentation_ic_right = 0x7f080106;
    public static final int fragmentation_ic_stack = 0x7f080107;
    /**
     * The four names starting here occupy 0x1f7 to 0x1fa. The following block starts at 0x204, so
     * indexes 507 through 515 have no field.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0801f7;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801f8;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801f9;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801fa;
    /**
     * This is the longest unbroken run in the class: 35 consecutive entries from 0x204 (516) to
     * 0x226 (550). Even so, code should name fields rather than step through the range, because a
     * regenerated table can reorder or renumber it.
     */
    public static final int jc_add_volume = 0x7f080204;
    public static final int jc_back_normal = 0x7f080205;
    public static final int jc_back_pressed = 0x7f080206;
    public static final int jc_back_tiny_normal = 0x7f080207;
    public static final int jc_back_tiny_pressed = 0x7f080208;
    public static final int jc_backward_icon = 0x7f080209;
    public static final int jc_bottom_bg = 0x7f08020a;
    public static final int jc_bottom_progress = 0x7f08020b;
    public static final int jc_bottom_seek_progress = 0x7f08020c;
    public static final int jc_bottom_seek_thumb = 0x7f08020d;
    public static final int jc_brightness_video = 0x7f08020e;
    /**
     * The _selector names hold IDs of their own like any other entry here. Which drawable a given
     * ID produces for pressed or normal state is decided by the resource it points to, not by this
     * class.
     */
    public static final int jc_click_back_selector = 0x7f08020f;
    public static final int jc_click_back_tiny_selector = 0x7f080210;
    public static final int jc_click_error_selector = 0x7f080211;
    public static final int jc_click_pause_selector = 0x7f080212;
    public static final int jc_click_play_selector = 0x7f080213;
    public static final int jc_close_volume = 0x7f080214;
    public static final int jc_dialog_progress = 0x7f080215;
    public static final int jc_dialog_progress_bg = 0x7f080216;
    public static final int jc_enlarge = 0x7f080217;
    public static final int jc_error_normal = 0x7f080218;
    public static final int jc_error_pressed = 0x7f080219;
    public static final int jc_forward_icon = 0x7f08021a;
    public static final int jc_loading = 0x7f08021b;
    public static final int jc_loading_bg = 0x7f08021c;
    public static final int jc_pause_normal = 0x7f08021d;
    public static final int jc_pause_pressed = 0x7f08021e;
    public static final int jc_play_normal = 0x7f08021f;
    public static final int jc_play_pressed = 0x7f080220;
    public static final int jc_seek_thumb_normal = 0x7f080221;
    public static final int jc_seek_thumb_pressed = 0x7f080222;
    public static final int jc_shrink = 0x7f080223;
    public static final int jc_title_bg = 0x7f080224;
    public static final int jc_volume_icon = 0x7f080225;
    public static final int jc_volume_progress_bg = 0x7f080226;
    /**
     * Follows a gap from 0x226 (550) to 0x234 (564). These three IDs run 0x234 to 0x236.
     */
    public static final int leak_canary_icon_foreground = 0x7f080234;
    public static final int leak_canary_notification = 0x7f080235;
    public static final int leak_canary_toast_background = 0x7f080236;
    /**
     * After 0x236 (566) the index jumps to 0x353 (851), a gap of 284 values, the largest in the
     * class. The seven names from here form an unbroken run ending at 0x359.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f080353;
    public static final int material_ic_clear_black_24dp = 0x7f080354;
    public static final int material_ic_edit_black_24dp = 0x7f080355;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080356;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080357;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080358;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080359;
    /**
     * Indexes 0x35a and 0x35b are skipped. From 0x35c the run continues through
     * navigation_empty_icon at 0x365 (869) with no further gaps.
     */
    public static final int mtrl_dialog_background = 0x7f08035c;
    public static final int mtrl_dropdown_arrow = 0x7f08035d;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08035e;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08035f;
    public static final int mtrl_ic_cancel = 0x7f080360;
    public static final int mtrl_ic_error = 0x7f080361;
    public static final int mtrl_popupmenu_background = 0x7f080362;
    public static final int mtrl_popupmenu_background_dark = 0x7f080363;
    public static final int mtrl_tabs_default_indicator = 0x7f080364;
    public static final int navigation_empty_icon = 0x7f080365;
    /**
     * These twelve names take the consecutive range 0x37b to 0x386 (891 to 902). A resources API
     * throws Resources.NotFoundException if it is given an ID with no entry in the packaged table,
     * so these values must come from the same build as the resources they name.
     */
    public static final int notification_action_background = 0x7f08037b;
    public static final int notification_bg = 0x7f08037c;
    public static final int notification_bg_low = 0x7f08037d;
    public static final int notification_bg_low_normal = 0x7f08037e;
    public static final int notification_bg_low_pressed = 0x7f08037f;
    public static final int notification_bg_normal = 0x7f080380;
    public static final int notification_bg_normal_pressed = 0x7f080381;
    public static final int notification_icon_background = 0x7f080382;
    public static final int notification_template_icon_bg = 0x7f080383;
    public static final int notification_template_icon_low_bg = 0x7f080384;
    public static final int notification_tile_bg = 0x7f080385;
    public static final int notify_panel_notification_icon_bg = 0x7f080386;
    /**
     * Stands alone between 0x386 (902) and 0x412 (1042). Its index is 0x406, which is 1030.
     */
    public static final int stat_sys_third_app_notify = 0x7f080406;
    /**
     * 0x412 is followed by 0x414 and 0x415 on the next lines, so index 0x413 has no field here.
     * The leading zero bits of the low half stay clear well below the 16-bit limit of 0xffff
     * (65535).
     */
    public static final int test_custom_background = 0x7f080412;
    public static final int tooltip_frame_dark = 0x7f080414;
    public static final int tooltip_frame_light = 0x7f080415;
    /**
     * Next jump: from 0x415 (1045) to 0x4a0 (1184). The block from here runs without a break
     * through ucrop_wrapper_controls_shape at 0x4b2 (1202), 19 entries in all.
     */
    public static final int ucrop_crop = 0x7f0804a0;
    public static final int ucrop_ic_angle = 0x7f0804a1;
    public static final int ucrop_ic_crop = 0x7f0804a2;
    public static final int ucrop_ic_crop_unselected = 0x7f0804a3;
    public static final int ucrop_ic_cross = 0x7f0804a4;
    public static final int ucrop_ic_done = 0x7f0804a5;
    public static final int ucrop_ic_next = 0x7f0804a6;
    public static final int ucrop_ic_reset = 0x7f0804a7;
    public static final int ucrop_ic_rotate = 0x7f0804a8;
    public static final int ucrop_ic_rotate_unselected = 0x7f0804a9;
    public static final int ucrop_ic_scale = 0x7f0804aa;
    public static final int ucrop_ic_scale_unselected = 0x7f0804ab;
    public static final int ucrop_rotate = 0x7f0804ac;
    public static final int ucrop_scale = 0x7f0804ad;
    public static final int ucrop_shadow_upside = 0x7f0804ae;
    public static final int ucrop_vector_ic_crop = 0x7f0804af;
    public static final int ucrop_vector_loader = 0x7f0804b0;
    public static final int ucrop_vector_loader_animated = 0x7f0804b1;
    public static final int ucrop_wrapper_controls_shape = 0x7f0804b2;
    /**
     * Indexes 0x4b3 through 0x4c4 are skipped. These six names take 0x4c5 to 0x4ca (1221 to 1226).
     */
    public static final int upsdk_btn_emphasis_normal_layer = 0x7f0804c5;
    public static final int upsdk_cancel_bg = 0x7f0804c6;
    public static final int upsdk_cancel_normal = 0x7f0804c7;
    public static final int upsdk_cancel_pressed_bg = 0x7f0804c8;
    public static final int upsdk_third_download_bg = 0x7f0804c9;
    /**
     * 0x7f0804ca is the highest ID in the class, at entry index 1226. As in every line above, the
     * name sorts last and the number is largest, so an ordered lookup by name gives IDs in
     * ascending order too.
     */
    public static final int upsdk_update_all_button = 0x7f0804ca;
}
