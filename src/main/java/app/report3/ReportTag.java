/*
 * Marker interface that declares no methods or behaviour of its own.
 */
package app.report3;

public interface ReportTag {
}
