// Stand-in for Android-PickerView (jcenter only): the settings of a picker, set field by field.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public int dividerColor;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public int textColorCenter;
    public int textColorOut;
    public int bgColorWheel = 0xFFFFFFFF;
    public ViewGroup decorView;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
