/*
 * Holds what a tip dialog shows: a view, the tip text and an optional click action.
 */
package app.start.dialog;

import android.view.View;

public final class TipData {
    public View view;
    public String text;
    public View.OnClickListener clickListener;

    public TipData(View view, String text, View.OnClickListener clickListener) {
        this.view = view;
        this.text = text;
        this.clickListener = clickListener;
    }
}
