// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMFileMessageBody: content kept in a file (local uri, remote url).
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;
    private String remoteUrl;

    protected EMFileMessageBody(Uri localUri) { this.localUri = localUri; }

    public Uri getLocalUri() { return localUri; }

    public String getRemoteUrl() { return remoteUrl; }

    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
}
