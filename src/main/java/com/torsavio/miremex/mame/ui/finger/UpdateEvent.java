/*
 * Serializable event type with no fields; instances carry no data beyond their type.
 */
package com.torsavio.miremex.mame.ui.finger;

import java.io.Serializable;

public final class UpdateEvent implements Serializable {

    public UpdateEvent() {
    }
}
