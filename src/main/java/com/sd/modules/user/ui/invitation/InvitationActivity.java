/*
 * Screen for the user's inviter, working in one of two modes picked from intent extras: a
 * read-only view of an already bound inviter, or an input form for an invitation code. In input
 * mode the text watcher enables the confirm button, the click asks WalletPresenter to look up the
 * code, and showWallet answers by opening CodeConfirmDialog with the inviter's name and ID. A
 * ShareData event then switches the screen to the read-only view and posts RefreshUserEvent.
 * Registration with CoreUtils happens in setView and is undone in onDestroy.
 */
package com.sd.modules.user.ui.invitation;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;
import com.sd.modules.user.dialog.CodeConfirmDialog;
import com.sd.service.api.home.event.RefreshUserEvent;

import app.common.util.TextWatcherHelper;
import app.share2.ShareData;
import app.user.wallet.WalletPresenter;
import app.user.wallet.WalletView;
import app.core.CoreUtils;
import app.proto.GetInviteCodeUserResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐码页
 */
@Route(path = "/user/invite/code")
public final class InvitationActivity extends BaseMvpActivity<WalletView, WalletPresenter> implements WalletView {

    /**
     * These hold the inviter shown by showInviterInfo; they start empty, are filled from intent
     * extras, and are overwritten by showWallet with the looked-up user.
     */
    public String inviterName = "";
    public String inviterId = "";

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_invitation_code;
    }

    @Override
    public void setView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handler is tied to the
        // activity's lifetime.
        CoreUtils.register(this);
        inviterName = getIntent().getStringExtra("invite_user");
        if (inviterName == null)
            inviterName = "";
        inviterId = getIntent().getStringExtra("invite_id");
        if (inviterId == null)
            inviterId = "";
        // A non-empty name alone selects read-only mode; the ID is not checked, so a name without
        // invite_id shows the ID label with an empty value.
        if (inviterName.length() > 0) {
            showInviterInfo();
        } else {
            ((TextView) findViewById(R.id.tvConfirm)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.vHomeInvitationId)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.vHomeTitle)).setText("输入邀请码");
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        ((TextView) findViewById(R.id.tvConfirm)).setOnClickListener(v -> {
            String input = ((EditText) findViewById(R.id.vHomeInvitationEdit)).getText().toString();
            // Empty input sends no request; the text is sent as typed, without the space removal
            // the watcher applies.
            if (input.length() > 0) {
                if (mPresenter != null) {
                    mPresenter.loadInviteCodeUserInfo(input);
                }
            }
        });

        ((ImageView) findViewById(R.id.vHomeInvitationBack)).setOnClickListener(v -> finish());

        TextWatcherHelper uploadWatcherHelper = new TextWatcherHelper();
        uploadWatcherHelper.bind((EditText) findViewById(R.id.vHomeInvitationEdit));
        uploadWatcherHelper.listener = new TextWatcherHelper.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped before the length check, so input made only of spaces keeps
                // confirm disabled with the gray look.
                String input = s.toString().replaceAll(" ", "");
                if (input.length() > 0) {
                    ((TextView) findViewById(R.id.tvConfirm)).setEnabled(true);
                    ((TextView) findViewById(R.id.tvConfirm)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) findViewById(R.id.tvConfirm)).setBackgroundResource(R.drawable.user_redemption_bt_red_bg);
                } else {
                    ((TextView) findViewById(R.id.tvConfirm)).setEnabled(false);
                    ((TextView) findViewById(R.id.tvConfirm)).setTextColor(getResources().getColor(R.color.color_ffa));
                    ((TextView) findViewById(R.id.tvConfirm)).setBackgroundResource(R.drawable.user_redemption_bt_gray_bg);
                }
            }
        };
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void showWallet(GetInviteCodeUserResponse result) {
        // Stored before the dialog opens so a later showInviterInfo displays this user rather than
        // the intent values.
        inviterName = result.nickname;
        inviterId = String.valueOf(result.userId);

        StringBuilder contentBuilder = new StringBuilder();
        // For nickname Lee and userId 42 the content becomes two lines: Lee, then ID 42.
        contentBuilder.append(result.nickname).append("\n").append("ID ");
        contentBuilder.append(result.userId);
        String content = contentBuilder.toString();
        // The dialog receives the code exactly as typed in the edit field, and isRedemptionCode is
        // set false for this screen.
        String code = ((EditText) findViewById(R.id.vHomeInvitationEdit)).getText().toString();
        CodeConfirmDialog dialog = new CodeConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("code", code);
        bundle.putBoolean("isRedemptionCode", false);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), CodeConfirmDialog.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    // Shows the bound inviter and asks for the user info to be refreshed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getKeyWork(ShareData event) {

        showInviterInfo();
        ((EditText) findViewById(R.id.vHomeInvitationEdit)).clearFocus();

        CoreUtils.post(new RefreshUserEvent());
    }

    /**
     * Hides confirm, shows the ID line with two spaces after the label, puts the inviter name into
     * the edit field and disables editing so the shown inviter cannot be changed here.
     */
    public final void showInviterInfo() {

        ((TextView) findViewById(R.id.tvConfirm)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.vHomeInvitationId)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.vHomeInvitationId)).setText("ID  " + inviterId);


        ((EditText) findViewById(R.id.vHomeInvitationEdit)).setText(inviterName);
        ((TextView) findViewById(R.id.vHomeTitle)).setText("我的邀请人");

        ((EditText) findViewById(R.id.vHomeInvitationEdit)).setEnabled(false);
    }
}
