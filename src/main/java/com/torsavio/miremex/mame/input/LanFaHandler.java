/*
 * Turns up to six on-screen buttons into auto-repeat toggles and drives the repeat itself.
 * initState gives each button its hit rect and bit value. onTouch turns a button's repeat on with
 * a short upward swipe that began on it, and off again with a fresh touch on it; addLfValue and
 * removeLfValue keep the combined bits in lfValue. A main-looper Handler then cycles between two
 * messages, OR-ing lfValue into pad slot 0 for 32 ms and clearing that slot for 90 ms, until
 * lfValue reaches zero. The static enable flag gates touch handling for every instance at once.
 */
package com.torsavio.miremex.mame.input;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsavio.miremex.mame.helpers.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/*此handler用于按键连发，
    必须满足里面的值大于等于1才能继续，否则移除该handler的消息
    */

public final class LanFaHandler {
    /**
     * Read once from preferences when the class loads. It is shared by all instances and can be
     * changed later through setLfEnable.
     */
    private static boolean isLfEnable;
    /**
     * Keyed by button type 0 to 5, all filled in the constructor, so lookups for any other type
     * return null and are skipped.
     */
    private final Map<Integer, ButtonTouchState> stateMap;
    private Handler mLfHandler;
    /**
     * Bitwise OR of the values of every button whose repeat is on; zero means the press/release
     * loop stops at its next press.
     */
    private int lfValue;
    private InputHandler inputHandler;

