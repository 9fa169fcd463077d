/*
 * Maps drawable resource names to fixed int identifiers that code in the app passes to Android
 * APIs expecting a drawable resource ID, such as View.setBackgroundResource or
 * ImageView.setImageResource. The class holds no state and has no methods, so there is no call
 * order to keep. Each entry is a public static final int with a constant initializer, which makes
 * it a compile-time constant. The Java compiler copies such constants into every class that reads
 * them, so a changed value reaches a caller only when that caller is recompiled too. Every value
 * listed shares the upper sixteen bits 0x7f08, and the values rise strictly as the names go
 * through ASCII order.
 */
package com.torsavio.miremex.emulators.mamenew;

/**
 * Being final and holding only static fields, the class is never subclassed or usefully
 * instantiated; callers read the fields directly, for example R$drawable.mame_dpad_up. Because the
 * fields are constant expressions, they can also serve as case labels in a switch over a resource
 * ID.
 */
public final class R$drawable {
  /**
   * The values here rise strictly from this first field to the last, so no two names share an ID.
   * An ID lookup can therefore be reversed by name without ambiguity. None of the values is 0,
   * which many Android view APIs treat as "no drawable", for example setBackgroundResource(0).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  /**
   * abc_btn_check_material and abc_btn_check_material_anim sit next to each other, at 0x7f08000a
   * and 0x7f08000b. A caller that picks between the plain and the _anim form must name each one;
   * neither value can be derived from the other.
   */
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The two _000 and _015 frame names that follow get consecutive IDs, 0x7f08000c and 0x7f08000d,
   * because their names sort next to each other. The adjacency comes from the name order, not from
   * the frame numbers in the names.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * Here the suffixes are five digits, _00001 and _00012, unlike the three-digit _000 and _015
   * above. Code that builds these names as strings must use the exact suffix width shown.
   */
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
  
  public static final int authsdk_bg_loading_dialog = 0x7f080062;
  
  public static final int authsdk_checkbox_checked_bg = 0x7f080063;
  
  public static final int authsdk_checkbox_uncheck_bg = 0x7f080064;
  
  public static final int authsdk_dialog_login_btn_bg = 0x7f080065;
  
  public static final int authsdk_dialog_shape_corner = 0x7f080066;
  
  public static final int authsdk_load_dot_white = 0x7f080067;
  
  public static final int authsdk_return_bg = 0x7f080068;
  
  public static final int authsdk_waiting_icon = 0x7f080069;
  
  /**
   * avd_hide_password and avd_show_password form a hide/show pair with adjacent values, 0x7f08006a
   * and 0x7f08006b. Swapping them would invert which drawable a caller gets for each state.
   */
  public static final int avd_hide_password = 0x7f08006a;
  
  public static final int avd_show_password = 0x7f08006b;
  
  public static final int base_banner_current = 0x7f08006c;
  
  public static final int base_banner_normal = 0x7f08006d;
  
  public static final int base_dialog_bg_black = 0x7f08006e;
  
  public static final int base_dialog_black = 0x7f08006f;
  
  public static final int base_ic_arrow_right = 0x7f080070;
  
  public static final int base_ic_arrow_yellow = 0x7f080071;
  
  public static final int base_ic_classify_head_all = 0x7f080072;
  
  public static final int base_ic_gender_female = 0x7f080073;
  
  public static final int base_ic_gender_male = 0x7f080074;
  
  public static final int base_img_error = 0x7f080075;
  
  public static final int base_right_arrow = 0x7f080076;
  
  public static final int base_right_arrow_small = 0x7f080077;
  
  public static final int base_shadow_top = 0x7f080078;
  
  public static final int base_shape_classify_head_emulator_sel = 0x7f080079;
  
  public static final int base_shape_cursor_color = 0x7f08007a;
  
  public static final int base_share_copy = 0x7f08007b;
  
  public static final int base_share_download = 0x7f08007c;
  
  public static final int base_share_invite_pic = 0x7f08007d;
  
  public static final int base_share_invite_pic_top = 0x7f08007e;
  
  public static final int base_share_qq = 0x7f08007f;
  
  public static final int base_share_qzone = 0x7f080080;
  
  public static final int base_share_sina = 0x7f080081;
  
  public static final int base_share_wechat = 0x7f080082;
  
  public static final int base_share_wechat_moments = 0x7f080083;
  
  public static final int brvah_sample_footer_loading = 0x7f080084;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f080085;
  
  /**
   * The eight btn_checkbox_* and btn_radio_* entries pair each resting state with a transition
   * name ending in _animation. Checkbox values run 0x7f080086 to 0x7f080089 and radio values run
   * 0x7f08008a to 0x7f08008d, in name order rather than in any state order.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080086;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080087;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080088;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080089;
  
  public static final int btn_radio_off_mtrl = 0x7f08008a;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008b;
  
  public static final int btn_radio_on_mtrl = 0x7f08008c;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008d;
  
  /**
   * cheat_menu_left_selector and cheat_menu_right_selector differ only by side. Their values,
   * 0x7f08008e and 0x7f08008f, follow "left" sorting before "right".
   */
  public static final int cheat_menu_left_selector = 0x7f08008e;
  
  public static final int cheat_menu_right_selector = 0x7f08008f;
  
  public static final int coin = 0x7f080090;
  
  public static final int color_gray_click = 0x7f080091;
  
  public static final int color_transparent = 0x7f080092;
  
  public static final int common_activity_create_bg = 0x7f080093;
  
  public static final int common_back = 0x7f080094;
  
  public static final int common_back_black = 0x7f080095;
  
  public static final int common_bt_unclock = 0x7f080096;
  
  public static final int common_btn_load_bg = 0x7f080097;
  
  public static final int common_button_shape_f6 = 0x7f080098;
  
  public static final int common_button_shape_gradient = 0x7f080099;
  
  public static final int common_button_shape_gray = 0x7f08009a;
  
  public static final int common_cancle = 0x7f08009b;
  
  public static final int common_detail_bg = 0x7f08009c;
  
  public static final int common_detail_favorites_gray = 0x7f08009d;
  
  public static final int common_detail_favorites_light = 0x7f08009e;
  
  public static final int common_detail_favorites_normal = 0x7f08009f;
  
  public static final int common_detail_icon = 0x7f0800a0;
  
  public static final int common_detail_item_favorites = 0x7f0800a1;
  
  public static final int common_dialog_bg_black = 0x7f0800a2;
  
