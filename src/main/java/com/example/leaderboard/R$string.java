/*
 * Maps each named string entry to a fixed int id, so other code can refer to a string by a stable
 * name instead of by its number. The class has only public static final int fields and one static
 * initializer, with no methods and no instance state. Most fields are compile-time constants,
 * which the Java compiler copies into every class that reads them, so a changed value here reaches
 * callers only after they are recompiled. The three leader_board fields are instead set in the
 * static block at the end, so reads of them go through this class at run time.
 */
package com.example.leaderboard;

/**
 * Declared final, so it cannot be subclassed. Reading a field that is a constant variable does not
 * initialize this class, because the value was already inlined at compile time. Only a read of one
 * of the three blank-final fields, or another initialization trigger such as Class.forName, runs
 * the static block. No field here is reassigned after initialization.
 */
public final class R$string {
  /**
   * Every id in this class has the upper 16 bits 0x7f11, and the ids rise in the same order as the
   * fields are declared, starting from 0x7f110000 here. No two fields hold the same id, so a wrong
   * or duplicated value shows up as a break in that rising order.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  
  public static final int abc_action_bar_up_description = 0x7f110001;
  
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  
  public static final int abc_action_mode_done = 0x7f110003;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  
  public static final int abc_capital_off = 0x7f110006;
  
  public static final int abc_capital_on = 0x7f110007;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  
  public static final int abc_search_hint = 0x7f110012;
  
  public static final int abc_searchview_description_clear = 0x7f110013;
  
  public static final int abc_searchview_description_query = 0x7f110014;
  
  public static final int abc_searchview_description_search = 0x7f110015;
  
  public static final int abc_searchview_description_submit = 0x7f110016;
  
  public static final int abc_searchview_description_voice = 0x7f110017;
  
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  
  /**
   * Ends the unbroken run at the start of the list: 0x7f110000 through 0x7f11001a is 27
   * consecutive ids, one per field from the top down to here.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  
  /**
   * The id jumps from 0x7f11001a to 0x7f110021, leaving the six values 0x7f11001b to 0x7f110020
   * without a field here. Because of gaps like this, an id must never be computed by adding an
   * offset to a neighbour's id; read each field by name.
   */
  public static final int add_to_game_order = 0x7f110021;
  
  /**
   * 0x7f110022 is skipped as well, so this id is two above the previous one rather than one.
   */
  public static final int ams_accountId = 0x7f110023;
  
  /**
   * 0x7f110024 and 0x7f110025 have no field in this class, so the step from the previous id is
   * three.
   */
  public static final int app_name = 0x7f110026;
  
  public static final int appbar_scrolling_view_behavior = 0x7f110027;
  
  public static final int authsdk_app_name = 0x7f110028;
  
  public static final int bind_phone_success = 0x7f110029;
  
  public static final int bottom_sheet_behavior = 0x7f11002a;
  
  public static final int brvah_load_complete = 0x7f11002b;
  
  public static final int brvah_load_end = 0x7f11002c;
  
  public static final int brvah_load_failed = 0x7f11002d;
  
  public static final int brvah_loading = 0x7f11002e;
  
  public static final int btn_join_text = 0x7f11002f;
  
  public static final int character_counter_content_description = 0x7f110030;
  
  public static final int character_counter_overflowed_content_description = 0x7f110031;
  
  public static final int character_counter_pattern = 0x7f110032;
  
  public static final int chip_text = 0x7f110033;
  
  public static final int clear_error = 0x7f110034;
  
  public static final int clear_text_end_icon_content_description = 0x7f110035;
  
  /**
   * 0x7f110036 has no field here; the sequence resumes at 0x7f110037.
   */
  public static final int common_activity_list = 0x7f110037;
  
  public static final int common_add_to_favorite = 0x7f110038;
  
  public static final int common_agree = 0x7f110039;
  
  public static final int common_app_not_install = 0x7f11003a;
  
  public static final int common_cancel = 0x7f11003b;
  
  public static final int common_cancel_favorites = 0x7f11003c;
  
  public static final int common_click_to_change = 0x7f11003d;
  
  public static final int common_confirm = 0x7f11003e;
  
  public static final int common_copy = 0x7f11003f;
  
  public static final int common_disagree = 0x7f110040;
  
  public static final int common_disclamer = 0x7f110041;
  
  public static final int common_finish = 0x7f110042;
  
