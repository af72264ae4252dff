// Stand-in for AMap's com.amap.api.maps.AMapOptions: start options of a MapView (none are read here).
package com.amap.api.maps;

public class AMapOptions {
}
