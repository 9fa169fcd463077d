/*
 * Holds one on-screen control's saved layout (group, type, position, size, scale, opacity, flags,
 * hidden) together with its runtime screen rectangle. gen and toValue copy the saved fields to and
 * from a WidgetLayout, and the float-array constructor fills most of them from a fixed index
 * order. fixValue maps the original rectangle to screen pixels, touch moves add offsets on top of
 * that, and applyChange folds finished offsets back into the saved coordinates. Transient fields
 * carry only this runtime state.
 */
package com.torsavio.miremex.mame.input;

import android.graphics.Rect;

import app.proto.WidgetLayout;

public class InputValue {

    /**
     * Lazy caches: origRect is built from the o_ fields and rect from the fix_ values plus both
     * offsets; code that changes those inputs nulls the cache so the next getter rebuilds it.
     */
    private transient Rect origRect = null;
    private transient Rect rect = null;
    private transient boolean isChangeValue;
    /**
     * touchOffset is the drag in progress; offset is the sum of finished drags not yet folded into
     * o_x and o_y.
     */
    private transient int touchOffsetX;
    private transient int touchOffsetY;
    private transient int offsetX;
    private transient int offsetY;
    private transient int fix_x;
    private transient int fix_y;
    private transient int fix_width;
    private transient int fix_height;

    private int flags;
    private int group;
    private int type;
    private int o_x;
    private int o_y;
    private int o_width;
    private int o_height;
    private float scale;
    private int opacity;
    private boolean isHideBtn;

    public static WidgetLayout gen(InputValue value) {
        WidgetLayout widgetLayout = new WidgetLayout();
        widgetLayout.leftX = value.o_x;
        widgetLayout.leftY = value.o_y;
        widgetLayout.width = value.o_width;
        widgetLayout.height = value.o_height;
        widgetLayout.group = value.group;
        widgetLayout.type = value.type;
        widgetLayout.scale = value.scale;
        widgetLayout.valueFlags = value.flags;
        widgetLayout.opacity = value.opacity;
        widgetLayout.isHide = value.isHideBtn;
        return widgetLayout;
    }

    public static InputValue toValue(WidgetLayout widgetLayout) {
        InputValue inputValue = new InputValue();
        inputValue.o_x = widgetLayout.leftX;
        inputValue.o_y = widgetLayout.leftY;
        inputValue.o_width = widgetLayout.width;
        inputValue.o_height = widgetLayout.height;
        inputValue.group = widgetLayout.group;
        inputValue.type = widgetLayout.type;
        inputValue.scale = widgetLayout.scale;
        inputValue.flags = widgetLayout.valueFlags;
        inputValue.opacity = widgetLayout.opacity;
        inputValue.isHideBtn = widgetLayout.isHide;
        return inputValue;
    }

    public InputValue(){}

    /**
     * Index order is group, type, x, y, width, height, scale, opacity; fewer than 8 elements
     * throws, fractions are truncated, and flags and isHideBtn keep their defaults.
     */
    public InputValue(float[] array){
        this.group = (int) array[0];
        this.type = (int) array[1];
        this.o_x = (int) array[2];
        this.o_y = (int) array[3];
        this.o_width = (int) array[4];
        this.o_height = (int) array[5];
        this.scale = array[6];
        this.opacity = (int) array[7];
    }

    public boolean isChangeValue() {
        return isChangeValue;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getGroup() {
        return group;
    }

    public void setHideBtn(boolean hideBtn) {
        isHideBtn = hideBtn;
    }

    public boolean isHideBtn() {
        return isHideBtn;
    }

    public Rect getOrigRect() {
        if (origRect == null) {
            origRect = new Rect(o_x, o_y, o_x + o_width, o_y + o_height);
        }

        return origRect;
    }

    public Rect getRect() {
        if (rect == null) {
            // Example: fix_x 100, a live drag of 20 and a committed offset of -5 give left 115;
            // width and height come unchanged from fix_width and fix_height.
            int l = fix_x + touchOffsetX + offsetX;
            int t = fix_y + touchOffsetY + offsetY;
            rect = new Rect(l, t, l + fix_width, t + fix_height);
        }

        return rect;
    }

    public void fixValue(float scX, float scY) {
        Rect opRect = getOrigRect();
        float fix_xx, fix_yy;
        float fix_Ww, fix_Hh;
        // Both branches size from scX only; in this branch the height is also the scaled width, so
        // a square control stays square when scX differs from scY.
        if (opRect.width() == opRect.height()) {
            float fix_gapWw = opRect.width() * scX;
            fix_Ww = fix_gapWw * scale;
            fix_Hh = fix_gapWw * scale;
            // Centers the growth from scale: width 100 and scX 2 give 200, scale 1.5 gives 300, so
            // left moves back by (300-200)/2 = 50.
            fix_xx = (int) ((fix_gapWw * scale - fix_gapWw) / 2);
            fix_yy = (int) ((fix_gapWw * scale - fix_gapWw) / 2);
        } else {
            float fix_gapWw = opRect.width() * scX;
            // Equals height*scX, keeping the original aspect ratio.
            float fix_gapHh = opRect.height() * fix_gapWw / opRect.width();
            fix_Ww = fix_gapWw * scale;
            fix_Hh = fix_gapHh * scale;
            fix_xx = (fix_gapWw * scale - fix_gapWw) / 2;
            fix_yy = (fix_gapHh * scale - fix_gapHh) / 2;
        }
        // Position scales along each axis separately while size uses scX only.
        fixValue((int) (opRect.left * scX - fix_xx), (int) (opRect.top * scY - fix_yy), (int) fix_Ww, (int) fix_Hh);
    }

    public void fixValue(int fix_x, int fix_y, int fix_width, int fix_height) {
        this.fix_x = fix_x;
        this.fix_y = fix_y;
        this.fix_width = fix_width;
        this.fix_height = fix_height;

        rect = null;
        // Stays true until applyChange clears it.
        isChangeValue = true;
    }

    /**
     * Converts screen-pixel offsets back to layout units: offsetX 30 with scX 1.5 adds 20 to o_x;
     * the compound assignment truncates the result to int. Both caches are dropped so they are
     * rebuilt from the updated fields.
     */
    public void applyChange(float scX, float scY) {
        isChangeValue = false;
        rect = null;
        origRect = null;
        // Group 1 returns before folding, so its offsets are kept and its saved coordinates do not
        // move.
        if (group == 1) {
            return;
        }
        if (offsetX == 0 && offsetY == 0) {
            return;
        }
        o_x += offsetX / scX;
        o_y += offsetY / scY;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Commits the finished drag into the accumulated offset so the next drag starts from zero.
     */
    public void onTouchUp() {
        offsetX += touchOffsetX;
        offsetY += touchOffsetY;

        touchOffsetX = 0;
        touchOffsetY = 0;
        rect = null;
    }

    /**
     * Assigns rather than adds, so dx and dy must be the displacement since the drag began, not
     * per-event deltas.
     */
    public void onTouchMove(float dx, float dy) {
        touchOffsetX = (int) dx;
        touchOffsetY = (int) dy;
        rect = null;
    }

    @Override
    public String toString() {
        return "InputValue{" +
                "type=" + group +
                ", value=" + type +
                ", o_x=" + o_x +
                ", o_y=" + o_y +
                ", o_width=" + o_width +
                ", o_height=" + o_height +
                ", isHideBtn=" + isHideBtn +
                '}';
    }

}
