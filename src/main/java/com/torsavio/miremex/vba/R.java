package com.torsavio.miremex.vba;

public final class R {
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_star_black_16dp = 2131230760;

    public static final int abc_ic_star_black_36dp = 2131230761;

    public static final int abc_ic_star_black_48dp = 2131230762;

    public static final int abc_ic_star_half_black_16dp = 2131230763;

    public static final int abc_ic_star_half_black_36dp = 2131230764;

    public static final int abc_ic_star_half_black_48dp = 2131230765;

    public static final int abc_ic_voice_search_api_material = 2131230766;

    public static final int abc_item_background_holo_dark = 2131230767;

    public static final int abc_item_background_holo_light = 2131230768;

    public static final int abc_list_divider_material = 2131230769;

    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    public static final int abc_list_focused_holo = 2131230771;

    public static final int abc_list_longpressed_holo = 2131230772;

    public static final int abc_list_pressed_holo_dark = 2131230773;

    public static final int abc_list_pressed_holo_light = 2131230774;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

    public static final int abc_list_selector_background_transition_holo_light = 2131230776;

    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    public static final int abc_list_selector_holo_dark = 2131230779;

    public static final int abc_list_selector_holo_light = 2131230780;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static final int abc_popup_background_mtrl_mult = 2131230782;

    public static final int abc_ratingbar_indicator_material = 2131230783;

    public static final int abc_ratingbar_material = 2131230784;

    public static final int abc_ratingbar_small_material = 2131230785;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static final int abc_seekbar_thumb_material = 2131230791;

    public static final int abc_seekbar_tick_mark_material = 2131230792;

    public static final int abc_seekbar_track_material = 2131230793;

    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    public static final int abc_spinner_textfield_background_material = 2131230795;

    public static final int abc_switch_thumb_material = 2131230796;

    public static final int abc_switch_track_mtrl_alpha = 2131230797;

    public static final int abc_tab_indicator_material = 2131230798;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

    public static final int abc_text_cursor_material = 2131230800;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    public static final int abc_vector_test = 2131230812;

    public static final int authsdk_bg_loading_dialog = 2131230818;

    public static final int authsdk_checkbox_checked_bg = 2131230819;

    public static final int authsdk_checkbox_uncheck_bg = 2131230820;

    public static final int authsdk_dialog_login_btn_bg = 2131230821;

    public static final int authsdk_dialog_shape_corner = 2131230822;

    public static final int authsdk_load_dot_white = 2131230823;

    public static final int authsdk_return_bg = 2131230824;

    public static final int authsdk_waiting_icon = 2131230825;

    public static final int avd_hide_password = 2131230826;

    public static final int avd_show_password = 2131230827;

    public static final int base_banner_current = 2131230828;

    public static final int base_banner_normal = 2131230829;

    public static final int base_dialog_bg_black = 2131230830;

    public static final int base_dialog_black = 2131230831;

    public static final int base_ic_arrow_right = 2131230832;

    public static final int base_ic_arrow_yellow = 2131230833;

    public static final int base_ic_classify_head_all = 2131230834;

    public static final int base_ic_gender_female = 2131230835;

    public static final int base_ic_gender_male = 2131230836;

    public static final int base_img_error = 2131230837;

    public static final int base_right_arrow = 2131230838;

    public static final int base_right_arrow_small = 2131230839;

    public static final int base_shadow_top = 2131230840;

    public static final int base_shape_classify_head_emulator_sel = 2131230841;

    public static final int base_shape_cursor_color = 2131230842;

    public static final int base_share_copy = 2131230843;

    public static final int base_share_download = 2131230844;

    public static final int base_share_invite_pic = 2131230845;

    public static final int base_share_invite_pic_top = 2131230846;

    public static final int base_share_qq = 2131230847;

    public static final int base_share_qzone = 2131230848;

    public static final int base_share_sina = 2131230849;

    public static final int base_share_wechat = 2131230850;

    public static final int base_share_wechat_moments = 2131230851;

    public static final int brvah_sample_footer_loading = 2131230852;

    public static final int brvah_sample_footer_loading_progress = 2131230853;

    public static final int btn_checkbox_checked_mtrl = 2131230854;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230855;

    public static final int btn_checkbox_unchecked_mtrl = 2131230856;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230857;

    public static final int btn_radio_off_mtrl = 2131230858;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230859;

    public static final int btn_radio_on_mtrl = 2131230860;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230861;

    public static final int cheat_menu_left_selector = 2131230862;

    public static final int cheat_menu_right_selector = 2131230863;

    public static final int coin = 2131230864;

    public static final int color_gray_click = 2131230865;

    public static final int color_transparent = 2131230866;

    public static final int common_activity_create_bg = 2131230867;

    public static final int common_back = 2131230868;

    public static final int common_back_black = 2131230869;

    public static final int common_bt_unclock = 2131230870;

    public static final int common_btn_load_bg = 2131230871;

    public static final int common_button_shape_f6 = 2131230872;

    public static final int common_button_shape_gradient = 2131230873;

    public static final int common_button_shape_gray = 2131230874;

    public static final int common_cancle = 2131230875;

    public static final int common_detail_bg = 2131230876;

    public static final int common_detail_favorites_gray = 2131230877;

    public static final int common_detail_favorites_light = 2131230878;

