// Stand-in for AMap's com.amap.api.maps.MapView: a plain FrameLayout that keeps an AMap (no tiles are drawn).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { this(context, null, 0); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
    }

    public MapView(Context context, AMapOptions options) { this(context, null, 0); }

    public AMap getMap() { return map; }

    /**
     * These lifecycle calls do nothing in this stub, unlike AMap's MapView, which uses them to
     * create, resume and pause its map.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() { map.destroy(); }
}
