/*
 * Maps a remote path or URL to a local file in the image directory from PathUtil by keeping only
 * the text after the last slash; thumbnails get a "th" prefix.
 */
package com.quarenor.huisheng.Utiles.EmojiUtils;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

public class EaseImageUtils extends ImageUtils {

	/**
	 * get image path
	 */
	public static String getImagePath(String path) {
		// With no slash, lastIndexOf returns -1 and the whole string is kept; "a/b/c.jpg" gives
		// "c.jpg".
		String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
		String imagePath = PathUtil.getInstance().getImagePath() + "/" + fileName;
		EMLog.d("msg", "image path:" + imagePath);
		return imagePath;
	}
	
	/**
	 * get thumbnail image path
	 */
	public static String getThumbnailImagePath(String thumbRemoteUrl) {
		String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
		String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
}
