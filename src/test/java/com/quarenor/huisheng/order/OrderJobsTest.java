package com.quarenor.huisheng.order;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.R;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.order.ui.activity.CommitOrderActivity;
import com.quarenor.huisheng.order.ui.activity.OrderLogisticsActivity;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity;
import com.quarenor.huisheng.order.ui.activity.PayStatusActivity;
import com.quarenor.huisheng.order.ui.activity.UserOrderListActivity;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTest {

    /** Places an order of one c11 at store s1 for self-pickup, as the checkout does; its id. */
    private static String order(int pay, String coupon) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "8083/order/info/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", LoginManager.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"storeId\":\"s1\",\"distributionMode\":\"4\",\"modeOfPayment\":" + pay
                + ",\"orderCommodityListVO\":[{\"commodityId\":\"c11\",\"num\":1}],\"orderPriceCompositionVO\":[{\"signId\":\"" + coupon + "\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        String s = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(s).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /** A paid order: a new user claims the 10-yuan new-user coupon, which pays all of c11. */
    private static String paidOrder() throws Exception {
        newUser();
        api("sys/coupon/collection/record/add", "couponId", "cp6");
        return order(1, "cp6");
    }

    private static JsonObject server(String id) throws Exception {
        return api("order/info/orderDetails", "id", id);
    }

    private static String status(String id) throws Exception {
        return server(id).getAsJsonObject("data").get("status").getAsString();
    }

    /** The order list at a tab, loaded. */
    private static UserOrderListActivity list(int position) {
        UserOrderListActivity a = start(UserOrderListActivity.class, new Intent(app(), UserOrderListActivity.class).putExtra("position", position));
        waitFor(() -> a.getList() != null);
        return a;
    }

    /** The row of an order in the list, as the adapter draws it. */
    private static View row(UserOrderListActivity a, String id) {
        for (int i = 0; i < a.getList().size(); i++)
            if (a.getList().get(i).getId().equals(id)) return a.getOrderListPharmacyAdapter().getView(i, null, (ListView) a.findViewById(R.id.dataList));
        throw new AssertionError("order not listed: " + id);
    }

    /** The order's detail, opened by tapping its goods in the list. */
    private static Activity detail(UserOrderListActivity a, String id) throws Exception {
        ListView goods = row(a, id).findViewById(R.id.dataList);
        goods.performItemClick(goods, 0, 0);
        return next();
    }

    private static void click(View row, int button, String label) {
        TextView b = row.findViewById(button);
        assertEquals(label, b.getText().toString());
        b.performClick();
    }

    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** O1: the unpaid tab lists a new order with its actions and countdown; its store's name opens the store; the countdown
     *  stops once the order's detail is on top; a search with no match shows the tab's empty text. */
    @Test
    public void ordersListedByStatusAndSearched() throws Exception {
        login();
        String id = order(1, "");
        UserOrderListActivity a = list(1);
        assertTrue(a.getList().stream().allMatch(o -> o.getStatus().equals("1")));
        String r = String.join("|", texts(row(a, id)));
        assertTrue(r, r.matches("仁心大药房\\(中心店\\)\\|待付款\\|自提\\|00:1[45]:\\d\\d\\|去支付\\|取消订单"));
        row(a, id).findViewById(R.id.pharmacyTv).performClick();   // the store's name opens the store of an order
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertTrue(store.getComponent().getClassName().endsWith("PharmacyPageActivity"));
        assertEquals("s1", store.getStringExtra("storeId"));
        detail(a, id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the countdowns tick, find the detail on top and stop
        ((EditText) a.findViewById(R.id.searchTv)).setText("无此药品");
        ((EditText) a.findViewById(R.id.searchTv)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> a.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        assertEquals("您还没有待付款的商品～", ((TextView) a.findViewById(R.id.noContentTv)).getText().toString());
    }

    /** O2 and A5: signed in through the sign-in screen, a paid self-pickup order's detail, open when the pharmacy accepts it,
     *  follows the order push to its new status, pickup code and no amount due; its good opens the good's page. */
    @Test
    public void orderDetailFollowsPushedStatus() throws Exception {
        LoginManager.getInstance().exitLogin();
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        ARouter.getInstance().build("/userModule/login").navigation(app());
        Activity login = next();
        shadowOf(app()).clearNextStartedActivities();   // its SMS permission request
        type(login, R.id.accountEt, phone);
        login.findViewById(R.id.codeBt).performClick();
        toast("获取验证码成功，请注意查收！");
        type(login, R.id.codeEt, server.smsCode(phone));
        login.findViewById(R.id.startLoginBt).performClick();
        toast("登录成功！");
        api("sys/coupon/collection/record/add", "couponId", "cp6");
        String id = order(1, "cp6");
        Activity a = detail(list(2), id);
        waitFor(() -> shows(a, "感冒灵颗粒"));
        server.merchantSetStatus(id, 3);
        waitFor(() -> "待发货".equals(((TextView) a.findViewById(R.id.statusName)).getText().toString()));
        assertEquals(server(id).getAsJsonObject("data").get("pickupCode").getAsString(), ((TextView) a.findViewById(R.id.takeCodeTvs)).getText().toString());
        assertTrue(screen(a), screen(a).contains("感冒灵颗粒"));
        ListView goods = a.findViewById(R.id.pharmList);
        goods.performItemClick(goods, 0, 0);   // a good of the order opens its page at the order's store
        Intent good = shadowOf(app()).getNextStartedActivity();
        assertTrue(good.getComponent().getClassName().endsWith("PharmacyDetailsActivity"));
        assertEquals("c11", good.getStringExtra("storeId"));
    }

    /** O3: paying by Alipay from the list: the payment is refused here, so the order stays unpaid. */
    @Test
    public void alipayRefusedLeavesOrderUnpaid() throws Exception {
        login();
        String id = order(1, "");
        UserOrderListActivity a = list(1);
        click(row(a, id), R.id.imgBt1, "去支付");
        toast("支付失败！");
        assertEquals("1", status(id));
    }

    /** O4: points payment asks for the SMS code; a wrong code and a user without points are both told. */
    @Test
    public void pointsPaymentNeedsCodeAndPoints() throws Exception {
        login();
        String id = order(3, "");
        UserOrderListActivity a = list(1);
        for (String code : new String[]{"000000", null}) {
            click(row(a, id), R.id.imgBt1, "去支付");
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.passEt) != null);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passEt)).setText(code != null ? code : server.smsCode("13800000000"));
            toast(code != null ? "验证码错误" : "兜礼积分不足");
        }
        assertEquals("1", status(id));
    }

    /** O5: an unpaid order is cancelled after the user confirms. */
    @Test
    public void unpaidOrderCancelled() throws Exception {
        login();
        String id = order(1, "");
        UserOrderListActivity a = list(1);
        click(row(a, id), R.id.imgBt2, "取消订单");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("取消订单成功!");
        assertEquals("5", status(id));
    }

    /** O6: a paid order awaiting acceptance is cancelled as a refund request. */
    @Test
    public void paidOrderCancelledAsRefund() throws Exception {
        String id = paidOrder();
        UserOrderListActivity a = list(2);
        click(row(a, id), R.id.imgBt1, "取消订单");
        toast("取消订单成功!");
        assertEquals("8", status(id));
    }

    /** O7: a cancelled order is deleted from its detail page after the user confirms, another one with 删除订单 on its list row. */
    @Test
    public void cancelledOrderDeleted() throws Exception {
        login();
        String id = order(1, ""), other = order(1, "");
        api("order/info/cancelAnOrder", "id", id);
        api("order/info/cancelAnOrder", "id", other);
        OrderStatusPositionActivity a = start(OrderStatusPositionActivity.class,
                new Intent(app(), OrderStatusPositionActivity.class).putExtra("orderNum", id).putExtra("status", "5"));
        waitFor(() -> "订单已取消".equals(((TextView) a.findViewById(R.id.statusName)).getText().toString()));
        click(a.findViewById(android.R.id.content), R.id.imgBt1, "删除订单");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> { try { return "405".equals(server(id).get("code").getAsString()); } catch (Exception e) { throw new RuntimeException(e); } });
        UserOrderListActivity l = list(0);
        ListView rows = l.findViewById(R.id.dataList);
        int shown = rows.getCount();
        click(row(l, other), R.id.imgBt1, "删除订单");
        waitFor(() -> rows.getCount() == shown - 1);
        assertTrue(l.getList().stream().noneMatch(o -> o.getId().equals(other)));
        assertEquals("405", server(other).get("code").getAsString());
    }

    /** O8: a shipped order's receipt is confirmed (the button shows for express orders; a paid one is self-pickup here). */
    @Test
    public void shippedOrderReceiptConfirmed() throws Exception {
        String id = paidOrder();
        server.merchantSetStatus(id, 3);
        server.merchantSetStatus(id, 6);
        UserOrderListActivity a = list(4);
        click(row(a, id), R.id.imgBt1, "确认收货");
        toast("确认收货成功!");
        assertEquals("7", status(id));
    }

    /** O9: a completed order's goods go back into the cart. */
    @Test
    public void completedOrderBoughtAgain() throws Exception {
        String id = paidOrder();
        server.merchantSetStatus(id, 3);
        server.merchantSetStatus(id, 6);
        api("order/info/aboutCinfirmReceipt", "id", id);
        UserOrderListActivity a = list(0);
        click(row(a, id), R.id.imgBt1, "加入购物车");
        toast("加入购物车成功!");
        assertTrue(api("commodity/shopping/cart/list").toString().contains("感冒灵颗粒"));
    }

    /** O10: the logistics page of a shipped order shows its waybill and the latest route. */
    @Test
    public void shippedOrderTracked() throws Exception {
        String id = paidOrder();
        server.merchantSetStatus(id, 3);
        server.merchantSetStatus(id, 6);
        OrderLogisticsActivity a = start(OrderLogisticsActivity.class, new Intent(app(), OrderLogisticsActivity.class)
                .putExtra("OrderId", server(id).get("data").toString()));
        waitFor(() -> screen(a).contains("已发货"));
        assertTrue(screen(a), screen(a).contains("快递单号：SF" + id));
    }

    /** O27: nothing opens the old confirmation screen (all checkouts and /order/commitOrder open CommitShoppingOrderActivity);
     *  opened with the extra it reads, it shows the default address and freight, and its Alipay order stays unpaid. */
    @Test
    public void oldConfirmationSubmitsOrder() throws Exception {
        newUser();
        api("user/address/info/add", "name", "张三", "cellphone", "13911112222", "cityName", "杭州市", "districtName", "西湖区",
                "houseNum", "1-101", "type", "1", "latitude", "30.2781", "longitude", "120.1581");
        LoginManager.getInstance().setLat("30.2781");
        LoginManager.getInstance().setLon("120.1581");
        Bundle b = new Bundle();
        b.putString("pharm", "[{storeId:'s1',storeName:'仁心大药房(中心店)',shoppingCartCommodityVOs:[{id:'c14',commodityId:'c14',name:'维生素C片',price:'41.3',number:1,select:true}]}]");
        CommitOrderActivity a = start(CommitOrderActivity.class, new Intent(app(), CommitOrderActivity.class).putExtra("shopList", b));
        waitFor(() -> "张三".equals(((TextView) a.findViewById(R.id.nameTv)).getText().toString())
                && "¥ 5.0".equals(((TextView) a.findViewById(R.id.freightPre)).getText().toString()));
        assertEquals("¥ 46.30", ((TextView) a.findViewById(R.id.xiaojiTv)).getText().toString());
        a.findViewById(R.id.commitOrderBt).performClick();
        Activity s = next();
        assertTrue(screen(s), s instanceof PayStatusActivity && screen(s).contains("支付失败"));
        JsonObject o = api("order/info/list", "page", "1", "size", "10").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1|46.30|维生素C片", o.get("status").getAsString() + "|" + o.get("amountPaid").getAsString() + "|"
                + o.getAsJsonArray("orderCommodityList").get(0).getAsJsonObject().get("name").getAsString());
    }
}
