/*
 * Defines a fixed table of named integer identifiers in this package, with no behaviour of its
 * own. Every field is a public static final int set from a hex literal, so other code reads the
 * values by name and nothing here changes at run time. There are no methods, no mutable shared
 * state and no required call order. Because each value is a compile-time constant, javac copies it
 * into every class that uses it, so changing a number here reaches those classes only when they
 * are recompiled.
 */
package com.example.search;

/**
 * A final class with only static constants; final stops subclassing. The 721 constants run from
 * 0x7f090001 (2131296257 decimal) up to 0x7f0908e1, a span of 2273 possible values, so most
 * numbers in that range have no name here. Code that maps these ids to slots, for example with an
 * array indexed by (id - BOTTOM_END), needs 2273 slots and must handle the unnamed ones. Every
 * literal is below 0x80000000, so each value is a positive int and signed comparison orders them
 * the same as unsigned comparison would.
 */
public final class R$id {
  /**
   * Holds the lowest value in the class. Java names are case-sensitive, so this constant and
   * bottom (0x7f090085) are separate fields with different values, and using one for the other
   * compiles without error.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int Backward = 0x7f090003;

  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * FixedBehind and FixedFront are adjacent values (0x7f09000d and 0x7f09000e), but the jump here
   * from 0x7f090007 shows that neighbouring fields need not hold consecutive numbers.
   */
  public static final int FixedBehind = 0x7f09000d;

  public static final int FixedFront = 0x7f09000e;

  public static final int Forward = 0x7f09000f;

  public static final int MatchLayout = 0x7f090012;

  public static final int NO_DEBUG = 0x7f090013;

  public static final int SHOW_ALL = 0x7f090015;

  public static final int SHOW_PATH = 0x7f090016;

  public static final int SHOW_PROGRESS = 0x7f090017;

  /**
   * Differs from scale only in case, and the two hold different values: 0x7f090019 here and
   * 0x7f0902e8 for scale. An edit that changes the case of a reference silently switches to the
   * other id.
   */
  public static final int Scale = 0x7f090019;

  public static final int TOP_END = 0x7f09001a;

  public static final int TOP_START = 0x7f09001b;

  /**
   * Separate from any lowercase spelling. Check the exact case before reusing it in a switch or a
   * lookup.
   */
  public static final int Translate = 0x7f09001c;

  public static final int accelerate = 0x7f09001d;

  public static final int accessibility_action_clickable_span = 0x7f09001e;

  /**
   * The numbered accessibility_custom_action fields are not in numeric order of their suffix. The
   * values follow the text order of the suffix: _0 is 0x7f09001f, _1 is 0x7f090020, _10 is
   * 0x7f090021, and _2 only comes at 0x7f09002b. So accessibility_custom_action_0 + 2 yields
   * 0x7f090021, the _10 field, not _2. Pick each one by name, or build a lookup from the names,
   * rather than adding an index to a base.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001f;

  public static final int accessibility_custom_action_1 = 0x7f090020;

  public static final int accessibility_custom_action_10 = 0x7f090021;

  public static final int accessibility_custom_action_11 = 0x7f090022;

  public static final int accessibility_custom_action_12 = 0x7f090023;

  public static final int accessibility_custom_action_13 = 0x7f090024;

  public static final int accessibility_custom_action_14 = 0x7f090025;

  public static final int accessibility_custom_action_15 = 0x7f090026;

  public static final int accessibility_custom_action_16 = 0x7f090027;

  public static final int accessibility_custom_action_17 = 0x7f090028;

  public static final int accessibility_custom_action_18 = 0x7f090029;

  public static final int accessibility_custom_action_19 = 0x7f09002a;

  /**
   * Comes after _19 in value, not after _1: 0x7f09002b is eleven past _0's 0x7f09001f. This is the
   * point where the suffix order and the numeric order part ways.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002b;

  public static final int accessibility_custom_action_20 = 0x7f09002c;

  public static final int accessibility_custom_action_21 = 0x7f09002d;

  public static final int accessibility_custom_action_22 = 0x7f09002e;

  public static final int accessibility_custom_action_23 = 0x7f09002f;

  public static final int accessibility_custom_action_24 = 0x7f090030;

  public static final int accessibility_custom_action_25 = 0x7f090031;

  public static final int accessibility_custom_action_26 = 0x7f090032;

  public static final int accessibility_custom_action_27 = 0x7f090033;

  public static final int accessibility_custom_action_28 = 0x7f090034;

  public static final int accessibility_custom_action_29 = 0x7f090035;

  public static final int accessibility_custom_action_3 = 0x7f090036;

  public static final int accessibility_custom_action_30 = 0x7f090037;

  public static final int accessibility_custom_action_31 = 0x7f090038;

  public static final int accessibility_custom_action_4 = 0x7f090039;

  public static final int accessibility_custom_action_5 = 0x7f09003a;

  public static final int accessibility_custom_action_6 = 0x7f09003b;

  public static final int accessibility_custom_action_7 = 0x7f09003c;

  public static final int accessibility_custom_action_8 = 0x7f09003d;

  public static final int accessibility_custom_action_9 = 0x7f09003e;

  /**
   * action (0x7f09003f), action0 (0x7f090040) and actions (0x7f090052) are three distinct fields.
   * action0 is not a zeroth entry of a numbered series.
   */
  public static final int action = 0x7f09003f;

  public static final int action0 = 0x7f090040;

  public static final int action_bar = 0x7f090041;

  public static final int action_bar_activity_content = 0x7f090042;

  public static final int action_bar_container = 0x7f090043;

  public static final int action_bar_root = 0x7f090044;

  public static final int action_bar_spinner = 0x7f090045;

  public static final int action_bar_subtitle = 0x7f090046;

  public static final int action_bar_title = 0x7f090047;

