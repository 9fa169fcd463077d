/*
 * Empty Serializable class with no state; receivers can tell it apart only by its type.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class GbaUpdateEvent implements Serializable {
}
