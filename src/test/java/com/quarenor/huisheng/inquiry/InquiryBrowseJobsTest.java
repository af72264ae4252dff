/*
 * Robolectric tests of the inquiry browsing screens: the inquiry home, department lists and their
 * filter, the doctor area, search with its history, a doctor's profile, reviews and certificates,
 * and following or unfollowing a doctor. The @Before hook signs in first, so every test runs as
 * the account that login() sets up. Each test opens a screen directly, through an ARouter path or
 * through a click. It takes the activity that was started next from the AppTest helpers and checks
 * the texts the screen shows once its server data arrives. Both follow tests end with the doctor
 * unfollowed again.
 */
package com.quarenor.huisheng.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quarenor.huisheng.Activity.OpenAppActivity;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.Utiles.MyShare;
import com.quarenor.huisheng.inquiry.ui.activity.AttentionDoctorActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DepartmentActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DepartmentListActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DoctorChatsActivity;
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity;
import com.quarenor.huisheng.inquiry.ui.activity.SearchActivity;
import com.quarenor.huisheng.inquiry.ui.activity.SearchResultActivity;
import com.quarenor.huisheng.inquiry.ui.activity.CertificateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Builds on the AppTest base, whose static helpers (start, next, waitFor, shows, tap, api) every
 * test here uses.
 */
public class InquiryBrowseJobsTest extends AppTest {
    @Before
    public void signIn() throws Exception {
        login();
    }

    /**
     * Reads the int field f of a LiveData by reflection. It wraps the checked
     * IllegalAccessException so the helper can be called inside a waitFor lambda, which cannot
     * throw it.
     */
    private static int version(Field f, Object liveData) {
        try { return f.getInt(liveData); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }

    /**
     * Opens the profile of the doctor with this id and returns it only after a text starting with
     * 评价（ shows, so callers work on a screen whose data has loaded.
     */
    private static Activity doctor(String id) {
        Activity a = start(DoctorDeailActivity.class, new Intent(app(), DoctorDeailActivity.class).putExtra("id", id));
        waitFor(() -> shows(a, "评价（"));
        return a;
    }

    /** I1: the home lists the departments and the doctors it asks for (classLevel 5, 主任医生). */
    @Test
    public void homeShowsDepartmentsAndDoctors() throws Exception {
        // The home is reached by its ARouter path rather than by activity class, and the activity
        // it starts is taken with next().
        ARouter.getInstance().build("/inquiry/home").navigation(app());
        Activity a = next();
        waitFor(() -> shows(a, "内科", "外科", "儿科", "周明", "孙丽"));
        // The doctor missing here shows that the home's doctor query narrows the list rather than
        // listing every doctor.
        assertFalse(shows(a, "吴芳"));
        tap(a.getWindow().getDecorView(), "周明");
        // Tapping a doctor row must start the profile with that doctor's id in the id extra.
        assertEquals("dr1", next().getIntent().getStringExtra("id"));
    }

    @Test
    public void allDepartmentsOpenADepartment() throws Exception {
        Activity a = start(DepartmentActivity.class, new Intent(app(), DepartmentActivity.class));
        waitFor(() -> shows(a, "内科", "外科", "儿科"));
        tap(a.getWindow().getDecorView(), "外科");
        Activity list = next();
        // The list screen needs both the id and the name of the department as extras; the test
        // starts it directly with the same pair below.
        assertEquals("sub2", list.getIntent().getStringExtra("departmentId"));
        assertEquals("外科", list.getIntent().getStringExtra("departmentName"));
    }

    /** I3: a department lists its doctors and diseases; a disease narrows the list; the filter's 主任医生 with no price typed lists them. */
    @Test
    public void departmentListsItsDoctorsAndDiseases() throws Exception {
        Activity a = start(DepartmentListActivity.class, new Intent(app(), DepartmentListActivity.class)
                .putExtra("departmentId", "sub1").putExtra("departmentName", "内科"));
        // mVersion is LiveData's private count of values set, which starts at -1 when the LiveData
        // is created empty. A value of 1 or more therefore means the second delivery has arrived.
        // Waiting only for the names could pass after the first delivery and let the later one
        // undo the disease filter.
        Field replies = LiveData.class.getDeclaredField("mVersion"); // the doctors come twice: at the start and with the departments
        replies.setAccessible(true);
        waitFor(() -> shows(a, "周明", "吴芳", "高血压", "糖尿病") && version(replies, ((DepartmentListActivity) a).getViewModel().getDoctorData()) >= 1);
        assertFalse(shows(a, "郑强"));
        tap(a.getWindow().getDecorView(), "糖尿病");
        // 周明 dropping out is the sign that the narrowed answer for 糖尿病 has been applied to the
        // list.
        waitFor(() -> !shows(a, "周明"));
        a.findViewById(R.id.tv_filter).performClick();
        // The filter is a popup window, so its views are found in the popup's content view and not
        // in the activity's decor view.
        View pop = ((DepartmentListActivity) a).getMWindow().getContentView();
        waitFor(() -> find(pop, "主任医生") != null);
        tap(pop, "主任医生");
        // Applies the filter with no price typed.
        pop.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shows(a, "周明") && !shows(a, "吴芳"));
    }