  public static final int common_divider_vertical = 0x7f0800a3;
  
  public static final int common_divider_vertical_10 = 0x7f0800a4;
  
  public static final int common_divider_vertical_6 = 0x7f0800a5;
  
  public static final int common_guide_make_sure = 0x7f0800a6;
  
  public static final int common_ic_avatar_default = 0x7f0800a7;
  
  public static final int common_ic_close = 0x7f0800a8;
  
  /**
   * common_ic_close is 0x7f0800a8 and common_ic_close_white is 0x7f0800aa, so these two related
   * names are not one apart. Adding an offset to one close icon ID does not reliably yield the
   * other.
   */
  public static final int common_ic_close_white = 0x7f0800aa;
  
  public static final int common_ic_empty = 0x7f0800ab;
  
  public static final int common_ic_expublic = 0x7f0800ac;
  
  public static final int common_ic_game_coin = 0x7f0800ad;
  
  public static final int common_ic_guide = 0x7f0800ae;
  
  /**
   * common_ic_guide, common_ic_guide1 and common_ic_guide2 take 0x7f0800ae, 0x7f0800af and
   * 0x7f0800b0, in that order. The unsuffixed name sorts first because it is a prefix of the other
   * two.
   */
  public static final int common_ic_guide1 = 0x7f0800af;
  
  public static final int common_ic_guide2 = 0x7f0800b0;
  
  public static final int common_ic_man_board_time = 0x7f0800b1;
  
  public static final int common_ic_no_select = 0x7f0800b2;
  
  public static final int common_ic_select = 0x7f0800b3;
  
  public static final int common_ic_share_invite = 0x7f0800b4;
  
  public static final int common_ic_share_invite_v2 = 0x7f0800b5;
  
  public static final int common_ic_star_bg = 0x7f0800b6;
  
  public static final int common_ic_svip_expire_bg = 0x7f0800b7;
  
  public static final int common_ic_vip_expire_bg = 0x7f0800b8;
  
  public static final int common_icon = 0x7f0800b9;
  
  public static final int common_icon_black = 0x7f0800ba;
  
  public static final int common_icon_normal = 0x7f0800bb;
  
  public static final int common_icon_white = 0x7f0800bc;
  
  public static final int common_index_bg = 0x7f0800bd;
  
  public static final int common_input_cursor_red = 0x7f0800be;
  
  public static final int common_item_load_bg = 0x7f0800bf;
  
  public static final int common_line = 0x7f0800c0;
  
  public static final int common_load_vip = 0x7f0800c1;
  
  public static final int common_no_file = 0x7f0800c2;
  
  public static final int common_open_vip_bg = 0x7f0800c3;
  
  public static final int common_photo_point_black = 0x7f0800c4;
  
  public static final int common_photo_point_gray = 0x7f0800c5;
  
  public static final int common_photo_point_gray_light = 0x7f0800c6;
  
  public static final int common_photo_point_white = 0x7f0800c7;
  
  public static final int common_photo_sel = 0x7f0800c8;
  
  public static final int common_photo_sel_black = 0x7f0800c9;
  
  public static final int common_select_gray_bg = 0x7f0800ca;
  
  public static final int common_select_white_bg = 0x7f0800cb;
  
  public static final int common_selector_dialog_vip_expire_btn = 0x7f0800cc;
  
  public static final int common_selector_guide = 0x7f0800cd;
  
  public static final int common_selector_rank_title = 0x7f0800ce;
  
  public static final int common_shape_divider_1dp = 0x7f0800cf;
  
  public static final int common_shape_gradient_disable = 0x7f0800d0;
  
  public static final int common_shape_header_top_radius_bg = 0x7f0800d1;
  
  public static final int common_shape_header_top_radius_bg_gray = 0x7f0800d2;
  
  public static final int common_shape_marquee = 0x7f0800d3;
  
  public static final int common_shape_radius_bg = 0x7f0800d4;
  
  public static final int common_shape_radius_bg_2dp = 0x7f0800d5;
  
  public static final int common_shape_radius_bg_4dp = 0x7f0800d6;
  
  public static final int common_shape_radius_vip_bg = 0x7f0800d7;
  
  public static final int common_shape_rank_bg = 0x7f0800d8;
  
  public static final int common_shape_rank_little_bg = 0x7f0800d9;
  
  public static final int common_shape_tag_bg = 0x7f0800da;
  
  /**
   * The names common_sratr_game_load and common_sratr_game_start must be written exactly as
   * spelled here wherever they are referenced. The common_start_game_* entries that follow are a
   * separate set of names.
   */
  public static final int common_sratr_game_load = 0x7f0800db;
  
  public static final int common_sratr_game_start = 0x7f0800dc;
  
  public static final int common_start_game_bg = 0x7f0800dd;
  
  public static final int common_start_game_create = 0x7f0800de;
  
  public static final int common_start_game_fight = 0x7f0800df;
  
  public static final int common_start_game_join = 0x7f0800e0;
  
  public static final int common_start_game_load = 0x7f0800e1;
  
  public static final int common_start_game_room = 0x7f0800e2;
  
  public static final int common_start_game_start = 0x7f0800e3;
  
  public static final int common_start_game_tip_bg = 0x7f0800e4;
  
  public static final int common_start_game_title = 0x7f0800e5;
  
  public static final int common_start_game_tv_creat = 0x7f0800e6;
  
  public static final int common_start_game_tv_join = 0x7f0800e7;
  
  public static final int common_start_game_vip = 0x7f0800e8;
  
  public static final int design_bottom_navigation_item_background = 0x7f0800f1;
  
  public static final int design_fab_background = 0x7f0800f2;
  
  public static final int design_ic_visibility = 0x7f0800f3;
  
  public static final int design_ic_visibility_off = 0x7f0800f4;
  
  public static final int design_password_eye = 0x7f0800f5;
  
  public static final int design_snackbar_background = 0x7f0800f6;
  
  public static final int dialog_real_name_bt_no_shape = 0x7f0800f7;
  
  public static final int dialog_real_name_bt_yes_shape = 0x7f0800f8;
  
  public static final int dialog_real_name_et_shape = 0x7f0800f9;
  
  public static final int dialog_real_name_ll_shape = 0x7f0800fa;
  
  public static final int expression_bt_open = 0x7f0800fb;
  
  public static final int expression_icon_click = 0x7f0800fc;
  
  public static final int expression_official = 0x7f0800fd;
  
