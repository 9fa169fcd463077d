/*
 * Base type requiring subclasses to report validity through valid().
 */
package net.jalvovia;

public abstract class Validatable {

    public abstract boolean valid();
}
