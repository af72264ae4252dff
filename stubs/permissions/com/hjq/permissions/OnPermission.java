// Stand-in for XXPermissions, old API (com.hjq.permissions.OnPermission): request result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
