/*
 * Builds the multi-type "me" page list, where each ShareItem's itemType picks a layout and a
 * branch of convert: a user header, a stone-and-membership card, contact and settings rows, and an
 * eight-entry menu grid. A caller first supplies member, mine and activity data through
 * refreshData, which stores them in fields, refreshes the medal-hiding flag and replaces the list.
 * convert then reads those fields together with the current login state to fill each row. Two SVGA
 * animators are created lazily while binding, reused on later binds, and stopped and dropped by
 * refreshData when no mine data arrives. The nested grid adapter and menu item type feed the grid
 * row.
 */
package com.sd.modules.user.ui.me;

import app.service.ServiceLocator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.user.R;

import app.user.me.MeGridItemClickListener;
import app.user.me.share.ShareItem;
import app.user.me.share.ShareInfo;
import app.common.util.GameTimeAnimator;
import app.image.ImageLoaderApi;
import app.image.ProxyImageLoader;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.report2.ReportService2;
import app.user.UserService;
import app.service.impl.app.AppBasicMgr;

import app.proto.ArticleInfo2;
import app.proto.InviteMessage2;
import app.proto.MemberInfo;
import app.proto.MineInfo;
import app.proto.RechargeRewardVip;
import app.proto.ViewHideSettings;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MeAdapter extends BaseMultiItemQuickAdapter<ShareItem, BaseViewHolder> {

    /**
     * Membership state used by the stone-and-VIP card and the header avatar; null means no member
     * data, in which case the tips text and header image are left as bound before.
     */
    public MemberInfo memberInfo;
    /**
     * Mine data behind the stone income, news badge, load ratio text and its colour; each of those
     * reads handles null.
     */
    public MineInfo mineInfo;
    /**
     * Activity shown in the recharge row; when null the row is hidden and its title and content
     * become empty strings.
     */
    public ArticleInfo2 activityInfo;
    /**
     * Hides the tvMedalStatus view in the header; only refreshData updates it, and only when hide
     * settings are available.
     */
    public boolean hideMedal;
    public InviteMessage2 inviteMessage = new InviteMessage2();
    /**
     * Read in convert to show or hide the ivTelnoVioTips animation.
     */
    public boolean showStoneTips;

    /**
     * Created on the first bind that shows stone tips and reused afterwards; refreshData stops and
     * clears it when mineInfo is null.
     */
    public GameTimeAnimator stoneTipsAnim;
    /**
     * Created on the first bind whose item has rechargeRewardVipStatus 2; later binds call show()
     * or stopAnimation() on the same instance.
     */
    public GameTimeAnimator rechargeAnim;

    /**
     * Both info fields are nulled first, so a null memberInfo or mineInfo argument clears the old
     * value instead of keeping it. With mineInfo null both animators are also stopped and set to
     * null, so the next bind that needs them builds fresh ones. setList followed by
     * notifyDataSetChanged rebinds every row with the new state.
     */
    public final void refreshData(MemberInfo memberInfo, MineInfo mineInfo, ArrayList<ShareItem> list, boolean stoneTips, ArticleInfo2 activityInfo) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
        this.memberInfo = null;
        this.mineInfo = null;
        this.activityInfo = activityInfo;
        if (mineInfo == null) {
            GameTimeAnimator gameTimeAnimator = this.rechargeAnim;
            if (gameTimeAnimator != null) {
                gameTimeAnimator.stopAnimation();
            }
            this.rechargeAnim = null;
            GameTimeAnimator stoneAnimator = this.stoneTipsAnim;
            if (stoneAnimator != null) {
                stoneAnimator.stopAnimation();
            }
            this.stoneTipsAnim = null;
        }
        if (memberInfo != null) {
            this.memberInfo = memberInfo;
        }
        if (mineInfo != null) {
            this.mineInfo = mineInfo;
        }
        showStoneTips = stoneTips;
        // When the app service has no basic manager or no hide info, hideMedal keeps its previous
        // value.
        Object appService = ServiceLocator.get(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull(appService, "ServiceLocator.get(IAppService::class.java)");
        IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
        ViewHideSettings hideSettings = appBasicMgr != null ? ((AppBasicMgr) appBasicMgr).getHideInfo() : null;
        if (hideSettings != null) {
            hideMedal = hideSettings.isHideMedal;
        }
        setList(list);
        notifyDataSetChanged();
    }

    /**
     * The integers passed to addItemType must match ShareItem.itemType values, because convert
     * branches on the same numbers.
     */
    public MeAdapter() {
        // Starts with no data; rows arrive through setList in refreshData.
        super(null);
        addItemType(0, R.layout.user_fragment_me_header);
        addItemType(3, R.layout.user_fragment_me_stone_and_vip);
        addItemType(11, R.layout.user_fragment_me_contact);
        addItemType(12, R.layout.user_fragment_me_setting_and_help);
        addItemType(13, R.layout.user_fragment_me_grid);
        // Registering these ids routes taps on those child views to the adapter's child-click
        // listener instead of the whole-row click.
        addChildClickViewIds(R.id.vHomeMeWeChat);
        addChildClickViewIds(R.id.vHomeMeQQGroup);
        addChildClickViewIds(R.id.vHomeMeHelp);
        addChildClickViewIds(R.id.vHomeMeSetting);
        addChildClickViewIds(R.id.clMember);
        addChildClickViewIds(R.id.rlStoneIncome);
        addChildClickViewIds(R.id.rlStoneLoadNum);
        addChildClickViewIds(R.id.rlRecharge);
        addChildClickViewIds(R.id.rlMineVouchers);
        addChildClickViewIds(R.id.tvLogin);
    }

    @Override
    public void convert(BaseViewHolder holder, ShareItem item) {
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Login state is read on every bind, so rebinding after a login change updates which
        // header views are visible.
        boolean logined = ServiceLocator.get(UserService.class).isLogin();
        int itemType = item.itemType;
        // Types 11 and 12 bind nothing here and keep their layout content as inflated; any other
        // unknown type also returns.
        if (itemType != 0) {
            if (itemType != 3) {
                if (itemType != 13) {
                    return;
                }
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.vHomeMeRcv);
                // The grid adapter is installed only once per RecyclerView, so rebinding the same
                // holder keeps the existing menu and listener instead of rebuilding them.
                if (recyclerView.getAdapter() == null) {
                    MeGridItemAdapter adapter = new MeGridItemAdapter();
                    recyclerView.setAdapter(adapter);
                    View itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                    Context context = itemView.getContext();
                    // With 4 columns, the eight menu entries below fill two rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    ArrayList<MeMenuItem> arrayList = new ArrayList<>();
                    arrayList.add(new MeMenuItem(R.string.user_friend, R.drawable.user_ic_friend, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_game_order, R.drawable.user_ic_my_game_icon, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_star_stone, R.drawable.user_ic_stone, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_me_settings_label, R.drawable.user_ic_setting, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_me_feedback, R.drawable.user_ic_feedback, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_me_exchange, R.drawable.user_ic_fragment_exchange_code, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_me_invite, R.drawable.user_ic_fragment_invite_code, null, 4));
                    arrayList.add(new MeMenuItem(R.string.user_me_share, R.drawable.user_ic_fragment_share, null, 4));
                    adapter.setList(arrayList);
                    // The click listener receives both this adapter and the grid adapter, so it
                    // can act on the outer page state and on the tapped menu entry.
                    adapter.setOnItemClickListener(new MeGridItemClickListener(this, adapter));
                    return;
                }
                return;
            }
            SVGAImageView stoneTipsView = (SVGAImageView) holder.getView(R.id.ivTelnoVioTips);
            // The tips animator is created once, but load is called again on each bind while tips
            // are shown.
            if (showStoneTips) {
                stoneTipsView.setVisibility(View.VISIBLE);
                if (stoneTipsAnim == null) {
                    Context context = getContext();
                    stoneTipsAnim = new GameTimeAnimator(context, stoneTipsView);
                }
                GameTimeAnimator gameTimeAnimator = stoneTipsAnim;
                if (gameTimeAnimator != null) {
                    gameTimeAnimator.load("user_member_stone", true);
                }
            } else {
                stoneTipsView.setVisibility(View.GONE);
            }
            holder.setVisible(R.id.rlRecharge, activityInfo != null);
            MemberInfo member = this.memberInfo;
            if (member != null) {
                // SVIP members show svipRemaining, others show remaining; for example an SVIP with
                // svipRemaining 30 gets "至尊会员有效期30天" and the "进入" action.
                int remainingDays = member.isSvip ? member.svipRemaining : member.remaining;
                String memberTips = member.isSvip ? "至尊会员" : "火星会员";
                // Logged-out users, and logged-in users who are neither VIP nor SVIP, all get the
                // refund pitch with the "开通" action in the half-transparent white colour.
                if (logined) {
                    if (!member.isSvip && !member.isVip) {
                        setMemberTips(holder, "购买会员费用全额返还！", R.color.color_50percent_white, "开通");
                    } else {
                        setMemberTips(holder, memberTips + "有效期" + remainingDays + "天", R.color.color_be9f8f, "进入");
                    }
                } else {
                    setMemberTips(holder, "购买会员费用全额返还！", R.color.color_50percent_white, "开通");
                }
                // The SVIP header image needs both an SVIP membership and a logged-in user;
                // otherwise the VIP image is used.
                holder.setImageResource(R.id.ivMemberHeader, (member.isSvip && logined) ? R.drawable.user_ic_svip_member_header : R.drawable.user_ic_vip_member_header);
            }
            ((SVGAImageView) holder.getView(R.id.vHomeMeStoneSvga)).startAnimation();
            // String.valueOf receives a boxed Long, so a null mineInfo gives the text "null"
            // rather than throwing.
            BaseViewHolder incomeHolder = holder.setText(R.id.tvStoneIncome, String.valueOf(mineInfo != null ? Long.valueOf(mineInfo.wealth) : null));
            int vActTitle = R.id.vActTitle;
            ArticleInfo2 titleInfo = activityInfo;
            String title = titleInfo != null ? titleInfo.title : null;
            BaseViewHolder titleHolder = incomeHolder.setText(vActTitle, title == null ? "" : title);
            int vActContent = R.id.vActContent;
            ArticleInfo2 contentInfo = activityInfo;
            String content = contentInfo != null ? contentInfo.content : null;
            BaseViewHolder contentHolder = titleHolder.setText(vActContent, content != null ? content : "");
            int tvCouponCount = R.id.tvCouponCount;
            StringBuilder sb = new StringBuilder();
            // The coupon count comes from the item's own rawData, not from adapter fields; for
            // example usefulCouponCount 2 yields "2张可用".
            RechargeRewardVip walletInfo = item.rawData;
            sb.append(walletInfo != null ? Integer.valueOf(walletInfo.usefulCouponCount) : null);
            sb.append("张可用");
            contentHolder.setText(tvCouponCount, sb.toString());
            MineInfo newsMineInfo = this.mineInfo;
            // The news badge is shown only when mine data exists, the mine is open and the count
            // is non-zero; for example a count of 5 shows "5".
            if (newsMineInfo == null || !newsMineInfo.isOpenMine || newsMineInfo.mineNewsCount == 0) {
                holder.setGone(R.id.tvNewsCount, true);
            } else {
                BaseViewHolder newsCountHolder = holder.setText(R.id.tvNewsCount, String.valueOf(Integer.valueOf(newsMineInfo.mineNewsCount)));
                int tvNewsCount = R.id.tvNewsCount;
                newsCountHolder.setGone(tvNewsCount, false);
            }
            MineInfo loadMineInfo = this.mineInfo;
            // The closed-mine prompt uses 11sp text and the open-mine ratio uses 13sp, so both
            // branches reset the size on a recycled holder.
            if (loadMineInfo == null || !loadMineInfo.isOpenMine) {
                int tvStoneLoadNum = R.id.tvStoneLoadNum;
                holder.setText(tvStoneLoadNum, "开启矿机，天天赚星石");
                TextView textView = (TextView) holder.getView(tvStoneLoadNum);
                textView.setTextSize(11.0f);
            } else {
                int tvStoneLoadNum = R.id.tvStoneLoadNum;
                StringBuilder loadBuilder = new StringBuilder("装载量");
                MineInfo ratioMineInfo = this.mineInfo;
                // For example mineRatio 80 yields "装载量80%".
                loadBuilder.append(ratioMineInfo != null ? Integer.valueOf(ratioMineInfo.mineRatio) : null);
                loadBuilder.append('%');
                holder.setText(tvStoneLoadNum, loadBuilder.toString());
                TextView loadTextView = (TextView) holder.getView(tvStoneLoadNum);
                loadTextView.setTextSize(13.0f);
            }
            SVGAImageView rechargeView = (SVGAImageView) holder.getView(R.id.ivRecharge);
            RechargeRewardVip rechargeInfo = item.rawData;
            // Only status 2 plays the recharge animation; any other status, or missing rawData,
            // stops an existing animator and shows the static coin drawable.
            if (rechargeInfo == null || rechargeInfo.rechargeRewardVipStatus != 2) {
                GameTimeAnimator stoppedAnimator = rechargeAnim;
                if (stoppedAnimator != null) {
                    stoppedAnimator.stopAnimation();
                }
                rechargeView.setImageResource(R.drawable.user_ic_fragment_vip_coin);
            } else {
                GameTimeAnimator currentAnimator = rechargeAnim;
                // The first status-2 bind creates and loads the animator; later ones only call
                // show() on the kept instance.
                if (currentAnimator == null) {
                    Context context = getContext();
                    GameTimeAnimator newAnimator = new GameTimeAnimator(context, rechargeView);
                    rechargeAnim = newAnimator;
                    newAnimator.load("user_recharge", true);
                } else if (currentAnimator != null) {
                    currentAnimator.show();
                }
            }
            MineInfo colorMineInfo = this.mineInfo;
            // Full load (mineRatio exactly 100) uses color_9732; any other ratio, or no mine data,
            // uses color_ff8.
            if (colorMineInfo == null || colorMineInfo.mineRatio != 100) {
                holder.setTextColor(R.id.tvStoneLoadNum, ContextCompat.getColor(getContext(), R.color.color_ff8));
                return;
            } else {
                holder.setTextColor(R.id.tvStoneLoadNum, ContextCompat.getColor(getContext(), R.color.color_9732));
                return;
            }
        } else {
            ShareInfo userInfo = item.shareInfo;
            // setGone(view, logined) hides the login prompt views once logged in, while the
            // profile views use !logined and are hidden when logged out. The medal status is also
            // hidden when the user has no medal or hideMedal is set.
            BaseViewHolder headerHolder = holder.setGone(R.id.tvLoginHint, logined).setGone(R.id.tvLogin, logined).setGone(R.id.ivArrow, !logined).setGone(R.id.ivRole, !logined).setGone(R.id.tvLevel, !logined).setGone(R.id.ivLevel, !logined).setGone(R.id.tvName, !logined).setGone(R.id.tvMedalStatus, !logined || !userInfo.hasMedal || hideMedal).setText(R.id.tvName, userInfo.nickname);
            int tvLevel = R.id.tvLevel;
            // For example level 12 becomes "Lv.12".
            StringBuilder levelBuilder = new StringBuilder("Lv.").append(userInfo.level);
            headerHolder.setText(tvLevel, levelBuilder.toString());
            int ivMedal = R.id.ivMedal;
            ImageView medalView = (ImageView) holder.getView(ivMedal);
            String medalIcon = userInfo.medalIcon;
            if (medalView == null) {
                Intrinsics.checkNotNullParameter(medalView, "ivMedal");
                throw null;
            }
            // A null medalIcon ends the bind with an exception here, before the avatar and role
            // are set.
            if (medalIcon == null) {
                Intrinsics.checkNotNullParameter(medalIcon, "medalIcon");
                throw null;
            }
            Object appService = ServiceLocator.get(IAppService.class);
            Intrinsics.checkExpressionValueIsNotNull(appService, "ServiceLocator.get(IAppService::class.java)");
            IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
            ViewHideSettings hideSettings = appBasicMgr != null ? ((AppBasicMgr) appBasicMgr).getHideInfo() : null;
            // Unlike refreshData, a missing hide setting defaults to hiding the medal.
            boolean isHideMedal = hideSettings != null ? hideSettings.isHideMedal : true;
            // The medal image is shown only for a logged-in user with a non-empty icon and medals
            // not hidden; it is loaded through the loader's delegate only when one is set.
            if (!logined || medalIcon.length() == 0 || isHideMedal) {
                medalView.setVisibility(View.GONE);
            } else {
                medalView.setVisibility(View.VISIBLE);
                ImageLoaderApi delegate = imageLoader.delegate;
                if (delegate != null) {
                    delegate.loadImage(medalView, medalIcon);
                }
            }
            imageLoader.loadImage((ImageView) holder.getView(ivMedal), userInfo.medalIcon);
            AvatarImageView avatarImageView = (AvatarImageView) holder.getView(R.id.ivAvatar);
            MemberInfo avatarMember = this.memberInfo;
            // With no member data the avatar is shown as neither SVIP nor VIP.
            avatarImageView.showAvatar(avatarMember != null ? avatarMember.isSvip : false, avatarMember != null ? avatarMember.isVip : false, userInfo.avatar);
            ImageView roleView = (ImageView) holder.getView(R.id.ivRole);
            int role = userInfo.role;
            if (roleView == null) {
                Intrinsics.checkNotNullParameter(roleView, "image");
                throw null;
            }
            // Roles 3 and 5 set the male drawable and 4 and 6 the female one; any other role
            // leaves the image unchanged.
            if (role != 3) {
                if (role != 4) {
                    if (role != 5) {
                        if (role == 6) {
                            roleView.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_female);
                            return;
                        }
                        return;
                    }
                    roleView.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_male);
                    return;
                }
                roleView.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_female);
                return;
            }
            roleView.setImageResource(com.sd.modules.common.R.drawable.base_ic_gender_male);
        }
    }

    /**
     * Sets the member tips text, resolves the colour resource against the adapter's context, and
     * sets the action label text.
     */
    public final void setMemberTips(BaseViewHolder holder, String tips, int textColor, String actionTips) {
        holder.setText(R.id.tvMemberTips, tips);
        holder.setTextColor(R.id.tvMemberTips, ContextCompat.getColor(getContext(), textColor));
        holder.setText(R.id.tvSkipMember, actionTips);
    }

    /**
     * Fails with a NullPointerException on a null adapter, then sends the event name to
     * ReportService2.
     */
    public static final void reportEvent2(MeAdapter adapter, String event) {
        Objects.requireNonNull(adapter);
        ServiceLocator.get(ReportService2.class).reportEvent(event);
    }

    /**
     * Binds each menu entry's string resource as the title and its drawable resource as the icon
     * in user_me_item_grid.
     */
    public final class MeGridItemAdapter extends SimpleRecyclerAdapter<MeMenuItem> {

        public MeGridItemAdapter() {
            super(R.layout.user_me_item_grid);
        }

        @Override
        public void convert(BaseViewHolder holder, MeMenuItem item, int position) {
            if (holder == null) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                throw null;
            }
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            holder.setText(R.id.vHomeMeTitle, item.title);
            holder.setImageResource(R.id.vHomeMeIcon, item.iconRes);
        }
    }

    public final class MeMenuItem {
        /**
         * Drawable resource id passed to setImageResource.
         */
        public int iconRes;
        /**
         * String resource id, bound through the int overload of setText.
         */
        public int title;

        public MeMenuItem(int title, int iconRes, String label, int mask) {
            // When bit 4 of mask is set the label becomes null; every entry built in convert
            // passes 4.
            label = (mask & 4) != 0 ? null : label;
            this.title = title;
            this.iconRes = iconRes;
        }
    }
}
