package com.quarenor.huisheng.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.user.ui.activity.LoginActivity;
import com.quarenor.huisheng.common.base.BaseActivity;
import com.quarenor.huisheng.common.eventbus.ExitLoginEvent;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.ui.activity.PreiviewImgActivity;
import com.quarenor.huisheng.common.web.Control.control;
import com.quarenor.huisheng.common.widget.ButtonAddRomve;
import com.quarenor.huisheng.common.widget.LayoutSelectImgView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonJobsTest extends AppTest {
    /** U3: the agreement page opens through its route with its title. */
    @Test
    public void agreementPageOpensWithItsTitle() throws Exception {
        ARouter.getInstance().build("/common/web").withString("url", server.baseUrl() + "agreement.html")
                .withString("name", "用户服务协议").navigation(app());
        Activity web = next();
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.titleNameTv)).getText().toString());
    }

    /** U20: a request answered 401 signs the user out (stored login, IM), tells the user and opens the login screen. */
    @Test
    public void expiredSessionSignsOut() throws Exception {
        login();
        api("verify/filter/log/out");   // the server forgets the session; the app still holds its token
        ARouter.getInstance().build("/chat/image/text/push").withString("orderId", "1").withString("doctorId", "dr1").navigation(app());
        next();
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getMUserData());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", app().getSharedPreferences("login_pref", 0).getString("userBean", ""));
        waitFor(() -> "登陆过期,请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        login();   // a sign-out event reaches the open screen the same way
        EventBus.getDefault().post(new ExitLoginEvent("other"));
        idle();
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private static PreiviewImgActivity preview(String path) {
        return start(PreiviewImgActivity.class, new Intent(app(), PreiviewImgActivity.class)
                .putExtra("position", 0).putExtra("url", control.ImgURl + path));
    }

    /** U13: a picture opens full screen, loaded from the server, and the back icon closes it. */
    @Test
    public void pictureShownFullScreen() {
        PreiviewImgActivity a = preview("/files/seed/ph10.png");
        waitFor(() -> ((ImageView) a.findViewById(R.id.fangda)).getDrawable() != null);
        a.findViewById(R.id.icon_white_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** U21: a location fix from AMap is kept in the "local_info" prefs the nearby searches read. */
    @Test
    public void locationKeptInPrefs() {
        System.setProperty("amap.lat", "31.2304");
        System.setProperty("amap.lon", "121.4737");
        try {
            BaseActivity a = preview("/files/seed/ph10.png");
            a.startLocation();
            waitFor(() -> "31.2304".equals(app().getSharedPreferences("local_info", 0).getString("lat", "")));
            assertEquals("121.4737", app().getSharedPreferences("local_info", 0).getString("lon", ""));
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lon");
        }
    }

    /** A widget as a host layout inflates it (the host screens are not in the build yet). */
    private static <T extends View> T inflated(T v, Activity host) throws Exception {
        Method m = View.class.getDeclaredMethod("onFinishInflate");
        m.setAccessible(true);
        m.invoke(v);
        host.setContentView(v);
        idle();
        return v;
    }

    private static LayoutSelectImgView photos(Activity host, List<String> paths) throws Exception {
        LayoutSelectImgView v = inflated(new LayoutSelectImgView(host, Robolectric.buildAttributeSet().build()), host);
        v.setImgPathList(new ArrayList<>(paths));
        return v;
    }

    /** U15: no slot shows before a photo; the add button asks the host for a photo, up to three show, and a tap previews the one tapped. */
    @Test
    public void upToThreePhotosShownAndPreviewed() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        LayoutSelectImgView v = photos(host, Arrays.asList());
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) assertEquals(View.GONE, v.findViewById(id).getVisibility());
        v.setImgPathList(new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")));
        int[] asked = {0};
        v.setAddOnclick(() -> asked[0]++);
        v.findViewById(R.id.addImg).performClick();
        assertEquals(1, asked[0]);
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        v.findViewById(R.id.img2).performClick();
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(PreiviewImgActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(control.ImgURl + "/b.png", i.getStringExtra("url"));
    }

    /** U16: a long press asks to confirm; cancel keeps the photo, confirm removes it and the rest move up. */
    @Test
    public void deletionConfirmed() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/a.png", "/b.png"));
        LayoutSelectImgView v = inflated(new LayoutSelectImgView(host, Robolectric.buildAttributeSet().build()), host);
        v.setImgPathList(paths);
        v.findViewById(R.id.img1).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该图片?", ((TextView) d.findViewById(R.id.title)).getText().toString());
        d.findViewById(R.id.quxiao).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, paths.size());
        v.findViewById(R.id.img1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.quedingshanchu).performClick();
        assertEquals(Arrays.asList("/b.png"), paths);
        assertEquals(View.VISIBLE, v.findViewById(R.id.img1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.img2).getVisibility());
        v.findViewById(R.id.img1).performClick();
        assertEquals(control.ImgURl + "/b.png", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    /** U19: plus and minus change the quantity and tell the host; it never goes below one. */
    @Test
    public void quantityChanged() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        ButtonAddRomve b = inflated(new ButtonAddRomve(host, Robolectric.buildAttributeSet().build()), host);
        List<String> told = new ArrayList<>();
        b.SetOnClick(told::add);
        b.SetNumber("1");
        b.findViewById(R.id.add).performClick();
        assertEquals("2", b.number.getText().toString());
        b.findViewById(R.id.romve).performClick();
        b.findViewById(R.id.romve).performClick();
        assertEquals("1", b.number.getText().toString());
        assertEquals(Arrays.asList("add", "remove"), told);
        assertEquals("不能少于一份，左滑可删除!", ShadowToast.getTextOfLatestToast());
    }
}
