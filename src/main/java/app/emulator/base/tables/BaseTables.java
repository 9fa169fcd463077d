package app.emulator.base.tables;

import android.util.SparseIntArray;

/**
 * A core's tables; the button map is built once from getIdMap.
 */
public abstract class BaseTables implements FrameSource {
    /**
     * Built lazily. If getIdMap returns null, it is asked again on the next call.
     */
    private SparseIntArray buttonMap;

    public abstract SparseIntArray getIdMap();

    @Override
    public SparseIntArray getButtonMap() {
        if (buttonMap == null) {
            buttonMap = getIdMap();
        }
        return buttonMap;
    }
}
