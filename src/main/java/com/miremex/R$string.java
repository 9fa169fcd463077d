/*
 * Maps each name to a fixed int through public static final fields and nothing else: there are no
 * methods, no instance state and no references to other types. Callers read a field such as
 * R$string.app_name directly. Every initializer is a constant literal, so the Java compiler copies
 * the number into each calling class instead of reading it here at run time, and editing a value
 * changes nothing in classes compiled earlier until they are recompiled. Names are listed in
 * character-code order and the values rise strictly with them, so no two names share a number.
 */
package com.miremex;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one: the class can be instantiated but not extended, and an instance adds nothing because every
 * member is static. The dollar sign is part of this top-level class name, so source code writes
 * R$string as one identifier rather than reaching it as a nested class.
 */
public final class R$string {
    /**
     * The run from abc_action_bar_home_description at 2131820544 to
     * abc_toolbar_collapse_description at 2131820570 holds 27 consecutive values, one per line, so
     * each field equals 2131820544 plus its offset in the run; abc_capital_on is eighth and holds
     * 2131820544 + 7 = 2131820551.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The abc_menu_*_shortcut_label names run alt, ctrl, delete, enter, function, meta, shift,
     * space, sym, which is plain alphabetical order, and the values 2131820552 to 2131820560
     * follow that order one step at a time.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    /**
     * abc_search_hint sorts before abc_searchview_description_clear because the underscore (code
     * 95) is lower than v (code 118); the same rule puts every name ahead of its own longer
     * extensions, as abc_shareactionprovider_share_with (2131820568) precedes the
     * _with_application field (2131820569).
     */
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * After abc_toolbar_collapse_description at 2131820570 the numbers jump to 2131820577, so the
     * six values in between belong to no field here; smaller jumps follow, skipping 2131820578
     * after add_to_game_order and 2131820580 to 2131820581 after ams_accountId, so nothing here
     * may count on names sitting on adjacent numbers.
     */
    public static final int add_to_game_order = 2131820577;
    public static final int ams_accountId = 2131820579;
    public static final int app_name = 2131820582;
    /**
     * From appbar_scrolling_view_behavior (2131820583) through
     * clear_text_end_icon_content_description (2131820597) the values are consecutive again,
     * fifteen fields for fifteen numbers, so subtracting checks the order: brvah_loading minus
     * brvah_load_complete is 2131820590 - 2131820587 = 3, matching their distance of three lines.
     */
    public static final int appbar_scrolling_view_behavior = 2131820583;
    public static final int authsdk_app_name = 2131820584;
    public static final int bind_phone_success = 2131820585;
    public static final int bottom_sheet_behavior = 2131820586;
    public static final int brvah_load_complete = 2131820587;
    public static final int brvah_load_end = 2131820588;
    public static final int brvah_load_failed = 2131820589;
    public static final int brvah_loading = 2131820590;
    /**
     * btn_join_text follows brvah_loading because names compare by character code, and at the
     * second character r (114) is lower than t (116).
     */
    public static final int btn_join_text = 2131820591;
    public static final int character_counter_content_description = 2131820592;
    public static final int character_counter_overflowed_content_description = 2131820593;
    public static final int character_counter_pattern = 2131820594;
    public static final int chip_text = 2131820595;
    public static final int clear_error = 2131820596;
    public static final int clear_text_end_icon_content_description = 2131820597;
    /**
     * The common_ group runs without a break from common_activity_list at 2131820599 to
     * common_text_male at 2131820622, and copy_link through disclaimer continue the same count to
     * 2131820627; the one number skipped just before the group is 2131820598.
     */
    public static final int common_activity_list = 2131820599;
    public static final int common_add_to_favorite = 2131820600;
    public static final int common_agree = 2131820601;
    public static final int common_app_not_install = 2131820602;
    public static final int common_cancel = 2131820603;
    public static final int common_cancel_favorites = 2131820604;
    public static final int common_click_to_change = 2131820605;
    public static final int common_confirm = 2131820606;
    public static final int common_copy = 2131820607;
    public static final int common_disagree = 2131820608;
    /**
     * common_disclamer at 2131820609 and disclaimer at 2131820627 are separate fields with
     * separate values, so code that reads one never gets the number of the other even though the
     * names are close.
     */
    public static final int common_disclamer = 2131820609;
    public static final int common_finish = 2131820610;
    public static final int common_ok = 2131820611;
    public static final int common_permanent_list = 2131820612;
    public static final int common_photo_check = 2131820613;
    public static final int common_reject = 2131820614;
    public static final int common_report = 2131820615;
    public static final int common_setting = 2131820616;
    public static final int common_share_cancel = 2131820617;
    public static final int common_share_failed = 2131820618;
    public static final int common_sign_in = 2131820619;
    public static final int common_sign_in_enable = 2131820620;
    public static final int common_text_female = 2131820621;
    public static final int common_text_male = 2131820622;
    public static final int copy_link = 2131820623;
    public static final int create_game_order = 2131820624;
    public static final int create_game_order_hint = 2131820625;
    public static final int device_no_connection = 2131820626;
    public static final int disclaimer = 2131820627;
    /**
     * The values skip 2131820628 and 2131820629 before
     * download_center_notification_channel_description, and skip 2131820636 between
     * exposed_dropdown_menu_content_description (2131820635) and fab_transformation_scrim_behavior
     * (2131820637).
     */
    public static final int download_center_notification_channel_description = 2131820630;
    public static final int download_center_notification_channel_name = 2131820631;
    public static final int download_play_together = 2131820632;
    public static final int edit_game_order = 2131820633;
    public static final int error_icon_content_description = 2131820634;
    public static final int exposed_dropdown_menu_content_description = 2131820635;
    public static final int fab_transformation_scrim_behavior = 2131820637;
    public static final int fab_transformation_sheet_behavior = 2131820638;
    public static final int facebook_app_id = 2131820639;
    public static final int fb_login_protocol_scheme = 2131820640;
    public static final int fragmentation_stack_help = 2131820641;
    public static final int fragmentation_stack_view = 2131820642;
    /**
     * The game_ fields are spread thinly: game_ad_cheat is 2131820646, game_choose_illegal_type
     * 2131820651 and game_illegal 2131820668, so neighbouring game_ names can differ by as much as
     * 2131820668 - 2131820651 = 17; only game_order, game_order_create and game_other sit on
     * adjacent numbers, 2131820678 to 2131820680.
     */
    public static final int game_ad_cheat = 2131820646;
    public static final int game_choose_illegal_type = 2131820651;
    public static final int game_illegal = 2131820668;
    public static final int game_mocking = 2131820671;
    public static final int game_order = 2131820678;
    public static final int game_order_create = 2131820679;
    public static final int game_other = 2131820680;
    public static final int game_vulgar_porn = 2131820693;
    /**
     * hide_bottom_view_on_scroll_behavior at 2131820694 opens another unbroken run of 27 values
     * ending with hms_update_title at 2131820720, and the 24 hms_ fields inside it take 2131820697
     * to 2131820720.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820694;
    public static final int hint_text_three = 2131820695;
    public static final int hint_text_two = 2131820696;
    public static final int hms_abort = 2131820697;
    public static final int hms_abort_message = 2131820698;
    public static final int hms_bindfaildlg_message = 2131820699;
    public static final int hms_bindfaildlg_title = 2131820700;
    public static final int hms_cancel = 2131820701;
    public static final int hms_check_failure = 2131820702;
    /**
     * hms_check_no_update precedes hms_checking because after the shared hms_check the underscore
     * (95) is lower than i (105); the same rule puts hms_download_retry before hms_downloading.
     */
    public static final int hms_check_no_update = 2131820703;
    public static final int hms_checking = 2131820704;
    public static final int hms_confirm = 2131820705;
    public static final int hms_download_failure = 2131820706;
    public static final int hms_download_no_space = 2131820707;
    public static final int hms_download_retry = 2131820708;
    public static final int hms_downloading = 2131820709;
    public static final int hms_downloading_loading = 2131820710;
    public static final int hms_downloading_new = 2131820711;
    public static final int hms_gamebox_name = 2131820712;
    public static final int hms_install = 2131820713;
    public static final int hms_install_message = 2131820714;
    public static final int hms_push_channel = 2131820715;
    public static final int hms_retry = 2131820716;
    public static final int hms_update = 2131820717;
    public static final int hms_update_message = 2131820718;
    public static final int hms_update_message_new = 2131820719;
    public static final int hms_update_title = 2131820720;
    /**
     * icon_content_description is a step of 19 above hms_update_title (2131820739 - 2131820720),
     * and the eleven fields from it through launch at 2131820749 are consecutive.
     */
    public static final int icon_content_description = 2131820739;
    public static final int im_app_id_release = 2131820740;
    public static final int im_app_id_test = 2131820741;
    /**
     * imageContentDescription brings camel case into otherwise lowercase names yet still sorts by
     * character code: im_app_id_test comes first because the underscore (95) is lower than a (97),
     * and input_game_order_hint comes after because m (109) is lower than n (110).
     */
    public static final int imageContentDescription = 2131820742;
    public static final int input_game_order_hint = 2131820743;
    public static final int input_game_order_title = 2131820744;
    public static final int invitation_join_game = 2131820745;
    public static final int invite_text = 2131820746;
    public static final int invite_text_one = 2131820747;
    public static final int item_view_role_description = 2131820748;
    public static final int launch = 2131820749;
    /**
     * The leak_canary_ fields and long_click_to_download after them form 36 consecutive values,
     * 2131820753 to 2131820788, entered by a step of four from launch at 2131820749.
     */
    public static final int leak_canary_analysis_failed = 2131820753;
    public static final int leak_canary_class_has_leaked = 2131820754;
    public static final int leak_canary_class_has_leaked_retaining = 2131820755;
    public static final int leak_canary_class_no_leak = 2131820756;
    public static final int leak_canary_could_not_save_text = 2131820757;
    public static final int leak_canary_delete = 2131820758;
    public static final int leak_canary_delete_all = 2131820759;
    public static final int leak_canary_delete_all_leaks_title = 2131820760;
    public static final int leak_canary_display_activity_label = 2131820761;
    public static final int leak_canary_download_dump = 2131820762;
    public static final int leak_canary_excluded_row = 2131820763;
    public static final int leak_canary_failure_report = 2131820764;
    public static final int leak_canary_help_detail = 2131820765;
    public static final int leak_canary_help_title = 2131820766;
    public static final int leak_canary_leak_excluded = 2131820767;
    public static final int leak_canary_leak_excluded_retaining = 2131820768;
    public static final int leak_canary_leak_list_title = 2131820769;
    public static final int leak_canary_no_leak_details = 2131820770;
    public static final int leak_canary_notification_analysing = 2131820771;
    public static final int leak_canary_notification_channel = 2131820772;
    public static final int leak_canary_notification_dumping = 2131820773;
    public static final int leak_canary_notification_foreground_text = 2131820774;
    public static final int leak_canary_notification_message = 2131820775;
    public static final int leak_canary_notification_reporting = 2131820776;
    public static final int leak_canary_permission_not_granted = 2131820777;
    public static final int leak_canary_permission_notification_text = 2131820778;
    public static final int leak_canary_permission_notification_title = 2131820779;
    public static final int leak_canary_result_failure_no_disk_space = 2131820780;
    public static final int leak_canary_result_failure_no_file = 2131820781;
    public static final int leak_canary_result_failure_title = 2131820782;
    public static final int leak_canary_share_heap_dump = 2131820783;
    public static final int leak_canary_share_leak = 2131820784;
    public static final int leak_canary_share_with = 2131820785;
    public static final int leak_canary_storage_permission_activity_label = 2131820786;
    public static final int leak_canary_toast_heap_dump = 2131820787;
    public static final int long_click_to_download = 2131820788;
    /**
     * From long_click_to_download (2131820788) to material_slider_range_end (2131820834) the
     * values step by 46, and the 38 fields from here through no_data (2131820871) are consecutive.
     */
    public static final int material_slider_range_end = 2131820834;
    public static final int material_slider_range_start = 2131820835;
    public static final int mtrl_badge_numberless_content_description = 2131820836;
    public static final int mtrl_chip_close_icon_content_description = 2131820837;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820838;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820839;
    /**
     * Within the mtrl_picker_ names, text_input_date_hint (2131820861) precedes
     * text_input_date_range_end_hint (2131820862) since h is lower than r, and text_input_day_abbr
     * comes after both because date and day part at the third letter, t (116) below y (121).
     */
    public static final int mtrl_picker_a11y_next_month = 2131820840;
    public static final int mtrl_picker_a11y_prev_month = 2131820841;
    public static final int mtrl_picker_announce_current_selection = 2131820842;
    public static final int mtrl_picker_cancel = 2131820843;
    public static final int mtrl_picker_confirm = 2131820844;
    public static final int mtrl_picker_date_header_selected = 2131820845;
    public static final int mtrl_picker_date_header_title = 2131820846;
    public static final int mtrl_picker_date_header_unselected = 2131820847;
    public static final int mtrl_picker_day_of_week_column_header = 2131820848;
    public static final int mtrl_picker_invalid_format = 2131820849;
    public static final int mtrl_picker_invalid_format_example = 2131820850;
    public static final int mtrl_picker_invalid_format_use = 2131820851;
    public static final int mtrl_picker_invalid_range = 2131820852;
    public static final int mtrl_picker_navigate_to_year_description = 2131820853;
    public static final int mtrl_picker_out_of_range = 2131820854;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820855;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820856;
    public static final int mtrl_picker_range_header_selected = 2131820857;
    public static final int mtrl_picker_range_header_title = 2131820858;
    public static final int mtrl_picker_range_header_unselected = 2131820859;
    public static final int mtrl_picker_save = 2131820860;
    public static final int mtrl_picker_text_input_date_hint = 2131820861;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820862;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820863;
    public static final int mtrl_picker_text_input_day_abbr = 2131820864;
    public static final int mtrl_picker_text_input_month_abbr = 2131820865;
    public static final int mtrl_picker_text_input_year_abbr = 2131820866;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820867;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820868;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820869;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820870;
    public static final int no_data = 2131820871;
    /**
     * After no_data the numbers advance by two, two and one (no_game_order 2131820873, no_url
     * 2131820875, no_wechat_app_tips 2131820876) and then by 14 to
     * password_toggle_content_description at 2131820890.
     */
    public static final int no_game_order = 2131820873;
    public static final int no_url = 2131820875;
    public static final int no_wechat_app_tips = 2131820876;
    /**
     * The path_password_ names order by their next differing character, so path_password_eye and
     * its two _mask_ extensions (2131820891 to 2131820893) precede path_password_strike_through
     * (2131820894); 2131820896 is skipped between pay_weichat_app_id and personal_modify_success.
     */
    public static final int password_toggle_content_description = 2131820890;
    public static final int path_password_eye = 2131820891;
    public static final int path_password_eye_mask_strike_through = 2131820892;
    public static final int path_password_eye_mask_visible = 2131820893;
    public static final int path_password_strike_through = 2131820894;
    public static final int pay_weichat_app_id = 2131820895;
    public static final int personal_modify_success = 2131820897;
    public static final int personal_pic_upload_yellow = 2131820898;
    public static final int personal_submit_tip = 2131820899;
    /**
     * qq is a step of 11 above personal_submit_tip (2131820910 - 2131820899), refresh at
     * 2131820915 is two above rationale_ask_again, and room_app_name through save_pic then fill
     * 2131820916 to 2131820929 without a break.
     */
    public static final int qq = 2131820910;
    public static final int qzone = 2131820911;
    public static final int rationale_ask = 2131820912;
    public static final int rationale_ask_again = 2131820913;
    public static final int refresh = 2131820915;
    public static final int room_app_name = 2131820916;
    public static final int room_choose_room = 2131820917;
    public static final int room_create = 2131820918;
    public static final int room_create_name = 2131820919;
    public static final int room_find = 2131820920;
    public static final int room_find_num = 2131820921;
    public static final int room_no_select = 2131820922;
    public static final int room_quickly_join = 2131820923;
    public static final int room_room_find = 2131820924;
    public static final int room_square_complaints = 2131820925;
    public static final int room_square_notice = 2131820926;
    public static final int room_visitor_count = 2131820927;
    public static final int save_local = 2131820928;
    public static final int save_pic = 2131820929;
    /**
     * search_menu_title (2131820937) and share_to (2131820943) sit between steps of 8, 6 and 2,
     * after which sign_format_continue_day at 2131820945 opens a run of 38 consecutive values
     * lasting to start_text at 2131820982.
     */
    public static final int search_menu_title = 2131820937;
    public static final int share_to = 2131820943;
    public static final int sign_format_continue_day = 2131820945;
    public static final int sign_format_got_coin = 2131820946;
    public static final int sign_in_sign_test_luck = 2131820947;
    public static final int sign_in_today_can_get = 2131820948;
    public static final int sina = 2131820949;
    public static final int skip_label = 2131820950;
    /**
     * The social_ names sort login before sinaweibo since l (108) is lower than s (115), and
     * inside login the qq, uonekey and wx fields follow in that order on consecutive numbers from
     * 2131820951 to 2131820961.
     */
    public static final int social_login_qq_app_id = 2131820951;
    public static final int social_login_qq_app_key = 2131820952;
    public static final int social_login_qq_protocol_scheme = 2131820953;
    public static final int social_login_uonekey_app_id = 2131820954;
    public static final int social_login_uonekey_app_id_test = 2131820955;
    public static final int social_login_uonekey_secret = 2131820956;
    public static final int social_login_uonekey_secret_test = 2131820957;
    public static final int social_login_wx_app_id = 2131820958;
    public static final int social_login_wx_app_secret = 2131820959;
    public static final int social_login_wx_scope = 2131820960;
    public static final int social_login_wx_state = 2131820961;
    public static final int social_sinaweibo_app_id = 2131820962;
    public static final int social_sinaweibo_redirect_url = 2131820963;
    public static final int social_sinaweibo_scope = 2131820964;
    /**
     * The srl_ fields keep the same rule with footer_ before header_, so the seven footer values
     * 2131820967 to 2131820973 sit directly below the eight header values 2131820974 to
     * 2131820981.
     */
    public static final int srl_component_falsify = 2131820965;
    public static final int srl_content_empty = 2131820966;
    public static final int srl_footer_failed = 2131820967;
    public static final int srl_footer_finish = 2131820968;
    public static final int srl_footer_loading = 2131820969;
    public static final int srl_footer_nothing = 2131820970;
    public static final int srl_footer_pulling = 2131820971;
    public static final int srl_footer_refreshing = 2131820972;
    public static final int srl_footer_release = 2131820973;
    public static final int srl_header_failed = 2131820974;
    public static final int srl_header_finish = 2131820975;
    public static final int srl_header_loading = 2131820976;
    public static final int srl_header_pulling = 2131820977;
    public static final int srl_header_refreshing = 2131820978;
    public static final int srl_header_release = 2131820979;
    public static final int srl_header_secondary = 2131820980;
    public static final int srl_header_update = 2131820981;
    public static final int start_text = 2131820982;
    /**
     * status_bar_notification_info_overflow continues the run at 2131820983, and the str-prefixed
     * fields sort after it because at the third character a (97) is lower than r (114); among
     * those, uppercase N, T and U put the Network and Notification groups before Toast and then
     * Upgrade.
     */
    public static final int status_bar_notification_info_overflow = 2131820983;
    public static final int strNetworkTipsCancelBtn = 2131820984;
    public static final int strNetworkTipsConfirmBtn = 2131820985;
    public static final int strNetworkTipsMessage = 2131820986;
    public static final int strNetworkTipsTitle = 2131820987;
    public static final int strNotificationClickToContinue = 2131820988;
    public static final int strNotificationClickToInstall = 2131820989;
    public static final int strNotificationClickToRetry = 2131820990;
    public static final int strNotificationClickToView = 2131820991;
    public static final int strNotificationDownloadError = 2131820992;
    public static final int strNotificationDownloadSucc = 2131820993;
    public static final int strNotificationDownloading = 2131820994;
    public static final int strNotificationHaveNewVersion = 2131820995;
    /**
     * strToastCheckUpgradeError (2131820996) comes before strToastCheckingUpgrade (2131820997)
     * because uppercase U (85) is lower than lowercase i (105), so mixed-case names do not sort
     * the way a case-insensitive reading suggests.
     */
    public static final int strToastCheckUpgradeError = 2131820996;
    public static final int strToastCheckingUpgrade = 2131820997;
    public static final int strToastYourAreTheLatestVersion = 2131820998;
    public static final int strUpgradeDialogCancelBtn = 2131820999;
    public static final int strUpgradeDialogContinueBtn = 2131821000;
    public static final int strUpgradeDialogFeatureLabel = 2131821001;
    public static final int strUpgradeDialogFileSizeLabel = 2131821002;
    public static final int strUpgradeDialogInstallBtn = 2131821003;
    public static final int strUpgradeDialogRetryBtn = 2131821004;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131821005;
    public static final int strUpgradeDialogUpgradeBtn = 2131821006;
    public static final int strUpgradeDialogVersionLabel = 2131821007;
    /**
     * The upgrade-dialog run ends at strUpgradeDialogVersionLabel (2131821007) and 2131821008 is
     * skipped; tips_not_wifi through title_settings_dialog then hold 2131821009 to 2131821012.
     */
    public static final int tips_not_wifi = 2131821009;
    public static final int tips_not_wifi_cancel = 2131821010;
    public static final int tips_not_wifi_confirm = 2131821011;
    public static final int title_settings_dialog = 2131821012;
    /**
     * ucrop_crop takes the widest step in the class, 2131821127 - 2131821012 = 115 above
     * title_settings_dialog, and from it 33 consecutive values run through user_abandon_logout at
     * 2131821159, covering the ucrop_, update_label and upsdk_ fields.
     */
    public static final int ucrop_crop = 2131821127;
    public static final int ucrop_error_input_data_is_absent = 2131821128;
    public static final int ucrop_label_edit_photo = 2131821129;
    public static final int ucrop_label_original = 2131821130;
    public static final int ucrop_menu_crop = 2131821131;
    public static final int ucrop_mutate_exception_hint = 2131821132;
    public static final int ucrop_rotate = 2131821133;
    public static final int ucrop_scale = 2131821134;
    public static final int update_label = 2131821135;
    public static final int upsdk_app_dl_installing = 2131821136;
    public static final int upsdk_app_download_info_new = 2131821137;
    public static final int upsdk_app_size = 2131821138;
    public static final int upsdk_app_version = 2131821139;
    public static final int upsdk_cancel = 2131821140;
    public static final int upsdk_checking_update_prompt = 2131821141;
    public static final int upsdk_choice_update = 2131821142;
    public static final int upsdk_connect_server_fail_prompt_toast = 2131821143;
    public static final int upsdk_detail = 2131821144;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131821145;
    public static final int upsdk_install = 2131821146;
    public static final int upsdk_no_available_network_prompt_toast = 2131821147;
    public static final int upsdk_ota_app_name = 2131821148;
    public static final int upsdk_ota_cancel = 2131821149;
    public static final int upsdk_ota_force_cancel_new = 2131821150;
    public static final int upsdk_ota_notify_updatebtn = 2131821151;
    public static final int upsdk_ota_title = 2131821152;
    public static final int upsdk_storage_utils = 2131821153;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821154;
    public static final int upsdk_third_app_dl_install_failed = 2131821155;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131821156;
    /**
     * upsdk_update_check_no_new_version precedes upsdk_updating because the underscore after
     * update (95) is lower than i (105), giving 2131821157 and 2131821158.
     */
    public static final int upsdk_update_check_no_new_version = 2131821157;
    public static final int upsdk_updating = 2131821158;
    public static final int user_abandon_logout = 2131821159;
    /**
     * The last fields are sparse: user_copy_id_success is 44 above user_abandon_logout at
     * 2131821203, followed by user_login_to_other_account 2131821254, user_share_invite_code
     * 2131821306, user_user_tip 2131821345 and wechat 2131821363, and only the user_copy_,
     * user_share_invite_code and wechat pairs sit on adjacent numbers.
     */
    public static final int user_copy_id_success = 2131821203;
    public static final int user_copy_success = 2131821204;
    public static final int user_login_to_other_account = 2131821254;
    public static final int user_share_invite_code = 2131821306;
    public static final int user_share_invite_code_hint = 2131821307;
    public static final int user_user_tip = 2131821345;
    /**
     * wechat_moments at 2131821364 is the largest value, so the 347 fields here all lie between
     * 2131820544 and 2131821364, a span of 821 numbers.
     */
    public static final int wechat = 2131821363;
    public static final int wechat_moments = 2131821364;
}
