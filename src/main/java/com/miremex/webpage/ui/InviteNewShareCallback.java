/*
 * Fills the invite-new share dialog from an InviteShareData model. onBind fills the dialog's
 * middle layout, and createContentView fills the view used for the shared picture. Both write the
 * same name, invite code, star stone count, avatar and QR image. Both cast the model to
 * InviteShareData, so any other ShareModel fails with ClassCastException. The close and dismiss
 * hooks do nothing.
 */
package com.miremex.webpage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.webpage.R;

import app.image.ProxyImageLoader;
import app.util.AppUtils;
import app.share.model.ShareModel;
import app.webdata.InviteShareData;

/**
 * 邀请新人分享弹窗的内容回调
 */
public final class InviteNewShareCallback implements SharePictureDialog.ContentCallback {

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
    public void onBind(SharePictureDialog dialog, View contentView, ShareModel data) {
        InviteShareData inviteData= (InviteShareData) data;
        TextView inviteUserName = contentView.findViewById(R.id.tvName);
        TextView tvCode = contentView.findViewById(R.id.tvCode);
        TextView tvNum = contentView.findViewById(R.id.tvNum);
        ImageView ivAvatar = contentView.findViewById(R.id.ivAvatar);
        ImageView ivQrCode = contentView.findViewById(R.id.ivCode);
        inviteUserName.setText(inviteData.userName);
        tvCode.setText("我的邀请码："+inviteData.inviteCode);
        // The count goes through String.valueOf so that setText gets text; an int argument would
        // be treated as a string resource id.
        tvNum.setText(String.valueOf(inviteData.starStoneNum));
        ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar,inviteData.avatarUrl);
        // The QR image is loaded from description, which showInviteNewDialog fills with the
        // event's QR code.
        ProxyImageLoader.INSTANCE.loadImage(ivQrCode,inviteData.description);
    }

    @Override
    public void onBindHeader(View view, View shareTypeView, SharePictureDialog dialog, ShareModel shareModel, int position) {
        InviteShareData inviteData= (InviteShareData) shareModel;
        // The cast adds no data. It makes a wrong model type fail here, before the default header
        // binding runs.
        SharePictureDialog.ContentCallback.super.onBindHeader(view,shareTypeView,dialog,inviteData,position);
    }

    /**
     * 构建用于分享图片的视图对象
     *
     * @param dialog 弹窗对象
     * @param view   父级视图
     * @return 填充后的视图对象
     */
    @Override
    public View createContentView(SharePictureDialog dialog, View view, ShareModel data) {
        InviteShareData inviteData= (InviteShareData) data;
        TextView inviteUserName = view.findViewById(R.id.tvName);
        TextView tvCode = view.findViewById(R.id.tvCode);
        TextView tvNum = view.findViewById(R.id.tvNum);
        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        ImageView ivQrCode = view.findViewById(R.id.ivCode);
        inviteUserName.setText(inviteData.userName);
        tvCode.setText("我的邀请码："+inviteData.inviteCode);
        tvNum.setText(String.valueOf(inviteData.starStoneNum));
        ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar,inviteData.avatarUrl);
        ProxyImageLoader.INSTANCE.loadImage(ivQrCode,inviteData.description);
        // Returns the passed-in view itself after filling it; no new view is inflated.
        return view;
    }

    @Override
    public void onDismissed(SharePictureDialog dialog) {

    }

    @Override
    public boolean shouldInterceptSave() {
        // Answers true to the dialog's save-interception query, while the medal callback answers
        // false.
        return true;
    }
}
