// Stand-in for Tencent IM SDK (native): the conversation list, kept in memory, latest first;
// answered later on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();

    V2TIMConversationManager() {
    }

    /** Pages by position: nextSeq is where the next page starts. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        synchronized (conversations) {
            all = new ArrayList<>(conversations.values());
        }
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                long ta = a.lastMessage != null ? a.lastMessage.timestamp : 0;
                long tb = b.lastMessage != null ? b.lastMessage.timestamp : 0;
                return Long.compare(tb, ta);
            }
        });
        int from = (int) Math.min(Math.max(0, nextSeq), all.size());
        int to = Math.min(all.size(), from + Math.max(0, count));
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        V2TIMManager.answer(() -> callback.onSuccess(result));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation removed;
        synchronized (conversations) {
            removed = conversations.remove(conversationID);
        }
        if (removed != null) {
            V2TIMManager.getMessageManager().removeUser(removed.userID);
        }
        if (callback != null) {
            V2TIMManager.answer(callback::onSuccess);
        }
    }

    void onMessage(String userID, V2TIMMessage message, V2TIMUserFullInfo peer) {
        synchronized (conversations) {
            String id = "c2c_" + userID;
            V2TIMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new V2TIMConversation(userID);
                conversations.put(id, conversation);
            }
            if (peer.getNickName() != null) {
                conversation.showName = peer.getNickName();
            }
            conversation.faceUrl = peer.getFaceUrl();
            conversation.lastMessage = message;
            if (!message.self) {
                conversation.unreadCount++;
            }
        }
    }

    void markRead(String userID) {
        synchronized (conversations) {
            V2TIMConversation conversation = conversations.get("c2c_" + userID);
            if (conversation != null) {
                conversation.unreadCount = 0;
            }
        }
    }
}
