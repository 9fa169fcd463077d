/*
 * Single-method callback that receives the RefreshLayout that triggered a refresh.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * RefreshLayout 刷新监听接口
 */
public interface RefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

}
