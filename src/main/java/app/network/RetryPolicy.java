/*
 * Mutable timeout state for one task: the deadline offset, the retries remaining and the extension
 * added per retry.
 */
package app.network;

public class RetryPolicy {
  public int nextTimeMs = 0;
  public int retriesLeft = 0;
  public int intervalMs = 0;
}
