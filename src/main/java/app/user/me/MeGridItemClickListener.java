/*
 * Handles taps on the Me page's grid by reading the tapped item's title string resource from
 * gridAdapter and mapping it to one action: an ARouter navigation, a web page opened with URL and
 * title extras, an invite-code screen fed from meAdapter's invite data, or posting a new
 * ShareData. Most branches also pass meAdapter and an event name to MeAdapter.reportEvent2. Both
 * adapters come in through the constructor and are held for the listener's whole life.
 */
package app.user.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.me.MeAdapter;
import com.dalvenix.core.app.BaseApp;

import app.route.RouteUrls;
import app.core.CoreUtils;
import app.user.me.share.ShareData;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

public final class MeGridItemClickListener implements OnItemClickListener {

  @Override
  public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
    // A null adapter or view makes checkNotNullParameter throw, so the trailing throw is never
    // reached; neither parameter is used otherwise.
    if (baseQuickAdapter == null) {
      Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
      throw null;
    }
    // 按条目的标题资源分发点击
    int titleRes = this.gridAdapter.getItem(position).title;
    // Titles are compared one by one, and a title matching none of the branches does nothing; the
    // friend branch records no event.
    if (titleRes == R.string.user_friend) {
      ARouter.getInstance().build("/user/friend").navigation();
    } else if (titleRes == R.string.user_game_order) {
      ARouter.getInstance().build("/game/gameorder/list").navigation();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Favorite_click");
    } else if (titleRes == R.string.user_star_stone) {
      // Here the event is recorded before the web page is built and opened, while the other
      // branches record it after navigating.
      MeAdapter.reportEvent2(this.meAdapter, "v050_Mine_WanZhuanXingShi_click");
      Postcard postcard = ARouter.getInstance().build("/web/path");
      postcard.getExtras().putString("webview_url",
          RouteUrls.starStoneCenter);
      // The title extra is explicitly null for this page, whereas the feedback page below passes
      // its localized label.
      postcard.getExtras().putString("webview_title", null);
      postcard.getExtras().putString("webview_right_txt", "enable");
      postcard.navigation();
    } else if (titleRes == R.string.user_me_settings_label) {
      ARouter.getInstance().build("/user/setting").navigation();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Setting_click");
    } else if (titleRes == R.string.user_me_feedback) {
      Postcard postcard = ARouter.getInstance().build("/web/path");
      postcard.getExtras().putString("webview_url",
          RouteUrls.helpFeedback);
      postcard.getExtras().putString("webview_title",
          BaseApp.getContext().getString(R.string.user_me_feedback));
      postcard.navigation();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Help_click");
    } else if (titleRes == R.string.user_me_exchange) {
      ARouter.getInstance().build("/user/exchange/code").navigation();
      MeAdapter.reportEvent2(this.meAdapter, "v1_0_Mine_RedeemCode_click");
    } else if (titleRes == R.string.user_me_invite) {
      Postcard postcard = ARouter.getInstance().build("/user/invite/code");
      // Nickname and id are read from meAdapter.inviteMessage at tap time, and the id goes through
      // String.valueOf, so 42 arrives as "42".
      postcard.getExtras().putString("invite_user",
          this.meAdapter.inviteMessage.inviteNickname);
      postcard.getExtras().putString("invite_id",
          String.valueOf(
              this.meAdapter.inviteMessage.inviteId));
      postcard.navigation();
      MeAdapter.reportEvent2(this.meAdapter, "v1_0_Mine_InvitationCode");
    } else if (titleRes == R.string.user_me_share) {
      CoreUtils.post(new ShareData());
      MeAdapter.reportEvent2(this.meAdapter, "v1_0_Mine_Share_click");
    }
  }

  public MeGridItemClickListener(MeAdapter meAdapter,
      MeAdapter.MeGridItemAdapter gridAdapter) {
    this.meAdapter = meAdapter;
    this.gridAdapter = gridAdapter;
  }

  public final MeAdapter meAdapter;
  public final MeAdapter.MeGridItemAdapter gridAdapter;
}
