/*
 * Immutable pair of two values, either of which may be null, compared by value.
 */
package util.pair;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact Pair class, so an object of any other type never equals a Pair.
        if (Pair.class != obj.getClass()) {
            return false;
        }
        Pair pair = (Pair) obj;
        A a = this.first;
        if (a == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!a.equals(pair.first)) {
            return false;
        }
        B b = this.second;
        Object otherSecond = pair.second;
        if (b == null) {
            if (otherSecond != null) {
                return false;
            }
        } else if (!b.equals(otherSecond)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int secondHash = 0;
        A a = this.first;
        // Hash is (h(first) + 31) * 31 + h(second), with null as 0. For example, a first hash of 1
        // and a second hash of 2 give (1 + 31) * 31 + 2 = 994.
        int hashCode = ((a == null ? 0 : a.hashCode()) + 31) * 31;
        B b = this.second;
        if (b != null) {
            secondHash = b.hashCode();
        }
        return hashCode + secondHash;
    }
}
