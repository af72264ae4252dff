/*
 * Builds local cache file paths for downloaded images. The file name is the part of the remote URL
 * after its last slash, placed under the SDK's image directory. Thumbnails get a "th" prefix so
 * they never collide with the full image of the same name.
 */
package com.quarenor.huisheng.chat.utils.EmojiUtils;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

public class EaseImageUtils extends ImageUtils {

    public static String getImagePath(String remoteUrl){
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/"+imageName;
        EMLog.d("msg", "image path:" + path);
        return path;

    }

    public static String getThumbnailImagePath(String thumbRemoteUrl){
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/"+ "th"+thumbImageName;
        EMLog.d("msg", "thum image path:" + path);
        return path;
    }
}
