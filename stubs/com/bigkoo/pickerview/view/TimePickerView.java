// Stand-in for Android-PickerView (jcenter only): a time picker laid over the given decor view (else the activity's window) -
// one number wheel per enabled field (year, month, day, hours, minutes, seconds) within the start
// and end dates, and a confirm button that reports the picked time and closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private boolean showing;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        if (options.decorView == null) {
            options.decorView = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
        }
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFF000000 | options.bgColorWheel);
        content.setClickable(true);
        Button confirm = new Button(options.context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this::confirm);
        // Only a confirm button is built, while Android-PickerView also shows a cancel button and
        // a title.
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) confirm.getLayoutParams()).gravity = Gravity.END;
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        String[] labels = {options.label_year, options.label_month, options.label_day, options.label_hours, options.label_minutes, options.label_seconds};
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            // dividerColor, textColorOut, itemsVisibleCount and isCenterLabel are never read here,
            // while Android-PickerView styles its wheels with them.
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(options.cyclic);
            // Only the year wheel honours startDate and endDate, and the day wheel always runs 1
            // to 31; Android-PickerView also narrows months and days to the range and the month's
            // length.
            int min = minOf(FIELDS[i]);
            int max = maxOf(FIELDS[i]);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            int value = FIELDS[i] == Calendar.MONTH ? date.get(FIELDS[i]) + 1 : date.get(FIELDS[i]);
            wheel.setValue(Math.max(min, Math.min(max, value)));
            wheels[i] = wheel;
            row.addView(wheel);
            if (labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(options.context);
                label.setText(labels[i]);
                label.setTextSize(options.textSizeContent);
                if (options.textColorCenter != 0) {
                    label.setTextColor(options.textColorCenter);
                }
                row.addView(label);
            }
        }
        content.addView(row);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, contentParams);
    }

    private int minOf(int field) {
        if (field == Calendar.YEAR) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int maxOf(int field) {
        switch (field) {
            case Calendar.YEAR:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case Calendar.MONTH:
                return 12;
            case Calendar.DAY_OF_MONTH:
                return 31;
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        options.decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        options.decorView.removeView(rootView);
    }

    private void confirm(View button) {
        Calendar picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        picked.setLenient(true);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue();
            if (FIELDS[i] == Calendar.MONTH) {
                int day = picked.get(Calendar.DAY_OF_MONTH);
                picked.set(Calendar.DAY_OF_MONTH, 1);
                picked.set(Calendar.MONTH, value - 1);
                picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                picked.set(Calendar.DAY_OF_MONTH, Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                picked.set(FIELDS[i], value);
            }
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), button);
        }
        dismiss();
    }
}
