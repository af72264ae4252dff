/*
 * Robolectric tests of inquiry records: the personal centre's order badges, the inquiry history
 * with its status and patient filters, and the patient list with select, delete, add and edit.
 * They also cover the waiting queue, the screen after a cancel, rematching, and the drug list
 * reached from a refund row. Tests build their data through the server API helpers. patient() adds
 * a patient and returns the last listed id, order() adds an inquiry and its order, and paid() also
 * sets that order's status to 2 through DoctorSide. Screens are then started directly or through
 * ARouter, and started() reads the intent a click launched.
 */
package com.quarenor.huisheng.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.inquiry.ui.activity.CancelInquiryActivity;
import com.quarenor.huisheng.inquiry.ui.activity.CreateWaitPersonActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DrugsListActivity;
import com.quarenor.huisheng.inquiry.ui.activity.InquiryHomeActivity;
import com.quarenor.huisheng.inquiry.ui.activity.InquiryMatchActivity;
import com.quarenor.huisheng.inquiry.ui.activity.OrderDetailActivity;
import com.quarenor.huisheng.inquiry.ui.activity.PersonalInquiryActivity;
import com.quarenor.huisheng.inquiry.ui.activity.RefundActivity;
import com.quarenor.huisheng.inquiry.ui.activity.RefundProgressActivity;
import com.quarenor.huisheng.inquiry.ui.activity.SelectWaitPersonActivity;
import com.quarenor.huisheng.inquiry.ui.activity.WaitInquiryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.DoctorSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inquiry records, patients, the queue and what follows a cancel; each test signs up its own user. */
public class InquiryRecordsJobsTest extends AppTest {

    /**
     * The current user's patients as the server lists them.
     */
    private static JsonArray patients() throws Exception {
        return api("doctor/wait/list").getAsJsonArray("data");
    }