  public static final int common_ok = 0x7f110043;
  
  public static final int common_permanent_list = 0x7f110044;
  
  public static final int common_photo_check = 0x7f110045;
  
  public static final int common_reject = 0x7f110046;
  
  public static final int common_report = 0x7f110047;
  
  public static final int common_setting = 0x7f110048;
  
  public static final int common_share_cancel = 0x7f110049;
  
  public static final int common_share_failed = 0x7f11004a;
  
  public static final int common_sign_in = 0x7f11004b;
  
  public static final int common_sign_in_enable = 0x7f11004c;
  
  public static final int common_text_female = 0x7f11004d;
  
  public static final int common_text_male = 0x7f11004e;
  
  public static final int copy_link = 0x7f11004f;
  
  public static final int create_game_order = 0x7f110050;
  
  public static final int create_game_order_hint = 0x7f110051;
  
  public static final int device_no_connection = 0x7f110052;
  
  public static final int disclaimer = 0x7f110053;
  
  /**
   * 0x7f110054 and 0x7f110055 are absent, so the jump from 0x7f110053 is three.
   */
  public static final int download_center_notification_channel_description = 0x7f110056;
  
  public static final int download_center_notification_channel_name = 0x7f110057;
  
  public static final int download_play_together = 0x7f110058;
  
  public static final int edit_game_order = 0x7f110059;
  
  public static final int error_icon_content_description = 0x7f11005a;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f11005b;
  
  public static final int fab_transformation_scrim_behavior = 0x7f11005d;
  
  public static final int fab_transformation_sheet_behavior = 0x7f11005e;
  
  public static final int facebook_app_id = 0x7f11005f;
  
  public static final int fb_login_protocol_scheme = 0x7f110060;
  
  public static final int fragmentation_stack_help = 0x7f110061;
  
  public static final int fragmentation_stack_view = 0x7f110062;
  
  /**
   * The spacing widens from here: 0x7f110062 to 0x7f110066 skips three ids, and the next two
   * fields land at 0x7f11006b and 0x7f11007c. The count of fields therefore says nothing about the
   * numeric span; only the values themselves do.
   */
  public static final int game_ad_cheat = 0x7f110066;
  
  public static final int game_choose_illegal_type = 0x7f11006b;
  
  public static final int game_illegal = 0x7f11007c;
  
  public static final int game_mocking = 0x7f11007f;
  
  /**
   * This and the next field take 0x7f110086 to 0x7f110088 together, three consecutive ids.
   */
  public static final int game_order = 0x7f110086;
  
  public static final int game_order_create = 0x7f110087;
  
  public static final int game_other = 0x7f110088;
  
  /**
   * The id jumps from 0x7f110088 to 0x7f110095, leaving twelve values, 0x7f110089 to 0x7f110094,
   * unused in this class.
   */
  public static final int game_vulgar_porn = 0x7f110095;
  
  /**
   * From 0x7f110095 above through the field at 0x7f1100b0 the ids are unbroken; counting from this
   * field, 0x7f110096, that is 27 consecutive ids.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110096;
  
  public static final int hint_text_three = 0x7f110097;
  
  public static final int hint_text_two = 0x7f110098;
  
  public static final int hms_abort = 0x7f110099;
  
  public static final int hms_abort_message = 0x7f11009a;
  
  public static final int hms_bindfaildlg_message = 0x7f11009b;
  
  public static final int hms_bindfaildlg_title = 0x7f11009c;
  
  public static final int hms_cancel = 0x7f11009d;
  
  public static final int hms_check_failure = 0x7f11009e;
  
  public static final int hms_check_no_update = 0x7f11009f;
  
  public static final int hms_checking = 0x7f1100a0;
  
  public static final int hms_confirm = 0x7f1100a1;
  
  public static final int hms_download_failure = 0x7f1100a2;
  
  public static final int hms_download_no_space = 0x7f1100a3;
  
  public static final int hms_download_retry = 0x7f1100a4;
  
  public static final int hms_downloading = 0x7f1100a5;
  
  public static final int hms_downloading_loading = 0x7f1100a6;
  
  public static final int hms_downloading_new = 0x7f1100a7;
  
  public static final int hms_gamebox_name = 0x7f1100a8;
  
  public static final int hms_install = 0x7f1100a9;
  
  public static final int hms_install_message = 0x7f1100aa;
  
  public static final int hms_push_channel = 0x7f1100ab;
  
  public static final int hms_retry = 0x7f1100ac;
  
  public static final int hms_update = 0x7f1100ad;
  
  public static final int hms_update_message = 0x7f1100ae;
  
  public static final int hms_update_message_new = 0x7f1100af;
  
  public static final int hms_update_title = 0x7f1100b0;
  
  /**
   * After 0x7f1100b0 the next id is 0x7f1100c3, a gap of 18 values, 0x7f1100b1 through 0x7f1100c2,
   * with no field here.
   */
  public static final int icon_content_description = 0x7f1100c3;
  
