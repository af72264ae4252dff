/*
 * Drives the account settings screens end to end against the stub server, the way a user would.
 * Each test signs in its own phone number, taps and types on real activities, and waits for a
 * toast or a label before it asserts. It then checks the outcome on the server through direct API
 * calls. Robolectric does not carry a child screen's result back to its parent, so the tests pass
 * each result code up the chain by hand, innermost screen first. Taps that the app guards against
 * double clicks are spaced with a real sleep.
 */
package com.quarenor.huisheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.quarenor.huisheng.Activity.UserMode.CancelAccountActivity;
import com.quarenor.huisheng.Activity.UserMode.UserCallActivity;
import com.quarenor.huisheng.Activity.UserMode.UserNameOrPhoneActivity;
import com.quarenor.huisheng.Activity.UserMode.UserSettingActivity;
import com.quarenor.huisheng.Utiles.DownloadUtils.DownloadManager;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineSettingsJobsTest extends MineTest {
    /** Lets the app's double-tap guard (500 ms) pass. */
    private static void pause() throws InterruptedException {
        // 600 ms is 100 ms past the 500 ms window, which leaves some margin. The sleep blocks the
        // test thread for real wall-clock time.
        Thread.sleep(600);
    }

    /**
     * Opens Settings and returns only once the phone label has text. That marks the profile as
     * loaded, and callers read labels or tap rows only after that point.
     */
    private static UserSettingActivity settings() {
        UserSettingActivity a = start(UserSettingActivity.class, new Intent(app(), UserSettingActivity.class));
        waitFor(() -> text(a, R.id.phoneTv).length() > 0);
        return a;
    }

    private static String detail(String key) throws Exception {
        // Reads the profile straight from the server rather than from the screen, so assertions
        // see what was actually stored. With Gson, a missing key gives null, and getAsString on it
        // throws.
        return api("sys/user/detail").getAsJsonObject("data").get(key).getAsString();
    }

    /** A33: Settings shows the profile and version; a new avatar from the album is uploaded and saved. */
    @Test
    public void settingsShowsProfileAndChangesAvatar() throws Exception {
        signIn("13900000033");
        UserSettingActivity a = settings();
        assertEquals("用户0033", text(a, R.id.nameTv));
        assertEquals("13900000033", text(a, R.id.phoneTv));
        // The version label is a fixed prefix followed by the app's static versionApp value.
        assertEquals("版本号 " + LocalAppliction.versionApp, text(a, R.id.versionTv));
        pickPhoto(a, a.findViewById(R.id.headImg));
        // The upload is asynchronous, so the success toast is the only signal that it finished.
        waitFor(() -> "头像修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Only checks that the server now holds a non-empty picture reference, not its content.
        assertTrue(detail("pic").length() > 0);
    }

    /** A34: "昵称" opens with the current name; a new one is saved and the screen closes. */
    @Test
    public void nicknameChanged() throws Exception {
        signIn("13900000034");
        settings().findViewById(R.id.setNameBt).performClick();
        Activity a = next();
        assertEquals("用户0034", text(a, R.id.phoneEt));
        // The leading and trailing spaces are deliberate: the saved nickname below is expected
        // without them, so the screen must trim the input.
        type(a, R.id.phoneEt, " 小慧 ");
        a.findViewById(R.id.commitBt).performClick();
        waitFor(() -> "昵称修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals("小慧", detail("nickname"));
    }

    /** A35: the new-phone screen checks the number, then has a code sent and counts down (its submit is unfinished). */
    @Test
    public void newPhoneGetsCode() throws Exception {
        signIn("13900000035");
        Activity a = start(UserNameOrPhoneActivity.class, new Intent(app(), UserNameOrPhoneActivity.class).putExtra("type", "setPhone"));
        assertEquals("更换手机号码", text(a, R.id.titleNameTv));
        // Ten digits starting with 2 fails the format check. The toast appears at once, so no wait
        // is needed before the next assertion.
        type(a, R.id.phoneEt, "2390000003");
        a.findViewById(R.id.codeBt).performClick();
        assertEquals("手机格式错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phoneEt, "13911110035");
        a.findViewById(R.id.codeBt).performClick();
        // A label starting with this prefix shows the countdown has begun, meaning the request was
        // accepted.
        waitFor(() -> text(a, R.id.codeBt).startsWith("还剩"));
        // The stub server keeps the last code it sent to each number, which lets tests read it
        // back.
        assertTrue(server.smsCode("13911110035") != null);
    }

    /** A36: the password is changed with an SMS code; Settings closes and the new password signs in. */
    @Test
    public void passwordChangedWithCode() throws Exception {
        signIn("13900000036");
        UserSettingActivity s = settings();
        s.findViewById(R.id.setPasswordTv).performClick();
        Activity a = next();
        // The account field arrives prefilled with the signed-in number, so only a code is
        // requested.
        assertEquals("13900000036", text(a, R.id.accountEt));
        a.findViewById(R.id.codeBt).performClick();
        waitFor(() -> server.smsCode("13900000036") != null);
        type(a, R.id.codeEt, server.smsCode("13900000036"));
        type(a, R.id.passwordEt, "abc12345");
        // The confirmation differs only in its last digit. It is refused locally before any
        // request is sent.
        type(a, R.id.passConfirmEt, "abc12346");
        a.findViewById(R.id.commitBt).performClick();
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.passConfirmEt, "abc12345");
        a.findViewById(R.id.commitBt).performClick();
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Hands the password screen's result code to Settings as if it had returned, and Settings
        // then finishes.
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, shadowOf(a).getResultCode(), null);
        assertTrue(s.isFinishing());
        // The login call takes the MD5 digest, not the plain password. "200" means the new
        // password is accepted.
        assertEquals("200", api("verify/filter/login", "cellphone", "13900000036", "password", MD5.digest("abc12345")).get("code").getAsString());
    }

    /** A37: "退出登录" ends the session here and on the server and opens sign-in. */
    @Test
    public void logOut() throws Exception {
        signIn("13900000037");
        // The token is kept before logging out, so it can be replayed afterwards to prove the
        // server also dropped the session.
        String token = LoginManager.getInstance().getToken();
        settings().findViewById(R.id.commitBt).performClick();
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertEquals("LoginActivity", next().getClass().getSimpleName());
        // Restores the old token only for the direct API call. The empty token set afterwards
        // keeps later tests from inheriting it.
        LoginManager.getInstance().getMKeeper().setToken(token);
        assertEquals("401", api("sys/user/detail").get("code").getAsString());
        LoginManager.getInstance().getMKeeper().setToken("");
    }

    /** A38: cancelling the account with an SMS code deletes it on the server and signs out. */
    @Test
    public void accountCancelled() throws Exception {
        signIn("13900000038");
        UserSettingActivity s = settings();
        s.findViewById(R.id.cancelAccountLayout).performClick();
        CancelAccountActivity c = (CancelAccountActivity) next();
        c.findViewById(R.id.commitCancel).performClick();
        // Three screens are now stacked: Settings, the cancel notice, and the code confirmation
        // screen.
        Activity a = next();
        type(a, R.id.et_AccountAffirmPhone, "13900000038");
        pause();
        a.findViewById(R.id.codeAccountAffirmBtLL).performClick();
        waitFor(() -> server.smsCode("13900000038") != null);
        type(a, R.id.AccountAffirmCode, server.smsCode("13900000038"));
        pause();
        a.findViewById(R.id.accountAffirmCommitBt).performClick();
        // Success is reported in a dialog, not a toast, so the dialog's visible texts are polled.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注销成功。"));
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(a.isFinishing());
        // The results go up one level at a time: confirmation to the cancel screen, then the
        // cancel screen to Settings.
        shadowOf(c).receiveResult(new Intent(c, a.getClass()), shadowOf(a).getResultCode(), null);
        shadowOf(s).receiveResult(new Intent(s, CancelAccountActivity.class), shadowOf(c).getResultCode(), null);
        assertFalse(LoginManager.getInstance().isLogin());
        // Signing in by code afterwards reports newUser "1", which shows the old account is gone
        // and the number registers afresh.
        api("verify/filter/send/verification/code", "cellphone", "13900000038", "Type", "dl");
        assertEquals("1", api("verify/filter/login", "cellphone", "13900000038", "securityCode", server.smsCode("13900000038"))
                .getAsJsonObject("data").get("newUser").getAsString());
    }

    /** A43: a test call runs through the IM call states and the screen closes when it is hung up. */
    @Test
    public void voiceCallPlacedAndEnded() throws Exception {
        signIn("13900000043");
        // The call screen places calls through the IM client, so it needs its own IM login beyond
        // the app sign-in.
        EMClient.getInstance().login("u43", "u43", null);
        Activity a = start(UserCallActivity.class, new Intent(app(), UserCallActivity.class));
        a.findViewById(R.id.callBt).performClick();
        // The toasts are the only visible trace of the call moving between states.
        waitFor(() -> "已接通".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.offBt).performClick();
        waitFor(() -> "电话挂断".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
    }

    /** A44: the update is downloaded into the cache with a progress dialog; a file not signed like the app is not installed. */
    @Test
    public void updateDownloadedButUnsignedNotInstalled() throws Exception {
        // A bare Activity is enough as the host, and no sign-in is needed for the download.
        Activity host = Robolectric.setupActivity(Activity.class);
        // An ordinary image stands in as the package. Because it carries no signature matching the
        // app, it reaches the cache but never leads to an install screen.
        new DownloadManager().download(server.baseUrl() + "files/seed/store0.png", host);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        waitFor(() -> !d.isShowing());
        // The download always lands under this fixed name in the external cache directory.
        File apk = new File(host.getExternalCacheDir(), "huishengjiankang.apk");
        // Fetches the same URL again so the file can be compared byte for byte.
        byte[] served = new java.net.URL(server.baseUrl() + "files/seed/store0.png").openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // No started activity means no install intent was sent.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
