/*
 * Drives page-based loading for a SmartRefreshLayout list. Refresh and reload restart at page 1,
 * load-more asks for the current page, and the DataLoader fetches it. applyData then fills the
 * adapter, ends the layout's loading state and advances the page.
 */
package app.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

public final class ListPage<T> implements OnRefreshListener, OnLoadMoreListener {




  /**
   * Called with the page to fetch and pageSize as the second argument.
   */
  public interface DataLoader {
    void loadData(int page, int pageNumber);
  }
  public SmartRefreshLayout refreshLayout;
  public BaseQuickAdapter<T, BaseViewHolder> adapter;
  public DataLoader loader;
  /**
   * Next page to request; it stays 0 until onRefresh or reload sets it to 1.
   */
  public int page;
  public int pageSize = 15;
  /**
   * 刷新
   *
   * @param refreshLayout RefreshLayout
   */
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    if (loader != null) {
      loader.loadData(page, pageSize);
    }
  }
  /**
   * 加载更多
   *
   * @param refreshLayout RefreshLayout
   */
  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // No increment here, because applyData already advanced page after the previous result.
    if (loader != null) {
      loader.loadData(page, pageSize);
    }
  }

  /**
   * Unlike onRefresh, this also clears the no-more-data flag so load-more works again.
   */
  public void reload() {
    page = 1;
    if (refreshLayout != null) {
      refreshLayout.setNoMoreData(false);
    }
    if (loader != null) {
      loader.loadData(page, pageSize);
    }
  }
  public void finishLoading() {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }
    if (refreshLayout != null) {
      refreshLayout.setNoMoreData(false);
    }
  }

  public void applyData(final List<T> data) {
    // Page 1 replaces the whole list. Any other page appends, and data must be non-null because
    // its size is read.
    if (page == 1) {
      if (adapter != null) {
        adapter.setList(data);
      }
      if (refreshLayout != null) {
        final RefreshState state = refreshLayout.getState();
        if (state == RefreshState.Refreshing) {
          refreshLayout.finishRefresh();
        }
      }
      // A short first page, e.g. 7 items when pageSize is 15, ends paging, yet page still moves on
      // to 2.
      if (data.size() < pageSize) {
        if (refreshLayout != null) {
          refreshLayout.finishRefreshWithNoMoreData();
        }
      }
    } else {
      // E.g. 0 items on page 3 ends paging and leaves page at 3, so a retry asks for page 3 again.
      final boolean isEnd = data.size() < pageSize;
      if (adapter != null) {
        adapter.addData(data);
      }
      if (isEnd) {
        if (refreshLayout != null) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // 没有更多数据时页码不再递增
        return;
      } else {
        if (refreshLayout != null) {
          refreshLayout.finishLoadMore();
        }
      }
    }
    // Reached only for page 1 or a full later page, e.g. 15 of 15 moves page 2 to 3.
    ++page;

  }
}
