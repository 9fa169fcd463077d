/*
 * Defines a table of named integer identifiers, each a public static final int, so that other code
 * can refer to an identifier by name (for example R$id.tvTitle) and never spell out the number
 * itself. There are no methods, no instance state and no required call order; the class only
 * supplies values. Because each field is a primitive constant with a literal initializer, the Java
 * compiler copies its number into every class that reads it, so editing a value here changes
 * nothing in already compiled users until they are rebuilt. The fields fall into two runs, appbar
 * through vpgameOrder and then BOTTOM_END onward, and the numbers of the two runs interleave
 * rather than form two separate blocks.
 */
package com.sd.modules.game;

/**
 * Declared final with only static constant fields and no declared constructor, so the class is
 * never extended and an instance of it would hold nothing; every use goes through the class name.
 * Each field is a constant expression, which lets it appear as a case label in a switch, where two
 * labels with the same value would stop compilation.
 */
public final class R$id {

    /**
     * First field of the first run and the smallest value in that run, 2131296353. The next field
     * in this run, btGameClick, is 2131296395, a gap of 42, yet most of that gap is filled by the
     * second run: appsize_textview is 2131296354 and brightness_progressbar is 2131296394. A
     * field's number therefore cannot be derived from its position in this listing.
     */
    public static final int appbar = 2131296353;

    /**
     * Value 2131296395 sits directly between brightness_progressbar at 2131296394 and bt_close at
     * 2131296396 from the second run. Although btGameClick and bt_close have similar names, they
     * are separate constants with different numbers, so swapping one for the other silently points
     * at a different identifier instead of failing to compile.
     */
    public static final int btGameClick = 2131296395;

    /**
     * Value 2131296432 is one above clCriticalStone (2131296431) from the second run, and the next
     * entry in this run, clItem, is 2131296438. Within the first run, checked field by field down
     * to vpgameOrder, each value is larger than the one before it, so a new entry placed here out
     * of numeric order would break that pattern.
     */
    public static final int clEmpty = 2131296432;

    public static final int clItem = 2131296438;

    public static final int clTitle = 2131296451;

    /**
     * Value 2131296517 differs from vDivider, which is 2131297774; the two names are separate
     * constants that must not be interchanged. The very next number, 2131296518, belongs to
     * download_info_progress in the second run, another case of the runs interleaving.
     */
    public static final int divider = 2131296517;

    public static final int etTitle = 2131296545;

    public static final int flContent = 2131296563;

    /**
     * Values 2131296578 and 2131296579 for gameItem and gameOrderIndicator are consecutive, but
     * consecutive numbers carry no meaning the code relies on; each identifier is only compared or
     * passed as a whole int.
     */
    public static final int gameItem = 2131296578;

    public static final int gameOrderIndicator = 2131296579;

    public static final int imgIcon = 2131296617;

    public static final int ivArrow = 2131296645;

    public static final int ivAvatar = 2131296646;

    public static final int ivBack = 2131296650;

    /**
     * ivBackGround (2131296651) and ivBackground on the next entry (2131296652) differ only in the
     * case of one letter. Java names are case-sensitive, so both compile, but each refers to its
     * own number; an edit that changes the letter case of a reference switches to the other
     * identifier without any compile error.
     */
    public static final int ivBackGround = 2131296651;

    public static final int ivBackground = 2131296652;

    /**
     * Value 2131296658 is separate from checkbox (2131296419) and checked (2131296420) in the
     * second run, and from vCheckDialogConfirm (2131297673); none of these share a number.
     */
    public static final int ivCheck = 2131296658;

    public static final int ivCover = 2131296662;

    public static final int ivEdit = 2131296665;

    public static final int ivFeedback = 2131296672;

    public static final int ivForeground = 2131296675;

    /**
     * Value 2131296678 falls between ivForeground (2131296675) and ivIcon (2131296683) of this
     * run; the numbers in between, such as 2131296680 for ivHXTIcon, come from the second run.
     */
    public static final int ivGameOrderBack = 2131296678;

    public static final int ivIcon = 2131296683;

    public static final int ivImage = 2131296684;

    /**
     * ivMdeal (2131296691) and ivMedal (2131296692) are two distinct constants whose names differ
     * only by swapped letters. Code must use exactly the spelling that matches the number it
     * needs; there is no alias between them.
     */
    public static final int ivMdeal = 2131296691;

    public static final int ivMedal = 2131296692;

    /**
     * ivPaiMing is 2131296705 while tvPaiMing is 2131297521, so the shared suffix does not link
     * their values.
     */
    public static final int ivPaiMing = 2131296705;

    /**
     * Value 2131296744 sits between layout (2131296742) and layoutGuide (2131296745) of the second
     * run, while layout_aspect_ratio and the other layout_ names of that run come later, from
     * 2131296751.
     */
    public static final int layoutActivity = 2131296744;

    /**
     * Value 2131296790 is separate from rootView (2131296969), clRoot (2131296444), clRootLayout
     * (2131296445), rlGameType and vRootLayout (2131298380); several root-like names exist and
     * each has its own number.
     */
    public static final int llRootView = 2131296790;

    public static final int radioGroup = 2131296930;

    /**
     * Value 2131296935 comes just after rbManualControl (2131296934) of the second run, and
     * rbAutomatic (2131296932) and rbMan (2131296933) precede it there, so the rb-prefixed names
     * are split across both runs.
     */
    public static final int rbPlay = 2131296935;

    /**
     * Value 2131296937 is one above rcv (2131296936) in the second run; rcvLabel and rcvService
     * (2131296939) are not adjacent, with rcyVouchers following at 2131296941.
     */
    public static final int rcvLabel = 2131296937;

    public static final int rcvService = 2131296939;

    public static final int rcyVouchers = 2131296941;

    /**
     * Value 2131296943 is one above rectangles (2131296942) from the second run, and refreshLayout
     * follows at 2131296944.
     */
    public static final int recyclerView = 2131296943;

    public static final int refreshLayout = 2131296944;

    /**
     * rlGameOrder (2131296956) and rlGameType (2131296957) are consecutive here; the second run
     * holds rootView at 2131296969 a little further on.
     */
    public static final int rlGameOrder = 2131296956;

    public static final int rlGameType = 2131296957;

    /**
     * rvGameOrder (2131296981) and rvGameType (2131296982) sit just above rvCommon (2131296978)
     * and rvDont (2131296979) from the second run, so a lookup by prefix has to search both runs.
     */
    public static final int rvGameOrder = 2131296981;

    public static final int rvGameType = 2131296982;

    /**
     * The first run jumps here from rvGameType at 2131296982 to 2131297122, a gap of 140; numbers
     * inside it belong to second-run fields such as srlCommon (2131297051) and tabMode
     * (2131297077).
     */
    public static final int titleGameOrder = 2131297122;

    /**
     * Value 2131297396 is distinct from cancel_tv (2131296408), cancel_button (2131296406) and
     * cancel_action (2131296404) in the second run; similar names do not share a value.
     */
    public static final int tvCancel = 2131297396;

    public static final int tvChange = 2131297397;

    public static final int tvCollectionName = 2131297406;

    public static final int tvCommentCount = 2131297407;

    /**
     * Value 2131297410 differs from content (2131296460), content_layout (2131296463),
     * content_textview (2131296464), vContentTv (2131297699) and vItemContent (2131298154).
     */
    public static final int tvContent = 2131297410;

    public static final int tvCountGift = 2131297414;

    public static final int tvCountRecharge = 2131297415;

    public static final int tvCountServiceTime = 2131297416;

    public static final int tvCountVouchers = 2131297417;

