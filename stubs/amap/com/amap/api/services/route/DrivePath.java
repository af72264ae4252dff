// Stand-in for AMap search's com.amap.api.services.route.DrivePath (the app never asks for driving routes).
package com.amap.api.services.route;

public class DrivePath {
}
