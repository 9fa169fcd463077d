/*
 * Holds a flat table of public static final int values, one per string name, which other code
 * reads by field name. There are no methods and nothing changes at run time; every value lies in
 * the 0x7f11xxxx block, and the values rise down the list with gaps. Nearly every field is set in
 * its declaration, which makes it a compile-time constant that javac copies into each class
 * reading it. The three fields search_game, search_games and search_user are set in the static
 * initializer instead, so reading them goes through this class at run time and starts its
 * initialization.
 */
package com.example.search;

/**
 * final only stops subclassing; with no constructor declared, Java still supplies a public
 * no-argument one, though an instance holds nothing because every member is static. A changed
 * value in an initialized field reaches a caller only after that caller is recompiled, since the
 * old number is already written into the caller's class file.
 */
public final class R$string {
	/**
	 * The first 27 names run without a gap from 0x7f110000 to 0x7f11001a, so within this run a
	 * name's position gives its offset: abc_capital_off is the seventh name and holds 0x7f110006.
	 */
	public final static int abc_action_bar_home_description = 0x7f110000;
	public final static int abc_action_bar_up_description = 0x7f110001;
	public final static int abc_action_menu_overflow_description = 0x7f110002;
	public final static int abc_action_mode_done = 0x7f110003;
	public final static int abc_activity_chooser_view_see_all = 0x7f110004;
	public final static int abc_activitychooserview_choose_application = 0x7f110005;
	public final static int abc_capital_off = 0x7f110006;
	public final static int abc_capital_on = 0x7f110007;
	/**
	 * These ten shortcut-label names, abc_menu_alt_shortcut_label through
	 * abc_prepend_shortcut_label, take the ten numbers 0x7f110008 to 0x7f110011.
	 */
	public final static int abc_menu_alt_shortcut_label = 0x7f110008;
	public final static int abc_menu_ctrl_shortcut_label = 0x7f110009;
	public final static int abc_menu_delete_shortcut_label = 0x7f11000a;
	public final static int abc_menu_enter_shortcut_label = 0x7f11000b;
	public final static int abc_menu_function_shortcut_label = 0x7f11000c;
	public final static int abc_menu_meta_shortcut_label = 0x7f11000d;
	public final static int abc_menu_shift_shortcut_label = 0x7f11000e;
	public final static int abc_menu_space_shortcut_label = 0x7f11000f;
	public final static int abc_menu_sym_shortcut_label = 0x7f110010;
	public final static int abc_prepend_shortcut_label = 0x7f110011;
	/**
	 * Being constant variables, these can serve as case labels in a switch over an int id, which
	 * search_game, search_games and search_user cannot.
	 */
	public final static int abc_search_hint = 0x7f110012;
	public final static int abc_searchview_description_clear = 0x7f110013;
	public final static int abc_searchview_description_query = 0x7f110014;
	public final static int abc_searchview_description_search = 0x7f110015;
	public final static int abc_searchview_description_submit = 0x7f110016;
	public final static int abc_searchview_description_voice = 0x7f110017;
	public final static int abc_shareactionprovider_share_with = 0x7f110018;
	public final static int abc_shareactionprovider_share_with_application = 0x7f110019;
	public final static int abc_toolbar_collapse_description = 0x7f11001a;
	/**
	 * Here the run breaks: after 0x7f11001a the next declared value is 0x7f110021, so the six
	 * numbers 0x7f11001b to 0x7f110020 have no field in this class, and ams_accountId at
	 * 0x7f110023 and app_name at 0x7f110026 skip one and two more.
	 */
	public final static int add_to_game_order = 0x7f110021;
	public final static int ams_accountId = 0x7f110023;
	public final static int app_name = 0x7f110026;
	public final static int appbar_scrolling_view_behavior = 0x7f110027;
	public final static int authsdk_app_name = 0x7f110028;
	public final static int bind_phone_success = 0x7f110029;
	public final static int bottom_sheet_behavior = 0x7f11002a;
	/**
	 * The field name is the only link between a number and its meaning in this class, so renaming
	 * a field breaks every caller that reads it by name while its value stays the same.
	 */
	public final static int brvah_load_complete = 0x7f11002b;
	public final static int brvah_load_end = 0x7f11002c;
	public final static int brvah_load_failed = 0x7f11002d;
	public final static int brvah_loading = 0x7f11002e;
	public final static int btn_join_text = 0x7f11002f;
	public final static int character_counter_content_description = 0x7f110030;
	public final static int character_counter_overflowed_content_description = 0x7f110031;
	public final static int character_counter_pattern = 0x7f110032;
	public final static int chip_text = 0x7f110033;
	public final static int clear_error = 0x7f110034;
	public final static int clear_text_end_icon_content_description = 0x7f110035;
	/**
	 * The common_ group fills 0x7f110037 to 0x7f11004e with no hole, 24 names for 0x4e minus 0x37
	 * plus one numbers; it starts one past the 0x7f110035 of
	 * clear_text_end_icon_content_description, leaving 0x7f110036 undeclared.
	 */
	public final static int common_activity_list = 0x7f110037;
	public final static int common_add_to_favorite = 0x7f110038;
	public final static int common_agree = 0x7f110039;
	public final static int common_app_not_install = 0x7f11003a;
	public final static int common_cancel = 0x7f11003b;
	public final static int common_cancel_favorites = 0x7f11003c;
	public final static int common_click_to_change = 0x7f11003d;
	public final static int common_confirm = 0x7f11003e;
	public final static int common_copy = 0x7f11003f;
	public final static int common_disagree = 0x7f110040;
	public final static int common_disclamer = 0x7f110041;
	public final static int common_finish = 0x7f110042;
	public final static int common_ok = 0x7f110043;
	public final static int common_permanent_list = 0x7f110044;
	public final static int common_photo_check = 0x7f110045;
	public final static int common_reject = 0x7f110046;
	public final static int common_report = 0x7f110047;
	public final static int common_setting = 0x7f110048;
	public final static int common_share_cancel = 0x7f110049;
	public final static int common_share_failed = 0x7f11004a;
	public final static int common_sign_in = 0x7f11004b;
	public final static int common_sign_in_enable = 0x7f11004c;
	public final static int common_text_female = 0x7f11004d;
	public final static int common_text_male = 0x7f11004e;
	/**
	 * copy_link to disclaimer take 0x7f11004f to 0x7f110053; the next value, 0x7f110056, skips
	 * 0x7f110054 and 0x7f110055.
	 */
	public final static int copy_link = 0x7f11004f;
	public final static int create_game_order = 0x7f110050;
	public final static int create_game_order_hint = 0x7f110051;
	public final static int device_no_connection = 0x7f110052;
	public final static int disclaimer = 0x7f110053;
	public final static int download_center_notification_channel_description = 0x7f110056;
	public final static int download_center_notification_channel_name = 0x7f110057;
	public final static int download_play_together = 0x7f110058;
	public final static int edit_game_order = 0x7f110059;
	public final static int error_icon_content_description = 0x7f11005a;
	public final static int exposed_dropdown_menu_content_description = 0x7f11005b;
	public final static int fab_transformation_scrim_behavior = 0x7f11005d;
	public final static int fab_transformation_sheet_behavior = 0x7f11005e;
	/**
	 * Like every field here this holds only an int; nothing in this class stores the text of an
	 * application id, key or secret.
	 */
	public final static int facebook_app_id = 0x7f11005f;
	public final static int fb_login_protocol_scheme = 0x7f110060;
	public final static int fragmentation_stack_help = 0x7f110061;
	public final static int fragmentation_stack_view = 0x7f110062;
	/**
	 * The game_ block is sparse: of the 48 numbers from 0x7f110066 to 0x7f110095, only eight have
	 * fields here, namely 0x7f110066, 0x7f11006b, 0x7f11007c, 0x7f11007f, 0x7f110086, 0x7f110087,
	 * 0x7f110088 and 0x7f110095.
	 */
	public final static int game_ad_cheat = 0x7f110066;
	public final static int game_choose_illegal_type = 0x7f11006b;
	public final static int game_illegal = 0x7f11007c;
	public final static int game_mocking = 0x7f11007f;
	public final static int game_order = 0x7f110086;
	public final static int game_order_create = 0x7f110087;
	public final static int game_other = 0x7f110088;
	public final static int game_vulgar_porn = 0x7f110095;
	public final static int hide_bottom_view_on_scroll_behavior = 0x7f110096;
	public final static int hint_text_three = 0x7f110097;
	public final static int hint_text_two = 0x7f110098;
	/**
	 * The hms_ names occupy 0x7f110099 to 0x7f1100b0 without a gap, 24 names for 24 numbers;
	 * icon_content_description then jumps to 0x7f1100c3, leaving the eighteen numbers 0x7f1100b1
	 * to 0x7f1100c2 undeclared.
	 */
	public final static int hms_abort = 0x7f110099;
	public final static int hms_abort_message = 0x7f11009a;
	public final static int hms_bindfaildlg_message = 0x7f11009b;
	public final static int hms_bindfaildlg_title = 0x7f11009c;
	/**
	 * hms_cancel (0x7f11009d) and common_cancel (0x7f11003b) are separate fields with separate
	 * values, so swapping one name for the other in a caller changes the id it passes even though
	 * the names look alike.
	 */
	public final static int hms_cancel = 0x7f11009d;
	public final static int hms_check_failure = 0x7f11009e;
	public final static int hms_check_no_update = 0x7f11009f;
	public final static int hms_checking = 0x7f1100a0;
	public final static int hms_confirm = 0x7f1100a1;
	public final static int hms_download_failure = 0x7f1100a2;
	public final static int hms_download_no_space = 0x7f1100a3;
	public final static int hms_download_retry = 0x7f1100a4;
	public final static int hms_downloading = 0x7f1100a5;
	public final static int hms_downloading_loading = 0x7f1100a6;
	public final static int hms_downloading_new = 0x7f1100a7;
	public final static int hms_gamebox_name = 0x7f1100a8;
	public final static int hms_install = 0x7f1100a9;
	public final static int hms_install_message = 0x7f1100aa;
	public final static int hms_push_channel = 0x7f1100ab;
	public final static int hms_retry = 0x7f1100ac;
	public final static int hms_update = 0x7f1100ad;
	public final static int hms_update_message = 0x7f1100ae;
	public final static int hms_update_message_new = 0x7f1100af;
	public final static int hms_update_title = 0x7f1100b0;
	public final static int icon_content_description = 0x7f1100c3;
	/**
	 * The _release and _test names hold neighbouring but distinct ints, 0x7f1100c4 and 0x7f1100c5,
	 * and both are plain int, so the compiler accepts either one wherever the other fits.
	 */
	public final static int im_app_id_release = 0x7f1100c4;
	public final static int im_app_id_test = 0x7f1100c5;
	public final static int imageContentDescription = 0x7f1100c6;
	public final static int input_game_order_hint = 0x7f1100c7;
	public final static int input_game_order_title = 0x7f1100c8;
	public final static int invitation_join_game = 0x7f1100c9;
	public final static int invite_text = 0x7f1100ca;
	public final static int invite_text_one = 0x7f1100cb;
	public final static int item_view_role_description = 0x7f1100cc;
	public final static int launch = 0x7f1100cd;
	/**
	 * The leak_canary_ run covers 0x7f1100d1 to 0x7f1100f3, 35 consecutive numbers for 35 names;
	 * launch sits at 0x7f1100cd, so 0x7f1100ce to 0x7f1100d0 are left out.
	 */
	public final static int leak_canary_analysis_failed = 0x7f1100d1;
	public final static int leak_canary_class_has_leaked = 0x7f1100d2;
	public final static int leak_canary_class_has_leaked_retaining = 0x7f1100d3;
	public final static int leak_canary_class_no_leak = 0x7f1100d4;
	public final static int leak_canary_could_not_save_text = 0x7f1100d5;
	public final static int leak_canary_delete = 0x7f1100d6;
	public final static int leak_canary_delete_all = 0x7f1100d7;
	public final static int leak_canary_delete_all_leaks_title = 0x7f1100d8;
	public final static int leak_canary_display_activity_label = 0x7f1100d9;
	public final static int leak_canary_download_dump = 0x7f1100da;
	public final static int leak_canary_excluded_row = 0x7f1100db;
	public final static int leak_canary_failure_report = 0x7f1100dc;
	public final static int leak_canary_help_detail = 0x7f1100dd;
	public final static int leak_canary_help_title = 0x7f1100de;
	public final static int leak_canary_leak_excluded = 0x7f1100df;
	public final static int leak_canary_leak_excluded_retaining = 0x7f1100e0;
	public final static int leak_canary_leak_list_title = 0x7f1100e1;
	public final static int leak_canary_no_leak_details = 0x7f1100e2;
	public final static int leak_canary_notification_analysing = 0x7f1100e3;
	public final static int leak_canary_notification_channel = 0x7f1100e4;
	public final static int leak_canary_notification_dumping = 0x7f1100e5;
	public final static int leak_canary_notification_foreground_text = 0x7f1100e6;
	public final static int leak_canary_notification_message = 0x7f1100e7;
	public final static int leak_canary_notification_reporting = 0x7f1100e8;
	public final static int leak_canary_permission_not_granted = 0x7f1100e9;
	public final static int leak_canary_permission_notification_text = 0x7f1100ea;
	public final static int leak_canary_permission_notification_title = 0x7f1100eb;
	public final static int leak_canary_result_failure_no_disk_space = 0x7f1100ec;
	public final static int leak_canary_result_failure_no_file = 0x7f1100ed;
	public final static int leak_canary_result_failure_title = 0x7f1100ee;
	public final static int leak_canary_share_heap_dump = 0x7f1100ef;
	public final static int leak_canary_share_leak = 0x7f1100f0;
	public final static int leak_canary_share_with = 0x7f1100f1;
	public final static int leak_canary_storage_permission_activity_label = 0x7f1100f2;
	public final static int leak_canary_toast_heap_dump = 0x7f1100f3;
	public final static int long_click_to_download = 0x7f1100f4;
	/**
	 * After long_click_to_download at 0x7f1100f4 the next value is 0x7f110122: 0x122 minus 0xf4 is
	 * 46, so 45 numbers in between have no field here, and the mtrl_ run that follows is unbroken
	 * up to 0x7f110146.
	 */
	public final static int material_slider_range_end = 0x7f110122;
	public final static int material_slider_range_start = 0x7f110123;
	public final static int mtrl_badge_numberless_content_description = 0x7f110124;
	public final static int mtrl_chip_close_icon_content_description = 0x7f110125;
	public final static int mtrl_exceed_max_badge_number_content_description = 0x7f110126;
	public final static int mtrl_exceed_max_badge_number_suffix = 0x7f110127;
	public final static int mtrl_picker_a11y_next_month = 0x7f110128;
	public final static int mtrl_picker_a11y_prev_month = 0x7f110129;
	public final static int mtrl_picker_announce_current_selection = 0x7f11012a;
	public final static int mtrl_picker_cancel = 0x7f11012b;
	public final static int mtrl_picker_confirm = 0x7f11012c;
	public final static int mtrl_picker_date_header_selected = 0x7f11012d;
	public final static int mtrl_picker_date_header_title = 0x7f11012e;
	public final static int mtrl_picker_date_header_unselected = 0x7f11012f;
	public final static int mtrl_picker_day_of_week_column_header = 0x7f110130;
	public final static int mtrl_picker_invalid_format = 0x7f110131;
	public final static int mtrl_picker_invalid_format_example = 0x7f110132;
	public final static int mtrl_picker_invalid_format_use = 0x7f110133;
	public final static int mtrl_picker_invalid_range = 0x7f110134;
	public final static int mtrl_picker_navigate_to_year_description = 0x7f110135;
	public final static int mtrl_picker_out_of_range = 0x7f110136;
	public final static int mtrl_picker_range_header_only_end_selected = 0x7f110137;
	public final static int mtrl_picker_range_header_only_start_selected = 0x7f110138;
	public final static int mtrl_picker_range_header_selected = 0x7f110139;
	public final static int mtrl_picker_range_header_title = 0x7f11013a;
	public final static int mtrl_picker_range_header_unselected = 0x7f11013b;
	public final static int mtrl_picker_save = 0x7f11013c;
	public final static int mtrl_picker_text_input_date_hint = 0x7f11013d;
	public final static int mtrl_picker_text_input_date_range_end_hint = 0x7f11013e;
	public final static int mtrl_picker_text_input_date_range_start_hint = 0x7f11013f;
	public final static int mtrl_picker_text_input_day_abbr = 0x7f110140;
	public final static int mtrl_picker_text_input_month_abbr = 0x7f110141;
	public final static int mtrl_picker_text_input_year_abbr = 0x7f110142;
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110143;
	public final static int mtrl_picker_toggle_to_day_selection = 0x7f110144;
	public final static int mtrl_picker_toggle_to_text_input_mode = 0x7f110145;
	public final static int mtrl_picker_toggle_to_year_selection = 0x7f110146;
	/**
	 * The numbers thin out again: 0x7f110147, 0x7f110149, 0x7f11014b, 0x7f11014c, then
	 * password_toggle_content_description at 0x7f11015a, thirteen numbers further on.
	 */
	public final static int no_data = 0x7f110147;
	public final static int no_game_order = 0x7f110149;
	public final static int no_url = 0x7f11014b;
	public final static int no_wechat_app_tips = 0x7f11014c;
	public final static int password_toggle_content_description = 0x7f11015a;
	public final static int path_password_eye = 0x7f11015b;
	public final static int path_password_eye_mask_strike_through = 0x7f11015c;
	public final static int path_password_eye_mask_visible = 0x7f11015d;
	public final static int path_password_strike_through = 0x7f11015e;
	/**
	 * The personal_ entries at 0x7f110161 to 0x7f110163 skip 0x7f110160, and qq at 0x7f11016e
	 * skips ten more.
	 */
	public final static int pay_weichat_app_id = 0x7f11015f;
	public final static int personal_modify_success = 0x7f110161;
	public final static int personal_pic_upload_yellow = 0x7f110162;
	public final static int personal_submit_tip = 0x7f110163;
	public final static int qq = 0x7f11016e;
	public final static int qzone = 0x7f11016f;
	/**
	 * refresh at 0x7f110173 skips 0x7f110172, and save_local at 0x7f110180 skips twelve.
	 */
	public final static int rationale_ask = 0x7f110170;
	public final static int rationale_ask_again = 0x7f110171;
	public final static int refresh = 0x7f110173;
	public final static int save_local = 0x7f110180;
	public final static int save_pic = 0x7f110181;
	/**
	 * Counting the three values set in the static initializer, the search_ names fill 0x7f110183
	 * to 0x7f11018e with no hole, twelve names for twelve numbers in the order listed.
	 */
	public final static int search_cancel = 0x7f110183;
	/**
	 * A blank final: it has no initializer here, and the static block gives it its single
	 * assignment, as Java requires for a static final field. Its value is not a constant
	 * expression, so it cannot be a case label and javac does not copy it into callers; each read
	 * loads it from this class, and the first read runs the class's static initialization.
	 */
	public final static int search_game;
	/**
	 * The same rule applies here: removing its assignment from the static block, or adding a
	 * second one, is a compile error.
	 */
	public final static int search_games;
	public final static int search_games_tags = 0x7f110186;
	public final static int search_games_user_label = 0x7f110187;
	public final static int search_history = 0x7f110188;
	public final static int search_menu_title = 0x7f110189;
	public final static int search_play = 0x7f11018a;
	public final static int search_room = 0x7f11018b;
	public final static int search_see_all = 0x7f11018c;
	public final static int search_start = 0x7f11018d;
	/**
	 * The third blank final; its value 0x7f11018e is supplied only when the class is initialized.
	 */
	public final static int search_user;
	public final static int share_to = 0x7f11018f;
	public final static int sign_format_continue_day = 0x7f110191;
	public final static int sign_format_got_coin = 0x7f110192;
	public final static int sign_in_sign_test_luck = 0x7f110193;
	public final static int sign_in_today_can_get = 0x7f110194;
	/**
	 * From sina at 0x7f110195 to title_settings_dialog at 0x7f1101d4 there is a single hole, at
	 * 0x7f1101d0 between strUpgradeDialogVersionLabel and tips_not_wifi, giving 63 names over 64
	 * numbers.
	 */
	public final static int sina = 0x7f110195;
	public final static int skip_label = 0x7f110196;
	/**
	 * social_login_qq_app_key, social_login_uonekey_secret and social_login_wx_app_secret hold the
	 * ints 0x7f110198, 0x7f11019c and 0x7f11019f; no key or secret text is stored in this class.
	 */
	public final static int social_login_qq_app_id = 0x7f110197;
	public final static int social_login_qq_app_key = 0x7f110198;
	public final static int social_login_qq_protocol_scheme = 0x7f110199;
	public final static int social_login_uonekey_app_id = 0x7f11019a;
	/**
	 * This _test name and the one above it differ by one, 0x7f11019b against 0x7f11019a, and the
	 * type system does not tell them apart.
	 */
	public final static int social_login_uonekey_app_id_test = 0x7f11019b;
	public final static int social_login_uonekey_secret = 0x7f11019c;
	public final static int social_login_uonekey_secret_test = 0x7f11019d;
	public final static int social_login_wx_app_id = 0x7f11019e;
	public final static int social_login_wx_app_secret = 0x7f11019f;
	public final static int social_login_wx_scope = 0x7f1101a0;
	public final static int social_login_wx_state = 0x7f1101a1;
	public final static int social_sinaweibo_app_id = 0x7f1101a2;
	public final static int social_sinaweibo_redirect_url = 0x7f1101a3;
	public final static int social_sinaweibo_scope = 0x7f1101a4;
	/**
	 * The srl_ names are seventeen consecutive values, 0x7f1101a5 to 0x7f1101b5, with the footer
	 * entries before the header entries as listed.
	 */
	public final static int srl_component_falsify = 0x7f1101a5;
	public final static int srl_content_empty = 0x7f1101a6;
	public final static int srl_footer_failed = 0x7f1101a7;
	public final static int srl_footer_finish = 0x7f1101a8;
	public final static int srl_footer_loading = 0x7f1101a9;
	public final static int srl_footer_nothing = 0x7f1101aa;
	public final static int srl_footer_pulling = 0x7f1101ab;
	public final static int srl_footer_refreshing = 0x7f1101ac;
	public final static int srl_footer_release = 0x7f1101ad;
	public final static int srl_header_failed = 0x7f1101ae;
	public final static int srl_header_finish = 0x7f1101af;
	public final static int srl_header_loading = 0x7f1101b0;
	public final static int srl_header_pulling = 0x7f1101b1;
	public final static int srl_header_refreshing = 0x7f1101b2;
	public final static int srl_header_release = 0x7f1101b3;
	public final static int srl_header_secondary = 0x7f1101b4;
	public final static int srl_header_update = 0x7f1101b5;
	public final static int start_text = 0x7f1101b6;
	public final static int status_bar_notification_info_overflow = 0x7f1101b7;
	/**
	 * The str-prefixed names, 0x7f1101b8 to 0x7f1101cf, are 24 consecutive numbers, and callers
	 * must match their mixed-case spelling exactly because field names are case-sensitive.
	 */
	public final static int strNetworkTipsCancelBtn = 0x7f1101b8;
	public final static int strNetworkTipsConfirmBtn = 0x7f1101b9;
	public final static int strNetworkTipsMessage = 0x7f1101ba;
	public final static int strNetworkTipsTitle = 0x7f1101bb;
	public final static int strNotificationClickToContinue = 0x7f1101bc;
	public final static int strNotificationClickToInstall = 0x7f1101bd;
	public final static int strNotificationClickToRetry = 0x7f1101be;
	public final static int strNotificationClickToView = 0x7f1101bf;
	public final static int strNotificationDownloadError = 0x7f1101c0;
	public final static int strNotificationDownloadSucc = 0x7f1101c1;
	public final static int strNotificationDownloading = 0x7f1101c2;
	public final static int strNotificationHaveNewVersion = 0x7f1101c3;
	public final static int strToastCheckUpgradeError = 0x7f1101c4;
	public final static int strToastCheckingUpgrade = 0x7f1101c5;
	public final static int strToastYourAreTheLatestVersion = 0x7f1101c6;
	public final static int strUpgradeDialogCancelBtn = 0x7f1101c7;
	public final static int strUpgradeDialogContinueBtn = 0x7f1101c8;
	public final static int strUpgradeDialogFeatureLabel = 0x7f1101c9;
	public final static int strUpgradeDialogFileSizeLabel = 0x7f1101ca;
	public final static int strUpgradeDialogInstallBtn = 0x7f1101cb;
	public final static int strUpgradeDialogRetryBtn = 0x7f1101cc;
	public final static int strUpgradeDialogUpdateTimeLabel = 0x7f1101cd;
	public final static int strUpgradeDialogUpgradeBtn = 0x7f1101ce;
	public final static int strUpgradeDialogVersionLabel = 0x7f1101cf;
	public final static int tips_not_wifi = 0x7f1101d1;
	public final static int tips_not_wifi_cancel = 0x7f1101d2;
	public final static int tips_not_wifi_confirm = 0x7f1101d3;
	public final static int title_settings_dialog = 0x7f1101d4;
	/**
	 * After title_settings_dialog at 0x7f1101d4 the values jump to 0x7f110247: 0x247 minus 0x1d4
	 * is 115, so 114 numbers in between have no field here.
	 */
	public final static int ucrop_crop = 0x7f110247;
	public final static int ucrop_error_input_data_is_absent = 0x7f110248;
	public final static int ucrop_label_edit_photo = 0x7f110249;
	public final static int ucrop_label_original = 0x7f11024a;
	public final static int ucrop_menu_crop = 0x7f11024b;
	public final static int ucrop_mutate_exception_hint = 0x7f11024c;
	public final static int ucrop_rotate = 0x7f11024d;
	public final static int ucrop_scale = 0x7f11024e;
	public final static int update_label = 0x7f11024f;
	/**
	 * The upsdk_ names take 0x7f110250 to 0x7f110266 without a gap, 23 names, and
	 * user_abandon_logout takes the next number, 0x7f110267.
	 */
	public final static int upsdk_app_dl_installing = 0x7f110250;
	public final static int upsdk_app_download_info_new = 0x7f110251;
	public final static int upsdk_app_size = 0x7f110252;
	public final static int upsdk_app_version = 0x7f110253;
	public final static int upsdk_cancel = 0x7f110254;
	public final static int upsdk_checking_update_prompt = 0x7f110255;
	public final static int upsdk_choice_update = 0x7f110256;
	public final static int upsdk_connect_server_fail_prompt_toast = 0x7f110257;
	public final static int upsdk_detail = 0x7f110258;
	public final static int upsdk_getting_message_fail_prompt_toast = 0x7f110259;
	public final static int upsdk_install = 0x7f11025a;
	public final static int upsdk_no_available_network_prompt_toast = 0x7f11025b;
	public final static int upsdk_ota_app_name = 0x7f11025c;
	public final static int upsdk_ota_cancel = 0x7f11025d;
	public final static int upsdk_ota_force_cancel_new = 0x7f11025e;
	public final static int upsdk_ota_notify_updatebtn = 0x7f11025f;
	public final static int upsdk_ota_title = 0x7f110260;
	public final static int upsdk_storage_utils = 0x7f110261;
	public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110262;
	public final static int upsdk_third_app_dl_install_failed = 0x7f110263;
	public final static int upsdk_third_app_dl_sure_cancel_download = 0x7f110264;
	public final static int upsdk_update_check_no_new_version = 0x7f110265;
	public final static int upsdk_updating = 0x7f110266;
	public final static int user_abandon_logout = 0x7f110267;
	/**
	 * The remaining user_ values lie far apart, 0x7f110293, 0x7f110294, 0x7f1102c6, 0x7f1102fa,
	 * 0x7f1102fb and 0x7f110321; for example, 0x2c6 minus 0x294 is 50, leaving 49 unnamed numbers
	 * before user_login_to_other_account.
	 */
	public final static int user_copy_id_success = 0x7f110293;
	public final static int user_copy_success = 0x7f110294;
	public final static int user_login_to_other_account = 0x7f1102c6;
	public final static int user_share_invite_code = 0x7f1102fa;
	public final static int user_share_invite_code_hint = 0x7f1102fb;
	public final static int user_user_tip = 0x7f110321;
	/**
	 * wechat and wechat_moments close the table at 0x7f110333 and 0x7f110334, the highest values
	 * in the class.
	 */
	public final static int wechat = 0x7f110333;
	public final static int wechat_moments = 0x7f110334;

	static {
		// Each blank final is assigned exactly once, and the values slot into the sequence:
		// 0x7f110184 and 0x7f110185 lie between search_cancel's 0x7f110183 and search_games_tags's
		// 0x7f110186, and 0x7f11018e lies between search_start's 0x7f11018d and share_to's
		// 0x7f11018f.
		search_game = 0x7f110184;
		search_games = 0x7f110185;
		search_user = 0x7f11018e;
	}
}
