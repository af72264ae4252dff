/*
 * Tests the chat screens (pharmacist chat, doctor inquiry chat, voice consultation and the rating
 * page) against the stub server and the IM client running inside the test. Every test signs in
 * first. Messages the app sends are read back from the IM conversation with the peer. Incoming
 * messages are injected with deliverMessage, so the screen's listeners see them as real arrivals.
 * Inquiry orders are created through the same API calls the screens make, and DoctorSide then
 * moves them to the status the doctor's side would set. Outcomes are checked on screen text,
 * toasts, notifications, and finally on the server's order detail.
 */
package com.quarenor.huisheng.chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.quarenor.huisheng.AppTest;
import com.quarenor.huisheng.chat.ui.adapter.EmojiAdapter;
import com.quarenor.huisheng.common.base.BaseApplication;
import com.quarenor.huisheng.common.login.LoginManager;
import com.quarenor.huisheng.common.utils.LocalFilePreservation;
import com.quarenor.huisheng.inquiry.ui.activity.PersonalInquiryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubserver.DoctorSide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatJobsTest extends AppTest {
    @Before
    public void signIn() throws Exception {
        // Runs before each test, so API calls, routes and the IM client all start with a signed-in
        // user.
        login();
    }

    /**
     * Returns null while no conversation with the peer exists yet. This lets waitFor poll on it
     * before the first message without throwing.
     */
    private static EMMessage last(String peer) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(peer);
        return c == null ? null : c.getLastMessage();
    }

    private static void send(Activity a, String s) {
        ((EditText) a.findViewById(R.id.inputMessage)).setText(s);
        a.findViewById(R.id.pushBt).performClick();
        // Idling lets the send's callbacks run on the main looper before the caller checks the
        // conversation or the list.
        idle();
    }

    /**
     * Builds an incoming text from the peer, addressed to u1, and delivers it as if the IM server
     * had pushed it. Rows appear asynchronously, so callers wait for them on screen.
     */
    private static void receive(String from, String s) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.setTo("u1");
        m.addBody(new EMTextMessageBody(s));
        EMClient.getInstance().chatManager().deliverMessage(m);
    }

    private static Activity pharmacistChat() throws Exception {
        return pharmacistChat(ARouter.getInstance().build("/chat/pharmacistChat"));
    }

    private static Activity pharmacistChat(Postcard route) throws Exception {
        // The same id is passed as both userId and id, so one value serves the chat peer and the
        // favourite lookup.
        route.withString("userId", "ph10").withString("id", "ph10").navigation(app());
        Activity a = next();
        // Waits for both the title and the collect label, so the screen's server answers have
        // arrived before any tap.
        waitFor(() -> text(a, R.id.titleNameTv).equals("张药师") && text(a, R.id.RightTv).equals("收藏"));
        return a;
    }

    /** I27: a text goes to the pharmacist and the pharmacist's answer shows in the chat; the app's own listener notifies a drug card. */
    @Test
    public void pharmacistChatSendsAndReceivesText() throws Exception {
        Activity a = pharmacistChat();
        send(a, "饭后吃吗");
        // The outgoing text is the conversation's last message, which shows the send went through
        // the IM client.
        assertEquals("饭后吃吗", ((EMTextMessageBody) last("ph10").getBody()).getMessage());
        receive("ph10", "饭后半小时服用");
        waitFor(() -> screen(a).contains("饭后吃吗") && screen(a).contains("饭后半小时服用"));
        // From here on, the app-wide listener receives messages as well as the open screen does.
        EMClient.getInstance().chatManager().addMessageListener(BaseApplication.instance().getMsgListener());   // as the app starts it
        EMMessage card = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        // The card comes from a peer other than the one in the open chat. The app's listener turns
        // the inquiry_drug_info event into a notification with the text "[药品]".
        card.setFrom("ph11");
        card.setTo("u1");
        card.addBody(new EMCustomMessageBody("inquiry_drug_info"));
        EMClient.getInstance().chatManager().deliverMessage(card);
        idle();
        assertEquals("[药品]", shadowOf(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0)).getContentText());
        ListView rows = a.findViewById(R.id.messageList);
        // Counts the rows before signing out of IM, so the failed send can be shown to add none.
        int shown = rows.getAdapter().getCount();
        EMClient.getInstance().logout(true);   // signed out of chat: the send fails and leaves no row
        send(a, "还在吗");
        assertEquals(shown, rows.getAdapter().getCount());
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the event name of a custom message. A non-custom message makes the cast throw.
     */
    private static String event(EMMessage m) {
        return ((EMCustomMessageBody) m.getBody()).event();
    }

    /** I27: the other kinds of message: a drug card brought from the goods page, the questionnaire, an emoji, a voice note. */
    @Test
    public void pharmacistChatSendsOtherKinds() throws Exception {
        // A pharm JSON with isPush true makes the screen send a drug card as soon as it opens, so
        // the last message is already that card.
        Activity a = pharmacistChat(ARouter.getInstance().build("/chat/pharmacistChat")
                .withString("pharm", "{\"name\":\"布洛芬缓释胶囊\",\"spec\":\"0.3g*24粒\"}").withBoolean("isPush", true));
        assertEquals("inquiry_drug_info", event(last("ph10")));
        waitFor(() -> screen(a).contains("布洛芬缓释胶囊"));

        // The latest dialog is taken to be the questionnaire that opens with the chat.
        Dialog form = ShadowDialog.getLatestDialog();
        // Picks the first option in each of the six groups, then submits.
        for (int id : new int[]{R.id.g1b1, R.id.g2b1, R.id.g3b1, R.id.g4b1, R.id.g5b1, R.id.g6b1}) form.findViewById(id).performClick();
        form.findViewById(R.id.submitBt).performClick();
        idle();
        assertEquals("inquiry_user_info", event(last("ph10")));
        // The labels of the chosen sex and age options must appear in the card row on screen.
        String sex = ((TextView) form.findViewById(R.id.g1b1)).getText().toString(), age = ((TextView) form.findViewById(R.id.g3b1)).getText().toString();
        waitFor(() -> screen(a).contains(sex) && screen(a).contains(age));

        // imgBt opens the emoji grid. Tapping item 0 puts that emoji's text in the input, and it
        // is then sent as plain text.
        a.findViewById(R.id.imgBt).performClick();
        GridView grid = a.findViewById(R.id.emojiList);
        grid.performItemClick(null, 0, 0);
        a.findViewById(R.id.pushBt).performClick();
        idle();
        assertEquals(((EmojiAdapter) grid.getAdapter()).getList().get(0).getEmojiText(), ((EMTextMessageBody) last("ph10").getBody()).getMessage());

        a.findViewById(R.id.voiceBt).performClick();
        View talk = a.findViewById(R.id.downPushBt);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Holding the
        // button for two seconds of looper time records a note long enough to be sent as a voice
        // message.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertEquals(EMMessage.Type.VOICE, last("ph10").getType());
    }

    /** I28 (an OkHttp round trip): collecting and uncollecting from the chat changes the server's favourites. */
    @Test
    public void pharmacistCollectedAndUncollected() throws Exception {
        // collected first, so the label shows the server's answer (not its default) before the taps
        api("user/collect/add", "beCollectId", "ph10", "type", "3", "name", "张药师");
        // Opens the chat directly rather than through pharmacistChat, because that helper waits
        // for the uncollected label.
        ARouter.getInstance().build("/chat/pharmacistChat").withString("userId", "ph10").withString("id", "ph10").navigation(app());
        Activity a = next();
        waitFor(() -> text(a, R.id.titleNameTv).equals("张药师") && text(a, R.id.RightTv).equals("已收藏"));
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> text(a, R.id.RightTv).equals("收藏"));
        // data is 0 when not collected and 1 when collected.
        assertEquals(0, api("user/collect/isCollect", "id", "ph10", "type", "3").get("data").getAsInt());
        a.findViewById(R.id.collectBt).performClick();
        waitFor(() -> text(a, R.id.RightTv).equals("已收藏"));
        assertEquals(1, api("user/collect/isCollect", "id", "ph10", "type", "3").get("data").getAsInt());
        // Removes the favourite again, so other tests see this pharmacist as not collected.
        api("user/collect/delete", "id", "ph10", "type", "3");
    }

    /** U14: the camera and album requests the chat fires, and the photo each hands back is sent as an image. */
    @Test
    public void photoTakenOrPickedIsSent() throws Exception {
        Activity a = pharmacistChat();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves in
        // the shadow package manager.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A few bytes are enough, since they are only compared back unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // imgBt2 opens the photo options in the same grid: position 0 takes a photo and position 1
        // picks one from the album.
        a.findViewById(R.id.imgBt2).performClick();
        GridView grid = a.findViewById(R.id.emojiList);

        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera would write to the EXTRA_OUTPUT uri, so the test supplies the bytes for that
        // uri through the content resolver.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(out, () -> new ByteArrayInputStream(png));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        idle();
        // The sent image's local file holds the same bytes, so the captured content was saved to a
        // file before sending.
        assertArrayEquals(png, Files.readAllBytes(new File(((EMImageMessageBody) last("ph10").getBody()).getLocalUri().getPath()).toPath()));

        grid.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File f = new File(a.getCacheDir(), "pick.png");
        Files.write(f.toPath(), png);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
        // An album photo is sent from the picked file's own path, with no copy.
        assertEquals(f.getAbsolutePath(), ((EMImageMessageBody) last("ph10").getBody()).getLocalUri().getPath());
    }

    /** A new patient's inquiry order with the doctor, made as the app's screens would make it; its id. */
    private static String inquiryOrder(String doctorId, String type) throws Exception {
        // Adds a patient, then takes the last entry of the patient list as the one just added.
        // This relies on the list keeping insertion order.
        api("doctor/wait/add", "name", "李四", "sex", "1");
        JsonArray ps = api("doctor/wait/list").getAsJsonArray("data");
        String waitId = ps.get(ps.size() - 1).getAsJsonObject().get("id").getAsString();
        String inquiryId = api("doctor/inquiry/add", "waitId", waitId, "symptoms", "头痛").get("data").getAsString();
        // The type is passed through unchanged: the tests use "1" for the text inquiry and "2" for
        // the voice consultation.
        return api("doctor/order/add", "doctorId", doctorId, "type", type, "inquiryId", inquiryId).getAsJsonObject("data").get("id").getAsString();
    }

    private static JsonObject inquiryDetail(String orderId) throws Exception {
        return api("doctor/order/detail", "id", orderId).getAsJsonObject("data");
    }

    /** I21 (a Retrofit round trip): 吴芳's chat opens from my inquiries on a taken order, carries text both ways, and 结束问诊 ends it on the server. */
    @Test
    public void doctorChatAndEnd() throws Exception {
        String orderId = inquiryOrder("dr2", "1");
        DoctorSide.setStatus(server, orderId, 3);   // paid, and the doctor takes it
        String hx = api("doctor/info/detail", "id", "dr2").getAsJsonObject("data").get("huanxinId").getAsString();   // her IM id
        // "person" and the patient's waitId make the list show this patient's inquiries, with a
        // button matching the order's status.
        Activity list = start(PersonalInquiryActivity.class, new Intent(app(), PersonalInquiryActivity.class)
                .putExtra("from", "person").putExtra("waitId", inquiryDetail(orderId).get("waitId").getAsString()));
        waitFor(() -> find(list.getWindow().getDecorView(), "开始问诊") != null);
        tap(list.getWindow().getDecorView(), "开始问诊");
        Activity a = next();
        waitFor(() -> last(hx) != null);   // the order's answer reached the screen: it sent the inquiry card
        send(a, "头痛三天了");
        assertEquals("头痛三天了", ((EMTextMessageBody) last(hx).getBody()).getMessage());
        // The conversation's ext field holds the doctor id, a plus sign, and the last text sent.
        assertEquals("dr2+头痛三天了", EMClient.getInstance().chatManager().getConversation(hx).getExtField());
        receive(hx, "多休息");
        waitFor(() -> screen(a).contains("头痛三天了") && screen(a).contains("多休息"));
        // titleRightTxt ends the inquiry. The confirmation dialog's positive button makes the
        // request, and the screen finishes.
        a.findViewById(R.id.titleRightTxt).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        // Status 7 is the finished state, the same value DoctorSide sets in the rating test.
        assertEquals(7, inquiryDetail(orderId).get("status").getAsInt());
    }

    /** I22: rating a finished inquiry stores the review for the doctor and marks the order rated; a blank review is refused. Then a message arriving as the user signs out is ignored. */
    @Test
    public void doctorRated() throws Exception {
        String orderId = inquiryOrder("dr6", "1");
        DoctorSide.setStatus(server, orderId, 7);   // paid, held and finished
        ARouter.getInstance().build("/add/evaluate").withString("id", orderId).navigation(app());
        Activity a = next();
        // The doctor's name loading shows the order detail has arrived.
        waitFor(() -> text(a, R.id.tv_name).equals("冯洁"));
        a.findViewById(R.id.commitBt).performClick();
        idle();
        // A blank review is refused locally with this toast.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        View bar = a.findViewById(R.id.scoreSRB);
        // Lifts a touch at half the bar's width. The review stored below has score 3, so the
        // middle of the bar maps to 3.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        ((EditText) a.findViewById(R.id.etDescription)).setText("耐心细致");
        a.findViewById(R.id.commitBt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog); // not the loading dialog
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        // isEvaluate 2 marks the order as rated.
        assertEquals(2, inquiryDetail(orderId).get("isEvaluate").getAsInt());
        JsonObject review = api("doctor/score/list", "doctorId", "dr6").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("耐心细致", review.get("description").getAsString());
        assertEquals(3, review.get("score").getAsInt());
        EMClient.getInstance().chatManager().addMessageListener(BaseApplication.instance().getMsgListener());
        receive("dr6", "祝早日康复");
        // Signing out before idling means the delivered message reaches the app's listener only
        // after the session is gone.
        LoginManager.getInstance().exitLogin();
        idle();   // the message reaches the app's listener after sign-out: no crash
    }

    /** I25: a voice consultation under way opens from 问诊中 → 继续问诊 with its saved rows; text goes both ways (to the doctor's IM id) and the doctor's voice note shows; 结束问诊 ends the order. */
    @Test
    public void voiceConsultationChat() throws Exception {
        String orderId = inquiryOrder("dr2", "2");
        DoctorSide.setStatus(server, orderId, 6);   // paid, taken, and under way
        // Seeds two saved rows for this chat: a notice and the inquiry card. They appear first in
        // the expected row texts below, ahead of any new message.
        LocalFilePreservation.preservationMenu(app(), "[{\"type\":6,\"message\":\"医生已取消\"},{\"type\":1,\"waitName\":\"李四\",\"symptoms\":\"头痛\",\"imgs\":[\"a.png\"]}]", "13800000000dr2医师");
        ARouter.getInstance().build("/inquiry/home").navigation(app());
        Activity home = next();
        // Switches the home screen to the personal tab, where the in-progress entry lives.
        tap(home.findViewById(R.id.main_bottom_tab_container), app().getString(R.string.personal));
        home.findViewById(R.id.cl_inquiring).performClick();
        Activity list = next();
        waitFor(() -> find(list.getWindow().getDecorView(), "继续问诊") != null);
        tap(list.getWindow().getDecorView(), "继续问诊");
        Activity a = next();
        ((EditText) a.findViewById(R.id.et_msg)).setText("咳嗽一周");
        a.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("咳嗽一周", ((EMTextMessageBody) last("dr2").getBody()).getMessage());
        receive("dr2", "有痰吗");
        EMMessage voice = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        voice.setFrom("dr2");
        EMVoiceMessageBody body = new EMVoiceMessageBody(Uri.parse("file:///v.amr"), 5);
        body.setRemoteUrl("http://im/v.amr");
        voice.addBody(body);
        EMClient.getInstance().chatManager().deliverMessage(voice);
        View chat = a.findViewById(R.id.rv_chat);
        // The rows in order are the two saved rows (the card spread over three texts), the sent
        // text, the doctor's name and text, and the voice row. The 5-second note shows as 5000.
        waitFor(() -> texts(chat).equals(Arrays.asList("医生已取消", "就诊人:李四", "病情描述:头痛", "查看图片", "咳嗽一周", "吴芳", "有痰吗", "5000")));   // voice rows show their length in ms
        EMClient.getInstance().logout(true);   // signed out of chat: the send fails and says so
        ((EditText) a.findViewById(R.id.et_msg)).setText("在吗");
        a.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());
        // Opens the symptom photos as a dialog fragment tagged "imgs".
        tap(chat, "查看图片");   // the symptom photos, kept when the screen is made again from its saved state
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        // Rebuilds the activity from the saved Bundle. The restored fragment must still show as a
        // dialog.
        AppCompatActivity again = (AppCompatActivity) Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(state).get();
        assertTrue(((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("imgs")).getShowsDialog());
        // The end button is tapped on the original activity, not the rebuilt one, and the order
        // then reaches status 7.
        tap(a.getWindow().getDecorView(), "结束问诊");
        waitFor(a::isFinishing);
        assertEquals(7, inquiryDetail(orderId).get("status").getAsInt());
    }
}