    public static final int common_detail_favorites_normal = 2131230879;

    public static final int common_detail_icon = 2131230880;

    public static final int common_detail_item_favorites = 2131230881;

    public static final int common_dialog_bg_black = 2131230882;

    public static final int common_divider_vertical = 2131230883;

    public static final int common_divider_vertical_10 = 2131230884;

    public static final int common_divider_vertical_6 = 2131230885;

    public static final int common_guide_make_sure = 2131230886;

    public static final int common_ic_avatar_default = 2131230887;

    public static final int common_ic_close = 2131230888;

    public static final int common_ic_close_white = 2131230890;

    public static final int common_ic_empty = 2131230891;

    public static final int common_ic_expublic = 2131230892;

    public static final int common_ic_game_coin = 2131230893;

    public static final int common_ic_guide = 2131230894;

    public static final int common_ic_guide1 = 2131230895;

    public static final int common_ic_guide2 = 2131230896;

    public static final int common_ic_man_board_time = 2131230897;

    public static final int common_ic_no_select = 2131230898;

    public static final int common_ic_select = 2131230899;

    public static final int common_ic_share_invite = 2131230900;

    public static final int common_ic_share_invite_v2 = 2131230901;

    public static final int common_ic_star_bg = 2131230902;

    public static final int common_ic_svip_expire_bg = 2131230903;

    public static final int common_ic_vip_expire_bg = 2131230904;

    public static final int common_icon = 2131230905;

    public static final int common_icon_black = 2131230906;

    public static final int common_icon_normal = 2131230907;

    public static final int common_icon_white = 2131230908;

    public static final int common_index_bg = 2131230909;

    public static final int common_input_cursor_red = 2131230910;

    public static final int common_item_load_bg = 2131230911;

    public static final int common_line = 2131230912;

    public static final int common_load_vip = 2131230913;

    public static final int common_no_file = 2131230914;

    public static final int common_open_vip_bg = 2131230915;

    public static final int common_photo_point_black = 2131230916;

    public static final int common_photo_point_gray = 2131230917;

    public static final int common_photo_point_gray_light = 2131230918;

    public static final int common_photo_point_white = 2131230919;

    public static final int common_photo_sel = 2131230920;

    public static final int common_photo_sel_black = 2131230921;

    public static final int common_select_gray_bg = 2131230922;

    public static final int common_select_white_bg = 2131230923;

    public static final int common_selector_dialog_vip_expire_btn = 2131230924;

    public static final int common_selector_guide = 2131230925;

    public static final int common_selector_rank_title = 2131230926;

    public static final int common_shape_divider_1dp = 2131230927;

    public static final int common_shape_gradient_disable = 2131230928;

    public static final int common_shape_header_top_radius_bg = 2131230929;

    public static final int common_shape_header_top_radius_bg_gray = 2131230930;

    public static final int common_shape_marquee = 2131230931;

    public static final int common_shape_radius_bg = 2131230932;

    public static final int common_shape_radius_bg_2dp = 2131230933;

    public static final int common_shape_radius_bg_4dp = 2131230934;

    public static final int common_shape_radius_vip_bg = 2131230935;

    public static final int common_shape_rank_bg = 2131230936;

    public static final int common_shape_rank_little_bg = 2131230937;

    public static final int common_shape_tag_bg = 2131230938;

    public static final int common_sratr_game_load = 2131230939;

    public static final int common_sratr_game_start = 2131230940;

    public static final int common_start_game_bg = 2131230941;

    public static final int common_start_game_create = 2131230942;

    public static final int common_start_game_fight = 2131230943;

    public static final int common_start_game_join = 2131230944;

    public static final int common_start_game_load = 2131230945;

    public static final int common_start_game_room = 2131230946;

    public static final int common_start_game_start = 2131230947;

    public static final int common_start_game_tip_bg = 2131230948;

    public static final int common_start_game_title = 2131230949;

    public static final int common_start_game_tv_creat = 2131230950;

    public static final int common_start_game_tv_join = 2131230951;

    public static final int common_start_game_vip = 2131230952;

    public static final int design_bottom_navigation_item_background = 2131230961;

    public static final int design_fab_background = 2131230962;

    public static final int design_ic_visibility = 2131230963;

    public static final int design_ic_visibility_off = 2131230964;

    public static final int design_password_eye = 2131230965;

    public static final int design_snackbar_background = 2131230966;

    public static final int dialog_real_name_bt_no_shape = 2131230967;

    public static final int dialog_real_name_bt_yes_shape = 2131230968;

    public static final int dialog_real_name_et_shape = 2131230969;

    public static final int dialog_real_name_ll_shape = 2131230970;

    public static final int expression_bt_open = 2131230971;

    public static final int expression_icon_click = 2131230972;

    public static final int expression_official = 2131230973;

    public static final int expression_shape_radius_vip_bg = 2131230974;

    public static final int expression_square_item_me = 2131230975;

    public static final int expression_square_item_user = 2131230976;

    public static final int expression_square_time_bg = 2131230977;

    public static final int expression_vip = 2131230978;

    public static final int float_view_bg = 2131230979;

    public static final int fragmentation_help = 2131230980;

    public static final int fragmentation_ic_expandable = 2131230981;

