package app.room.mars;

import com.miremex.room_square.RoomMarsSquareActivity;

/**
 * 火星广场信息刷新任务
 */
public final class SquareRefreshTask implements Runnable {
    /**
     * Lifts the square content by the keyboard height once the keyboard has reported it.
     */
    public final RoomMarsSquareActivity squareActivity;

    public SquareRefreshTask(RoomMarsSquareActivity activity) {
        this.squareActivity = activity;
    }

    @Override
    public final void run() {
        // keyboardHeight is read when the task runs, so the latest value is used.
        squareActivity.translateContent(squareActivity.getKeyboardHeight());
    }
}
