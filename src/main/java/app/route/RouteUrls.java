/*
 * Holds the web page URLs the app opens, each built from a path by EnvSwitcher.buildWebUrl. As
 * interface constants they are computed once, when the interface is first initialized. They keep
 * whatever environment EnvSwitcher reports at that moment, so a later switch leaves them
 * unchanged. Three fields come from static helpers that also make an extra buildWebUrl call.
 */
package app.route;

import app.env.EnvSwitcher;

public interface RouteUrls {


  String teensModel = EnvSwitcher.buildWebUrl("/setting/teensmodel");
  String accountCancel = EnvSwitcher.buildWebUrl("/setting/accountcancel");
  String uploadCertification = EnvSwitcher.buildWebUrl("/setting/uploadGameCertification");
  String banner = EnvSwitcher.buildWebUrl("/banner/");
  String communityNorms = EnvSwitcher.buildWebUrl("/setting/communityNorms");
  /**
   * Paths ending in '=' or '/' are prefixes, so a value must be appended to form the full URL.
   */
  String privacyPolicy = EnvSwitcher.buildWebUrl("/setting/privacyPolicy?enable=");
  String userAgreement = EnvSwitcher.buildWebUrl("/setting/userAgreement?enable=");
  String helpFeedback  = EnvSwitcher.buildWebUrl("/helpFeedBack/index");
  String disclaimer = EnvSwitcher.buildWebUrl("/setting/disclaimer");
  String privacyPolicyChildren = EnvSwitcher.buildWebUrl("/setting/privacyPolicy_children");
  String feedbackQuestionRecord = EnvSwitcher.buildWebUrl("/helpFeedBack/feedBackQuestion/feedBackRecord");
  String gameDetail = EnvSwitcher.buildWebUrl("/game-detail/");
  String gameNews = EnvSwitcher.buildWebUrl("/game-news/");
  /**
   * Helper-built fields run their helper during interface initialization, in declaration order
   * with the other constants.
   */
  String gameFeedback = gameFeedbackUrl();
  String gameFeedbackRecord = EnvSwitcher.buildWebUrl("/gameFeedback/gameFeedbackRecord/");
  String mine = EnvSwitcher.buildWebUrl("/personal/mine?userId=");
  String starStoneCenter = starStoneCenterUrl();
  String liteArticle = EnvSwitcher.buildWebUrl("/lite_article/");
  String vipManage = EnvSwitcher.buildWebUrl("/vipManage/index");
  String appWithdraw = EnvSwitcher.buildWebUrl("/appWithdraw/main");
  String starMine = EnvSwitcher.buildWebUrl("/starMine/home");
  String topUpRebate = EnvSwitcher.buildWebUrl("/unionGameDetail/topUpRebate");
  String giftCode = EnvSwitcher.buildWebUrl("/unionGameDetail/giftCode");
  String coupon = EnvSwitcher.buildWebUrl("/unionGameDetail/coupon");
  String mineCoupon = EnvSwitcher.buildWebUrl("/personal/mineCoupon");
  String startGameTime = EnvSwitcher.buildWebUrl("unionGameDetail/startGameTime");
  String dailyVip = EnvSwitcher.buildWebUrl("dailyGetVip");
  /**
   * Always true, because the helper discards the URL it builds and returns a constant.
   */
  boolean chargeForFreeVip = chargeForFreeVipEnabled();





  static String gameFeedbackUrl() {
        // 结果未被使用，只保留调用
        EnvSwitcher.buildWebUrl("/download-app");
        return EnvSwitcher.buildWebUrl("/gameFeedback/index/");
  }

  static String starStoneCenterUrl() {
        // 结果未被使用，只保留调用
        EnvSwitcher.buildWebUrl("/daily-task");
        return EnvSwitcher.buildWebUrl("/starStoneCenter/index");
  }

  static boolean chargeForFreeVipEnabled() {
        EnvSwitcher.buildWebUrl("prolonged/activity/chargeForFreeVip");
        return true;
  }
}