  public static final int expression_shape_radius_vip_bg = 0x7f0800fe;
  
  public static final int expression_square_item_me = 0x7f0800ff;
  
  public static final int expression_square_item_user = 0x7f080100;
  
  public static final int expression_square_time_bg = 0x7f080101;
  
  public static final int expression_vip = 0x7f080102;
  
  public static final int float_view_bg = 0x7f080103;
  
  public static final int fragmentation_help = 0x7f080104;
  
  public static final int fragmentation_ic_expandable = 0x7f080105;
  
  public static final int fragmentation_ic_right = 0x7f080106;
  
  public static final int fragmentation_ic_stack = 0x7f080107;
  
  public static final int game_board_help = 0x7f08010a;
  
  public static final int game_list_ic_del = 0x7f08014a;
  
  public static final int game_list_ic_edit = 0x7f08014b;
  
  public static final int game_mars_square_send_gray = 0x7f080151;
  
  public static final int game_mars_square_send_red = 0x7f080152;
  
  public static final int game_room_seat_empty = 0x7f08015e;
  
  public static final int game_room_seat_locked = 0x7f08015f;
  
  public static final int game_search_dialog_bg = 0x7f080162;
  
  public static final int game_shape_report_bg = 0x7f08016c;
  
  public static final int game_type_icon = 0x7f080174;
  
  public static final int hand_down = 0x7f080184;
  
  public static final int hand_release = 0x7f080185;
  
  public static final int home_detail_icon = 0x7f080188;
  
  public static final int home_first_head_tab_ind_red = 0x7f080196;
  
  public static final int home_first_head_tab_ind_white = 0x7f080197;
  
  /**
   * home_ic_board_first, _second and _third are consecutive, 0x7f0801aa to 0x7f0801ac. That order
   * is alphabetical: f, s, t.
   */
  public static final int home_ic_board_first = 0x7f0801aa;
  
  public static final int home_ic_board_second = 0x7f0801ab;
  
  public static final int home_ic_board_third = 0x7f0801ac;
  
  public static final int home_shape_guide = 0x7f0801d8;
  
  public static final int ic_hot_gray = 0x7f0801e1;
  
  public static final int ic_hot_lingth = 0x7f0801e2;
  
  public static final int ic_launcher = 0x7f0801e3;
  
  public static final int ic_marquee_icon = 0x7f0801e6;
  
  public static final int ic_member_stone_add = 0x7f0801e7;
  
  public static final int ic_member_stone_bg = 0x7f0801e8;
  
  public static final int ic_member_stone_bg_light = 0x7f0801e9;
  
  public static final int ic_member_stone_close = 0x7f0801ea;
  
  public static final int ic_member_stone_critical = 0x7f0801eb;
  
  public static final int ic_member_stone_disable = 0x7f0801ec;
  
  public static final int ic_member_stone_empty = 0x7f0801ed;
  
  public static final int ic_member_stone_forget = 0x7f0801ee;
  
  public static final int ic_member_stone_get_success = 0x7f0801ef;
  
  public static final int ic_member_stone_get_tips = 0x7f0801f0;
  
  public static final int ic_member_stone_got = 0x7f0801f1;
  
  public static final int ic_member_stone_head_title = 0x7f0801f2;
  
  public static final int ic_member_stone_header = 0x7f0801f3;
  
  public static final int ic_member_stone_layout = 0x7f0801f4;
  
  public static final int ic_member_stone_no_vip = 0x7f0801f5;
  
  public static final int ic_member_stone_nor = 0x7f0801f6;
  
  public static final int ic_mtrl_checked_circle = 0x7f0801f7;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801f8;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801f9;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801fa;
  
  public static final int ic_one_coin = 0x7f0801fb;
  
  public static final int ic_sign_in_btn_disable = 0x7f0801fc;
  
  public static final int ic_sign_in_btn_enable = 0x7f0801fd;
  
  public static final int ic_sign_in_close = 0x7f0801fe;
  
  public static final int ic_sign_in_confirm = 0x7f0801ff;
  
  public static final int ic_sign_in_confirm_press = 0x7f080200;
  
  public static final int ic_signed = 0x7f080201;
  
  public static final int ic_stone = 0x7f080202;
  
  public static final int ic_three_coin = 0x7f080203;
  
  /**
   * The jc_* entries come in normal/pressed pairs, such as jc_back_normal at 0x7f080205 and
   * jc_back_pressed at 0x7f080206. The matching jc_click_*_selector entries are separate names;
   * each pair member must be referenced by its own constant.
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
  
  public static final int leader_board_dialog_rule_bg = 0x7f080228;
  
  public static final int leak_canary_icon_foreground = 0x7f080234;
  
  public static final int leak_canary_notification = 0x7f080235;
  
  public static final int leak_canary_toast_background = 0x7f080236;
  
  public static final int logo = 0x7f080238;
  
  public static final int mame_access_bg = 0x7f080239;
  
  public static final int mame_access_lock = 0x7f08023a;
  
  public static final int mame_archive_bg = 0x7f08023b;
  
  public static final int mame_archive_member = 0x7f08023c;
  
  public static final int mame_archive_normal = 0x7f08023d;
  
  public static final int mame_archive_open = 0x7f08023e;
  
  public static final int mame_archive_point = 0x7f08023f;
  
  public static final int mame_archive_tips = 0x7f080240;
  
  public static final int mame_bind_key_bind_state = 0x7f080241;
  
  public static final int mame_bind_key_btn_bg = 0x7f080242;
  
  public static final int mame_bind_key_close = 0x7f080243;
  
  public static final int mame_bind_key_item_bg = 0x7f080244;
  
  public static final int mame_bind_key_item_key_bg = 0x7f080245;
  
  public static final int mame_bind_key_top_bg = 0x7f080246;
  
  public static final int mame_bind_key_unbind_state = 0x7f080247;
  
  public static final int mame_btn1_bg = 0x7f080248;
  
  public static final int mame_btn1_normal = 0x7f080249;
  
  public static final int mame_btn1_selected = 0x7f08024a;
  
  public static final int mame_btn2_bg = 0x7f08024b;
  
  public static final int mame_btn3_bg = 0x7f08024c;
  
  public static final int mame_btn_bg_gray = 0x7f08024d;
  
  public static final int mame_btn_bg_gray_gradual = 0x7f08024e;
  
  public static final int mame_btn_bg_gray_soft = 0x7f08024f;
  
  public static final int mame_btn_bg_orange = 0x7f080250;
  
  public static final int mame_btn_bg_white = 0x7f080251;
  
  public static final int mame_btn_gba_bg = 0x7f080252;
  
  public static final int mame_btn_gba_radius = 0x7f080253;
  
  public static final int mame_btn_gray_bg = 0x7f080254;
  
  public static final int mame_btn_light = 0x7f080255;
  
  public static final int mame_btn_load_radius = 0x7f080256;
  
  public static final int mame_btn_normal = 0x7f080257;
  
  public static final int mame_btn_select = 0x7f080258;
  
  /**
   * The mame_button_* entries pair each face with a _press variant one value higher. For example,
   * mame_button_a is 0x7f080259 and mame_button_a_press is 0x7f08025a. mame_button_narmal is
   * spelled as shown and is a separate entry from mame_button_press.
   */
  public static final int mame_button_a = 0x7f080259;
  