    /**
     * tvDesc (2131297424) and tv_desc (2131297603) differ only by an underscore and letter case
     * and hold different numbers, so replacing one spelling with the other changes which
     * identifier is used.
     */
    public static final int tvDesc = 2131297424;

    /**
     * tvEmpty is 2131297427 and tv_empty is 2131297605; clEmpty (2131296432), ivEmpty (2131296667)
     * and vGameDetailEmptyTv (2131297826) are further separate values.
     */
    public static final int tvEmpty = 2131297427;

    public static final int tvFinish = 2131297435;

    public static final int tvFirst = 2131297436;

    public static final int tvFollow = 2131297437;

    /**
     * Value 2131297442 is not shared with vTvGameName (2131298459), vGameSearchItemGameName
     * (2131297936) or vInvitationGameName (2131298138).
     */
    public static final int tvGameName = 2131297442;

    public static final int tvGameOrder = 2131297443;

    public static final int tvGoToSee = 2131297445;

    /**
     * Value 2131297492 is separate from tv_app_name (2131297598), name_textview (2131296861) and
     * tt_app_name_tv (2131297156).
     */
    public static final int tvName = 2131297492;

    public static final int tvNew = 2131297493;

    public static final int tvNum = 2131297510;

    public static final int tvPaiMing = 2131297521;

    public static final int tvSecond = 2131297545;

    public static final int tvSimpleDesc = 2131297552;

    public static final int tvStart = 2131297557;

    /**
     * Value 2131297575 is one below tvTime1 (2131297576) of the second run; tvTime2 and tvTime3
     * follow at 2131297577 and 2131297578, then tvTips at 2131297579 and tvTitle at 2131297580
     * back in this run, so this run's entries straddle that sequence.
     */
    public static final int tvTime = 2131297575;

    /**
     * tvTitle is 2131297580, tv_title 2131297611, title 2131297117 and vTvTitle 2131298469; these
     * are four unrelated numbers despite the shared word.
     */
    public static final int tvTitle = 2131297580;

    public static final int tvUploader = 2131297585;

    public static final int tvUse = 2131297586;

    public static final int tvVipDes = 2131297589;

    /**
     * Value 2131297635 is separate from appbar (2131296353); the two names are not aliases.
     */
    public static final int vAppBarLayout = 2131297635;

    public static final int vBg = 2131297644;

    public static final int vBoardHelp = 2131297654;

    public static final int vBoardIcon = 2131297655;

    public static final int vBoardMeLayout = 2131297657;

    /**
     * vBoardMyNickName is 2131297658, right after vBoardMeLayout (2131297657); the number between
     * vBoardIcon (2131297655) and vBoardMeLayout belongs to vBoardImg in the second run.
     */
    public static final int vBoardMyNickName = 2131297658;

    public static final int vBoardMyRank = 2131297659;

    public static final int vBoardMyRankTime = 2131297660;

    public static final int vBoardRcy = 2131297661;

    /**
     * Value 2131297677 is followed by vCommentBack at 2131297678 and the other vComment names up
     * to vCommentTitle at 2131297683, then vCommonIconContent (2131297684) from the second run
     * continues the sequence.
     */
    public static final int vCollapsingToolbarLayout = 2131297677;

    public static final int vCommentBack = 2131297678;

    public static final int vCommentDown = 2131297679;

    public static final int vCommentLayout = 2131297680;

    public static final int vCommentRcy = 2131297681;

    public static final int vCommentSrf = 2131297682;

    public static final int vCommentTitle = 2131297683;

    /**
     * Value 2131297697 is followed in this run by vCountDownTime (2131297700), with vContentTv
     * (2131297699) of the second run in between.
     */
    public static final int vContentImg = 2131297697;

    public static final int vCountDownTime = 2131297700;

    public static final int vCountDownTimeLayout = 2131297701;

    /**
     * Value 2131297798 is one above vFragment (2131297796) of the second run, with 2131297797 held
     * by neither run.
     */
    public static final int vFragmentLayout = 2131297798;

    public static final int vGameDetailAboutGameLabel = 2131297813;

    /**
     * vGameDetailAboutGameName (2131297814) sits inside the run of vGameDetailAbout names from
     * 2131297813 to 2131297818.
     */
    public static final int vGameDetailAboutGameName = 2131297814;

    public static final int vGameDetailAboutGameNum = 2131297815;

    public static final int vGameDetailAboutGameRcv = 2131297816;

    public static final int vGameDetailAboutLogo = 2131297817;

    public static final int vGameDetailAboutStartUp = 2131297818;

    public static final int vGameDetailBg = 2131297819;

    public static final int vGameDetailBottomBg = 2131297820;

    public static final int vGameDetailCommentInput = 2131297821;

    public static final int vGameDetailCommentInputContainer = 2131297822;

    public static final int vGameDetailCommentSend = 2131297823;

    /**
     * vGameDetailEmptyContent is 2131297824 and vGameDetailEmptyTv is 2131297826; the number
     * between them, 2131297825, is vGameDetailEmptyImg from the second run.
     */
    public static final int vGameDetailEmptyContent = 2131297824;

    public static final int vGameDetailEmptyTv = 2131297826;

    public static final int vGameDetailFloatViewComment = 2131297827;

    public static final int vGameDetailFloatViewFavorites = 2131297828;

    public static final int vGameDetailFragment = 2131297829;

    public static final int vGameDetailGameFavNum = 2131297830;

    public static final int vGameDetailGamePlayNum = 2131297832;

    public static final int vGameDetailGameTitle = 2131297833;

    public static final int vGameDetailGiftBg = 2131297835;

    public static final int vGameDetailImgAbout = 2131297837;

    public static final int vGameDetailImgBg = 2131297838;

    public static final int vGameDetailImgComment = 2131297839;

    /**
     * vGameDetailInput is 2131297840 and vGameDetailInputContainer is 2131297841; the number after
     * them, 2131297842, is vGameDetailIntroduction in the second run, and vGameDetailItemImg
     * resumes this run at 2131297843.
     */
    public static final int vGameDetailInput = 2131297840;

    public static final int vGameDetailInputContainer = 2131297841;

    public static final int vGameDetailItemImg = 2131297843;

    public static final int vGameDetailItemImgBg = 2131297844;

    public static final int vGameDetailItemStart = 2131297845;

    public static final int vGameDetailItemTagsTv = 2131297846;

    public static final int vGameDetailItemV = 2131297847;

    public static final int vGameDetailLayout = 2131297849;

    public static final int vGameDetailLeaderBoard = 2131297850;

    public static final int vGameDetailLogo = 2131297851;

    public static final int vGameDetailRcyAbout = 2131297853;

    public static final int vGameDetailRcyComment = 2131297854;

    public static final int vGameDetailRcyImg = 2131297855;

    public static final int vGameDetailRcyTags = 2131297856;

    public static final int vGameDetailRechargeBg = 2131297857;

    /**
     * vGameDetailRv is 2131297859 and vGameDetailRechargeBg is 2131297857, leaving 2131297858 held
     * by neither run.
     */
    public static final int vGameDetailRv = 2131297859;

    public static final int vGameDetailScrollView = 2131297860;

    public static final int vGameDetailSend = 2131297861;

    public static final int vGameDetailServiceLayout = 2131297862;

    public static final int vGameDetailServiceTimeBg = 2131297863;

    public static final int vGameDetailTitleBarBack = 2131297864;

    public static final int vGameDetailTitleBarFavorites = 2131297865;

    public static final int vGameDetailTitleBarShare = 2131297866;

    public static final int vGameDetailTitleBarTitle = 2131297867;

    public static final int vGameDetailTvAll = 2131297868;

    public static final int vGameDetailTvContent = 2131297869;

    public static final int vGameDetailTvContentMore = 2131297870;

    public static final int vGameDetailTvContentMoreImg = 2131297871;

