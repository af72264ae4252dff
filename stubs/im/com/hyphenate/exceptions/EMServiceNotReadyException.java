// Stand-in for the Easemob IM SDK's com.hyphenate.exceptions.EMServiceNotReadyException: the call service cannot place a call.
package com.hyphenate.exceptions;

public class EMServiceNotReadyException extends Exception {
    public EMServiceNotReadyException(String message) { super(message); }
}
