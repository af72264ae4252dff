// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMImageMessageBody: an image message's content.
package com.hyphenate.chat;

import android.net.Uri;
import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File image) { super(Uri.fromFile(image)); }

    public EMImageMessageBody(Uri image) { super(image); }

    @Override
    public String toString() { return "image: " + getLocalUri().getLastPathSegment() + ", localurl: " + getLocalUri() + ", remoteurl: " + getRemoteUrl(); }
}
