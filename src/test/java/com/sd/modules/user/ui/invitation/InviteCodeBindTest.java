/*
 * Types ABC123 on the invitation page and confirms it. The page must send GetInviteCodeUser with
 * that code and show CodeConfirmDialog, found by its simple class name as the fragment tag. The
 * dialog's arguments carry the inviter's name and id as content, plus the code.
 */
package com.sd.modules.user.ui.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;
import com.sd.modules.user.dialog.CodeConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.CodeRequest;
import app.proto.GetInviteCodeUserResponse;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * On the invite-code page (/user/invite/code) the typed inviter code is looked up at the
 * backend and the inviter it answers is offered for binding in the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InviteCodeBindTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void typedCodeShowsTheInviterToConfirm() throws Exception {
        GetInviteCodeUserResponse answer = new GetInviteCodeUserResponse();
        answer.nickname = "Tom";
        answer.userId = 42;
        backend.answer(".activity.ActivityExtObj", "GetInviteCodeUser", 0, null, answer);

        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.vHomeInvitationEdit)).setText("ABC123");
        activity.findViewById(R.id.tvConfirm).performClick();
        // A one-slot array lets the lambda keep the dialog it finds, since a lambda cannot assign
        // a local variable.
        Fragment[] dialog = new Fragment[1];
        // The wait's result is not asserted; assertNotNull below fails if the dialog never showed.
        PresenterCalls.awaitMain(() -> (dialog[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(CodeConfirmDialog.class.getSimpleName())) != null);

        // The lookup request is read from index 0 of received and must carry the typed code.
        CodeRequest sent = MessageNano.mergeFrom(new CodeRequest(), backend.received.get(0).req);
        assertEquals("ABC123", sent.code);
        assertNotNull(dialog[0]);
        // content is the nickname, a newline, then "ID " and the user id: Tom and 42 give "Tom\nID
        // 42".
        assertEquals("Tom\nID 42", dialog[0].getArguments().getString("content"));
        assertEquals("ABC123", dialog[0].getArguments().getString("code"));
    }
}