    public static final int vGameDetailVouchersBg = 2131297872;

    /**
     * vGameSearchBack is 2131297933; vGameSearch, one below at 2131297932, is declared in the
     * second run.
     */
    public static final int vGameSearchBack = 2131297933;

    public static final int vGameSearchItemBg = 2131297935;

    public static final int vGameSearchItemGameName = 2131297936;

    public static final int vGameSearchItemSelect = 2131297937;

    public static final int vGameSearchKeyWord = 2131297938;

    public static final int vGameSearchRcy = 2131297940;

    /**
     * Value 2131297943 is one above vGameStartContently (2131297942) from the second run.
     */
    public static final int vGameTypeTitle = 2131297943;

    public static final int vGameViewEarliest = 2131297944;

    public static final int vGameViewLayout = 2131297945;

    public static final int vGameViewNew = 2131297946;

    /**
     * The first run jumps from 2131297982 here to vHomeItemSingleVideo at 2131298009, and
     * vHomeHallContentContainer through vHomeHallVp (2131297983 to 2131297988) of the second run
     * fill the start of that gap.
     */
    public static final int vHomeGameRecommendSrf = 2131297982;

    public static final int vHomeItemSingleVideo = 2131298009;

    public static final int vHomeItemSingleVideoV = 2131298010;

    /**
     * The vInvitation names run from 2131298137 to 2131298146, with 2131298139 to 2131298142 held
     * by neither run.
     */
    public static final int vInvitationAuthor = 2131298137;

    public static final int vInvitationGameName = 2131298138;

    public static final int vInvitationJoin = 2131298143;

    public static final int vInvitationRefuse = 2131298144;

    public static final int vInvitationTips = 2131298145;

    public static final int vInvitationView = 2131298146;

    public static final int vItemCommentContent1 = 2131298149;

    public static final int vItemCommentContent2 = 2131298150;

    public static final int vItemCommentReply = 2131298151;

    public static final int vItemCommentTitle1 = 2131298152;

    public static final int vItemCommentTitle2 = 2131298153;

    public static final int vItemGameCommentAvatar = 2131298157;

    public static final int vItemGameCommentDetailAvatar = 2131298158;

    /**
     * vItemGameCommentDetailBack (2131298159) and vItemGameCommentDetailLayout (2131298160) are
     * followed by vItemGameCommentDetailLine at 2131298161 in the second run, and
     * vItemGameCommentDetailPraiseNum resumes this run at 2131298162.
     */
    public static final int vItemGameCommentDetailBack = 2131298159;

    public static final int vItemGameCommentDetailLayout = 2131298160;

    public static final int vItemGameCommentDetailPraiseNum = 2131298162;

    public static final int vItemGameCommentDetailTime = 2131298163;

    public static final int vItemGameCommentDetailUserName = 2131298164;

    /**
     * vItemGameCommentPraiseNum is 2131298166; 2131298165 is vItemGameCommentNumBtn in the second
     * run.
     */
    public static final int vItemGameCommentPraiseNum = 2131298166;

    public static final int vItemGameCommentReply = 2131298167;

    public static final int vItemGameCommentTime = 2131298168;

    public static final int vItemGameCommentUserName = 2131298169;

    public static final int vItemGameDetailCommentAvatar = 2131298172;

    /**
     * vItemGameDetailCommentContent is 2131298174; 2131298173 is vItemGameDetailCommentBottomLine
     * and 2131298176 is vItemGameDetailCommentNumBtn, both from the second run.
     */
    public static final int vItemGameDetailCommentContent = 2131298174;

    public static final int vItemGameDetailCommentDown = 2131298175;

    public static final int vItemGameDetailCommentPraiseBtn = 2131298177;

    public static final int vItemGameDetailCommentPraiseNum = 2131298178;

    public static final int vItemGameDetailCommentRcy = 2131298179;

    public static final int vItemGameDetailCommentReply = 2131298180;

    public static final int vItemGameDetailCommentReplyUser = 2131298181;

    public static final int vItemGameDetailCommentTime = 2131298182;

    public static final int vItemGameDetailCommentType = 2131298183;

    public static final int vItemGameDetailCommentUserName = 2131298184;

    public static final int vItemGameDetailCommentViewEarliest = 2131298185;

    public static final int vItemGameDetailCommentViewLayout = 2131298186;

    public static final int vItemGameDetailCommentViewNew = 2131298187;

    public static final int vIvHead = 2131298225;

    public static final int vIvImg = 2131298226;

    public static final int vLayout = 2131298239;

    public static final int vLayoutService = 2131298248;

    /**
     * The vMagicIndicator names run from 2131298273 to 2131298275, with nothing from this class
     * between them and vMidLine (2131298346).
     */
    public static final int vMagicIndicator = 2131298273;

    public static final int vMagicIndicatorBg = 2131298274;

    public static final int vMagicIndicatorImgBg = 2131298275;

    /**
     * The vTabBar names run from 2131298430 to 2131298432, and vToolbar follows at 2131298449.
     */
    public static final int vTabBarIndicator = 2131298430;

    public static final int vTabBarNum = 2131298431;

    public static final int vTabBarTitle = 2131298432;

    public static final int vToolbar = 2131298449;

    /**
     * Last field of the first run and its largest value, 2131298513. The second run continues
     * above it: web_frame is 2131298514 and zero_corner_chip 2131298529, so the first run's last
     * value is not the largest in the class.
     */
    public static final int vpgameOrder = 2131298513;

    /**
     * Start of the second run and the smallest value in this class, 2131296257, which is 96 below
     * the first run's smallest value, appbar (2131296353).
     */
    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    public static final int Backward = 2131296259;

    /**
     * The four BaseQuickAdapter_ names hold consecutive values 2131296260 through 2131296263, so
     * any change to one of them must keep their values unique from the others and from the rest of
     * the table.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;

    public static final int BaseQuickAdapter_dragging_support = 2131296261;

    public static final int BaseQuickAdapter_swiping_support = 2131296262;

    public static final int BaseQuickAdapter_viewholder_support = 2131296263;

    /**
     * FixedBehind is 2131296269, six above BaseQuickAdapter_viewholder_support (2131296263);
     * 2131296264 to 2131296268 are held by no field in this class.
     */
    public static final int FixedBehind = 2131296269;

    public static final int FixedFront = 2131296270;

    public static final int Forward = 2131296271;

    public static final int MatchLayout = 2131296274;

    /**
     * NO_DEBUG (2131296275) and SHOW_ALL (2131296277) are not consecutive; 2131296276 is held by
     * no field here.
     */
    public static final int NO_DEBUG = 2131296275;

    public static final int SHOW_ALL = 2131296277;

    public static final int SHOW_PATH = 2131296278;

    public static final int SHOW_PROGRESS = 2131296279;

    public static final int Scale = 2131296281;

    public static final int TOP_END = 2131296282;

    public static final int TOP_START = 2131296283;

    public static final int Translate = 2131296284;

    public static final int accelerate = 2131296285;

    public static final int accessibility_action_clickable_span = 2131296286;

    /**
     * The accessibility_custom_action_ numbers follow the names in text order, not the numeric
     * suffix: _0 is 2131296287, _1 2131296288, _10 2131296289, and _2 comes only at 2131296299.
     * Code that builds an id as a base plus an index, such as _0 + 2, would get 2131296289, which
     * is _10, not _2.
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
     * Value 2131296299 is eleven above accessibility_custom_action_1, because _10 through _19 take
     * the ten numbers in between.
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

    /**
     * accessibility_custom_action_31 is 2131296312, and _4 follows at 2131296313 for the same
     * text-order reason.
     */
    public static final int accessibility_custom_action_31 = 2131296312;

