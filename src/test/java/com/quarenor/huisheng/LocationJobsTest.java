package com.quarenor.huisheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.quarenor.huisheng.Activity.MainActivity;
import com.quarenor.huisheng.Activity.OpenAppActivity;
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacistListActivity;
import com.quarenor.huisheng.Activity.PharmacyMode.NearbyPharmacyListActivity;
import com.quarenor.huisheng.Activity.PositionMode.MapActivity;
import com.quarenor.huisheng.Activity.PositionMode.SearchMapActivity;
import com.quarenor.huisheng.Activity.PositionMode.UserPositonActivity;
import com.quarenor.huisheng.Fragment.FragmentFirstPage;
import com.quarenor.huisheng.Utiles.MyShare;

import com.quarenor.huisheng.common.login.LoginManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the location, the city, nearby pharmacies and pharmacists on a map, a place picked on a map. */
public class LocationJobsTest extends AppTest {
    /** The place the home's AMap fix stores (the location stand-in's default, near the seed pharmacies). */
    private static void located() {
        LoginManager.getInstance().setLat("30.2741");
        LoginManager.getInstance().setLon("120.1551");
    }

    private static String local(String key) {
        return app().getSharedPreferences("local_info", 0).getString(key, null);
    }

    private static int count(Activity a, int id) {
        AdapterView<?> l = a.findViewById(id);
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static void clickRow(AdapterView<?> l, int pos) {
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
        idle();
    }

    /** The screen closes and its result reaches the screen that started it for a result. */
    private static void backTo(Activity caller, Activity callee) {
        waitFor(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    private static AMap map(MapActivity a) {
        return a.getMapView().getMap();
    }

    /** A7 with the home's wiring: the fix sets the home district; the header opens the chooser with the saved
     *  address; a place searched there comes back with its district ids and becomes the home's location and header. */
    @Test
    public void chooseLocationFromHomeHeader() throws Exception {
        login();
        api("user/address/info/add", "name", "王五", "cellphone", "13900000000", "detailAddress", "文三路259号", "houseNum", "3单元");
        MyShare.putBooleanGuide(app(), true);
        start(OpenAppActivity.class, new Intent(app(), OpenAppActivity.class));
        MainActivity m = (MainActivity) next();
        waitFor(() -> "330106".equals(local("adCode")) && "330106".equals(MainActivity.adcode));
        FragmentFirstPage home = null;
        for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof FragmentFirstPage) home = (FragmentFirstPage) f;
        home.requireView().findViewById(R.id.positionTv).performClick();
        UserPositonActivity u = (UserPositonActivity) next();
        waitFor(() -> screen(u).contains("王五") && screen(u).contains("文三路259号"));
        System.setProperty("amap.errorCode", "12");   // locating fails: one retry on the device's sensors, then it stops
        u.findViewById(R.id.startBt).performClick();
        for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        System.clearProperty("amap.errorCode");
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        ((EditText) u.findViewById(R.id.cityEt)).setText("武林广场");
        waitFor(() -> count(u, R.id.searchCityList) > 0);
        clickRow(u.findViewById(R.id.searchCityList), 0);
        backTo(m, u);
        assertEquals(12, shadowOf(u).getResultCode());
        PoiItem p = shadowOf(u).getResultIntent().getBundleExtra("data").getParcelable("PoiItem");
        assertEquals("330000,330100,330105", p.getProvinceCode() + "," + p.getCityCode() + "," + p.getAdCode());
        assertEquals("武林广场", local("aoiName"));
        assertEquals("武林广场", MainActivity.name);
        assertEquals("武林广场", ((TextView) home.requireView().findViewById(R.id.positionTv)).getText().toString());
        assertEquals("30.273", local("lat"));
    }

    /** A8: the city picker lists the server's hot and lettered cities; a city found with the search box goes back
     *  to the chooser, which shows it and recentres its map there. */
    @Test
    public void pickCityRecentresTheChooser() throws Exception {
        UserPositonActivity u = start(UserPositonActivity.class, new Intent(app(), UserPositonActivity.class));
        u.findViewById(R.id.chengShiLL).performClick();
        Activity p = next();
        waitFor(() -> count(p, R.id.AddressList) > 0);
        assertEquals(1 + 5, count(p, R.id.AddressList));   // hot row, then letters B G H N S
        ((EditText) p.findViewById(R.id.searchEt)).setText("苏州");
        assertEquals(1, count(p, R.id.searchCityList));
        clickRow(p.findViewById(R.id.searchCityList), 0);
        backTo(u, p);
        assertEquals("苏州市", text(u, R.id.positionTv));
        assertEquals(31.299379, u.getMapView().getMap().getCameraPosition().target.latitude, 1e-6);
    }

    /** A9: the nearby pharmacy list opens the map; a tapped pharmacy's marker fills the card and draws the walking
     *  route from the fix; the card opens that pharmacy. */
    @Test
    public void nearbyPharmaciesOnMapWithWalkingRoute() throws Exception {
        located();
        Activity list = start(NearbyPharmacyListActivity.class, new Intent(app(), NearbyPharmacyListActivity.class));
        waitFor(() -> count(list, R.id.pharmacistList) == 4);
        assertEquals("附近共有4位药店", text(list, R.id.titleNameTv));
        list.findViewById(R.id.RightTv).performClick();
        MapActivity a = (MapActivity) next();
        assertEquals("附近有4家药店", text(a, R.id.titleNameTv));
        assertEquals("仁心大药房(中心店)", text(a, R.id.PharmacyName));
        map(a).moveCamera(CameraUpdateFactory.zoomTo(10f));
        Marker second = null;
        for (Marker mk : map(a).getMapScreenMarkers()) if (mk.getPeriod() == 2) second = mk;
        map(a).clickMarker(second);
        waitFor(() -> !map(a).getPolylines().isEmpty());
        assertEquals("百草堂药店", text(a, R.id.PharmacyName));
        a.findViewById(R.id.pharmacyLL).performClick();
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("PharmacyPageActivity"));
        assertEquals("s2", i.getStringExtra("storeId"));
    }

    /** A10: "咨询" asks a signed-out user to sign in; signed in, it opens the chat with that pharmacist (by the
     *  pharmacist's id, which the list also keeps). */
    @Test
    public void nearbyPharmacistConsultationOpensChat() throws Exception {
        located();
        LoginManager.getInstance().exitLogin();
        NearbyPharmacistListActivity a = start(NearbyPharmacistListActivity.class, new Intent(app(), NearbyPharmacistListActivity.class));
        waitFor(() -> count(a, R.id.pharmacistList) > 0);
        assertEquals("附近共有8位药师", text(a, R.id.titleNameTv));
        ListView l = a.findViewById(R.id.pharmacistList);
        View row = l.getAdapter().getView(0, null, l);
        row.findViewById(R.id.consultationBt).performClick();
        assertTrue(next().getClass().getName().endsWith("LoginActivity"));
        login();
        row.findViewById(R.id.consultationBt).performClick();
        Activity chat = next();
        assertEquals("ph10", chat.getIntent().getStringExtra("id"));
        assertEquals("ph10", a.getPharmacistId());
        waitFor(() -> text(chat, R.id.titleNameTv).equals("张药师"));
    }

    /** A11: /map/map searches places in the fix's city; a tapped place goes back as result 3. */
    @Test
    public void mapPicksPlaceAndReturnsIt() throws Exception {
        ARouter.getInstance().build("/map/map").navigation(app());
        MapActivity a = (MapActivity) next();
        assertEquals("在线地图", text(a, R.id.titleNameTv));
        waitFor(() -> count(a, R.id.cityList) > 0);   // the places near the fix
        ((EditText) a.findViewById(R.id.SearchTv)).setText("胡庆余堂");
        waitFor(() -> count(a, R.id.cityList) > 0 && ((PoiItem) ((ListView) a.findViewById(R.id.cityList)).getAdapter().getItem(0)).getTitle().equals("胡庆余堂"));
        clickRow(a.findViewById(R.id.cityList), 0);
        assertTrue(a.isFinishing());
        assertEquals(3, shadowOf(a).getResultCode());
        Bundle b = shadowOf(a).getResultIntent().getBundleExtra("data");
        assertEquals("上城区", ((PoiItem) b.getParcelable("PoiItem")).getAdName());
    }

    /** A11's near-copy SearchMapActivity: the pharmacist card shows the first pharmacist; its city selector's
     *  pick recentres the map. */
    @Test
    public void searchMapCitySelectorRecentres() throws Exception {
        String list = api("user/store/info/list", "districtId", "310114", "latitude", "30.2741", "longitude", "120.1551").get("data").toString();
        Activity a = start(SearchMapActivity.class, new Intent(app(), SearchMapActivity.class).putExtra("pharmacy", list).putExtra("map", "pharmacistMap"));
        assertEquals("附近共有8个药师", text(a, R.id.titleNameTv));
        assertEquals("张药师", text(a, R.id.PharmacistName));
        a.findViewById(R.id.selectCityTv).performClick();
        Activity p = next();
        waitFor(() -> count(p, R.id.AddressList) > 0);
        ((EditText) p.findViewById(R.id.searchEt)).setText("南京");
        clickRow(p.findViewById(R.id.searchCityList), 0);
        backTo(a, p);
        assertEquals(32.041544, ((MapView) a.findViewById(R.id.location_map)).getMap().getCameraPosition().target.latitude, 1e-6);
    }
}
