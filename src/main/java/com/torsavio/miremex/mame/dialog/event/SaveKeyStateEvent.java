/*
 * Empty Serializable class with no state; only its type is meaningful.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class SaveKeyStateEvent implements Serializable {
}
