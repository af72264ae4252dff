package com.quarenor.huisheng;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quarenor.huisheng.Activity.MainActivity;
import com.quarenor.huisheng.Activity.OpenAppActivity;
import com.quarenor.huisheng.Activity.TypeResultActivity;
import com.quarenor.huisheng.Activity.UserMode.UserCallActivity;
import com.quarenor.huisheng.Activity.UserShoppingActivity;
import com.quarenor.huisheng.Fragment.FragmentFirstPage;
import com.quarenor.huisheng.Fragment.FragmentMyPage;
import com.quarenor.huisheng.Fragment.FragmentShoppingPage;
import com.quarenor.huisheng.Utiles.MyShare;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.utils.SPUtils;
import com.quarenor.huisheng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, home, mall, cart and mine, and what reaches the running app. */
public class MainTabsJobsTest extends AppTest {
    /** The launcher after the guide was seen: MainActivity. */
    private static MainActivity main() throws Exception {
        MyShare.putBooleanGuide(app(), true);
        start(OpenAppActivity.class, new Intent(app(), OpenAppActivity.class));
        return (MainActivity) next();
    }

    private static Fragment shown(MainActivity m) {
        Fragment out = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl && !f.isHidden()) { assertEquals(null, out); out = f; }
        return out;
    }

    /** The intent the app asked Android to start last (not started). */
    private static Intent started() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String target(Intent i) { return i.getComponent().getClassName(); }

    private static void click(Activity a, int id) { a.findViewById(id).performClick(); idle(); }

    private static void clickRow(AdapterView<?> l, int pos) {
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
        idle();
    }

    private static String rows(AdapterView<?> l) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) b.append(texts(l.getAdapter().getView(i, null, l))).append('\n');
        return b.toString();
    }

    private static int count(Activity a, int id) {
        AdapterView<?> l = a.findViewById(id);
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static JsonArray cart() throws Exception { return api("commodity/shopping/cart/list").getAsJsonArray("data"); }

    /** A3: the bar switches home, mall and mine (one shown at a time); the cart tab opens the cart. */
    @Test
    public void tabsSwitchBetweenHomeMallCartAndMine() throws Exception {
        MainActivity m = main();
        assertTrue(shown(m) instanceof FragmentFirstPage);
        click(m, R.id.ll2);
        assertTrue(shown(m) instanceof FragmentShoppingPage);
        click(m, R.id.ll4);
        assertTrue(shown(m) instanceof FragmentMyPage);
        click(m, R.id.ll3);
        assertEquals(UserShoppingActivity.class.getName(), target(started()));
    }

    /** A4, A43: signed in through the sign-in screen (which signs IM in first), back on the main screen a
     *  pharmacist's chat message raises a notification and an incoming call opens the call screen. */
    @Test
    public void pharmacistMessageRaisesNotification() throws Exception {
        LoginManager.getInstance().exitLogin();
        EMClient.getInstance().reset();
        MainActivity m = main();
        click(m, R.id.messageImg);
        Activity login = next();
        shadowOf(app()).clearNextStartedActivities();   // its SMS permission request
        type(login, R.id.accountEt, "13800000000");
        login.findViewById(R.id.codeBt).performClick();
        waitFor(() -> "获取验证码成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.codeEt, server.smsCode("13800000000"));
        login.findViewById(R.id.startLoginBt).performClick();
        waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(m);   // the main screen shows again
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setFrom("ph10");
        msg.addBody(new EMTextMessageBody("按时服药"));
        EMClient.getInstance().chatManager().deliverMessage(msg);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("慧生健康", n.extras.getString(Notification.EXTRA_TITLE));
        EMClient.getInstance().callManager().ringFrom("ph10");
        assertEquals(UserCallActivity.class.getName(), target(started()));
    }

    /** A5: tapping an "order" push notification opens that order. */
    @Test
    public void orderPushOpensTheOrder() throws Exception {
        login();
        main();
        shadowOf(app()).clearNextStartedActivities();
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"order\",\"orderNo\":\"NO123\",\"status\":\"1\"}");
        JPushInterface.deliver(app(), JPushInterface.ACTION_NOTIFICATION_OPENED, b);
        Intent i = started();
        assertTrue(target(i).endsWith("OrderStatusPositionActivity"));
        assertEquals("NO123", i.getStringExtra("orderNum"));
    }

    /** A6: WeChat is absent, so no pay answer comes; a cancel answer is stored as unpaid and closes the screen. */
    @Test
    public void weChatPayCancelIsStoredUnpaid() {
        WXPayEntryActivity a = start(WXPayEntryActivity.class, new Intent(app(), WXPayEntryActivity.class));
        assertTrue(!a.isFinishing());
        BaseResp r = new BaseResp() { @Override public int getType() { return ConstantsAPI.COMMAND_PAY_BY_WX; } };
        r.errCode = -2;
        a.onResp(r);
        assertEquals("用户取消-2", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SPUtils.get(app(), "paystatus", 0));
        assertTrue(a.isFinishing());
    }

    /** A12: the home lists nearby pharmacies; a row opens that pharmacy. */
    @Test
    public void homeListsPharmaciesAndOpensOne() throws Exception {
        MainActivity m = main();
        waitFor(() -> count(m, R.id.PharmacyList) > 0);
        assertTrue(screen(m).contains("仁心大药房(中心店)"));
        shadowOf(app()).clearNextStartedActivities();
        clickRow(m.findViewById(R.id.PharmacyList), 0);
        Intent i = started();
        assertTrue(target(i).endsWith("PharmacyPageActivity"));
        assertTrue(i.getStringExtra("storeId").startsWith("s"));
    }

    /** A13 and A14: the doctor switch lists doctors, a row opens the doctor; the inquiry entry opens inquiry home. */
    @Test
    public void homeDoctorsAndInquiry() throws Exception {
        MainActivity m = main();
        click(m, R.id.ll_doctor);
        RecyclerView rv = m.findViewById(R.id.rv_doctor);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(screen(m).contains("周明"));
        shadowOf(app()).clearNextStartedActivities();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_inquiry).performClick();
        Intent i = started();
        assertTrue(target(i).endsWith("DoctorDeailActivity"));
        assertTrue(i.getStringExtra("id").startsWith("dr"));
        click(m, R.id.iv_inquiry);
        assertTrue(target(started()).endsWith("InquiryHomeActivity"));
    }

    /** A15: a home category opens its medicines, sorted by volume; adding one counts on the badge and lands in the cart. */
    @Test
    public void categoryMedicinesSortAndAddToCart() throws Exception {
        login();
        MainActivity m = main();
        waitFor(() -> count(m, R.id.typeList) > 0);
        shadowOf(app()).clearNextStartedActivities();
        clickRow(m.findViewById(R.id.typeList), 0);
        TypeResultActivity t = (TypeResultActivity) next();
        waitFor(() -> count(t, R.id.detailsList) > 0);
        assertEquals("感冒发烧", ((TextView) t.findViewById(R.id.typeName)).getText().toString());
        click(t, R.id.volumeTv);
        waitFor(() -> count(t, R.id.detailsList) > 0);
        ListView l = t.findViewById(R.id.detailsList);
        l.getAdapter().getView(0, null, l).findViewById(R.id.addShop).performClick();
        waitFor(() -> "1".equals(((TextView) t.findViewById(R.id.numTv)).getText().toString()));
        assertTrue(cart().size() > 0);
    }

    /** A16: search opens from home, mall and a category, each with its own type. */
    @Test
    public void searchOpensFromHomeMallAndCategory() throws Exception {
        MainActivity m = main();
        shadowOf(app()).clearNextStartedActivities();
        click(m, R.id.SearchTv);
        assertEquals("0", started().getStringExtra("type"));
        click(m, R.id.ll2);
        shown(m).requireView().findViewById(R.id.SearchTv).performClick();
        assertEquals("5", started().getStringExtra("type"));
        TypeResultActivity t = start(TypeResultActivity.class, new Intent(app(), TypeResultActivity.class).putExtra("name", "感冒发烧"));
        click(t, R.id.searchEv);
        Intent i = started();
        assertTrue(target(i).endsWith("SearchActivity"));
        assertEquals("1", i.getStringExtra("type"));
    }

    /** A17: the message icon opens sign-in when signed out and the message centre when signed in. */
    @Test
    public void messageCentreNeedsSignIn() throws Exception {
        login();
        MainActivity m = main();
        shadowOf(app()).clearNextStartedActivities();
        click(m, R.id.messageImg);
        assertTrue(target(started()).endsWith("PersonMessageActivity"));
        LoginManager.getInstance().exitLogin();
        click(m, R.id.messageImg);
        assertTrue(target(started()).endsWith("LoginActivity"));
    }

    /** A18: the mall shows categories and recommendations; a recommendation opens its details. */
    @Test
    public void mallShowsCategoriesAndRecommendations() throws Exception {
        MainActivity m = main();
        click(m, R.id.ll2);
        View v = shown(m).requireView();
        waitFor(() -> ((AdapterView<?>) v.findViewById(R.id.likeList)).getCount() > 0 && ((AdapterView<?>) v.findViewById(R.id.typeList)).getCount() > 0);
        assertTrue(rows(v.findViewById(R.id.likeList)).contains("感冒灵颗粒"));
        assertTrue(rows(v.findViewById(R.id.typeList)).contains("肠胃用药"));
        shadowOf(app()).clearNextStartedActivities();
        clickRow(v.findViewById(R.id.likeList), 0);
        Intent i = started();
        assertTrue(target(i).endsWith("ShoppingDetailsActivity"));
    }

    private static UserShoppingActivity cartWith(String... ids) throws Exception {
        login();
        api("commodity/shopping/cart/delete", "id", all());
        for (String id : ids) api("commodity/shopping/cart/add", "commodityId", id);
        MainActivity m = main();
        shadowOf(app()).clearNextStartedActivities();
        click(m, R.id.ll3);
        UserShoppingActivity c = (UserShoppingActivity) next();
        waitFor(() -> count(c, R.id.dataList) > 0 && quiet());   // the cart loads twice (initData, onStart): both answers in
        return c;
    }

    private static String all() throws Exception {
        StringBuilder b = new StringBuilder();
        for (com.google.gson.JsonElement s : cart())
            for (com.google.gson.JsonElement c : s.getAsJsonObject().getAsJsonArray("shoppingCartCommodityVOs"))
                b.append(c.getAsJsonObject().get("id").getAsString()).append(',');
        return b.toString();
    }

    private static JsonObject item(int store, int i) throws Exception {
        return cart().get(store).getAsJsonObject().getAsJsonArray("shoppingCartCommodityVOs").get(i).getAsJsonObject();
    }

    private static View row(UserShoppingActivity c) {
        ListView stores = c.findViewById(R.id.dataList);
        ListView items = stores.getAdapter().getView(0, null, stores).findViewById(R.id.pharmList);
        return items.getAdapter().getView(0, null, items);
    }

    /** A19: the cart shows its goods; + raises the count on the server; select-all totals the price. */
    @Test
    public void cartChangesQuantityAndSelection() throws Exception {
        UserShoppingActivity c = cartWith("c1");
        assertTrue(screen(c).contains("感冒灵颗粒"));
        row(c).findViewById(R.id.add).performClick();
        waitFor(() -> { try { return item(0, 0).get("number").getAsInt() == 2; } catch (Exception e) { return false; } });
        click(c, R.id.selectAllImg);
        TextView total = c.findViewById(R.id.allPrcTv);
        waitFor(() -> "14.40".equals(total.getText().toString()));
    }

    /** A19: a step the server refuses (over the purchase limit) leaves the count and the total as they were. */
    @Test
    public void cartStepRefusedKeepsTotal() throws Exception {
        UserShoppingActivity c = cartWith("c16", "c16", "c16", "c16", "c16");
        click(c, R.id.selectAllImg);
        TextView total = c.findViewById(R.id.allPrcTv);
        waitFor(() -> "304.00".equals(total.getText().toString()));   // 5 x 60.80
        row(c).findViewById(R.id.add).performClick();
        waitFor(() -> "超出限购数量".equals(ShadowToast.getTextOfLatestToast()) && quiet());
        assertEquals("304.00", total.getText().toString());
        assertEquals(5, item(0, 0).get("number").getAsInt());
    }

    /** A20: edit, select all, delete and confirm empties the cart on the server. */
    @Test
    public void cartDeletesSelected() throws Exception {
        UserShoppingActivity c = cartWith("c1", "c2");
        click(c, R.id.editTv);
        click(c, R.id.deleteBt);
        assertEquals("请选择一个商品", ShadowToast.getTextOfLatestToast());
        click(c, R.id.selectAllImg);
        click(c, R.id.deleteBt);
        ShadowDialog.getLatestDialog().findViewById(R.id.quedingshanchu).performClick();
        waitFor(() -> { try { return cart().size() == 0; } catch (Exception e) { return false; } });
    }

    /** A21: edit, select all, collect and confirm stores the goods as favourites. */
    @Test
    public void cartMovesToFavourites() throws Exception {
        UserShoppingActivity c = cartWith("c3");
        click(c, R.id.editTv);
        click(c, R.id.selectAllImg);
        click(c, R.id.collectBt);
        ShadowDialog.getLatestDialog().findViewById(R.id.quedingshoucang).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api("user/collect/list", "type", "1").getAsJsonArray("data").toString().contains("c3"));
    }

    /** A22: check out needs one store; a prescription item shows the notice, whose confirm opens the order screen. */
    @Test
    public void cartChecksOut() throws Exception {
        UserShoppingActivity c = cartWith("c16", "c1");
        click(c, R.id.commitBt);
        assertEquals("请选择一个商品", ShadowToast.getTextOfLatestToast());
        click(c, R.id.selectAllImg);
        click(c, R.id.commitBt);
        assertEquals("不可以同时选择两家店铺", ShadowToast.getTextOfLatestToast());
        ListView stores = c.findViewById(R.id.dataList);
        stores.getAdapter().getView(1, null, stores).findViewById(R.id.selectImg).performClick();
        click(c, R.id.commitBt);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.quarenor.huisheng.chat.R.id.commitBt).performClick();
        Intent i = started();
        assertTrue(target(i).endsWith("CommitShoppingOrderActivity"));
        assertTrue(i.getBundleExtra("shopList").getString("pharm").contains("c16"));
    }

    /** A44: the main screen's start asks for the current release; one newer than the installed app is downloaded with its progress
     *  shown (the stand-in's placeholder package is not signed as this app, so it is not installed). */
    @Test
    public void newerReleaseDownloadedAtStart() throws Exception {
        LocalAppliction.versionApp = "0.9";   // installed before the server's release 1.0
        main();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.baifenbi) != null && !d.isShowing()));
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.baifenbi) != null).findFirst().get();
        assertEquals("100.00%", ((TextView) d.findViewById(R.id.baifenbi)).getText().toString());
        assertArrayEquals(new URL(server.baseUrl() + "files/app/huisheng-1.0.apk").openStream().readAllBytes(),
                Files.readAllBytes(new File(app().getExternalCacheDir(), "huishengjiankang.apk").toPath()));
    }

    /** A24: mine's order grid and "all orders" open the order list on their tab. */
    @Test
    public void mineOpensOrdersByStatus() throws Exception {
        login();
        MainActivity m = main();
        click(m, R.id.ll4);
        View v = shown(m).requireView();
        shadowOf(app()).clearNextStartedActivities();
        clickRow(v.findViewById(R.id.orderList), 1);
        Intent i = started();
        assertTrue(target(i).endsWith("UserOrderListActivity"));
        assertEquals(3, i.getIntExtra("position", -1));
        v.findViewById(R.id.allOrderBt).performClick();
        assertEquals(0, started().getIntExtra("position", -1));
    }
}
