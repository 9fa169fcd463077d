/*
 * Static helpers that fill the sign-in share views and react to share clicks. bindView fills the
 * shareable picture from a SignInRecord and the session user. bindSuccessView switches to the
 * success layout and records the signed day. onShareClick updates the status icon, starts a
 * level-up coroutine and reports an event. The static currentDay is shared between them:
 * bindSuccessView sets it, onShareClick only raises it, and getIconRes turns a day count into a
 * drawable.
 */
package app.sign.dialog;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miremex.share.adapter.SignInTxtAdapter;
import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.sign.R;
import com.sd.modules.common.adapter.CommonItemDecoration;

import app.signin.model.SignInRecord;
import app.image.ImageOptions;
import app.image.ProxyImageLoader;
import app.image.ScaleType;
import app.report2.ReportService2;
import app.user.UserInfo;
import app.user.UserService;
import app.user.session.UserSession;
import app.text.StringUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SignInDialogHelper {
    public final static SignInDialogHelper.Companion companion = new Companion(null);
    /**
     * Main-thread scope from kotlinx MainScope; the coroutines onShareClick launches run here, and
     * nothing in this class cancels them.
     */
    public static CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /**
     * Last known sign-in day, shared by all helper calls; it stays 0 until bindSuccessView or
     * onShareClick sets it.
     */
    public static long currentDay;

    /**
     * Holds the helpers; the static ones take the companion instance explicitly so they can call
     * getIconRes on it.
     */
    public static final class Companion {
        /**
         * 签到分享动作事件.
         * @param signInRecord 签到状态记录.
         * @param shareView 被点击的分享按钮.
         * @param contentView 内容视图.
         */
        public static final void onShareClick(Companion companion, SignInRecord signInRecord, View shareView, View contentView) {
            // currentDay only moves forward: a record with signDay 3 after currentDay 4 leaves it
            // at 4.
            long signDay = signInRecord.signDay;
            if (signDay > currentDay) {
                currentDay = signDay;
            }
            // The save button skips the icon change and the coroutine but is still reported below.
            if (shareView.getId() != R.id.vShareSave) {
                // The icon shown is the one for the day after currentDay, e.g. currentDay 2 gives
                // getIconRes(3), the mid-luck drawable.
                long day = currentDay;
                ((ImageView) contentView.findViewById(R.id.ivStatus)).setImageResource(companion.getIconRes(day, true));
                // The coroutine starts on the main scope with default start and calls
                // LevelUpRoutineKt.levelUp with the record; the click handler does not wait for
                // it.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LevelUpRoutineKt.levelUp(signInRecord, cont));
            }
            // Reported on every click, save included.
            ServiceLocator.getService(ReportService2.class).reportEvent("v030_Mine_SignIn_Share_click");
        }

        /**
         * 数据绑定视图.
         * 绑定签到成功分享图片.
         */
        public static final void bindSuccessView(Companion companion, View view, SharePictureDialog dialog, SignInRecord record) {
            // Overwrites currentDay even when it is larger, unlike onShareClick.
            currentDay = record.signDay;
            // A null view yields null layouts, and the not-null check just below then throws, so
            // view must be non-null.
            ConstraintLayout clRoot = view != null ? (ConstraintLayout) view.findViewById(R.id.clRoot) : (ConstraintLayout) null;
            ConstraintLayout clSuccess = view != null ? (ConstraintLayout) view.findViewById(R.id.clSuccess) : (ConstraintLayout) null;
            Intrinsics.checkExpressionValueIsNotNull(clRoot, "clRoot");
            clRoot.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(clSuccess, "clSuccess");
            // 显示签到成功布局
            clSuccess.setVisibility(View.VISIBLE);
            // 签到状态图标
            ImageView ivStatus = (ImageView) view.findViewById(R.id.ivStatus);
            //时间
            TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
            //石头数量
            TextView tvStone = (TextView) view.findViewById(R.id.tvStone);
            //连续签到的天数
            TextView tvContinueDays = (TextView) view.findViewById(R.id.tvContinueDays);
            RecyclerView rvShould = (RecyclerView) view.findViewById(R.id.rvShould);
            RecyclerView rvDont = (RecyclerView) view.findViewById(R.id.rvDont);
            BaseQuickAdapter shouldAdapter = new SignInTxtAdapter();
            BaseQuickAdapter dontAdapter = new SignInTxtAdapter();
            // The adapters get new lists filled from the record, not the record's own lists as in
            // bindView.
            List dontItems = (List)(new ArrayList());
            List shouldItems = (List)(new ArrayList());
            shouldItems.addAll((Collection) record.shouldList);
            dontItems.addAll((Collection) record.dontList);
            // Storing the record lets PermissionResultConsumer replay a share click later, since
            // it needs dialog.data set.
            dialog.data = record;
            Intrinsics.checkExpressionValueIsNotNull(ivStatus, "ivStatus");
            Context context = ivStatus.getContext();
            Intrinsics.checkExpressionValueIsNotNull(rvShould, "rvShould");
            rvShould.setAdapter((RecyclerView.Adapter) shouldAdapter);
            rvShould.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
            // Items are spaced by 0 dp and 4 dp values converted to pixels for this context.
            rvShould.addItemDecoration((RecyclerView.ItemDecoration) (new CommonItemDecoration(AppUtils.dp2px(context, 0.0F), AppUtils.dp2px(context, 4.0F))));
            Intrinsics.checkExpressionValueIsNotNull(rvDont, "rvDont");
            rvDont.setAdapter((RecyclerView.Adapter) dontAdapter);
            rvDont.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
            rvDont.addItemDecoration((RecyclerView.ItemDecoration) (new CommonItemDecoration(AppUtils.dp2px(context, 0.0F), AppUtils.dp2px(context, 4.0F))));
            Intrinsics.checkExpressionValueIsNotNull(tvDate, "tvDate");
            tvDate.setText((CharSequence) record.dateText);
            Intrinsics.checkExpressionValueIsNotNull(tvContinueDays, "tvContinueDays");
            // continueDays 5 gives the text 连续签到5天.
            tvContinueDays.setText((CharSequence) ("连续签到" + record.continueDays + "天"));
            // The stone text is the builder StringUtils returns for the "+ " prefix, with
            // totalStones appended.
            tvStone.setText(StringUtils.prefixBuilder(tvStone, "tvStone", "+ ").append(record.totalStones).toString());
            ImageOptions statusOptions = new ImageOptions();
            // If iconUrl fails to load, the drawable for signDay itself (next false) is shown
            // instead.
            statusOptions.errorResId = companion.getIconRes(record.signDay, false);
            statusOptions.scaleType = ScaleType.FIT_CENTER;
            ProxyImageLoader.INSTANCE.loadWithOptions(ivStatus, record.iconUrl, statusOptions);
            // The lists are set last, after the views and adapters are wired.
            shouldAdapter.setList((Collection) shouldItems);
            dontAdapter.setList((Collection) dontItems);
        }

        //内部绑view的方法.
        public static final View bindView(Companion companion, SignInRecord record, View view) {
            // Wires both text lists, loads the avatar, background, icon and status images, and
            // sets the name and date. It then returns the same view it was given, so
            // createContentView can use it as the content.
            RecyclerView rvShould = (RecyclerView) view.findViewById(R.id.rvShould);
            RecyclerView rvDont = (RecyclerView) view.findViewById(R.id.rvDont);
            ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
            ImageView ivBackground = (ImageView) view.findViewById(R.id.ivBackground);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            ImageView ivStatus = (ImageView) view.findViewById(R.id.ivStatus);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
            BaseQuickAdapter shouldAdapter = (BaseQuickAdapter) (new SignInTxtAdapter());
            BaseQuickAdapter dontAdapter = (BaseQuickAdapter) (new SignInTxtAdapter());
            Intrinsics.checkExpressionValueIsNotNull(rvShould, "rvShould");
            rvShould.setAdapter((RecyclerView.Adapter) shouldAdapter);
            rvShould.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(view.getContext())));
            rvShould.addItemDecoration((RecyclerView.ItemDecoration) (new CommonItemDecoration(AppUtils.dp2px(view.getContext(), 0.0F), AppUtils.dp2px(view.getContext(), 4.0F))));
            Intrinsics.checkExpressionValueIsNotNull(rvDont, "rvDont");
            rvDont.setAdapter((RecyclerView.Adapter) dontAdapter);
            rvDont.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(view.getContext())));
            rvDont.addItemDecoration((RecyclerView.ItemDecoration) (new CommonItemDecoration(AppUtils.dp2px(view.getContext(), 0.0F), AppUtils.dp2px(view.getContext(), 4.0F))));
            ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(ivAvatar, "ivAvatar");
            // The session and its user may each be null; the avatar then loads with an empty
            // string.
            UserSession userSession = ServiceLocator.getService(UserService.class).getUserSession();
            String name = null;
            UserInfo userInfo;
            String icon;
            if (userSession != null && (userInfo = userSession.getSessionUser()) != null) {
                icon = userInfo.getIcon();
            } else {
                icon = null;
            }
            imageLoader.loadAvatar(ivAvatar, icon == null ? "" : icon);
            ImageOptions backgroundOptions = new ImageOptions();
            // The share background drawable serves both while loading and on error.
            backgroundOptions.placeholderResId = backgroundOptions.errorResId = R.drawable.sign_in_ic_share_bg;
            // FIT_CENTER is kept in scaleType and reused for the status image below.
            ScaleType scaleType = backgroundOptions.scaleType = ScaleType.FIT_CENTER;
            Intrinsics.checkExpressionValueIsNotNull(ivBackground, "ivBackground");
            imageLoader.loadWithOptions(ivBackground, record.backgroundUrl, backgroundOptions);
            Intrinsics.checkExpressionValueIsNotNull(ivIcon, "ivIcon");
            // The record's description is what the loader receives as the icon source.
            imageLoader.loadImage(ivIcon, record.description);
            ImageOptions statusOptions = new ImageOptions();
            statusOptions.errorResId = SignInDialogHelper.companion.getIconRes(record.signDay, false);
            statusOptions.scaleType = scaleType;
            Intrinsics.checkExpressionValueIsNotNull(ivStatus, "ivStatus");
            imageLoader.loadWithOptions(ivStatus, record.iconUrl, statusOptions);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            // The session is fetched again for the name, which falls back to an empty string the
            // same way.
            UserSession currentSession = ServiceLocator.getService(UserService.class).getUserSession();
            if (currentSession != null) {
                UserInfo sessionUser = currentSession.getSessionUser();
                if (sessionUser != null) {
                    name = sessionUser.getName();
                }
            }
            tvName.setText((CharSequence) (name != null ? name : ""));
            Intrinsics.checkExpressionValueIsNotNull(tvDate, "tvDate");
            tvDate.setText((CharSequence) record.dateText);
            // Here the record's own lists go to the adapters.
            shouldAdapter.setList((Collection) record.shouldList);
            dontAdapter.setList((Collection) record.dontList);
            return view;
        }

        /**
         * 获取签到状态图标资源ID.
         */
        public final int getIconRes(long day, boolean next) {
            // With next true, the day moves one ahead, so day 0 maps to the first drawable.
            if (next) {
                ++day;
            }

            // Days 1 to 5 each have their own drawable; any other value, including 0, negatives
            // and days above 5, falls back to the rich-man drawable.
            if (day == 1L) {
                return R.drawable.sign_ic_poor_guy;
            } else if (day == 2L) {
                return R.drawable.sign_ic_small_luck;
            } else if (day == 3L) {
                return R.drawable.sign_ic_mid_luck;
            } else if (day == 4L) {
                return R.drawable.sign_ic_big_luck;
            } else if (day == 5L) {
                return R.drawable.sign_ic_rich_man;
            }
            return R.drawable.sign_ic_rich_man;
        }

        //签到弹窗回调接口
        public interface SignInListener {
            void onShow(SharePictureDialog<SignInRecord> dialog);
            /**
             * SignInPictureCallback calls this both from its close handler and from onDismissed.
             */
            void onClose();
        }

        /**
         * The marker argument is ignored; the single instance is the static companion field.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
