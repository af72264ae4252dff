// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeAddress: an address found by name (the app never asks).
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