  public static final int mame_button_a_press = 0x7f08025a;
  
  public static final int mame_button_ab = 0x7f08025b;
  
  public static final int mame_button_ab_press = 0x7f08025c;
  
  public static final int mame_button_b = 0x7f08025d;
  
  public static final int mame_button_b_press = 0x7f08025e;
  
  public static final int mame_button_c = 0x7f08025f;
  
  public static final int mame_button_c_press = 0x7f080260;
  
  public static final int mame_button_d = 0x7f080261;
  
  public static final int mame_button_d_press = 0x7f080262;
  
  public static final int mame_button_e = 0x7f080263;
  
  public static final int mame_button_e_press = 0x7f080264;
  
  public static final int mame_button_f = 0x7f080265;
  
  public static final int mame_button_f_press = 0x7f080266;
  
  public static final int mame_button_gn_normal = 0x7f080267;
  
  public static final int mame_button_gn_press = 0x7f080268;
  
  public static final int mame_button_narmal = 0x7f080269;
  
  public static final int mame_button_press = 0x7f08026a;
  
  public static final int mame_button_recharge = 0x7f08026b;
  
  public static final int mame_button_recharge_press = 0x7f08026c;
  
  public static final int mame_button_select = 0x7f08026d;
  
  public static final int mame_button_select_press = 0x7f08026e;
  
  public static final int mame_button_start = 0x7f08026f;
  
  public static final int mame_button_start_press = 0x7f080270;
  
  public static final int mame_button_x1 = 0x7f080271;
  
  public static final int mame_button_x1_press = 0x7f080272;
  
  public static final int mame_button_x2 = 0x7f080273;
  
  public static final int mame_button_x2_press = 0x7f080274;
  
  public static final int mame_button_x3 = 0x7f080275;
  
  public static final int mame_button_x3_press = 0x7f080276;
  
  public static final int mame_button_x4 = 0x7f080277;
  
  public static final int mame_button_x4_press = 0x7f080278;
  
  /**
   * mame_button_y is 0x7f080279, while its pressed form mame_button_y_press is 0x7f080284, not
   * 0x7f08027a. The numbered y1 to y5 names sort between them because '1' to '5' (0x31 to 0x35)
   * come before '_' (0x5F) in ASCII. Any "base plus one" rule breaks for this button.
   */
  public static final int mame_button_y = 0x7f080279;
  
  public static final int mame_button_y1 = 0x7f08027a;
  
  public static final int mame_button_y1_press = 0x7f08027b;
  
  public static final int mame_button_y2 = 0x7f08027c;
  
  public static final int mame_button_y2_press = 0x7f08027d;
  
  public static final int mame_button_y3 = 0x7f08027e;
  
  public static final int mame_button_y3_press = 0x7f08027f;
  
  public static final int mame_button_y4 = 0x7f080280;
  
  public static final int mame_button_y4_press = 0x7f080281;
  
  public static final int mame_button_y5 = 0x7f080282;
  
  public static final int mame_button_y5_press = 0x7f080283;
  
  public static final int mame_button_y_press = 0x7f080284;
  
  public static final int mame_chat = 0x7f080285;
  
  public static final int mame_cheat_bt_bg = 0x7f080286;
  
  public static final int mame_choose_setting_bg = 0x7f080287;
  
  public static final int mame_click_select = 0x7f080288;
  
  public static final int mame_default_user = 0x7f080289;
  
  public static final int mame_dialog_back_bg = 0x7f08028a;
  
  public static final int mame_dialog_bg = 0x7f08028b;
  
  public static final int mame_dialog_clearance_time_bg = 0x7f08028c;
  
  public static final int mame_dialog_get_time_btn1 = 0x7f08028d;
  
  public static final int mame_dialog_get_time_btn2 = 0x7f08028e;
  
  public static final int mame_dialog_get_time_img1 = 0x7f08028f;
  
  public static final int mame_dialog_get_time_img2 = 0x7f080290;
  
  public static final int mame_dialog_one_key_get_time_bg = 0x7f080291;
  
  public static final int mame_dialog_quick_back = 0x7f080292;
  
  public static final int mame_dialog_quick_bg = 0x7f080293;
  
  public static final int mame_disclaimer_bg = 0x7f080294;
  
  /**
   * The nine mame_dpad_* entries cover eight directions plus mame_dpad_none, at consecutive values
   * 0x7f080295 to 0x7f08029d. Their order is alphabetical: down, down_left, down_right, left,
   * none, right, up, up_left, up_right. It is not a clockwise or index order, so a direction code
   * must be mapped to the right field by name.
   */
  public static final int mame_dpad_down = 0x7f080295;
  
  public static final int mame_dpad_down_left = 0x7f080296;
  
  public static final int mame_dpad_down_right = 0x7f080297;
  
  public static final int mame_dpad_left = 0x7f080298;
  
  public static final int mame_dpad_none = 0x7f080299;
  
  public static final int mame_dpad_right = 0x7f08029a;
  
  public static final int mame_dpad_up = 0x7f08029b;
  
  public static final int mame_dpad_up_left = 0x7f08029c;
  
  public static final int mame_dpad_up_right = 0x7f08029d;
  
  public static final int mame_duration = 0x7f08029e;
  
  public static final int mame_edit = 0x7f08029f;
  
  public static final int mame_edit_bg_white = 0x7f0802a0;
  
  public static final int mame_file_bg = 0x7f0802a1;
  
  public static final int mame_file_common_bg = 0x7f0802a2;
  
  public static final int mame_float_bg_black_deep = 0x7f0802a3;
  
