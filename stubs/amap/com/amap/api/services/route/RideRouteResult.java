// Stand-in for AMap search's com.amap.api.services.route.RideRouteResult (the app never asks for this kind of route).
package com.amap.api.services.route;

public class RideRouteResult {
}
