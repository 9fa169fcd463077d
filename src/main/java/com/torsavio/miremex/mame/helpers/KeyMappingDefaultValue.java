/*
 * Builds the default on-screen key list for the current game, switching labels and extra buttons
 * on the simulator type of EmulatorConfig's jump game model. Each entry takes a label, a distinct
 * single-bit value (1, 4, 16, 64, 256 and so on) and a second integer. Type 1 games get 12
 * entries: the four directions, a coin key, start and A through F. Type 3 or 4 games get 10
 * entries, with select in place of coin and L and R instead of C through F. Any other type gets 8
 * entries.
 */
package com.torsavio.miremex.mame.helpers;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.dialog.event.KeyMapping;

import app.game.load.record.GameRecord;

import java.util.ArrayList;
import java.util.List;

public final class KeyMappingDefaultValue {
    public static final KeyMappingDefaultValue INSTANCE = new KeyMappingDefaultValue();

    private KeyMappingDefaultValue() {
    }

    public final List<KeyMapping> loadDefaultItem() {
        List<KeyMapping> arrayList = new ArrayList<>();
        GameRecord jumpGameModel = EmulatorConfig.getJumpGameModel();
        boolean isSimulatorType1 = jumpGameModel.isSimulatorType1();
        boolean isSimulatorType34 = jumpGameModel.isSimulatorType3Or4();
        arrayList.add(new KeyMapping("上", 1, 19));
        arrayList.add(new KeyMapping("下", 16, 20));
        arrayList.add(new KeyMapping("左", 4, 21));
        arrayList.add(new KeyMapping("右", 64, 22));
        // Bit 512 and the second value 109 stay the same for both labels; only the text shown
        // differs between type 1 and the other types.
        if (isSimulatorType1) {
            arrayList.add(new KeyMapping("投币", 512, 109));
        } else {
            arrayList.add(new KeyMapping("选择", 512, 109));
        }
        arrayList.add(new KeyMapping("开始", 256, 108));
        arrayList.add(new KeyMapping("A键", 8192, 97));
        arrayList.add(new KeyMapping("B键", 16384, 96));
        // Type 1 is checked first, so a model that reports both type 1 and type 3/4 gets the C
        // through F keys and not L and R.
        if (isSimulatorType1) {
            arrayList.add(new KeyMapping("C键", 4096, 99));
            arrayList.add(new KeyMapping("D键", 32768, 100));
            arrayList.add(new KeyMapping("E键", 1024, 102));
            arrayList.add(new KeyMapping("F键", 2048, 103));
        } else if (isSimulatorType34) {
            arrayList.add(new KeyMapping("L键", 262144, 102));
            arrayList.add(new KeyMapping("R键", 524288, 103));
        }
        return arrayList;
    }
}
