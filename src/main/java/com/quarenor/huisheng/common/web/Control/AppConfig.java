/*
 * Holds KeyHeight, one mutable static int shared app-wide, defaulting to 0.
 */
package com.quarenor.huisheng.common.web.Control;

public class AppConfig {

    public static int KeyHeight;//软件盘出现的高度


}
