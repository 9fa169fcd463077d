// Stand-in for Tencent IM SDK (native): builds messages and "sends" them by keeping them in memory
// under the receiver's conversation, so history and conversation list show what was sent. A run
// or a test delivers a peer's message (deliverTextMessage), which reaches the app's message
// listeners as the IM server's would. Answers come later on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    final Map<String, List<V2TIMMessage>> messagesByUser = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /** One-to-one only (groupID null): stores the message under the receiver and returns its id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // groupID, priority and onlineUserOnly are ignored here: every message is kept one-to-one
        // under receiver and shows in history, whereas the SDK sends to the group when groupID is
        // set and keeps no history of online-only messages.
        V2TIMManager manager = V2TIMManager.getInstance();
        String self = manager.getLoginUser();
        if (self == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                V2TIMManager.answer(() -> callback.onError(6014, "not logged in"));
            }
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) {
                V2TIMManager.answer(() -> callback.onError(6017, "invalid receiver"));
            }
            return null;
        }
        V2TIMUserFullInfo selfInfo = manager.profile(self);
        message.msgID = self + "-" + nextId.getAndIncrement();
        message.userID = receiver;
        message.sender = self;
        message.self = true;
        message.nickName = selfInfo.getNickName();
        message.faceUrl = selfInfo.getFaceUrl();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.offlinePushInfo = offlinePushInfo;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        keep(receiver, message, manager.profile(receiver));
        if (callback != null) {
            V2TIMManager.answer(() -> {
                callback.onProgress(100);
                callback.onSuccess(message);
            });
        }
        return message.msgID;
    }

    /**
     * The IM server's part, for a run or a test: a text message from the peer sender, whose
     * profile carries nickName, reaches the signed-in user on the main thread. It is kept under the
     * sender's conversation and handed to the registered message listeners.
     */
    public void deliverTextMessage(String sender, String nickName, String text) {
        V2TIMManager.answer(() -> {
            V2TIMUserFullInfo peer = V2TIMManager.getInstance().profile(sender);
            peer.setNickname(nickName);
            V2TIMMessage message = createTextMessage(text);
            message.msgID = sender + "-" + nextId.getAndIncrement();
            message.userID = sender;
            message.sender = sender;
            message.nickName = nickName;
            message.faceUrl = peer.getFaceUrl();
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            keep(sender, message, peer);
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    /** Keeps the message under the peer's conversation (userID). */
    private void keep(String userID, V2TIMMessage message, V2TIMUserFullInfo peer) {
        synchronized (messagesByUser) {
            List<V2TIMMessage> list = messagesByUser.get(userID);
            if (list == null) {
                list = new ArrayList<>();
                messagesByUser.put(userID, list);
            }
            list.add(message);
        }
        V2TIMManager.getConversationManager().onMessage(userID, message, peer);
    }

    /** Newest first, at most count, older than lastMsg when one is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (messagesByUser) {
            List<V2TIMMessage> list = messagesByUser.get(userID);
            if (list != null) {
                int end = list.size() - 1;
                if (lastMsg != null) {
                    int at = list.indexOf(lastMsg);
                    end = at >= 0 ? at - 1 : end;
                }
                for (int i = end; i >= 0 && result.size() < count; i--) {
                    result.add(list.get(i));
                }
            }
        }
        V2TIMManager.answer(() -> callback.onSuccess(result));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead(userID);
        if (callback != null) {
            V2TIMManager.answer(callback::onSuccess);
        }
    }

    void removeUser(String userID) {
        synchronized (messagesByUser) {
            messagesByUser.remove(userID);
        }
    }
}
