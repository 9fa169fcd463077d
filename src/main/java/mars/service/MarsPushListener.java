/*
 * Receives each push command id and payload that MarsServiceProxy fans out to its listeners.
 */
package mars.service;

public interface MarsPushListener {
    void onPush(int cmd, byte[] data);
}