  public static final int action_container = 0x7f090048;

  public static final int action_context_bar = 0x7f090049;

  public static final int action_divider = 0x7f09004a;

  public static final int action_image = 0x7f09004b;

  public static final int action_menu_divider = 0x7f09004c;

  public static final int action_menu_presenter = 0x7f09004d;

  public static final int action_mode_bar = 0x7f09004e;

  public static final int action_mode_bar_stub = 0x7f09004f;

  public static final int action_mode_close_button = 0x7f090050;

  public static final int action_text = 0x7f090051;

  public static final int actions = 0x7f090052;

  public static final int activity_chooser_view_content = 0x7f090053;

  /**
   * From here the values keep rising but skip numbers, for example 0x7f090056 is followed by
   * 0x7f09005b. Code should test ids for equality only and never assume a next or previous id
   * exists.
   */
  public static final int add = 0x7f090054;

  public static final int afterText = 0x7f090055;

  public static final int alertTitle = 0x7f090056;

  public static final int aligned = 0x7f09005b;

  public static final int all = 0x7f09005c;

  public static final int allsize_textview = 0x7f09005d;

  public static final int always = 0x7f09005e;

  public static final int animateToEnd = 0x7f09005f;

  public static final int animateToStart = 0x7f090060;

  public static final int appsize_textview = 0x7f090062;

  public static final int asConfigured = 0x7f090064;

  public static final int async = 0x7f090066;

  public static final int authsdk_back_btn = 0x7f090067;

  public static final int authsdk_checkbox_view = 0x7f090068;

  public static final int authsdk_iv_loading = 0x7f090069;

  public static final int authsdk_login_view = 0x7f09006a;

  public static final int authsdk_logorl_view = 0x7f09006b;

  public static final int authsdk_nologobg_view = 0x7f09006c;

  public static final int authsdk_number_view = 0x7f09006d;

  public static final int authsdk_progressBar = 0x7f09006e;

  public static final int authsdk_protocol_view = 0x7f09006f;

  public static final int authsdk_switch_view = 0x7f090070;

  public static final int authsdk_title_rl = 0x7f090071;

  public static final int authsdk_title_tv = 0x7f090072;

  public static final int authsdk_title_view = 0x7f090073;

  public static final int authsdk_webview = 0x7f090074;

  public static final int auto = 0x7f090075;

  public static final int autoComplete = 0x7f090076;

  public static final int autoCompleteToEnd = 0x7f090077;

  public static final int autoCompleteToStart = 0x7f090078;

  public static final int back = 0x7f090079;

  public static final int back_tiny = 0x7f09007b;

  public static final int barrier = 0x7f09007e;

  public static final int baseline = 0x7f09007f;

  public static final int beforeText = 0x7f090080;

  public static final int beginning = 0x7f090082;

  public static final int big_pic = 0x7f090083;

  public static final int blocking = 0x7f090084;

  public static final int bottom = 0x7f090085;

  public static final int bottomToTop = 0x7f090086;

  public static final int bottom_progress = 0x7f090087;

  public static final int bottom_seek_progress = 0x7f090088;

  public static final int bounce = 0x7f090089;

  public static final int brightness_progressbar = 0x7f09008a;

  public static final int bt_close = 0x7f09008c;

  /**
   * The 23 in the name has no arithmetic link to the value 0x7f090091. Treat it as part of the
   * name only.
   */
  public static final int btn_23 = 0x7f090091;

  public static final int buttonPanel = 0x7f090092;

  public static final int cancel_action = 0x7f090094;

  public static final int cancel_bg = 0x7f090095;

  public static final int cancel_button = 0x7f090096;

  public static final int cancel_imageview = 0x7f090097;

  public static final int center = 0x7f09009a;

  public static final int center_horizontal = 0x7f09009b;

  public static final int center_vertical = 0x7f09009e;

  public static final int chain = 0x7f09009f;

  public static final int chart = 0x7f0900a1;

  public static final int checkbox = 0x7f0900a3;

  public static final int checked = 0x7f0900a4;

  public static final int chip = 0x7f0900a5;

  /**
   * chip1, chip2 and chip3 happen to be consecutive (0x7f0900a6 to 0x7f0900a8), and chip just
   * before them is 0x7f0900a5. That adjacency is a property of these literals, not a rule the
   * class keeps, so loops over chip + n depend on these exact numbers staying in place.
   */
  public static final int chip1 = 0x7f0900a6;

  public static final int chip2 = 0x7f0900a7;

  public static final int chip3 = 0x7f0900a8;

  public static final int chip_group = 0x7f0900a9;

  public static final int chronometer = 0x7f0900aa;

  public static final int clCriticalStone = 0x7f0900af;

  public static final int clRoot = 0x7f0900bc;

  public static final int clStone = 0x7f0900c1;

  public static final int clTitle = 0x7f0900c3;

  public static final int clear_text = 0x7f0900c5;

  public static final int clip_horizontal = 0x7f0900c6;

  public static final int clip_vertical = 0x7f0900c7;

  public static final int collapseActionView = 0x7f0900c8;

  public static final int confirm_button = 0x7f0900c9;

  public static final int container = 0x7f0900cb;

  public static final int content = 0x7f0900cc;

  public static final int contentPanel = 0x7f0900cd;

  public static final int content_layout = 0x7f0900cf;

  public static final int content_textview = 0x7f0900d0;

  public static final int controls_shadow = 0x7f0900d1;

  public static final int controls_wrapper = 0x7f0900d2;

  public static final int coordinator = 0x7f0900d3;

  public static final int cos = 0x7f0900d4;

  /**
   * The values jump here from cos at 0x7f0900d4 to current at 0x7f0900eb, a gap of 23. This shows
   * again that alphabetical neighbours need not be numeric neighbours.
   */
  public static final int current = 0x7f0900eb;

