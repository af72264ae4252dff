// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding over the place table
// (stand-in data in Places). The address and area come from the nearest place; the listener is called on the main Looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * The answer comes at once from the local place table with no service call, unlike the SDK,
     * which queries the AMap service and can throw AMapException. The query's latLonType is never
     * read, so GPS coordinates are not converted as the SDK converts them.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        List<PoiItem> near = Places.byDistance(p.getLatitude(), p.getLongitude());
        PoiItem nearest = near.get(0);
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (PoiItem item : near) if (item.getDistance() <= query.getRadius()) pois.add(item);
        if (pois.isEmpty()) pois.addAll(near.subList(0, Math.min(5, near.size())));
        List<AoiItem> aois = new ArrayList<>();
        aois.add(new AoiItem(nearest.getTitle(), nearest.getAdCode(), nearest.getLatLonPoint()));
        String format = nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName() + nearest.getSnippet() + nearest.getTitle();
        return new RegeocodeAddress(format, nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(),
                nearest.getAdCode(), nearest.getCityCode(), pois, aois);
    }

    /**
     * The result is worked out on the calling thread and only the listener call is posted, whereas
     * the SDK runs the search off the caller's thread.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = query.getPoint() == null ? null : new RegeocodeResult(query, getFromLocation(query));
        Places.post(() -> { if (listener != null) listener.onRegeocodeSearched(result, result == null ? 1901 : 1000); });
    }
}
