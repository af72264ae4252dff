// Stand-in for RollingText (com.yy.mobile.rollingtextview.strategy.CharOrderStrategy): how characters roll.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
}
