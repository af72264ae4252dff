// Stand-in for youth Banner 1.4 (com.youth.banner.Transformer): page transformer classes.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /** Shrinks and fades pages as they slide away from the centre. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.abs(position) >= 1 ? 0.5f : 0.5f + (scale - 0.85f) / 0.15f * 0.5f);
        }
    }
}
