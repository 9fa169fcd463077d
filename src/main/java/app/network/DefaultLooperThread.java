/*
 * A LooperThread whose protected constructor passes null as the thread name.
 */
package app.network;

public class DefaultLooperThread extends LooperThread {

  protected DefaultLooperThread() {
    super(null);
  }
}
