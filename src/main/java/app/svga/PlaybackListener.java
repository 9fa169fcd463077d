/*
 * Playback callbacks: start, pause, stop, and progress reported as frame and percentage.
 */
package app.svga;

public interface PlaybackListener {
   public void onPause();
    public void onProgress(int currentFrame, double percentage);
    public void onStart();
  public void onStop();
}
