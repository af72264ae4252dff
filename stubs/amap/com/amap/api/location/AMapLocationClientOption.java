// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption: how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true, onceLocation, onceLocationLatest, wifiActiveScan, mockEnable = true, gpsFirst,
            sensorEnable, wifiScan = true, locationCacheEnable = true;
    private long interval = 2000, httpTimeOut = 30000;

    public static void setLocationProtocol(AMapLocationProtocol p) { protocol = p; }

    public AMapLocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }

    public boolean isNeedAddress() { return needAddress; }

    public void setNeedAddress(boolean v) { needAddress = v; }

    public boolean isOnceLocation() { return onceLocation; }

    public void setOnceLocation(boolean v) { onceLocation = v; }

    public boolean isOnceLocationLatest() { return onceLocationLatest; }

    public void setOnceLocationLatest(boolean v) { onceLocationLatest = v; }

    public boolean isWifiActiveScan() { return wifiActiveScan; }

    public void setWifiActiveScan(boolean v) { wifiActiveScan = v; }

    public boolean isMockEnable() { return mockEnable; }

    public void setMockEnable(boolean v) { mockEnable = v; }

    public boolean isGpsFirst() { return gpsFirst; }

    public void setGpsFirst(boolean v) { gpsFirst = v; }

    public boolean isSensorEnable() { return sensorEnable; }

    public void setSensorEnable(boolean v) { sensorEnable = v; }

    public boolean isWifiScan() { return wifiScan; }

    public void setWifiScan(boolean v) { wifiScan = v; }

    public boolean isLocationCacheEnable() { return locationCacheEnable; }

    public void setLocationCacheEnable(boolean v) { locationCacheEnable = v; }

    public long getInterval() { return interval; }

    public void setInterval(long v) { interval = Math.max(1000, v); }

    public long getHttpTimeOut() { return httpTimeOut; }

    public void setHttpTimeOut(long v) { httpTimeOut = v; }
}