    public static final int accessibility_custom_action_4 = 2131296313;

    public static final int accessibility_custom_action_5 = 2131296314;

    public static final int accessibility_custom_action_6 = 2131296315;

    public static final int accessibility_custom_action_7 = 2131296316;

    public static final int accessibility_custom_action_8 = 2131296317;

    /**
     * accessibility_custom_action_9 (2131296318) ends the group; the 32 names _0 through _31 take
     * exactly the 32 numbers from 2131296287 to 2131296318.
     */
    public static final int accessibility_custom_action_9 = 2131296318;

    /**
     * action follows at 2131296319, directly after the accessibility_custom_action_ group, and the
     * action_ names continue through actions at 2131296338.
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

    /**
     * alertTitle is 2131296342 and aligned is 2131296347; the values 2131296343 to 2131296346 are
     * held by no field in this class.
     */
    public static final int alertTitle = 2131296342;

    public static final int aligned = 2131296347;

    public static final int all = 2131296348;

    public static final int allsize_textview = 2131296349;

    public static final int always = 2131296350;

    public static final int animateToEnd = 2131296351;

    public static final int animateToStart = 2131296352;

    /**
     * Value 2131296354 is one above appbar (2131296353) of the first run, the first point where
     * the two runs interleave.
     */
    public static final int appsize_textview = 2131296354;

    public static final int asConfigured = 2131296356;

    public static final int async = 2131296358;

    /**
     * The authsdk_ names take the consecutive values 2131296359 to 2131296372, fourteen fields in
     * all.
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

    /**
     * back is 2131296377 and back_tiny 2131296379; 2131296378 is held by no field here.
     */
    public static final int back = 2131296377;

    public static final int back_tiny = 2131296379;

    public static final int banner = 2131296380;

    public static final int barrier = 2131296382;

    public static final int baseline = 2131296383;

    public static final int beforeText = 2131296384;

    public static final int beginning = 2131296386;

    public static final int big_pic = 2131296387;

    public static final int blocking = 2131296388;

    /**
     * bottom (2131296389) and BOTTOM_END (2131296257) are different identifiers, since Java names
     * are case-sensitive, and their values differ by 132.
     */
    public static final int bottom = 2131296389;

    public static final int bottomToTop = 2131296390;

    public static final int bottom_progress = 2131296391;

    public static final int bottom_seek_progress = 2131296392;

    public static final int bounce = 2131296393;

    public static final int brightness_progressbar = 2131296394;

    /**
     * bt_close is 2131296396, one above btGameClick (2131296395) of the first run.
     */
    public static final int bt_close = 2131296396;

    public static final int btn_23 = 2131296401;

    public static final int buttonPanel = 2131296402;

    public static final int cancel_action = 2131296404;

    public static final int cancel_bg = 2131296405;

    public static final int cancel_button = 2131296406;

    public static final int cancel_imageview = 2131296407;

    public static final int cancel_tv = 2131296408;

    public static final int cardView = 2131296409;

    public static final int center = 2131296410;

    public static final int center_horizontal = 2131296411;

    /**
     * center_horizontal is 2131296411 and center_vertical 2131296414; 2131296412 and 2131296413
     * are held by no field here.
     */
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
     * clCriticalStone is 2131296431, one below clEmpty (2131296432) of the first run, and clItem
     * (2131296438) comes later in that run.
     */
    public static final int clCriticalStone = 2131296431;

    public static final int clRoot = 2131296444;

    public static final int clRootLayout = 2131296445;

    public static final int clShare = 2131296447;

    public static final int clStone = 2131296449;

    public static final int clTotal = 2131296452;

    public static final int clear_text = 2131296453;

    public static final int clip_horizontal = 2131296454;

    public static final int clip_vertical = 2131296455;

    public static final int collapseActionView = 2131296456;

    public static final int confirm_button = 2131296457;

    public static final int confirm_tv = 2131296458;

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
     * The csj_ names take consecutive values from 2131296470 to 2131296481, twelve fields.
     */
    public static final int csj_ad_logo = 2131296470;

    public static final int csj_btn_action = 2131296471;

    public static final int csj_btn_close = 2131296472;

    public static final int csj_img_container = 2131296473;

    public static final int csj_img_logo = 2131296474;

    public static final int csj_img_poster1 = 2131296475;

    public static final int csj_img_poster2 = 2131296476;

    public static final int csj_img_poster3 = 2131296477;

    public static final int csj_tv_desc = 2131296478;

    public static final int csj_tv_source = 2131296479;

    public static final int csj_tv_title = 2131296480;

    public static final int csj_video_container = 2131296481;

    /**
     * current is 2131296491 and tv_current 2131297602; these are separate values.
     */
    public static final int current = 2131296491;

    public static final int custom = 2131296492;

    public static final int customPanel = 2131296493;

    public static final int cut = 2131296494;

    public static final int dash_line = 2131296496;

    public static final int dataBinding = 2131296497;

    public static final int date_picker_actions = 2131296498;

    public static final int decelerate = 2131296500;

    public static final int decelerateAndComplete = 2131296501;

    public static final int decor_content_parent = 2131296502;

    public static final int default_activity_button = 2131296503;

    public static final int deltaRelative = 2131296504;

    /**
     * deltaRelative is 2131296504 and design_bottom_sheet 2131296506; 2131296505 is held by no
     * field here.
     */
    public static final int design_bottom_sheet = 2131296506;

    public static final int design_menu_item_action_area = 2131296507;

    public static final int design_menu_item_action_area_stub = 2131296508;

    public static final int design_menu_item_text = 2131296509;

    public static final int design_navigation_view = 2131296510;

    public static final int dialog_button = 2131296511;

    public static final int disableHome = 2131296514;

    /**
     * Value 2131296518 is one above divider (2131296517) of the first run.
     */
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

    /**
     * etMsg is 2131296541 and etTitle in the first run is 2131296545.
     */
    public static final int etMsg = 2131296541;

    public static final int expand_activities_button = 2131296547;

    public static final int expandable = 2131296548;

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

    /**
     * flBg is 2131296562, one below flContent (2131296563) of the first run; flRootShare follows
     * at 2131296566.
     */
    public static final int flBg = 2131296562;

    public static final int flRootShare = 2131296566;

    public static final int flShare = 2131296567;

    public static final int fl_ad_container = 2131296568;

    public static final int fl_parent = 2131296569;

    public static final int flip = 2131296570;

    public static final int floating = 2131296571;

    public static final int forever = 2131296574;

    public static final int fps_view = 2131296575;

    public static final int fullscreen = 2131296577;

    public static final int ghost_view = 2131296580;

    public static final int gone = 2131296581;

    public static final int group_divider = 2131296585;

    public static final int hierarchy = 2131296590;

    public static final int hms_message_text = 2131296591;

    public static final int hms_progress_bar = 2131296592;

    public static final int hms_progress_text = 2131296593;

    public static final int home = 2131296594;

    public static final int homeAsUp = 2131296595;

    public static final int honorRequest = 2131296596;

    /**
     * icon is 2131296598, separate from imgIcon (2131296617) and ivIcon (2131296683) in the first
     * run.
     */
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

    public static final int img_poster1 = 2131296620;

    public static final int img_poster2 = 2131296621;

    public static final int img_poster3 = 2131296622;

    public static final int indicator_container = 2131296624;

    public static final int info = 2131296625;

    public static final int invisible = 2131296637;

    public static final int isexpand = 2131296638;

    public static final int italic = 2131296639;

    public static final int item_touch_helper_previous_elevation = 2131296640;

    /**
     * ivAD is 2131296644, one below ivArrow (2131296645) of the first run, and tvAD is 2131297383;
     * the names share a suffix but not a value.
     */
    public static final int ivAD = 2131296644;

