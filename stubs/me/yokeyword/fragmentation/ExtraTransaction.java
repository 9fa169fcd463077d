// Stand-in for Fragmentation-X (not served here): the handle extraTransaction() returns, bound to
// the delegate that made it. The project takes it but calls nothing on it.
package me.yokeyword.fragmentation;

/**
 * This has no builder methods, while the library's ExtraTransaction sets tags and animations and
 * starts fragments.
 */
public final class ExtraTransaction {
    final Object delegate;

    ExtraTransaction(Object delegate) {
        this.delegate = delegate;
    }
}