  public static final int im_app_id_release = 0x7f1100c4;
  
  public static final int im_app_id_test = 0x7f1100c5;
  
  public static final int imageContentDescription = 0x7f1100c6;
  
  public static final int input_game_order_hint = 0x7f1100c7;
  
  public static final int input_game_order_title = 0x7f1100c8;
  
  public static final int invitation_join_game = 0x7f1100c9;
  
  public static final int invite_text = 0x7f1100ca;
  
  public static final int invite_text_one = 0x7f1100cb;
  
  public static final int item_view_role_description = 0x7f1100cc;
  
  /**
   * Holds 0x7f1100cd. The three fields below take the next three values, 0x7f1100ce to 0x7f1100d0,
   * but receive them in the static block rather than inline, so the numeric order of the list
   * stays unbroken even though their values are not written here.
   */
  public static final int launch = 0x7f1100cd;
  
  /**
   * A blank final with no initializer, so it is not a constant variable even though it is static
   * final int. The compiler does not inline it, requires the static block to assign it exactly
   * once, and rejects its use as a switch case label or annotation element, both of which need
   * compile-time constants. A read from another class waits for this class to finish initializing,
   * so it sees the assigned value rather than the default 0.
   */
  public static final int leader_board_celebrities;
  
  /**
   * Also a blank final; it gets 0x7f1100cf in the static block, one above the field before it.
   */
  public static final int leader_board_hot;
  
  /**
   * Last of the three late-assigned fields; its value 0x7f1100d0 sits just below the next declared
   * id.
   */
  public static final int leader_board_speed;
  
  /**
   * Inline constants resume at 0x7f1100d1, exactly four above 0x7f1100cd: three steps for the
   * late-assigned fields and one for this field.
   */
  public static final int leak_canary_analysis_failed = 0x7f1100d1;
  
  public static final int leak_canary_class_has_leaked = 0x7f1100d2;
  
  public static final int leak_canary_class_has_leaked_retaining = 0x7f1100d3;
  
  public static final int leak_canary_class_no_leak = 0x7f1100d4;
  
  public static final int leak_canary_could_not_save_text = 0x7f1100d5;
  
  public static final int leak_canary_delete = 0x7f1100d6;
  
  public static final int leak_canary_delete_all = 0x7f1100d7;
  
  public static final int leak_canary_delete_all_leaks_title = 0x7f1100d8;
  
  public static final int leak_canary_display_activity_label = 0x7f1100d9;
  
  public static final int leak_canary_download_dump = 0x7f1100da;
  
  public static final int leak_canary_excluded_row = 0x7f1100db;
  
  public static final int leak_canary_failure_report = 0x7f1100dc;
  
  public static final int leak_canary_help_detail = 0x7f1100dd;
  
  public static final int leak_canary_help_title = 0x7f1100de;
  
  public static final int leak_canary_leak_excluded = 0x7f1100df;
  
  public static final int leak_canary_leak_excluded_retaining = 0x7f1100e0;
  
  public static final int leak_canary_leak_list_title = 0x7f1100e1;
  
  public static final int leak_canary_no_leak_details = 0x7f1100e2;
  
  public static final int leak_canary_notification_analysing = 0x7f1100e3;
  
  public static final int leak_canary_notification_channel = 0x7f1100e4;
  
  public static final int leak_canary_notification_dumping = 0x7f1100e5;
  
  public static final int leak_canary_notification_foreground_text = 0x7f1100e6;
  
  public static final int leak_canary_notification_message = 0x7f1100e7;
  
  public static final int leak_canary_notification_reporting = 0x7f1100e8;
  
  public static final int leak_canary_permission_not_granted = 0x7f1100e9;
  
  public static final int leak_canary_permission_notification_text = 0x7f1100ea;
  
  public static final int leak_canary_permission_notification_title = 0x7f1100eb;
  
