package app.push.message;

import app.thirdparty.push.PushMessageCallback;

/**
 * Push callback with no overrides, so only the interface's own defaults apply.
 */
public final class UmengMessageCallback implements PushMessageCallback {
}
