/*
 * Empty generic base type; Request stores a CacheRequestWrapper through it.
 */
package app.net.convert;

public abstract class ResultParser<Source, Target> {
}
