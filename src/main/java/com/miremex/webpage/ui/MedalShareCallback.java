/*
 * Fills the medal share dialog from MedalShareData. onBind fills the middle layout with the medal
 * icon, medal name and mission name, and makes a tap on it reach CloseDialogClickListener.
 * createContentView fills the picture layout with the signed-in user's name and avatar, a
 * background, the medal icon and a QR image, then blocks for 500 ms before returning. The user
 * comes from the UserSession obtained through ServiceLocator, and empty strings stand in when no
 * session or user exists.
 */
package com.miremex.webpage.ui;

import app.service.ServiceLocator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.webpage.R;

import app.image.ImageOptions;
import app.image.ProxyImageLoader;
import app.image.ScaleType;
import app.user.UserInfo;
import app.user.UserService;
import app.user.session.UserSession;
import app.util.AppUtils;
import app.share.model.ShareModel;
import app.webdata.MedalShareData;
import app.webbridge.CloseDialogClickListener;

/**
 * 勋章分享弹窗的内容回调
 */
public final class MedalShareCallback implements SharePictureDialog.ContentCallback {

    @Override
    public void onClose(SharePictureDialog dialog) {

    }

    /**
     * 当中间布局需要绑定数据时调用
     *
     * @param dialog      弹窗对象
     * @param contentView 中间布局 通过findViewById获取子View
     */
    @Override
    public void onBind(SharePictureDialog dialog, View contentView,ShareModel data) {
        MedalShareData medalData= (MedalShareData)data;
        ImageView ivAvatar = (ImageView)contentView.findViewById(R.id.ivAvatar);
        TextView tvMedal = contentView.findViewById(R.id.tvMedal);
        TextView tvMission = contentView.findViewById(R.id.tvMission);

        // The medal icon goes into the view with id ivAvatar; in this layout that id holds the
        // medal image.
        ProxyImageLoader.INSTANCE.loadImage(ivAvatar,medalData.medalIconUrl);
        tvMedal.setText(medalData.medalName);
        tvMission.setText(medalData.missionName);
        // Taps anywhere on the content go to CloseDialogClickListener, which is given the dialog.
        contentView.setOnClickListener(new CloseDialogClickListener(dialog));
    }

    @Override
    public void onBindHeader(View view, View shareTypeView, SharePictureDialog dialog, ShareModel shareModel, int position) {
        MedalShareData medalData= (MedalShareData) shareModel;
        SharePictureDialog.ContentCallback.super.onBindHeader(view,shareTypeView,dialog,medalData,position);
    }

    /**
     * 构建用于分享图片的视图对象
     *
     * @param dialog      弹窗对象
     * @param contentView 父级视图
     * @return 填充后的视图对象
     */
    @Override
    public View createContentView(SharePictureDialog dialog, View contentView, ShareModel data) {
        MedalShareData medalData= (MedalShareData)data;
        ImageView ivAvatar = contentView.findViewById(R.id.ivAvatar);
        ImageView ivBackground = contentView.findViewById(R.id.ivBackground);
        ImageView ivMedal = contentView.findViewById(R.id.ivMedal);
        ImageView ivQrCode = contentView.findViewById(R.id.ivQrCode);
        TextView tvName = contentView.findViewById(R.id.tvName);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);

        UserSession session = ServiceLocator.getService(UserService.class).getUserSession();
        UserInfo user;
        String name;
        // The session and its user may each be null; either case yields an empty name instead of a
        // NullPointerException.
        if (session != null && (user = session.getSessionUser()) != null) {
            name = user.getName();
        } else {
            name = null;
        }
        tvName.setText(name == null ? "" : name);
        String icon = null;
        // The session is looked up a second time for the icon. A missing session or user leaves
        // icon null, and an empty string is then passed to the loader.
        UserSession currentSession = ServiceLocator.getService(UserService.class).getUserSession();
        if (currentSession != null) {
            UserInfo sessionUser = currentSession.getSessionUser();
            if (sessionUser != null) {
                icon = sessionUser.getIcon();
            }
        }
        ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar,icon != null ? icon : "");
        ImageOptions imageOptions = new ImageOptions();
        // The share background drawable is used both while the image loads and when it fails, so
        // both states show it.
        imageOptions.placeholderResId = R.drawable.sign_in_ic_share_bg;
        imageOptions.errorResId = R.drawable.sign_in_ic_share_bg;
        imageOptions.scaleType = ScaleType.FIT_CENTER;
        ProxyImageLoader.INSTANCE.loadWithOptions( ivBackground,medalData.backgroundUrl,imageOptions);
        ProxyImageLoader.INSTANCE.loadImage(ivMedal,medalData.medalIconUrl);
        ProxyImageLoader.INSTANCE.loadImage(ivQrCode,medalData.description);
        tvTitle.setText(medalData.medalName);
        tvContent.setText(medalData.missionName);
        // Blocks the calling thread for 500 ms before the view is returned. An interrupt is
        // rethrown unchecked through sneakyThrow.
        try {
            Thread.sleep(500);
        }catch (InterruptedException e){
            throw sneakyThrow(e);
        }
        return contentView;
    }

    @Override
    public void onDismissed(SharePictureDialog dialog) {

    }

    @Override
    public boolean shouldInterceptSave() {
        // Answers false to the dialog's save-interception query, unlike the invite callbacks,
        // which answer true.
        return false;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original checked exception is thrown
        // without being declared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
