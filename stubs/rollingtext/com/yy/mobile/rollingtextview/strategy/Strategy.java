// Stand-in for RollingText (com.yy.mobile.rollingtextview.strategy.Strategy): strategy factory.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private Strategy() {
    }

    public static CharOrderStrategy NormalAnimation() {
        return new CharOrderStrategy() {
        };
    }
}
