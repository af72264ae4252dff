// Stand-in for XRichText (cn.droidlover.xrichtext.XRichText): a TextView showing HTML; each <img> gets an
// ImageHolder the callback may resize and align (onFix), then loads in the background over HTTP;
// link and image taps go to the callback.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every image starts as a 200-pixel-square placeholder that onFix may resize. It is then fetched
 * on its own new thread with HttpURLConnection, with no cache, and drawn only once loaded. When it
 * arrives, the text is set again so that the spans redraw.
 */
public class XRichText extends TextView {
    public enum Style { LEFT, CENTER, RIGHT }

    public interface Callback {
        void onFix(ImageHolder holder);

        boolean onLinkClick(String url);

        void onImageClick(List<String> urlList, int position);
    }

    public static class BaseClickCallback implements Callback {
        @Override
        public void onFix(ImageHolder holder) {
        }

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }

        @Override
        public void onImageClick(List<String> urlList, int position) {
        }
    }

    public static class ImageHolder {
        private final String src;
        private final int position;
        private Style style = Style.CENTER;
        private int width, height;

        ImageHolder(String src, int position, int width, int height) {
            this.src = src;
            this.position = position;
            this.width = width;
            this.height = height;
        }

        public String getSrc() { return src; }

        public int getPosition() { return position; }

        public Style getStyle() { return style; }

        public void setStyle(Style style) { this.style = style; }

        public int getWidth() { return width; }

        public void setWidth(int width) { this.width = width; }

        public int getHeight() { return height; }

        public void setHeight(int height) { this.height = height; }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Callback callback = new BaseClickCallback();

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void text(String html) {
        final List<String> urls = new ArrayList<>();
        Spannable spanned = (Spannable) Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                int side = 200;
                ImageHolder holder = new ImageHolder(source, urls.size(), side, side);
                urls.add(source);
                callback.onFix(holder);
                return new UrlDrawable(holder);
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            replace(text, span, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!callback.onLinkClick(span.getURL())) span.onClick(widget);
                }
            });
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    callback.onImageClick(urls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old), end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Placeholder the size of the holder, across the line, showing the bitmap once it has loaded. */
    private class UrlDrawable extends Drawable {
        private final ImageHolder holder;
        private Bitmap bitmap;

        UrlDrawable(final ImageHolder holder) {
            this.holder = holder;
            int line = Math.max(holder.getWidth(), getWidth() - getPaddingLeft() - getPaddingRight());
            setBounds(0, 0, line, holder.getHeight());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(holder.getSrc()).openConnection();
                        try (InputStream in = c.getInputStream()) {
                            final Bitmap loaded = BitmapFactory.decodeStream(in);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = loaded;
                                    setText(getText());
                                }
                            });
                        } finally {
                            c.disconnect();
                        }
                    } catch (Exception ignored) {
                        // the placeholder stays
                    }
                }
            }, "xrichtext-image").start();
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap == null) return;
            Rect b = getBounds();
            int w = holder.getWidth(), left = holder.getStyle() == Style.LEFT ? b.left
                    : holder.getStyle() == Style.RIGHT ? b.right - w : b.left + (b.width() - w) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, b.top, left + w, b.top + holder.getHeight()), null);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