  public static final int custom = 0x7f0900ec;

  public static final int customPanel = 0x7f0900ed;

  public static final int cut = 0x7f0900ee;

  public static final int dataBinding = 0x7f0900f1;

  public static final int date_picker_actions = 0x7f0900f2;

  public static final int decelerate = 0x7f0900f4;

  public static final int decelerateAndComplete = 0x7f0900f5;

  public static final int decor_content_parent = 0x7f0900f6;

  public static final int default_activity_button = 0x7f0900f7;

  public static final int deltaRelative = 0x7f0900f8;

  public static final int design_bottom_sheet = 0x7f0900fa;

  public static final int design_menu_item_action_area = 0x7f0900fb;

  public static final int design_menu_item_action_area_stub = 0x7f0900fc;

  public static final int design_menu_item_text = 0x7f0900fd;

  public static final int design_navigation_view = 0x7f0900fe;

  public static final int dialog_button = 0x7f0900ff;

  public static final int disableHome = 0x7f090102;

  public static final int divider = 0x7f090105;

  public static final int download_info_progress = 0x7f090106;

  public static final int dragDown = 0x7f090107;

  public static final int dragEnd = 0x7f090108;

  public static final int dragLeft = 0x7f090109;

  public static final int dragRight = 0x7f09010a;

  public static final int dragStart = 0x7f09010b;

  public static final int dragUp = 0x7f09010c;

  public static final int dropdown_menu = 0x7f09010d;

  public static final int duration_image_tip = 0x7f09010e;

  public static final int duration_progressbar = 0x7f09010f;

  public static final int easeIn = 0x7f090110;

  public static final int easeInOut = 0x7f090111;

  public static final int easeOut = 0x7f090112;

  public static final int edit_query = 0x7f090115;

  public static final int end = 0x7f090118;

  public static final int end_padder = 0x7f090119;

  public static final int etMsg = 0x7f09011d;

  public static final int etTitle = 0x7f090121;

  public static final int expand_activities_button = 0x7f090123;

  public static final int expanded_menu = 0x7f090125;

  public static final int extra_info = 0x7f090126;

  public static final int fade = 0x7f090128;

  public static final int fastMarqueeView = 0x7f090129;

  public static final int fill = 0x7f09012a;

  public static final int fill_horizontal = 0x7f09012b;

  public static final int fill_vertical = 0x7f09012c;

  public static final int filled = 0x7f09012d;

  public static final int fitCenter = 0x7f09012e;

  public static final int fitXY = 0x7f090130;

  public static final int fixed = 0x7f090131;

  public static final int flBg = 0x7f090132;

  public static final int flContent = 0x7f090133;

  public static final int flip = 0x7f09013a;

  public static final int floating = 0x7f09013b;

  public static final int forever = 0x7f09013e;

  public static final int fps_view = 0x7f09013f;

  public static final int fullscreen = 0x7f090141;

  public static final int ghost_view = 0x7f090144;

  public static final int gone = 0x7f090145;

  public static final int group_divider = 0x7f090149;

  public static final int hierarchy = 0x7f09014e;

  public static final int hms_message_text = 0x7f09014f;

  public static final int hms_progress_bar = 0x7f090150;

  public static final int hms_progress_text = 0x7f090151;

  public static final int home = 0x7f090152;

  public static final int homeAsUp = 0x7f090153;

  public static final int honorRequest = 0x7f090154;

  public static final int icon = 0x7f090156;

  public static final int icon_group = 0x7f090157;

  public static final int ifRoom = 0x7f090158;

  public static final int ignore = 0x7f090159;

  public static final int ignoreRequest = 0x7f09015a;

  public static final int image = 0x7f09015b;

  public static final int image_view_crop = 0x7f09015d;

  public static final int image_view_logo = 0x7f09015e;

  public static final int image_view_state_aspect_ratio = 0x7f09015f;

  public static final int image_view_state_rotate = 0x7f090160;

  public static final int image_view_state_scale = 0x7f090161;

  public static final int img = 0x7f090162;

  public static final int indicator_container = 0x7f090170;

  public static final int info = 0x7f090171;

  public static final int invisible = 0x7f09017d;

  public static final int isexpand = 0x7f09017e;

  public static final int italic = 0x7f09017f;

  public static final int item_touch_helper_previous_elevation = 0x7f090180;

  /**
   * The iv-prefixed fields are not sorted by name. The ivTelnoVio group (0x7f0901b8 to 0x7f0901bb)
   * sits between ivMemberLayout (0x7f0901b7) and ivMemverStoneHeader (0x7f0901bd), while their
   * values still rise. Search by value, not by expected name position.
   */
  public static final int ivBack = 0x7f09018a;

  public static final int ivBgLight = 0x7f090190;

  public static final int ivClose = 0x7f090193;

  public static final int ivCticalStoneIcon = 0x7f090197;

  public static final int ivEmpty = 0x7f09019b;

  public static final int ivEnd = 0x7f09019e;

  public static final int ivLeft = 0x7f0901b0;

  public static final int ivMemberHead = 0x7f0901b5;

  public static final int ivMemberLayout = 0x7f0901b7;

  public static final int ivTelnoVioAdd = 0x7f0901b8;

  public static final int ivTelnoVioClose = 0x7f0901b9;

  public static final int ivTelnoVioIcon = 0x7f0901ba;

  public static final int ivTelnoVioSelect = 0x7f0901bb;

  public static final int ivMemverStoneHeader = 0x7f0901bd;

  public static final int ivNoVip = 0x7f0901be;

  public static final int ivQrCode = 0x7f0901c4;

  public static final int ivReceiveStoneText = 0x7f0901c6;

  public static final int ivRight = 0x7f0901cb;

  public static final int ivStart = 0x7f0901d0;

  public static final int ivStoneIcon = 0x7f0901d2;

