/*
 * Combines the refresh and load-more callbacks so one implementer handles both.
 */
package app.refresh;

public interface RefreshLoadListener extends RefreshListener, LoadMoreListener {


}
