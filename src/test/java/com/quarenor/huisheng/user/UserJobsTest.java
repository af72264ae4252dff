package com.quarenor.huisheng.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quarenor.huisheng.Activity.HtmlOpenAppActivity;
import com.quarenor.huisheng.Activity.MainActivity;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.chat.ui.activity.UserPushMessageActivity;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.utils.MD5;
import com.quarenor.huisheng.user.ui.activity.ForgetPassWordActivity;
import com.quarenor.huisheng.user.ui.activity.LoginActivity;
import com.quarenor.huisheng.user.ui.activity.RegisterActivity;
import com.quarenor.huisheng.user.ui.activity.SystemMessageActivity;
import com.quarenor.huisheng.user.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserJobsTest extends AppTest {
    @Before
    public void signedOut() {
        LoginManager.getInstance().exitLogin();
        EMClient.getInstance().reset();
    }

    private static Activity loginScreen() throws Exception {
        ARouter.getInstance().build("/userModule/login").navigation(app());
        Activity a = next();
        assertTrue(a instanceof LoginActivity);
        shadowOf(app()).clearNextStartedActivities();   // its SMS permission request
        return a;
    }

    /** Clicks the first visible view under v showing this text. */
    private static boolean click(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v.performClick() || true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /** The app has signed in this phone: login stored, the server knows the token, IM logged in. */
    private static void assertSignedIn(String phone) throws Exception {
        waitFor(() -> LoginManager.getInstance().getMUserData() != null && phone.equals(LoginManager.getInstance().getMUserData().getCellphone()));
        assertEquals(phone, api("sys/user/detail").getAsJsonObject("data").get("cellphone").getAsString());
        assertEquals(LoginManager.getInstance().getMUserData().getId(), EMClient.getInstance().getCurrentUser());
    }

    private static void waitToast(String s) {
        waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** U1: the code sent by SMS signs the user in; the screen says so and closes. */
    @Test
    public void logInWithSmsCode() throws Exception {
        Activity a = loginScreen();
        type(a, R.id.accountEt, "13800000000");
        a.findViewById(R.id.codeBt).performClick();
        waitToast("获取验证码成功，请注意查收！");
        type(a, R.id.codeEt, server.smsCode("13800000000"));
        a.findViewById(R.id.startLoginBt).performClick();
        waitToast("登录成功！");
        assertTrue(a.isFinishing());
        assertSignedIn("13800000000");
    }

    /** Sets a phone's password on the server the way the reset screen does (an SMS code first). */
    private static void setPassword(String phone, String pw) throws Exception {
        api("verify/filter/send/verification/code", "Type", "xg", "cellphone", phone);
        api("verify/filter/update/user/pwd", "cellphone", phone, "password", MD5.digest(pw), "securityCode", server.smsCode(phone));
    }

    /** U2: password mode signs in with the MD5 of the password. */
    @Test
    public void logInWithPassword() throws Exception {
        setPassword("13900000002", "abc12345");
        Activity a = loginScreen();
        a.findViewById(R.id.passwordTv).performClick();
        assertEquals("验证码登录", text(a, R.id.passwordTv));
        type(a, R.id.nameET, "13900000002");
        type(a, R.id.passwordEt, "abc12345");
        a.findViewById(R.id.startLoginBt).performClick();
        waitToast("登录成功！");
        assertSignedIn("13900000002");
    }

    /** Bad input: the login screen's own messages; a wrong code is refused with the server's message. */
    @Test
    public void badLoginInputShowsMessages() throws Exception {
        Activity a = loginScreen();
        a.findViewById(R.id.codeBt).performClick();
        assertEquals("请输入手机号", text(a, R.id.errorPhoneTv));
        type(a, R.id.accountEt, "12345");
        a.findViewById(R.id.codeBt).performClick();
        assertEquals("请输入正确的手机号", text(a, R.id.errorPhoneTv));
        type(a, R.id.accountEt, "13800000000");
        a.findViewById(R.id.startLoginBt).performClick();
        assertEquals("请输入验证码", text(a, R.id.errorTipsTv));
        a.findViewById(R.id.codeBt).performClick();
        waitToast("获取验证码成功，请注意查收！");
        type(a, R.id.codeEt, server.smsCode("13800000000").equals("111111") ? "222222" : "111111");
        a.findViewById(R.id.startLoginBt).performClick();
        waitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertNull(LoginManager.getInstance().getMUserData());
    }

    /** U4: the WeChat button sends the sign-in request and closes the login screen; with no WeChat app nothing answers. */
    @Test
    public void weChatSignInGoesToWeChat() throws Exception {
        Activity a = loginScreen();
        a.findViewById(R.id.iv_login_wx).performClick();
        assertTrue(a.isFinishing());
        idle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    /** U5: a first-time WeChat user (what the WeChat callback keeps) binds a phone with an SMS code and is signed in. */
    @Test
    public void bindPhoneToWeChatAccount() throws Exception {
        LoginManager lm = LoginManager.getInstance();
        lm.getMKeeper().setOpenid("wx-open-5");
        lm.getMKeeper().setUnionid("wx-union-5");
        lm.getMKeeper().setHeadimgurl("/files/seed/wx5.png");
        lm.refreshUserData();
        ARouter.getInstance().build("/userModule/registerActivity").navigation(app());
        Activity a = next();
        assertTrue(a instanceof RegisterActivity);
        type(a, R.id.et_accountEt, "13900000005");
        a.findViewById(R.id.tv_code).performClick();
        waitToast("获取验证码成功，请注意查收！");
        type(a, R.id.et_code, server.smsCode("13900000005"));
        a.findViewById(R.id.tv_register).performClick();
        waitFor(a::isFinishing);
        assertSignedIn("13900000005");
        assertEquals("wx-open-5", api("sys/user/detail").getAsJsonObject("data").get("openid").getAsString());
    }

    /** U6: from the login screen's password mode, a new password is set with an SMS code; it then signs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.passwordTv).performClick();
        login.findViewById(R.id.forgetTvLL).performClick();
        Activity a = next();
        assertTrue(a instanceof ForgetPassWordActivity);
        type(a, R.id.accountEt, "13900000006");
        a.findViewById(R.id.codeBt).performClick();
        waitToast("获取验证码成功，请注意查收！");
        type(a, R.id.codeEt, server.smsCode("13900000006"));
        type(a, R.id.oneMMEt, "newpass66");
        type(a, R.id.twoMMEt, "newpass66");
        a.findViewById(R.id.startLoginBt).performClick();
        waitToast("密码修改成功，请重新登录！");
        assertTrue(a.isFinishing());
        assertEquals("200", api("verify/filter/login", "cellphone", "13900000006", "password", MD5.digest("newpass66")).get("code").getAsString());
    }

    private static void choose(int item, String detail) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.itemList);
        l.performItemClick(null, item, item);
        if (detail != null) ((EditText) d.findViewById(R.id.dataEt)).setText(detail);
        d.findViewById(R.id.submitBt).performClick();
    }

    private static UserInfoActivity profile() {
        return start(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class).putExtra("status", "perfect"));
    }

    /** U7: the health profile is filled in through its dialogs and the date picker, saved, and shown again when reopened;
     *  no allergy and two chronic diseases are kept as codes and save again unchanged. */
    @Test
    public void healthProfileFilledInAndShownAgain() throws Exception {
        login();
        UserInfoActivity a = profile();
        a.findViewById(R.id.genderLL).performClick();
        choose(1, null);
        a.findViewById(R.id.birthLL).performClick();
        assertTrue(click(a.getWindow().getDecorView(), "确定"));
        String birth = text(a, R.id.birthTt);
        a.findViewById(R.id.allergyLL).performClick();
        choose(1, "青霉素");
        type(a, R.id.heightEt, "170");
        a.findViewById(R.id.commitBt).performClick();
        waitToast("提交成功！");
        JsonObject p = api("sys/user/info/detail").getAsJsonObject("data");
        assertEquals(2, p.get("sex").getAsInt());
        assertEquals("青霉素", p.get("isAllergy").getAsString());
        assertEquals(birth, p.get("dateOfBirth").getAsString());
        UserInfoActivity b = profile();
        waitFor(() -> "女".equals(text(b, R.id.genderTt)));
        assertEquals("青霉素", text(b, R.id.allergyTt));
        assertEquals("170", text(b, R.id.heightEt));
        b.findViewById(R.id.allergyLL).performClick();
        choose(0, null);
        b.findViewById(R.id.chronicLL).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemList)).performItemClick(null, 1, 1);
        choose(3, null);
        b.findViewById(R.id.commitBt).performClick();
        waitToast("提交成功！");
        assertEquals("1,3", api("sys/user/info/detail").getAsJsonObject("data").get("chronicDiseaseKps").getAsString());
        ShadowToast.reset();
        UserInfoActivity c = profile();
        waitFor(() -> "高血压 高血糖".equals(text(c, R.id.chronicTt)));
        assertEquals("无", text(c, R.id.allergyTt));
        c.findViewById(R.id.commitBt).performClick();
        waitToast("提交成功！");
        api("sys/user/info/add", "chronicDiseaseKps", "1");   // one code alone shows its label too
        UserInfoActivity d = profile();
        waitFor(() -> "高血压".equals(text(d, R.id.chronicTt)));
    }

    /** Places an order for the signed-in user (the server then sends a system message about it). */
    private static String order() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "8083/order/info/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", LoginManager.getInstance().getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"storeId\":\"huisheng\",\"distributionMode\":\"4\",\"orderCommodityListVO\":[{\"commodityId\":\"c1\",\"num\":1}]}".getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    private static Activity systemMessages() throws Exception {
        ARouter.getInstance().build("/userModule/message").navigation(app());
        Activity m = next();
        m.findViewById(R.id.systemMsgLL).performClick();
        Activity a = next();
        assertTrue(a instanceof SystemMessageActivity);
        return a;
    }

    /** U8: an order's notification is listed from the message centre; tapping it marks it read and opens the order. */
    @Test
    public void systemNotificationOpensOrder() throws Exception {
        newUser(); // a user of its own: other tests' orders notify the seed user too
        String orderId = order();
        Activity a = systemMessages();
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(screen(a).contains("订单待支付"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(orderId, i.getStringExtra("orderNum"));
        assertEquals(1, api("sys/new/list").getAsJsonArray("data").get(0).getAsJsonObject().get("isRead").getAsInt());
    }

    /** U9: "清空" removes every notification on the server and the list shows its empty view. */
    @Test
    public void systemNotificationsCleared() throws Exception {
        login();
        order();
        Activity a = systemMessages();
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.RightTv).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_msg).getVisibility());
        assertEquals(0, api("sys/new/list").getAsJsonArray("data").size());
    }

    /** U10: a pharmacist's message shows as a conversation with its unread count; opening it reads it and starts the chat. */
    @Test
    public void conversationListedAndOpened() throws Exception {
        login();
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom("ph10");
        m.setTo("u1");
        m.setAttribute("nickName", "王药师");
        m.addBody(new EMTextMessageBody("按时吃药"));
        EMClient.getInstance().chatManager().deliverMessage(m);
        ARouter.getInstance().build("/userModule/message").navigation(app());
        Activity a = next();
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertTrue(screen(a).contains("王药师") && screen(a).contains("按时吃药"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("ph10").getUnreadMsgCount());
        Activity chat = next();
        assertTrue(chat instanceof UserPushMessageActivity);
        assertEquals("ph10", chat.getIntent().getStringExtra("userId"));
    }

    /** A2: a web link huisheng://…?token= (the manifest's deep link) signs that user in and opens "my" page. */
    @Test
    public void signInFromWebLink() throws Exception {
        String token = api("verify/filter/login", "cellphone", "13800000000", "password", MD5.digest("123456")).getAsJsonObject("data").get("token").getAsString();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("huisheng://open?token=" + token)).setPackage(app().getPackageName());
        assertEquals(HtmlOpenAppActivity.class.getName(), app().getPackageManager().resolveActivity(i, 0).activityInfo.name);
        Activity a = start(HtmlOpenAppActivity.class, i);
        waitToast("登录成功！");
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("my", main.getStringExtra("type"));
        assertTrue(a.isFinishing());
        assertSignedIn("13800000000");
    }
}