  public static final int jumpToEnd = 0x7f0901e1;

  public static final int jumpToStart = 0x7f0901e2;

  public static final int labeled = 0x7f0901e3;

  public static final int largeLabel = 0x7f0901e4;

  public static final int layout = 0x7f0901e6;

  public static final int layoutGuide = 0x7f0901e9;

  public static final int layout_aspect_ratio = 0x7f0901ef;

  public static final int layout_bottom = 0x7f0901f0;

  public static final int layout_rotate_wheel = 0x7f0901f1;

  public static final int layout_scale_wheel = 0x7f0901f2;

  public static final int layout_top = 0x7f0901f3;

  public static final int leak_canary_action = 0x7f0901f4;

  public static final int leak_canary_display_leak_failure = 0x7f0901f5;

  public static final int leak_canary_display_leak_list = 0x7f0901f6;

  public static final int leak_canary_row_connector = 0x7f0901f7;

  public static final int leak_canary_row_details = 0x7f0901f8;

  public static final int leak_canary_row_layout = 0x7f0901f9;

  public static final int leak_canary_row_more = 0x7f0901fa;

  public static final int leak_canary_row_text = 0x7f0901fb;

  public static final int leak_canary_row_time = 0x7f0901fc;

  public static final int leak_canary_row_title = 0x7f0901fd;

  public static final int left = 0x7f0901fe;

  public static final int leftBottom = 0x7f0901ff;

  public static final int leftToRight = 0x7f090200;

  public static final int leftTop = 0x7f090201;

  public static final int line = 0x7f090203;

  /**
   * line1 is 0x7f090204 and line3 is 0x7f090205, so their values are adjacent although the
   * suffixes differ by two. Numbers inside names say nothing about offsets between values.
   */
  public static final int line1 = 0x7f090204;

  public static final int line3 = 0x7f090205;

  public static final int linear = 0x7f090206;

  public static final int linear_buttons = 0x7f090207;

  public static final int linear_icons = 0x7f090208;

  public static final int listMode = 0x7f090209;

  public static final int list_item = 0x7f09020a;

  public static final int llFast = 0x7f09020d;

  public static final int llNoVip = 0x7f090210;

  public static final int load_more_load_complete_view = 0x7f09021b;

  public static final int load_more_load_end_view = 0x7f09021c;

  public static final int load_more_load_fail_view = 0x7f09021d;

  public static final int load_more_loading_view = 0x7f09021e;

  public static final int loading = 0x7f09021f;

  public static final int loading_progress = 0x7f090220;

  public static final int loading_text = 0x7f090221;

  public static final int mLineIndicator = 0x7f090223;

  public static final int mViewPager = 0x7f090224;

  public static final int mark = 0x7f090227;

  public static final int markContainer = 0x7f090228;

  public static final int marqueeView = 0x7f090229;

  public static final int masked = 0x7f09022a;

  public static final int media_actions = 0x7f09022c;

  public static final int memberlayout = 0x7f09022d;

  public static final int menu_crop = 0x7f09022e;

  public static final int menu_loader = 0x7f090232;

  public static final int message = 0x7f090234;

  public static final int middle = 0x7f090237;

  public static final int mini = 0x7f090239;

  public static final int mode_forever = 0x7f09023b;

  public static final int mode_once = 0x7f09023c;

  public static final int month_grid = 0x7f09023e;

  public static final int month_navigation_bar = 0x7f09023f;

  public static final int month_navigation_fragment_toggle = 0x7f090240;

  public static final int month_navigation_next = 0x7f090241;

  public static final int month_navigation_previous = 0x7f090242;

  public static final int month_title = 0x7f090243;

  public static final int motionLayout = 0x7f090244;

  public static final int motion_base = 0x7f090245;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090246;

  public static final int mtrl_calendar_days_of_week = 0x7f090247;

  public static final int mtrl_calendar_frame = 0x7f090248;

  public static final int mtrl_calendar_main_pane = 0x7f090249;

  public static final int mtrl_calendar_months = 0x7f09024a;

  public static final int mtrl_calendar_selection_frame = 0x7f09024b;

  public static final int mtrl_calendar_text_input_frame = 0x7f09024c;

  public static final int mtrl_calendar_year_selector_frame = 0x7f09024d;

  public static final int mtrl_card_checked_layer_id = 0x7f09024e;

  public static final int mtrl_child_content_container = 0x7f09024f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090250;

  public static final int mtrl_motion_snapshot_view = 0x7f090251;

  public static final int mtrl_picker_fullscreen = 0x7f090252;

  public static final int mtrl_picker_header = 0x7f090253;

  public static final int mtrl_picker_header_selection_text = 0x7f090254;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090255;

  public static final int mtrl_picker_header_toggle = 0x7f090256;

  public static final int mtrl_picker_text_input_date = 0x7f090257;

  public static final int mtrl_picker_text_input_range_end = 0x7f090258;

  public static final int mtrl_picker_text_input_range_start = 0x7f090259;

  public static final int mtrl_picker_title_text = 0x7f09025a;

  public static final int multiply = 0x7f09025b;

  public static final int name_layout = 0x7f09025c;

  public static final int name_textview = 0x7f09025d;

  public static final int navigation_header_container = 0x7f09025f;

  public static final int never = 0x7f090260;

  public static final int none = 0x7f090262;

  public static final int normal = 0x7f090263;

  public static final int notification_background = 0x7f090265;

  public static final int notification_bar_image = 0x7f090266;

  /**
   * notification_large_icon, notification_large_icon1 and notification_large_icon2 run 0x7f090267
   * to 0x7f090269. They are three separate constants, and the unsuffixed one is not an alias for
   * icon1.
   */
  public static final int notification_large_icon = 0x7f090267;

  public static final int notification_large_icon1 = 0x7f090268;

