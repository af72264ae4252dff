// Stand-in for WeChat's open SDK: a message with its title, description, thumbnail and shared object.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public String title;
    public String description;
    public String messageExt;
    private final WXWebpageObject mediaObject;
    private Bitmap thumbImage;

    public WXMediaMessage(WXWebpageObject mediaObject) { this.mediaObject = mediaObject; }

    public void setThumbImage(Bitmap bitmap) { thumbImage = bitmap; }
}
