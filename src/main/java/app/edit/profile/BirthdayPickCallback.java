/*
 * Receives the date picked in a time picker and, through the edit presenter, starts a coroutine
 * that saves the birthday as a day and a one-based month; the year is dropped.
 */
package app.edit.profile;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sd.modules.user.ui.edit.EditActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayPickCallback implements OnTimeSelectListener {
    public final EditActivity activity;

    public BirthdayPickCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        instance.setTime(date);
        // Field 2 is the zero-based MONTH, field 5 is DAY_OF_MONTH
        int month = instance.get(2);
        int day = instance.get(5);
        EditActivity editActivity = this.activity;
        EditUserPresenter presenter = (EditUserPresenter) editActivity.mPresenter;
        if (presenter != null) {
            // Calendar months start at 0, so a picked March (2) is sent as 3, after the day; with
            // no presenter nothing is saved.
            presenter.launch((scope, continuation) -> new UpdateBirthdayCoroutine(presenter, day, month + 1).invoke(continuation));
        }
    }
}
