// Stand-in for AMap search's com.amap.api.services.route.RouteSearch: walking routes computed without a road
// network, as a street-grid walk: one leg north or south, then one east or west, each with its haversine length,
// at 1.2 m/s. Error 3003 past 100 km, as the SDK answers. The listener is called on the main Looper.
package com.amap.api.services.route;

import android.content.Context;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final double WALK_SPEED = 1.2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }

        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }

        public int getMode() { return mode; }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {}

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    /**
     * The route is built on the calling thread and only the callback is posted, whereas the SDK
     * plans the route on the AMap service off the caller's thread.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        int code;
        WalkRouteResult result = null;
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            code = 1901;
        } else if (distance(ft.getFrom(), ft.getTo()) > 100_000) {
            code = 3003;
        } else {
            code = 1000;
            result = new WalkRouteResult(query, Collections.singletonList(walk(ft.getFrom(), ft.getTo())));
        }
        WalkRouteResult r = result;
        Places.post(() -> { if (listener != null) listener.onWalkRouteSearched(r, code); });
    }

    private static WalkPath walk(LatLonPoint a, LatLonPoint b) {
        LatLonPoint corner = new LatLonPoint(b.getLatitude(), a.getLongitude());
        List<WalkStep> steps = new ArrayList<>();
        float total = 0;
        long seconds = 0;
        LatLonPoint[][] legs = {{a, corner}, {corner, b}};
        for (LatLonPoint[] leg : legs) {
            float d = (float) distance(leg[0], leg[1]);
            if (d < 1 && !(steps.isEmpty() && leg == legs[1])) continue;
            String dir = leg == legs[0] ? (b.getLatitude() >= a.getLatitude() ? "北" : "南")
                                        : (b.getLongitude() >= a.getLongitude() ? "东" : "西");
            float t = (float) Math.round(d / WALK_SPEED);
            List<LatLonPoint> line = new ArrayList<>();
            int n = Math.max(1, (int) Math.ceil(d / 100));
            for (int i = 0; i <= n; i++) {
                double f = (double) i / n;
                line.add(new LatLonPoint(leg[0].getLatitude() + f * (leg[1].getLatitude() - leg[0].getLatitude()),
                        leg[0].getLongitude() + f * (leg[1].getLongitude() - leg[0].getLongitude())));
            }
            steps.add(new WalkStep("向" + dir + "步行" + Math.round(d) + "米", dir, d, t, line));
            total += d;
            seconds += (long) t;
        }
        return new WalkPath(steps, total, seconds);
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
