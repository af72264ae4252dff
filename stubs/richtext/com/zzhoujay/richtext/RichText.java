// Stand-in for RichText (com.zzhoujay.richtext.RichText): renders an HTML string into a TextView with
// android.text.Html; noImage leaves images out, clickable makes links work. The image styling
// settings do nothing: the app always turns images off.
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    public static RichTextConfig from(String html) {
        return new RichTextConfig(html);
    }

    /** Settings chain; only noImage and clickable change the result. */
    public static class RichTextConfig {
        private final String html;
        private boolean noImage, clickable;

        RichTextConfig(String html) {
            this.html = html == null ? "" : html;
        }

        public RichTextConfig autoFix(boolean autoFix) { return this; }

        public RichTextConfig autoPlay(boolean autoPlay) { return this; }

        public RichTextConfig showBorder(boolean showBorder) { return this; }

        public RichTextConfig borderColor(int color) { return this; }

        public RichTextConfig borderSize(float size) { return this; }

        public RichTextConfig borderRadius(float radius) { return this; }

        public RichTextConfig scaleType(ImageHolder.ScaleType type) { return this; }

        public RichTextConfig size(int width, int height) { return this; }

        public RichTextConfig noImage(boolean noImage) { this.noImage = noImage; return this; }

        public RichTextConfig resetSize(boolean resetSize) { return this; }

        public RichTextConfig clickable(boolean clickable) { this.clickable = clickable; return this; }

        public RichText into(TextView textView) {
            // With images on, this stub passes no ImageGetter, so Html.fromHtml draws its stock
            // placeholder for each img tag, whereas RichText itself loads and shows the pictures.
            Html.ImageGetter getter = !noImage ? null : new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable none = new ColorDrawable(0);
                    none.setBounds(0, 0, 0, 0);
                    return none;
                }
            };
            textView.setText(Html.fromHtml(html, getter, null));
            if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}
