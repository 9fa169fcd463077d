package app.room.mars;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.room_square.RoomMarsSquareActivity;

/**
 * 发消息倒计时
 */
public final class SendCountDownTimer extends CountDownTimer {
    /**
     * Shows a countdown on the send button; the message is sent only when the countdown ends.
     */
    public final RoomMarsSquareActivity squareActivity;

    public SendCountDownTimer(RoomMarsSquareActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.squareActivity = activity;
    }

    @Override
    public void onFinish() {
        EditText vSquareLayoutEdit = (EditText) squareActivity._$_findCachedViewById(R.id.vSquareLayoutEdit);
        // A missing edit view turns into the text "null" through String.valueOf.
        squareActivity.sendMessage(String.valueOf(vSquareLayoutEdit == null ? null : vSquareLayoutEdit.getText()));

        TextView vSquareLayoutSent = (TextView) squareActivity._$_findCachedViewById(R.id.vSquareLayoutSent);
        vSquareLayoutSent.setText("发送");
        // Cleared only after sending, so another send cannot start during the countdown.
        squareActivity.sending = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        TextView vSquareLayoutSent = (TextView) squareActivity._$_findCachedViewById(R.id.vSquareLayoutSent);
        StringBuilder sb = new StringBuilder("发送");
        // Whole seconds, truncated: 2900 ms left shows "发送2s".
        sb.append(millisUntilFinished / 1000);
        sb.append('s');
        vSquareLayoutSent.setText(sb.toString());
        // Set on every tick so the flag stays true for as long as the timer runs.
        squareActivity.sending = true;
    }
}
