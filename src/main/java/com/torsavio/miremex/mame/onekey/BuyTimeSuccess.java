/*
 * Empty serializable marker object whose only content is its class type.
 */
package com.torsavio.miremex.mame.onekey;

import java.io.Serializable;

public final class BuyTimeSuccess implements Serializable {
    public BuyTimeSuccess() {
        super();
    }
}