    public static final int ivBaseClose = 2131296653;

    public static final int ivBaseHeader = 2131296654;

    public static final int ivBg = 2131296655;

    public static final int ivBgLight = 2131296656;

    public static final int ivBottom = 2131296657;

    public static final int ivClose = 2131296659;

    public static final int ivCticalStoneIcon = 2131296663;

    public static final int ivEmpty = 2131296667;

    public static final int ivEnd = 2131296670;

    /**
     * Value 2131296680 sits between ivForeground (2131296675) and ivGameOrderBack (2131296678) on
     * one side and ivIcon (2131296683) on the other, all from the first run.
     */
    public static final int ivHXTIcon = 2131296680;

    public static final int ivInviteQrCode = 2131296687;

    public static final int ivLeft = 2131296688;

    public static final int ivMemberHead = 2131296693;

    public static final int ivMemberLayout = 2131296695;

    public static final int ivTelnoVioAdd = 2131296696;

    public static final int ivTelnoVioClose = 2131296697;

    public static final int ivTelnoVioIcon = 2131296698;

    public static final int ivTelnoVioSelect = 2131296699;

    public static final int ivMemverStoneHeader = 2131296701;

    public static final int ivNoVip = 2131296702;

    public static final int ivQrCode = 2131296708;

    public static final int ivReceiveStoneText = 2131296710;

    public static final int ivRight = 2131296715;

    public static final int ivSpace = 2131296719;

    public static final int ivStart = 2131296720;

    public static final int ivStatus = 2131296721;

    public static final int ivStoneIcon = 2131296722;

    public static final int ivTenTimesSpeed = 2131296724;

    public static final int ivTenTimesSpeedStatus = 2131296725;

    public static final int ivThirdtyTimesSpeed = 2131296726;

    public static final int ivThirdtyTimesSpeedStatus = 2131296727;

    public static final int ivTop = 2131296730;

    public static final int ivTwentyTimesSpeed = 2131296731;

    public static final int ivTwentyTimesSpeedStatus = 2131296732;

    public static final int iv_app_icon = 2131296734;

    public static final int iv_detail_back = 2131296735;

    public static final int iv_privacy_back = 2131296736;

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
     * The leak_canary_ names take consecutive values from 2131296756 to 2131296765, ten fields.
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

    public static final int llDont = 2131296780;

    public static final int llFast = 2131296781;

    public static final int llNoVip = 2131296784;

    public static final int llShould = 2131296791;

    public static final int ll_ad_container = 2131296793;

    public static final int ll_download = 2131296794;

    /**
     * The load_more_ names take 2131296795 to 2131296798, four consecutive values, followed by
     * loading at 2131296799.
     */
    public static final int load_more_load_complete_view = 2131296795;

    public static final int load_more_load_end_view = 2131296796;

    public static final int load_more_load_fail_view = 2131296797;

    public static final int load_more_loading_view = 2131296798;

    public static final int loading = 2131296799;

    public static final int loading_progress = 2131296800;

    public static final int loading_text = 2131296801;

    /**
     * mLineIndicator is 2131296803 and mViewPager 2131296804; 2131296802 is held by no field here.
     */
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

    public static final int message_tv = 2131296821;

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
     * The mtrl_calendar_, mtrl_card_, mtrl_child_, mtrl_internal_, mtrl_motion_ and mtrl_picker_
     * names run without a gap from 2131296838 to 2131296858.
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

    public static final int numSpace = 2131296879;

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

    public static final int permission_list = 2131296902;

    public static final int pin = 2131296903;

    /**
     * The pns_ names take 2131296904 to 2131296908, five consecutive values.
     */
    public static final int pns_nav_return = 2131296904;

    public static final int pns_nav_title = 2131296905;

    public static final int pns_optional_layer_container = 2131296906;

    public static final int pns_protocol_checkbox = 2131296907;

    public static final int pns_protocol_textview = 2131296908;

    public static final int position = 2131296909;

    public static final int postLayout = 2131296910;

    public static final int privacy_webview = 2131296911;

    public static final int progress_circular = 2131296912;

    public static final int progress_horizontal = 2131296913;

    public static final int progress_text = 2131296914;

    /**
     * The push_ names take 2131296915 to 2131296927, thirteen consecutive values.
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

    /**
     * rbAutomatic (2131296932), rbMan (2131296933) and rbManualControl (2131296934) lead directly
     * into rbPlay (2131296935) of the first run.
     */
    public static final int rbAutomatic = 2131296932;

    public static final int rbMan = 2131296933;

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

    public static final int rootView = 2131296969;

    public static final int rotate_scroll_wheel = 2131296970;

    public static final int rounded = 2131296971;

    public static final int row_index_key = 2131296972;

    /**
     * rvCommon is 2131296978 and rvDont 2131296979, just below rvGameOrder (2131296981) and
     * rvGameType (2131296982) of the first run.
     */
    public static final int rvCommon = 2131296978;

    public static final int rvDont = 2131296979;

    public static final int rvTelnoVio = 2131296986;

    public static final int rvShould = 2131296990;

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

    public static final int space = 2131297041;

    public static final int spacer = 2131297042;

    public static final int spline = 2131297043;

    public static final int split_action_bar = 2131297044;

    public static final int spread = 2131297045;

    public static final int spread_inside = 2131297046;

    public static final int square = 2131297047;

    public static final int src_atop = 2131297048;

    public static final int src_in = 2131297049;

    public static final int src_over = 2131297050;

    /**
     * srlCommon is 2131297051, and the srl_classics_ names follow at 2131297052 to 2131297056.
     */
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

    public static final int super_parent = 2131297074;

    public static final int surface_container = 2131297075;

    public static final int tabMode = 2131297077;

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

    public static final int text_count_down = 2131297098;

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

    /**
     * time is 2131297115, separate from tvTime (2131297575) and vTvTime (2131298467).
     */
    public static final int time = 2131297115;

    public static final int title = 2131297117;

    public static final int titleDividerNoCustom = 2131297120;

    public static final int title_bar = 2131297125;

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
     * The tt_ names start here at 2131297150 and reach tt_video_traffic_tip_tv at 2131297382.
     */
    public static final int tt_ad_container = 2131297150;

    public static final int tt_ad_content_layout = 2131297151;

    public static final int tt_ad_logo = 2131297152;

    public static final int tt_ad_logo_layout = 2131297153;

    public static final int tt_app_detail_back_tv = 2131297154;

    public static final int tt_app_developer_tv = 2131297155;

    public static final int tt_app_name_tv = 2131297156;

    public static final int tt_app_privacy_back_tv = 2131297157;

    public static final int tt_app_privacy_title = 2131297158;

    public static final int tt_app_privacy_tv = 2131297159;

    public static final int tt_app_privacy_url_tv = 2131297160;

    public static final int tt_app_version_tv = 2131297161;

    public static final int tt_appdownloader_action = 2131297162;

    public static final int tt_appdownloader_desc = 2131297163;

    public static final int tt_appdownloader_download_progress = 2131297164;

    public static final int tt_appdownloader_download_progress_new = 2131297165;

    public static final int tt_appdownloader_download_size = 2131297166;

    public static final int tt_appdownloader_download_status = 2131297167;

    public static final int tt_appdownloader_download_success = 2131297168;

    public static final int tt_appdownloader_download_success_size = 2131297169;

    public static final int tt_appdownloader_download_success_status = 2131297170;

    public static final int tt_appdownloader_download_text = 2131297171;

    public static final int tt_appdownloader_icon = 2131297172;

    public static final int tt_appdownloader_root = 2131297173;

    public static final int tt_backup_draw_bg = 2131297174;

    public static final int tt_battery_time_layout = 2131297175;