    public static final int fragmentation_ic_right = 2131230982;

    public static final int fragmentation_ic_stack = 2131230983;

    public static final int game_board_help = 2131230986;

    public static final int game_list_ic_del = 2131231050;

    public static final int game_list_ic_edit = 2131231051;

    public static final int game_mars_square_send_gray = 2131231057;

    public static final int game_mars_square_send_red = 2131231058;

    public static final int game_room_seat_empty = 2131231070;

    public static final int game_room_seat_locked = 2131231071;

    public static final int game_search_dialog_bg = 2131231074;

    public static final int game_shape_report_bg = 2131231084;

    public static final int game_type_icon = 2131231092;

    public static final int hand_down = 2131231108;

    public static final int hand_release = 2131231109;

    public static final int home_detail_icon = 2131231112;

    public static final int home_first_head_tab_ind_red = 2131231126;

    public static final int home_first_head_tab_ind_white = 2131231127;

    public static final int home_ic_board_first = 2131231146;

    public static final int home_ic_board_second = 2131231147;

    public static final int home_ic_board_third = 2131231148;

    public static final int home_shape_guide = 2131231192;

    public static final int ic_hot_gray = 2131231201;

    public static final int ic_hot_lingth = 2131231202;

    public static final int ic_launcher = 2131231203;

    public static final int ic_marquee_icon = 2131231206;

    public static final int ic_member_stone_add = 2131231207;

    public static final int ic_member_stone_bg = 2131231208;

    public static final int ic_member_stone_bg_light = 2131231209;

    public static final int ic_member_stone_close = 2131231210;

    public static final int ic_member_stone_critical = 2131231211;

    public static final int ic_member_stone_disable = 2131231212;

    public static final int ic_member_stone_empty = 2131231213;

    public static final int ic_member_stone_forget = 2131231214;

    public static final int ic_member_stone_get_success = 2131231215;

    public static final int ic_member_stone_get_tips = 2131231216;

    public static final int ic_member_stone_got = 2131231217;

    public static final int ic_member_stone_head_title = 2131231218;

    public static final int ic_member_stone_header = 2131231219;

    public static final int ic_member_stone_layout = 2131231220;

    public static final int ic_member_stone_no_vip = 2131231221;

    public static final int ic_member_stone_nor = 2131231222;

    public static final int ic_mtrl_checked_circle = 2131231223;

    public static final int ic_mtrl_chip_checked_black = 2131231224;

    public static final int ic_mtrl_chip_checked_circle = 2131231225;

    public static final int ic_mtrl_chip_close_circle = 2131231226;

    public static final int ic_one_coin = 2131231227;

    public static final int ic_sign_in_btn_disable = 2131231228;

    public static final int ic_sign_in_btn_enable = 2131231229;

    public static final int ic_sign_in_close = 2131231230;

    public static final int ic_sign_in_confirm = 2131231231;

    public static final int ic_sign_in_confirm_press = 2131231232;

    public static final int ic_signed = 2131231233;

    public static final int ic_stone = 2131231234;

    public static final int ic_three_coin = 2131231235;

    public static final int jc_add_volume = 2131231236;

    public static final int jc_back_normal = 2131231237;

    public static final int jc_back_pressed = 2131231238;

    public static final int jc_back_tiny_normal = 2131231239;

    public static final int jc_back_tiny_pressed = 2131231240;

    public static final int jc_backward_icon = 2131231241;

    public static final int jc_bottom_bg = 2131231242;

    public static final int jc_bottom_progress = 2131231243;

    public static final int jc_bottom_seek_progress = 2131231244;

    public static final int jc_bottom_seek_thumb = 2131231245;

    public static final int jc_brightness_video = 2131231246;

    public static final int jc_click_back_selector = 2131231247;

    public static final int jc_click_back_tiny_selector = 2131231248;

    public static final int jc_click_error_selector = 2131231249;

    public static final int jc_click_pause_selector = 2131231250;

    public static final int jc_click_play_selector = 2131231251;

    public static final int jc_close_volume = 2131231252;

    public static final int jc_dialog_progress = 2131231253;

    public static final int jc_dialog_progress_bg = 2131231254;

    public static final int jc_enlarge = 2131231255;

    public static final int jc_error_normal = 2131231256;

    public static final int jc_error_pressed = 2131231257;

    public static final int jc_forward_icon = 2131231258;

    public static final int jc_loading = 2131231259;

    public static final int jc_loading_bg = 2131231260;

    public static final int jc_pause_normal = 2131231261;

    public static final int jc_pause_pressed = 2131231262;

    public static final int jc_play_normal = 2131231263;

    public static final int jc_play_pressed = 2131231264;

    public static final int jc_seek_thumb_normal = 2131231265;

    public static final int jc_seek_thumb_pressed = 2131231266;

    public static final int jc_shrink = 2131231267;

    public static final int jc_title_bg = 2131231268;

    public static final int jc_volume_icon = 2131231269;

    public static final int jc_volume_progress_bg = 2131231270;

    public static final int leader_board_dialog_rule_bg = 2131231272;

    public static final int leak_canary_icon_foreground = 2131231284;

    public static final int leak_canary_notification = 2131231285;

    public static final int leak_canary_toast_background = 2131231286;

    public static final int logo = 2131231288;

