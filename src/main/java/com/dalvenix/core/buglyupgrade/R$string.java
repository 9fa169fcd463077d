/*
 * Maps string resource names to fixed int identifiers, one public static final field per name, in
 * the layout of an Android R class. Every field is a compile-time constant, so Java copies each
 * value into any class that reads it at compile time; changing a number here has no effect on
 * already-compiled callers until they are rebuilt. The class holds no state beyond these
 * constants, and no call order applies.
 */
package com.dalvenix.core.buglyupgrade;

/**
 * Final with only static members, so code reads the values through the class name and never needs
 * an instance.
 */
public final class R$string
{
    /**
     * The values rise strictly with the alphabetical order of the field names, from 2131820544
     * here to 2131821012 at the end, and no two fields share a value. A duplicate would make two
     * names resolve to the same resource.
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
     * Jumps from 2131820551 on the line above to 2131820562, a step of 11. Adding 1 to a constant
     * therefore does not reliably give the next field's value, so look identifiers up by name
     * rather than computing them.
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
     * Each of these single constants stands apart in the numbering, for example 2131820583
     * followed by 2131820586.
     */
    public static final int ams_accountId = 2131820579;
    public static final int app_name = 2131820582;
    public static final int appbar_scrolling_view_behavior = 2131820583;
    public static final int bottom_sheet_behavior = 2131820586;
    public static final int character_counter_pattern = 2131820594;
    public static final int fragmentation_stack_help = 2131820641;
    public static final int fragmentation_stack_view = 2131820642;
    /**
     * The leak_canary fields form one unbroken run of 35 values, 2131820753 through 2131820787.
     * Each is exactly one more than the one before.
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
    /**
     * The password and path_password fields form a short contiguous run, 2131820890 through
     * 2131820894.
     */
    public static final int password_toggle_content_description = 2131820890;
    public static final int path_password_eye = 2131820891;
    public static final int path_password_eye_mask_strike_through = 2131820892;
    public static final int path_password_eye_mask_visible = 2131820893;
    public static final int path_password_strike_through = 2131820894;
    public static final int rationale_ask = 2131820912;
    public static final int rationale_ask_again = 2131820913;
    public static final int search_menu_title = 2131820937;
    public static final int status_bar_notification_info_overflow = 2131820983;
    /**
     * The str-prefixed fields form a contiguous run of 24 values, 2131820984 through 2131821007.
     * They fall into four name groups: NetworkTips (4), Notification (8), Toast (3) and
     * UpgradeDialog (9).
     */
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
     * This is the largest value in the class. It is still well below the int maximum of
     * 2147483647, so every field fits in a positive int.
     */
    public static final int title_settings_dialog = 2131821012;

    /**
     * An empty public constructor. Creating an instance adds nothing, since every member is
     * static.
     */
    public R$string()
    {
    }
}
