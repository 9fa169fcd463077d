/*
 * A mutable wrapper around one IM conversation; the public field can be replaced without building
 * a new row.
 */
package app.notice.ui.chat;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * One row of the notice center's conversation list.
 */
public final class NoticesModel {
    public V2TIMConversation conversation;

    public NoticesModel(V2TIMConversation conversation) {
        this.conversation = conversation;
    }
}
