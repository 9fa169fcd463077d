/*
 * Callbacks that the conversation presenter and its IM callbacks use to update the notices screen:
 * badge counts, loaded pages with their next sequence and finished flag, row removal, failures,
 * and requests to reload or load the next page.
 */
package app.notice.im;

import com.sd.modules.common.base.BaseView;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public interface ConversationView extends BaseView {
    void resetBadges();

    void showLikeCount(int count);

    void showReplyCount(int count);

    void showOfficialCount(int count);

    void showSystemCount(int count);

    void onConversationsLoaded(List<? extends V2TIMConversation> conversations);

    void onPageLoaded(long nextSeq, boolean finished);

    void removeItem(int position);

    void onFailure(int code, String message);

    void reloadFromStart();

    void loadNextPage();
}