    public static final int mame_access_bg = 2131231289;

    public static final int mame_access_lock = 2131231290;

    public static final int mame_archive_bg = 2131231291;

    public static final int mame_archive_member = 2131231292;

    public static final int mame_archive_normal = 2131231293;

    public static final int mame_archive_open = 2131231294;

    public static final int mame_archive_point = 2131231295;

    public static final int mame_archive_tips = 2131231296;

    public static final int mame_bind_key_bind_state = 2131231297;

    public static final int mame_bind_key_btn_bg = 2131231298;

    public static final int mame_bind_key_close = 2131231299;

    public static final int mame_bind_key_item_bg = 2131231300;

    public static final int mame_bind_key_item_key_bg = 2131231301;

    public static final int mame_bind_key_top_bg = 2131231302;

    public static final int mame_bind_key_unbind_state = 2131231303;

    public static final int mame_btn1_bg = 2131231304;

    public static final int mame_btn1_normal = 2131231305;

    public static final int mame_btn1_selected = 2131231306;

    public static final int mame_btn2_bg = 2131231307;

    public static final int mame_btn3_bg = 2131231308;

    public static final int mame_btn_bg_gray = 2131231309;

    public static final int mame_btn_bg_gray_gradual = 2131231310;

    public static final int mame_btn_bg_gray_soft = 2131231311;

    public static final int mame_btn_bg_orange = 2131231312;

    public static final int mame_btn_bg_white = 2131231313;

    public static final int mame_btn_gba_bg = 2131231314;

    public static final int mame_btn_gba_radius = 2131231315;

    public static final int mame_btn_gray_bg = 2131231316;

    public static final int mame_btn_light = 2131231317;

    public static final int mame_btn_load_radius = 2131231318;

    public static final int mame_btn_normal = 2131231319;

    public static final int mame_btn_select = 2131231320;

    public static final int mame_button_a = 2131231321;

    public static final int mame_button_a_press = 2131231322;

    public static final int mame_button_ab = 2131231323;

    public static final int mame_button_ab_press = 2131231324;

    public static final int mame_button_b = 2131231325;

    public static final int mame_button_b_press = 2131231326;

    public static final int mame_button_c = 2131231327;

    public static final int mame_button_c_press = 2131231328;

    public static final int mame_button_d = 2131231329;

    public static final int mame_button_d_press = 2131231330;

    public static final int mame_button_e = 2131231331;

    public static final int mame_button_e_press = 2131231332;

    public static final int mame_button_f = 2131231333;

    public static final int mame_button_f_press = 2131231334;

    public static final int mame_button_gn_normal = 2131231335;

    public static final int mame_button_gn_press = 2131231336;

    public static final int mame_button_narmal = 2131231337;

    public static final int mame_button_press = 2131231338;

    public static final int mame_button_recharge = 2131231339;

    public static final int mame_button_recharge_press = 2131231340;

    public static final int mame_button_select = 2131231341;

    public static final int mame_button_select_press = 2131231342;

    public static final int mame_button_start = 2131231343;

    public static final int mame_button_start_press = 2131231344;

    public static final int mame_button_x1 = 2131231345;

    public static final int mame_button_x1_press = 2131231346;

    public static final int mame_button_x2 = 2131231347;

    public static final int mame_button_x2_press = 2131231348;

    public static final int mame_button_x3 = 2131231349;

    public static final int mame_button_x3_press = 2131231350;

    public static final int mame_button_x4 = 2131231351;

    public static final int mame_button_x4_press = 2131231352;

    public static final int mame_button_y = 2131231353;

    public static final int mame_button_y1 = 2131231354;

    public static final int mame_button_y1_press = 2131231355;

    public static final int mame_button_y2 = 2131231356;

    public static final int mame_button_y2_press = 2131231357;

    public static final int mame_button_y3 = 2131231358;

    public static final int mame_button_y3_press = 2131231359;

    public static final int mame_button_y4 = 2131231360;

    public static final int mame_button_y4_press = 2131231361;

    public static final int mame_button_y5 = 2131231362;

    public static final int mame_button_y5_press = 2131231363;

    public static final int mame_button_y_press = 2131231364;

    public static final int mame_chat = 2131231365;

    public static final int mame_cheat_bt_bg = 2131231366;

    public static final int mame_choose_setting_bg = 2131231367;

    public static final int mame_click_select = 2131231368;

    public static final int mame_default_user = 2131231369;

    public static final int mame_dialog_back_bg = 2131231370;

    public static final int mame_dialog_bg = 2131231371;

    public static final int mame_dialog_clearance_time_bg = 2131231372;

    public static final int mame_dialog_get_time_btn1 = 2131231373;

    public static final int mame_dialog_get_time_btn2 = 2131231374;

    public static final int mame_dialog_get_time_img1 = 2131231375;

    public static final int mame_dialog_get_time_img2 = 2131231376;

    public static final int mame_dialog_one_key_get_time_bg = 2131231377;

    public static final int mame_dialog_quick_back = 2131231378;

    public static final int mame_dialog_quick_bg = 2131231379;

    public static final int mame_disclaimer_bg = 2131231380;

    public static final int mame_dpad_down = 2131231381;

    public static final int mame_dpad_down_left = 2131231382;

    public static final int mame_dpad_down_right = 2131231383;