    /** I4: the home page's map button in doctor mode opens the doctor area, laid out on screen; a department tab turns to its page of doctors. */
    @Test
    public void doctorAreaShowsDepartmentPages() throws Exception {
        // Sets the guide flag before OpenAppActivity starts, so the activity it opens next can be
        // taken as the home.
        MyShare.putBooleanGuide(app(), true);
        start(OpenAppActivity.class, new Intent(app(), OpenAppActivity.class));
        Activity home = next();
        // Doctor mode must be chosen before the map button is clicked, so the order of these two
        // clicks matters.
        home.findViewById(R.id.ll_doctor).performClick();
        home.findViewById(R.id.mapView).performClick();
        Activity a = next();
        waitFor(() -> shows(a, "全部", "内科", "外科", "儿科", "周明", "孙丽"));
        assertFalse(a.getWindow().getDecorView().isLayoutRequested());   // laid out, with no layout asking for the next
        tap(a.findViewById(R.id.dt_tab), "内科");
        ViewPager pages = a.findViewById(R.id.vp_doctor_list);
        // Asks the pager's adapter for the item at the current position and reads that fragment's
        // view. The check below then covers only this page, because the 全部 page also lists 周明 and
        // 孙丽.
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView();   // the page turned to
        waitFor(() -> texts(page).contains("周明") && !texts(page).contains("孙丽"));   // the area lists 主任医生 (classLevel 5)
        a.findViewById(R.id.tv_find).performClick();
        // The search screen's intent is read from the application's shadow, and only its class is
        // checked.
        assertEquals(SearchActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** I5: hot terms show; a search lists the matching doctor (no price typed) and enters the history, which keeps the last ten and clears. */
    @Test
    public void searchRecordsHistoryAndShowsHotTerms() throws Exception {
        Activity a = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        waitFor(() -> shows(a, "发烧", "咳嗽"));
        // An empty box must not start a result screen but only toast a prompt; idle() lets that
        // toast post before it is read.
        a.findViewById(R.id.tv_inquiry_search).performClick();
        idle();
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("周明");
        a.findViewById(R.id.tv_inquiry_search).performClick();
        Activity r = next();
        assertTrue(r instanceof SearchResultActivity);
        // The history is written as part of the search, so the test waits for the result list and
        // the history together.
        waitFor(() -> shows(r, "上海市第一人民医院") && !shows(r, "吴芳") && ((SearchActivity) a).getHistoryTabs().contains("周明"));
        // A new SearchActivity must show the stored history, so the history outlives the screen
        // that wrote it.
        Activity again = start(SearchActivity.class, new Intent(app(), SearchActivity.class));
        waitFor(() -> shows(again, "周明"));
        // Ten more terms push the history past ten entries. Each term is awaited before the next,
        // so they are stored in order and 周明 stays the oldest.
        for (int i = 1; i <= 10; i++) {
            String term = "头痛" + i;
            ((EditText) again.findViewById(R.id.et_search)).setText(term);
            again.findViewById(R.id.tv_inquiry_search).performClick();
            waitFor(() -> ((SearchActivity) again).getHistoryTabs().contains(term));
        }
        assertEquals(10, ((SearchActivity) again).getHistoryTabs().size());
        assertFalse(((SearchActivity) again).getHistoryTabs().contains("周明"));   // the oldest made room
        again.findViewById(R.id.tv_delete).performClick();
        // 头痛5 disappearing shows that tv_delete emptied the shown history.
        waitFor(() -> !shows(again, "头痛5"));
    }

    @Test
    public void doctorProfileShowsDetailsAndReviews() {
        Activity a = doctor("dr1");
        // dr1 has two reviews on the server, hence 评价（2）; the other texts come from the profile
        // fields.
        waitFor(() -> shows(a, "周明", "主任医生", "上海市第一人民医院", "心血管内科", "高血压", "95%", "医生很耐心", "评价（2）"));
    }

    @Test
    public void followAndUnfollowADoctor() {
        Activity a = doctor("dr3");
        TextView follow = a.findViewById(R.id.tv_attention);
        // dr3 must start unfollowed; the unfollow at the end restores that state for later runs.
        waitFor(() -> "关注".contentEquals(follow.getText()));
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A second profile screen reloads from the server, so 已关注 there means the follow was
        // stored and not only shown.
        Activity b = doctor("dr3");
        waitFor(() -> "已关注".contentEquals(((TextView) b.findViewById(R.id.tv_attention)).getText()));
        b.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A third fresh profile confirms that the unfollow also reached the server.
        waitFor(() -> "关注".contentEquals(((TextView) doctor("dr3").findViewById(R.id.tv_attention)).getText()));
    }

    @Test
    public void allReviewsOfADoctor() {
        Activity a = start(DoctorChatsActivity.class, new Intent(app(), DoctorChatsActivity.class).putExtra("doctorId", "dr1"));
        // The heading must count the same two reviews that the profile reports.
        waitFor(() -> shows(a, "全部评价（2）", "用户0000", "用户0222", "医生很耐心"));
    }

    @Test
    public void certificatesFromTheProfile() throws Exception {
        Activity d = doctor("dr1");
        waitFor(() -> shows(d, "周明"));
        d.findViewById(R.id.tv_doctor_certificates).performClick();
        Activity c = next();
        assertTrue(c instanceof CertificateActivity);
        assertEquals(View.VISIBLE, c.findViewById(R.id.rv_certificate).getVisibility());
        assertTrue(texts(c.findViewById(R.id.rv_certificate)).contains("执业医师资格证"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) c.findViewById(R.id.rv_honor)).getAdapter().getItemCount());
        assertEquals(View.GONE, c.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void followedDoctorsCanBeUnfollowed() throws Exception {
        // Follows dr2 through the server API so that the list starts with a row to remove.
        api("user/collect/add", "beCollectId", "dr2", "type", "4");
        Activity a = start(AttentionDoctorActivity.class, new Intent(app(), AttentionDoctorActivity.class));
        waitFor(() -> shows(a, "吴芳", "取消关注"));
        tap(a.getWindow().getDecorView(), "取消关注");
        waitFor(() -> !shows(a, "吴芳"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }
}
