package com.quarenor.huisheng.store;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.quarenor.huisheng.Activity.UserMode.UserDiscountListActivity;
import com.hyphenate.chat.EMClient;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.entity.orderentity.DiscountBean;
import com.quarenor.huisheng.store.ui.activity.OptimizationActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacistDetailsActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyFeedbackActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyInfoActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyInfoImgActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacistQualificationsActivity;
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity;
import com.quarenor.huisheng.store.ui.activity.SearchActivity;
import com.quarenor.huisheng.store.ui.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreJobsTest extends AppTest {
    @Before
    public void here() throws Exception {
        login();
        app().getSharedPreferences("local_info", 0).edit().putString("lat", "30.2741").putString("lon", "120.1551")
                .putString("adCode", "330106").commit();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a, int id) {
        ListView l = a.findViewById(id);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        return l;
    }

    private static View row(ListView l, int i) {
        return l.getAdapter().getView(i, null, l);
    }

    private static SearchResultActivity results(String word, String type, String storeId) {
        Intent i = new Intent(app(), SearchResultActivity.class).putExtra("date", word).putExtra("type", type);
        return start(SearchResultActivity.class, storeId == null ? i : i.putExtra("storeId", storeId));
    }

    /** Taps a sort tab and waits for its answer (the loading dialog goes); the prices the list then shows, top down. */
    private static List<String> sortBy(SearchResultActivity a, String tab) {
        tap(a.findViewById(R.id.tabTL), tab);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ListView l = a.findViewById(R.id.dateList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) out.add(text(row(l, i), R.id.picTv));
        return out;
    }

    /** S1: hot searches show, an empty search is refused, a search opens the results and enters the history, which clears. */
    @Test
    public void searchWithHistoryAndHotWords() throws Exception {
        SearchActivity a = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", "0"));
        ViewGroup hot = a.findViewById(R.id.TopList);
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals("感冒灵", ((TextView) hot.getChildAt(0)).getText().toString());
        a.findViewById(R.id.RightTv).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.searchEv)).setText(" 蒙脱石散 ");
        a.findViewById(R.id.RightTv).performClick();
        Activity r = next();
        assertEquals("蒙脱石散", text(r, R.id.searchEv));
        ViewGroup old = a.findViewById(R.id.oldList);
        assertEquals("蒙脱石散", ((TextView) old.getChildAt(0)).getText().toString());
        SearchActivity b = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", "1"));
        ViewGroup kept = b.findViewById(R.id.oldList);
        assertEquals("蒙脱石散", ((TextView) kept.getChildAt(0)).getText().toString());
        b.findViewById(R.id.clearBt).performClick();
        assertEquals(0, kept.getChildCount());
        ViewGroup cleared = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", "0")).findViewById(R.id.oldList);
        assertEquals(0, cleared.getChildCount());
    }

    /** S2: nearby medicines found by name list with their pharmacies, sort by price both ways; the map shows one on its
     *  card (arrows grey until a tap; ▲ low to high, ▼ high to low; after re-sorts the map holds only the list's markers, and
     *  the nearest one's marker keeps its card), a swipe the next, whose pharmacy its button opens. */
    @Test
    public void nearbyMedicinesListAndMap() throws Exception {
        SearchResultActivity a = results("蒙脱石散", "0", null);
        ListView l = list(a, R.id.dateList);
        assertEquals(3, l.getAdapter().getCount());
        String s = String.join("\n", texts(row(l, 0)));
        assertTrue(s, s.contains("蒙脱石散") && s.contains("仁心大药房(中心店)"));
        assertEquals(R.mipmap.shang_hui, shadowOf(a.findViewById(R.id.shang).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.xia_hui, shadowOf(a.findViewById(R.id.xia).getBackground()).getCreatedFromResId());
        List<String> up = List.of("¥ 25.47", "¥ 29.9", "¥ 30.7");
        assertEquals(up, sortBy(a, "价格"));                                      // ▲
        assertEquals(List.of("¥ 30.7", "¥ 29.9", "¥ 25.47"), sortBy(a, "价格"));  // ▼
        sortBy(a, "销量");
        assertEquals(up, sortBy(a, "价格"));
        a.findViewById(R.id.inMapLL).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.mapLL).getVisibility());
        AMap map = a.getMapView().getMap();
        map.moveCamera(CameraUpdateFactory.zoomTo(10f));   // zoomed out over the three pharmacies
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(3, markers.size());
        View card = a.findViewById(R.id.yaoPinLL);
        assertTrue(screen(a), String.join("", texts(card)).contains("仁心大药房(中心店)"));
        map.clickMarker(markers.get(0));   // the nearest pharmacy's marker keeps its card
        assertEquals("仁心大药房(中心店)", text(card, R.id.pharmacyBt));
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}})
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], m[1], 10, 0));
        idle();
        String second = text(row(l, 1), R.id.pharmacyBt);
        assertEquals(second, text(card, R.id.pharmacyBt));
        card.findViewById(R.id.pharmacyBt).performClick();
        Activity p = next();
        waitFor(() -> second.equals(text(p, R.id.PharmacyName)));
    }

    /** S4: a search inside one pharmacy lists only that pharmacy's medicines. */
    @Test
    public void searchInsideOnePharmacy() {
        SearchResultActivity a = results("片", "2", "s1");
        ListView l = list(a, R.id.dateList);
        assertEquals(View.GONE, a.findViewById(R.id.tabTL).getVisibility());
        assertEquals(4, l.getAdapter().getCount());
        assertTrue(String.join("", texts(row(l, 0))).contains("维生素C片"));
    }

    /** S5: "+" on a result puts it in the server's cart and on the badge; the cart icon opens the cart. */
    @Test
    public void addToCartFromList() throws Exception {
        SearchResultActivity a = results("蒙脱石散", "0", null);
        ListView l = list(a, R.id.dateList);
        row(l, 0).findViewById(R.id.addShop).performClick();
        waitFor(() -> a.findViewById(R.id.tigLL).getVisibility() == View.VISIBLE);
        assertEquals("1", text(a, R.id.numTv));
        JsonArray cart = api("commodity/shopping/cart/list").getAsJsonArray("data");
        assertTrue(cart.toString(), cart.toString().contains("蒙脱石散"));
        a.findViewById(R.id.shoppingRL).performClick();
        assertEquals("UserShoppingActivity", next().getClass().getSimpleName());
    }

    private static PharmacyPageActivity page(String storeId) {
        PharmacyPageActivity a = start(PharmacyPageActivity.class, new Intent(app(), PharmacyPageActivity.class).putExtra("storeId", storeId));
        waitFor(() -> text(a, R.id.PharmacyName).length() > 0);
        return a;
    }

    /** The pharmacist card at i of a pharmacy page, bound as the strip binds it. */
    @SuppressWarnings("unchecked")
    private static View pharmacist(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.PharmacyList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    private static boolean collected(String id, String type) throws Exception {
        return api("user/collect/isCollect", "id", id, "type", type).get("data").getAsInt() == 1;
    }

    /** S6: a pharmacy's page shows its header, its pharmacists, its categories and the first category's products. */
    @Test
    public void pharmacyPage() {
        PharmacyPageActivity a = page("s1");
        assertEquals("仁心大药房(中心店)", text(a, R.id.PharmacyName));
        waitFor(() -> "1/2".equals(text(a, R.id.pharmacist_count))); // the pharmacists come in their own answer
        assertTrue(String.join("", texts(pharmacist(a, 0))).contains("张药师"));
        ListView cats = list(a, R.id.typeList);
        ListView goods = list(a, R.id.detailsList);
        assertTrue(cats.getAdapter().getCount() > 0);
        assertTrue(screen(a), String.join("", texts(row(goods, 0))).length() > 0);
    }

    /** S7: a collected pharmacy's button uncollects it on the server, and a second tap collects it again
     *  (collected first, so the label shows the server's answer before the taps). */
    @Test
    public void collectPharmacy() throws Exception {
        api("user/collect/add", "beCollectId", "s2", "type", "2", "name", "百草堂药店");
        PharmacyPageActivity a = page("s2");
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "未收藏".equals(text(a, R.id.collectTv)));
        assertTrue(!collected("s2", "2"));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        assertTrue(collected("s2", "2"));
        api("user/collect/delete", "id", "s2", "type", "2");
    }

    /** S8, U17: the coupon banner opens the coupon dialog; a tap claims the coupon, the server keeps it and the banner says claimed. */
    @Test
    public void claimPharmacyCoupon() throws Exception {
        PharmacyPageActivity a = page("s1");
        waitFor(() -> "领取".equals(text(a, R.id.ManStatusTv)));
        a.findViewById(R.id.manJianLL).performClick();
        ListView l = ShadowDialog.getLatestDialog().findViewById(R.id.youhuiList);
        assertTrue(String.join("", texts(row(l, 0))).contains("满30减5"));
        l.performItemClick(row(l, 0), 0, 0);
        waitFor(() -> "已领".equals(text(a, R.id.ManStatusTv)));
        assertEquals(1, ((DiscountBean) l.getAdapter().getItem(0)).getIsGet());
        assertTrue(api("sys/coupon/collection/record/unusedCouponList").toString().contains("cp1"));
    }

    /** S12: a pharmacist's consult button on the pharmacy page opens the chat with that pharmacist. */
    @Test
    public void chatWithPharmacyPharmacist() throws Exception {
        PharmacyPageActivity a = page("s1");
        pharmacist(a, 0).findViewById(R.id.consultationBt).performClick();
        Activity chat = next();
        assertEquals("ph10", chat.getIntent().getStringExtra("userId"));
    }

    /** S13, S14, S15: the avatar opens the pharmacist's profile; collect toggles on the server; the certificate opens. */
    @Test
    public void pharmacistProfileCollectAndCertificate() throws Exception {
        api("user/collect/add", "beCollectId", "ph10", "type", "3", "name", "张药师"); // the label then shows the server's answer
        PharmacyPageActivity p = page("s1");
        pharmacist(p, 0).findViewById(R.id.heardImg).performClick();
        Activity a = next();
        assertTrue(a instanceof PharmacistDetailsActivity);
        waitFor(() -> "张药师".equals(text(a, R.id.name)) && "已收藏".equals(text(a, R.id.collectTv)));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "收藏".equals(text(a, R.id.collectTv)));
        assertTrue(!collected("ph10", "3"));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        assertTrue(collected("ph10", "3"));
        api("user/collect/delete", "id", "ph10", "type", "3");
        a.findViewById(R.id.lookZiZhiBt).performClick();
        Activity q = next();
        assertTrue(q instanceof PharmacistQualificationsActivity);
        waitFor(() -> screen(q).contains("YS000100"));
    }

    /** S3: the filter entry "附近药店" turns the results into nearby pharmacies that stock the medicine. */
    @Test
    public void nearbyPharmaciesFromFilter() {
        SearchResultActivity a = results("蒙脱石散", "0", null);
        ListView l = list(a, R.id.dateList);
        ((ListView) a.findViewById(R.id.shaiList)).performItemClick(null, 1, 1);
        waitFor(() -> l.getAdapter().getClass().getSimpleName().equals("SearchResultPharmacyHeAdapter") && l.getAdapter().getCount() > 0);
        assertEquals(3, l.getAdapter().getCount());
        assertTrue(String.join("", texts(row(l, 0))).contains("仁心大药房(中心店)"));
    }

    /** S9, S10: the header opens the business info with its delivery fee; the phone dials; the licences show and open. */
    @Test
    public void pharmacyInfoCallAndLicences() throws Exception {
        page("s1").findViewById(R.id.pharmacyLL).performClick();
        PharmacyInfoActivity a = (PharmacyInfoActivity) next();
        assertEquals("0571-60000001", text(a, R.id.telephoneTv));
        waitFor(() -> text(a, R.id.peisongfei).startsWith("配送费 ¥5"));
        a.findViewById(R.id.telephoneTv).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Uri.parse("tel:0571-60000001"), dial.getData());
        a.findViewById(R.id.zizhiLL).performClick();
        PharmacyInfoImgActivity b = (PharmacyInfoImgActivity) next();
        waitFor(() -> ((ImageView) b.findViewById(R.id.img1)).getDrawable() != null);
        b.findViewById(R.id.img3).performClick();   // s1 has one licence of each kind: no second one opens
        b.findViewById(R.id.img1).performClick();
        assertTrue(next().getIntent().getStringExtra("url").endsWith("/files/seed/lic1.png"));
    }

    /** S11: feedback with a picked photo: the photo uploads, an empty text is refused, a filled one is sent. */
    @Test
    public void merchantFeedbackWithPhoto() throws Exception {
        PharmacyInfoActivity info = start(PharmacyInfoActivity.class, new Intent(app(), PharmacyInfoActivity.class)
                .putExtra("data", api("user/store/info/detail", "id", "s1").get("data").toString()));
        info.findViewById(R.id.fankuiLL).performClick();
        PharmacyFeedbackActivity a = (PharmacyFeedbackActivity) next();
        assertEquals(View.GONE, a.findViewById(R.id.img1).getVisibility());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.addImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(a.getCacheDir(), "pick.png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img1).getVisibility());
        a.findViewById(R.id.startLoginBt).performClick();
        assertEquals("反馈原因不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.yuanyinEt)).setText("送药太慢");
        a.findViewById(R.id.startLoginBt).performClick();
        waitFor(() -> "反馈成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }

    /** A29, S16: a claimed coupon's 去使用 lists the pharmacies where it can be used, with their delivery fee, and a tap opens that pharmacy. */
    @Test
    public void pharmaciesForCoupon() throws Exception {
        newUser();
        api("sys/coupon/collection/record/add", "couponId", "cp2");
        Activity c = start(UserDiscountListActivity.class, new Intent(app(), UserDiscountListActivity.class).putExtra("type", "putong"));
        waitFor(() -> find(c.getWindow().getDecorView(), "去使用") != null);
        tap(c.getWindow().getDecorView(), "去使用");
        OptimizationActivity a = (OptimizationActivity) next();
        ListView l = list(a, R.id.lv_optimization);
        String r = String.join("|", texts(row(l, 0)));
        assertTrue(r, r.contains("百草堂药店") && r.contains("配送费 5 元起 可自提"));
        l.performItemClick(null, 0, 0);
        assertEquals("s2", next().getIntent().getStringExtra("storeId"));
    }

    private static PharmacyDetailsActivity details(String medicine) throws Exception {
        SearchResultActivity r = results(medicine, "0", null);
        row(list(r, R.id.dateList), 0).findViewById(R.id.backLL).performClick();
        PharmacyDetailsActivity a = (PharmacyDetailsActivity) next();
        waitFor(() -> a.getExplainBookBean() != null && a.getPharmacisBeanList() != null);
        return a;
    }

    /** S17, S18: a result opens the medicine at its pharmacy with name, price and pharmacy; the insert shows its approval number. */
    @Test
    public void medicineDetailsAndInsert() throws Exception {
        PharmacyDetailsActivity a = details("蒙脱石散");
        assertEquals("蒙脱石散", text(a, R.id.name));
        assertEquals("仁心大药房(中心店)", text(a, R.id.PharmacyName));
        a.findViewById(R.id.explainBookLL).performClick();
        assertEquals("国药准字Z00000004", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.book3));
    }

    /** S19: uncollect and collect the medicine (server holds it), add it to the cart (server holds it), ask its pharmacist. */
    @Test
    public void collectAddToCartAndAsk() throws Exception {
        api("user/collect/add", "beCollectId", "c13", "type", "1", "name", "蒙脱石散"); // the label then shows the server's answer
        PharmacyDetailsActivity a = details("蒙脱石散");
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "收藏".equals(text(a, R.id.collectTv)));
        assertTrue(!collected("c13", "1"));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        assertTrue(collected("c13", "1"));
        a.findViewById(R.id.addCart).performClick();
        waitFor(a::getIsAddShop);
        assertTrue(api("commodity/shopping/cart/list").toString().contains("c13"));
        a.findViewById(R.id.ziXunPharmacist).performClick();
        Activity chat = next();
        assertEquals("ph10", chat.getIntent().getStringExtra("userId"));
    }

    /** S19: two medicines asked about in turn keep a record each, so asking about the first again the same day sends no drug card. */
    @Test
    public void twoMedicinesAskedInTurn() throws Exception {
        newUser();
        EMClient.getInstance().login(LoginManager.getInstance().getMUserData().getId(), "im", null);   // as the sign-in screen does
        assertTrue(ask("蒙脱石散"));
        assertTrue(ask("维生素C片"));
        assertFalse(ask("蒙脱石散"));
    }

    /** Asks the medicine's pharmacist from its page; whether the chat opens sending the drug card. */
    private static boolean ask(String medicine) throws Exception {
        details(medicine).findViewById(R.id.ziXunPharmacist).performClick();
        return next().getIntent().getBooleanExtra("isPush", false);
    }

    /** S19: a medicine whose pharmacy has no pharmacist says so instead of opening a chat. */
    @Test
    public void askWithoutPharmacist() throws Exception {
        PharmacyDetailsActivity a = start(PharmacyDetailsActivity.class, new Intent(app(), PharmacyDetailsActivity.class)
                .putExtra("storeId", "c1").putExtra("pharmacyId", "huisheng").putExtra("type", "close"));
        waitFor(() -> a.getPharmacisBeanList() != null);
        a.findViewById(R.id.ziXunPharmacist).performClick();
        assertEquals("该药品没有找到相关药师!", ShadowToast.getTextOfLatestToast());
    }

    /** A pharmacy page is single-task: opened again for another pharmacy, it shows that one. */
    @Test
    public void pageOpenedAgainShowsTheNewPharmacy() {
        ActivityController<PharmacyPageActivity> c = Robolectric.buildActivity(PharmacyPageActivity.class,
                new Intent(app(), PharmacyPageActivity.class).putExtra("storeId", "s1")).setup();
        waitFor(() -> "仁心大药房(中心店)".equals(text(c.get(), R.id.PharmacyName)));
        c.newIntent(new Intent(app(), PharmacyPageActivity.class).putExtra("storeId", "s2"));
        waitFor(() -> "百草堂药店".equals(text(c.get(), R.id.PharmacyName)));
    }
}
