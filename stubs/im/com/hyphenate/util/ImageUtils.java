// Stand-in for the Easemob IM SDK's com.hyphenate.util.ImageUtils: base class the app's EaseImageUtils extends.
package com.hyphenate.util;

public class ImageUtils {
    public ImageUtils() {}
}
