package com.torsavio.miremex.mame.dialog.event;

/**
 * Marker event carrying no data.
 */
public final class LoginSuccessEvent {
}