    public static final int mame_dpad_left = 2131231384;

    public static final int mame_dpad_none = 2131231385;

    public static final int mame_dpad_right = 2131231386;

    public static final int mame_dpad_up = 2131231387;

    public static final int mame_dpad_up_left = 2131231388;

    public static final int mame_dpad_up_right = 2131231389;

    public static final int mame_duration = 2131231390;

    public static final int mame_edit = 2131231391;

    public static final int mame_edit_bg_white = 2131231392;

    public static final int mame_file_bg = 2131231393;

    public static final int mame_file_common_bg = 2131231394;

    public static final int mame_float_bg_black_deep = 2131231395;

    public static final int mame_float_bg_black_light = 2131231396;

    public static final int mame_game_win_0 = 2131231397;

    public static final int mame_game_win_1 = 2131231398;

    public static final int mame_game_win_2 = 2131231399;

    public static final int mame_game_win_3 = 2131231400;

    public static final int mame_game_win_4 = 2131231401;

    public static final int mame_game_win_5 = 2131231402;

    public static final int mame_game_win_6 = 2131231403;

    public static final int mame_game_win_7 = 2131231404;

    public static final int mame_game_win_8 = 2131231405;

    public static final int mame_game_win_9 = 2131231406;

    public static final int mame_game_win_label = 2131231407;

    public static final int mame_gba_btn_click_bg = 2131231408;

    public static final int mame_gba_btn_l = 2131231409;

    public static final int mame_gba_btn_l_press = 2131231410;

    public static final int mame_gba_btn_r = 2131231411;

    public static final int mame_gba_btn_r_press = 2131231412;

    public static final int mame_gba_btn_read = 2131231413;

    public static final int mame_gba_btn_read_press = 2131231414;

    public static final int mame_gba_btn_save = 2131231415;

    public static final int mame_gba_btn_save_press = 2131231416;

    public static final int mame_gba_btn_speed = 2131231417;

    public static final int mame_gba_btn_speed_press = 2131231418;

    public static final int mame_gba_edit_click = 2131231419;

    public static final int mame_gba_edit_unclick = 2131231420;

    public static final int mame_gba_finger_add = 2131231421;

    public static final int mame_gba_finger_add_bg = 2131231422;

    public static final int mame_gba_finger_edit = 2131231423;

    public static final int mame_gba_finger_save_gray = 2131231424;

    public static final int mame_gba_finger_save_red = 2131231425;

    public static final int mame_gba_vip = 2131231426;

    public static final int mame_guile_btn_1 = 2131231427;

    public static final int mame_guile_btn_2 = 2131231428;

    public static final int mame_hide_btn = 2131231429;

    public static final int mame_homeowner = 2131231430;

    public static final int mame_ic_back = 2131231431;

    public static final int mame_ic_get_count_title = 2131231432;

    public static final int mame_ic_get_time_coin_buy = 2131231433;

    public static final int mame_ic_get_time_look_video = 2131231434;

    public static final int mame_ic_get_time_open_vip = 2131231435;

    public static final int mame_ic_get_time_success = 2131231436;

    public static final int mame_ic_get_time_title = 2131231437;

    public static final int mame_icon_chat = 2131231438;

    public static final int mame_icon_close_white = 2131231439;

    public static final int mame_icon_coin = 2131231440;

    public static final int mame_icon_restart = 2131231441;

    public static final int mame_icon_setting_finger = 2131231442;

    public static final int mame_icon_setting_save = 2131231443;

    public static final int mame_icon_setting_speed = 2131231444;

    public static final int mame_icon_setting_white = 2131231445;

    public static final int mame_img_notice = 2131231446;

    public static final int mame_input_view_bg = 2131231447;

    public static final int mame_interactive_btn_bg = 2131231448;

    public static final int mame_interactive_click = 2131231449;

    public static final int mame_interactive_item_bg = 2131231450;

    public static final int mame_interactive_noclick = 2131231451;

    public static final int mame_interactive_score = 2131231452;

    public static final int mame_invitation_bg = 2131231453;

    public static final int mame_item_bg = 2131231454;

    public static final int mame_joy_bg = 2131231455;

    public static final int mame_joystick = 2131231456;

    public static final int mame_joystick_choose = 2131231457;

    public static final int mame_key_select = 2131231458;

    public static final int mame_label_bt_bg = 2131231459;

    public static final int mame_label_free = 2131231460;

    public static final int mame_label_news = 2131231461;

    public static final int mame_label_vip = 2131231462;

    public static final int mame_level_bg = 2131231463;

    public static final int mame_line = 2131231464;

    public static final int mame_line_horizontal = 2131231465;

    public static final int mame_line_vertical = 2131231466;

    public static final int mame_loading_ani = 2131231467;

    public static final int mame_loading_bg = 2131231468;

    public static final int mame_loading_logo = 2131231469;

    public static final int mame_loading_progress_line = 2131231470;

    public static final int mame_loading_text = 2131231471;

    public static final int mame_login_bg = 2131231472;

    public static final int mame_menu_bg = 2131231473;

    public static final int mame_menu_btn_normal = 2131231474;

    public static final int mame_menu_btn_orange = 2131231475;

    public static final int mame_menu_btn_red = 2131231476;

    public static final int mame_menu_full_screen = 2131231477;