  public static final int notification_large_icon2 = 0x7f090269;

  public static final int notification_main_column = 0x7f09026a;

  public static final int notification_main_column_container = 0x7f09026b;

  public static final int notification_small_icon = 0x7f09026c;

  public static final int notification_text = 0x7f09026d;

  public static final int notification_title = 0x7f09026e;

  public static final int off = 0x7f090270;

  public static final int on = 0x7f090272;

  public static final int onAttachStateChangeListener = 0x7f090273;

  public static final int onDateChanged = 0x7f090274;

  public static final int outline = 0x7f090279;

  public static final int packed = 0x7f09027b;

  public static final int parallax = 0x7f09027c;

  public static final int parent = 0x7f09027d;

  public static final int parentPanel = 0x7f09027e;

  public static final int parentRelative = 0x7f09027f;

  public static final int parent_matrix = 0x7f090280;

  public static final int password_toggle = 0x7f090281;

  public static final int path = 0x7f090282;

  public static final int pathRelative = 0x7f090283;

  public static final int percent = 0x7f090285;

  public static final int pin = 0x7f090287;

  /**
   * The pns-prefixed fields are five consecutive values, 0x7f090288 to 0x7f09028c, each a distinct
   * name.
   */
  public static final int pns_nav_return = 0x7f090288;

  public static final int pns_nav_title = 0x7f090289;

  public static final int pns_optional_layer_container = 0x7f09028a;

  public static final int pns_protocol_checkbox = 0x7f09028b;

  public static final int pns_protocol_textview = 0x7f09028c;

  public static final int position = 0x7f09028d;

  public static final int postLayout = 0x7f09028e;

  public static final int progress_circular = 0x7f090290;

  public static final int progress_horizontal = 0x7f090291;

  public static final int progress_text = 0x7f090292;

  public static final int push_big_bigtext_defaultView = 0x7f090293;

  public static final int push_big_bigview_defaultView = 0x7f090294;

  public static final int push_big_defaultView = 0x7f090295;

  public static final int push_big_notification = 0x7f090296;

  public static final int push_big_notification_content = 0x7f090297;

  public static final int push_big_notification_date = 0x7f090298;

  public static final int push_big_notification_icon = 0x7f090299;

  public static final int push_big_notification_icon2 = 0x7f09029a;

  public static final int push_big_notification_title = 0x7f09029b;

  public static final int push_big_pic_default_Content = 0x7f09029c;

  public static final int push_big_text_notification_area = 0x7f09029d;

  public static final int push_pure_bigview_banner = 0x7f09029e;

  public static final int push_pure_bigview_expanded = 0x7f09029f;

  public static final int radio = 0x7f0902a1;

  public static final int radioGroup = 0x7f0902a2;

  public static final int rbAutomatic = 0x7f0902a4;

  public static final int rbManualControl = 0x7f0902a6;

  public static final int rcv = 0x7f0902a8;

  public static final int rectangles = 0x7f0902ae;

  public static final int reverseSawtooth = 0x7f0902b2;

  public static final int right = 0x7f0902b3;

  public static final int rightBottom = 0x7f0902b4;

  public static final int rightToLeft = 0x7f0902b5;

  public static final int rightTop = 0x7f0902b6;

  public static final int right_btn = 0x7f0902b7;

  public static final int right_icon = 0x7f0902b8;

  public static final int right_side = 0x7f0902b9;

  public static final int rootView = 0x7f0902c9;

  public static final int rotate_scroll_wheel = 0x7f0902ca;

  public static final int rounded = 0x7f0902cb;

  public static final int row_index_key = 0x7f0902cc;

  public static final int rvCommon = 0x7f0902d2;

  public static final int rvTelnoVio = 0x7f0902da;

  public static final int save_image_matrix = 0x7f0902e4;

  public static final int save_non_transition_alpha = 0x7f0902e5;

  public static final int save_scale_type = 0x7f0902e6;

  public static final int sawtooth = 0x7f0902e7;

  public static final int scale = 0x7f0902e8;

  public static final int scale_scroll_wheel = 0x7f0902e9;

  public static final int screen = 0x7f0902ea;

  public static final int scrollIndicatorDown = 0x7f0902ec;

  public static final int scrollIndicatorUp = 0x7f0902ed;

  /**
   * scrollLayout (0x7f0902ee) and scroll_layout (0x7f0902f0) differ only by the underscore and
   * case. Likewise scrollView (0x7f0902ef) and scroll_view (0x7f0902f1). Swapping one spelling for
   * the other compiles and yields a different id.
   */
  public static final int scrollLayout = 0x7f0902ee;

  public static final int scrollView = 0x7f0902ef;

  public static final int scroll_layout = 0x7f0902f0;

  public static final int scroll_view = 0x7f0902f1;

  public static final int scrollable = 0x7f0902f2;

  /**
   * The search_ fields form a run of consecutive values from 0x7f0902f3 to 0x7f0902fc, ten in all.
   * A switch over them compiles only while the values it lists differ, which holds for these
   * literals.
   */
  public static final int search_badge = 0x7f0902f3;

  public static final int search_bar = 0x7f0902f4;

  public static final int search_button = 0x7f0902f5;

  public static final int search_close_btn = 0x7f0902f6;

  public static final int search_edit_frame = 0x7f0902f7;

  public static final int search_go_btn = 0x7f0902f8;

  public static final int search_mag_icon = 0x7f0902f9;

  public static final int search_plate = 0x7f0902fa;

  public static final int search_src_text = 0x7f0902fb;

  public static final int search_voice_btn = 0x7f0902fc;

  public static final int select_dialog_listview = 0x7f0902fe;

  public static final int selected = 0x7f0902ff;

  public static final int shortcut = 0x7f090302;

  public static final int showCustom = 0x7f090303;

