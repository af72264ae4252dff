// Stand-in for Luban (top.zibin.luban.Luban): compresses an image file on a worker thread (decode with
// inSampleSize down to about 1280 px, re-encode as JPEG into the cache dir); files no larger than
// ignoreBy KB are passed on unchanged. Listener calls arrive on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener != null) listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File out = compress();
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(out);
                            }
                        });
                    } catch (final Throwable e) {
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private void deliver(Runnable r) {
            if (listener != null) main.post(r);
        }

        private File compress() throws IOException {
            if (path == null) throw new IOException("no image path");
            File source = new File(path);
            if (!source.isFile()) throw new IOException("image not found: " + path);
            if (source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            // No EXIF rotation follows, unlike Luban, which turns a JPEG upright by its
            // orientation tag.
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IOException("cannot decode image: " + path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("JPEG encode failed");
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
