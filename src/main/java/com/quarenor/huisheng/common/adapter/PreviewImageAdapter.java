/*
 * Pager adapter that shows one zoomable PhotoView per image URL, loaded through Glide. Each page's
 * view is created on demand, added to the container and returned as the page key. This lets
 * isViewFromObject match by identity and lets destroyItem remove it directly.
 */
package com.quarenor.huisheng.common.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quarenor.huisheng.common.imageLoad.PhotoView;

import java.util.List;

public class PreviewImageAdapter extends PagerAdapter {
    float startScale;
    Rect startBounds ;

    float startScaleFinal;
    private List<String> data;
    private Context context;

    /**
     * The list is untyped, but every element must be a String or instantiateItem fails with a
     * ClassCastException; a null list fails in getCount.
     */
    public PreviewImageAdapter(Context context, List data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        String s = data.get(position);

        Glide.with(context).load(s).into(photoView);

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning the view itself as the key is what makes the identity check in
        // isViewFromObject work.
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view==object;
    }
}
