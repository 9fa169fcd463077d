/*
 * Settings screen callbacks that push values into the UI: push options, dark mode, auto play,
 * notifications, eight privacy flags, and a NetResult of RealNameInfo2 shown as plans.
 */
package app.user.setting;

import app.net.request.NetResult;

import app.proto.RealNameInfo2;

public interface SettingsView {

  void setPushOptions(boolean pushGame, boolean pushLevelUpgrade, boolean pushSceneInvite);

  void setDarkMode(boolean darkMode);

  void showPlans(NetResult<RealNameInfo2> realNameDataNetResult);

  void applyPrivacySettings(boolean lookAllRecord, boolean re进场提醒,
      boolean lookAll, boolean boolean4, boolean boolean5,
      boolean boolean6, boolean notifyPushEnabled, boolean boolean8);

  void setAutoPlay(boolean autoPlay);

  void setNotifyEnabled(boolean enabled);
}
