// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMChatManager: in-process message store and delivery.
// Conversations are kept per signed-in user and per peer. deliverMessage is how the other side (a test, the
// stand-in server) sends the user a message, as the IM server would.
package com.hyphenate.chat;

import android.net.Uri;
import com.hyphenate.EMMessageListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final Map<String, List<EMMessage>> pending = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) { this.client = client; }

    public void loadAllConversations() {}

    public void onMessageListInit() {}

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) { listeners.remove(listener); }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        Map<String, EMConversation> all = user == null ? null : store.get(user);
        return all == null ? new HashMap<>() : new HashMap<>(all);
    }

    /** The conversation with a peer, or null when there is none yet. */
    public synchronized EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        Map<String, EMConversation> all = user == null ? null : store.get(user);
        return all == null ? null : all.get(id);
    }

    private synchronized void store(String user, EMMessage m) {
        Map<String, EMConversation> all = store.get(user);
        if (all == null) store.put(user, all = new LinkedHashMap<>());
        EMConversation c = all.get(m.conversationId());
        if (c == null) all.put(m.conversationId(), c = new EMConversation(m.conversationId()));
        c.add(m);
    }

    /** Stores the message in the conversation with its receiver and reports success to its callback; fails with 201 when signed out. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            int code = user == null ? 201 : 101;
            String error = user == null ? "User is not logged in" : "no receiver";
            EMClient.post(() -> { if (message.callback != null) message.callback.onError(code, error); });
            return;
        }
        if (message.getFrom() == null) message.setFrom(user);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody file = (EMFileMessageBody) message.getBody();
            Uri local = file.getLocalUri();
            if (file.getRemoteUrl() == null && local != null) file.setRemoteUrl(local.toString());
        }
        store(user, message);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.post(() -> { if (message.callback != null) message.callback.onSuccess(); });
    }

    /**
     * Test/server hook: a message from a peer (EMMessage.createReceiveMessage, with from, to and a body) reaches
     * its receiver. If the receiver is signed in it is stored and the listeners get onMessageReceived (on the main
     * Looper); otherwise it waits, as offline messages do, until that user signs in. A null receiver means the
     * signed-in user.
     */
    public void deliverMessage(EMMessage message) {
        String to = message.getTo();
        synchronized (this) {
            String user = client.getCurrentUser();
            if (to == null) message.setTo(to = user);
            if (to == null) throw new IllegalStateException("no receiver and nobody signed in");
            if (!to.equals(user)) {
                List<EMMessage> q = pending.get(to);
                if (q == null) pending.put(to, q = new ArrayList<>());
                q.add(message);
                return;
            }
        }
        store(to, message);
        notifyReceived(Collections.singletonList(message));
    }

    void flushPending(String user) {
        List<EMMessage> q;
        synchronized (this) { q = pending.remove(user); }
        if (q == null) return;
        for (EMMessage m : q) store(user, m);
        notifyReceived(q);
    }

    private void notifyReceived(List<EMMessage> messages) {
        EMClient.post(() -> { for (EMMessageListener l : listeners) l.onMessageReceived(new ArrayList<>(messages)); });
    }

    void removeAllListeners() { listeners.clear(); }

    synchronized void clear() {
        store.clear();
        pending.clear();
        listeners.clear();
    }
}