  public static final int leak_canary_result_failure_no_disk_space = 0x7f1100ec;
  
  public static final int leak_canary_result_failure_no_file = 0x7f1100ed;
  
  public static final int leak_canary_result_failure_title = 0x7f1100ee;
  
  public static final int leak_canary_share_heap_dump = 0x7f1100ef;
  
  public static final int leak_canary_share_leak = 0x7f1100f0;
  
  public static final int leak_canary_share_with = 0x7f1100f1;
  
  public static final int leak_canary_storage_permission_activity_label = 0x7f1100f2;
  
  public static final int leak_canary_toast_heap_dump = 0x7f1100f3;
  
  /**
   * Closes the run that began at 0x7f1100d1: through 0x7f1100f4 that is 36 consecutive ids, one
   * per field.
   */
  public static final int long_click_to_download = 0x7f1100f4;
  
  /**
   * The id leaps from 0x7f1100f4 to 0x7f110122, leaving 45 values, 0x7f1100f5 to 0x7f110121,
   * without a field here.
   */
  public static final int material_slider_range_end = 0x7f110122;
  
  public static final int material_slider_range_start = 0x7f110123;
  
  public static final int mtrl_badge_numberless_content_description = 0x7f110124;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f110125;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110126;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110127;
  
  public static final int mtrl_picker_a11y_next_month = 0x7f110128;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f110129;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f11012a;
  
  public static final int mtrl_picker_cancel = 0x7f11012b;
  
  public static final int mtrl_picker_confirm = 0x7f11012c;
  
  public static final int mtrl_picker_date_header_selected = 0x7f11012d;
  
  public static final int mtrl_picker_date_header_title = 0x7f11012e;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f11012f;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7f110130;
  
  public static final int mtrl_picker_invalid_format = 0x7f110131;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f110132;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f110133;
  
  public static final int mtrl_picker_invalid_range = 0x7f110134;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f110135;
  
  public static final int mtrl_picker_out_of_range = 0x7f110136;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110137;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110138;
  
  public static final int mtrl_picker_range_header_selected = 0x7f110139;
  
  public static final int mtrl_picker_range_header_title = 0x7f11013a;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f11013b;
  
  public static final int mtrl_picker_save = 0x7f11013c;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f11013d;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11013e;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11013f;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f110140;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f110141;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f110142;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110143;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110144;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110145;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110146;
  
  /**
   * Closes a run of 38 consecutive ids that began at 0x7f110122; the next field skips 0x7f110148.
   */
  public static final int no_data = 0x7f110147;
  
  public static final int no_game_order = 0x7f110149;
  
  public static final int no_url = 0x7f11014b;
  
  public static final int no_wechat_app_tips = 0x7f11014c;
  
  /**
   * From 0x7f11014c the list jumps to 0x7f11015a, skipping 13 ids, 0x7f11014d to 0x7f110159.
   */
  public static final int password_toggle_content_description = 0x7f11015a;
  
  public static final int path_password_eye = 0x7f11015b;
  
  public static final int path_password_eye_mask_strike_through = 0x7f11015c;
  
  public static final int path_password_eye_mask_visible = 0x7f11015d;
  
  public static final int path_password_strike_through = 0x7f11015e;
  
  /**
   * Like every field in this class, this holds only an int id; the text the id stands for is not
   * stored in this class.
   */
  public static final int pay_weichat_app_id = 0x7f11015f;
  
  public static final int personal_modify_success = 0x7f110161;
  
  public static final int personal_pic_upload_yellow = 0x7f110162;
  
  public static final int personal_submit_tip = 0x7f110163;
  
  public static final int qq = 0x7f11016e;
  
  public static final int qzone = 0x7f11016f;
  
  public static final int rationale_ask = 0x7f110170;
  
  public static final int rationale_ask_again = 0x7f110171;
  
  public static final int refresh = 0x7f110173;
  
  public static final int save_local = 0x7f110180;
  
  public static final int save_pic = 0x7f110181;
  
  public static final int search_menu_title = 0x7f110189;
  
  public static final int share_to = 0x7f11018f;
  
  /**
   * Starts a run of 63 consecutive ids, 0x7f110191 through 0x7f1101cf; 0x7f110190 before it and
   * 0x7f1101d0 after it have no field here.
   */
  public static final int sign_format_continue_day = 0x7f110191;
  
