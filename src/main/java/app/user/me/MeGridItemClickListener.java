package app.user.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sd.modules.user.R$string;
import com.sd.modules.user.ui.me.MeAdapter;
import com.dalvenix.core.app.BaseApp;

import app.route.RouteUrls;
import app.core.CoreUtils;
import app.user.me.share.ShareData;

import d.a.a.a.a.n.OnItemClickListener;
import d.b.a.a.d.Postcard;
import d.b.a.a.e.ARouter;

import o.s.d.Intrinsics;

/**
 * Handles taps on the "Me" grid, opening the page that matches the tapped entry's title resource.
 */
public final class MeGridItemClickListener implements OnItemClickListener {

  @Override
  public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
    // A null adapter or view throws at once, before any navigation or event report.
    if (baseQuickAdapter == null) {
      Intrinsics.h("<anonymous parameter 0>");
      throw null;
    }
    if (view == null) {
      Intrinsics.h("<anonymous parameter 1>");
      throw null;
    }
    // 按条目的标题资源分发点击
    int titleRes = this.gridAdapter.getItem(position).titleRes;
    // Only the friend entry opens its page without reporting an event.
    if (titleRes == R$string.user_friend) {
      ARouter.b().a("/user/friend").b();
    } else if (titleRes == R$string.user_game_order) {
      ARouter.b().a("/game/gameorder/list").b();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Favorite_click");
    } else if (titleRes == R$string.user_star_stone) {
      MeAdapter.reportEvent2(this.meAdapter, "v050_Mine_WanZhuanXingShi_click");
      // The star stone web page gets a null title and has its right-side text enabled.
      Postcard a = ARouter.b().a("/web/path");
      a.l.putString("webview_url",
          RouteUrls.starStoneCenter);
      a.l.putString("webview_title", null);
      a.l.putString("webview_right_txt", "enable");
      a.b();
    } else if (titleRes == R$string.user_me_settings_label) {
      ARouter.b().a("/user/setting").b();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Setting_click");
    } else if (titleRes == R$string.user_me_feedback) {
      // The feedback page uses the entry's own label as its page title.
      Postcard a2 = ARouter.b().a("/web/path");
      a2.l.putString("webview_url",
          RouteUrls.helpFeedback);
      a2.l.putString("webview_title",
          BaseApp.getContext().getString(R$string.user_me_feedback));
      a2.b();
      MeAdapter.reportEvent2(this.meAdapter, "v030_Mine_Help_click");
    } else if (titleRes == R$string.user_me_exchange) {
      ARouter.b().a("/user/exchange/code").b();
      MeAdapter.reportEvent2(this.meAdapter, "v1_0_Mine_RedeemCode_click");
    } else if (titleRes == R$string.user_me_invite) {
      // Invite details come from the adapter's current reward state; the id is passed as a string.
      Postcard a3 = ARouter.b().a("/user/invite/code");
      a3.l.putString("invite_user",
          this.meAdapter.rewardState.inviteNickname);
      a3.l.putString("invite_id",
          String.valueOf(
              this.meAdapter.rewardState.inviteId));
      a3.b();
      MeAdapter.reportEvent2(this.meAdapter, "v1_0_Mine_InvitationCode");
    } else if (titleRes == R$string.user_me_share) {
      // Share opens no route; it posts a ShareData event and then reports the click.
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
