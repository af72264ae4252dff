// Stand-in for AMap location's com.amap.api.location.AMapLocationClient: answers with the position set by system
// properties (read at each fix): amap.lat, amap.lon, amap.provider, amap.province, amap.city, amap.citycode,
// amap.district, amap.adcode, amap.aoi, amap.address; amap.errorCode / amap.errorInfo make fixes fail.
// Defaults: Hangzhou, 30.2741 / 120.1551, 浙江省 杭州市 (0571) 西湖区 330106; the AOI and address default to the
// nearest place of the search stand-in's table within 1 km. Fixes reach the listeners on the main Looper, once or
// every interval while started, as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = Looper.getMainLooper() == null ? null : new Handler(Looper.getMainLooper());
    private final Runnable fix = this::fix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {}

    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void startLocation() {
        started = true;
        if (handler == null) { fix(); return; }
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        if (handler != null) handler.removeCallbacks(fix);
    }

    public boolean isStarted() { return started; }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void fix() {
        if (!started) return;
        AMapLocation l = current(option.isNeedAddress());
        if (option.isOnceLocation()) started = false;
        else if (handler != null) handler.postDelayed(fix, option.getInterval());
        for (AMapLocationListener listener : listeners) listener.onLocationChanged(l);
    }

    static AMapLocation current(boolean needAddress) {
        AMapLocation l = new AMapLocation(System.getProperty("amap.provider", "lbs"));
        l.setTime(System.currentTimeMillis());
        int error = Integer.getInteger("amap.errorCode", 0);
        if (error != 0) {
            l.setErrorCode(error);
            l.setErrorInfo(System.getProperty("amap.errorInfo", "定位失败"));
            return l;
        }
        double lat = Double.parseDouble(System.getProperty("amap.lat", "30.2741"));
        double lon = Double.parseDouble(System.getProperty("amap.lon", "120.1551"));
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(30f);
        if (!needAddress) return l;
        PoiItem near = Places.byDistance(lat, lon).get(0);
        boolean close = near.getDistance() <= 1000;
        l.setProvince(System.getProperty("amap.province", "浙江省"));
        l.setCity(System.getProperty("amap.city", "杭州市"));
        l.setCityCode(System.getProperty("amap.citycode", "0571"));
        l.setDistrict(System.getProperty("amap.district", "西湖区"));
        l.setAdCode(System.getProperty("amap.adcode", "330106"));
        l.setAoiName(System.getProperty("amap.aoi", close ? near.getTitle() : ""));
        l.setAddress(System.getProperty("amap.address", l.getProvince() + l.getCity() + l.getDistrict() + (close ? near.getSnippet() : "")));
        l.setDescription(l.getAoiName().isEmpty() ? "" : "在" + l.getAoiName() + "附近");
        return l;
    }
}
