// Stand-in for RollingText (com.yy.mobile.rollingtextview.CharOrder): character sequences to roll through.
package com.yy.mobile.rollingtextview;

public final class CharOrder {
    public static final String Lowercase = "abcdefghijklmnopqrstuvwxyz";
}
