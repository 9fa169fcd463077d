/*
 * Empty marker class whose presence in IMManager.listener enables that manager's SDK calls.
 */
package app.im;

public final class IMListener {
}