  public static final int mame_float_bg_black_light = 0x7f0802a4;
  
  /**
   * mame_game_win_0 through mame_game_win_9 run from 0x7f0802a5 to 0x7f0802ae. Here the digit
   * equals the offset from mame_game_win_0; for example, 0x7f0802a5 + 7 = 0x7f0802ac, which is
   * mame_game_win_7. This arithmetic holds only while the ten values stay consecutive in this
   * class. mame_game_win_label follows at 0x7f0802af.
   */
  public static final int mame_game_win_0 = 0x7f0802a5;
  
  public static final int mame_game_win_1 = 0x7f0802a6;
  
  public static final int mame_game_win_2 = 0x7f0802a7;
  
  public static final int mame_game_win_3 = 0x7f0802a8;
  
  public static final int mame_game_win_4 = 0x7f0802a9;
  
  public static final int mame_game_win_5 = 0x7f0802aa;
  
  public static final int mame_game_win_6 = 0x7f0802ab;
  
  public static final int mame_game_win_7 = 0x7f0802ac;
  
  public static final int mame_game_win_8 = 0x7f0802ad;
  
  public static final int mame_game_win_9 = 0x7f0802ae;
  
  public static final int mame_game_win_label = 0x7f0802af;
  
  public static final int mame_gba_btn_click_bg = 0x7f0802b0;
  
  /**
   * The mame_gba_btn_* entries come in base/_press pairs, one value apart. For example,
   * mame_gba_btn_l is 0x7f0802b1 and mame_gba_btn_l_press is 0x7f0802b2. The same holds for r,
   * read, save and speed.
   */
  public static final int mame_gba_btn_l = 0x7f0802b1;
  
  public static final int mame_gba_btn_l_press = 0x7f0802b2;
  
  public static final int mame_gba_btn_r = 0x7f0802b3;
  
  public static final int mame_gba_btn_r_press = 0x7f0802b4;
  
  public static final int mame_gba_btn_read = 0x7f0802b5;
  
  public static final int mame_gba_btn_read_press = 0x7f0802b6;
  
  public static final int mame_gba_btn_save = 0x7f0802b7;
  
  public static final int mame_gba_btn_save_press = 0x7f0802b8;
  
  public static final int mame_gba_btn_speed = 0x7f0802b9;
  
  public static final int mame_gba_btn_speed_press = 0x7f0802ba;
  
  public static final int mame_gba_edit_click = 0x7f0802bb;
  
  public static final int mame_gba_edit_unclick = 0x7f0802bc;
  
  public static final int mame_gba_finger_add = 0x7f0802bd;
  
  public static final int mame_gba_finger_add_bg = 0x7f0802be;
  
  public static final int mame_gba_finger_edit = 0x7f0802bf;
  
  /**
   * mame_gba_finger_save_gray and mame_gba_finger_save_red are two colour variants of one name.
   * Callers choosing between them pick the field directly, 0x7f0802c0 or 0x7f0802c1.
   */
  public static final int mame_gba_finger_save_gray = 0x7f0802c0;
  
  public static final int mame_gba_finger_save_red = 0x7f0802c1;
  
  public static final int mame_gba_vip = 0x7f0802c2;
  
  public static final int mame_guile_btn_1 = 0x7f0802c3;
  
  public static final int mame_guile_btn_2 = 0x7f0802c4;
  
  public static final int mame_hide_btn = 0x7f0802c5;
  
  public static final int mame_homeowner = 0x7f0802c6;
  
  public static final int mame_ic_back = 0x7f0802c7;
  
  public static final int mame_ic_get_count_title = 0x7f0802c8;
  
  public static final int mame_ic_get_time_coin_buy = 0x7f0802c9;
  
  public static final int mame_ic_get_time_look_video = 0x7f0802ca;
  
  public static final int mame_ic_get_time_open_vip = 0x7f0802cb;
  
  public static final int mame_ic_get_time_success = 0x7f0802cc;
  
  public static final int mame_ic_get_time_title = 0x7f0802cd;
  
  public static final int mame_icon_chat = 0x7f0802ce;
  
  public static final int mame_icon_close_white = 0x7f0802cf;
  
  public static final int mame_icon_coin = 0x7f0802d0;
  
  public static final int mame_icon_restart = 0x7f0802d1;
  
  public static final int mame_icon_setting_finger = 0x7f0802d2;
  
  public static final int mame_icon_setting_save = 0x7f0802d3;
  
  public static final int mame_icon_setting_speed = 0x7f0802d4;
  
  public static final int mame_icon_setting_white = 0x7f0802d5;
  
  public static final int mame_img_notice = 0x7f0802d6;
  
  public static final int mame_input_view_bg = 0x7f0802d7;
  
  public static final int mame_interactive_btn_bg = 0x7f0802d8;
  
  public static final int mame_interactive_click = 0x7f0802d9;
  
  public static final int mame_interactive_item_bg = 0x7f0802da;
  
  public static final int mame_interactive_noclick = 0x7f0802db;
  
  public static final int mame_interactive_score = 0x7f0802dc;
  
  public static final int mame_invitation_bg = 0x7f0802dd;
  
  public static final int mame_item_bg = 0x7f0802de;
  
  public static final int mame_joy_bg = 0x7f0802df;
  
  public static final int mame_joystick = 0x7f0802e0;
  
  public static final int mame_joystick_choose = 0x7f0802e1;
  
  public static final int mame_key_select = 0x7f0802e2;
  
  public static final int mame_label_bt_bg = 0x7f0802e3;
  
  public static final int mame_label_free = 0x7f0802e4;
  
  public static final int mame_label_news = 0x7f0802e5;
  
  public static final int mame_label_vip = 0x7f0802e6;
  
  public static final int mame_level_bg = 0x7f0802e7;
  
  public static final int mame_line = 0x7f0802e8;
  
  public static final int mame_line_horizontal = 0x7f0802e9;
  
  public static final int mame_line_vertical = 0x7f0802ea;
  
  public static final int mame_loading_ani = 0x7f0802eb;
  
  public static final int mame_loading_bg = 0x7f0802ec;
  
  public static final int mame_loading_logo = 0x7f0802ed;
  
  public static final int mame_loading_progress_line = 0x7f0802ee;
  
  public static final int mame_loading_text = 0x7f0802ef;
  
  public static final int mame_login_bg = 0x7f0802f0;
  
  public static final int mame_menu_bg = 0x7f0802f1;
  