    public static final int mame_menu_half_screen = 2131231478;

    public static final int mame_menu_item_arrow_left = 2131231479;

    public static final int mame_menu_item_arrow_left_normal = 2131231480;

    public static final int mame_menu_item_arrow_right = 2131231481;

    public static final int mame_menu_item_arrow_right_normal = 2131231482;

    public static final int mame_menu_item_bg = 2131231483;

    public static final int mame_menu_item_text_bg = 2131231484;

    public static final int mame_menu_left = 2131231485;

    public static final int mame_menu_photo_normal = 2131231486;

    public static final int mame_menu_photo_point = 2131231487;

    public static final int mame_menu_photo_sel = 2131231488;

    public static final int mame_menu_proportional_screen = 2131231489;

    public static final int mame_menu_right = 2131231490;

    public static final int mame_menu_title_bg = 2131231491;

    public static final int mame_message_bg = 2131231492;

    public static final int mame_message_close = 2131231493;

    public static final int mame_message_open = 2131231494;

    public static final int mame_mid_arrow_left = 2131231495;

    public static final int mame_mid_btn_normal = 2131231496;

    public static final int mame_mid_btn_selected = 2131231497;

    public static final int mame_new = 2131231498;

    public static final int mame_no_player_bg = 2131231499;

    public static final int mame_one_key = 2131231500;

    public static final int mame_one_key_add = 2131231501;

    public static final int mame_one_key_btn = 2131231502;

    public static final int mame_one_key_item_role_border = 2131231503;

    public static final int mame_one_key_role_border = 2131231504;

    public static final int mame_one_key_tips = 2131231505;

    public static final int mame_one_key_top_back = 2131231506;

    public static final int mame_one_key_top_bg = 2131231507;

    public static final int mame_one_key_top_get_duration_bg = 2131231508;

    public static final int mame_progress_bg = 2131231509;

    public static final int mame_progress_quit_bg = 2131231510;

    public static final int mame_quit_user_bg = 2131231511;

    public static final int mame_read_file_edit = 2131231512;

    public static final int mame_red_point = 2131231513;

    public static final int mame_seekbar = 2131231514;

    public static final int mame_seekbar_bg = 2131231515;

    public static final int mame_seekbar_thumb = 2131231516;

    public static final int mame_select_btn = 2131231517;

    public static final int mame_selector_gab_title = 2131231518;

    public static final int mame_selector_keymapping_item_bg = 2131231519;

    public static final int mame_selector_keymapping_item_key_bg = 2131231520;

    public static final int mame_selector_keymapping_reset_btn_bg = 2131231521;

    public static final int mame_selector_keymapping_save_btn_bg = 2131231522;

    public static final int mame_selector_load_title = 2131231523;

    public static final int mame_setting_archive_file = 2131231524;

    public static final int mame_setting_bg = 2131231525;

    public static final int mame_setting_close = 2131231526;

    public static final int mame_setting_combination = 2131231527;

    public static final int mame_setting_continuous = 2131231528;

    public static final int mame_setting_dialog_bg = 2131231529;

    public static final int mame_setting_exit = 2131231530;

    public static final int mame_setting_exit_bg = 2131231531;

    public static final int mame_setting_favorites_light = 2131231532;

    public static final int mame_setting_favorites_normal = 2131231533;

    public static final int mame_setting_golden_finger = 2131231534;

    public static final int mame_setting_handle = 2131231535;

    public static final int mame_setting_item_compose = 2131231536;

    public static final int mame_setting_item_favorites = 2131231537;

    public static final int mame_setting_joystick = 2131231538;

    public static final int mame_setting_key = 2131231539;

    public static final int mame_setting_line_horizontal = 2131231540;

    public static final int mame_setting_line_vertical = 2131231541;

    public static final int mame_setting_menu = 2131231542;

    public static final int mame_setting_raiders = 2131231543;

    public static final int mame_setting_read_file = 2131231544;

    public static final int mame_setting_restart = 2131231545;

    public static final int mame_setting_show = 2131231546;

    public static final int mame_setting_title_bg = 2131231547;

    public static final int mame_setting_volume = 2131231548;

    public static final int mame_speed = 2131231549;

    public static final int mame_speed_bg = 2131231550;

    public static final int mame_speed_line = 2131231551;

    public static final int mame_stick_bg = 2131231552;

    public static final int mame_stick_layer1 = 2131231553;

    public static final int mame_stick_normal_bg = 2131231554;

    public static final int mame_stick_touch = 2131231555;

    public static final int mame_stone_enable = 2131231556;

    public static final int mame_stone_unenable = 2131231557;

    public static final int mame_time_bg = 2131231558;

    public static final int mame_tip = 2131231559;

    public static final int mame_view_compose_off = 2131231560;

    public static final int mame_view_compose_on = 2131231561;

    public static final int mame_vip_bg1 = 2131231562;

    public static final int mame_vip_bg2 = 2131231563;

    public static final int mame_vip_bg3 = 2131231564;

    public static final int mame_visitor_bg = 2131231565;

    public static final int mame_visitor_close = 2131231566;

    public static final int mame_visitor_num = 2131231567;

    public static final int mame_visitor_open = 2131231568;

    public static final int mars_ic_svip = 2131231569;