  public static final int showHome = 0x7f090304;

  public static final int showTitle = 0x7f090305;

  public static final int sin = 0x7f090306;

  public static final int size_layout = 0x7f090307;

  public static final int slide = 0x7f090309;

  public static final int smallLabel = 0x7f09030a;

  public static final int small_btn = 0x7f09030b;

  public static final int smallicon = 0x7f09030c;

  public static final int snackbar_action = 0x7f09030d;

  public static final int snackbar_text = 0x7f09030e;

  public static final int spacer = 0x7f090312;

  public static final int spline = 0x7f090313;

  public static final int split_action_bar = 0x7f090314;

  public static final int spread = 0x7f090315;

  public static final int spread_inside = 0x7f090316;

  public static final int square = 0x7f090317;

  public static final int src_atop = 0x7f090318;

  public static final int src_in = 0x7f090319;

  public static final int src_over = 0x7f09031a;

  public static final int srlCommon = 0x7f09031b;

  public static final int srl_classics_arrow = 0x7f09031c;

  public static final int srl_classics_center = 0x7f09031d;

  public static final int srl_classics_progress = 0x7f09031e;

  public static final int srl_classics_title = 0x7f09031f;

  public static final int srl_classics_update = 0x7f090320;

  public static final int standard = 0x7f090321;

  public static final int start = 0x7f090322;

  public static final int startFull = 0x7f090323;

  public static final int startHorizontal = 0x7f090324;

  public static final int startVertical = 0x7f090325;

  public static final int state_aspect_ratio = 0x7f090326;

  public static final int state_rotate = 0x7f090327;

  public static final int state_scale = 0x7f090328;

  public static final int staticLayout = 0x7f090329;

  public static final int staticPostLayout = 0x7f09032a;

  public static final int status_bar_latest_event_content = 0x7f09032c;

  public static final int stop = 0x7f09032d;

  public static final int stretch = 0x7f09032e;

  public static final int submenuarrow = 0x7f090330;

  public static final int submit_area = 0x7f090331;

  public static final int surface_container = 0x7f090333;

  public static final int tabMode = 0x7f090335;

  public static final int tag_accessibility_actions = 0x7f090336;

  public static final int tag_accessibility_clickable_spans = 0x7f090337;

  public static final int tag_accessibility_heading = 0x7f090338;

  public static final int tag_accessibility_pane_title = 0x7f090339;

  public static final int tag_screen_reader_focusable = 0x7f09033a;

  public static final int tag_transition_group = 0x7f09033b;

  public static final int tag_unhandled_key_event_manager = 0x7f09033c;

  public static final int tag_unhandled_key_listeners = 0x7f09033d;

  /**
   * These four fields are plain constants like the rest, and nothing in this class restricts where
   * they are used.
   */
  public static final int test_checkbox_android_button_tint = 0x7f09033e;

  public static final int test_checkbox_app_button_tint = 0x7f09033f;

  public static final int test_radiobutton_android_button_tint = 0x7f090340;

  public static final int test_radiobutton_app_button_tint = 0x7f090341;

  public static final int text = 0x7f090342;

  public static final int text2 = 0x7f090343;

  public static final int textSpacerNoButtons = 0x7f090345;

  public static final int textSpacerNoTitle = 0x7f090346;

  public static final int textView1 = 0x7f090348;

  public static final int textWatcher = 0x7f090349;

  public static final int text_input_end_icon = 0x7f09034b;

  public static final int text_input_start_icon = 0x7f09034c;

  public static final int text_view_crop = 0x7f09034d;

  public static final int text_view_rotate = 0x7f09034e;

  public static final int text_view_scale = 0x7f09034f;

  public static final int textinput_counter = 0x7f090350;

  public static final int textinput_error = 0x7f090351;

  public static final int textinput_helper_text = 0x7f090352;

  public static final int textinput_placeholder = 0x7f090353;

  public static final int textinput_prefix_text = 0x7f090354;

  public static final int textinput_suffix_text = 0x7f090355;

  public static final int third_app_dl_progress_text = 0x7f090356;

  public static final int third_app_dl_progressbar = 0x7f090357;

  public static final int third_app_warn_text = 0x7f090358;

  public static final int thumb = 0x7f090359;

  public static final int thumbnailView = 0x7f09035a;

  public static final int time = 0x7f09035b;

  public static final int title = 0x7f09035d;

  public static final int titleDividerNoCustom = 0x7f090360;

  public static final int title_container = 0x7f090366;

  public static final int title_template = 0x7f090367;

  public static final int toolbar = 0x7f09036f;

  public static final int toolbar_title = 0x7f090370;

  public static final int top = 0x7f090371;

  public static final int topPanel = 0x7f090372;

  public static final int topToBottom = 0x7f090373;

  public static final int total = 0x7f090374;

  public static final int touch_outside = 0x7f090375;

  public static final int transition_current_scene = 0x7f090378;

  public static final int transition_layout_save = 0x7f090379;

  public static final int transition_position = 0x7f09037a;

  public static final int transition_scene_layoutid_cache = 0x7f09037b;

  public static final int transition_transform = 0x7f09037c;

  public static final int triangle = 0x7f09037d;

  /**
   * The values jump here from triangle at 0x7f09037d to tvAD at 0x7f090467, a gap of 234. A dense
   * table keyed by offset from the lowest id would leave that stretch empty.
   */
  public static final int tvAD = 0x7f090467;

  public static final int tvCancel = 0x7f090474;

  public static final int tvConfirm = 0x7f090481;

  public static final int tvContent = 0x7f090482;

  public static final int tvCopy = 0x7f090484;

  public static final int tvCreateRoom = 0x7f09048b;

  public static final int tvCriticalStoneNum = 0x7f09048c;

  public static final int tvFinish = 0x7f09049b;

  public static final int tvGetTodayStone = 0x7f0904a4;