  public static final int sign_format_got_coin = 0x7f110192;
  
  public static final int sign_in_sign_test_luck = 0x7f110193;
  
  public static final int sign_in_today_can_get = 0x7f110194;
  
  public static final int sina = 0x7f110195;
  
  public static final int skip_label = 0x7f110196;
  
  public static final int social_login_qq_app_id = 0x7f110197;
  
  public static final int social_login_qq_app_key = 0x7f110198;
  
  public static final int social_login_qq_protocol_scheme = 0x7f110199;
  
  public static final int social_login_uonekey_app_id = 0x7f11019a;
  
  public static final int social_login_uonekey_app_id_test = 0x7f11019b;
  
  public static final int social_login_uonekey_secret = 0x7f11019c;
  
  public static final int social_login_uonekey_secret_test = 0x7f11019d;
  
  public static final int social_login_wx_app_id = 0x7f11019e;
  
  public static final int social_login_wx_app_secret = 0x7f11019f;
  
  public static final int social_login_wx_scope = 0x7f1101a0;
  
  public static final int social_login_wx_state = 0x7f1101a1;
  
  public static final int social_sinaweibo_app_id = 0x7f1101a2;
  
  public static final int social_sinaweibo_redirect_url = 0x7f1101a3;
  
  public static final int social_sinaweibo_scope = 0x7f1101a4;
  
  public static final int srl_component_falsify = 0x7f1101a5;
  
  public static final int srl_content_empty = 0x7f1101a6;
  
  public static final int srl_footer_failed = 0x7f1101a7;
  
  public static final int srl_footer_finish = 0x7f1101a8;
  
  public static final int srl_footer_loading = 0x7f1101a9;
  
  public static final int srl_footer_nothing = 0x7f1101aa;
  
  public static final int srl_footer_pulling = 0x7f1101ab;
  
  public static final int srl_footer_refreshing = 0x7f1101ac;
  
  public static final int srl_footer_release = 0x7f1101ad;
  
  public static final int srl_header_failed = 0x7f1101ae;
  
  public static final int srl_header_finish = 0x7f1101af;
  
  public static final int srl_header_loading = 0x7f1101b0;
  
  public static final int srl_header_pulling = 0x7f1101b1;
  
  public static final int srl_header_refreshing = 0x7f1101b2;
  
  public static final int srl_header_release = 0x7f1101b3;
  
  public static final int srl_header_secondary = 0x7f1101b4;
  
  public static final int srl_header_update = 0x7f1101b5;
  
  public static final int start_text = 0x7f1101b6;
  
  public static final int status_bar_notification_info_overflow = 0x7f1101b7;
  
  public static final int strNetworkTipsCancelBtn = 0x7f1101b8;
  
  public static final int strNetworkTipsConfirmBtn = 0x7f1101b9;
  
  public static final int strNetworkTipsMessage = 0x7f1101ba;
  
  public static final int strNetworkTipsTitle = 0x7f1101bb;
  
  public static final int strNotificationClickToContinue = 0x7f1101bc;
  
  public static final int strNotificationClickToInstall = 0x7f1101bd;
  
  public static final int strNotificationClickToRetry = 0x7f1101be;
  
  public static final int strNotificationClickToView = 0x7f1101bf;
  
  public static final int strNotificationDownloadError = 0x7f1101c0;
  
  public static final int strNotificationDownloadSucc = 0x7f1101c1;
  
  public static final int strNotificationDownloading = 0x7f1101c2;
  
  public static final int strNotificationHaveNewVersion = 0x7f1101c3;
  
  public static final int strToastCheckUpgradeError = 0x7f1101c4;
  
  public static final int strToastCheckingUpgrade = 0x7f1101c5;
  
  public static final int strToastYourAreTheLatestVersion = 0x7f1101c6;
  
  public static final int strUpgradeDialogCancelBtn = 0x7f1101c7;
  
  public static final int strUpgradeDialogContinueBtn = 0x7f1101c8;
  
  public static final int strUpgradeDialogFeatureLabel = 0x7f1101c9;
  
  public static final int strUpgradeDialogFileSizeLabel = 0x7f1101ca;
  
  public static final int strUpgradeDialogInstallBtn = 0x7f1101cb;
  
  public static final int strUpgradeDialogRetryBtn = 0x7f1101cc;
  
  public static final int strUpgradeDialogUpdateTimeLabel = 0x7f1101cd;
  
