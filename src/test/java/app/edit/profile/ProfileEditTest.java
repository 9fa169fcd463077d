package app.edit.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.proto.FieldValueMessage;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** J39: choosing a gender on the profile edit screen sends the profile update. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileEditTest {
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
        new EditUserPresenter().updateSex(RuntimeEnvironment.getApplication(), 4);
        long end = System.currentTimeMillis() + 15000;
        while (backend.received.stream().noneMatch(r -> "UpdateSelfInfo".equals(r.func)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BackendStandIn.Received got = backend.received.stream().filter(r -> "UpdateSelfInfo".equals(r.func)).findFirst().get();
        FieldValueMessage sent = MessageNano.mergeFrom(new FieldValueMessage(), got.req);
        assertEquals(3, sent.field);
        assertEquals(2, sent.info.sex.sex);
        assertEquals(4, sent.info.sex.sexTagId);
    }
}
