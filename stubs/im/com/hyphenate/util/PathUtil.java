// Stand-in for the Easemob IM SDK's com.hyphenate.util.PathUtil: the folder where chat images are kept.
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;
import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() { return INSTANCE; }

    public File getImagePath() {
        File base = EMClient.getInstance().getContext() != null
                ? EMClient.getInstance().getContext().getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "hyphenate/image");
        dir.mkdirs();
        return dir;
    }
}
