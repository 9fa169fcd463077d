/*
 * Both methods make one network-only call and report through the presenter's view, or with a toast
 * when the body is missing.
 */
package app.notice.im

import app.proto.EmptyRequest6
import app.proto.ItemMessage
import app.rpc.ext.SystemExtApi

/**
 * Unread notice counts for the notice centre's badges, by the notice types the lists fetch
 * (1 official, 2 system, 3 reply, 4 like), and marking every notice read (全部已读).
 */
class NoticesNotReadCoroutine(private val presenter: ConversationPresenter) {
    suspend fun fetchCounts() {
        val response = SystemExtApi.FetchNotifyNotRead(EmptyRequest6()).requestNetOnly()
        val items = response.body?.items
        if (items == null) {
            response.error?.message?.let { presenter.toast(it) }
            return
        }
        // With no view attached, the fetched counts are dropped.
        val view = presenter.getView() ?: return
        for (item in items) {
            // Types outside 1 to 4 are skipped.
            when (item.type) {
                1 -> view.showOfficialCount(item.count)
                2 -> view.showSystemCount(item.count)
                3 -> view.showReplyCount(item.count)
                4 -> view.showLikeCount(item.count)
            }
        }
    }

    suspend fun readAll() {
        val response = SystemExtApi.NotifyRead(ItemMessage()).requestNetOnly()
        // Success means only that a body is present; the badges reset only then.
        if (response.hasBody()) {
            presenter.getView()?.resetBadges()
        } else {
            response.error?.message?.let { presenter.toast(it) }
        }
    }
}
