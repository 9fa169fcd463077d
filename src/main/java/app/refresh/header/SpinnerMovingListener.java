/*
 * Receives SpinnerHeaderView's onMoving arguments unchanged, for callers that track drag progress.
 */
package app.refresh.header;

public interface SpinnerMovingListener {
    void onSrfMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
