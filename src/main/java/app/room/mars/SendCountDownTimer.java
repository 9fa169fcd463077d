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
     * Shows the send cooldown on the send button; when it ends the button is recoloured from the
     * current input.
     */
    public final RoomMarsSquareActivity squareActivity;

    public SendCountDownTimer(RoomMarsSquareActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.squareActivity = activity;
    }

    @Override
    public void onFinish() {
        EditText vSquareLayoutEdit = (EditText) squareActivity.findViewById(R.id.vSquareLayoutEdit);
        // A missing edit view turns into the text "null" through String.valueOf.
        squareActivity.updateSendButton(String.valueOf(vSquareLayoutEdit == null ? null : vSquareLayoutEdit.getText()));

        TextView vSquareLayoutSent = (TextView) squareActivity.findViewById(R.id.vSquareLayoutSent);
        vSquareLayoutSent.setText("发送");
        // Cleared only when the countdown ends, so another send cannot start during it.
        squareActivity.setCooling(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        TextView vSquareLayoutSent = (TextView) squareActivity.findViewById(R.id.vSquareLayoutSent);
        StringBuilder sb = new StringBuilder("发送");
        // Whole seconds, truncated: 2900 ms left shows "发送2s".
        sb.append(millisUntilFinished / 1000);
        sb.append('s');
        vSquareLayoutSent.setText(sb.toString());
        // Set on every tick so the flag stays true for as long as the timer runs.
        squareActivity.setCooling(true);
    }
}
