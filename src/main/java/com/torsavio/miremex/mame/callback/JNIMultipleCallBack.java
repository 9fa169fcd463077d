/*
 * Receives multiplayer session events: seven status methods each take a name string, while
 * multi_exit takes nothing and players reports an int count.
 */
package com.torsavio.miremex.mame.callback;

public interface JNIMultipleCallBack {
    public void timeout(String name);

    public void disconnect(String name);

    public void noData(String name);

    public void playing(String name);

    public void reconnect(String name);

    public void waiting(String name);

    public void init_error(String name);

    public void multi_exit();

    public void players(int playerNum);
}
