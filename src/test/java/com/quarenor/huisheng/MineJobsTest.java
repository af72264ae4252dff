package com.quarenor.huisheng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarenor.huisheng.Activity.CustomerActivity;
import com.quarenor.huisheng.Activity.InvoiceListActivity;
import com.quarenor.huisheng.Activity.MainActivity;
import com.quarenor.huisheng.Activity.OpinionActivity;
import com.quarenor.huisheng.Activity.OrderMode.OrderIconListActivity;
import com.quarenor.huisheng.Activity.OrderMode.OrderStatusLogisicsActivity;
import com.quarenor.huisheng.Activity.UserAuthenticationActivity;
import com.quarenor.huisheng.Activity.UserMode.UserCenterActivity;
import com.quarenor.huisheng.Activity.UserMode.UserCollectionActivity;
import com.quarenor.huisheng.Activity.UserMode.UserDiscountListActivity;
import com.quarenor.huisheng.Activity.UserMode.UserIntageExplainActivity;
import com.quarenor.huisheng.Activity.UserMode.UserShareActivity;
import com.quarenor.huisheng.Activity.UserMode.UserSystemMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends MineTest {
    private static void tapRow(Activity a, int list, int row) {
        ListView l = a.findViewById(list);
        shadowOf(l).performItemClick(row);
        idle();
    }

    /** A23: the Mine tab shows the name, points, favourites count and the profile button. */
    @Test
    public void mineTabShowsAccountSummary() throws Exception {
        signIn("13900000023");
        api("user/collect/add", "beCollectId", "c1", "type", "1", "name", "感冒灵颗粒");
        Activity a = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("type", "my"));
        waitFor(() -> "用户0023".equals(text(a, R.id.nameTv)) && "1".equals(text(a, R.id.CommodityTv)));
        waitFor(() -> "完善信息".equals(text(a, R.id.userInfo)) && text(a, R.id.integral).endsWith(" 0"));
        a.findViewById(R.id.userInfo).performClick();
        Activity centre = next();
        assertEquals(UserCenterActivity.class, centre.getClass());
        assertEquals("完善信息", text(centre, R.id.toWanShanTv));
    }

    /** A25: refund / after-sale orders lists a refund the pharmacy completed as 退款成功; an unpaid order is not among them. */
    @Test
    public void refundListLeavesOutOrdersNotRefunded() throws Exception {
        signIn("13900000025");
        order();
        api("sys/coupon/collection/record/add", "couponId", "cp6");   // pays all of c11: the order is paid
        String num = order("{storeId:'s1',distributionMode:'4',orderCommodityListVO:[{commodityId:'c11',num:1}],orderPriceCompositionVO:[{signId:'cp6'}]}");
        api("order/refund", "orderNo", num, "isReturn", "0", "refundReason", "不想要了");
        server.merchantSetStatus(api("order/info/orderDetails", "id", num).getAsJsonObject("data").get("id").getAsString(), 9);
        Activity a = start(OrderIconListActivity.class, new Intent(app(), OrderIconListActivity.class));
        waitFor(() -> shows(a, "仁心大药房(中心店)", "退货退款 退款成功"));
        assertEquals("退款/售后", text(a, R.id.titleNameTv));
        assertTrue(!shows(a, "慧生健康商城"));
    }

    /** A26 + A27: the member centre shows name and points; its "明细" lists the points history; "?" opens the rules. */
    @Test
    public void memberCentreAndPointsHistory() throws Exception {
        signIn("13900000026");
        api("sys/user/info/add", "dateOfBirth", "1990-01-01", "height", "170", "weight", "60", "sex", "1", "isAllergy", "0",
                "medicalHistory", "无", "chronicDiseaseKps", "无");
        Activity c = start(UserCenterActivity.class, new Intent(app(), UserCenterActivity.class).putExtra("status", "会员中心"));
        waitFor(() -> "用户0026".equals(text(c, R.id.userNameTv)) && text(c, R.id.jifen).contains("50"));
        waitFor(() -> "已完善".equals(text(c, R.id.statusTv)));
        c.findViewById(R.id.mingxi).performClick();
        Activity pts = next();
        waitFor(() -> screen(pts).contains("完善会员信息"));
        pts.findViewById(R.id.rightImg).performClick();
        assertEquals(UserIntageExplainActivity.class, next().getClass());
    }

    /** A28: a favourite is listed and "取消收藏" removes it here and on the server. */
    @Test
    public void favouriteListedAndRemoved() throws Exception {
        signIn("13900000028");
        api("user/collect/add", "beCollectId", "c2", "type", "1", "name", "布洛芬缓释胶囊");
        Activity a = start(UserCollectionActivity.class, new Intent(app(), UserCollectionActivity.class).putExtra("position", 0));
        waitFor(() -> screen(a).contains("布洛芬缓释胶囊"));
        ListView l = a.findViewById(R.id.dataList);
        l.getChildAt(0).findViewById(R.id.quxiaoshoucang).performClick();
        waitFor(() -> a.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        assertEquals(0, api("user/collect/list", "type", "1").getAsJsonArray("data").size());
    }

    /** A29: a claimed coupon is listed under 未使用. */
    @Test
    public void claimedCouponListed() throws Exception {
        signIn("13900000029");
        api("sys/coupon/collection/record/add", "couponId", "cp1");
        Activity a = start(UserDiscountListActivity.class, new Intent(app(), UserDiscountListActivity.class).putExtra("type", "putong"));
        waitFor(() -> screen(a).contains("满30减5"));
    }

    /** A41: "领券中心" opens the coupon centre, whose rows show the coupons the server answers. */
    @Test
    public void couponCentreListsCoupons() throws Exception {
        newUser();
        api("sys/coupon/collection/record/add", "couponId", "cp1");
        Activity a = start(UserDiscountListActivity.class, new Intent(app(), UserDiscountListActivity.class).putExtra("type", "putong"));
        tap(a.getWindow().getDecorView(), "领券中心");
        Activity c = next();
        waitFor(() -> shows(c, "满减券", "满30减5", "满30元可用", "2024-01-01 - 2099-12-31"));
    }

    /** A30: "联系客服" opens the dialer with the service number; "意见反馈" opens feedback. */
    @Test
    public void customerServiceDials() {
        Activity a = start(CustomerActivity.class, new Intent(app(), CustomerActivity.class));
        a.findViewById(R.id.startLoginBt).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(a, R.id.phone).trim(), dial.getData().toString());
        a.findViewById(R.id.yijian).performClick();
        assertEquals(OpinionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The colour in the middle of what a photo slot shows, to 4 bits a channel. */
    private static int shown(View slots, int slot) {
        Drawable d = ((ImageView) slots.findViewById(slot)).getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xF0F0F0;
    }

    /** A31 and U15: feedback needs a text; after a photo is deleted and another added, each slot shows its own photo;
     *  with a text and the photos it is sent and the screen closes; a reason picked and then cleared is not sent. */
    @Test
    public void feedbackWithPhotoSent() throws Exception {
        signIn("13900000031");
        OpinionActivity a = start(OpinionActivity.class, new Intent(app(), OpinionActivity.class));
        a.findViewById(R.id.startLoginBt).performClick();
        assertEquals("反馈原因不能为空!", ShadowToast.getTextOfLatestToast());
        tapRow(a, R.id.opinionList, 1);
        tapRow(a, R.id.opinionList, 0);
        tapRow(a, R.id.opinionList, 0);
        View slots = a.findViewById(R.id.selectView), add = slots.findViewById(R.id.addImg);
        pickPhoto(a, add, Color.RED);
        waitFor(() -> a.getImgPathList().size() == 1);
        pickPhoto(a, add, Color.GREEN);
        waitFor(() -> a.getImgPathList().size() == 2);
        slots.findViewById(R.id.img1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.quedingshanchu).performClick();
        pickPhoto(a, add, Color.BLUE);
        waitFor(() -> a.getImgPathList().size() == 2);
        waitFor(() -> shown(slots, R.id.img1) == (Color.GREEN & 0xF0F0F0) && shown(slots, R.id.img2) == (Color.BLUE & 0xF0F0F0));
        ((TextView) a.findViewById(R.id.yuanyinEt)).setText("送药太慢");
        a.findViewById(R.id.startLoginBt).performClick();
        waitFor(() -> "反馈成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals(",送药太慢", server.rows("feedback").get(server.rows("feedback").size() - 1).get("content").getAsString());
    }

    /** A32: the invite screen shows the promotion code and its QR; sharing without WeChat says so. */
    @Test
    public void inviteShowsCodeAndQr() throws Exception {
        signIn("13900000032");
        Activity a = start(UserShareActivity.class, new Intent(app(), UserShareActivity.class));
        assertEquals(api("sys/user/detail").getAsJsonObject("data").get("promotionCode").getAsString(), text(a, R.id.ShareCode));
        assertTrue(((android.widget.ImageView) a.findViewById(R.id.img)).getDrawable() != null);
        a.findViewById(R.id.shareBt).performClick();
        assertEquals("您还没有安装微信!~", ShadowToast.getTextOfLatestToast());
    }

    /** A39: an order message is listed; tapping it marks it read and opens the order; "清空" empties the list. */
    @Test
    public void systemMessagesReadAndCleared() throws Exception {
        signIn("13900000039");
        order();
        UserSystemMessageActivity a = start(UserSystemMessageActivity.class, new Intent(app(), UserSystemMessageActivity.class));
        waitFor(() -> screen(a).contains("订单待支付"));
        tapRow(a, R.id.dataList, 0);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("OrderStatusPositionActivity", open.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        JsonArray msgs = api("sys/new/list").getAsJsonArray("data");
        assertEquals(1, msgs.get(0).getAsJsonObject().get("isRead").getAsInt());
        a.findViewById(R.id.RightTv).performClick();
        waitFor(() -> a.findViewById(R.id.noDataLL).getVisibility() == View.VISIBLE);
        assertEquals(0, api("sys/new/list").getAsJsonArray("data").size());
    }

    /** A40: a saved invoice title is listed and picking it returns it to the caller. */
    @Test
    public void invoicePicked() throws Exception {
        signIn("13900000040");
        api("order/bill/add", "name", "慧生科技", "cellphone", "13900000040", "cityName", "上海市", "districtName", "嘉定区", "houseNum", "1号");
        Activity a = start(InvoiceListActivity.class, new Intent(app(), InvoiceListActivity.class));
        waitFor(() -> screen(a).contains("慧生科技"));
        tapRow(a, R.id.AddressList, 0);
        assertEquals(10, shadowOf(a).getResultCode());
        JsonObject picked = com.google.gson.JsonParser.parseString(shadowOf(a).getResultIntent().getBundleExtra("data").getString("address")).getAsJsonObject();
        assertEquals("慧生科技", picked.get("name").getAsString());
    }

    /** A42: the static screens open with their titles and close with back. */
    @Test
    public void placeholderAndStaticScreens() {
        String[] titles = {"个人认证", "退款进度", "积分说明"};
        Class<?>[] screens = {UserAuthenticationActivity.class, OrderStatusLogisicsActivity.class, UserIntageExplainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked") Activity s = start((Class<Activity>) screens[i], new Intent(app(), screens[i]));
            assertEquals(titles[i], text(s, R.id.titleNameTv));
            s.findViewById(R.id.leftImg).performClick();
            assertTrue(s.isFinishing());
        }
    }
}