  public static final int tvGoToSee = 0x7f0904a5;

  public static final int tvHall = 0x7f0904a6;

  public static final int tvHint = 0x7f0904a7;

  public static final int tvIllegal = 0x7f0904ac;

  public static final int tvMakeSure = 0x7f0904be;

  public static final int tvMemberDate = 0x7f0904c1;

  public static final int tvMemberLogDate = 0x7f0904c2;

  /**
   * Placed by value between tvMemberLogDate (0x7f0904c2) and tvMocking (0x7f0904cf), not by
   * alphabet. The tvTelnoVio fields take the ten consecutive values 0x7f0904c3 to 0x7f0904cc.
   */
  public static final int tvTelnoVio = 0x7f0904c3;

  public static final int tvTelnoVioCritical = 0x7f0904c4;

  public static final int tvTelnoVioCriticalHit = 0x7f0904c5;

  public static final int tvTelnoVioDailyStone = 0x7f0904c6;

  public static final int tvTelnoVioHeader = 0x7f0904c7;

  public static final int tvTelnoVioLeft = 0x7f0904c8;

  public static final int tvTelnoVioLog = 0x7f0904c9;

  public static final int tvTelnoVioLogTitle = 0x7f0904ca;

  public static final int tvTelnoVioRecord = 0x7f0904cb;

  public static final int tvTelnoVioRight = 0x7f0904cc;

  public static final int tvMocking = 0x7f0904cf;

  public static final int tvNoVipGetStone = 0x7f0904d8;

  public static final int tvOk = 0x7f0904eb;

  public static final int tvOpenVip = 0x7f0904ee;

  public static final int tvOther = 0x7f0904ef;

  public static final int tvReport = 0x7f090506;

  public static final int tvSelect = 0x7f09050a;

  public static final int tvSingle = 0x7f090511;

  public static final int tvSingleContent = 0x7f090512;

  public static final int tvSingleTitle = 0x7f090513;

  public static final int tvStoneConsume = 0x7f090518;

  public static final int tvStoneCount = 0x7f090519;

  public static final int tvStoneCountTip = 0x7f09051a;

  public static final int tvStoneHint = 0x7f09051b;

  public static final int tvStoneNum = 0x7f09051e;

  public static final int tvStoneTitle = 0x7f09051f;

  public static final int tvSure = 0x7f090520;

  public static final int tvTitle = 0x7f09052c;

  public static final int tvVulgarporn = 0x7f090538;

  /**
   * The tv_ fields with underscores are distinct from camel-case ones with similar words.
   * tv_current is 0x7f090542, while current alone is 0x7f0900eb.
   */
  public static final int tv_apm_content = 0x7f09053b;

  public static final int tv_brightness = 0x7f090541;

  public static final int tv_current = 0x7f090542;

  public static final int tv_duration = 0x7f090544;

  public static final int tv_info = 0x7f090547;

  public static final int tv_prompt = 0x7f09054a;

  public static final int tv_volume = 0x7f09054c;

  public static final int ucrop = 0x7f09054f;

  public static final int ucrop_frame = 0x7f090550;

  public static final int ucrop_photobox = 0x7f090551;

  public static final int unchecked = 0x7f090552;

  public static final int uniform = 0x7f090553;

  public static final int unlabeled = 0x7f090554;

  public static final int up = 0x7f090556;

  public static final int upush_notification1 = 0x7f090557;

  public static final int upush_notification2 = 0x7f090558;

  public static final int useLogo = 0x7f090559;

  /**
   * The v-prefixed fields begin here at 0x7f09057f, after a gap from useLogo at 0x7f090559. Within
   * the group the spacing is uneven, such as vDialogContent (0x7f0905b9) followed by
   * vDialogLeftBtn (0x7f0905c3).
   */
  public static final int vBottomFull = 0x7f09057f;

  public static final int vCheckDialogConfirm = 0x7f090589;

  public static final int vCheckDialogContent = 0x7f09058a;

  public static final int vCheckDialogTitle = 0x7f09058b;

  public static final int vContentImg = 0x7f0905a1;

  public static final int vContentTv = 0x7f0905a3;

  public static final int vDialogAddictedYes = 0x7f0905ae;

  public static final int vDialogAntiAddictionNotice = 0x7f0905af;

  public static final int vDialogBg = 0x7f0905b0;

  public static final int vDialogBtn = 0x7f0905b1;

  public static final int vDialogBtnText = 0x7f0905b2;

  public static final int vDialogContent = 0x7f0905b9;

  public static final int vDialogLeftBtn = 0x7f0905c3;

  public static final int vDialogNormalContainer = 0x7f0905cf;

  public static final int vDialogNormalContent = 0x7f0905d0;

  public static final int vDialogNormalLeftBtn = 0x7f0905d1;

  public static final int vDialogNormalRightBtn = 0x7f0905d2;

  public static final int vDialogNormalTitle = 0x7f0905d3;

  public static final int vDialogRealNameNo = 0x7f0905da;

  public static final int vDialogRealNameYes = 0x7f0905db;

  public static final int vDialogRightBtn = 0x7f0905dc;

  public static final int vDialogStatusName = 0x7f0905de;

  public static final int vDialogStatusNumber = 0x7f0905df;

  public static final int vDialogTips = 0x7f0905e2;

  public static final int vDialogTitle = 0x7f0905e3;

  public static final int vDisclaimerLayout = 0x7f0905ed;

  public static final int vDivider = 0x7f0905ee;

  public static final int vFloatViewConLy = 0x7f0905fe;

  public static final int vFloatViewContent = 0x7f0905ff;

  public static final int vFloatViewImg = 0x7f090600;

  public static final int vFloatViewLeftBtn = 0x7f090601;

  public static final int vFloatViewRightBtn = 0x7f090602;

