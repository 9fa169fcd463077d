/*
 * Callback that receives a single string key.
 */
package app.svga;

public interface MessageListener {
    void onMessage(String key);
}