    static {
        PrefsHelper instance = PrefsHelper.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "PrefsHelper.getInstance()");
        isLfEnable = instance.getEnableRepeating();
    }

    public LanFaHandler(InputHandler inputHandler) {
        if (inputHandler == null) {
            Intrinsics.checkNotNullParameter(inputHandler, "inputHandler");
            throw null;
        }
        this.inputHandler = inputHandler;
        stateMap = new HashMap<>();
        stateMap.put(2, new ButtonTouchState());
        stateMap.put(3, new ButtonTouchState());
        stateMap.put(1, new ButtonTouchState());
        stateMap.put(0, new ButtonTouchState());
        stateMap.put(4, new ButtonTouchState());
        stateMap.put(5, new ButtonTouchState());
        // Bound to the main looper, so queued messages keep cycling until destroy or resetAll
        // removes them.
        mLfHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    throw null;
                }
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Message 0 is the press phase: with lfValue at zero nothing is scheduled
                        // and the loop ends, otherwise the release is queued 32 ms ahead before
                        // pressing.
                        if (lfValue > 0) {
                            sendEmptyMessageDelayed(1, 32);
                            // Merges the repeat bits with whatever slot 0 already holds rather
                            // than replacing it.
                            getInputHandler().setPadData(0, lfValue | getInputHandler().pad_data[0]);
                        }
                        break;
                    case 1:
                        // Release phase writes 0 to the whole slot 0 word, not just the repeat
                        // bits, then queues the next press 90 ms later, for a 122 ms cycle.
                        getInputHandler().setPadData(0, 0);
                        sendEmptyMessageDelayed(0, 90);
                        break;
                }
            }

        };
    }

    private void addLfValue(int v) {
        // Example: lfValue 1 with v 4 gives 5.
        lfValue = v | lfValue;
        // Dropping every pending message and sending 0 at once restarts the cycle from a press, so
        // two loops never run side by side.
        mLfHandler.removeCallbacksAndMessages(null);
        mLfHandler.sendEmptyMessage(0);
    }

    private void removeLfValue(int v) {
        // Clears only v's bits: lfValue 5 with v 4 leaves 1.
        lfValue = ~v & lfValue;
        if (lfValue == 0) {
            // Only pending presses are removed; a queued release still fires, clears slot 0 and
            // queues a press that then sees lfValue at zero and stops.
            mLfHandler.removeMessages(0);
        }
    }

    /**
     * Returns 0 when repeat is on for that type, and -1 when it is off or the type is not in the
     * map.
     */
    public final int getBtnState(int type) {
        ButtonTouchState buttonTouchState = stateMap.get(type);
        if (buttonTouchState != null) {
            boolean openLf = buttonTouchState.isOpenLf();
            if (openLf) {
                return 0;
            }
            return -1;
        }
        return -1;
    }

    public final InputHandler getInputHandler() {
        return inputHandler;
    }

    public final void setInputHandler(InputHandler inputHandler) {
        if (inputHandler == null) {
            Intrinsics.checkNotNullParameter(inputHandler, "<set-?>");
            throw null;
        }
        this.inputHandler = inputHandler;
    }


    /**
     * Only values of group 5 with type 0 to 5 are used; each match copies its rect and the value
     * InputHandler.getButtonValue computes from its type and flags, and a later value of the same
     * type overwrites an earlier one.
     */
    public final void initState(List<? extends InputValue> values) {
        if (values == null) {
            Intrinsics.checkNotNullParameter(values, "values");
            throw null;
        }
        for (InputValue value : values) {
            if (value.getGroup() == 5 && value.getType() <= 5) {
                ButtonTouchState buttonTouchState = stateMap.get(value.getType());
                if (buttonTouchState != null) {
                    Rect rect = value.getRect();
                    Intrinsics.checkExpressionValueIsNotNull(rect, "value.rect");
                    buttonTouchState.setRect(rect);
                    buttonTouchState.setValue(InputHandler.getButtonValue(value.getType(), false, value.getFlags()));
                }
            }
        }
    }

    public final void onTouch(int action, int x, int y, int actionPointerId) {
        // With repeat disabled no touch changes any state, but a loop already running keeps going.
        if (!isLfEnable) {
            return;
        }
        switch (action) {
            // Action 0 or 5: a touch on a button whose repeat is on turns it off; on any other
            // button it starts tracking this pointer unless one is already tracked.
            case 0:
            case 5:
                for (int key : stateMap.keySet()) {
                    ButtonTouchState value = stateMap.get(key);
                    if (value != null) {
                        boolean contains = value.getRect().contains(x, y);
                        if (contains) {
                            boolean isOpenLf = value.isOpenLf();
                            if (isOpenLf) {
                                //关闭连发
                                value.setOpenLf(false);
                                value.reset();
                                removeLfValue(value.getValue());
                            } else {
                                // -1 means no pointer is tracked, so a second finger on the same
                                // button keeps the first one's start point.
                                if (value.getActionPointerId() == -1) {
                                    value.setActionPointerId(actionPointerId);
                                    value.setDownX(x);
                                    value.setDownY(y);
                                    value.setDrag(true);
                                }
                            }
                        }
                    }
                }
                break;
            // Action 1 drops pointer tracking for every button but leaves repeat flags and lfValue
            // as they are.
            case 1:

                for (int key : stateMap.keySet()) {

                    ButtonTouchState value = stateMap.get(key);
                    if (value != null) {
                        value.reset();
                    }
                }

                break;
            // Action 2: a tracked pointer that moved less than 15 units sideways and more than 40
            // upward from its start turns that button's repeat on.
            case 2:

                for (int key : stateMap.keySet()) {
                    ButtonTouchState value = stateMap.get(key);
                    if (value != null) {
                        if (value.isDrag()) {
                            boolean isOpenLf = value.isOpenLf();
                            if (!isOpenLf) {
                                int downPointerId = value.getActionPointerId();
                                // Example: down at (100, 300), now at (108, 250): dx 8 < 15 and
                                // downY - y = 50 > 40, so it counts; y must shrink, so a downward
                                // swipe never does.
                                if ((Math.abs(value.getDownX() - x) < 15) && (value.getDownY() - y) > 40) {
                                    if (downPointerId == actionPointerId) {
                                        // Once on, the isOpenLf check keeps later moves of the
                                        // same drag from adding the bits again.
                                        value.setOpenLf(true);
                                        addLfValue(value.getValue());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Action 6: only buttons tracked by the lifted pointer stop tracking.
            case 6:
                for (int key : stateMap.keySet()) {
                    ButtonTouchState value = stateMap.get(key);
                    if (value != null) {
                        int downPointerId = value.getActionPointerId();
                        if (downPointerId == actionPointerId) {
                            value.reset();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Turns every button's repeat off and stops the loop; pointer tracking and pad slot 0 are left
     * as they are.
     */
    public final void resetAll() {
        lfValue = 0;
        for (ButtonTouchState value : stateMap.values()) {
            value.setOpenLf(false);
        }
        mLfHandler.removeCallbacksAndMessages(null);
    }

    public final void destroy() {
        // Call when done with this object, or queued messages keep the loop alive on the main
        // thread.
        mLfHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Per-button touch and repeat state; reset clears only the touch tracking, so isOpenLf, value
     * and rect survive it.
     */
    public static final class ButtonTouchState {
        /**
         * -1 while no pointer is tracked; set from the id passed to onTouch on action 0 or 5.
         */
        private int actionPointerId;
        private int value;
        private boolean isOpenLf;
        private int downX;
        private int downY;
        private boolean isDrag;
        private Rect rect;

        public ButtonTouchState() {
            actionPointerId = -1;
            rect = new Rect();
        }

        public final int getActionPointerId() {
            return actionPointerId;
        }

        public final void setActionPointerId(int actionPointerId) {
            this.actionPointerId = actionPointerId;
        }

        public final int getValue() {
            return value;
        }

        public final void setValue(int value) {
            this.value = value;
        }

        public final boolean isOpenLf() {
            return isOpenLf;
        }

        public final void setOpenLf(boolean isOpenLf) {
            this.isOpenLf = isOpenLf;
        }

        public final int getDownX() {
            return downX;
        }

        public final void setDownX(int downX) {
            this.downX = downX;
        }

        public final int getDownY() {
            return downY;
        }

        public final void setDownY(int downY) {
            this.downY = downY;
        }

        public final boolean isDrag() {
            return isDrag;
        }

        public final void setDrag(boolean isDrag) {
            this.isDrag = isDrag;
        }

        public final Rect getRect() {
            return rect;
        }

        public final void setRect(Rect rect) {
            if (rect == null) {
                Intrinsics.checkNotNullParameter(rect, "<set-?>");
                throw null;
            }
            this.rect = rect;
        }

        public final void reset() {
            isDrag = false;
            downX = 0;
            downY = 0;
            actionPointerId = -1;
        }
    }

    public static boolean isLfEnable() {
        return isLfEnable;
    }

    /**
     * Applies to all instances; turning it off only blocks new touches and does not stop a loop
     * already running.
     */
    public static void setLfEnable(boolean enable) {
        isLfEnable = enable;
    }

}