  public static final int vFloatViewTitle = 0x7f090603;

  public static final int vFragment = 0x7f090604;

  public static final int vFrameLy = 0x7f090607;

  /**
   * The values jump here from vFrameLy at 0x7f090607 to 0x7f09068e, a gap of 135.
   */
  public static final int vGameSearchContent = 0x7f09068e;

  public static final int vGameSearchLine = 0x7f090693;

  public static final int vGbaImg = 0x7f09069d;

  public static final int vGbaOpenVip = 0x7f09069e;

  public static final int vImgBg = 0x7f090730;

  public static final int vImgCreate = 0x7f090733;

  public static final int vImgJoin = 0x7f09073a;

  public static final int vImgJoinBg = 0x7f09073b;

  public static final int vImgJoinTv = 0x7f09073c;

  public static final int vImgLoadGame = 0x7f09073d;

  public static final int vImgStartGame = 0x7f090745;

  public static final int vImgVipBg = 0x7f090746;

  public static final int vInvitationAuthor = 0x7f090759;

  public static final int vInvitationGameName = 0x7f09075a;

  public static final int vInvitationJoin = 0x7f09075f;

  public static final int vInvitationRefuse = 0x7f090760;

  public static final int vInvitationTips = 0x7f090761;

  public static final int vInvitationView = 0x7f090762;

  public static final int vIvImg = 0x7f0907b2;

  public static final int vIvRoomMinClose = 0x7f0907b3;

  public static final int vIvRoomMinCover = 0x7f0907b4;

  public static final int vMagicIndicator = 0x7f0907e1;

  public static final int vMidLine = 0x7f09082a;

  public static final int vReadAccessFileRcy = 0x7f090842;

  public static final int vReadAccessFileTv = 0x7f090843;

  public static final int vReadFileLayout = 0x7f090844;

  public static final int vRecycleViewBg = 0x7f090848;

  public static final int vRefresh = 0x7f09084a;

  /**
   * The vSearch fields from vSearchCLayout to vSearchTopLayout take the 25 consecutive values
   * 0x7f09084d to 0x7f090865. This run is dense, but ranges in other groups are not.
   */
  public static final int vSearchCLayout = 0x7f09084d;

  public static final int vSearchCancel = 0x7f09084e;

  public static final int vSearchClose = 0x7f09084f;

  public static final int vSearchCommonRcy = 0x7f090850;

  public static final int vSearchCommonSrf = 0x7f090851;

  public static final int vSearchContentSrf = 0x7f090852;

  public static final int vSearchEdit = 0x7f090853;

  public static final int vSearchFlowImg = 0x7f090854;

  public static final int vSearchFlowTv = 0x7f090855;

  public static final int vSearchHistory = 0x7f090856;

  public static final int vSearchHistoryDelete = 0x7f090857;

  public static final int vSearchHistoryFl = 0x7f090858;

  public static final int vSearchImageView = 0x7f090859;

  public static final int vSearchImg = 0x7f09085a;

  public static final int vSearchItemGameBtn = 0x7f09085b;

  public static final int vSearchItemGameFl = 0x7f09085c;

  public static final int vSearchItemGameImg = 0x7f09085d;

  public static final int vSearchItemGameTitle = 0x7f09085e;

  public static final int vSearchItemUser = 0x7f09085f;

  public static final int vSearchItemUserId = 0x7f090860;

  public static final int vSearchItemUserTitle = 0x7f090861;

  public static final int vSearchRecySearch = 0x7f090862;

  public static final int vSearchRecyTags = 0x7f090863;

  public static final int vSearchSearchRecyGame = 0x7f090864;

  public static final int vSearchTopLayout = 0x7f090865;

  /**
   * The values jump here from vSearchTopLayout at 0x7f090865 to vTvBack at 0x7f090898, a gap of
   * 51. vTvTitle and the fields around it are separate from tvTitle (0x7f09052c).
   */
  public static final int vTvBack = 0x7f090898;

  public static final int vTvClose = 0x7f090899;

  public static final int vTvFileName = 0x7f09089a;

  public static final int vTvGameName = 0x7f09089b;

  public static final int vTvOpenVip = 0x7f09089f;

  public static final int vTvTime = 0x7f0908a3;

  public static final int vTvTitle = 0x7f0908a5;

  public static final int vTvVip = 0x7f0908a6;

  public static final int vTvVipTitle = 0x7f0908a7;

  /**
   * The values jump here from vTvVipTitle at 0x7f0908a7 to version_layout at 0x7f0908c4, another
   * sparse stretch before the last fields.
   */
  public static final int version_layout = 0x7f0908c4;

  public static final int version_textview = 0x7f0908c5;

  public static final int view_offset_helper = 0x7f0908c8;

  public static final int view_overlay = 0x7f0908c9;

  public static final int visible = 0x7f0908ca;

  public static final int volume = 0x7f0908cb;

  public static final int volumeFull = 0x7f0908cc;

  public static final int volume_image_tip = 0x7f0908cd;

  public static final int volume_progressbar = 0x7f0908ce;

  public static final int withText = 0x7f0908d3;

  public static final int withinBounds = 0x7f0908d4;

  public static final int wrap = 0x7f0908d5;

  public static final int wrap_content = 0x7f0908d6;

  public static final int wrapper_controls = 0x7f0908d7;

  public static final int wrapper_reset_rotate = 0x7f0908d8;

  public static final int wrapper_rotate_by_angle = 0x7f0908d9;

  public static final int wrapper_states = 0x7f0908da;

  /**
   * Holds the highest value in the class, 0x7f0908e1 (2131298529 decimal). It is 2272 above
   * BOTTOM_END's 0x7f090001, which gives the 2273-value span that any offset-based table must
   * cover.
   */
  public static final int zero_corner_chip = 0x7f0908e1;
}
