// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMConversation: the messages exchanged with one peer, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String id) { this.id = id; }

    public String conversationId() { return id; }

    /**
     * Every conversation reports Chat in this stub, whereas the SDK gives the conversation's own
     * type, including GroupChat and ChatRoom.
     */
    public EMConversationType getType() { return EMConversationType.Chat; }

    synchronized void add(EMMessage message) {
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        messages.add(i, message);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.isUnread()) n++;
        return n;
    }

    public synchronized int getAllMsgCount() { return messages.size(); }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }

    public synchronized EMMessage getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    public synchronized void markAllMessagesAsRead() { for (EMMessage m : messages) m.setUnread(false); }

    public synchronized void markMessageAsRead(String msgId) {
        for (EMMessage m : messages) if (m.getMsgId().equals(msgId)) m.setUnread(false);
    }

    public synchronized String getExtField() { return extField; }

    public synchronized void setExtField(String extField) { this.extField = extField; }
}
