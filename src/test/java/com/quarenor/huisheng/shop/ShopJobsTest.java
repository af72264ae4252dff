/*
 * Robolectric tests drive the mall's product screens: category and keyword results, the product
 * page, collecting, coupons, the cart, buy now, choosing a delivery address, reviews, the
 * parameters dialog and reopening the page. Each test opens a screen by its ARouter path or
 * through Robolectric. It then polls with waitFor until the server's answers reach the views, and
 * checks the server itself with direct api calls. Tests that act for a user sign in first with
 * login or newUser. Several delete what they added (the collection, the cart line, the addresses)
 * so the server they share with other tests ends as it began.
 */
package com.quarenor.huisheng.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.common.base.BaseActivity;
import com.quarenor.huisheng.shop.ui.activity.ShoppingDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopJobsTest extends AppTest {
    /** A dialog's text, or null while the latest dialog is another one (the loading dialog). */
    private static String text(Dialog d, int id) {
        // findViewById gives null when the latest dialog has no such view, so pollers compare with
        // the constant first ("x".equals(text(...))) and never dereference a null while the
        // loading dialog is still on top.
        TextView v = d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** A mall product's page opened as the mall opens it, once its details have arrived. */
    private static ShoppingDetailsActivity details(String id, String name) throws Exception {
        // These are the extras a tap in the mall's list sends (checked in
        // productsByCategoryOrKeyword): storeId holds the product id and pharmacyId is "huisheng".
        ARouter.getInstance().build("/shop/details").withString("storeId", id).withString("pharmacyId", "huisheng").navigation(app());
        ShoppingDetailsActivity a = (ShoppingDetailsActivity) next();
        // Waiting on the discount list as well as the name lets couponClaimed read
        // getDiscountList().get(0) without racing the coupon request.
        waitFor(() -> name.equals(text(a, R.id.name)) && a.getDiscountList() != null);
        return a;
    }

    /**
     * date is a JSON string: a category passes id and name with type "6", a keyword search passes
     * only a name with type "5".
     */
    private static Activity typeResult(String date, String type) throws Exception {
        ARouter.getInstance().build("/shop/typeResult").withString("date", date).withString("type", type).navigation(app());
        return next();
    }

    /** S20: a category lists its mall products, a keyword finds one, and a tap opens its page. */
    @Test
    public void productsByCategoryOrKeyword() throws Exception {
        Activity cat = typeResult("{\"id\":\"k2\",\"name\":\"肠胃用药\"}", "6");
        waitFor(() -> screen(cat).contains("蒙脱石散") && screen(cat).contains("健胃消食片"));
        // The negative check shows the category k2 filters its products rather than listing the
        // whole mall.
        assertFalse(screen(cat).contains("感冒灵颗粒"));
        Activity key = typeResult("{\"name\":\"口罩\"}", "5");
        ListView list = key.findViewById(R.id.dateList);
        waitFor(() -> list.getAdapter().getCount() == 1 && screen(key).contains("医用外科口罩"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The tap starts from the results activity, so its shadow, not the application's, holds
        // the started intent.
        Intent i = shadowOf(key).getNextStartedActivity();
        assertEquals("c10", i.getStringExtra("storeId"));
        assertEquals("huisheng", i.getStringExtra("pharmacyId"));
    }

    /** S21: the product page shows price, struck-through price, brand, maker, a coupon teaser and its reviews. */
    @Test
    public void productDetailsShown() throws Exception {
        ShoppingDetailsActivity a = details("c1", "感冒灵颗粒");
        assertEquals("7.2", text(a, R.id.preTv));
        assertEquals("8.0", text(a, R.id.YuanPreTv));
        assertEquals("三九", text(a, R.id.pinPaiTv));
        assertEquals("华润三九医药", text(a, R.id.changJiaTv));
        assertEquals("10g*9袋", text(a, R.id.inGuige));
        // The coupon teaser and the reviews arrive after the details, so they are polled instead
        // of asserted at once.
        waitFor(() -> text(a, R.id.lingquTv).startsWith("满") && screen(a).contains("效果不错，送货很快"));
    }

    /** S22: uncollect then collect; label and server follow (collected first, so the label shows the server's answer before the taps). */
    @Test
    public void collectAndUncollect() throws Exception {
        login();
        // Collecting c2 beforehand makes the page open as 已收藏, so the first tap must uncollect;
        // isCollect then answers 0, and 1 after the second tap.
        api("user/collect/add", "beCollectId", "c2", "type", "1", "name", "布洛芬缓释胶囊");
        ShoppingDetailsActivity a = details("c2", "布洛芬缓释胶囊");
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "收藏".equals(text(a, R.id.collectTv)));
        assertEquals(0, api("user/collect/isCollect", "id", "c2", "type", "1").get("data").getAsInt());
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> "已收藏".equals(text(a, R.id.collectTv)));
        assertEquals(1, api("user/collect/isCollect", "id", "c2", "type", "1").get("data").getAsInt());
        // Removes the collection so a later run starts from the same state.
        api("user/collect/delete", "id", "c2", "type", "1");
    }

    /** S23: a coupon is claimed from the list and the list closes; claiming it again shows the server's refusal. */
    @Test
    public void couponClaimed() throws Exception {
        login();
        ShoppingDetailsActivity a = details("c3", "连花清瘟胶囊");
        a.findViewById(R.id.youhuiBt).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView coupons = d.findViewById(R.id.youhuiList);
        String id = a.getDiscountList().get(0).getId();
        // A null view is enough here, because the list's item-click listener acts on position 0.
        coupons.performItemClick(null, 0, 0);
        waitFor(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful claim also dismisses the coupon dialog.
        assertFalse(d.isShowing());
        assertTrue(api("sys/coupon/collection/record/unusedCouponList").toString().contains(id));
        a.findViewById(R.id.youhuiBt).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.youhuiList)).performItemClick(null, 0, 0);
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** S24: add to cart confirms and reaches the server once (a second tap while busy adds nothing); the cart opens. */
    @Test
    public void addToCartAndOpenCart() throws Exception {
        login();
        ShoppingDetailsActivity a = details("c4", "蒙脱石散");
        a.findViewById(R.id.addCart).performClick();
        // The second tap comes while the first add is still in flight; "number":1 in the server's
        // cart proves it added nothing.
        a.findViewById(R.id.addCart).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "商品加入成功!~".equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        JsonObject cart = api("commodity/shopping/cart/list", "storeId", "huisheng");
        assertTrue(cart.toString().contains("\"commodityId\":\"c4\""));
        assertTrue(cart.toString().contains("\"number\":1"));
        // Empties the server's cart of c4 before the cart screen opens.
        api("commodity/shopping/cart/delete", "id", "c4");
        a.findViewById(R.id.goCart).performClick();
        assertEquals("UserShoppingActivity", next().getClass().getSimpleName());
    }

    /** S25: buy now opens the order confirmation with one of this product from the mall, at its price, sent by 普通快递. */
    @Test
    public void buyNowReachesOrderConfirmation() throws Exception {
        newUser();
        // type "1" makes this the default address, which the confirmation screen picks up.
        api("user/address/info/add", "name", "张三", "cellphone", "13800000000", "cityName", "上海市", "districtName", "嘉定区",
                "mapName", "小区", "mapAddress", "健康路", "houseNum", "A25", "detailAddress", "小区健康路A25", "type", "1");
        ShoppingDetailsActivity a = details("c5", "健胃消食片");
        a.findViewById(R.id.rightOffPurchase).performClick();
        Activity order = next();
        assertEquals("CommitShoppingOrderActivity", order.getClass().getSimpleName());
        waitFor(() -> screen(order).contains("健胃消食片") && screen(order).contains("慧生健康商城"));
        // detailsTv ends with the house number A25, so this proves the default address loaded.
        waitFor(() -> "30.60".equals(text(order, R.id.newPrc)) && text(order, R.id.detailsTv).endsWith("A25"));
        assertEquals("共1件", text(order, R.id.gongJiTv));
        assertEquals("普通快递", text(order, R.id.peisongBt));
        order.findViewById(R.id.commitOrderBt).performClick();
        waitFor(() -> { try { return api("order/info/list", "page", "1", "size", "10").getAsJsonArray("data").size() == 1; }
                        catch (Exception e) { throw new RuntimeException(e); } });
        JsonObject o = api("order/info/list", "page", "1", "size", "10").getAsJsonArray("data").get(0).getAsJsonObject();
        // "3" is the mode the order confirmation labels 普通快递; amountPaid equals the shown price of
        // 30.60.
        assertEquals("3", o.get("distributionMode").getAsString());
        assertEquals("30.60", o.get("amountPaid").getAsString());
    }

    /** S26: the default address shows; another one chosen in the address list replaces it. */
    @Test
    public void deliveryAddressChosen() throws Exception {
        login();
        for (String h : new String[]{"A26", "B26"})
            api("user/address/info/add", "name", "张三", "cellphone", "13800000000", "cityName", "上海市", "districtName", "嘉定区",
                    "mapName", "小区", "mapAddress", "健康路", "houseNum", h, "type", h.startsWith("A") ? "1" : "0");
        ShoppingDetailsActivity a = details("c6", "维生素C片");
        // The page joins city, district, community, street and house number: 上海市 + 嘉定区 + 小区 + 健康路
        // + A26.
        waitFor(() -> text(a, R.id.detailsTv).equals("上海市嘉定区小区健康路A26"));
        a.findViewById(R.id.addressBt).performClick();
        // The address button starts the list for a result, which Robolectric records without
        // launching it, so the test starts that class itself from the recorded intent.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent req = shadowOf(app()).getNextStartedActivity();
        Activity list = start(Class.forName(req.getComponent().getClassName()).asSubclass(Activity.class), req);
        ListView lv = list.findViewById(R.id.AddressList);
        waitFor(() -> lv.getAdapter().getCount() >= 2);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // A list row shows the address without its community name, unlike the product page.
            if (texts(row).contains("上海市嘉定区健康路B26")) row.findViewById(R.id.addressBt).performClick();
        }
        assertTrue(list.isFinishing());
        // The list's result is handed back by hand, as onActivityResult would receive it.
        shadowOf(a).receiveResult(req, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("上海市嘉定区小区健康路B26", text(a, R.id.detailsTv));
        for (JsonElement e : api("user/address/info/list").getAsJsonArray("data"))   // leave the shared server as found
            if (e.toString().contains("26\"")) api("user/address/info/delete", "id", e.getAsJsonObject().get("id").getAsString());
    }

    /** S27: all reviews of a product open with their spec line. */
    @Test
    public void allReviewsShown() throws Exception {
        ShoppingDetailsActivity a = details("c1", "感冒灵颗粒");
        a.findViewById(R.id.allPingjiaBt).performClick();
        Activity all = next();
        waitFor(() -> screen(all).contains("效果不错，送货很快"));
        assertEquals("全部评价", text(all, R.id.titleNameTv));
        assertTrue(screen(all).contains("10g*9袋"));
    }

    /** S28: the parameters dialog shows brand, unit and maker; the more menu opens and closes. */
    @Test
    public void parametersAndMoreMenu() throws Exception {
        ShoppingDetailsActivity a = details("c7", "碳酸钙D3片");
        a.findViewById(R.id.chanpincanshuLL).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // book1, book2 and book3 hold the brand, unit and maker of c7.
        assertEquals("钙尔奇", text(d, R.id.book1));
        assertEquals("盒", text(d, R.id.book2));
        assertEquals("惠氏制药", text(d, R.id.book3));
        d.findViewById(R.id.submitBt).performClick();
        assertFalse(d.isShowing());
        a.findViewById(R.id.RightTv).performClick();
        // The same RightTv button opens the more menu and then closes it.
        assertTrue(((BaseActivity) a).getMorePopup().isShow());
        a.findViewById(R.id.RightTv).performClick();
        assertFalse(((BaseActivity) a).getMorePopup().isShow());
    }

    /** A product page is single-task: opened again for another product, it shows that one. */
    @Test
    public void openedAgainShowsTheNewProduct() {
        // Built with a controller rather than routed, so the test can deliver a second intent to
        // the same instance; setup() runs the page up to resumed.
        ActivityController<ShoppingDetailsActivity> c = Robolectric.buildActivity(ShoppingDetailsActivity.class,
                new Intent(app(), ShoppingDetailsActivity.class).putExtra("storeId", "c4").putExtra("pharmacyId", "huisheng")).setup();
        waitFor(() -> "蒙脱石散".equals(text(c.get(), R.id.name)));
        // newIntent reaches the existing page, which must reload from the new storeId.
        c.newIntent(new Intent(app(), ShoppingDetailsActivity.class).putExtra("storeId", "c5").putExtra("pharmacyId", "huisheng"));
        waitFor(() -> "健胃消食片".equals(text(c.get(), R.id.name)));
    }
}
