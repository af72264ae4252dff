// Stand-in for AMap search's com.amap.api.services.route.DriveRouteResult (the app never asks for driving routes).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {
    private final List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() { return paths; }
}