    public static final int tt_browser_download_btn = 2131297176;

    public static final int tt_browser_download_btn_stub = 2131297177;

    public static final int tt_browser_progress = 2131297178;

    public static final int tt_browser_titlebar_dark_view_stub = 2131297179;

    public static final int tt_browser_titlebar_view_stub = 2131297180;

    public static final int tt_browser_webview = 2131297181;

    public static final int tt_browser_webview_loading = 2131297182;

    public static final int tt_bu_close = 2131297183;

    public static final int tt_bu_desc = 2131297184;

    public static final int tt_bu_dislike = 2131297185;

    public static final int tt_bu_download = 2131297186;

    public static final int tt_bu_icon = 2131297187;

    public static final int tt_bu_img = 2131297188;

    public static final int tt_bu_img_1 = 2131297189;

    public static final int tt_bu_img_2 = 2131297190;

    public static final int tt_bu_img_3 = 2131297191;

    public static final int tt_bu_img_container = 2131297192;

    public static final int tt_bu_img_content = 2131297193;

    public static final int tt_bu_name = 2131297194;

    public static final int tt_bu_score = 2131297195;

    public static final int tt_bu_score_bar = 2131297196;

    public static final int tt_bu_title = 2131297197;

    public static final int tt_bu_total_title = 2131297198;

    public static final int tt_bu_video_container = 2131297199;

    public static final int tt_bu_video_container_inner = 2131297200;

    public static final int tt_bu_video_icon = 2131297201;

    public static final int tt_bu_video_name1 = 2131297202;

    public static final int tt_bu_video_name2 = 2131297203;

    public static final int tt_bu_video_score = 2131297204;

    public static final int tt_bu_video_score_bar = 2131297205;

    public static final int tt_button_ok = 2131297206;

    public static final int tt_click_lower_non_content_layout = 2131297207;

    public static final int tt_click_upper_non_content_layout = 2131297208;

    public static final int tt_column_line = 2131297209;

    public static final int tt_comment_backup = 2131297210;

    public static final int tt_comment_close = 2131297211;

    public static final int tt_comment_commit = 2131297212;

    public static final int tt_comment_content = 2131297213;

    public static final int tt_comment_number = 2131297214;

    public static final int tt_comment_vertical = 2131297215;

    public static final int tt_dialog_content = 2131297216;

    public static final int tt_dislike_comment_layout = 2131297217;

    public static final int tt_dislike_layout = 2131297218;

    public static final int tt_dislike_line1 = 2131297219;

    public static final int tt_download_app_btn = 2131297220;

    public static final int tt_download_app_detail = 2131297221;

    public static final int tt_download_app_developer = 2131297222;

    public static final int tt_download_app_privacy = 2131297223;

    public static final int tt_download_app_version = 2131297224;

    public static final int tt_download_btn = 2131297225;

    public static final int tt_download_cancel = 2131297226;

    public static final int tt_download_icon = 2131297227;

    public static final int tt_download_layout = 2131297228;

    public static final int tt_download_title = 2131297229;

    public static final int tt_edit_suggestion = 2131297230;

    public static final int tt_endcard_ad_logo = 2131297231;

    public static final int tt_filer_words_lv = 2131297232;

    public static final int tt_full_ad_app_name = 2131297233;

    public static final int tt_full_ad_desc = 2131297234;

    public static final int tt_full_ad_download = 2131297235;

    public static final int tt_full_ad_icon = 2131297236;

    public static final int tt_full_comment = 2131297237;

    public static final int tt_full_desc = 2131297238;

    public static final int tt_full_image_full_bar = 2131297239;

    public static final int tt_full_image_layout = 2131297240;

    public static final int tt_full_img = 2131297241;

    public static final int tt_full_rb_score = 2131297242;

    public static final int tt_full_root = 2131297243;

    public static final int tt_full_splash_bar_layout = 2131297244;

    public static final int tt_image = 2131297245;

    public static final int tt_image_full_bar = 2131297246;

    public static final int tt_image_group_layout = 2131297247;

    public static final int tt_insert_ad_img = 2131297248;

    public static final int tt_insert_ad_logo = 2131297249;

    public static final int tt_insert_ad_text = 2131297250;

    public static final int tt_insert_dislike_icon_img = 2131297251;

    public static final int tt_insert_express_ad_fl = 2131297252;

    public static final int tt_install_btn_no = 2131297253;

    public static final int tt_install_btn_yes = 2131297254;

    public static final int tt_install_content = 2131297255;

    public static final int tt_install_title = 2131297256;

    public static final int tt_item_desc_tv = 2131297257;

    public static final int tt_item_select_img = 2131297258;

    public static final int tt_item_title_tv = 2131297259;

    public static final int tt_item_tv = 2131297260;

    public static final int tt_item_tv_son = 2131297261;

    public static final int tt_lite_web_back = 2131297262;

    public static final int tt_lite_web_title = 2131297263;

    public static final int tt_lite_web_view = 2131297264;

    public static final int tt_message = 2131297265;

    public static final int tt_middle_page_layout = 2131297266;

    public static final int tt_native_video_container = 2131297267;

    public static final int tt_native_video_frame = 2131297268;

    public static final int tt_native_video_img_cover = 2131297269;

    public static final int tt_native_video_img_cover_viewStub = 2131297270;

    public static final int tt_native_video_img_id = 2131297271;

    public static final int tt_native_video_layout = 2131297272;

    public static final int tt_native_video_play = 2131297273;

    public static final int tt_native_video_titlebar = 2131297274;

    public static final int tt_negtive = 2131297275;

    public static final int tt_open_app_detail_layout = 2131297276;

    public static final int tt_personalization_layout = 2131297277;

    public static final int tt_personalization_name = 2131297278;

    public static final int tt_playable_ad_close = 2131297279;

    public static final int tt_playable_ad_close_layout = 2131297280;

    public static final int tt_playable_ad_dislike = 2131297281;

    public static final int tt_playable_ad_mute = 2131297282;

    /**
     * tt_playable_loading is 2131297283 and tt_reward_playable_loading 2131297304; similar names
     * with different values.
     */
    public static final int tt_playable_loading = 2131297283;

    public static final int tt_playable_pb_view = 2131297284;

    public static final int tt_playable_play = 2131297285;

    public static final int tt_playable_progress_tip = 2131297286;

    public static final int tt_positive = 2131297287;

    public static final int tt_privacy_layout = 2131297288;

    public static final int tt_privacy_list = 2131297289;

    public static final int tt_privacy_webview = 2131297290;

    public static final int tt_ratio_image_view = 2131297291;

    public static final int tt_rb_score = 2131297292;

    public static final int tt_rb_score_backup = 2131297293;

    public static final int tt_reward_ad_appname = 2131297294;

    public static final int tt_reward_ad_appname_backup = 2131297295;

    public static final int tt_reward_ad_download = 2131297296;

    public static final int tt_reward_ad_download_backup = 2131297297;

    public static final int tt_reward_ad_download_layout = 2131297298;

    public static final int tt_reward_ad_icon = 2131297299;

    public static final int tt_reward_ad_icon_backup = 2131297300;

    public static final int tt_reward_browser_webview = 2131297301;

    public static final int tt_reward_browser_webview_playable = 2131297302;

    public static final int tt_reward_full_endcard_backup = 2131297303;

    public static final int tt_reward_playable_loading = 2131297304;

    public static final int tt_reward_root = 2131297305;

    public static final int tt_rl_download = 2131297306;

    public static final int tt_root_view = 2131297307;

    public static final int tt_scroll_view = 2131297308;

    public static final int tt_splash_ad_gif = 2131297309;

    public static final int tt_splash_backup_desc = 2131297310;

