package com.torsavio.miremex.mame.onekey;

import com.torsavio.miremex.mame.EmulatorConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** With one-key combos open, a combo the core just played blocks a second press for a second. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class OneKeyBigMoveTest {
    @After
    public void tearDown() {
        EmulatorConfig.setIsOpenCombo(false);
    }

    @Test
    public void comboPressIsGuardedWhileOpen() {
        EmulatorConfig.setIsOpenCombo(true);
        // the core asks for the combo's actions when it plays it; no combo 5 was loaded
        assertEquals(0, OneKeyBigMove.INSTANCE.getActionsLenByComboId(5));
        assertTrue(OneKeyBigMove.INSTANCE.checkCantClickCombo());

        EmulatorConfig.setIsOpenCombo(false);
        assertFalse(OneKeyBigMove.INSTANCE.checkCantClickCombo());
    }
}
