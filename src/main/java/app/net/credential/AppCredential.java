/*
 * Declares getters for a unique id and a token.
 */
package app.net.credential;

public interface AppCredential {

    String getUniqueId();

    String getToken();
}