  public static final int mame_menu_btn_normal = 0x7f0802f2;
  
  public static final int mame_menu_btn_orange = 0x7f0802f3;
  
  public static final int mame_menu_btn_red = 0x7f0802f4;
  
  public static final int mame_menu_full_screen = 0x7f0802f5;
  
  public static final int mame_menu_half_screen = 0x7f0802f6;
  
  /**
   * Each menu arrow has a plain and a _normal form. mame_menu_item_arrow_left is 0x7f0802f7 and
   * mame_menu_item_arrow_left_normal is 0x7f0802f8; the right arrow follows the same pattern at
   * 0x7f0802f9 and 0x7f0802fa.
   */
  public static final int mame_menu_item_arrow_left = 0x7f0802f7;
  
  public static final int mame_menu_item_arrow_left_normal = 0x7f0802f8;
  
  public static final int mame_menu_item_arrow_right = 0x7f0802f9;
  
  public static final int mame_menu_item_arrow_right_normal = 0x7f0802fa;
  
  public static final int mame_menu_item_bg = 0x7f0802fb;
  
  public static final int mame_menu_item_text_bg = 0x7f0802fc;
  
  public static final int mame_menu_left = 0x7f0802fd;
  
  public static final int mame_menu_photo_normal = 0x7f0802fe;
  
  public static final int mame_menu_photo_point = 0x7f0802ff;
  
  public static final int mame_menu_photo_sel = 0x7f080300;
  
  public static final int mame_menu_proportional_screen = 0x7f080301;
  
  public static final int mame_menu_right = 0x7f080302;
  
  public static final int mame_menu_title_bg = 0x7f080303;
  
  public static final int mame_message_bg = 0x7f080304;
  
  public static final int mame_message_close = 0x7f080305;
  
  /**
   * mame_message_close and mame_message_open, and likewise mame_visitor_close and
   * mame_visitor_open further down, are two-state pairs. The close form has the lower value
   * because it sorts first.
   */
  public static final int mame_message_open = 0x7f080306;
  
  public static final int mame_mid_arrow_left = 0x7f080307;
  
  public static final int mame_mid_btn_normal = 0x7f080308;
  
  public static final int mame_mid_btn_selected = 0x7f080309;
  
  public static final int mame_new = 0x7f08030a;
  
  public static final int mame_no_player_bg = 0x7f08030b;
  
  public static final int mame_one_key = 0x7f08030c;
  
  public static final int mame_one_key_add = 0x7f08030d;
  
  public static final int mame_one_key_btn = 0x7f08030e;
  
  public static final int mame_one_key_item_role_border = 0x7f08030f;
  
  public static final int mame_one_key_role_border = 0x7f080310;
  
  public static final int mame_one_key_tips = 0x7f080311;
  
  public static final int mame_one_key_top_back = 0x7f080312;
  
  public static final int mame_one_key_top_bg = 0x7f080313;
  
  public static final int mame_one_key_top_get_duration_bg = 0x7f080314;
  
  public static final int mame_progress_bg = 0x7f080315;
  
  public static final int mame_progress_quit_bg = 0x7f080316;
  
  public static final int mame_quit_user_bg = 0x7f080317;
  
  public static final int mame_read_file_edit = 0x7f080318;
  
  public static final int mame_red_point = 0x7f080319;
  
  public static final int mame_seekbar = 0x7f08031a;
  
  public static final int mame_seekbar_bg = 0x7f08031b;
  
  public static final int mame_seekbar_thumb = 0x7f08031c;
  
  public static final int mame_select_btn = 0x7f08031d;
  
  public static final int mame_selector_gab_title = 0x7f08031e;
  
  public static final int mame_selector_keymapping_item_bg = 0x7f08031f;
  
  public static final int mame_selector_keymapping_item_key_bg = 0x7f080320;
  
  public static final int mame_selector_keymapping_reset_btn_bg = 0x7f080321;
  
  public static final int mame_selector_keymapping_save_btn_bg = 0x7f080322;
  
  public static final int mame_selector_load_title = 0x7f080323;
  
  public static final int mame_setting_archive_file = 0x7f080324;
  
  public static final int mame_setting_bg = 0x7f080325;
  
  public static final int mame_setting_close = 0x7f080326;
  
  public static final int mame_setting_combination = 0x7f080327;
  
  public static final int mame_setting_continuous = 0x7f080328;
  
  public static final int mame_setting_dialog_bg = 0x7f080329;
  
  public static final int mame_setting_exit = 0x7f08032a;
  
  public static final int mame_setting_exit_bg = 0x7f08032b;
  
  public static final int mame_setting_favorites_light = 0x7f08032c;
  
  public static final int mame_setting_favorites_normal = 0x7f08032d;
  
  public static final int mame_setting_golden_finger = 0x7f08032e;
  
  public static final int mame_setting_handle = 0x7f08032f;
  
  public static final int mame_setting_item_compose = 0x7f080330;
  
  public static final int mame_setting_item_favorites = 0x7f080331;
  
  public static final int mame_setting_joystick = 0x7f080332;
  
  public static final int mame_setting_key = 0x7f080333;
  
  public static final int mame_setting_line_horizontal = 0x7f080334;
  
  public static final int mame_setting_line_vertical = 0x7f080335;
  
  public static final int mame_setting_menu = 0x7f080336;
  
  public static final int mame_setting_raiders = 0x7f080337;
  
  public static final int mame_setting_read_file = 0x7f080338;
  
  public static final int mame_setting_restart = 0x7f080339;
  
  public static final int mame_setting_show = 0x7f08033a;
  
  public static final int mame_setting_title_bg = 0x7f08033b;
  
  public static final int mame_setting_volume = 0x7f08033c;
  
  public static final int mame_speed = 0x7f08033d;
  
  public static final int mame_speed_bg = 0x7f08033e;
  
  public static final int mame_speed_line = 0x7f08033f;
  
  public static final int mame_stick_bg = 0x7f080340;
  
  public static final int mame_stick_layer1 = 0x7f080341;
  
  public static final int mame_stick_normal_bg = 0x7f080342;
  
  public static final int mame_stick_touch = 0x7f080343;
  
  public static final int mame_stone_enable = 0x7f080344;
  
  public static final int mame_stone_unenable = 0x7f080345;
  
  public static final int mame_time_bg = 0x7f080346;
  
  public static final int mame_tip = 0x7f080347;
  
