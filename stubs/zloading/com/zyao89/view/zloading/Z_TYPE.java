// Stand-in for ZLoading (com.zyao89.view.zloading.Z_TYPE): loading animation kinds.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    STAR_LOADING
}