  public static final int strUpgradeDialogUpgradeBtn = 0x7f1101ce;
  
  public static final int strUpgradeDialogVersionLabel = 0x7f1101cf;
  
  /**
   * 0x7f1101d0 is skipped, so this id is two above the previous field's.
   */
  public static final int tips_not_wifi = 0x7f1101d1;
  
  public static final int tips_not_wifi_cancel = 0x7f1101d2;
  
  public static final int tips_not_wifi_confirm = 0x7f1101d3;
  
  public static final int title_settings_dialog = 0x7f1101d4;
  
  /**
   * The largest jump in this class: from 0x7f1101d4 to 0x7f110247, leaving 114 values, 0x7f1101d5
   * to 0x7f110246, without a field here.
   */
  public static final int ucrop_crop = 0x7f110247;
  
  public static final int ucrop_error_input_data_is_absent = 0x7f110248;
  
  public static final int ucrop_label_edit_photo = 0x7f110249;
  
  public static final int ucrop_label_original = 0x7f11024a;
  
  public static final int ucrop_menu_crop = 0x7f11024b;
  
  public static final int ucrop_mutate_exception_hint = 0x7f11024c;
  
  public static final int ucrop_rotate = 0x7f11024d;
  
  public static final int ucrop_scale = 0x7f11024e;
  
  public static final int update_label = 0x7f11024f;
  
  public static final int upsdk_app_dl_installing = 0x7f110250;
  
  public static final int upsdk_app_download_info_new = 0x7f110251;
  
  public static final int upsdk_app_size = 0x7f110252;
  
  public static final int upsdk_app_version = 0x7f110253;
  
  public static final int upsdk_cancel = 0x7f110254;
  
  public static final int upsdk_checking_update_prompt = 0x7f110255;
  
  public static final int upsdk_choice_update = 0x7f110256;
  
  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f110257;
  
  public static final int upsdk_detail = 0x7f110258;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110259;
  
  public static final int upsdk_install = 0x7f11025a;
  
  public static final int upsdk_no_available_network_prompt_toast = 0x7f11025b;
  
  public static final int upsdk_ota_app_name = 0x7f11025c;
  
  public static final int upsdk_ota_cancel = 0x7f11025d;
  
  public static final int upsdk_ota_force_cancel_new = 0x7f11025e;
  
  public static final int upsdk_ota_notify_updatebtn = 0x7f11025f;
  
  public static final int upsdk_ota_title = 0x7f110260;
  
  public static final int upsdk_storage_utils = 0x7f110261;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110262;
  
  public static final int upsdk_third_app_dl_install_failed = 0x7f110263;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f110264;
  
  public static final int upsdk_update_check_no_new_version = 0x7f110265;
  
  public static final int upsdk_updating = 0x7f110266;
  
  /**
   * Ends a contiguous run of 33 ids that began at 0x7f110247.
   */
  public static final int user_abandon_logout = 0x7f110267;
  
  /**
   * The 43 values from 0x7f110268 to 0x7f110292 have no field here.
   */
  public static final int user_copy_id_success = 0x7f110293;
  
  public static final int user_copy_success = 0x7f110294;
  
  /**
   * Skips 49 ids, 0x7f110295 to 0x7f1102c5.
   */
  public static final int user_login_to_other_account = 0x7f1102c6;
  
  /**
   * Skips 51 ids, 0x7f1102c7 to 0x7f1102f9.
   */
  public static final int user_share_invite_code = 0x7f1102fa;
  
  public static final int user_share_invite_code_hint = 0x7f1102fb;
  
  /**
   * Skips 37 ids, 0x7f1102fc to 0x7f110320.
   */
  public static final int user_user_tip = 0x7f110321;
  
  /**
   * Skips 17 ids before it; this field and the next hold the two highest ids in the class,
   * 0x7f110333 and 0x7f110334.
   */
  public static final int wechat = 0x7f110333;
  
  public static final int wechat_moments = 0x7f110334;
  
  static {
    // Runs once, when the class is initialized, which the first read of any of these three fields
    // triggers. Each blank final must be assigned exactly once on this path; dropping an
    // assignment or adding a second one makes the class fail to compile. The order of the three
    // assignments does not matter, since none of them reads another.
    leader_board_celebrities = 0x7f1100ce;
    leader_board_hot = 0x7f1100cf;
    leader_board_speed = 0x7f1100d0;
  }
}
