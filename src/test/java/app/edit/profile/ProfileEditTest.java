/*
 * Robolectric tests for the profile edit screen and EditUserPresenter, run against a
 * BackendStandIn that each test starts in setUp and stops in tearDown. Each test takes one path: a
 * direct presenter call, a click through the nickname dialog, a click into the avatar dialogs, or
 * a crop result handed to the activity. The checks read the backend's received list, decode the
 * first UpdateSelfInfo request as a FieldValueMessage, and compare its field number and values.
 * Tests wait either by idling the main looper in a timed loop or through PresenterCalls.awaitMain.
 */
package app.edit.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.protobuf.nano.MessageNano;
import com.yalantis.ucrop.UCrop;
import com.sd.modules.common.widget.InputDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.edit.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.proto.BirthDate;
import app.proto.FieldValueMessage;
import app.proto.Gender;
import app.proto.MineInfo;
import app.proto.UserInfo;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** Choosing a gender on the profile edit screen sends the profile update; a new nickname shows once saved; the built-in avatar list leaves its confirm button on screen; a cropped avatar is uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileEditTest {
    /**
     * Each test gets a new instance from setUp; its received list records every call, and each
     * entry carries the function name and the raw request bytes.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void genderChoiceSendsTheUpdate() throws Exception {
        // This presenter has no view attached, so only the outgoing request is checked. The 4
        // passed here is expected back as sexTagId, while sex is expected to be 2.
        new EditUserPresenter().updateSex(RuntimeEnvironment.getApplication(), 4);
        // The loop has a 15-second deadline. Idling the main looper runs posted callbacks, and the
        // 10 ms sleep gives background work time to reach the backend. If the deadline passes with
        // no request, findFirst().get() below throws NoSuchElementException and the test fails
        // there.
        long end = System.currentTimeMillis() + 15000;
        while (backend.received.stream().noneMatch(r -> "UpdateSelfInfo".equals(r.func)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BackendStandIn.Received got = backend.received.stream().filter(r -> "UpdateSelfInfo".equals(r.func)).findFirst().get();
        // Request bytes are decoded into a new FieldValueMessage. The field number says which
        // profile field changed: 3 here, 2 for the nickname and 1 for the avatar in the tests
        // below.
        FieldValueMessage sent = MessageNano.mergeFrom(new FieldValueMessage(), got.req);
        assertEquals(3, sent.field);
        assertEquals(2, sent.info.sex.sex);
        assertEquals(4, sent.info.sex.sexTagId);
    }

    @Test
    public void renameShowsTheNewName() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.vHomeMeNickNameTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The input dialog is looked up by its class's simple name. It exists only after the
        // looper idle above has run the fragment transaction.
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag(InputDialog.class.getSimpleName());
        ((EditText) dialog.getDialog().findViewById(R.id.etMsg)).setText("新昵称");
        dialog.getDialog().findViewById(R.id.tvOk).performClick();

        TextView name = edit.findViewById(R.id.vHomeMeNickName);
        // The test waits for the nickname view to show the new text and does not poll the backend.
        // It then expects the UpdateSelfInfo request to be recorded already by the time the text
        // is shown.
        assertTrue(PresenterCalls.awaitMain(() -> "新昵称".equals(name.getText().toString())));
        BackendStandIn.Received got = backend.received.stream().filter(r -> "UpdateSelfInfo".equals(r.func)).findFirst().get();
        FieldValueMessage sent = MessageNano.mergeFrom(new FieldValueMessage(), got.req);
        assertEquals(2, sent.field);
        assertEquals("新昵称", sent.info.nickname);
    }

    @Test
    public void builtInAvatarConfirmStaysOnScreen() throws Exception {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.vHomeMeHeadAvatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both avatar dialogs are found by literal tags, so renaming those tags breaks these
        // lookups.
        DialogFragment change = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ChangeAvatarDialog");
        change.getDialog().findViewById(R.id.vUserChooseAvatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ChooseAvatarDialog");
        // The button is measured against the dialog window's decor view, not the activity's view.
        android.view.View window = choose.getDialog().getWindow().getDecorView();
        android.view.View sure = window.findViewById(R.id.vUserChooseAvatarSure);
        int[] at = new int[2];
        sure.getLocationInWindow(at);
        // The button must have a height and its bottom edge must lie inside the window. For
        // example, top 900 plus height 120 gives 1020, which passes only if the window is at least
        // 1020 tall.
        assertTrue(sure.getHeight() > 0 && at[1] + sure.getHeight() <= window.getHeight());
    }

    @Test
    public void croppedAvatarIsUploadedAndSent() throws Exception {
        MineInfo mine = new MineInfo();
        mine.info = new UserInfo();
        mine.info.userId = 7;
        mine.info.sex = new Gender();
        mine.info.birthday = new BirthDate();
        // FetchSelfProfile is answered with status 0, no message, and a profile whose userId is 7.
        // The sex and birthday objects are set so those fields are not null.
        backend.answer(".user.UserExtObj", "FetchSelfProfile", 0, null, mine);
        PresenterCalls.answerOssSts(backend, "avatars");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The upload is started only after the activity has loaded userId 7, because the key
        // checked below must start with user/7/.
        assertTrue(PresenterCalls.awaitMain(() -> activity.userId == 7));
        File cropped = new File(activity.getExternalFilesDir(null), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // A real 120x120 JPEG is written so the upload carries a non-empty body.
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // This stands in for the crop screen returning: the request code is REQUEST_CROP and the
        // output URI points at the file.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        assertTrue(PresenterCalls.awaitMain(() -> backend.received.stream().anyMatch(r -> "UpdateSelfInfo".equals(r.func))));
        FieldValueMessage sent = MessageNano.mergeFrom(new FieldValueMessage(), backend.received.stream()
                .filter(r -> "UpdateSelfInfo".equals(r.func)).findFirst().get().req);
        assertEquals(1, sent.field);
        // The avatar URL's path without its leading slash is the storage key. For example,
        // /user/7/a.jpg becomes user/7/a.jpg.
        String key = Uri.parse(sent.info.avatar).getPath().substring(1);
        assertTrue(key, key.startsWith("user/7/"));
        // backend.objects maps each key to the uploaded bytes. A missing key gives null, and
        // reading .length on it throws.
        assertTrue(backend.objects.get(key).length > 0);
    }
}
