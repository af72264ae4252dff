// Stand-in for RichText (com.zzhoujay.richtext.ImageHolder): image scale types.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType { fit_xy, fit_center }
}