    public static final int tt_splash_backup_img = 2131297311;

    public static final int tt_splash_backup_text = 2131297312;

    public static final int tt_splash_backup_video_container = 2131297313;

    public static final int tt_splash_bar_text = 2131297314;

    public static final int tt_splash_close_btn = 2131297315;

    public static final int tt_splash_express_container = 2131297316;

    public static final int tt_splash_icon_close = 2131297317;

    public static final int tt_splash_icon_image = 2131297318;

    public static final int tt_splash_icon_video_container = 2131297319;

    public static final int tt_splash_skip_btn = 2131297320;

    public static final int tt_splash_video_ad_mute = 2131297321;

    public static final int tt_splash_video_container = 2131297322;

    public static final int tt_title = 2131297323;

    public static final int tt_titlebar_app_detail = 2131297324;

    public static final int tt_titlebar_app_name = 2131297325;

    public static final int tt_titlebar_app_privacy = 2131297326;

    public static final int tt_titlebar_back = 2131297327;

    public static final int tt_titlebar_close = 2131297328;

    public static final int tt_titlebar_detail_layout = 2131297329;

    public static final int tt_titlebar_developer = 2131297330;

    public static final int tt_titlebar_dislike = 2131297331;

    public static final int tt_titlebar_title = 2131297332;

    public static final int tt_top_dislike = 2131297333;

    public static final int tt_top_layout_proxy = 2131297334;

    public static final int tt_top_mute = 2131297335;

    public static final int tt_top_skip = 2131297336;

    public static final int tt_video_ad_bottom_layout = 2131297337;

    public static final int tt_video_ad_button = 2131297338;

    public static final int tt_video_ad_button_draw = 2131297339;

    public static final int tt_video_ad_close_layout = 2131297340;

    public static final int tt_video_ad_cover = 2131297341;

    public static final int tt_video_ad_cover_center_layout = 2131297342;

    public static final int tt_video_ad_cover_center_layout_draw = 2131297343;

    public static final int tt_video_ad_covers = 2131297344;

    public static final int tt_video_ad_finish_cover_image = 2131297345;

    public static final int tt_video_ad_full_screen = 2131297346;

    public static final int tt_video_ad_logo = 2131297347;

    public static final int tt_video_ad_logo_image = 2131297348;

    public static final int tt_video_ad_name = 2131297349;

    public static final int tt_video_ad_replay = 2131297350;

    public static final int tt_video_app_detail = 2131297351;

    public static final int tt_video_app_detail_layout = 2131297352;

    public static final int tt_video_app_name = 2131297353;

    public static final int tt_video_app_privacy = 2131297354;

    public static final int tt_video_back = 2131297355;

    public static final int tt_video_btn_ad_image_tv = 2131297356;

    public static final int tt_video_close = 2131297357;

    public static final int tt_video_current_time = 2131297358;

    public static final int tt_video_developer = 2131297359;

    public static final int tt_video_draw_layout_viewStub = 2131297360;

    public static final int tt_video_fullscreen_back = 2131297361;

    public static final int tt_video_loading_cover_image = 2131297362;

    public static final int tt_video_loading_progress = 2131297363;

    public static final int tt_video_loading_retry = 2131297364;

    public static final int tt_video_loading_retry_layout = 2131297365;

    public static final int tt_video_play = 2131297366;

    public static final int tt_video_progress = 2131297367;

    public static final int tt_video_retry = 2131297368;

    public static final int tt_video_retry_des = 2131297369;

    public static final int tt_video_reward_bar = 2131297370;

    public static final int tt_video_reward_container = 2131297371;

    public static final int tt_video_seekbar = 2131297372;

    public static final int tt_video_time_left_time = 2131297373;

    public static final int tt_video_time_play = 2131297374;

    public static final int tt_video_title = 2131297375;

    public static final int tt_video_top_layout = 2131297376;

    public static final int tt_video_top_title = 2131297377;

    public static final int tt_video_traffic_continue_play_btn = 2131297378;

    public static final int tt_video_traffic_continue_play_tv = 2131297379;

    public static final int tt_video_traffic_tip_layout = 2131297380;

    public static final int tt_video_traffic_tip_layout_viewStub = 2131297381;

    public static final int tt_video_traffic_tip_tv = 2131297382;

    /**
     * tvAD is 2131297383, one above the last tt_ value (2131297382).
     */
    public static final int tvAD = 2131297383;

    public static final int tvClose = 2131297402;

    public static final int tvConfirm = 2131297409;

    public static final int tvCopy = 2131297412;

    public static final int tvCreateRoom = 2131297419;

    /**
     * tvCriticalStoneNum is 2131297420, between tvCountVouchers (2131297417) and tvDesc
     * (2131297424) of the first run.
     */
    public static final int tvCriticalStoneNum = 2131297420;

    public static final int tvDate = 2131297422;

    public static final int tvGetTodayStone = 2131297444;

    public static final int tvHall = 2131297446;

    public static final int tvHint = 2131297447;

    public static final int tvHintTwo = 2131297449;

    public static final int tvIllegal = 2131297452;

    public static final int tvInvalid = 2131297453;

    public static final int tvInviteTips = 2131297455;

    public static final int tvInviteTipsNum = 2131297456;

    public static final int tvMakeSure = 2131297470;

    public static final int tvMemberDate = 2131297473;

    public static final int tvMemberLogDate = 2131297474;

    /**
     * tvTelnoVio through tvTelnoVioRight take consecutive values from 2131297475 to 2131297484.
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

    public static final int tvMonthInvite = 2131297488;

    public static final int tvMsgNum = 2131297490;

    public static final int tvNoVipGetStone = 2131297496;

    public static final int tvOk = 2131297515;

    public static final int tvOpenVip = 2131297518;

    public static final int tvOther = 2131297519;

    public static final int tvReport = 2131297542;

    public static final int tvSelect = 2131297546;

    public static final int tvShareInviteCode = 2131297549;

    public static final int tvShareTitle = 2131297550;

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

    public static final int tvTenTimesSpeed = 2131297571;

    public static final int tvTenTimesSpeedHint = 2131297572;

    public static final int tvThirdtyTimesSpeed = 2131297573;

    public static final int tvThirdtyTimesSpeedHint = 2131297574;

    /**
     * tvTime1 to tvTime3 (2131297576 to 2131297578) sit between tvTime (2131297575) and tvTitle
     * (2131297580) of the first run, with tvTips at 2131297579.
     */
    public static final int tvTime1 = 2131297576;

    public static final int tvTime2 = 2131297577;

    public static final int tvTime3 = 2131297578;

    public static final int tvTips = 2131297579;

    public static final int tvTotalInvite = 2131297581;

    public static final int tvTwentyTimesSpeed = 2131297582;

    public static final int tvTwentyTimesSpeedHint = 2131297583;

    public static final int tvVulgarporn = 2131297592;

    /**
     * tv_apm_content is 2131297595 and tvVulgarporn 2131297592; 2131297593 and 2131297594 are held
     * by no field here.
     */
    public static final int tv_apm_content = 2131297595;

    public static final int tv_app_detail = 2131297596;

    public static final int tv_app_developer = 2131297597;

    public static final int tv_app_name = 2131297598;

    public static final int tv_app_privacy = 2131297599;

    public static final int tv_app_version = 2131297600;

    public static final int tv_brightness = 2131297601;

    public static final int tv_current = 2131297602;

    public static final int tv_desc = 2131297603;

    public static final int tv_duration = 2131297604;

    public static final int tv_empty = 2131297605;

    public static final int tv_give_up = 2131297606;

    public static final int tv_info = 2131297607;

    public static final int tv_permission_description = 2131297608;

    public static final int tv_permission_title = 2131297609;

