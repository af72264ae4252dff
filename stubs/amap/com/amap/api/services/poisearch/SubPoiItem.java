// Stand-in for AMap search's com.amap.api.services.poisearch.SubPoiItem: a part of a POI (none in the place table).
package com.amap.api.services.poisearch;

public class SubPoiItem {
}
