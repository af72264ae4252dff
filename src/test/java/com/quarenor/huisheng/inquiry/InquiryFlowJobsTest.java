/*
 * Robolectric tests of the paid inquiry flow: the inquiry form, doctor matching, the pay screen,
 * order detail states, cancelling with a refund request and the refund list. Before each test the
 * account signs in, a uniquely named waiting patient is added through the API, and its id is
 * looked up. Tests either drive the form, with pick() handing that patient back, or build
 * inquiries and orders through the API helpers and open screens on them. Order detail screens are
 * kept as controllers so that @After can destroy them before it deletes the patient and asserts
 * that RxJava reported no errors. DoctorSide.setStatus moves an order's status on the server
 * directly.
 */
package com.quarenor.huisheng.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem;
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity;
import com.quarenor.huisheng.inquiry.ui.activity.InquiryActivity;
import com.quarenor.huisheng.inquiry.ui.activity.InquiryPayActivity;
import com.quarenor.huisheng.inquiry.ui.activity.OrderDetailActivity;
import com.quarenor.huisheng.inquiry.ui.activity.RefundActivity;


import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.DoctorSide;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InquiryFlowJobsTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Keeps every error that RxJavaPlugins hands to the handler set in signIn; destroy() asserts
     * that this list is empty.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    /**
     * who is the patient's name, made unique per test so that a patient left by another run is not
     * matched; whoId is that patient's server id.
     */
    private String who, whoId;

    @Before
    public void signIn() throws Exception {
        login();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // nanoTime modulo 1000000 leaves at most six digits, for example 候诊123456.
        who = "候诊" + System.nanoTime() % 1000000;
        api("doctor/wait/add", "name", who, "sex", "1");
        // The id is found by matching the name in the patient list; if several rows match, the
        // last one wins.
        for (JsonElement p : api("doctor/wait/list").getAsJsonArray("data"))
            if (who.equals(p.getAsJsonObject().get("name").getAsString())) whoId = p.getAsJsonObject().get("id").getAsString();
    }

    /** Order screens run timers until destroyed; a crash in a server answer's handler fails the test. */
    @After
    public void destroy() throws Exception {
        // Pause, stop and destroy in lifecycle order end each screen's timers before the patient
        // they use is deleted.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        api("doctor/wait/delete", "id", whoId);
        RxJavaPlugins.reset();
        // Comparing against an empty list puts any collected errors into the failure message.
        assertEquals(new ArrayList<>(), crashes);
    }

    private static String toast() {
        // idle() first lets a pending toast post, so the latest toast is the one just raised.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The patient as SelectWaitPersonActivity hands it back (result 0x45 with id and name). */
    private void pick(Activity a) {
        a.findViewById(R.id.rl_wait_person).performClick();
        // The click starts the patient chooser. The test answers that request itself instead of
        // running the chooser.
        Intent req = shadowOf(app()).getNextStartedActivity();
        // The result is delivered against the same request intent, so the form's onActivityResult
        // sees the code 0x45 it checks.
        shadowOf(a).receiveResult(req, 0x45, new Intent().putExtra("id", whoId).putExtra("name", who));
    }

    private String inquiry(String symptoms) throws Exception {
        // Returns the new inquiry's id, taken from the data field.
        return api("doctor/inquiry/add", "waitId", whoId, "symptoms", symptoms, "sickTime", "2", "imgurl", "").get("data").getAsString();
    }

    /**
     * Creates an inquiry for 头痛三天 for the test's patient and an order on it with the given doctor
     * and payment mode, then returns the order's id.
     */
    private String order(String doctor, String mode) throws Exception {
        return api("doctor/order/add", "doctorId", doctor, "type", "1", "isAdd", "2", "modeOfPayment", mode, "timeLength", "1440",
                "waitId", whoId, "inquiryId", inquiry("头痛三天")).getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Scans the order list for the order whose inquiryId matches and returns null while there is
     * none, which the waitFor callers rely on. Checked exceptions are wrapped so the method works
     * inside lambdas.
     */
    private static JsonObject orderOf(String inquiryId) {
        try {
            for (JsonElement o : api("doctor/order/list").getAsJsonArray("data"))
                if (inquiryId.equals(o.getAsJsonObject().get("inquiryId").getAsString())) return o.getAsJsonObject();
            return null;
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Builds and sets up the detail screen through a controller instead of start(), so the
     * controller can be kept in opened and destroyed after the test.
     */
    private Activity detail(String orderId) {
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("orderId", orderId)).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Reads the status title from the tv_title found inside the order_detail view.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.order_detail).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void quickInquiryMatchesADoctor() throws Exception {
        Activity a = start(InquiryActivity.class, new Intent(app(), InquiryActivity.class));
        // A mode must be chosen before matching; the text mode chosen here shows later as
        // 问诊方式:图文问诊.
        a.findViewById(R.id.rb_text_inquiry).performClick();
        pick(a);
        type(a, R.id.et_symptoms, "最近高血压，头晕");
        type(a, R.id.et_sickTime, "3");
        a.findViewById(R.id.tv_match).performClick();
        // Matching starts two activities in turn: the first is skipped and the second is the match
        // result.
        next();
        Activity r = next();
        waitFor(() -> shows(r, "周明", "医生很耐心"));
        String inquiryId = r.getIntent().getStringExtra("inquiryId");
        // The result screen carries the new inquiry id, which the pay screen must then receive
        // unchanged.
        assertFalse(inquiryId.isEmpty());
        r.findViewById(R.id.tv_pay).performClick();
        Activity pay = next();
        assertEquals("match", pay.getIntent().getStringExtra("from"));
        assertEquals(inquiryId, pay.getIntent().getStringExtra("inquiryId"));
        // ¥25.0 is dr1's price as the pay screen formats it, with one decimal place.
        assertTrue(shows(pay, "周明", "问诊方式:图文问诊", "¥25.0"));
    }

    /** I12: an inquiry with a chosen doctor goes to the pay screen; even at ¥0 the order waits for a payment, which the stand-ins never make. */
    @Test
    public void inquiryWithAChosenFreeDoctor() throws Exception {
        Activity d = start(DoctorDeailActivity.class, new Intent(app(), DoctorDeailActivity.class).putExtra("id", "dr6"));
        waitFor(() -> shows(d, "冯洁", "评价（"));
        d.findViewById(R.id.tv_inquiry).performClick();
        Activity a = next();
        // Coming from a profile, the form's button reads 立即问诊 and skips matching, so the next
        // activity after submitting is the pay screen.
        assertEquals("立即问诊", ((TextView) a.findViewById(R.id.tv_match)).getText().toString());
        pick(a);
        type(a, R.id.et_symptoms, "月经不调两个月");
        type(a, R.id.et_sickTime, "60");
        a.findViewById(R.id.tv_match).performClick();
        Activity pay = next();
        assertTrue(shows(pay, "冯洁", "问诊方式:图文问诊", "¥0.0"));
        String inquiryId = pay.getIntent().getStringExtra("inquiryId");
        // The agreement must be ticked first; without it tv_pay only toasts, as
        // payAnInquiryStaysUnpaid checks.
        pay.findViewById(R.id.iv_agree).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> orderOf(inquiryId) != null);
        // Status 1 is the waiting-for-payment status also seen in the pay tests below.
        assertEquals(1, orderOf(inquiryId).get("status").getAsInt());
    }

    @Test
    public void payAnInquiryStaysUnpaid() throws Exception {
        String inquiryId = inquiry("咳嗽一周");
        // The doctor's detail JSON is parsed into MatchEntityItem so that it can be passed as the
        // data extra.
        MatchEntityItem dr1 = new Gson().fromJson(api("doctor/info/detail", "id", "dr1").get("data"), MatchEntityItem.class);
        Activity a = start(InquiryPayActivity.class, new Intent(app(), InquiryPayActivity.class).putExtra("data", dr1)
                .putExtra("type", 1).putExtra("waitId", whoId).putExtra("from", "detail").putExtra("inquiryId", inquiryId));
        a.findViewById(R.id.tv_pay).performClick();
        assertEquals("请查看并同意问诊协议", toast());
        a.findViewById(R.id.iv_agree).performClick();
        // ll_zfb chooses the payment mode that the order records as 1 below.
        a.findViewById(R.id.ll_zfb).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // The failed payment still leaves an unpaid order on the server, holding the amount as
        // 25.00.
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject o = orderOf(inquiryId);
        assertEquals(1, o.get("status").getAsInt());
        assertEquals("25.00", o.get("totalMoney").getAsString());
        assertEquals(1, o.get("modeOfPayment").getAsInt());
    }

    @Test
    public void followAnUnpaidOrder() throws Exception {
        Activity a = detail(order("dr1", "1"));
        // Only the start of the countdown text is matched, because its later digits change while
        // the test waits.
        waitFor(() -> "待支付".equals(title(a)) && shows(a, "周明", "病情描述:头痛三天", "¥25.00", "费用支付剩余时间 00:1"));
        a.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment the screen stays 待支付.
        assertEquals("待支付", title(a));
    }

    @Test
    public void cancelAWaitingInquiryAsksForARefund() throws Exception {
        String id = order("dr6", "2");
        DoctorSide.setStatus(server, id, 2);   // paid
        Activity a = detail(id);
        waitFor(() -> "等待接诊".equals(title(a)));
        // Cancelling a paid order opens the reason screen; its result is fed back to the detail
        // screen by hand below.
        a.findViewById(R.id.tv_inquiry_cancel).performClick();
        Activity r = next();
        // This reason row is stored on the server as 不想问了.
        r.findViewById(R.id.rl_reason_two).performClick();
        type(r, R.id.et_remark, "已经好了");
        r.findViewById(R.id.tv_commit).performClick();
        // The reason screen's own result code and intent are delivered to the detail screen, which
        // then shows 退款中.
        shadowOf(a).receiveResult(r.getIntent(), shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        waitFor(() -> "退款中".equals(title(a)));
        JsonObject o = api("doctor/order/detail", "id", id).getAsJsonObject("data");
        assertEquals("不想问了", o.get("failureReason").getAsString());
        assertEquals("已经好了", o.get("failureRemark").getAsString());
    }

    /** I16: a refund row shows its order's status and the user's reason; a tap opens its progress. */
    @Test
    public void refundRecordsAndProgress() throws Exception {
        String id = order("dr6", "2");
        DoctorSide.setStatus(server, id, 2);   // paid
        // Requests the refund through the API with an empty remark, so the refund list has one row
        // for this patient.
        api("doctor/order/refund/add", "orderId", id, "refundReason", "医生回复太慢", "failureRemark", "");
        // The refund's number is read back so the progress screen's message can be checked against
        // it.
        String number = api("doctor/order/refund/order/id", "id", id).getAsJsonObject("data").get("number").getAsString();
        Activity a = start(RefundActivity.class, new Intent(app(), RefundActivity.class));
        waitFor(() -> shows(a, "就诊人:" + who, "退款中", "取消原因:医生回复太慢"));
        // Tapping the row by its patient text opens the progress screen with the order id.
        tap(a.getWindow().getDecorView(), "就诊人:" + who);
        Activity p = next();
        assertEquals(id, p.getIntent().getStringExtra("orderId"));
        waitFor(() -> shows(p, "您此次的" + number + "的问诊单已取消成功"));
    }

    @Test
    public void inquiryFormAsksForEachMissingField() {
        Activity a = start(InquiryActivity.class, new Intent(app(), InquiryActivity.class));
        // Each submit checks one field, in this order: mode, patient, symptoms, duration. Filling
        // a field moves the toast on to the next one.
        a.findViewById(R.id.tv_match).performClick();
        assertEquals("请选择问诊方式", toast());
        a.findViewById(R.id.rb_voice_inquiry).performClick();
        a.findViewById(R.id.tv_match).performClick();
        assertEquals("请选择候诊人", toast());
        pick(a);
        a.findViewById(R.id.tv_match).performClick();
        assertEquals("请输入症状描述", toast());
        type(a, R.id.et_symptoms, "咳嗽");
        a.findViewById(R.id.tv_match).performClick();
        assertEquals("请输入患病时长", toast());
        // pick() has already taken the chooser's intent, so any started activity here would have
        // come from a submit.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

}