  /**
   * mame_view_compose_off is 0x7f080348 and mame_view_compose_on is 0x7f080349. A toggle that uses
   * both must reference each field by name.
   */
  public static final int mame_view_compose_off = 0x7f080348;
  
  public static final int mame_view_compose_on = 0x7f080349;
  
  /**
   * mame_vip_bg1 to mame_vip_bg3 are consecutive, 0x7f08034a to 0x7f08034c. The trailing digit is
   * one more than the offset from mame_vip_bg1.
   */
  public static final int mame_vip_bg1 = 0x7f08034a;
  
  public static final int mame_vip_bg2 = 0x7f08034b;
  
  public static final int mame_vip_bg3 = 0x7f08034c;
  
  public static final int mame_visitor_bg = 0x7f08034d;
  
  public static final int mame_visitor_close = 0x7f08034e;
  
  public static final int mame_visitor_num = 0x7f08034f;
  
  public static final int mame_visitor_open = 0x7f080350;
  
  public static final int mars_ic_svip = 0x7f080351;
  
  public static final int mars_ic_vip = 0x7f080352;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080353;
  
  public static final int material_ic_clear_black_24dp = 0x7f080354;
  
  public static final int material_ic_edit_black_24dp = 0x7f080355;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080356;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080357;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080358;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080359;
  
  public static final int message_ic_game = 0x7f08035b;
  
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
  
  public static final int point = 0x7f080387;
  
  public static final int point_press = 0x7f080388;
  
  public static final int receive_stone_header = 0x7f080389;
  
  public static final int receive_stone_icon = 0x7f08038a;
  
  public static final int receive_stone_stroke = 0x7f08038b;
  
  public static final int refresh = 0x7f08038c;
  
  public static final int room = 0x7f08038d;
  
  public static final int room_min_close = 0x7f0803a6;
  
  public static final int search_bg = 0x7f0803b6;
  
  public static final int search_logo = 0x7f0803bd;
  
  public static final int sel_game_list = 0x7f0803c2;
  
  public static final int selector_sign_in_item = 0x7f0803c4;
  
  public static final int setting_deep = 0x7f0803c5;
  
  public static final int setting_light = 0x7f0803c6;
  
  public static final int shape_btn_gradual_highlight = 0x7f0803c7;
  
  public static final int shape_common_red_point = 0x7f0803c8;
  
  public static final int shape_common_red_point_white_border = 0x7f0803c9;
  
  public static final int shape_dialog_bg_top_radius_20 = 0x7f0803ca;
  
  public static final int shape_dialog_normal_bg = 0x7f0803cb;
  
  public static final int shape_dialog_normal_cancel = 0x7f0803cc;
  
  public static final int shape_game_list_disable = 0x7f0803cd;
  
  public static final int shape_game_list_enable = 0x7f0803ce;
  
  public static final int shape_invite_bg = 0x7f0803d0;
  
  public static final int shape_list_divider_bg = 0x7f0803d1;
  
  public static final int shape_member_stone_bg = 0x7f0803d3;
  
  public static final int shape_pay_tips_bg = 0x7f0803d4;
  
  public static final int shape_radius_btn_disable = 0x7f0803d6;
  
  public static final int shape_sign_in_cover = 0x7f0803d7;
  
  public static final int shape_sign_in_nor = 0x7f0803d8;
  
  public static final int shape_sign_in_normal = 0x7f0803d9;
  
  /**
   * shape_sign_in_progress_0 through _7 are eight consecutive values, 0x7f0803da to 0x7f0803e1. A
   * step index from 0 to 7 matches the offset from _0; index 8 would give 0x7f0803e2, which is
   * shape_sign_in_sel.
   */
  public static final int shape_sign_in_progress_0 = 0x7f0803da;
  
  public static final int shape_sign_in_progress_1 = 0x7f0803db;
  
  public static final int shape_sign_in_progress_2 = 0x7f0803dc;
  
  public static final int shape_sign_in_progress_3 = 0x7f0803dd;
  
  public static final int shape_sign_in_progress_4 = 0x7f0803de;
  
  public static final int shape_sign_in_progress_5 = 0x7f0803df;
  
  public static final int shape_sign_in_progress_6 = 0x7f0803e0;
  
  public static final int shape_sign_in_progress_7 = 0x7f0803e1;
  
  public static final int shape_sign_in_sel = 0x7f0803e2;
  
  public static final int shape_sign_in_txt_item = 0x7f0803e3;
  
  public static final int share = 0x7f0803e5;
  
  public static final int sign_ic_big_luck = 0x7f0803e6;
  
  public static final int sign_ic_mid_luck = 0x7f0803e7;
  
  public static final int sign_ic_poor_guy = 0x7f0803e8;
  
  public static final int sign_ic_rich_man = 0x7f0803e9;
  
  public static final int sign_ic_small_luck = 0x7f0803ea;
  
  public static final int sign_in_confirm_selector = 0x7f0803eb;
  
  public static final int sign_in_dont = 0x7f0803ec;
  
  public static final int sign_in_ic_bg_border = 0x7f0803ed;
  
  public static final int sign_in_ic_bg_share = 0x7f0803ee;
  
  public static final int sign_in_ic_close = 0x7f0803ef;
  
  public static final int sign_in_ic_coin = 0x7f0803f0;
  
  public static final int sign_in_ic_continue_days = 0x7f0803f1;
  
  public static final int sign_in_ic_header = 0x7f0803f2;
  
  public static final int sign_in_ic_miremex = 0x7f0803f3;
  
  /**
   * sign_in_ic_progress_0 through _7 likewise span 0x7f0803f4 to 0x7f0803fb. The entry after _7 is
   * sign_in_ic_share_bg, so an index past 7 lands on an unrelated drawable.
   */
  public static final int sign_in_ic_progress_0 = 0x7f0803f4;
  
  public static final int sign_in_ic_progress_1 = 0x7f0803f5;
  
  public static final int sign_in_ic_progress_2 = 0x7f0803f6;
  
  public static final int sign_in_ic_progress_3 = 0x7f0803f7;
  
  public static final int sign_in_ic_progress_4 = 0x7f0803f8;
  
  public static final int sign_in_ic_progress_5 = 0x7f0803f9;
  
  public static final int sign_in_ic_progress_6 = 0x7f0803fa;
  
  public static final int sign_in_ic_progress_7 = 0x7f0803fb;
  
  public static final int sign_in_ic_share_bg = 0x7f0803fc;
  
