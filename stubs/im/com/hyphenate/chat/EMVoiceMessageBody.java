// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMVoiceMessageBody: a voice message's content and length in seconds.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(Uri voice, int length) { super(voice); this.length = length; }

    public int getLength() { return length; }

    @Override
    public String toString() { return "voice: " + getLocalUri() + ", remoteurl: " + getRemoteUrl() + ", length: " + length; }
}
