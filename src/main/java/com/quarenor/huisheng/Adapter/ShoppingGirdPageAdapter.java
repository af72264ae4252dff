package com.quarenor.huisheng.Adapter;

import android.content.Context;

/**
 * Category grid of the mall page; it starts empty and is filled by setList.
 */
public class ShoppingGirdPageAdapter extends FirstGirdPageAdapter {
    public ShoppingGirdPageAdapter(Context context) {
        super(context);
    }
}
