/*
 * Holds a fixed table of named int identifiers for the com.sd.modules.start package: one public
 * static final int per name, with no methods, no changing state and no call order to respect. Any
 * code that compares against these numbers relies on two things: each name keeps its value, and
 * names that must be told apart hold different values. The values range from 2131296257 to
 * 2131298529 and skip many numbers in between, so no identifier may be worked out from another by
 * arithmetic.
 */
package com.sd.modules.start;

/**
 * The dollar sign is a legal identifier character, so other source refers to this class exactly as
 * R$id. Being final, it cannot be subclassed. It holds only static constants, so it has no
 * instance state to create or share.
 */
public final class R$id {
    /**
     * Each field is a constant variable in the Java sense, a static final int set from a literal.
     * Code that reads it has the number folded in where that code is compiled, so editing a value
     * here does not change classes already compiled against the old one. Reading such a field also
     * does not trigger initialization of this class.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int Backward = 2131296259;
    /**
     * The four BaseQuickAdapter_ names take the consecutive values 2131296260 through 2131296263,
     * directly after Backward at 2131296259.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * FixedBehind jumps from the previous 2131296263 to 2131296269, and no name here holds the
     * five values in between. Gaps like this occur throughout the table, so the list must never be
     * treated as a dense range indexed from its first value.
     */
    public static final int FixedBehind = 2131296269;
    public static final int FixedFront = 2131296270;
    public static final int Forward = 2131296271;
    public static final int MatchLayout = 2131296274;
    public static final int NO_DEBUG = 2131296275;
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int Scale = 2131296281;
    public static final int TOP_END = 2131296282;
    public static final int TOP_START = 2131296283;
    public static final int Translate = 2131296284;
    /**
     * The capitalized names at the top rise from 2131296257 to Translate at 2131296284. The first
     * lowercase name, accelerate, continues at 2131296285, so in this opening stretch
     * capital-initial names come before lowercase ones in value as well as in position.
     */
    public static final int accelerate = 2131296285;
    public static final int accessibility_action_clickable_span = 2131296286;
    /**
     * The thirty-two accessibility_custom_action_ constants run from 2131296287 to 2131296318 in
     * the text order of their suffixes, not numeric order: after _1 at 2131296288 comes _10 at
     * 2131296289. Mapping an index n to an identifier by adding n to the _0 value therefore gives
     * the wrong field; for n = 2 it yields 2131296289, which belongs to _10.
     */
    public static final int accessibility_custom_action_0 = 2131296287;
    public static final int accessibility_custom_action_1 = 2131296288;
    public static final int accessibility_custom_action_10 = 2131296289;
    public static final int accessibility_custom_action_11 = 2131296290;
    public static final int accessibility_custom_action_12 = 2131296291;
    public static final int accessibility_custom_action_13 = 2131296292;
    public static final int accessibility_custom_action_14 = 2131296293;
    public static final int accessibility_custom_action_15 = 2131296294;
    public static final int accessibility_custom_action_16 = 2131296295;
    public static final int accessibility_custom_action_17 = 2131296296;
    public static final int accessibility_custom_action_18 = 2131296297;
    public static final int accessibility_custom_action_19 = 2131296298;
    /**
     * _2 holds 2131296299, after _19 at 2131296298 and before _20 at 2131296300. That is exactly
     * where comparing "19", "2" and "20" as strings places it.
     */
    public static final int accessibility_custom_action_2 = 2131296299;
    public static final int accessibility_custom_action_20 = 2131296300;
    public static final int accessibility_custom_action_21 = 2131296301;
    public static final int accessibility_custom_action_22 = 2131296302;
    public static final int accessibility_custom_action_23 = 2131296303;
    public static final int accessibility_custom_action_24 = 2131296304;
    public static final int accessibility_custom_action_25 = 2131296305;
    public static final int accessibility_custom_action_26 = 2131296306;
    public static final int accessibility_custom_action_27 = 2131296307;
    public static final int accessibility_custom_action_28 = 2131296308;
    public static final int accessibility_custom_action_29 = 2131296309;
    public static final int accessibility_custom_action_3 = 2131296310;
    public static final int accessibility_custom_action_30 = 2131296311;
    public static final int accessibility_custom_action_31 = 2131296312;
    /**
     * _4 through _9 take 2131296313 to 2131296318, after _31 at 2131296312, which closes the
     * group. The next value, action at 2131296319, follows with no gap.
     */
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    public static final int accessibility_custom_action_9 = 2131296318;
    /**
     * The names from action through actions hold 2131296319 to 2131296338 with no gap, twenty
     * values for twenty fields. Within this stretch, consecutive fields differ by exactly one.
     */
    public static final int action = 2131296319;
    public static final int action0 = 2131296320;
    public static final int action_bar = 2131296321;
    public static final int action_bar_activity_content = 2131296322;
    public static final int action_bar_container = 2131296323;
    public static final int action_bar_root = 2131296324;
    public static final int action_bar_spinner = 2131296325;
    public static final int action_bar_subtitle = 2131296326;
    public static final int action_bar_title = 2131296327;
    public static final int action_container = 2131296328;
    public static final int action_context_bar = 2131296329;
    public static final int action_divider = 2131296330;
    public static final int action_image = 2131296331;
    public static final int action_menu_divider = 2131296332;
    public static final int action_menu_presenter = 2131296333;
    public static final int action_mode_bar = 2131296334;
    public static final int action_mode_bar_stub = 2131296335;
    public static final int action_mode_close_button = 2131296336;
    public static final int action_text = 2131296337;
    public static final int actions = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    public static final int add = 2131296340;
    public static final int afterText = 2131296341;
    public static final int alertTitle = 2131296342;
    /**
     * aligned at 2131296347 follows alertTitle at 2131296342, and no name here holds any of the
     * four values in between. Looking one of those numbers up against this class matches no field.
     */
    public static final int aligned = 2131296347;
    public static final int all = 2131296348;
    public static final int allsize_textview = 2131296349;
    public static final int always = 2131296350;
    public static final int animateToEnd = 2131296351;
    public static final int animateToStart = 2131296352;
    public static final int appsize_textview = 2131296354;
    public static final int asConfigured = 2131296356;
    public static final int async = 2131296358;
    /**
     * The authsdk_ group fills fourteen consecutive values, 2131296359 to 2131296372, one per
     * line, ordered by the spelling of each name within the group.
     */
    public static final int authsdk_back_btn = 2131296359;
    public static final int authsdk_checkbox_view = 2131296360;
    public static final int authsdk_iv_loading = 2131296361;
    public static final int authsdk_login_view = 2131296362;
    public static final int authsdk_logorl_view = 2131296363;
    public static final int authsdk_nologobg_view = 2131296364;
    public static final int authsdk_number_view = 2131296365;
    public static final int authsdk_progressBar = 2131296366;
    public static final int authsdk_protocol_view = 2131296367;
    public static final int authsdk_switch_view = 2131296368;
    public static final int authsdk_title_rl = 2131296369;
    public static final int authsdk_title_tv = 2131296370;
    public static final int authsdk_title_view = 2131296371;
    public static final int authsdk_webview = 2131296372;
    public static final int auto = 2131296373;
    public static final int autoComplete = 2131296374;
    public static final int autoCompleteToEnd = 2131296375;
    public static final int autoCompleteToStart = 2131296376;
    public static final int back = 2131296377;
    /**
     * back_tiny at 2131296379 follows back at 2131296377. No field holds 2131296378, so even
     * closely related names are not guaranteed adjacent values.
     */
    public static final int back_tiny = 2131296379;
    public static final int barrier = 2131296382;
    public static final int baseline = 2131296383;
    public static final int beforeText = 2131296384;
    public static final int beginning = 2131296386;
    public static final int big_pic = 2131296387;
    public static final int blocking = 2131296388;
    public static final int bottom = 2131296389;
    public static final int bottomToTop = 2131296390;
    public static final int bottom_progress = 2131296391;
    public static final int bottom_seek_progress = 2131296392;
    public static final int bounce = 2131296393;
    public static final int brightness_progressbar = 2131296394;
    public static final int bt_close = 2131296396;
    public static final int btn_23 = 2131296401;
    public static final int buttonPanel = 2131296402;
    public static final int cancel_action = 2131296404;
    public static final int cancel_bg = 2131296405;
    public static final int cancel_button = 2131296406;
    public static final int cancel_imageview = 2131296407;
    public static final int center = 2131296410;
    public static final int center_horizontal = 2131296411;
    public static final int center_vertical = 2131296414;
    public static final int chain = 2131296415;
    public static final int chart = 2131296417;
    public static final int checkbox = 2131296419;
    public static final int checked = 2131296420;
    public static final int chip = 2131296421;
    public static final int chip1 = 2131296422;
    public static final int chip2 = 2131296423;
    public static final int chip3 = 2131296424;
    public static final int chip_group = 2131296425;
    public static final int chronometer = 2131296426;
    /**
     * clCriticalStone at 2131296431 and clStone at 2131296449 leave a gap of seventeen values. Two
     * fields near the end of the class, clLoginHint at 2131296439 and clRoot at 2131296444, fall
     * inside it, so position in the source does not follow numeric order once those closing lines
     * are counted.
     */
    public static final int clCriticalStone = 2131296431;
    public static final int clStone = 2131296449;
    public static final int clear_text = 2131296453;
    public static final int clip_horizontal = 2131296454;
    public static final int clip_vertical = 2131296455;
    public static final int collapseActionView = 2131296456;
    public static final int confirm_button = 2131296457;
    public static final int container = 2131296459;
    public static final int content = 2131296460;
    public static final int contentPanel = 2131296461;
    public static final int content_layout = 2131296463;
    public static final int content_textview = 2131296464;
    public static final int controls_shadow = 2131296465;
    public static final int controls_wrapper = 2131296466;
    public static final int coordinator = 2131296467;
    public static final int cos = 2131296468;
    /**
     * current at 2131296491 comes after cos at 2131296468, leaving twenty-two values with no name
     * in this class.
     */
    public static final int current = 2131296491;
    public static final int custom = 2131296492;
    public static final int customPanel = 2131296493;
    public static final int cut = 2131296494;
    public static final int dataBinding = 2131296497;
    public static final int date_picker_actions = 2131296498;
    public static final int decelerate = 2131296500;
    public static final int decelerateAndComplete = 2131296501;
    public static final int decor_content_parent = 2131296502;
    public static final int default_activity_button = 2131296503;
    public static final int deltaRelative = 2131296504;
    /**
     * The five design_ names hold 2131296506 through 2131296510 consecutively, after deltaRelative
     * at 2131296504; 2131296505 belongs to no field.
     */
    public static final int design_bottom_sheet = 2131296506;
    public static final int design_menu_item_action_area = 2131296507;
    public static final int design_menu_item_action_area_stub = 2131296508;
    public static final int design_menu_item_text = 2131296509;
    public static final int design_navigation_view = 2131296510;
    public static final int dialog_button = 2131296511;
    public static final int disableHome = 2131296514;
    public static final int divider = 2131296517;
    public static final int download_info_progress = 2131296518;
    public static final int dragDown = 2131296519;
    public static final int dragEnd = 2131296520;
    public static final int dragLeft = 2131296521;
    public static final int dragRight = 2131296522;
    public static final int dragStart = 2131296523;
    public static final int dragUp = 2131296524;
    public static final int dropdown_menu = 2131296525;
    public static final int duration_image_tip = 2131296526;
    public static final int duration_progressbar = 2131296527;
    public static final int easeIn = 2131296528;
    public static final int easeInOut = 2131296529;
    public static final int easeOut = 2131296530;
    public static final int edit_query = 2131296533;
    public static final int end = 2131296536;
    public static final int end_padder = 2131296537;
    public static final int etMsg = 2131296541;
    public static final int etTitle = 2131296545;
    public static final int expand_activities_button = 2131296547;
    public static final int expanded_menu = 2131296549;
    public static final int extra_info = 2131296550;
    public static final int fade = 2131296552;
    public static final int fastMarqueeView = 2131296553;
    public static final int fill = 2131296554;
    public static final int fill_horizontal = 2131296555;
    public static final int fill_vertical = 2131296556;
    public static final int filled = 2131296557;
    public static final int fitCenter = 2131296558;
    public static final int fitXY = 2131296560;
    public static final int fixed = 2131296561;
    public static final int flBg = 2131296562;
    public static final int flContent = 2131296563;
    public static final int flip = 2131296570;
    public static final int floating = 2131296571;
    public static final int forever = 2131296574;
    public static final int fps_view = 2131296575;
    public static final int fullscreen = 2131296577;
    public static final int ghost_view = 2131296580;
    public static final int gone = 2131296581;
    public static final int group_divider = 2131296585;
    public static final int hierarchy = 2131296590;
    /**
     * The three hms_ names take 2131296591 to 2131296593 in a row, and home continues at
     * 2131296594 directly after them.
     */
    public static final int hms_message_text = 2131296591;
    public static final int hms_progress_bar = 2131296592;
    public static final int hms_progress_text = 2131296593;
    public static final int home = 2131296594;
    public static final int homeAsUp = 2131296595;
    public static final int honorRequest = 2131296596;
    public static final int icon = 2131296598;
    public static final int icon_group = 2131296599;
    public static final int ifRoom = 2131296600;
    public static final int ignore = 2131296601;
    public static final int ignoreRequest = 2131296602;
    public static final int image = 2131296603;
    public static final int image_view_crop = 2131296605;
    public static final int image_view_logo = 2131296606;
    public static final int image_view_state_aspect_ratio = 2131296607;
    public static final int image_view_state_rotate = 2131296608;
    public static final int image_view_state_scale = 2131296609;
    public static final int img = 2131296610;
    public static final int indicator_container = 2131296624;
    public static final int info = 2131296625;
    public static final int invisible = 2131296637;
    public static final int isexpand = 2131296638;
    public static final int italic = 2131296639;
    public static final int item_touch_helper_previous_elevation = 2131296640;
    /**
     * ivBack at 2131296650 follows item_touch_helper_previous_elevation at 2131296640. ivAvatar,
     * declared near the end of the class at 2131296646, falls between these two values.
     */
    public static final int ivBack = 2131296650;
    public static final int ivBgLight = 2131296656;
    public static final int ivClose = 2131296659;
    public static final int ivCticalStoneIcon = 2131296663;
    public static final int ivEmpty = 2131296667;
    public static final int ivEnd = 2131296670;
    public static final int ivGameOrder = 2131296677;
    public static final int ivLeft = 2131296688;
    public static final int ivMemberHead = 2131296693;
    public static final int ivMemberLayout = 2131296695;
    /**
     * ivTelnoVioAdd through ivTelnoVioSelect take 2131296696 to 2131296699. They sit after
     * ivMemberLayout at 2131296695 and before ivMemverStoneHeader at 2131296701, so here field
     * order follows value rather than the alphabetical spelling of the names.
     */
    public static final int ivTelnoVioAdd = 2131296696;
    public static final int ivTelnoVioClose = 2131296697;
    public static final int ivTelnoVioIcon = 2131296698;
    public static final int ivTelnoVioSelect = 2131296699;
    public static final int ivMemverStoneHeader = 2131296701;
    public static final int ivNoVip = 2131296702;
    public static final int ivQrCode = 2131296708;
    public static final int ivReceiveStoneText = 2131296710;
    public static final int ivRight = 2131296715;
    public static final int ivStart = 2131296720;
    public static final int ivStoneIcon = 2131296722;
    public static final int jumpToEnd = 2131296737;
    public static final int jumpToStart = 2131296738;
    public static final int labeled = 2131296739;
    public static final int largeLabel = 2131296740;
    public static final int layout = 2131296742;
    public static final int layoutGuide = 2131296745;
    public static final int layout_aspect_ratio = 2131296751;
    public static final int layout_bottom = 2131296752;
    public static final int layout_rotate_wheel = 2131296753;
    public static final int layout_scale_wheel = 2131296754;
    public static final int layout_top = 2131296755;
    /**
     * The ten leak_canary_ names occupy 2131296756 to 2131296765 without a gap, and left continues
     * at 2131296766.
     */
    public static final int leak_canary_action = 2131296756;
    public static final int leak_canary_display_leak_failure = 2131296757;
    public static final int leak_canary_display_leak_list = 2131296758;
    public static final int leak_canary_row_connector = 2131296759;
    public static final int leak_canary_row_details = 2131296760;
    public static final int leak_canary_row_layout = 2131296761;
    public static final int leak_canary_row_more = 2131296762;
    public static final int leak_canary_row_text = 2131296763;
    public static final int leak_canary_row_time = 2131296764;
    public static final int leak_canary_row_title = 2131296765;
    public static final int left = 2131296766;
    public static final int leftBottom = 2131296767;
    public static final int leftToRight = 2131296768;
    public static final int leftTop = 2131296769;
    public static final int line = 2131296771;
    public static final int line1 = 2131296772;
    public static final int line3 = 2131296773;
    public static final int linear = 2131296774;
    public static final int linear_buttons = 2131296775;
    public static final int linear_icons = 2131296776;
    public static final int listMode = 2131296777;
    public static final int list_item = 2131296778;
    public static final int llFast = 2131296781;
    public static final int llNoVip = 2131296784;
    public static final int load_more_load_complete_view = 2131296795;
    public static final int load_more_load_end_view = 2131296796;
    public static final int load_more_load_fail_view = 2131296797;
    public static final int load_more_loading_view = 2131296798;
    public static final int loading = 2131296799;
    public static final int loading_progress = 2131296800;
    public static final int loading_text = 2131296801;
    public static final int mLineIndicator = 2131296803;
    public static final int mViewPager = 2131296804;
    public static final int mark = 2131296807;
    public static final int markContainer = 2131296808;
    public static final int marqueeView = 2131296809;
    public static final int masked = 2131296810;
    public static final int media_actions = 2131296812;
    public static final int memberlayout = 2131296813;
    public static final int menu_crop = 2131296814;
    public static final int menu_loader = 2131296818;
    public static final int message = 2131296820;
    public static final int middle = 2131296823;
    public static final int mini = 2131296825;
    public static final int mode_forever = 2131296827;
    public static final int mode_once = 2131296828;
    public static final int month_grid = 2131296830;
    public static final int month_navigation_bar = 2131296831;
    public static final int month_navigation_fragment_toggle = 2131296832;
    public static final int month_navigation_next = 2131296833;
    public static final int month_navigation_previous = 2131296834;
    public static final int month_title = 2131296835;
    public static final int motionLayout = 2131296836;
    public static final int motion_base = 2131296837;
    /**
     * From mtrl_calendar_day_selector_frame to mtrl_picker_title_text, twenty-one fields hold the
     * twenty-one consecutive values 2131296838 to 2131296858.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296838;
    public static final int mtrl_calendar_days_of_week = 2131296839;
    public static final int mtrl_calendar_frame = 2131296840;
    public static final int mtrl_calendar_main_pane = 2131296841;
    public static final int mtrl_calendar_months = 2131296842;
    public static final int mtrl_calendar_selection_frame = 2131296843;
    public static final int mtrl_calendar_text_input_frame = 2131296844;
    public static final int mtrl_calendar_year_selector_frame = 2131296845;
    public static final int mtrl_card_checked_layer_id = 2131296846;
    public static final int mtrl_child_content_container = 2131296847;
    public static final int mtrl_internal_children_alpha_tag = 2131296848;
    public static final int mtrl_motion_snapshot_view = 2131296849;
    public static final int mtrl_picker_fullscreen = 2131296850;
    public static final int mtrl_picker_header = 2131296851;
    public static final int mtrl_picker_header_selection_text = 2131296852;
    public static final int mtrl_picker_header_title_and_selection = 2131296853;
    public static final int mtrl_picker_header_toggle = 2131296854;
    public static final int mtrl_picker_text_input_date = 2131296855;
    public static final int mtrl_picker_text_input_range_end = 2131296856;
    public static final int mtrl_picker_text_input_range_start = 2131296857;
    public static final int mtrl_picker_title_text = 2131296858;
    public static final int multiply = 2131296859;
    public static final int name_layout = 2131296860;
    public static final int name_textview = 2131296861;
    public static final int navigation_header_container = 2131296863;
    public static final int never = 2131296864;
    public static final int none = 2131296866;
    public static final int normal = 2131296867;
    /**
     * The ten notification_ names run from 2131296869 to 2131296878 in order, with 2131296868 and
     * 2131296879 held by no field.
     */
    public static final int notification_background = 2131296869;
    public static final int notification_bar_image = 2131296870;
    public static final int notification_large_icon = 2131296871;
    public static final int notification_large_icon1 = 2131296872;
    public static final int notification_large_icon2 = 2131296873;
    public static final int notification_main_column = 2131296874;
    public static final int notification_main_column_container = 2131296875;
    public static final int notification_small_icon = 2131296876;
    public static final int notification_text = 2131296877;
    public static final int notification_title = 2131296878;
    public static final int off = 2131296880;
    public static final int on = 2131296882;
    public static final int onAttachStateChangeListener = 2131296883;
    public static final int onDateChanged = 2131296884;
    public static final int outline = 2131296889;
    public static final int packed = 2131296891;
    public static final int parallax = 2131296892;
    public static final int parent = 2131296893;
    public static final int parentPanel = 2131296894;
    public static final int parentRelative = 2131296895;
    public static final int parent_matrix = 2131296896;
    public static final int password_toggle = 2131296897;
    public static final int path = 2131296898;
    public static final int pathRelative = 2131296899;
    public static final int percent = 2131296901;
    public static final int pin = 2131296903;
    public static final int pns_nav_return = 2131296904;
    public static final int pns_nav_title = 2131296905;
    public static final int pns_optional_layer_container = 2131296906;
    public static final int pns_protocol_checkbox = 2131296907;
    public static final int pns_protocol_textview = 2131296908;
    public static final int position = 2131296909;
    public static final int postLayout = 2131296910;
    public static final int progress_circular = 2131296912;
    public static final int progress_horizontal = 2131296913;
    public static final int progress_text = 2131296914;
    /**
     * The thirteen push_ names fill 2131296915 to 2131296927 consecutively; radio then skips to
     * 2131296929.
     */
    public static final int push_big_bigtext_defaultView = 2131296915;
    public static final int push_big_bigview_defaultView = 2131296916;
    public static final int push_big_defaultView = 2131296917;
    public static final int push_big_notification = 2131296918;
    public static final int push_big_notification_content = 2131296919;
    public static final int push_big_notification_date = 2131296920;
    public static final int push_big_notification_icon = 2131296921;
    public static final int push_big_notification_icon2 = 2131296922;
    public static final int push_big_notification_title = 2131296923;
    public static final int push_big_pic_default_Content = 2131296924;
    public static final int push_big_text_notification_area = 2131296925;
    public static final int push_pure_bigview_banner = 2131296926;
    public static final int push_pure_bigview_expanded = 2131296927;
    public static final int radio = 2131296929;
    public static final int radioGroup = 2131296930;
    public static final int rbAutomatic = 2131296932;
    public static final int rbManualControl = 2131296934;
    public static final int rcv = 2131296936;
    public static final int rectangles = 2131296942;
    public static final int reverseSawtooth = 2131296946;
    public static final int right = 2131296947;
    public static final int rightBottom = 2131296948;
    public static final int rightToLeft = 2131296949;
    public static final int rightTop = 2131296950;
    public static final int right_btn = 2131296951;
    public static final int right_icon = 2131296952;
    public static final int right_side = 2131296953;
    /**
     * rootView at 2131296969 follows right_side at 2131296953. rlStartGame, declared near the end
     * at 2131296966, lands in this gap of fifteen values.
     */
    public static final int rootView = 2131296969;
    public static final int rotate_scroll_wheel = 2131296970;
    public static final int rounded = 2131296971;
    public static final int row_index_key = 2131296972;
    public static final int rvCommon = 2131296978;
    public static final int rvTelnoVio = 2131296986;
    public static final int save_image_matrix = 2131296996;
    public static final int save_non_transition_alpha = 2131296997;
    public static final int save_scale_type = 2131296998;
    public static final int sawtooth = 2131296999;
    public static final int scale = 2131297000;
    public static final int scale_scroll_wheel = 2131297001;
    public static final int screen = 2131297002;
    public static final int scrollIndicatorDown = 2131297004;
    public static final int scrollIndicatorUp = 2131297005;
    public static final int scrollLayout = 2131297006;
    public static final int scrollView = 2131297007;
    public static final int scroll_layout = 2131297008;
    public static final int scroll_view = 2131297009;
    public static final int scrollable = 2131297010;
    /**
     * The ten search_ names take 2131297011 through 2131297020 one after another, matching their
     * line order.
     */
    public static final int search_badge = 2131297011;
    public static final int search_bar = 2131297012;
    public static final int search_button = 2131297013;
    public static final int search_close_btn = 2131297014;
    public static final int search_edit_frame = 2131297015;
    public static final int search_go_btn = 2131297016;
    public static final int search_mag_icon = 2131297017;
    public static final int search_plate = 2131297018;
    public static final int search_src_text = 2131297019;
    public static final int search_voice_btn = 2131297020;
    public static final int select_dialog_listview = 2131297022;
    public static final int selected = 2131297023;
    public static final int shortcut = 2131297026;
    public static final int showCustom = 2131297027;
    public static final int showHome = 2131297028;
    public static final int showTitle = 2131297029;
    public static final int sin = 2131297030;
    public static final int size_layout = 2131297031;
    public static final int slide = 2131297033;
    public static final int smallLabel = 2131297034;
    public static final int small_btn = 2131297035;
    public static final int smallicon = 2131297036;
    public static final int snackbar_action = 2131297037;
    public static final int snackbar_text = 2131297038;
    public static final int spacer = 2131297042;
    public static final int spline = 2131297043;
    public static final int split_action_bar = 2131297044;
    public static final int spread = 2131297045;
    public static final int spread_inside = 2131297046;
    public static final int square = 2131297047;
    public static final int src_atop = 2131297048;
    public static final int src_in = 2131297049;
    public static final int src_over = 2131297050;
    public static final int srlCommon = 2131297051;
    public static final int srl_classics_arrow = 2131297052;
    public static final int srl_classics_center = 2131297053;
    public static final int srl_classics_progress = 2131297054;
    public static final int srl_classics_title = 2131297055;
    public static final int srl_classics_update = 2131297056;
    public static final int standard = 2131297057;
    public static final int start = 2131297058;
    public static final int startFull = 2131297059;
    public static final int startHorizontal = 2131297060;
    public static final int startVertical = 2131297061;
    public static final int state_aspect_ratio = 2131297062;
    public static final int state_rotate = 2131297063;
    public static final int state_scale = 2131297064;
    public static final int staticLayout = 2131297065;
    public static final int staticPostLayout = 2131297066;
    public static final int status_bar_latest_event_content = 2131297068;
    public static final int stop = 2131297069;
    public static final int stretch = 2131297070;
    public static final int submenuarrow = 2131297072;
    public static final int submit_area = 2131297073;
    public static final int surface_container = 2131297075;
    public static final int tabMode = 2131297077;
    /**
     * The eight tag_ constants hold 2131297078 to 2131297085. Because every field here is a
     * constant variable, any of them can serve as a case label in a switch, but two labels in one
     * switch must differ in value, so only names with distinct numbers can share one.
     */
    public static final int tag_accessibility_actions = 2131297078;
    public static final int tag_accessibility_clickable_spans = 2131297079;
    public static final int tag_accessibility_heading = 2131297080;
    public static final int tag_accessibility_pane_title = 2131297081;
    public static final int tag_screen_reader_focusable = 2131297082;
    public static final int tag_transition_group = 2131297083;
    public static final int tag_unhandled_key_event_manager = 2131297084;
    public static final int tag_unhandled_key_listeners = 2131297085;
    public static final int test_checkbox_android_button_tint = 2131297086;
    public static final int test_checkbox_app_button_tint = 2131297087;
    public static final int test_radiobutton_android_button_tint = 2131297088;
    public static final int test_radiobutton_app_button_tint = 2131297089;
    public static final int text = 2131297090;
    public static final int text2 = 2131297091;
    public static final int textSpacerNoButtons = 2131297093;
    public static final int textSpacerNoTitle = 2131297094;
    public static final int textView1 = 2131297096;
    public static final int textWatcher = 2131297097;
    public static final int text_input_end_icon = 2131297099;
    public static final int text_input_start_icon = 2131297100;
    public static final int text_view_crop = 2131297101;
    public static final int text_view_rotate = 2131297102;
    public static final int text_view_scale = 2131297103;
    public static final int textinput_counter = 2131297104;
    public static final int textinput_error = 2131297105;
    public static final int textinput_helper_text = 2131297106;
    public static final int textinput_placeholder = 2131297107;
    public static final int textinput_prefix_text = 2131297108;
    public static final int textinput_suffix_text = 2131297109;
    public static final int third_app_dl_progress_text = 2131297110;
    public static final int third_app_dl_progressbar = 2131297111;
    public static final int third_app_warn_text = 2131297112;
    public static final int thumb = 2131297113;
    public static final int thumbnailView = 2131297114;
    public static final int time = 2131297115;
    public static final int title = 2131297117;
    public static final int titleDividerNoCustom = 2131297120;
    public static final int title_container = 2131297126;
    public static final int title_template = 2131297127;
    public static final int toolbar = 2131297135;
    public static final int toolbar_title = 2131297136;
    public static final int top = 2131297137;
    public static final int topPanel = 2131297138;
    public static final int topToBottom = 2131297139;
    public static final int total = 2131297140;
    public static final int touch_outside = 2131297141;
    public static final int transition_current_scene = 2131297144;
    public static final int transition_layout_save = 2131297145;
    public static final int transition_position = 2131297146;
    public static final int transition_scene_layoutid_cache = 2131297147;
    public static final int transition_transform = 2131297148;
    public static final int triangle = 2131297149;
    /**
     * tvAD at 2131297383 follows triangle at 2131297149, a jump of 234 that leaves 233 values held
     * by no field. tvCancel, tvContent and the other tv names declared at the end fall between
     * here and tvVulgarporn.
     */
    public static final int tvAD = 2131297383;
    public static final int tvConfirm = 2131297409;
    public static final int tvCopy = 2131297412;
    public static final int tvCreateRoom = 2131297419;
    public static final int tvCriticalStoneNum = 2131297420;
    public static final int tvEmpty = 2131297427;
    public static final int tvFinish = 2131297435;
    public static final int tvGetTodayStone = 2131297444;
    public static final int tvHall = 2131297446;
    public static final int tvHint = 2131297447;
    public static final int tvIllegal = 2131297452;
    public static final int tvLogin = 2131297464;
    public static final int tvMakeSure = 2131297470;
    public static final int tvMemberDate = 2131297473;
    public static final int tvMemberLogDate = 2131297474;
    /**
     * tvTelnoVio through tvTelnoVioRight occupy 2131297475 to 2131297484, between tvMemberLogDate
     * at 2131297474 and tvMocking at 2131297487. As with the iv group above, value order, not
     * spelling, decides where they sit.
     */
    public static final int tvTelnoVio = 2131297475;
    public static final int tvTelnoVioCritical = 2131297476;
    public static final int tvTelnoVioCriticalHit = 2131297477;
    public static final int tvTelnoVioDailyStone = 2131297478;
    public static final int tvTelnoVioHeader = 2131297479;
    public static final int tvTelnoVioLeft = 2131297480;
    public static final int tvTelnoVioLog = 2131297481;
    public static final int tvTelnoVioLogTitle = 2131297482;
    public static final int tvTelnoVioRecord = 2131297483;
    public static final int tvTelnoVioRight = 2131297484;
    public static final int tvMocking = 2131297487;
    public static final int tvNoVipGetStone = 2131297496;
    public static final int tvOpenVip = 2131297518;
    public static final int tvOther = 2131297519;
    public static final int tvReport = 2131297542;
    public static final int tvSelect = 2131297546;
    public static final int tvSingle = 2131297553;
    public static final int tvSingleContent = 2131297554;
    public static final int tvSingleTitle = 2131297555;
    public static final int tvStoneConsume = 2131297560;
    public static final int tvStoneCount = 2131297561;
    public static final int tvStoneCountTip = 2131297562;
    public static final int tvStoneHint = 2131297563;
    public static final int tvStoneNum = 2131297566;
    public static final int tvStoneTitle = 2131297567;
    public static final int tvSure = 2131297568;
    public static final int tvTitle = 2131297580;
    public static final int tvVulgarporn = 2131297592;
    /**
     * The tv_ names are spread out (2131297595, 2131297601, 2131297602, 2131297604, 2131297607,
     * 2131297610, 2131297612), so even fields with one prefix do not form a contiguous block.
     */
    public static final int tv_apm_content = 2131297595;
    public static final int tv_brightness = 2131297601;
    public static final int tv_current = 2131297602;
    public static final int tv_duration = 2131297604;
    public static final int tv_info = 2131297607;
    public static final int tv_prompt = 2131297610;
    public static final int tv_volume = 2131297612;
    public static final int ucrop = 2131297615;
    public static final int ucrop_frame = 2131297616;
    public static final int ucrop_photobox = 2131297617;
    public static final int unchecked = 2131297618;
    public static final int uniform = 2131297619;
    public static final int unlabeled = 2131297620;
    public static final int up = 2131297622;
    public static final int upush_notification1 = 2131297623;
    public static final int upush_notification2 = 2131297624;
    public static final int useLogo = 2131297625;
    public static final int vBottomFull = 2131297663;
    public static final int vCheckDialogConfirm = 2131297673;
    public static final int vCheckDialogContent = 2131297674;
    public static final int vCheckDialogTitle = 2131297675;
    public static final int vContentImg = 2131297697;
    public static final int vContentTv = 2131297699;
    public static final int vDialogAddictedYes = 2131297710;
    public static final int vDialogAntiAddictionNotice = 2131297711;
    public static final int vDialogBg = 2131297712;
    public static final int vDialogBtn = 2131297713;
    public static final int vDialogBtnText = 2131297714;
    /**
     * vDialogContent at 2131297721 jumps seven from vDialogBtnText at 2131297714. The vDialog
     * names continue in scattered runs up to vDialogTitle at 2131297763, and vDialogText, declared
     * at the end at 2131297761, falls between vDialogStatusNumber and vDialogTips.
     */
    public static final int vDialogContent = 2131297721;
    public static final int vDialogLeftBtn = 2131297731;
    public static final int vDialogNormalContainer = 2131297743;
    public static final int vDialogNormalContent = 2131297744;
    public static final int vDialogNormalLeftBtn = 2131297745;
    public static final int vDialogNormalRightBtn = 2131297746;
    public static final int vDialogNormalTitle = 2131297747;
    public static final int vDialogRealNameNo = 2131297754;
    public static final int vDialogRealNameYes = 2131297755;
    public static final int vDialogRightBtn = 2131297756;
    public static final int vDialogStatusName = 2131297758;
    public static final int vDialogStatusNumber = 2131297759;
    public static final int vDialogTips = 2131297762;
    public static final int vDialogTitle = 2131297763;
    public static final int vDisclaimerLayout = 2131297773;
    public static final int vDivider = 2131297774;
    public static final int vFloatViewConLy = 2131297790;
    public static final int vFloatViewContent = 2131297791;
    public static final int vFloatViewImg = 2131297792;
    public static final int vFloatViewLeftBtn = 2131297793;
    public static final int vFloatViewRightBtn = 2131297794;
    public static final int vFloatViewTitle = 2131297795;
    public static final int vFragment = 2131297796;
    public static final int vFrameLy = 2131297799;
    /**
     * vGbaImg at 2131297949 follows vFrameLy at 2131297799, leaving 149 values with no name here.
     */
    public static final int vGbaImg = 2131297949;
    public static final int vGbaOpenVip = 2131297950;
    public static final int vImgBg = 2131298096;
    public static final int vImgCreate = 2131298099;
    public static final int vImgJoin = 2131298106;
    public static final int vImgJoinBg = 2131298107;
    public static final int vImgJoinTv = 2131298108;
    public static final int vImgLoadGame = 2131298109;
    public static final int vImgStartGame = 2131298117;
    public static final int vImgVipBg = 2131298118;
    public static final int vInvitationAuthor = 2131298137;
    public static final int vInvitationGameName = 2131298138;
    public static final int vInvitationJoin = 2131298143;
    public static final int vInvitationRefuse = 2131298144;
    public static final int vInvitationTips = 2131298145;
    public static final int vInvitationView = 2131298146;
    public static final int vIvImg = 2131298226;
    public static final int vIvRoomMinClose = 2131298227;
    public static final int vIvRoomMinCover = 2131298228;
    public static final int vMidLine = 2131298346;
    public static final int vReadAccessFileRcy = 2131298370;
    public static final int vReadAccessFileTv = 2131298371;
    public static final int vReadFileLayout = 2131298372;
    public static final int vRecycleViewBg = 2131298376;
    public static final int vRefresh = 2131298378;
    public static final int vTvBack = 2131298456;
    public static final int vTvClose = 2131298457;
    public static final int vTvFileName = 2131298458;
    public static final int vTvGameName = 2131298459;
    public static final int vTvOpenVip = 2131298463;
    public static final int vTvTime = 2131298467;
    public static final int vTvTitle = 2131298469;
    public static final int vTvVip = 2131298470;
    public static final int vTvVipTitle = 2131298471;
    public static final int version_layout = 2131298500;
    public static final int version_textview = 2131298501;
    public static final int view_offset_helper = 2131298504;
    public static final int view_overlay = 2131298505;
    public static final int visible = 2131298506;
    public static final int volume = 2131298507;
    public static final int volumeFull = 2131298508;
    public static final int volume_image_tip = 2131298509;
    public static final int volume_progressbar = 2131298510;
    public static final int withText = 2131298515;
    public static final int withinBounds = 2131298516;
    public static final int wrap = 2131298517;
    public static final int wrap_content = 2131298518;
    public static final int wrapper_controls = 2131298519;
    public static final int wrapper_reset_rotate = 2131298520;
    public static final int wrapper_rotate_by_angle = 2131298521;
    public static final int wrapper_states = 2131298522;
    /**
     * zero_corner_chip holds 2131298529, the largest value in the class. The span down to the
     * smallest, 2131296257, is 2272. Every value is positive and well below Integer.MAX_VALUE of
     * 2147483647, so none of them overflows an int or turns negative when used as a key.
     */
    public static final int zero_corner_chip = 2131298529;
    /**
     * The sixteen fields from here to the end break the ascending order above: clLoginHint at
     * 2131296439 is far below zero_corner_chip at 2131298529. Each still falls strictly between
     * two adjacent values of the sorted run, here clCriticalStone at 2131296431 and clStone at
     * 2131296449, and the sixteen differ from one another. So none of them repeats a value
     * declared earlier.
     */
    public static final int clLoginHint = 2131296439;
    public static final int clRoot = 2131296444;
    public static final int clTitle = 2131296451;
    /**
     * ivAvatar at 2131296646 lies between item_touch_helper_previous_elevation at 2131296640 and
     * ivBack at 2131296650. ivImage on the next line, at 2131296684, lies between ivGameOrder at
     * 2131296677 and ivLeft at 2131296688.
     */
    public static final int ivAvatar = 2131296646;
    public static final int ivImage = 2131296684;
    public static final int llRecent = 2131296788;
    public static final int rlStartGame = 2131296966;
    public static final int rvStartGame = 2131296992;
    /**
     * tvCancel at 2131297396 falls between tvAD at 2131297383 and tvConfirm at 2131297409.
     * tvContent at 2131297410 sits directly after tvConfirm and two below tvCopy at 2131297412.
     */
    public static final int tvCancel = 2131297396;
    public static final int tvContent = 2131297410;
    public static final int tvGoToSee = 2131297445;
    public static final int tvName = 2131297492;
    public static final int tvOk = 2131297515;
    public static final int tvStart = 2131297557;
    /**
     * vDialogText at 2131297761 takes the one free value between vDialogStatusNumber at 2131297759
     * and vDialogTips at 2131297762, apart from 2131297760, which stays unnamed.
     */
    public static final int vDialogText = 2131297761;
    /**
     * vMore at 2131298352 lies between vMidLine at 2131298346 and vReadAccessFileRcy at
     * 2131298370. It closes the table, which holds 706 fields in all.
     */
    public static final int vMore = 2131298352;
}
