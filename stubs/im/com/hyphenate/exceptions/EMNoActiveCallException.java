// Stand-in for the Easemob IM SDK's com.hyphenate.exceptions.EMNoActiveCallException: there is no call to answer or end.
package com.hyphenate.exceptions;

public class EMNoActiveCallException extends Exception {
    public EMNoActiveCallException(String message) { super(message); }
}
