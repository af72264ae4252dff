// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMTextMessageBody: a text message's content.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) { this.message = message; }

    public String getMessage() { return message; }

    /** The SDK's form, txt:"...", which the app wraps in braces and reads as JSON. */
    @Override
    public String toString() {
        String m = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
        return "txt:\"" + m + "\"";
    }
}
