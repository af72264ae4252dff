// Stand-in for Downloader (com.download.library.DownloadImpl): downloads a URL to a file with
// HttpURLConnection on a background thread, reporting start, progress and the result (the file's
// Uri, or the error).
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public DownloadTask with(Context context) {
        return new DownloadTask(context);
    }

    public static final class DownloadTask extends Extra {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());

        DownloadTask(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public DownloadTask target(File file) {
            this.file = file;
            return this;
        }

        public DownloadTask setUniquePath(boolean uniquePath) {
            this.uniquePath = uniquePath;
            return this;
        }

        public DownloadTask setForceDownload(boolean force) {
            forceDownload = force;
            return this;
        }

        public DownloadTask url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call starts its own thread right away, and the boolean that onResult returns is
         * never read here.
         */
        public void enqueue(final DownloadListenerAdapter listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Throwable error = null;
                    File out = null;
                    try {
                        out = download(listener);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final Throwable e = error;
                    final Uri uri = out == null ? null : Uri.fromFile(out);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(e, uri, url, DownloadTask.this);
                        }
                    });
                }
            }, "downloader").start();
        }

        private File download(final DownloadListenerAdapter listener) throws IOException {
            File dest = file != null ? file : new File(context.getExternalCacheDir(), Uri.parse(url).getLastPathSegment());
            if (uniquePath && dest.exists()) dest = new File(dest.getParentFile(), System.currentTimeMillis() + "_" + dest.getName());
            if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode() + " for " + url);
                final long length = c.getContentLengthLong();
                // When the target already exists with the length the server reports, it is
                // returned without reading the body. In that case onStart and onProgress are never
                // called, unless setForceDownload(true) was set.
                if (!forceDownload && dest.exists() && dest.length() == length) return dest;
                final String disposition = c.getHeaderField("Content-Disposition"), mime = c.getContentType();
                final String agent = c.getRequestProperty("User-Agent");
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(url, agent, disposition, mime, length, DownloadTask.this);
                    }
                });
                long begin = SystemClock.elapsedRealtime(), last = 0, done = 0;
                try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(dest)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        done += n;
                        long used = SystemClock.elapsedRealtime() - begin;
                        // Progress is reported at most every 100 ms, plus on the chunk that
                        // reaches the length. When the server sends no length (-1), that final
                        // report can be skipped.
                        if (used - last >= 100 || done == length) {
                            last = used;
                            listener.onProgress(url, done, length, used);
                        }
                    }
                }
                return dest;
            } finally {
                c.disconnect();
            }
        }
    }
}
