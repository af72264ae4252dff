// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMMessage: one chat message (sender, receiver, time, body, attributes, state).
package com.hyphenate.chat;

import android.net.Uri;
import com.hyphenate.EMCallBack;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong();
    private String msgId = System.currentTimeMillis() + "-" + SEQ.incrementAndGet();
    private final Type type;
    private final Direct direct;
    private String from, to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private Status status = Status.CREATE;
    private boolean unread;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        if (direct == Direct.SEND) from = EMClient.getInstance().getCurrentUser();
        else unread = true;
    }

    public static EMMessage createSendMessage(Type type) { return new EMMessage(type, Direct.SEND); }

    /** A message from a peer; give it from, to and a body, then EMChatManager.deliverMessage. */
    public static EMMessage createReceiveMessage(Type type) { return new EMMessage(type, Direct.RECEIVE); }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * sendOriginal is ignored here and the body just points at the file, whereas in the SDK false
     * lets the image be compressed before upload and true sends it full size.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginal, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(new File(filePath)), to);
    }

    public static EMMessage createVoiceSendMessage(Uri voice, int length, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(voice, length), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    public String getMsgId() { return msgId; }

    public Type getType() { return type; }

    public Direct direct() { return direct; }

    public synchronized Status status() { return status; }

    synchronized void setStatus(Status status) { this.status = status; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public EMMessageBody getBody() { return body; }

    public void addBody(EMMessageBody body) { this.body = body; }

    /** The peer: the receiver of a sent message, the sender of a received one. */
    public String conversationId() { return direct == Direct.SEND ? to : from; }

    public synchronized boolean isUnread() { return unread; }

    synchronized void setUnread(boolean unread) { this.unread = unread; }

    public synchronized void setAttribute(String key, String value) { attributes.put(key, value); }

    public synchronized void setAttribute(String key, org.json.JSONObject value) { attributes.put(key, value); }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized Map<String, Object> ext() { return new LinkedHashMap<>(attributes); }

    public void setMessageStatusCallback(EMCallBack callback) { this.callback = callback; }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
