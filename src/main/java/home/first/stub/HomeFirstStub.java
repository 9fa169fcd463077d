/*
 * Empty final class with no members or behavior.
 */
package home.first.stub;

public final class HomeFirstStub {
}
