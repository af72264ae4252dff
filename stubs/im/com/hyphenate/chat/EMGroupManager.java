// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMGroupManager: the app only loads groups, and it has none.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {}
}
