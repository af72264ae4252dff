// Stand-in for AMap search's com.amap.api.services.poisearch.IndoorData: a POI's indoor floor (none in the place table).
package com.amap.api.services.poisearch;

public class IndoorData {
    @Override
    public String toString() { return "IndoorData{}"; }
}
