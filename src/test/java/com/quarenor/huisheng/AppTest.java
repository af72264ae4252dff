package com.quarenor.huisheng;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import cn.jpush.android.api.JPushInterface;
import com.quarenor.huisheng.common.login.Keeper;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.utils.Utils;
import com.quarenor.huisheng.common.utils.MD5;
import com.quarenor.huisheng.common.utils.SPUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server in-process, the app pointed at it, and helpers to
 *  follow the app from screen to screen as a person would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static StubServer server;

    static {
        server = StubServer.start(0);
        System.setProperty("huisheng.server", server.baseUrl());
        server.onPush(JPushInterface::push);   // the backend's pushes go through JPush to the app on their device
    }

    /** A process has one Application; Robolectric makes one per test, so the app's singletons are pointed at this
     *  test's one (ARouter's context, the login store), and the fast-click guard's time is cleared. */
    @Before
    public void singletonsOnThisApp() throws Exception {
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app());
        LoginManager lm = LoginManager.getInstance();
        lm.setMContext(app());
        lm.setMKeeper(new Keeper(app()));
        setStatic(Utils.class, "lastClickTime", 0L);
    }

    /** The app's own task, as Android gives it: its top is the screen resumed last (the order list's countdowns ask for it). */
    private final ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    private final ActivityLifecycleCallback onTop = (a, stage) -> { if (stage == Stage.RESUMED) task.topActivity = a.getComponentName(); };   // held here: the monitor holds it weakly

    @Before
    public void appTask() {
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(onTop);
    }

    /** Takes this test's screens off their windows, so none lays out after its Application is gone, and off both
     *  event buses, as their ends would, so no later test's event reaches them. */
    @After
    public void closeWindows() {
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(onTop);
        for (Stage st : Stage.values())
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(st)) {
                if (a.getWindow().getDecorView().isAttachedToWindow()) a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
                org.simple.eventbus.EventBus.getDefault().unregister(a);
                if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
            }
    }

    protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls the stand-in server as the app does (form fields, the stored token); its whole answer. */
    protected static JsonObject api(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "8083/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", LoginManager.getInstance().getToken());
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs the seed user in and stores the login as LoginActivity does (token, userBean, IM). */
    protected static void login() throws Exception {
        EMClient.getInstance().reset();
        LoginManager lm = LoginManager.getInstance();
        JsonObject u = api("verify/filter/login", "cellphone", "13800000000", "password", MD5.digest("123456")).getAsJsonObject("data");
        lm.getMKeeper().setToken(u.get("token").getAsString());
        SPUtils.getUserPrefs(app()).edit().putString("userBean", api("sys/user/detail").get("data").toString()).commit();
        lm.refreshUserData();
        EMClient.getInstance().login(u.get("id").getAsString(), u.get("id").getAsString(), null);
        idle();
    }

    /** Signs a new user in with an SMS code (the server creates the account), stored as LoginActivity does. */
    protected static void signIn(String phone) throws Exception {
        EMClient.getInstance().reset();
        api("verify/filter/send/verification/code", "cellphone", phone, "Type", "dl");
        JsonObject u = api("verify/filter/login", "cellphone", phone, "securityCode", server.smsCode(phone)).getAsJsonObject("data");
        LoginManager.getInstance().getMKeeper().setToken(u.get("token").getAsString());
        LoginManager.getInstance().getMKeeper().setUserBean(api("sys/user/detail").get("data").toString());
        LoginManager.getInstance().refreshUserData();
        idle();
    }

    /** A new user of its own: a fresh phone number signed in by SMS code. */
    protected static void newUser() throws Exception {
        signIn("139" + (10000000 + new Random().nextInt(89999999)));
    }

    /** Starts an activity the way Android would for this intent. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        snapshot(a);
        return a;
    }

    /** The activity the app asked Android to start last, started. */
    @SuppressWarnings("unchecked")
    protected static Activity next() throws Exception {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent i = shadowOf(app()).getNextStartedActivity();
        return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server calls answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Whether every call of the app's plain OkHttp client has answered and run its callback. */
    protected static boolean quiet() {
        try {
            Field f = com.quarenor.huisheng.common.web.myOkhttpRequest.class.getDeclaredField("client$delegate");
            f.setAccessible(true);
            return ((okhttp3.OkHttpClient) ((kotlin.Lazy<?>) f.get(null)).getValue()).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible texts of a view tree. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected static String screen(Activity a) {
        return String.join("\n", texts(a.getWindow().getDecorView()));
    }

    /** Whether the screen shows all these texts. */
    protected static boolean shows(Activity a, String... s) {
        String t = screen(a);
        for (String x : s) if (!t.contains(x)) return false;
        return true;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The first shown view under v that shows exactly this text. */
    protected static View find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the row, chip or button that shows this text, as a finger would. */
    protected static void tap(View root, String s) {
        View v = find(root, s);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** With -Dscreens=DIR, saves what the screen shows: a PNG and its visible texts. */
    protected static void snapshot(Activity a) {
        String dir = System.getProperty("screens");
        if (dir == null) return;
        try {
            View v = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            new File(dir).mkdirs();
            String name = dir + "/" + System.currentTimeMillis() + "-" + a.getClass().getSimpleName();
            try (FileOutputStream o = new FileOutputStream(name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            try (FileOutputStream o = new FileOutputStream(name + ".txt")) { o.write(screen(a).getBytes(StandardCharsets.UTF_8)); }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
