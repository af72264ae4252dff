package com.quarenor.huisheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonParser;
import com.quarenor.huisheng.common.login.LoginManager;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Mine tests: a new account of its own per test, an order, a photo from the album. */
public abstract class MineTest extends AppTest {
    /** Places an unpaid self-pickup order for one 感冒灵颗粒; its order number. */
    protected static String order() throws Exception {
        return order("{\"storeId\":\"huisheng\",\"distributionMode\":\"4\",\"orderCommodityListVO\":[{\"commodityId\":\"c1\",\"num\":1}]}");
    }

    /** Places the order the JSON describes, as the checkout does; its order number. */
    protected static String order(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "8083/order/info/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Token", LoginManager.getInstance().getToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        String out = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(out).getAsJsonObject().getAsJsonObject("data").get("orderNum").getAsString();
    }

    /** Taps the view that asks for a photo, picks "相册" and returns a PNG from the gallery. */
    protected static void pickPhoto(Activity a, View tap) throws Exception {
        pickPhoto(a, tap, Color.TRANSPARENT);
    }

    /** As above, with a PNG of one colour. */
    protected static void pickPhoto(Activity a, View tap, int colour) throws Exception {
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.Album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(app().getCacheDir(), "pick.png");
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
