/*
 * Pairs an object with an integer limit, 1000 by default. isAboveLimit is true for values under
 * the limit, and isAtOrBelowLimit is true for values at or over it.
 */
package app.toast.inflate;

public class LimitHolder {
    public Object target;
    public int limit = 1000;

    public LimitHolder(Object target) {
        this.target = target;
    }

    public final boolean isAboveLimit(int value) {
        return limit > value;
    }

    public final boolean isAtOrBelowLimit(int value) {
        return limit <= value;
    }


}