  public static final int sign_in_ic_today_get = 0x7f0803fd;
  
  public static final int sign_in_shape_sholud_bg = 0x7f0803fe;
  
  public static final int sign_in_should = 0x7f0803ff;
  
  public static final int stat_sys_third_app_notify = 0x7f080406;
  
  /**
   * The stick_* entries repeat the eight directions and none from the mame_dpad_* set, plus
   * stick_inner and stick_outer, for eleven names in all. Because inner and outer sort among the
   * directions, stick_down to stick_up_right are not one contiguous run: stick_inner, 0x7f08040a,
   * sits between stick_down_right and stick_left.
   */
  public static final int stick_down = 0x7f080407;
  
  public static final int stick_down_left = 0x7f080408;
  
  public static final int stick_down_right = 0x7f080409;
  
  public static final int stick_inner = 0x7f08040a;
  
  public static final int stick_left = 0x7f08040b;
  
  public static final int stick_none = 0x7f08040c;
  
  public static final int stick_outer = 0x7f08040d;
  
  public static final int stick_right = 0x7f08040e;
  
  public static final int stick_up = 0x7f08040f;
  
  public static final int stick_up_left = 0x7f080410;
  
  public static final int stick_up_right = 0x7f080411;
  
  public static final int test_custom_background = 0x7f080412;
  
  public static final int toast_text_bg = 0x7f080413;
  
  public static final int tooltip_frame_dark = 0x7f080414;
  
  public static final int tooltip_frame_light = 0x7f080415;
  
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
  
  public static final int umeng_push_notification_default_large_icon = 0x7f0804c3;
  
  public static final int umeng_push_notification_default_small_icon = 0x7f0804c4;
  
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0804c5;
  
  public static final int upsdk_cancel_bg = 0x7f0804c6;
  
  public static final int upsdk_cancel_normal = 0x7f0804c7;
  
  public static final int upsdk_cancel_pressed_bg = 0x7f0804c8;
  
  public static final int upsdk_third_download_bg = 0x7f0804c9;
  
  public static final int upsdk_update_all_button = 0x7f0804ca;
  
  public static final int user_crop_left = 0x7f0804d3;
  
  public static final int user_crop_right = 0x7f0804d4;
  
  public static final int user_ic_beauty = 0x7f0804e0;
  
  public static final int user_ic_bro = 0x7f0804e1;
  
  public static final int user_ic_get_card = 0x7f0804f6;
  
  public static final int user_ic_invite = 0x7f0804f7;
  
  public static final int user_ic_invite_bg = 0x7f0804f8;
  
  public static final int user_ic_man = 0x7f0804fa;
  
  public static final int user_ic_medal_avatar = 0x7f0804fb;
  
  public static final int user_ic_medal_header = 0x7f0804fc;
  
  public static final int user_ic_medal_tips = 0x7f0804fe;
  
  public static final int user_ic_not_get_card = 0x7f080502;
  
  public static final int user_ic_share_bg = 0x7f080508;
  
  public static final int user_ic_share_view_bg = 0x7f080509;
  
  public static final int user_ic_sister = 0x7f08050d;
  
  /**
   * The four speed names sort alphabetically, not by the multiplier in their names. ten is
   * 0x7f080510, thirty is 0x7f080511, twenty is 0x7f080512 and two is 0x7f080513. Mapping a speed
   * setting to an icon therefore needs an explicit choice per speed, not an offset.
   */
  public static final int user_ic_ten_times_speed = 0x7f080510;
  
  public static final int user_ic_thirty_times_speed = 0x7f080511;
  
  public static final int user_ic_twenty_times_speed = 0x7f080512;
  
  public static final int user_ic_two_times_speed = 0x7f080513;
  
  public static final int user_input_cancel = 0x7f080518;
  
  /**
   * The four user_role_* names are consecutive, 0x7f08056f to 0x7f080572, in alphabetical order of
   * their suffixes as written.
   */
  public static final int user_role_dashu = 0x7f08056f;
  
  public static final int user_role_gege = 0x7f080570;
  
  public static final int user_role_jiejie = 0x7f080571;
  
  public static final int user_role_yujie = 0x7f080572;
  
  public static final int user_shape_game_tag_bg = 0x7f080588;
  
  /**
   * The switch drawables come as enable/disable pairs for both thumb and track.
   * user_switch_thumb_selector and user_switch_track_selector are separate entries from the shapes
   * they sit beside. user_switch_track, 0x7f08059e, is a third track entry distinct from
   * user_switch_track_selector, 0x7f08059f.
   */
  public static final int user_shape_switch_thumb_disable = 0x7f080594;
  
  public static final int user_shape_switch_thumb_enable = 0x7f080595;
  
  public static final int user_shape_switch_track_disable = 0x7f080596;
  
  public static final int user_shape_switch_track_enable = 0x7f080597;
  
  public static final int user_shape_white_corner = 0x7f08059b;
  
  public static final int user_switch_thumb_selector = 0x7f08059d;
  
  public static final int user_switch_track = 0x7f08059e;
  
  public static final int user_switch_track_selector = 0x7f08059f;
  
  /**
   * The video_btn_* entries pair a normal and a _full form for pause and start.
   * video_volume_close, _open and _state then follow in name order.
   */
  public static final int video_btn_pause = 0x7f0805aa;
  
  public static final int video_btn_pause_full = 0x7f0805ab;
  
  public static final int video_btn_start = 0x7f0805ac;
  
  public static final int video_btn_start_full = 0x7f0805ad;
  
  public static final int video_screen_full = 0x7f0805ae;
  
  public static final int video_volume_close = 0x7f0805af;
  
  public static final int video_volume_open = 0x7f0805b0;
  
  public static final int video_volume_state = 0x7f0805b1;
  
  public static final int view_float_view_bg = 0x7f0805b2;
  
  public static final int view_recycle_empty = 0x7f0805b3;
  
  public static final int view_recycle_no_network = 0x7f0805b4;
  
  public static final int view_version_head = 0x7f0805b5;
  
  /**
   * The three wifi_* colours take consecutive values in alphabetical order: green 0x7f0805b6, red
   * 0x7f0805b7, yellow 0x7f0805b8. Code that picks one from a level must map each level to a field
   * explicitly.
   */
  public static final int wifi_green = 0x7f0805b6;
  
  public static final int wifi_red = 0x7f0805b7;
  
  public static final int wifi_yellow = 0x7f0805b8;
}
