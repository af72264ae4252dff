// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMOptions: the settings given to EMClient.init.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    /**
     * Only acceptInvitationAlways and autoLogin can be read back; the other values are stored and
     * change nothing here, unlike the SDK, which acts on each option.
     */
    private boolean acceptInvitationAlways = true, autoTransferAttachments = true, autoDownloadThumbnail = true,
            autoLogin = true, requireDeliveryAck, requireAck = true;
    private EMPushConfig pushConfig;

    public boolean getAcceptInvitationAlways() { return acceptInvitationAlways; }

    public void setAcceptInvitationAlways(boolean value) { acceptInvitationAlways = value; }

    public void setAutoTransferMessageAttachments(boolean value) { autoTransferAttachments = value; }

    public void setAutoDownloadThumbnail(boolean value) { autoDownloadThumbnail = value; }

    public void setAutoLogin(boolean value) { autoLogin = value; }

    public boolean getAutoLogin() { return autoLogin; }

    public void setRequireDeliveryAck(boolean value) { requireDeliveryAck = value; }

    public void setRequireAck(boolean value) { requireAck = value; }

    public void setPushConfig(EMPushConfig config) { pushConfig = config; }
}
