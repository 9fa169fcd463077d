/*
 * Holds the integer identifiers that Android id lookups such as findViewById and View.setTag keys
 * work with, one public static final int per resource name, with no methods and no runtime state.
 * Callers read a field and hand its value to framework calls, which match it against the ids
 * recorded in the packaged layouts and resources. Every value shares the upper half 0x7f0a and
 * differs only in its low 16 bits. Because each field is a compile-time constant, the numbers must
 * agree with the packaged resource table. A mismatch makes lookups find nothing rather than fail
 * to compile.
 */
package com.miremex.sign;

/**
 * The class is final and declares only static fields, so it is read and never extended or
 * meaningfully instantiated. The dollar sign is a legal Java identifier character, so source code
 * names this class as R$id. Every value here has 0x7f as its top byte, which is below 0x80, so
 * each int is positive. None can equal View.NO_ID (-1) or 0, which Android treats as no id.
 */
public final class R$id {
    /**
     * Each field is static final with a constant initializer, which makes it a compile-time
     * constant. Java copies the literal into every class that reads it, and the field can serve as
     * a switch case label. Editing a value here changes nothing in classes compiled earlier until
     * they are rebuilt, so a partial rebuild can leave callers using stale numbers.
     * Resources.getResourceEntryName with this value returns BOTTOM_END when the packaged
     * resources match.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    /**
     * Hex values appear in decimal in logs and debuggers. 0x7f0a0000 is 32522 × 65536 =
     * 2131361792, so BOTTOM_START, 0x7f0a0002, prints as 2131361794. BOTTOM_END, one entry
     * earlier, prints as 2131361793. Subtracting 2131361792 from a logged id gives the low half to
     * search for here.
     */
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * Backward and Forward are capitalised differently from most lowercase fields. Java names are
     * case-sensitive, so a lowercase spelling would not resolve to these constants and would fail
     * to compile rather than silently pick another id.
     */
    public static final int Backward = 0x7f0a0003;
    /**
     * The four BaseQuickAdapter_ fields take the consecutive values 0x7f0a0004 to 0x7f0a0007. That
     * adjacency follows from the literals, not from any rule in the class. A new field inserted by
     * name need not receive a neighbouring number.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;
    /**
     * Consecutive fields do not always differ by one. BaseQuickAdapter_viewholder_support is
     * 0x7f0a0007 and FixedBehind is 0x7f0a000d, a step of six. Code cannot find a field's value by
     * adding an offset to another field. It must name the field it needs.
     */
    public static final int FixedBehind = 0x7f0a000d;
    public static final int FixedFront = 0x7f0a000e;
    public static final int Forward = 0x7f0a000f;
    public static final int MatchLayout = 0x7f0a0012;
    public static final int NO_DEBUG = 0x7f0a0013;
    public static final int SHOW_ALL = 0x7f0a0015;
    public static final int SHOW_PATH = 0x7f0a0016;
    public static final int SHOW_PROGRESS = 0x7f0a0017;
    /**
     * Scale (0x7f0a0019) and scale, further down at 0x7f0a02e8, are two distinct fields because
     * Java distinguishes case. Choosing the wrong one compiles cleanly but addresses a different
     * resource, so a lookup may return a different view or none at all.
     */
    public static final int Scale = 0x7f0a0019;
    public static final int TOP_END = 0x7f0a001a;
    public static final int TOP_START = 0x7f0a001b;
    public static final int Translate = 0x7f0a001c;
    public static final int accelerate = 0x7f0a001d;
    public static final int accessibility_action_clickable_span = 0x7f0a001e;
    /**
     * The 32 accessibility_custom_action_ fields run from suffix 0 to 31, but their values follow
     * character order of the names, not numeric order of the suffix. So _1 is 0x7f0a0020, _10 is
     * 0x7f0a0021 and _2 only comes at 0x7f0a002b. Computing _n as _0 + n gives the wrong id for
     * every n above 1.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001f;
    public static final int accessibility_custom_action_1 = 0x7f0a0020;
    public static final int accessibility_custom_action_10 = 0x7f0a0021;
    public static final int accessibility_custom_action_11 = 0x7f0a0022;
    public static final int accessibility_custom_action_12 = 0x7f0a0023;
    public static final int accessibility_custom_action_13 = 0x7f0a0024;
    public static final int accessibility_custom_action_14 = 0x7f0a0025;
    public static final int accessibility_custom_action_15 = 0x7f0a0026;
    public static final int accessibility_custom_action_16 = 0x7f0a0027;
    public static final int accessibility_custom_action_17 = 0x7f0a0028;
    public static final int accessibility_custom_action_18 = 0x7f0a0029;
    public static final int accessibility_custom_action_19 = 0x7f0a002a;
    /**
     * Worked case for the ordering above: accessibility_custom_action_2 is 0x7f0a002b, which is _0
     * (0x7f0a001f) plus 12, not plus 2. Eleven names that sort between them (_1 and _10 through
     * _19) take the intermediate values first.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002b;
    public static final int accessibility_custom_action_20 = 0x7f0a002c;
    public static final int accessibility_custom_action_21 = 0x7f0a002d;
    public static final int accessibility_custom_action_22 = 0x7f0a002e;
    public static final int accessibility_custom_action_23 = 0x7f0a002f;
    public static final int accessibility_custom_action_24 = 0x7f0a0030;
    public static final int accessibility_custom_action_25 = 0x7f0a0031;
    public static final int accessibility_custom_action_26 = 0x7f0a0032;
    public static final int accessibility_custom_action_27 = 0x7f0a0033;
    public static final int accessibility_custom_action_28 = 0x7f0a0034;
    public static final int accessibility_custom_action_29 = 0x7f0a0035;
    /**
     * Likewise _3 is 0x7f0a0036, placed after _29 (0x7f0a0035). _30 and _31 follow at 0x37 and
     * 0x38, and _4 through _9 fill 0x39 to 0x3e. This closes the run at 0x7f0a003e before the next
     * name begins.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0036;
    public static final int accessibility_custom_action_30 = 0x7f0a0037;
    public static final int accessibility_custom_action_31 = 0x7f0a0038;
    public static final int accessibility_custom_action_4 = 0x7f0a0039;
    public static final int accessibility_custom_action_5 = 0x7f0a003a;
    public static final int accessibility_custom_action_6 = 0x7f0a003b;
    public static final int accessibility_custom_action_7 = 0x7f0a003c;
    public static final int accessibility_custom_action_8 = 0x7f0a003d;
    public static final int accessibility_custom_action_9 = 0x7f0a003e;
    /**
     * action (0x7f0a003f) and action0 (0x7f0a0040) are separate names with adjacent values. A
     * trailing digit is part of the identifier, not an index, so action0 is not derived from
     * action.
     */
    public static final int action = 0x7f0a003f;
    public static final int action0 = 0x7f0a0040;
    public static final int action_bar = 0x7f0a0041;
    public static final int action_bar_activity_content = 0x7f0a0042;
    public static final int action_bar_container = 0x7f0a0043;
    public static final int action_bar_root = 0x7f0a0044;
    public static final int action_bar_spinner = 0x7f0a0045;
    public static final int action_bar_subtitle = 0x7f0a0046;
    public static final int action_bar_title = 0x7f0a0047;
    public static final int action_container = 0x7f0a0048;
    public static final int action_context_bar = 0x7f0a0049;
    public static final int action_divider = 0x7f0a004a;
    public static final int action_image = 0x7f0a004b;
    public static final int action_menu_divider = 0x7f0a004c;
    public static final int action_menu_presenter = 0x7f0a004d;
    public static final int action_mode_bar = 0x7f0a004e;
    public static final int action_mode_bar_stub = 0x7f0a004f;
    public static final int action_mode_close_button = 0x7f0a0050;
    public static final int action_text = 0x7f0a0051;
    public static final int actions = 0x7f0a0052;
    public static final int activity_chooser_view_content = 0x7f0a0053;
    /**
     * add is 0x7f0a0054 and afterText is 0x7f0a0055, while alertTitle at 0x7f0a0056 is followed by
     * aligned at 0x7f0a005b. The values rise down the list, but by varying steps.
     */
    public static final int add = 0x7f0a0054;
    public static final int afterText = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a0056;
    public static final int aligned = 0x7f0a005b;
    public static final int all = 0x7f0a005c;
    public static final int allsize_textview = 0x7f0a005d;
    public static final int always = 0x7f0a005e;
    public static final int animateToEnd = 0x7f0a005f;
    public static final int animateToStart = 0x7f0a0060;
    public static final int appsize_textview = 0x7f0a0062;
    public static final int asConfigured = 0x7f0a0064;
    public static final int async = 0x7f0a0066;
    /**
     * The fourteen authsdk_ fields occupy the unbroken run 0x7f0a0067 to 0x7f0a0074, one per step.
     * Counting the lines gives the same fourteen, so within this run each field is exactly one
     * above the previous one.
     */
    public static final int authsdk_back_btn = 0x7f0a0067;
    public static final int authsdk_checkbox_view = 0x7f0a0068;
    public static final int authsdk_iv_loading = 0x7f0a0069;
    public static final int authsdk_login_view = 0x7f0a006a;
    public static final int authsdk_logorl_view = 0x7f0a006b;
    public static final int authsdk_nologobg_view = 0x7f0a006c;
    public static final int authsdk_number_view = 0x7f0a006d;
    public static final int authsdk_progressBar = 0x7f0a006e;
    public static final int authsdk_protocol_view = 0x7f0a006f;
    public static final int authsdk_switch_view = 0x7f0a0070;
    public static final int authsdk_title_rl = 0x7f0a0071;
    public static final int authsdk_title_tv = 0x7f0a0072;
    public static final int authsdk_title_view = 0x7f0a0073;
    public static final int authsdk_webview = 0x7f0a0074;
    public static final int auto = 0x7f0a0075;
    public static final int autoComplete = 0x7f0a0076;
    public static final int autoCompleteToEnd = 0x7f0a0077;
    public static final int autoCompleteToStart = 0x7f0a0078;
    /**
     * back (0x7f0a0079) and back_tiny (0x7f0a007b) share a prefix but are unrelated ints. Name
     * prefixes carry no numeric meaning here, and a lookup must use the exact field.
     */
    public static final int back = 0x7f0a0079;
    public static final int back_tiny = 0x7f0a007b;
    public static final int barrier = 0x7f0a007e;
    public static final int baseline = 0x7f0a007f;
    public static final int beforeText = 0x7f0a0080;
    public static final int beginning = 0x7f0a0082;
    public static final int big_pic = 0x7f0a0083;
    public static final int blocking = 0x7f0a0084;
    public static final int bottom = 0x7f0a0085;
    public static final int bottomToTop = 0x7f0a0086;
    public static final int bottom_progress = 0x7f0a0087;
    public static final int bottom_seek_progress = 0x7f0a0088;
    public static final int bounce = 0x7f0a0089;
    public static final int brightness_progressbar = 0x7f0a008a;
    public static final int bt_close = 0x7f0a008c;
    /**
     * Letters and digits in a name such as btn_23 are just identifier text. The value 0x7f0a0091
     * does not encode the digits 23 in any way the class defines.
     */
    public static final int btn_23 = 0x7f0a0091;
    public static final int buttonPanel = 0x7f0a0092;
    public static final int cancel_action = 0x7f0a0094;
    public static final int cancel_bg = 0x7f0a0095;
    public static final int cancel_button = 0x7f0a0096;
    public static final int cancel_imageview = 0x7f0a0097;
    public static final int center = 0x7f0a009a;
    public static final int center_horizontal = 0x7f0a009b;
    public static final int center_vertical = 0x7f0a009e;
    public static final int chain = 0x7f0a009f;
    public static final int chart = 0x7f0a00a1;
    public static final int checkbox = 0x7f0a00a3;
    public static final int checked = 0x7f0a00a4;
    public static final int chip = 0x7f0a00a5;
    /**
     * chip, chip1, chip2 and chip3 take the consecutive values 0x7f0a00a5 to 0x7f0a00a8.
     * chip_group follows at 0x7f0a00a9. The numbered suffix happens to match the offset from chip
     * here, which is a property of these literals only.
     */
    public static final int chip1 = 0x7f0a00a6;
    public static final int chip2 = 0x7f0a00a7;
    public static final int chip3 = 0x7f0a00a8;
    public static final int chip_group = 0x7f0a00a9;
    public static final int chronometer = 0x7f0a00aa;
    /**
     * The cl-prefixed fields are not contiguous. clCriticalStone is 0x7f0a00af and clRoot is
     * 0x7f0a00bc, a step of thirteen, so the prefix alone cannot be turned into a range of values.
     */
    public static final int clCriticalStone = 0x7f0a00af;
    public static final int clRoot = 0x7f0a00bc;
    public static final int clRootLayout = 0x7f0a00bd;
    public static final int clShare = 0x7f0a00bf;
    public static final int clStone = 0x7f0a00c1;
    public static final int clSuccess = 0x7f0a00c2;
    public static final int clTitle = 0x7f0a00c3;
    public static final int clTotal = 0x7f0a00c4;
    public static final int clear_text = 0x7f0a00c5;
    public static final int clip_horizontal = 0x7f0a00c6;
    public static final int clip_vertical = 0x7f0a00c7;
    public static final int collapseActionView = 0x7f0a00c8;
    public static final int confirm_button = 0x7f0a00c9;
    public static final int container = 0x7f0a00cb;
    public static final int content = 0x7f0a00cc;
    public static final int contentPanel = 0x7f0a00cd;
    public static final int content_layout = 0x7f0a00cf;
    public static final int content_textview = 0x7f0a00d0;
    public static final int controls_shadow = 0x7f0a00d1;
    public static final int controls_wrapper = 0x7f0a00d2;
    public static final int coordinator = 0x7f0a00d3;
    public static final int cos = 0x7f0a00d4;
    /**
     * cos is 0x7f0a00d4 and current is 0x7f0a00eb, a jump of 23. The jump shows that alphabetical
     * neighbours in this class need not be numeric neighbours.
     */
    public static final int current = 0x7f0a00eb;
    public static final int custom = 0x7f0a00ec;
    public static final int customPanel = 0x7f0a00ed;
    public static final int cut = 0x7f0a00ee;
    public static final int dataBinding = 0x7f0a00f1;
    public static final int date_picker_actions = 0x7f0a00f2;
    public static final int decelerate = 0x7f0a00f4;
    public static final int decelerateAndComplete = 0x7f0a00f5;
    public static final int decor_content_parent = 0x7f0a00f6;
    public static final int default_activity_button = 0x7f0a00f7;
    public static final int deltaRelative = 0x7f0a00f8;
    public static final int design_bottom_sheet = 0x7f0a00fa;
    public static final int design_menu_item_action_area = 0x7f0a00fb;
    public static final int design_menu_item_action_area_stub = 0x7f0a00fc;
    public static final int design_menu_item_text = 0x7f0a00fd;
    public static final int design_navigation_view = 0x7f0a00fe;
    public static final int dialog_button = 0x7f0a00ff;
    /**
     * disableHome is 0x7f0a0102 and divider is 0x7f0a0105. When matching a logged decimal id,
     * 2131362053 and 2131362050 respectively, the search must use the exact number.
     */
    public static final int disableHome = 0x7f0a0102;
    public static final int divider = 0x7f0a0105;
    public static final int download_info_progress = 0x7f0a0106;
    public static final int dragDown = 0x7f0a0107;
    public static final int dragEnd = 0x7f0a0108;
    public static final int dragLeft = 0x7f0a0109;
    public static final int dragRight = 0x7f0a010a;
    public static final int dragStart = 0x7f0a010b;
    public static final int dragUp = 0x7f0a010c;
    public static final int dropdown_menu = 0x7f0a010d;
    public static final int duration_image_tip = 0x7f0a010e;
    public static final int duration_progressbar = 0x7f0a010f;
    public static final int easeIn = 0x7f0a0110;
    public static final int easeInOut = 0x7f0a0111;
    public static final int easeOut = 0x7f0a0112;
    /**
     * edit_query at 0x7f0a0115 and end at 0x7f0a0118 are three apart. Mixed naming styles in this
     * class, such as snake case and camel case, do not change how values are assigned or read.
     */
    public static final int edit_query = 0x7f0a0115;
    public static final int end = 0x7f0a0118;
    public static final int end_padder = 0x7f0a0119;
    public static final int etMsg = 0x7f0a011d;
    public static final int etTitle = 0x7f0a0121;
    public static final int expand_activities_button = 0x7f0a0123;
    public static final int expanded_menu = 0x7f0a0125;
    public static final int extra_info = 0x7f0a0126;
    public static final int fade = 0x7f0a0128;
    public static final int fastMarqueeView = 0x7f0a0129;
    public static final int fill = 0x7f0a012a;
    public static final int fill_horizontal = 0x7f0a012b;
    public static final int fill_vertical = 0x7f0a012c;
    public static final int filled = 0x7f0a012d;
    public static final int fitCenter = 0x7f0a012e;
    public static final int fitXY = 0x7f0a0130;
    public static final int fixed = 0x7f0a0131;
    public static final int flBg = 0x7f0a0132;
    public static final int flContent = 0x7f0a0133;
    public static final int flRootShare = 0x7f0a0136;
    public static final int flShare = 0x7f0a0137;
    public static final int flip = 0x7f0a013a;
    public static final int floating = 0x7f0a013b;
    public static final int forever = 0x7f0a013e;
    public static final int fps_view = 0x7f0a013f;
    public static final int fullscreen = 0x7f0a0141;
    public static final int ghost_view = 0x7f0a0144;
    public static final int gone = 0x7f0a0145;
    public static final int group_divider = 0x7f0a0149;
    public static final int hierarchy = 0x7f0a014e;
    /**
     * The three hms_ fields take 0x7f0a014f to 0x7f0a0151 consecutively. Their values follow
     * directly from the literals and stay fixed until this class and its callers are rebuilt
     * together.
     */
    public static final int hms_message_text = 0x7f0a014f;
    public static final int hms_progress_bar = 0x7f0a0150;
    public static final int hms_progress_text = 0x7f0a0151;
    public static final int home = 0x7f0a0152;
    public static final int homeAsUp = 0x7f0a0153;
    public static final int honorRequest = 0x7f0a0154;
    public static final int icon = 0x7f0a0156;
    public static final int icon_group = 0x7f0a0157;
    public static final int ifRoom = 0x7f0a0158;
    public static final int ignore = 0x7f0a0159;
    public static final int ignoreRequest = 0x7f0a015a;
    public static final int image = 0x7f0a015b;
    public static final int image_view_crop = 0x7f0a015d;
    public static final int image_view_logo = 0x7f0a015e;
    public static final int image_view_state_aspect_ratio = 0x7f0a015f;
    public static final int image_view_state_rotate = 0x7f0a0160;
    public static final int image_view_state_scale = 0x7f0a0161;
    public static final int img = 0x7f0a0162;
    public static final int indicator_container = 0x7f0a0170;
    public static final int info = 0x7f0a0171;
    public static final int invisible = 0x7f0a017d;
    public static final int isexpand = 0x7f0a017e;
    public static final int italic = 0x7f0a017f;
    /**
     * A value from this class can serve as the key of View.setTag(int, Object). That method
     * rejects keys whose top byte is 0x00 or 0x01, and every value here has top byte 0x7f, so none
     * triggers its IllegalArgumentException.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0180;
    public static final int ivAvatar = 0x7f0a0186;
    public static final int ivBack = 0x7f0a018a;
    public static final int ivBackground = 0x7f0a018c;
    public static final int ivBaseClose = 0x7f0a018d;
    public static final int ivBaseHeader = 0x7f0a018e;
    public static final int ivBgLight = 0x7f0a0190;
    public static final int ivClose = 0x7f0a0193;
    public static final int ivCoin = 0x7f0a0195;
    public static final int ivCticalStoneIcon = 0x7f0a0197;
    public static final int ivEmpty = 0x7f0a019b;
    public static final int ivEnd = 0x7f0a019e;
    public static final int ivGet = 0x7f0a01a7;
    public static final int ivHXTIcon = 0x7f0a01a8;
    public static final int ivHeader = 0x7f0a01aa;
    public static final int ivIcon = 0x7f0a01ab;
    public static final int ivInviteQrCode = 0x7f0a01af;
    public static final int ivLeft = 0x7f0a01b0;
    public static final int ivMemberHead = 0x7f0a01b5;
    public static final int ivMemberLayout = 0x7f0a01b7;
    /**
     * The four ivTelnoVio fields hold 0x7f0a01b8 to 0x7f0a01bb, between ivMemberLayout
     * (0x7f0a01b7) and ivMemverStoneHeader (0x7f0a01bd). By spelling they would sort after
     * ivTenTimesSpeed. So sorting these fields by name does not sort them by value, and neither
     * order can stand in for the other.
     */
    public static final int ivTelnoVioAdd = 0x7f0a01b8;
    public static final int ivTelnoVioClose = 0x7f0a01b9;
    public static final int ivTelnoVioIcon = 0x7f0a01ba;
    public static final int ivTelnoVioSelect = 0x7f0a01bb;
    public static final int ivMemverStoneHeader = 0x7f0a01bd;
    public static final int ivNoVip = 0x7f0a01be;
    public static final int ivQrCode = 0x7f0a01c4;
    public static final int ivReceiveStoneText = 0x7f0a01c6;
    public static final int ivRight = 0x7f0a01cb;
    public static final int ivStart = 0x7f0a01d0;
    public static final int ivStatus = 0x7f0a01d1;
    public static final int ivStoneIcon = 0x7f0a01d2;
    public static final int ivSuccessClose = 0x7f0a01d3;
    public static final int ivTenTimesSpeed = 0x7f0a01d4;
    public static final int ivTenTimesSpeedStatus = 0x7f0a01d5;
    public static final int ivThirdtyTimesSpeed = 0x7f0a01d6;
    public static final int ivThirdtyTimesSpeedStatus = 0x7f0a01d7;
    public static final int ivTitle = 0x7f0a01d9;
    public static final int ivTwentyTimesSpeed = 0x7f0a01db;
    public static final int ivTwentyTimesSpeedStatus = 0x7f0a01dc;
    public static final int jumpToEnd = 0x7f0a01e1;
    public static final int jumpToStart = 0x7f0a01e2;
    public static final int labeled = 0x7f0a01e3;
    public static final int largeLabel = 0x7f0a01e4;
    public static final int layout = 0x7f0a01e6;
    public static final int layoutGuide = 0x7f0a01e9;
    public static final int layout_aspect_ratio = 0x7f0a01ef;
    public static final int layout_bottom = 0x7f0a01f0;
    public static final int layout_rotate_wheel = 0x7f0a01f1;
    public static final int layout_scale_wheel = 0x7f0a01f2;
    public static final int layout_top = 0x7f0a01f3;
    /**
     * The ten leak_canary_ fields fill 0x7f0a01f4 to 0x7f0a01fd without a gap, one per name.
     */
    public static final int leak_canary_action = 0x7f0a01f4;
    public static final int leak_canary_display_leak_failure = 0x7f0a01f5;
    public static final int leak_canary_display_leak_list = 0x7f0a01f6;
    public static final int leak_canary_row_connector = 0x7f0a01f7;
    public static final int leak_canary_row_details = 0x7f0a01f8;
    public static final int leak_canary_row_layout = 0x7f0a01f9;
    public static final int leak_canary_row_more = 0x7f0a01fa;
    public static final int leak_canary_row_text = 0x7f0a01fb;
    public static final int leak_canary_row_time = 0x7f0a01fc;
    public static final int leak_canary_row_title = 0x7f0a01fd;
    public static final int left = 0x7f0a01fe;
    public static final int leftBottom = 0x7f0a01ff;
    public static final int leftToRight = 0x7f0a0200;
    public static final int leftTop = 0x7f0a0201;
    public static final int line = 0x7f0a0203;
    /**
     * line1 is 0x7f0a0204 and line3 is 0x7f0a0205, adjacent even though the suffixes differ by
     * two. No field line2 exists, so the suffix cannot be used to compute a value.
     */
    public static final int line1 = 0x7f0a0204;
    public static final int line3 = 0x7f0a0205;
    public static final int linear = 0x7f0a0206;
    public static final int linear_buttons = 0x7f0a0207;
    public static final int linear_icons = 0x7f0a0208;
    public static final int listMode = 0x7f0a0209;
    public static final int list_item = 0x7f0a020a;
    public static final int llDont = 0x7f0a020c;
    public static final int llFast = 0x7f0a020d;
    public static final int llNoVip = 0x7f0a0210;
    public static final int llShould = 0x7f0a0217;
    public static final int load_more_load_complete_view = 0x7f0a021b;
    public static final int load_more_load_end_view = 0x7f0a021c;
    public static final int load_more_load_fail_view = 0x7f0a021d;
    public static final int load_more_loading_view = 0x7f0a021e;
    public static final int loading = 0x7f0a021f;
    public static final int loading_progress = 0x7f0a0220;
    public static final int loading_text = 0x7f0a0221;
    public static final int mLineIndicator = 0x7f0a0223;
    public static final int mViewPager = 0x7f0a0224;
    public static final int mark = 0x7f0a0227;
    public static final int markContainer = 0x7f0a0228;
    public static final int marqueeView = 0x7f0a0229;
    public static final int masked = 0x7f0a022a;
    public static final int media_actions = 0x7f0a022c;
    public static final int memberlayout = 0x7f0a022d;
    public static final int menu_crop = 0x7f0a022e;
    public static final int menu_loader = 0x7f0a0232;
    public static final int message = 0x7f0a0234;
    public static final int middle = 0x7f0a0237;
    public static final int mini = 0x7f0a0239;
    public static final int mode_forever = 0x7f0a023b;
    public static final int mode_once = 0x7f0a023c;
    public static final int month_grid = 0x7f0a023e;
    public static final int month_navigation_bar = 0x7f0a023f;
    public static final int month_navigation_fragment_toggle = 0x7f0a0240;
    public static final int month_navigation_next = 0x7f0a0241;
    public static final int month_navigation_previous = 0x7f0a0242;
    public static final int month_title = 0x7f0a0243;
    public static final int motionLayout = 0x7f0a0244;
    public static final int motion_base = 0x7f0a0245;
    /**
     * The mtrl_ names run from 0x7f0a0246 through 0x7f0a025a in one block, each one above the
     * last. multiply follows at 0x7f0a025b.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0246;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0247;
    public static final int mtrl_calendar_frame = 0x7f0a0248;
    public static final int mtrl_calendar_main_pane = 0x7f0a0249;
    public static final int mtrl_calendar_months = 0x7f0a024a;
    public static final int mtrl_calendar_selection_frame = 0x7f0a024b;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a024c;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a024d;
    public static final int mtrl_card_checked_layer_id = 0x7f0a024e;
    public static final int mtrl_child_content_container = 0x7f0a024f;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0250;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0251;
    public static final int mtrl_picker_fullscreen = 0x7f0a0252;
    public static final int mtrl_picker_header = 0x7f0a0253;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0254;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0255;
    public static final int mtrl_picker_header_toggle = 0x7f0a0256;
    public static final int mtrl_picker_text_input_date = 0x7f0a0257;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0258;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0259;
    public static final int mtrl_picker_title_text = 0x7f0a025a;
    public static final int multiply = 0x7f0a025b;
    public static final int name_layout = 0x7f0a025c;
    public static final int name_textview = 0x7f0a025d;
    public static final int navigation_header_container = 0x7f0a025f;
    public static final int never = 0x7f0a0260;
    public static final int none = 0x7f0a0262;
    public static final int normal = 0x7f0a0263;
    public static final int notification_background = 0x7f0a0265;
    public static final int notification_bar_image = 0x7f0a0266;
    public static final int notification_large_icon = 0x7f0a0267;
    /**
     * notification_large_icon, notification_large_icon1 and notification_large_icon2 are
     * 0x7f0a0267, 0x7f0a0268 and 0x7f0a0269. Each is its own constant, and none is computed from
     * another at run time.
     */
    public static final int notification_large_icon1 = 0x7f0a0268;
    public static final int notification_large_icon2 = 0x7f0a0269;
    public static final int notification_main_column = 0x7f0a026a;
    public static final int notification_main_column_container = 0x7f0a026b;
    public static final int notification_small_icon = 0x7f0a026c;
    public static final int notification_text = 0x7f0a026d;
    public static final int notification_title = 0x7f0a026e;
    /**
     * off is 0x7f0a0270 and on is 0x7f0a0272. Neither value is 0 or 1, so code must compare
     * against the fields themselves and not treat them as boolean flags.
     */
    public static final int off = 0x7f0a0270;
    public static final int on = 0x7f0a0272;
    public static final int onAttachStateChangeListener = 0x7f0a0273;
    public static final int onDateChanged = 0x7f0a0274;
    public static final int outline = 0x7f0a0279;
    public static final int packed = 0x7f0a027b;
    public static final int parallax = 0x7f0a027c;
    public static final int parent = 0x7f0a027d;
    public static final int parentPanel = 0x7f0a027e;
    public static final int parentRelative = 0x7f0a027f;
    public static final int parent_matrix = 0x7f0a0280;
    public static final int password_toggle = 0x7f0a0281;
    public static final int path = 0x7f0a0282;
    public static final int pathRelative = 0x7f0a0283;
    public static final int percent = 0x7f0a0285;
    public static final int pin = 0x7f0a0287;
    public static final int pns_nav_return = 0x7f0a0288;
    public static final int pns_nav_title = 0x7f0a0289;
    public static final int pns_optional_layer_container = 0x7f0a028a;
    public static final int pns_protocol_checkbox = 0x7f0a028b;
    public static final int pns_protocol_textview = 0x7f0a028c;
    public static final int position = 0x7f0a028d;
    public static final int postLayout = 0x7f0a028e;
    public static final int progress_circular = 0x7f0a0290;
    public static final int progress_horizontal = 0x7f0a0291;
    public static final int progress_text = 0x7f0a0292;
    /**
     * The thirteen push_big_ and push_pure_ fields form the run 0x7f0a0293 to 0x7f0a029f, one per
     * step. The mixed-case Content in push_big_pic_default_Content is part of that field's exact
     * name.
     */
    public static final int push_big_bigtext_defaultView = 0x7f0a0293;
    public static final int push_big_bigview_defaultView = 0x7f0a0294;
    public static final int push_big_defaultView = 0x7f0a0295;
    public static final int push_big_notification = 0x7f0a0296;
    public static final int push_big_notification_content = 0x7f0a0297;
    public static final int push_big_notification_date = 0x7f0a0298;
    public static final int push_big_notification_icon = 0x7f0a0299;
    public static final int push_big_notification_icon2 = 0x7f0a029a;
    public static final int push_big_notification_title = 0x7f0a029b;
    public static final int push_big_pic_default_Content = 0x7f0a029c;
    public static final int push_big_text_notification_area = 0x7f0a029d;
    public static final int push_pure_bigview_banner = 0x7f0a029e;
    public static final int push_pure_bigview_expanded = 0x7f0a029f;
    public static final int radio = 0x7f0a02a1;
    public static final int radioGroup = 0x7f0a02a2;
    public static final int rbAutomatic = 0x7f0a02a4;
    public static final int rbManualControl = 0x7f0a02a6;
    /**
     * rcv is 0x7f0a02a8 and rectangles is 0x7f0a02ae, a step of six. This is another gap that
     * rules out offset arithmetic.
     */
    public static final int rcv = 0x7f0a02a8;
    public static final int rectangles = 0x7f0a02ae;
    public static final int reverseSawtooth = 0x7f0a02b2;
    public static final int right = 0x7f0a02b3;
    public static final int rightBottom = 0x7f0a02b4;
    public static final int rightToLeft = 0x7f0a02b5;
    public static final int rightTop = 0x7f0a02b6;
    public static final int right_btn = 0x7f0a02b7;
    public static final int right_icon = 0x7f0a02b8;
    public static final int right_side = 0x7f0a02b9;
    public static final int rootView = 0x7f0a02c9;
    public static final int rotate_scroll_wheel = 0x7f0a02ca;
    public static final int rounded = 0x7f0a02cb;
    public static final int row_index_key = 0x7f0a02cc;
    /**
     * rvTelnoVio (0x7f0a02da) falls between rvDont (0x7f0a02d3) and rvShould (0x7f0a02de),
     * matching the ivTelnoVio case. The value order and the spelling order of these fields
     * disagree.
     */
    public static final int rvCommon = 0x7f0a02d2;
    public static final int rvDont = 0x7f0a02d3;
    public static final int rvTelnoVio = 0x7f0a02da;
    public static final int rvShould = 0x7f0a02de;
    public static final int rvSignIn = 0x7f0a02df;
    public static final int save_image_matrix = 0x7f0a02e4;
    public static final int save_non_transition_alpha = 0x7f0a02e5;
    public static final int save_scale_type = 0x7f0a02e6;
    public static final int sawtooth = 0x7f0a02e7;
    public static final int scale = 0x7f0a02e8;
    public static final int scale_scroll_wheel = 0x7f0a02e9;
    public static final int screen = 0x7f0a02ea;
    public static final int scrollIndicatorDown = 0x7f0a02ec;
    public static final int scrollIndicatorUp = 0x7f0a02ed;
    /**
     * scrollLayout (0x7f0a02ee) and scroll_layout (0x7f0a02f0) are different fields, as are
     * scrollView (0x7f0a02ef) and scroll_view (0x7f0a02f1). An underscore makes a separate name in
     * Java, and the two spellings are not interchangeable.
     */
    public static final int scrollLayout = 0x7f0a02ee;
    public static final int scrollView = 0x7f0a02ef;
    public static final int scroll_layout = 0x7f0a02f0;
    public static final int scroll_view = 0x7f0a02f1;
    public static final int scrollable = 0x7f0a02f2;
    public static final int search_badge = 0x7f0a02f3;
    public static final int search_bar = 0x7f0a02f4;
    public static final int search_button = 0x7f0a02f5;
    public static final int search_close_btn = 0x7f0a02f6;
    public static final int search_edit_frame = 0x7f0a02f7;
    public static final int search_go_btn = 0x7f0a02f8;
    public static final int search_mag_icon = 0x7f0a02f9;
    public static final int search_plate = 0x7f0a02fa;
    public static final int search_src_text = 0x7f0a02fb;
    public static final int search_voice_btn = 0x7f0a02fc;
    public static final int select_dialog_listview = 0x7f0a02fe;
    public static final int selected = 0x7f0a02ff;
    public static final int shortcut = 0x7f0a0302;
    public static final int showCustom = 0x7f0a0303;
    public static final int showHome = 0x7f0a0304;
    public static final int showTitle = 0x7f0a0305;
    public static final int sin = 0x7f0a0306;
    public static final int size_layout = 0x7f0a0307;
    public static final int slide = 0x7f0a0309;
    public static final int smallLabel = 0x7f0a030a;
    public static final int small_btn = 0x7f0a030b;
    public static final int smallicon = 0x7f0a030c;
    public static final int snackbar_action = 0x7f0a030d;
    public static final int snackbar_text = 0x7f0a030e;
    public static final int space = 0x7f0a0311;
    public static final int spacer = 0x7f0a0312;
    public static final int spline = 0x7f0a0313;
    public static final int split_action_bar = 0x7f0a0314;
    /**
     * A field such as spread, packed or spread_inside holds only this identifier. Nothing in the
     * class relates the number to any value that an XML attribute of the same spelling parses to,
     * so comparisons must use values from the same source.
     */
    public static final int spread = 0x7f0a0315;
    public static final int spread_inside = 0x7f0a0316;
    public static final int square = 0x7f0a0317;
    public static final int src_atop = 0x7f0a0318;
    public static final int src_in = 0x7f0a0319;
    public static final int src_over = 0x7f0a031a;
    public static final int srlCommon = 0x7f0a031b;
    public static final int srl_classics_arrow = 0x7f0a031c;
    public static final int srl_classics_center = 0x7f0a031d;
    public static final int srl_classics_progress = 0x7f0a031e;
    public static final int srl_classics_title = 0x7f0a031f;
    public static final int srl_classics_update = 0x7f0a0320;
    public static final int standard = 0x7f0a0321;
    public static final int start = 0x7f0a0322;
    public static final int startFull = 0x7f0a0323;
    public static final int startHorizontal = 0x7f0a0324;
    public static final int startVertical = 0x7f0a0325;
    public static final int state_aspect_ratio = 0x7f0a0326;
    public static final int state_rotate = 0x7f0a0327;
    public static final int state_scale = 0x7f0a0328;
    public static final int staticLayout = 0x7f0a0329;
    public static final int staticPostLayout = 0x7f0a032a;
    public static final int status_bar_latest_event_content = 0x7f0a032c;
    public static final int stop = 0x7f0a032d;
    public static final int stretch = 0x7f0a032e;
    public static final int submenuarrow = 0x7f0a0330;
    public static final int submit_area = 0x7f0a0331;
    public static final int surface_container = 0x7f0a0333;
    public static final int tabMode = 0x7f0a0335;
    /**
     * The tag_ fields run from 0x7f0a0336 to 0x7f0a033d. As noted for setTag keys, any of these
     * top-byte-0x7f values passes that method's key check.
     */
    public static final int tag_accessibility_actions = 0x7f0a0336;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0337;
    public static final int tag_accessibility_heading = 0x7f0a0338;
    public static final int tag_accessibility_pane_title = 0x7f0a0339;
    public static final int tag_screen_reader_focusable = 0x7f0a033a;
    public static final int tag_transition_group = 0x7f0a033b;
    public static final int tag_unhandled_key_event_manager = 0x7f0a033c;
    public static final int tag_unhandled_key_listeners = 0x7f0a033d;
    /**
     * The four test_ fields take 0x7f0a033e to 0x7f0a0341 consecutively. Like every field here
     * they are plain ints and are referenced by name.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0a033e;
    public static final int test_checkbox_app_button_tint = 0x7f0a033f;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0340;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0341;
    public static final int text = 0x7f0a0342;
    public static final int text2 = 0x7f0a0343;
    public static final int textSpacerNoButtons = 0x7f0a0345;
    public static final int textSpacerNoTitle = 0x7f0a0346;
    public static final int textView1 = 0x7f0a0348;
    public static final int textWatcher = 0x7f0a0349;
    public static final int text_input_end_icon = 0x7f0a034b;
    public static final int text_input_start_icon = 0x7f0a034c;
    public static final int text_view_crop = 0x7f0a034d;
    public static final int text_view_rotate = 0x7f0a034e;
    public static final int text_view_scale = 0x7f0a034f;
    public static final int textinput_counter = 0x7f0a0350;
    public static final int textinput_error = 0x7f0a0351;
    public static final int textinput_helper_text = 0x7f0a0352;
    public static final int textinput_placeholder = 0x7f0a0353;
    public static final int textinput_prefix_text = 0x7f0a0354;
    public static final int textinput_suffix_text = 0x7f0a0355;
    public static final int third_app_dl_progress_text = 0x7f0a0356;
    public static final int third_app_dl_progressbar = 0x7f0a0357;
    public static final int third_app_warn_text = 0x7f0a0358;
    public static final int thumb = 0x7f0a0359;
    public static final int thumbnailView = 0x7f0a035a;
    public static final int time = 0x7f0a035b;
    public static final int title = 0x7f0a035d;
    public static final int titleDividerNoCustom = 0x7f0a0360;
    public static final int title_container = 0x7f0a0366;
    public static final int title_template = 0x7f0a0367;
    public static final int toolbar = 0x7f0a036f;
    public static final int toolbar_title = 0x7f0a0370;
    public static final int top = 0x7f0a0371;
    public static final int topPanel = 0x7f0a0372;
    public static final int topToBottom = 0x7f0a0373;
    public static final int total = 0x7f0a0374;
    public static final int touch_outside = 0x7f0a0375;
    public static final int transition_current_scene = 0x7f0a0378;
    public static final int transition_layout_save = 0x7f0a0379;
    public static final int transition_position = 0x7f0a037a;
    public static final int transition_scene_layoutid_cache = 0x7f0a037b;
    public static final int transition_transform = 0x7f0a037c;
    public static final int triangle = 0x7f0a037d;
    /**
     * triangle is 0x7f0a037d and tvAD is 0x7f0a0467, a step of 0xea (234). This is the largest
     * jump so far, and another reason lookups must never step from one field's value to reach
     * another.
     */
    public static final int tvAD = 0x7f0a0467;
    public static final int tvCancel = 0x7f0a0474;
    public static final int tvCoin = 0x7f0a047c;
    public static final int tvCoinHint = 0x7f0a047d;
    public static final int tvConfirm = 0x7f0a0481;
    public static final int tvContent = 0x7f0a0482;
    public static final int tvContinueDays = 0x7f0a0483;
    public static final int tvCopy = 0x7f0a0484;
    public static final int tvCreateRoom = 0x7f0a048b;
    public static final int tvCriticalStoneNum = 0x7f0a048c;
    public static final int tvDate = 0x7f0a048e;
    public static final int tvDay = 0x7f0a048f;
    public static final int tvFinish = 0x7f0a049b;
    public static final int tvGetTodayStone = 0x7f0a04a4;
    public static final int tvGoToSee = 0x7f0a04a5;
    public static final int tvHall = 0x7f0a04a6;
    public static final int tvHint = 0x7f0a04a7;
    public static final int tvHintTwo = 0x7f0a04a9;
    public static final int tvIllegal = 0x7f0a04ac;
    public static final int tvInviteTips = 0x7f0a04af;
    public static final int tvInviteTipsNum = 0x7f0a04b0;
    public static final int tvMakeSure = 0x7f0a04be;
    public static final int tvMemberDate = 0x7f0a04c1;
    public static final int tvMemberLogDate = 0x7f0a04c2;
    /**
     * The ten tvTelnoVio fields fill 0x7f0a04c3 to 0x7f0a04cc. They sit after tvMemberLogDate
     * (0x7f0a04c2) and before tvMocking (0x7f0a04cf), again not in spelling order.
     */
    public static final int tvTelnoVio = 0x7f0a04c3;
    public static final int tvTelnoVioCritical = 0x7f0a04c4;
    public static final int tvTelnoVioCriticalHit = 0x7f0a04c5;
    public static final int tvTelnoVioDailyStone = 0x7f0a04c6;
    public static final int tvTelnoVioHeader = 0x7f0a04c7;
    public static final int tvTelnoVioLeft = 0x7f0a04c8;
    public static final int tvTelnoVioLog = 0x7f0a04c9;
    public static final int tvTelnoVioLogTitle = 0x7f0a04ca;
    public static final int tvTelnoVioRecord = 0x7f0a04cb;
    public static final int tvTelnoVioRight = 0x7f0a04cc;
    public static final int tvMocking = 0x7f0a04cf;
    public static final int tvMonthInvite = 0x7f0a04d0;
    public static final int tvName = 0x7f0a04d4;
    public static final int tvNoVipGetStone = 0x7f0a04d8;
    public static final int tvOk = 0x7f0a04eb;
    public static final int tvOpenVip = 0x7f0a04ee;
    public static final int tvOther = 0x7f0a04ef;
    public static final int tvReport = 0x7f0a0506;
    public static final int tvSelect = 0x7f0a050a;
    public static final int tvShareInviteCode = 0x7f0a050d;
    public static final int tvShareTitle = 0x7f0a050e;
    public static final int tvSignIn = 0x7f0a050f;
    public static final int tvSingle = 0x7f0a0511;
    public static final int tvSingleContent = 0x7f0a0512;
    public static final int tvSingleTitle = 0x7f0a0513;
    public static final int tvStone = 0x7f0a0517;
    public static final int tvStoneConsume = 0x7f0a0518;
    public static final int tvStoneCount = 0x7f0a0519;
    public static final int tvStoneCountTip = 0x7f0a051a;
    public static final int tvStoneHint = 0x7f0a051b;
    public static final int tvStoneNum = 0x7f0a051e;
    public static final int tvStoneTitle = 0x7f0a051f;
    public static final int tvSure = 0x7f0a0520;
    /**
     * tvTenTimesSpeed and tvTenTimesSpeedHint are 0x7f0a0523 and 0x7f0a0524. The thirty and twenty
     * pairs follow at 0x7f0a0525 to 0x7f0a0526 and 0x7f0a052e to 0x7f0a052f. Each pair is
     * adjacent, but the three pairs are not evenly spaced.
     */
    public static final int tvTenTimesSpeed = 0x7f0a0523;
    public static final int tvTenTimesSpeedHint = 0x7f0a0524;
    public static final int tvThirdtyTimesSpeed = 0x7f0a0525;
    public static final int tvThirdtyTimesSpeedHint = 0x7f0a0526;
    public static final int tvTitle = 0x7f0a052c;
    public static final int tvTotalInvite = 0x7f0a052d;
    public static final int tvTwentyTimesSpeed = 0x7f0a052e;
    public static final int tvTwentyTimesSpeedHint = 0x7f0a052f;
    public static final int tvVulgarporn = 0x7f0a0538;
    public static final int tv_apm_content = 0x7f0a053b;
    public static final int tv_brightness = 0x7f0a0541;
    public static final int tv_current = 0x7f0a0542;
    public static final int tv_duration = 0x7f0a0544;
    public static final int tv_info = 0x7f0a0547;
    public static final int tv_prompt = 0x7f0a054a;
    public static final int tv_volume = 0x7f0a054c;
    public static final int ucrop = 0x7f0a054f;
    public static final int ucrop_frame = 0x7f0a0550;
    public static final int ucrop_photobox = 0x7f0a0551;
    public static final int unchecked = 0x7f0a0552;
    public static final int uniform = 0x7f0a0553;
    public static final int unlabeled = 0x7f0a0554;
    public static final int up = 0x7f0a0556;
    public static final int upush_notification1 = 0x7f0a0557;
    public static final int upush_notification2 = 0x7f0a0558;
    public static final int useLogo = 0x7f0a0559;
    /**
     * vBottomFull is 0x7f0a057f, well after the previous field useLogo at 0x7f0a0559. The
     * v-prefixed block that starts here spreads across values up to 0x7f0a08a7 with irregular
     * steps.
     */
    public static final int vBottomFull = 0x7f0a057f;
    public static final int vCheckDialogConfirm = 0x7f0a0589;
    public static final int vCheckDialogContent = 0x7f0a058a;
    public static final int vCheckDialogTitle = 0x7f0a058b;
    public static final int vContentImg = 0x7f0a05a1;
    public static final int vContentTv = 0x7f0a05a3;
    public static final int vDialogAddictedYes = 0x7f0a05ae;
    public static final int vDialogAntiAddictionNotice = 0x7f0a05af;
    public static final int vDialogBg = 0x7f0a05b0;
    public static final int vDialogBtn = 0x7f0a05b1;
    public static final int vDialogBtnText = 0x7f0a05b2;
    public static final int vDialogContent = 0x7f0a05b9;
    public static final int vDialogLeftBtn = 0x7f0a05c3;
    public static final int vDialogNormalContainer = 0x7f0a05cf;
    public static final int vDialogNormalContent = 0x7f0a05d0;
    public static final int vDialogNormalLeftBtn = 0x7f0a05d1;
    public static final int vDialogNormalRightBtn = 0x7f0a05d2;
    public static final int vDialogNormalTitle = 0x7f0a05d3;
    public static final int vDialogRealNameNo = 0x7f0a05da;
    public static final int vDialogRealNameYes = 0x7f0a05db;
    public static final int vDialogRightBtn = 0x7f0a05dc;
    public static final int vDialogStatusName = 0x7f0a05de;
    public static final int vDialogStatusNumber = 0x7f0a05df;
    public static final int vDialogTips = 0x7f0a05e2;
    public static final int vDialogTitle = 0x7f0a05e3;
    public static final int vDisclaimerLayout = 0x7f0a05ed;
    public static final int vDivider = 0x7f0a05ee;
    public static final int vFloatViewConLy = 0x7f0a05fe;
    public static final int vFloatViewContent = 0x7f0a05ff;
    public static final int vFloatViewImg = 0x7f0a0600;
    public static final int vFloatViewLeftBtn = 0x7f0a0601;
    public static final int vFloatViewRightBtn = 0x7f0a0602;
    public static final int vFloatViewTitle = 0x7f0a0603;
    public static final int vFragment = 0x7f0a0604;
    public static final int vFrameLy = 0x7f0a0607;
    /**
     * vFrameLy is 0x7f0a0607 and vGbaImg is 0x7f0a069d, a jump of 150. Logged ids in this span
     * must be matched exactly against these literals.
     */
    public static final int vGbaImg = 0x7f0a069d;
    public static final int vGbaOpenVip = 0x7f0a069e;
    public static final int vImgBg = 0x7f0a0730;
    public static final int vImgCreate = 0x7f0a0733;
    public static final int vImgJoin = 0x7f0a073a;
    public static final int vImgJoinBg = 0x7f0a073b;
    public static final int vImgJoinTv = 0x7f0a073c;
    public static final int vImgLoadGame = 0x7f0a073d;
    public static final int vImgStartGame = 0x7f0a0745;
    public static final int vImgVipBg = 0x7f0a0746;
    public static final int vInvitationAuthor = 0x7f0a0759;
    public static final int vInvitationGameName = 0x7f0a075a;
    public static final int vInvitationJoin = 0x7f0a075f;
    public static final int vInvitationRefuse = 0x7f0a0760;
    public static final int vInvitationTips = 0x7f0a0761;
    public static final int vInvitationView = 0x7f0a0762;
    public static final int vIvImg = 0x7f0a07b2;
    public static final int vIvRoomMinClose = 0x7f0a07b3;
    public static final int vIvRoomMinCover = 0x7f0a07b4;
    public static final int vMidLine = 0x7f0a082a;
    public static final int vReadAccessFileRcy = 0x7f0a0842;
    public static final int vReadAccessFileTv = 0x7f0a0843;
    public static final int vReadFileLayout = 0x7f0a0844;
    public static final int vRecycleViewBg = 0x7f0a0848;
    public static final int vRefresh = 0x7f0a084a;
    /**
     * The six vShare fields take 0x7f0a086b to 0x7f0a0870 consecutively. Names that differ only in
     * the tail, such as vShareQQ and vShareQZONE, are still unrelated constants.
     */
    public static final int vShareCopy = 0x7f0a086b;
    public static final int vShareQQ = 0x7f0a086c;
    public static final int vShareQZONE = 0x7f0a086d;
    public static final int vShareSave = 0x7f0a086e;
    public static final int vShareSina = 0x7f0a086f;
    public static final int vShareTv = 0x7f0a0870;
    public static final int vTvBack = 0x7f0a0898;
    public static final int vTvClose = 0x7f0a0899;
    public static final int vTvFileName = 0x7f0a089a;
    public static final int vTvGameName = 0x7f0a089b;
    public static final int vTvOpenVip = 0x7f0a089f;
    public static final int vTvTime = 0x7f0a08a3;
    public static final int vTvTitle = 0x7f0a08a5;
    public static final int vTvVip = 0x7f0a08a6;
    public static final int vTvVipTitle = 0x7f0a08a7;
    public static final int vWeChat = 0x7f0a08ba;
    public static final int vWeChatMoments = 0x7f0a08bb;
    public static final int version_layout = 0x7f0a08c4;
    public static final int version_textview = 0x7f0a08c5;
    public static final int view_offset_helper = 0x7f0a08c8;
    public static final int view_overlay = 0x7f0a08c9;
    public static final int visible = 0x7f0a08ca;
    public static final int volume = 0x7f0a08cb;
    public static final int volumeFull = 0x7f0a08cc;
    public static final int volume_image_tip = 0x7f0a08cd;
    public static final int volume_progressbar = 0x7f0a08ce;
    public static final int withText = 0x7f0a08d3;
    public static final int withinBounds = 0x7f0a08d4;
    public static final int wrap = 0x7f0a08d5;
    public static final int wrap_content = 0x7f0a08d6;
    public static final int wrapper_controls = 0x7f0a08d7;
    public static final int wrapper_reset_rotate = 0x7f0a08d8;
    public static final int wrapper_rotate_by_angle = 0x7f0a08d9;
    public static final int wrapper_states = 0x7f0a08da;
    /**
     * zero_corner_chip holds the largest value here, 0x7f0a08e1, whose low half is 2273. In
     * decimal it is 2131361792 + 2273 = 2131364065, the upper bound to expect when a logged id
     * should belong to this class.
     */
    public static final int zero_corner_chip = 0x7f0a08e1;
}