    /**
     * Adds a patient born on 1990-05-01 and returns the id of the last listed row, taking the
     * newest patient to be listed last.
     */
    private static String patient(String name) throws Exception {
        api("doctor/wait/add", "name", name, "sex", "1", "dateOfBirth", "1990-05-01");
        JsonArray l = patients();
        return l.get(l.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** A text inquiry for the patient with the doctor: its PayBean (the order waits for its payment). */
    private static JsonObject order(String waitId, String doctor) throws Exception {
        String inq = api("doctor/inquiry/add", "waitId", waitId, "symptoms", "头痛两天", "sickTime", "2", "imgurl", "").get("data").getAsString();
        // Returns the whole data object; callers read its id, and WaitInquiryActivity takes it as
        // its data extra.
        return api("doctor/order/add", "doctorId", doctor, "type", "1", "inquiryId", inq).getAsJsonObject("data");
    }

    /** Such an order, paid: it waits for the doctor. */
    private static JsonObject paid(String waitId, String doctor) throws Exception {
        JsonObject o = order(waitId, doctor);
        // Status 2 is the paid state, in which the order waits for the doctor.
        DoctorSide.setStatus(server, o.get("id").getAsString(), 2);
        return o;
    }

    /**
     * The server's full order, including its nested doctorInquiry.
     */
    private static JsonObject serverOrder(String id) throws Exception {
        return api("doctor/order/detail", "id", id).getAsJsonObject("data");
    }

    /** The list row that shows this text. */
    private static View row(View root, String s) {
        // Climbs from the view that shows the text up to the direct child of a RecyclerView, that
        // is, the row; the text must sit inside such a row.
        View v = find(root, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void click(View v) {
        v.performClick();
        // idle() runs the work the click posted, so its toast or result is there for the next line
        // to read.
        idle();
    }

    private static Intent started() {
        // Takes the next started intent from the application's shadow; each call consumes one
        // intent.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void personalCentreShowsOrderBadges() throws Exception {
        newUser();
        String p = patient("张三");
        // One unpaid order with dr1 and one paid order with dr6 should set each of those two
        // badges to 1, with no order in progress.
        String unpaid = order(p, "dr1").get("id").getAsString();
        paid(p, "dr6");
        ARouter.getInstance().build("/inquiry/home").navigation(app());
        Activity home = next();
        // The personal tab is found by its label string inside the bottom tab container.
        tap(home.findViewById(R.id.main_bottom_tab_container), app().getString(R.string.personal));
        waitFor(() -> "1".equals(text(home, R.id.tv_wait_pay_num)) && "1".equals(text(home, R.id.tv_wait_inquiry_num)));
        // No order is in progress, so that badge is hidden rather than showing 0.
        assertEquals(View.GONE, home.findViewById(R.id.tv_inquiring_num).getVisibility());
        assertEquals(LoginManager.getInstance().getMUserData().getNickname(), text(home, R.id.tv_name));
        home.findViewById(R.id.cl_wait_pay).performClick();
        Activity list = next();
        waitFor(() -> shows(list, "周明", "去支付", "就诊人:张三"));
        // The list opened from the unpaid badge holds only the dr1 order, not the paid dr6 one.
        assertFalse(shows(list, "冯洁"));
        tap(list.getWindow().getDecorView(), "周明");
        assertEquals(unpaid, started().getStringExtra("orderId"));
    }

    @Test
    public void inquiryHistoryFiltersByStatusAndPatient() throws Exception {
        newUser();
        order(patient("张三"), "dr1");
        // Two patients, one with an unpaid dr1 order and one with a paid dr6 order plus a refund
        // request, give the history one 待支付 row and one 退款中 row.
        String waiting = paid(patient("李四"), "dr6").get("id").getAsString();
        api("doctor/order/refund/add", "orderId", waiting, "refundReason", "不想等了");
        PersonalInquiryActivity a = start(PersonalInquiryActivity.class, new Intent(app(), PersonalInquiryActivity.class));
        waitFor(() -> shows(a, "周明", "待支付", "就诊人:张三", "冯洁", "退款中", "就诊人:李四", "病状描述:头痛两天"));
        a.findViewById(R.id.rl_order_status).performClick();
        idle();
        // The filters are chosen in popup windows, so taps go to their content views after idle()
        // has shown them.
        tap(a.getMOrderStatusWindow().getContentView(), "待支付");
        waitFor(() -> !shows(a, "冯洁") && shows(a, "周明"));
        assertEquals("待支付", text(a, R.id.tv_order_status));
        a.findViewById(R.id.rl_all_wait_person).performClick();
        idle();
        tap(a.getMAllPersonWindow().getContentView(), "李四");
        // The filters combine: with 李四 chosen and the status set back to 全部状态, only 李四's refund
        // row remains.
        waitFor(() -> !shows(a, "周明"));
        a.findViewById(R.id.rl_order_status).performClick();
        idle();
        tap(a.getMOrderStatusWindow().getContentView(), "全部状态");
        waitFor(() -> shows(a, "冯洁", "退款中") && !shows(a, "周明"));
        tap(a.getWindow().getDecorView(), "查看详情");
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(waiting, detail.getStringExtra("orderId"));
    }

    @Test
    public void patientsListSelectAndDelete() throws Exception {
        newUser();
        String zhang = patient("张三");
        patient("李四");
        Activity s = start(SelectWaitPersonActivity.class, new Intent(app(), SelectWaitPersonActivity.class).putExtra("from", "person"));
        waitFor(() -> shows(s, "候诊人", "张三", "李四"));
        // The delete icon is looked up within the row of that patient, so the right patient is
        // deleted.
        row(s.getWindow().getDecorView(), "李四").findViewById(R.id.iv_delete).performClick();
        waitFor(() -> !shows(s, "李四"));
        assertEquals(1, patients().size());
        // In person mode, the history link opens PersonalInquiryActivity for that patient's
        // waitId.
        row(s.getWindow().getDecorView(), "张三").findViewById(R.id.tv_inquiry_history).performClick();
        Intent history = started();
        assertEquals(PersonalInquiryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(zhang, history.getStringExtra("waitId"));
        // select mode, as the inquiry form opens it for a result
        Activity pick = start(SelectWaitPersonActivity.class, new Intent(app(), SelectWaitPersonActivity.class).putExtra("waitId", zhang));
        // Without the person extra the screen runs in select mode, titled 选择候诊人.
        waitFor(() -> shows(pick, "选择候诊人", "张三"));
        tap(pick.getWindow().getDecorView(), "张三");
        // Tapping a row sets result 0x45 with the patient's id and name, the answer that pick() in
        // InquiryFlowJobsTest imitates.
        assertEquals(0x45, shadowOf(pick).getResultCode());
        assertEquals(zhang, shadowOf(pick).getResultIntent().getStringExtra("id"));
        assertEquals("张三", shadowOf(pick).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void addAPatientWithTheBirthDatePickerThenEditIt() throws Exception {
        newUser();
        Activity s = start(SelectWaitPersonActivity.class, new Intent(app(), SelectWaitPersonActivity.class).putExtra("from", "person"));
        s.findViewById(R.id.tv_right).performClick();
        CreateWaitPersonActivity c = (CreateWaitPersonActivity) next();
        // An empty submit is refused first with the name prompt.
        click(c.findViewById(R.id.tv_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(c, R.id.et_name, "王五");
        type(c, R.id.tv_sex, "男");
        c.findViewById(R.id.rl_age).performClick();
        // Confirming the picker without moving it takes its starting date, today. The age then
        // shows 0 and the stored birth date is today's date.
        c.getTimePicker().getDialogContainerLayout().findViewById(R.id.tv_commit).performClick();
        assertEquals("0", text(c, R.id.et_age));
        type(c, R.id.et_height, "170");
        type(c, R.id.et_filiation, "本人");
        type(c, R.id.et_identity, "11010119900101123X");
        type(c, R.id.et_phone, "13912345678");
        // The form is submitted twice before its toast is read; that toast then asks for the
        // fields filled next.
        click(c.findViewById(R.id.tv_commit));
        click(c.findViewById(R.id.tv_commit));
        assertEquals("请选择是否为特殊人群", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.et_type, R.id.et_history, R.id.et_index, R.id.et_major_diseases}) type(c, id, "无");
        click(c.findViewById(R.id.tv_commit));
        // The screen finishing is the sign that the save succeeded.
        waitFor(c::isFinishing);
        assertEquals("成功添加候诊人", ShadowToast.getTextOfLatestToast());
        JsonObject p = patients().get(0).getAsJsonObject();
        // The birth date is stored in the yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), p.get("dateOfBirth").getAsString());
        // Delivers RESULT_OK back to the list, as the add screen would, so the list reloads and
        // shows 王五.
        shadowOf(s).receiveResult(new Intent(app(), CreateWaitPersonActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> shows(s, "王五"));
        row(s.getWindow().getDecorView(), "王五").findViewById(R.id.iv_edit).performClick();
        Activity e = next();
        // The edit screen loads the saved values, with the age again 0.
        waitFor(() -> "王五".equals(text(e, R.id.et_name)) && "0".equals(text(e, R.id.et_age)));
        type(e, R.id.et_height, "175");
        click(e.findViewById(R.id.tv_commit));
        click(e.findViewById(R.id.tv_commit));
        waitFor(e::isFinishing);
        p = patients().get(0).getAsJsonObject();
        assertEquals("175", p.get("height").getAsString());
        // Editing the height leaves the birth date unchanged.
        assertEquals(LocalDate.now().toString(), p.get("dateOfBirth").getAsString());
    }

    @Test
    public void waitInTheDoctorsQueueThenCancel() throws Exception {
        newUser();
        JsonObject pay = paid(patient("赵六"), "dr6");
        String id = pay.get("id").getAsString();
        // started as InquiryPayActivity starts it after a successful payment (the payment stand-ins never succeed)
        Activity w = start(WaitInquiryActivity.class, new Intent(app(), WaitInquiryActivity.class).putExtra("data", pay.toString()).putExtra("type", 1));
        // rv_doctor must list at least one doctor in addition to the queue text.
        waitFor(() -> shows(w, "问诊医生：冯洁 主治医生", "位患者等待接诊", "三甲医院", "回复快")
                && ((RecyclerView) w.findViewById(R.id.rv_doctor)).getAdapter().getItemCount() > 0);
        // Cancelling from the queue opens CancelInquiryActivity for this order and moves its
        // server status to 8.
        w.findViewById(R.id.tv_cancel_inquiry).performClick();
        Activity c = next();
        assertTrue(c instanceof CancelInquiryActivity);
        assertEquals(id, c.getIntent().getStringExtra("orderId"));
        assertEquals(8, serverOrder(id).get("status").getAsInt());
    }

    @Test
    public void pickAnotherDoctorAfterCancelling() throws Exception {
        newUser();
        String id = paid(patient("赵六"), "dr6").get("id").getAsString();
        // The refund request is made before the screen opens, so the screen shows 问诊已取消.
        api("doctor/order/refund/add", "orderId", id);
        Activity c = start(CancelInquiryActivity.class, new Intent(app(), CancelInquiryActivity.class).putExtra("orderId", id));
        RecyclerView rv = c.findViewById(R.id.rv_doctor);
        // rv_doctor must hold more than one row before its first row is tapped.
        waitFor(() -> shows(c, "问诊已取消") && rv.getAdapter().getItemCount() > 1);
        click(rv.getChildAt(0));
        Intent doctor = started();
        assertEquals(DoctorDeailActivity.class.getName(), doctor.getComponent().getClassName());
        // The first row is the first doctor of the classLevel 5 list, page 1 with size 10, as the
        // API returns it.
        assertEquals(api("doctor/info/list", "classLevel", "5", "page", "1", "size", "10").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString(),
                doctor.getStringExtra("id"));
        int n = rv.getAdapter().getItemCount();
        loadMore(rv);
        // A load-more must not change the row count.
        assertEquals(n, rv.getAdapter().getItemCount());
        c.findViewById(R.id.tv_progress).performClick();
        Intent progress = started();
        assertEquals(RefundProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(id, progress.getStringExtra("orderId"));
        c.findViewById(R.id.tv_home).performClick();
        assertEquals(InquiryHomeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void rematchKeepsPatientDurationAndImages() throws Exception {
        newUser();
        String p = patient("钱七");
        // The match screen is started with a patient, duration 3 and one image; the rematch from
        // its result screen must pass these on.
        start(InquiryMatchActivity.class, new Intent(app(), InquiryMatchActivity.class).putExtra("type", 1).putExtra("symptoms", "头痛")
                .putExtra("waitId", p).putExtra("sickTime", "3").putExtra("imgurl", "/files/a.png"));
        Activity result = next();
        result.findViewById(R.id.tv_rematch).performClick();
        // Rematching starts two activities; the second carries the new inquiry id.
        next();
        Activity again = next();
        String inquiryId = again.getIntent().getStringExtra("inquiryId");
        // An order on the new inquiry lets the server return its doctorInquiry, whose fields show
        // what the rematch sent.
        String order = api("doctor/order/add", "doctorId", "dr6", "type", "1", "inquiryId", inquiryId).getAsJsonObject("data").get("id").getAsString();
        JsonObject inq = serverOrder(order).getAsJsonObject("doctorInquiry");
        assertEquals(p, inq.get("waitId").getAsString());
        assertEquals(3, inq.get("sickTime").getAsInt());
        assertEquals("/files/a.png", inq.get("imgUrl").getAsString());
    }

    /** I26: a rated, finished inquiry's refund row opens the drug list ("查看用药"); it has no data source, so its list stays empty. */
    @Test
    public void drugListFromAFinishedInquirysRefundRow() throws Exception {
        newUser();
        // Paid, refund requested, then status 7 and a score: in this state the refund row offers
        // 查看用药.
        String id = paid(patient("张三"), "dr6").get("id").getAsString();
        api("doctor/order/refund/add", "orderId", id, "refundReason", "不想等了");
        DoctorSide.setStatus(server, id, 7);   // the refund refused, the consultation held and finished
        api("doctor/score/add", "orderId", id, "score", "5", "description", "好");
        Activity r = start(RefundActivity.class, new Intent(app(), RefundActivity.class));
        waitFor(() -> shows(r, "查看用药"));
        // The row is still shown after a load-more, so the next page does not drop it.
        loadMore(r.findViewById(R.id.rv_refund));
        assertTrue(shows(r, "查看用药"));
        tap(r.getWindow().getDecorView(), "查看用药");
        DrugsListActivity d = (DrugsListActivity) next();
        assertTrue(shows(d, "药品清单", "确定"));
        click(d.findViewById(R.id.tv_sure));
        assertTrue(d.getDrugAdapter().isShow());
    }

    /** Scrolls the list to its end, which asks its SmartRefreshLayout for the next page, and waits for that page. */
    private static void loadMore(RecyclerView rv) {
        rv.smoothScrollBy(0, 10000);
        // The wait needs both conditions: scrolling has stopped and the parent SmartRefreshLayout
        // has finished loading. The cast requires the list's direct parent to be that layout.
        waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !((SmartRefreshLayout) rv.getParent()).isLoading());
    }
}
