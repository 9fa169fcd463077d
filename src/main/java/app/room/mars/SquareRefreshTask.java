package app.room.mars;

import com.miremex.room_square.RoomMarsSquareActivity;

/**
 * 火星广场信息刷新任务
 */
public final class SquareRefreshTask implements Runnable {
    /**
     * Re-fetches the square the activity currently shows.
     */
    public final RoomMarsSquareActivity squareActivity;

    public SquareRefreshTask(RoomMarsSquareActivity activity) {
        this.squareActivity = activity;
    }

    @Override
    public final void run() {
        // squareId is read when the task runs, so the latest value is used.
        squareActivity.refreshSquare(squareActivity.squareId);
    }
}