    public static final int tv_prompt = 2131297610;

    /**
     * tv_title is 2131297611, separate from tvTitle (2131297580) of the first run.
     */
    public static final int tv_title = 2131297611;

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

    /**
     * vBoardImg is 2131297656, between vBoardIcon (2131297655) and vBoardMeLayout (2131297657) of
     * the first run.
     */
    public static final int vBoardImg = 2131297656;

    public static final int vBottomFull = 2131297663;

    public static final int vCheckDialogConfirm = 2131297673;

    public static final int vCheckDialogContent = 2131297674;

    public static final int vCheckDialogTitle = 2131297675;

    public static final int vCommonIconContent = 2131297684;

    public static final int vCommonIconTv = 2131297685;

    public static final int vCommonIconType = 2131297686;

    public static final int vCommonIconUnlock = 2131297687;

    public static final int vCommonIconUnlockLin = 2131297688;

    public static final int vCommonIconUse = 2131297689;

    public static final int vCommonOpenTv = 2131297690;

    public static final int vCommonOpenView = 2131297691;

    public static final int vCommonUnClockTv = 2131297694;

    public static final int vContentTv = 2131297699;

    public static final int vDialogAddictedYes = 2131297710;

    public static final int vDialogAntiAddictionNotice = 2131297711;

    public static final int vDialogBg = 2131297712;

    public static final int vDialogBtn = 2131297713;

    public static final int vDialogBtnText = 2131297714;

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
     * vGameDetailEmptyImg is 2131297825, between vGameDetailEmptyContent (2131297824) and
     * vGameDetailEmptyTv (2131297826) of the first run.
     */
    public static final int vGameDetailEmptyImg = 2131297825;

    /**
     * vGameDetailIntroduction is 2131297842, between vGameDetailInputContainer (2131297841) and
     * vGameDetailItemImg (2131297843) of the first run.
     */
    public static final int vGameDetailIntroduction = 2131297842;

    public static final int vGameHomeItemImg2 = 2131297907;

    public static final int vGameItemSquareContent = 2131297914;

    public static final int vGameItemSquareEmotion = 2131297915;

    public static final int vGameItemSquareImg = 2131297916;

    public static final int vGameItemSquareInviteGameLogo = 2131297917;

    public static final int vGameItemSquareInviteJoin = 2131297918;

    public static final int vGameItemSquareInviteLayout = 2131297919;

    public static final int vGameItemSquareInviteMedalBg = 2131297920;

    public static final int vGameItemSquareInvitePeople = 2131297921;

    public static final int vGameItemSquareInviteRoomName = 2131297922;

    public static final int vGameItemSquareInviteRoomNum = 2131297923;

    public static final int vGameItemSquareName = 2131297924;

    public static final int vGameItemSquareOfficialMedal = 2131297925;

    public static final int vGameItemSquareTime = 2131297926;

    public static final int vGameItemSquareUserGender = 2131297927;

    public static final int vGameItemSquareUserMedal = 2131297928;

    /**
     * vGameSearch is 2131297932, one below vGameSearchBack (2131297933) of the first run.
     */
    public static final int vGameSearch = 2131297932;

    public static final int vGameStartContently = 2131297942;

    public static final int vGbaImg = 2131297949;

    public static final int vGbaOpenVip = 2131297950;

    public static final int vHomeHallContentContainer = 2131297983;

    public static final int vHomeHallTopBar = 2131297984;

    public static final int vHomeHallTopMsg = 2131297985;

    public static final int vHomeHallTopSearch = 2131297986;

    public static final int vHomeHallTopTitle = 2131297987;

    public static final int vHomeHallVp = 2131297988;

    public static final int vImgBg = 2131298096;

    public static final int vImgCreate = 2131298099;

    public static final int vImgJoin = 2131298106;

    public static final int vImgJoinBg = 2131298107;

    public static final int vImgJoinTv = 2131298108;

    public static final int vImgLoadGame = 2131298109;

    public static final int vImgStartGame = 2131298117;

    public static final int vImgVipBg = 2131298118;

    public static final int vItemContent = 2131298154;

    /**
     * vItemGameCommentDetailLine is 2131298161, between vItemGameCommentDetailLayout (2131298160)
     * and vItemGameCommentDetailPraiseNum (2131298162) of the first run.
     */
    public static final int vItemGameCommentDetailLine = 2131298161;

    public static final int vItemGameCommentNumBtn = 2131298165;

    public static final int vItemGameDetailCommentBottomLine = 2131298173;

    public static final int vItemGameDetailCommentNumBtn = 2131298176;

    public static final int vItemIcon = 2131298205;

    public static final int vItemIconBg = 2131298206;

    public static final int vIvRoomMinClose = 2131298227;

    public static final int vIvRoomMinCover = 2131298228;

    public static final int vLayoutLock = 2131298242;

    public static final int vLayoutLockView = 2131298243;

    public static final int vLayoutOpen = 2131298245;

    public static final int vLayoutOpenView = 2131298246;

    public static final int vLine = 2131298251;

    public static final int vMidLine = 2131298346;

    public static final int vProgressBar = 2131298360;

    public static final int vReadAccessFileRcy = 2131298370;

    public static final int vReadAccessFileTv = 2131298371;

    public static final int vReadFileLayout = 2131298372;

    public static final int vRecycleViewBg = 2131298376;

    public static final int vRefresh = 2131298378;

    public static final int vRootLayout = 2131298380;

    public static final int vServiceTitleBar = 2131298407;

    public static final int vShareCopy = 2131298411;

    public static final int vShareQQ = 2131298412;

    public static final int vShareQZONE = 2131298413;

    public static final int vShareSave = 2131298414;

    public static final int vShareSina = 2131298415;

    public static final int vShareTv = 2131298416;

    public static final int vTvBack = 2131298456;

    public static final int vTvClose = 2131298457;

    public static final int vTvFileName = 2131298458;

    public static final int vTvGameName = 2131298459;

    public static final int vTvOpenVip = 2131298463;

    public static final int vTvSkip = 2131298465;

    public static final int vTvTime = 2131298467;

    /**
     * vTvTitle is 2131298469, separate from tvTitle and tv_title.
     */
    public static final int vTvTitle = 2131298469;

    public static final int vTvVip = 2131298470;

    public static final int vTvVipTitle = 2131298471;

    public static final int vVouchersTitleBar = 2131298487;

    public static final int vWeChat = 2131298490;

    public static final int vWeChatMoments = 2131298491;

    /**
     * version_layout is 2131298500, and version_textview follows at 2131298501; the first run's
     * last value, vpgameOrder, is 2131298513.
     */
    public static final int version_layout = 2131298500;

    public static final int version_textview = 2131298501;

    public static final int view_offset_helper = 2131298504;

    public static final int view_overlay = 2131298505;

    public static final int visible = 2131298506;

    public static final int volume = 2131298507;

    public static final int volumeFull = 2131298508;

    public static final int volume_image_tip = 2131298509;

    public static final int volume_progressbar = 2131298510;

    public static final int web_frame = 2131298514;

    public static final int withText = 2131298515;

    public static final int withinBounds = 2131298516;

    public static final int wrap = 2131298517;

    public static final int wrap_content = 2131298518;

    public static final int wrapper_controls = 2131298519;

    public static final int wrapper_reset_rotate = 2131298520;

    public static final int wrapper_rotate_by_angle = 2131298521;

    public static final int wrapper_states = 2131298522;

    /**
     * Last field and the largest value in the class, 2131298529, which is 2272 above the smallest
     * value (BOTTOM_END, 2131296257). Every value lies in that span and is well below the largest
     * int, 2147483647, with 16185118 to spare, so none can overflow.
     */
    public static final int zero_corner_chip = 2131298529;
}