    public static final int mars_ic_vip = 2131231570;

    public static final int material_ic_calendar_black_24dp = 2131231571;

    public static final int material_ic_clear_black_24dp = 2131231572;

    public static final int material_ic_edit_black_24dp = 2131231573;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231574;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231575;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231576;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231577;

    public static final int message_ic_game = 2131231579;

    public static final int mtrl_dialog_background = 2131231580;

    public static final int mtrl_dropdown_arrow = 2131231581;

    public static final int mtrl_ic_arrow_drop_down = 2131231582;

    public static final int mtrl_ic_arrow_drop_up = 2131231583;

    public static final int mtrl_ic_cancel = 2131231584;

    public static final int mtrl_ic_error = 2131231585;

    public static final int mtrl_popupmenu_background = 2131231586;

    public static final int mtrl_popupmenu_background_dark = 2131231587;

    public static final int mtrl_tabs_default_indicator = 2131231588;

    public static final int navigation_empty_icon = 2131231589;

    public static final int notification_action_background = 2131231611;

    public static final int notification_bg = 2131231612;

    public static final int notification_bg_low = 2131231613;

    public static final int notification_bg_low_normal = 2131231614;

    public static final int notification_bg_low_pressed = 2131231615;

    public static final int notification_bg_normal = 2131231616;

    public static final int notification_bg_normal_pressed = 2131231617;

    public static final int notification_icon_background = 2131231618;

    public static final int notification_template_icon_bg = 2131231619;

    public static final int notification_template_icon_low_bg = 2131231620;

    public static final int notification_tile_bg = 2131231621;

    public static final int notify_panel_notification_icon_bg = 2131231622;

    public static final int point = 2131231623;

    public static final int point_press = 2131231624;

    public static final int receive_stone_header = 2131231625;

    public static final int receive_stone_icon = 2131231626;

    public static final int receive_stone_stroke = 2131231627;

    public static final int refresh = 2131231628;

    public static final int room = 2131231629;

    public static final int room_min_close = 2131231654;

    public static final int search_bg = 2131231670;

    public static final int search_logo = 2131231677;

    public static final int sel_game_list = 2131231682;

    public static final int selector_sign_in_item = 2131231684;

    public static final int setting_deep = 2131231685;

    public static final int setting_light = 2131231686;

    public static final int shape_btn_gradual_highlight = 2131231687;

    public static final int shape_common_red_point = 2131231688;

    public static final int shape_common_red_point_white_border = 2131231689;

    public static final int shape_dialog_bg_top_radius_20 = 2131231690;

    public static final int shape_dialog_normal_bg = 2131231691;

    public static final int shape_dialog_normal_cancel = 2131231692;

    public static final int shape_game_list_disable = 2131231693;

    public static final int shape_game_list_enable = 2131231694;

    public static final int shape_invite_bg = 2131231696;

    public static final int shape_list_divider_bg = 2131231697;

    public static final int shape_member_stone_bg = 2131231699;

    public static final int shape_pay_tips_bg = 2131231700;

    public static final int shape_radius_btn_disable = 2131231702;

    public static final int shape_sign_in_cover = 2131231703;

    public static final int shape_sign_in_nor = 2131231704;

    public static final int shape_sign_in_normal = 2131231705;

    public static final int shape_sign_in_progress_0 = 2131231706;

    public static final int shape_sign_in_progress_1 = 2131231707;

    public static final int shape_sign_in_progress_2 = 2131231708;

    public static final int shape_sign_in_progress_3 = 2131231709;

    public static final int shape_sign_in_progress_4 = 2131231710;

    public static final int shape_sign_in_progress_5 = 2131231711;

    public static final int shape_sign_in_progress_6 = 2131231712;

    public static final int shape_sign_in_progress_7 = 2131231713;

    public static final int shape_sign_in_sel = 2131231714;

    public static final int shape_sign_in_txt_item = 2131231715;

    public static final int share = 2131231717;

    public static final int sign_ic_big_luck = 2131231718;

    public static final int sign_ic_mid_luck = 2131231719;

    public static final int sign_ic_poor_guy = 2131231720;

    public static final int sign_ic_rich_man = 2131231721;

    public static final int sign_ic_small_luck = 2131231722;

    public static final int sign_in_confirm_selector = 2131231723;

    public static final int sign_in_dont = 2131231724;

    public static final int sign_in_ic_bg_border = 2131231725;

    public static final int sign_in_ic_bg_share = 2131231726;

    public static final int sign_in_ic_close = 2131231727;

    public static final int sign_in_ic_coin = 2131231728;

    public static final int sign_in_ic_continue_days = 2131231729;

    public static final int sign_in_ic_header = 2131231730;

    public static final int sign_in_ic_miremex = 2131231731;

    public static final int sign_in_ic_progress_0 = 2131231732;

    public static final int sign_in_ic_progress_1 = 2131231733;

    public static final int sign_in_ic_progress_2 = 2131231734;

    public static final int sign_in_ic_progress_3 = 2131231735;

    public static final int sign_in_ic_progress_4 = 2131231736;

    public static final int sign_in_ic_progress_5 = 2131231737;

    public static final int sign_in_ic_progress_6 = 2131231738;

    public static final int sign_in_ic_progress_7 = 2131231739;

