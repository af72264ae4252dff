package com.alibaba.android.arouter.core;

import java.lang.reflect.Method;

/**
 * Registers the generated route tables by class name, as the arouter-register build plugin makes
 * LogisticsCenter do. ARouter.init's dex scan finds no classes on a JVM host (Robolectric), so the
 * application calls this before ARouter.init. Like the plugin, it registers only the tables the
 * build holds.
 */
public class RouteRegister {
    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$app", "Root$$user", "Root$$inquiry", "Providers$$inquiry", "Root$$ordermodule",
            "Root$$common", "Root$$chat", "Root$$shop", "Root$$store"};

    public static void registerAll() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
