// Stand-in for Tencent IM SDK (native): a one-to-one conversation and its latest message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    final String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;

    V2TIMConversation(String userID) {
        this.userID = userID;
        this.showName = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
