/*
 * When created, launches GameHistoryLoader for page 1 in a coroutine; pageSize holds twenty items
 * per page.
 */
package app.user.cache;

import com.sd.modules.common.base.SelfBasePresenter;


public final class PagePresenter extends SelfBasePresenter<CacheView> {

  /**
   * 页/条
   */
  public final int pageSize = 20;

  @Override
  public void onCreate() {
    super.onCreate();
    // 在主协程作用域中启动加载任务
    launch((scope, continuation) -> new GameHistoryLoader(this, 1).load(continuation));
  }
}