    public static final int sign_in_ic_share_bg = 2131231740;

    public static final int sign_in_ic_today_get = 2131231741;

    public static final int sign_in_shape_sholud_bg = 2131231742;

    public static final int sign_in_should = 2131231743;

    public static final int stat_sys_third_app_notify = 2131231750;

    public static final int stick_down = 2131231751;

    public static final int stick_down_left = 2131231752;

    public static final int stick_down_right = 2131231753;

    public static final int stick_inner = 2131231754;

    public static final int stick_left = 2131231755;

    public static final int stick_none = 2131231756;

    public static final int stick_outer = 2131231757;

    public static final int stick_right = 2131231758;

    public static final int stick_up = 2131231759;

    public static final int stick_up_left = 2131231760;

    public static final int stick_up_right = 2131231761;

    public static final int test_custom_background = 2131231762;

    public static final int toast_text_bg = 2131231763;

    public static final int tooltip_frame_dark = 2131231764;

    public static final int tooltip_frame_light = 2131231765;

    public static final int ucrop_crop = 2131231904;

    public static final int ucrop_ic_angle = 2131231905;

    public static final int ucrop_ic_crop = 2131231906;

    public static final int ucrop_ic_crop_unselected = 2131231907;

    public static final int ucrop_ic_cross = 2131231908;

    public static final int ucrop_ic_done = 2131231909;

    public static final int ucrop_ic_next = 2131231910;

    public static final int ucrop_ic_reset = 2131231911;

    public static final int ucrop_ic_rotate = 2131231912;

    public static final int ucrop_ic_rotate_unselected = 2131231913;

    public static final int ucrop_ic_scale = 2131231914;

    public static final int ucrop_ic_scale_unselected = 2131231915;

    public static final int ucrop_rotate = 2131231916;

    public static final int ucrop_scale = 2131231917;

    public static final int ucrop_shadow_upside = 2131231918;

    public static final int ucrop_vector_ic_crop = 2131231919;

    public static final int ucrop_vector_loader = 2131231920;

    public static final int ucrop_vector_loader_animated = 2131231921;

    public static final int ucrop_wrapper_controls_shape = 2131231922;

    public static final int umeng_push_notification_default_large_icon = 2131231939;

    public static final int umeng_push_notification_default_small_icon = 2131231940;

    public static final int upsdk_btn_emphasis_normal_layer = 2131231941;

    public static final int upsdk_cancel_bg = 2131231942;

    public static final int upsdk_cancel_normal = 2131231943;

    public static final int upsdk_cancel_pressed_bg = 2131231944;

    public static final int upsdk_third_download_bg = 2131231945;

    public static final int upsdk_update_all_button = 2131231946;

    public static final int user_crop_left = 2131231955;

    public static final int user_crop_right = 2131231956;

    public static final int user_ic_beauty = 2131231968;

    public static final int user_ic_bro = 2131231969;

    public static final int user_ic_get_card = 2131231990;

    public static final int user_ic_invite = 2131231991;

    public static final int user_ic_invite_bg = 2131231992;

    public static final int user_ic_man = 2131231994;

    public static final int user_ic_medal_avatar = 2131231995;

    public static final int user_ic_medal_header = 2131231996;

    public static final int user_ic_medal_tips = 2131231998;

    public static final int user_ic_not_get_card = 2131232002;

    public static final int user_ic_share_bg = 2131232008;

    public static final int user_ic_share_view_bg = 2131232009;

    public static final int user_ic_sister = 2131232013;

    public static final int user_ic_ten_times_speed = 2131232016;

    public static final int user_ic_thirty_times_speed = 2131232017;

    public static final int user_ic_twenty_times_speed = 2131232018;

    public static final int user_ic_two_times_speed = 2131232019;

    public static final int user_input_cancel = 2131232024;

    public static final int user_role_dashu = 2131232111;

    public static final int user_role_gege = 2131232112;

    public static final int user_role_jiejie = 2131232113;

    public static final int user_role_yujie = 2131232114;

    public static final int user_shape_game_tag_bg = 2131232136;

    public static final int user_shape_switch_thumb_disable = 2131232148;

    public static final int user_shape_switch_thumb_enable = 2131232149;

    public static final int user_shape_switch_track_disable = 2131232150;

    public static final int user_shape_switch_track_enable = 2131232151;

    public static final int user_shape_white_corner = 2131232155;

    public static final int user_switch_thumb_selector = 2131232157;

    public static final int user_switch_track = 2131232158;

    public static final int user_switch_track_selector = 2131232159;

    public static final int video_btn_pause = 2131232170;

    public static final int video_btn_pause_full = 2131232171;

    public static final int video_btn_start = 2131232172;

    public static final int video_btn_start_full = 2131232173;

    public static final int video_screen_full = 2131232174;

    public static final int video_volume_close = 2131232175;

    public static final int video_volume_open = 2131232176;

    public static final int video_volume_state = 2131232177;

    public static final int view_float_view_bg = 2131232178;

    public static final int view_recycle_empty = 2131232179;

    public static final int view_recycle_no_network = 2131232180;

    public static final int view_version_head = 2131232181;

    public static final int wifi_green = 2131232182;

    public static final int wifi_red = 2131232183;

    public static final int wifi_yellow = 2131232184;
  }
}
