/*
 * Push listener that declares no members of its own.
 */
package app.push.message;

import d.j.a.push.PushListener;

public final class UmengMessageCallback implements PushListener {
}
