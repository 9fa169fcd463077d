/*
 * Declares an empty class with no fields or methods.
 */
package app.lifecycle3;

public class ReservedHolder {
}
