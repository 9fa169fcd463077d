/*
 * Single-method callback that receives the RefreshLayout that triggered a load-more.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * RefreshLayout 加载更多监听接口
 */
public interface LoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
