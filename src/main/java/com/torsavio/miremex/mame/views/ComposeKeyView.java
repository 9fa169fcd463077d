/*
 * Builds, in code, a horizontal row of equal-width toggle labels: one for visibility and one for
 * each button bit, A to F. Each toggle changes its part of the bound InputValue in place and then
 * calls refresh. refresh recolours every toggle from that value, so the view keeps no copy of the
 * state. Until initParams binds a value, taps do nothing.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputValue;

/**
 * Edits one compose key (on-screen button types 10 to 13): which buttons it presses together
 * (its flags) and whether it is shown. Changes go straight into the live input value.
 */
public class ComposeKeyView extends LinearLayout {
    /**
     * NAMES and BITS run in parallel, so index i labels and masks the same button. Both arrays
     * must keep the same length and order.
     */
    private static final String[] NAMES = {"A", "B", "C", "D", "E", "F"};
    private static final int[] BITS = {InputHandler.A_VALUE, InputHandler.B_VALUE, InputHandler.C_VALUE,
            InputHandler.D_VALUE, InputHandler.E_VALUE, InputHandler.F_VALUE};
    private final TextView showView;
    private final TextView[] buttonViews = new TextView[NAMES.length];
    private InputValue value;

    public ComposeKeyView(Context context) {
        this(context, null);
    }

    public ComposeKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        showView = addToggle("显示");
        showView.setOnClickListener(v -> {
            if (value == null) return;
            value.setHideBtn(!value.isHideBtn());
            refresh();
        });
        for (int i = 0; i < NAMES.length; i++) {
            final int bit = BITS[i];
            buttonViews[i] = addToggle(NAMES[i]);
            buttonViews[i].setOnClickListener(v -> {
                if (value == null) return;
                // XOR flips only this bit and leaves the others as they are. For example, flags
                // 0b0011 XOR a bit 0b0001 gives 0b0010, and a second tap gives 0b0011 again.
                value.setFlags(value.getFlags() ^ bit);
                refresh();
            });
        }
    }

    private TextView addToggle(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Turns 8 dp into pixels. On a screen with density 2.75 this gives 22 px; a fraction would
        // be cut off by the int cast.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 splits the row's width equally among the seven toggles.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    /** Binds a compose key; null hides this row. */
    public void initParams(InputValue value) {
        this.value = value;
        // With a null value refresh returns at once, so the toggles keep their old look while the
        // row is hidden.
        setVisibility(value == null ? GONE : VISIBLE);
        refresh();
    }

    private void refresh() {
        if (value == null) return;
        mark(showView, !value.isHideBtn());
        for (int i = 0; i < BITS.length; i++) {
            mark(buttonViews[i], (value.getFlags() & BITS[i]) != 0);
        }
    }

    private static void mark(TextView view, boolean on) {
        view.setSelected(on);
        // On shows orange with white text and off shows light grey with black text; the selected
        // state follows the same flag.
        view.setBackgroundColor(on ? Color.rgb(255, 152, 0) : Color.LTGRAY);
        view.setTextColor(on ? Color.WHITE : Color.BLACK);
    }
}
