/*
 * Checks that MmkvStore keeps its values in the shared MMKV storage rather than in the instance:
 * what one store writes, a separately constructed store reads back. MMKV.initialize must run
 * before either store is created.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MMKV (stand-in over SharedPreferences): what one store instance writes, another reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MmkvStoreTest {
    @Test
    public void valuesWrittenThroughOneStoreAreReadThroughAnother() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore writer = new MmkvStore();
        writer.putString("__phone__", "13800000000");
        writer.putInt("count", 7);
        writer.putBoolean("flag", true);

        // A fresh instance, so the reads below cannot be served from the writer's own fields.
        MmkvStore reader = new MmkvStore();
        assertEquals("13800000000", reader.getString("__phone__"));
        assertEquals(7, reader.getInt("count", 0));
        assertTrue(reader.getBoolean("flag", false));
    }
}
