// Stand-in for Downloader (com.download.library.Extra): the settings of one download, handed to callbacks.
package com.download.library;

import java.io.File;

public class Extra {
    protected String url;
    protected File file;
    protected boolean uniquePath = true, forceDownload;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
