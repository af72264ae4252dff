// Stand-in for EaseIMKit's com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo: one row of a conversation list.
package com.hyphenate.easeui.modules.conversation.model;

import java.io.Serializable;

public class EaseConversationInfo implements Serializable {
    private Object info;
    private long timestamp;
    private boolean top;

    public Object getInfo() { return info; }

    public void setInfo(Object info) { this.info = info; }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public boolean isTop() { return top; }

    public void setTop(boolean top) { this.top = top; }
}
