/*
 * On creation, builds a request for followed users with page 0 and size 20. It then launches a
 * coroutine in the main scope that passes this presenter and the request to FollowGetData.
 */
package app.chat.history;

import com.sd.modules.common.base.SelfBasePresenter;

import app.proto.FetchNotifyConcernRequest;

// 关注列表
public final class HistoryPresenter extends SelfBasePresenter<HistoryView> {
    public final int pageSize = 20;

    @Override
    public void onCreate() {
        super.onCreate();
        FetchNotifyConcernRequest fetchNotifyConcernRequest = new FetchNotifyConcernRequest();
        fetchNotifyConcernRequest.page = 0;
        fetchNotifyConcernRequest.size = this.pageSize;
        kotlinx.coroutines.BuildersKt.launch(getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FollowGetData(this, fetchNotifyConcernRequest).getData(continuation));
    }
}
