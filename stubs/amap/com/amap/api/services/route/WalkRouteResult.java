// Stand-in for AMap search's com.amap.api.services.route.WalkRouteResult: the answer to a WalkRouteQuery.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.WalkRouteQuery query;
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.WalkRouteQuery query, List<WalkPath> paths) {
        this.query = query;
        this.paths = paths;
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() { return query; }

    public List<WalkPath> getPaths() { return paths; }

    public LatLonPoint getStartPos() { return query.getFromAndTo().getFrom(); }

    public LatLonPoint getTargetPos() { return query.getFromAndTo().getTo(); }
}
