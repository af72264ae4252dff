/*
 * Exercises the order screens under Robolectric against a test server. Tests seed state through
 * the base class's api helper or through post, which sends a raw JSON body, and then open an
 * activity, click its views and check both the screen and what the server reports afterwards.
 * Dialog steps read ShadowDialog.getLatestDialog, so helpers such as pickFromDialog, pickCoupon
 * and pickPhoto must run right after the click that opened their dialog. Screens started for a
 * result are driven by capturing the IntentForResult and handing a result back with receiveResult.
 * Order lists are read through orders(), so get(0) is the order just placed.
 */
package com.quarenor.huisheng.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.order.ui.activity.AddAddressActivity;
import com.quarenor.huisheng.order.ui.activity.AddPrescriptionActivity;
import com.quarenor.huisheng.order.ui.activity.AddressListActivity;
import com.quarenor.huisheng.order.ui.activity.CheckPrescriptionsActivity;
import com.quarenor.huisheng.order.ui.activity.ImgShowActivity;
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateActivity;
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateListActivity;
import com.quarenor.huisheng.order.ui.activity.OrderIconActivity;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity;
import com.quarenor.huisheng.order.ui.activity.OrderIconSelectListActivity;
import com.quarenor.huisheng.order.ui.activity.OrderIconStatusActivity;
import com.quarenor.huisheng.order.ui.activity.OrderInputLogisticsActivity;
import com.quarenor.huisheng.order.ui.activity.PayStatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** order/: after-sales, evaluation, addresses, checkout. Each test signs a new user in (own orders and new-user coupon). */
public class CheckoutJobsTest extends AppTest {
    /**
     * Sends the given JSON text, unchanged, as the request body and returns the parsed JSON object
     * of the reply. Use it where the body is a JSON array or a nested object.
     */
    private static JsonObject post(String path, String json) throws Exception {
        // The signed-in user's token goes in the Token header, so newUser must run before any call
        // here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "8083/" + path).openConnection();
        // Request properties must be set before getOutputStream opens the connection, and enabling
        // output turns the default GET into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Token", LoginManager.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reads the whole reply as UTF-8. For an HTTP error status, getInputStream throws, so a
        // refused request fails the test here and not at a later assertion.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Saves an address for the signed-in user. Every field is fixed except the contact name and
     * the type flag. The tests add the type "1" address first and expect checkout and the list's
     * first row to show it.
     */
    private static void address(String name, String type) throws Exception {
        api("user/address/info/add", "name", name, "cellphone", "13911112222", "provinceName", "浙江省", "cityName", "杭州市", "districtName", "西湖区",
                "mapName", "健康路", "mapAddress", "健康路20号", "houseNum", "1-101", "detailAddress", "健康路健康路20号1-101", "type", type, "sex", "1",
                "latitude", "30.2790", "longitude", "120.1590");
    }

    private static JsonArray addresses() throws Exception {
        // Reads only the first page of up to 30 addresses, which is plenty for the one or two
        // addresses a test adds.
        return api("user/address/info/list", "size", "30", "page", "1").getAsJsonArray("data");
    }

    /** A new user's order of 感冒灵颗粒 for pickup, paid by the new-user coupon, taken on to the given status; its JSON. */
    private static String paidOrder(int status) throws Exception {
        // A fresh user is needed so that the coupon claim and order list start empty.
        newUser();
        // The coupon is claimed before the order so that the price composition below can name it
        // as cp6.
        api("sys/coupon/collection/record/add", "couponId", "cp6");
        // The body is a one-store array in the lenient JSON the server accepts. Its price
        // composition uses the claimed coupon to cover the single unit of c11.
        String id = post("order/info/add", "[{storeId:'s1',distributionMode:'4',modeOfPayment:1,orderCommodityListVO:[{commodityId:'c11',num:1}],"
                + "orderPriceCompositionVO:[{signId:'cp6',sign:'6',isSubtract:2}]}]").getAsJsonObject("data").get("id").getAsString();
        // The steps add up: paidOrder(2) skips all three, and paidOrder(7) sets 3, then 6, then
        // confirms receipt. The tests read status 2 back when they ask for 2.
        if (status >= 3) server.merchantSetStatus(id, 3);
        if (status >= 6) server.merchantSetStatus(id, 6);
        if (status >= 7) api("order/info/aboutCinfirmReceipt", "id", id);
        // The detail is fetched again after the status steps, so the returned JSON carries the
        // final status and not the one at creation.
        return order(id).toString();
    }

    /** The user's orders, newest first. */
    private static JsonArray orders() {
        try {
            // The checked exception is wrapped so this can be called inside waitFor lambdas, which
            // cannot throw checked exceptions, as the catch in deliveryChosen shows.
            return api("order/info/list", "page", "1", "size", "10").getAsJsonArray("data");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject order(String id) throws Exception {
        // Returns only the data object of the detail reply. Its id, orderNum and status fields are
        // what the tests compare.
        return api("order/info/orderDetails", "id", id).getAsJsonObject("data");
    }

    private static String id(String order) {
        // Reads the id back out of an order JSON string such as the one paidOrder returns.
        return JsonParser.parseString(order).getAsJsonObject().get("id").getAsString();
    }

    /** Picks a photo from the album through the app's picture dialog. */
    private static void pickPhoto(Activity a) throws Exception {
        // The album button belongs to whatever dialog opened last, so the caller must have just
        // clicked the add-picture view.
        ShadowDialog.getLatestDialog().findViewById(R.id.Album).performClick();
        // Captures the album intent that the click started, so its result can be answered below.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Clears the application's queue of started activities, so the album start does not remain
        // queued for later steps.
        shadowOf(app()).clearNextStartedActivities();
        // The file is written into the activity's cache directory so that the Uri returned below
        // points at a file that exists.
        File f = new File(a.getCacheDir(), "photo.png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result is answered with the captured intent and RESULT_OK, so the activity handles
        // it as a completed album pick of that file.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Clicks row number row of the ListView with id list in the latest dialog, then confirms with
     * submitBt. getChildAt counts laid-out children, so the row must be on screen and the list not
     * scrolled.
     */
    private static void pickFromDialog(int list, int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(list);
        // The position and the id are both passed as row, so a handler that reads either one gets
        // the same index.
        l.performItemClick(l.getChildAt(row), row, row);
        d.findViewById(R.id.submitBt).performClick();
    }

    /** The names of the coupons the coupon dialog offers. */
    private static List<String> offered() {
        // Rows are built through the adapter, not taken from laid-out children, so coupons below
        // the visible part are also listed.
        ListView l = ShadowDialog.getLatestDialog().findViewById(R.id.youhuiList);
        List<String> names = new ArrayList<>();
        // Each label is taken from nameTv as shown, including its suffix, for example "满30减5可用",
        // which is what insuranceSwitchDropsCoupon compares.
        for (int i = 0; i < l.getAdapter().getCount(); i++) names.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.nameTv)).getText().toString());
        return names;
    }

    /** Picks the offered coupon of this name in the coupon dialog. */
    private static void pickCoupon(String name) {
        // The row label carries the "可用" suffix, so the name alone would never match. indexOf
        // returns -1 when the coupon is missing, which the assertion then reports together with
        // the full list.
        int row = offered().indexOf(name + "可用");
        assertTrue(name + " not offered: " + offered(), row >= 0);
        pickFromDialog(R.id.youhuiList, row);
    }

    /**
     * Single-goods checkout with the insurance flag off.
     */
    private static Activity checkout(String goodsId, String price, int drugType) throws Exception {
        return checkout(item(goodsId, price, drugType, 0));
    }

    /** A cart line of one goods at s1; socialSecurity is the goods' insurance flag. */
    private static String item(String goodsId, String price, int drugType, int socialSecurity) {
        // Builds the line with the goods id as both cart id and commodity id. The name is the same
        // for every goods and the count is always 1. select:true makes the line count as ticked.
        return "{id:'" + goodsId + "',commodityId:'" + goodsId + "',storeId:'s1',name:'维生素C片',price:'" + price + "',number:1,drugType:" + drugType
                + ",socialSecurity:" + socialSecurity + ",select:true}";
    }

    /** Opens checkout of these cart lines as the shop's buy-now does (/order/commitOrder, bundle "shopList"). */
    private static Activity checkout(String... items) throws Exception {
        Bundle b = new Bundle();
        // The editFlag and pharm keys go into the bundle under "shopList". pharm holds one store,
        // s1, with every given line in its cart list.
        b.putBoolean("editFlag", true);
        // The lines are joined with commas inside a JSON array, so zero items give an empty cart
        // and three give three lines for the same store.
        b.putString("pharm", "[{storeId:'s1',storeName:'仁心大药房(中心店)',shoppingCartCommodityVOs:[" + String.join(",", items) + "]}]");
        // Navigating with the application context starts the activity outside any activity, and
        // next() then picks up the started checkout screen.
        ARouter.getInstance().build("/order/commitOrder").withBundle("shopList", b).navigation(app());
        return next();
    }

    /** O19, O22, O26: checkout with the default address, pay by Alipay (not completed here), see the failed-payment page; the order waits unpaid. */
    @Test
    public void checkoutSubmitsOrder() throws Exception {
        newUser();
        address("张三", "1");
        Activity a = checkout("c14", "41.3", 0);
        // The default address loads after the screen opens, so the test waits until its name
        // appears before touching anything that depends on it.
        waitFor(() -> ((TextView) a.findViewById(R.id.nameTv)).getText().toString().equals("张三"));
        a.findViewById(R.id.payTypeTv).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.zhiFuBaoBt).performClick();
        // The payment dialog applies its choice only when submitBt is pressed, which is why the
        // label is checked after that click.
        pay.findViewById(R.id.submitBt).performClick();
        assertEquals("支付宝支付", ((TextView) a.findViewById(R.id.payTypeTv)).getText().toString());
        a.findViewById(R.id.commitOrderBt).performClick();
        Activity status = next();
        assertTrue(status instanceof PayStatusActivity);
        // The Alipay payment is never completed in the test, so the status page shows the failure
        // text while the order stays in status 1.
        assertTrue(screen(status).contains("支付失败"));
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("1", o.get("status").getAsString());
        // No delivery fee or coupon applies, so amountPaid is the goods price 41.3 written with
        // two decimals, 41.30.
        assertEquals("41.30", o.get("amountPaid").getAsString());
        assertTrue(screen(status).contains(o.get("orderNum").getAsString()));
    }

    /** O17: the address list deletes a row and, opened for an order, hands the tapped address back. */
    @Test
    public void addressListDeletesAndPicks() throws Exception {
        newUser();
        address("张三", "1");
        address("李四", "0");
        // Opening with type "add" makes the list return a tapped address instead of editing it.
        Activity a = start(AddressListActivity.class, new Intent(app(), AddressListActivity.class).putExtra("type", "add"));
        ListView l = a.findViewById(R.id.AddressList);
        // The list fills from the server, so the count is polled rather than read right away.
        waitFor(() -> l.getCount() == 2);
        l.getChildAt(0).findViewById(R.id.deleteImg).performClick();
        waitFor(() -> l.getCount() == 1);
        assertEquals(1, addresses().size());
        l.getChildAt(0).findViewById(R.id.addressBt).performClick();
        // Result code 10 and the "data" bundle with its "address" string are what the caller reads
        // back.
        assertEquals(10, shadowOf(a).getResultCode());
        String picked = shadowOf(a).getResultIntent().getBundleExtra("data").getString("address");
        assertTrue(picked.contains("李四"));
    }

    /** O18: a new address from a map pick (region ids looked up) is saved; the phone number is checked first. */
    @Test
    public void addAddressSaves() throws Exception {
        newUser();
        // type "add" with isFirst true opens an empty form for a user who has no address yet.
        AddAddressActivity a = start(AddAddressActivity.class, new Intent(app(), AddAddressActivity.class).putExtra("type", "add").putExtra("isFirst", true));
        ((EditText) a.findViewById(R.id.callNameEt)).setText("王五");
        ((EditText) a.findViewById(R.id.phoneEt)).setText("1391111");
        // A seven-digit number is refused before any map or server step.
        a.findViewById(R.id.commitBt).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phoneEt)).setText("13911113333");
        a.findViewById(R.id.cityBt).performClick();
        ShadowActivity.IntentForResult map = shadowOf(a).getNextStartedActivityForResult();
        // In the AMap constructor the third argument is the POI title and the fourth its snippet.
        // The snippet is what the saved mapAddress is later compared with.
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.2790, 120.1590), "健康广场", "健康路30号");
        poi.setProvinceName("浙江省");
        poi.setCityName("杭州市");
        poi.setAdName("西湖区");
        Bundle b = new Bundle();
        b.putParcelable("PoiItem", poi);
        // Result code 3 with the PoiItem in a "data" bundle is how the map screen's answer is
        // handed to the form.
        shadowOf(a).receiveResult(map.intent, 3, new Intent().putExtra("data", b));
        // The region ids are looked up after the map answer. The wait ends once this PoiItem
        // carries the district ad code, and only then may the form be sent.
        waitFor(() -> "330106".equals(poi.getAdCode()));
        a.findViewById(R.id.commitBt).performClick();
        // Saving finishes asynchronously, so the result code is read only after the activity is
        // finishing.
        waitFor(a::isFinishing);
        assertEquals(10, shadowOf(a).getResultCode());
        JsonObject s = addresses().get(0).getAsJsonObject();
        assertEquals("王五", s.get("name").getAsString());
        assertEquals("330106", s.get("districtId").getAsString());
        assertEquals("健康路30号", s.get("mapAddress").getAsString());
    }

    /** O11: a refund application with reason, note and a voucher photo is sent; the refund status page follows. Missing reason is refused. */
    @Test
    public void refundApplied() throws Exception {
        String order = paidOrder(2);
        // Camera and storage permissions are granted up front, so the picture dialog opens
        // directly and no permission prompt comes first.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Status extra 0 opens the form for a new application and not for a modification.
        OrderIconActivity a = start(OrderIconActivity.class, new Intent(app(), OrderIconActivity.class).putExtra("data", order).putExtra("status", 0));
        a.findViewById(R.id.commitBt).performClick();
        // Main-looper tasks are run so that the validation toast is posted before it is read.
        idle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.fuwutuikuanBt).performClick();
        // Row 1 of the reason dialog is picked. The assertion after it shows which reason that row
        // holds.
        pickFromDialog(R.id.dataList, 1);
        assertEquals("配送时间太长", ((TextView) a.findViewById(R.id.fuwutuikuanBt)).getText().toString());
        ((EditText) a.findViewById(R.id.remakeEt)).setText("等太久了");
        a.findViewById(R.id.addImg).performClick();
        pickPhoto(a);
        waitFor(() -> a.findViewById(R.id.img1).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.commitBt).performClick();
        assertTrue(next() instanceof OrderIconStatusActivity);
        // After a successful application the order reports status 8.
        assertEquals("8", order(id(order)).get("status").getAsString());
        JsonObject r = api("order/detail", "orderId", id(order)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("配送时间太长", r.get("refundReason").getAsString());
        assertEquals(0, r.get("isReturn").getAsInt());
        // A non-empty url means the voucher photo was uploaded and recorded with the refund.
        assertTrue(r.get("url").getAsString().length() > 0);
    }

    /** O13: the refund status page shows the pending application and revokes it; the order returns to its former status. */
    @Test
    public void refundFollowedAndRevoked() throws Exception {
        String order = paidOrder(2);
        // Opened before any application exists. The screen's loading dialog closes once the server
        // answers with no record.
        Activity none = start(OrderIconStatusActivity.class, new Intent(app(), OrderIconStatusActivity.class).putExtra("data", order(id(order)).toString()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // no application yet: the server answers no record
        idle();
        // With nothing loaded, the revoke button has no application to cancel. The status check
        // below shows that the order was left alone.
        none.findViewById(R.id.centerBt).performClick();   // 撤销申请 with nothing to revoke sends nothing
        idle();
        assertEquals("2", order(id(order)).get("status").getAsString());
        JsonObject o = JsonParser.parseString(order).getAsJsonObject();
        // Creates the application straight through the API, without the form, so this test depends
        // only on the status screen.
        api("order/refund", "type", "1", "orderNo", o.get("orderNum").getAsString(), "isReturn", "0", "refundReason", "不想要了", "instruction", "x", "url", "a.png");
        Activity a = start(OrderIconStatusActivity.class, new Intent(app(), OrderIconStatusActivity.class).putExtra("data", order(id(order)).toString()));
        waitFor(() -> screen(a).contains("等待商家处理"));
        assertTrue(screen(a).contains("不想要了"));
        a.findViewById(R.id.centerBt).performClick();
        waitFor(a::isFinishing);
        assertEquals("2", order(id(order)).get("status").getAsString());
        // On the refund record, state 7 marks a revoked application, while the order goes back to
        // status 2.
        assertEquals(7, api("order/detail", "orderId", id(order)).getAsJsonArray("data").get(0).getAsJsonObject().get("state").getAsInt());
    }

    /** O13: modifying an application stored without photos shows no blank slot; the photo added is the only one stored. */
    @Test
    public void refundModifiedWithPhoto() throws Exception {
        String order = paidOrder(2);
        // An empty url stores an application with no photos. This is the case where a blank photo
        // slot could appear.
        api("order/refund", "type", "1", "orderNo", JsonParser.parseString(order).getAsJsonObject().get("orderNum").getAsString(), "isReturn", "0",
                "refundReason", "不想要了", "instruction", "x", "url", "");
        Activity s = start(OrderIconStatusActivity.class, new Intent(app(), OrderIconStatusActivity.class).putExtra("data", order(id(order)).toString()));
        waitFor(() -> screen(s).contains("等待商家处理"));
        s.findViewById(R.id.setIconBt).performClick();
        // The grant comes before next() picks up the form, so the form's picture dialog needs no
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OrderIconActivity a = (OrderIconActivity) next();
        // The form loads the stored application asynchronously, so it is ready once the stored
        // reason appears on the reason button.
        waitFor(() -> "不想要了".equals(((TextView) a.findViewById(R.id.fuwutuikuanBt)).getText().toString()));
        assertTrue(a.findViewById(R.id.img1).getVisibility() != View.VISIBLE);
        a.findViewById(R.id.addImg).performClick();
        pickPhoto(a);
        waitFor(() -> a.findViewById(R.id.img1).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.commitBt).performClick();
        waitFor(a::isFinishing);
        // The pattern allows a single non-empty entry with no comma. A leftover empty entry would
        // add a comma, for example ",x.png", and fail.
        assertTrue(api("order/detail", "orderId", id(order)).getAsJsonArray("data").get(0).getAsJsonObject().get("url").getAsString().matches("[^,]+"));
    }

    /** O15: a store order is rated (goods score, comment) and the evaluation reaches the server; the order counts as evaluated. */
    @Test
    public void orderEvaluated() throws Exception {
        String order = paidOrder(7);
        // The order passed is one that paidOrder(7) has taken through receipt.
        Activity a = start(OrderEvaluateActivity.class, new Intent(app(), OrderEvaluateActivity.class).putExtra("data", order));
        // The received order has only c11, so its row is the first child of the list.
        View row = ((ListView) a.findViewById(R.id.dataList)).getChildAt(0);
        ((SimpleRatingBar) row.findViewById(R.id.yaopinSB)).setRating(3);
        ((EditText) row.findViewById(R.id.pingjiaEt)).setText("效果不错");
        a.findViewById(R.id.commitBt).performClick();
        waitFor(a::isFinishing);
        assertEquals("提交评价成功", ShadowToast.getTextOfLatestToast());
        // isEvaluate 2 marks the order as evaluated. The newest comment carries the score of 3 set
        // above and c11 as the evaluated goods.
        assertEquals(2, order(id(order)).get("isEvaluate").getAsInt());
        JsonObject e = api("evaluate/comment/list", "page", "1", "size", "10").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(3, e.get("score").getAsInt());
        assertEquals("c11", e.get("beEvaluateId").getAsString());
    }

    /** An unpaid prescription order of 布洛芬 (Rx) with the given prescription fields, opened in the order detail. */
    private static Activity rxOrderDetail(String prescription) throws Exception {
        newUser();
        // The prescription fields are inserted into the order object as given. No coupon is used
        // here, so the order stays unpaid.
        String id = post("order/info/add", "[{storeId:'s1',distributionMode:'4',modeOfPayment:1,orderCommodityListVO:[{commodityId:'c16',num:1}]," + prescription + "}]")
                .getAsJsonObject("data").get("id").getAsString();
        // The order id is passed under the "orderNum" extra, which is the key the detail screen
        // reads.
        Activity d = start(OrderStatusPositionActivity.class, new Intent(app(), OrderStatusPositionActivity.class).putExtra("orderNum", id));
        // The prescription row shows only after the detail loads. Clicking it opens a screen that
        // depends on isPrescriptions: 1 opens the audit screen and 2 opens the image viewer, as
        // the two tests below check.
        waitFor(() -> d.findViewById(R.id.addPrescriptionsLayout).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.addPrescriptionsLayout).performClick();
        return next();
    }

    /** O24: an online prescription request on an order shows its audit text for the order's status. */
    @Test
    public void prescriptionAuditShown() throws Exception {
        Activity a = rxOrderDetail("isPrescriptions:1,prescriptions:{name:'张三',phoneNo:'13911112222',sex:1}");   // as the checkout sends it
        assertTrue(a instanceof CheckPrescriptionsActivity);
        // The expected text includes a comma and a line break as laid out on screen.
        assertTrue(screen(a).contains("等待付款,\n商家接单后，开具电子处方"));
    }

    /** O25: uploaded prescription photos open full screen with a counter that follows the page. */
    @Test
    public void imagesShownFullScreen() throws Exception {
        // Two comma-separated paths give two pages, so the counter starts at 1/2.
        Activity a = rxOrderDetail("isPrescriptions:2,prescriptionPic:'/files/seed/c2.png,/files/seed/c3.png'");
        assertTrue(a instanceof ImgShowActivity);
        TextView num = a.findViewById(R.id.numText);
        assertEquals("1/2", num.getText().toString());
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.avatar)).setCurrentItem(1);
        assertEquals("2/2", num.getText().toString());
        a.findViewById(R.id.ll_left).performClick();
        assertTrue(a.isFinishing());
    }

    /** O12: of a two-item order, only the goods ticked in the selection screen stay in the refund form. */
    @Test
    public void refundGoodsChosen() throws Exception {
        newUser();
        // This order has two goods, c11 and c12. It is never paid, and the refund form is opened
        // on it directly.
        String id = post("order/info/add", "[{storeId:'s1',distributionMode:'4',modeOfPayment:1,orderCommodityListVO:[{commodityId:'c11',num:1},{commodityId:'c12',num:1}]}]")
                .getAsJsonObject("data").get("id").getAsString();
        OrderIconActivity a = start(OrderIconActivity.class, new Intent(app(), OrderIconActivity.class).putExtra("data", order(id).toString()));
        ListView goods = a.findViewById(R.id.dataList);
        assertEquals(2, goods.getAdapter().getCount());
        a.findViewById(R.id.qitaBt).performClick();
        // Captures the selection screen's intent so that the same intent can start it and receive
        // its answer.
        ShadowActivity.IntentForResult sel = shadowOf(a).getNextStartedActivityForResult();
        Activity s = start(OrderIconSelectListActivity.class, sel.intent);
        ((ListView) s.findViewById(R.id.dataList)).getChildAt(1).findViewById(R.id.selectImg).performClick();
        s.findViewById(R.id.commitBt).performClick();
        // The selection screen's own result code and intent are passed back, so the form handles
        // them exactly as it would a real return.
        shadowOf(a).receiveResult(sel.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // The form rebuilds its goods list after the result, so the main looper is run before
        // counting.
        idle();
        assertEquals(1, goods.getAdapter().getCount());
        assertTrue(screen(a).contains("连花清瘟胶囊"));
        assertTrue(!screen(a).contains("感冒灵颗粒"));
    }

    /** O14: after the merchant agrees to a return, the courier and waybill are entered and sent with the refund record; empty fields are refused. */
    @Test
    public void returnLogisticsEntered() throws Exception {
        String order = paidOrder(7);
        JsonObject o = JsonParser.parseString(order).getAsJsonObject();
        // isReturn 1 asks for a return of goods, which is what brings the logistics step.
        api("order/refund", "type", "1", "orderNo", o.get("orderNum").getAsString(), "isReturn", "1", "refundReason", "其他", "instruction", "x", "url", "a.png");
        JsonArray refunds = api("order/detail", "orderId", id(order)).getAsJsonArray("data");
        // The screen takes the order JSON and the refund records, as the server lists them, as two
        // separate extras.
        Activity a = start(OrderInputLogisticsActivity.class, new Intent(app(), OrderInputLogisticsActivity.class)
                .putExtra("data", order).putExtra("dataIcon", refunds.toString()));
        a.findViewById(R.id.commitBt).performClick();
        // With all fields empty, the phone check comes first, so its toast is the one shown.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phoneEt)).setText("13911112222");
        ((EditText) a.findViewById(R.id.wuLiuEt)).setText("顺丰");
        ((EditText) a.findViewById(R.id.danHaoEt)).setText("SF123");
        a.findViewById(R.id.commitBt).performClick();
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = api("order/detail", "orderId", id(order)).getAsJsonArray("data").get(0).getAsJsonObject();
        // After the waybill is sent, the refund record reports state 3 and carries the courier
        // details.
        assertEquals(3, r.get("state").getAsInt());
        assertEquals("SF123", r.get("courierNumber").getAsString());
        assertEquals("顺丰", r.get("courierCompany").getAsString());
    }

    /** O16: my evaluations: the finished order still to evaluate, and on the second tab what I evaluated. */
    @Test
    public void myEvaluationsListed() throws Exception {
        // Leaves a received order whose c11 is not yet evaluated.
        paidOrder(7);
        // Adds an evaluation of c12 outside any order (empty orderId), so the evaluated tab has
        // one entry that does not belong to the pending order.
        post("evaluate/comment/shop/add", "{evaluateCommentShop:[{beEvaluateId:'c12',content:'很好用',score:4,orderId:'',pic:''}],expressScore:5}");
        Activity a = start(OrderEvaluateListActivity.class, new Intent(app(), OrderEvaluateListActivity.class));
        ListView un = a.findViewById(R.id.unEvaluateList), done = a.findViewById(R.id.evaluateList);
        // Both lists load on their own, so the test waits for one row in each before reading the
        // screen.
        waitFor(() -> un.getCount() == 1 && done.getCount() == 1);
        assertTrue(screen(a).contains("感冒灵颗粒"));
        TabLayout tabs = a.findViewById(R.id.tabTL);
        // Selecting tab 1 switches to the evaluated list. After idling, only the c12 evaluation is
        // shown and the pending goods are not.
        tabs.getTabAt(1).select();
        idle();
        assertTrue(screen(a).contains("很好用"));
        assertTrue(screen(a).contains("连花清瘟胶囊"));
        assertTrue(!screen(a).contains("感冒灵颗粒"));
    }

    /** O19, O20: the delivery method chosen sets the freight shown, and the order is charged the total the checkout shows (极速送达 adds the fee, 普通快递 none). */
    @Test
    public void deliveryChosen() throws Exception {
        newUser();
        address("张三", "1");
        // Each row holds the radio button, the expected distributionMode code, the label shown,
        // the freight text and the total. For example 41.3 plus 5 gives 46.30, and 41.3 plus 0
        // gives 41.30.
        Object[][] modes = {{R.id.RB1, "1", "极速送达", "+¥5", "46.30"}, {R.id.RB3, "3", "普通快递", "+¥0.0", "41.30"}};
        for (int i = 0; i < modes.length; i++) {
            Object[] m = modes[i];
            // Each pass places one more order, so pass i waits until i + 1 orders exist before
            // reading the newest one.
            int placed = i + 1;
            Activity a = checkout("c14", "41.3", 0);
            waitFor(() -> ((TextView) a.findViewById(R.id.nameTv)).getText().toString().equals("张三"));
            // The private field is read by reflection because nothing visible shows when the
            // store's delivery modes have arrived.
            Field have = a.getClass().getDeclaredField("haveDeliveryType"); // the store's modes arrive after the address
            have.setAccessible(true);
            // The wait ends when the field is anything but the empty string, null included.
            waitFor(() -> { try { return !"".equals(have.get(a)); } catch (IllegalAccessException e) { throw new RuntimeException(e); } });
            a.findViewById(R.id.songdaType).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById((Integer) m[0]).performClick();
            d.findViewById(R.id.submitBt).performClick();
            // The freight and the total update after the dialog closes, so both are polled
            // together.
            waitFor(() -> m[3].equals(text(a, R.id.freightPre)) && m[4].equals(text(a, R.id.newPrc)));
            assertEquals(m[2], text(a, R.id.peisongBt));
            a.findViewById(R.id.commitOrderBt).performClick();
            waitFor(() -> orders().size() == placed);
            JsonObject o = orders().get(0).getAsJsonObject();
            assertEquals(m[1], o.get("distributionMode").getAsString());
            assertEquals(m[4], o.get("amountPaid").getAsString());
        }
    }

    /** A new user's checkout of c14 with the claimed store coupon cp1 picked. */
    private Activity couponPicked() throws Exception {
        // A fresh user claims cp1 before checkout, so the coupon dialog has exactly this coupon at
        // row 0.
        newUser();
        api("sys/coupon/collection/record/add", "couponId", "cp1");
        Activity a = checkout("c14", "41.3", 0);
        TextView coupon = a.findViewById(R.id.tv_discountList);
        // The prompt text appears once the usable coupons have loaded. Opening the dialog earlier
        // could show an empty list.
        waitFor(() -> coupon.getText().toString().equals("选择可用优惠券"));
        a.findViewById(R.id.xuanzeyouhuiLL).performClick();
        pickFromDialog(R.id.youhuiList, 0);
        return a;
    }

    /** O21: a claimed store coupon is offered at checkout, lowers the total and is used by the order. */
    @Test
    public void couponApplied() throws Exception {
        Activity a = couponPicked();
        TextView coupon = a.findViewById(R.id.tv_discountList);
        assertEquals("优惠¥5.00", coupon.getText().toString());
        // 41.30 minus the 5.00 coupon gives 36.30. The placed order stores the same discount and
        // amount.
        assertEquals("36.30", ((TextView) a.findViewById(R.id.newPrc)).getText().toString());
        a.findViewById(R.id.commitOrderBt).performClick();
        waitFor(() -> orders().size() == 1);
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("5.00", o.get("discountAmount").getAsString());
        assertEquals("36.30", o.get("amountPaid").getAsString());
    }

    /** O21, O22: a coupon picked before the insurance switch goes with the coupon list it reloads; the order is sent without it.
     *  With the switch on, the insured goods the card pays for meet no coupon: 满100减15, which only the whole cart meets, is not
     *  offered, and 满30减5 leaves the order at the total shown. */
    @Test
    public void insuranceSwitchDropsCoupon() throws Exception {
        Activity a = couponPicked();
        TextView coupon = a.findViewById(R.id.tv_discountList);
        // The insurance switch reloads the coupon list. The picked coupon is dropped, so the label
        // no longer starts with the discount text.
        a.findViewById(R.id.switchSh).performClick();
        waitFor(() -> !coupon.getText().toString().startsWith("优惠"));
        // The total goes back to the undiscounted 41.30, and the order is sent with a zero
        // discount.
        assertEquals("41.30", ((TextView) a.findViewById(R.id.newPrc)).getText().toString());
        a.findViewById(R.id.commitOrderBt).performClick();
        waitFor(() -> orders().size() == 1);
        assertEquals("0.00", orders().get(0).getAsJsonObject().get("discountAmount").getAsString());
        assertEquals("41.30", orders().get(0).getAsJsonObject().get("amountPaid").getAsString());
        // cp4 is claimed now, so the second checkout offers both the 满100减15 coupon and the 满30减5
        // one.
        api("sys/coupon/collection/record/add", "couponId", "cp4");
        // Only c13 carries the insurance flag. The three prices add up to 117.40, which meets the
        // 100 threshold while the switch is off.
        Activity b = checkout(item("c13", "28.3", 0, 1), item("c14", "41.3", 0, 0), item("c15", "47.8", 0, 0));
        waitFor(() -> text(b, R.id.tv_discountList).equals("选择可用优惠券"));
        b.findViewById(R.id.xuanzeyouhuiLL).performClick();
        pickCoupon("全场通用满100减15");
        assertEquals("优惠¥15.00", text(b, R.id.tv_discountList));
        b.findViewById(R.id.switchSh).performClick();
        waitFor(() -> text(b, R.id.tv_discountList).equals("选择可用优惠券"));
        // With the switch on, the insured 28.30 is left out of the total: 117.40 minus 28.30 gives
        // 89.10, which is below 100.
        assertEquals("89.10", text(b, R.id.newPrc));
        b.findViewById(R.id.xuanzeyouhuiLL).performClick();
        // Since 89.10 misses the 100 threshold, the 30 threshold coupon is the only one offered.
        assertEquals("[满30减5可用]", offered().toString());
        pickCoupon("满30减5");
        // 89.10 minus 5 gives 84.10. The order placed must charge that amount with a 5.00
        // discount.
        assertEquals("84.10", text(b, R.id.newPrc));
        b.findViewById(R.id.commitOrderBt).performClick();
        // This is the user's second order, so the wait is for two, and get(0) is the one just
        // placed.
        waitFor(() -> orders().size() == 2);
        JsonObject o = orders().get(0).getAsJsonObject();
        assertEquals("84.10", o.get("amountPaid").getAsString());
        assertEquals("5.00", o.get("discountAmount").getAsString());
    }

    /** O23: a prescription drug needs a prescription; a photo uploaded in the prescription screen goes with the order. */
    @Test
    public void prescriptionAttached() throws Exception {
        newUser();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity a = checkout("c16", "60.8", 1);
        a.findViewById(R.id.commitOrderBt).performClick();
        // A line with drugType 1 blocks the order until prescription information is added.
        assertEquals("处方单信息不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.addPrescriptionsLayout).performClick();
        // The prescription screen is started for a result. The test starts it with the captured
        // intent and later returns its answer to this intent.
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        AddPrescriptionActivity p = (AddPrescriptionActivity) start(AddPrescriptionActivity.class, add.intent);
        p.findViewById(R.id.ll_UploadPrescription).performClick();
        android.widget.GridView grid = p.findViewById(R.id.imgGridView);
        // Slot 0 of the grid is the add-picture slot. Its view is built through the adapter
        // because the grid may not be laid out yet.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.addImg).performClick();
        pickPhoto(p);
        // A count of 2 means the uploaded photo plus the add slot, so the upload has finished.
        waitFor(() -> grid.getCount() == 2);
        p.findViewById(R.id.btn_UploadPrescriptionConfirm).performClick();
        shadowOf(a).receiveResult(add.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("已上传处方图片", ((TextView) a.findViewById(R.id.addPrescriptionsType)).getText().toString());
        a.findViewById(R.id.commitOrderBt).performClick();
        waitFor(() -> orders().size() == 1);
        JsonObject o = orders().get(0).getAsJsonObject();
        // isPrescriptions 2 is the uploaded-photo kind, the same value that opens the image viewer
        // in imagesShownFullScreen.
        assertEquals(2, o.get("isPrescriptions").getAsInt());
        assertTrue(o.get("prescriptionPic").getAsString().length() > 0);
    }
}
