/*
 * Drives the app's my tab, personal data screen and staff application screen under Robolectric,
 * then checks what the server recorded for the signed-in account. Each test signs in with signedIn
 * and opens the main screen through myTab, which waits until the categories and this account's
 * detail have arrived. It then clicks views and follows the intents they start. Screens started
 * plainly are built with open, and screens started for a result are run and answered through
 * answer. api posts form data straight to the server for setup. The shared CommSharedData
 * singleton carries categories, user detail and location between screens, so tests set or clear
 * its fields to reach particular states.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.activity.AddressListActivity;
import com.velberix.yixiou.activity.AllMyOrderActivity;
import com.velberix.yixiou.activity.ApplyWaiterActivity;
import com.velberix.yixiou.activity.CouponActivity;
import com.velberix.yixiou.activity.FFHFeedBackActivity;
import com.velberix.yixiou.activity.FundRecordActivity;
import com.velberix.yixiou.activity.InComeActivity;
import com.velberix.yixiou.activity.LocationActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.MessageCenterActivity;
import com.velberix.yixiou.activity.MoreSetActivity;
import com.velberix.yixiou.activity.PersonalDataActivity;
import com.velberix.yixiou.activity.RechargeActivity;
import com.velberix.yixiou.activity.SelectServiceType;
import com.velberix.yixiou.activity.WithdrawalsActivity;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.SyncPlaces;
import com.velberix.yixiou.server.MockServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuo.biao.library.ui.CutPictureActivity;
import zuo.biao.library.ui.SelectPictureActivity;

/** J18-J20: the my tab, personal data and applying to be staff. */
public class AccountTest extends AppTestBase {

    // ---- J18

    @Test
    public void myTabShowsMemberOverviewAndRowsOpenTheirScreens() {
        // The second argument picks the account kind: 1 in the member tests, 2 in the staff tests.
        signedIn("13800001801", 1);
        MainButtonActivity main = myTab("13800001801").get();
        String shown = texts(main.findViewById(R.id.flBottomTabFragmentContainer));
        // The collected text is passed as the assertion message, so a failure prints everything
        // the tab showed.
        assertTrue(shown, shown.contains("用户1801") && shown.contains("0.00") && shown.contains("充值"));
        assertEquals("2", text(main, R.id.tv_couponnum));
        assertEquals(View.GONE, main.findViewById(R.id.ll_personnel_set).getVisibility());

        // rows and screens are parallel arrays: the click at index k must start screens[k].
        // getNextStartedActivity removes the intent it returns, so each loop step checks only the
        // start caused by its own click.
        int[] rows = {R.id.ll_basedata, R.id.re_myOrder, R.id.re_coupon, R.id.re_fundrecord, R.id.re_addressmanager,
                R.id.re_messcenter, R.id.re_feedback, R.id.re_moreset, R.id.tv_recharge};
        Class<?>[] screens = {PersonalDataActivity.class, AllMyOrderActivity.class, CouponActivity.class, FundRecordActivity.class,
                AddressListActivity.class, MessageCenterActivity.class, FFHFeedBackActivity.class, MoreSetActivity.class, RechargeActivity.class};
        for (int k = 0; k < rows.length; k++) {
            main.findViewById(rows[k]).performClick();
            assertEquals(screens[k].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void staffSwitchesOrderTakingOnlyWhenCertified() {
        signedIn("13900001802", 2);
        ActivityController<MainButtonActivity> controller = myTab("13900001802");
        MainButtonActivity main = controller.get();
        // Not applied yet: the switch is offered, the server refuses it.
        assertEquals("未申请", text(main, R.id.tv_applystatus));
        // The order-mode label opens a start/stop choice. The start button sends the switch, but
        // the uncertified account is refused, so a failure toast appears and service_status keeps
        // 3, the stopped value seen later in this test; 2 is the order-taking value.
        main.findViewById(R.id.tv_ordermode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_startService).performClick();
        await(() -> "状态切换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server().user("13900001802").get("service_status"));
        // The income and withdrawal rows open their screens whatever the certification state is.
        main.findViewById(R.id.re_myincome).performClick();
        assertEquals(InComeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.re_managerwith).performClick();
        assertEquals(WithdrawalsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Under review, then certified while the tab stays open: the switch opens again.
        server().user("13900001802").put("certificate_status", 2);
        // The status only changes on screen after the tab resumes, so each server-side change is
        // followed by pause().resume() and a wait.
        controller.pause().resume();
        await(() -> "审核中".equals(text(controller.get(), R.id.tv_applystatus)));
        // While under review, the label reads 未认证 instead of showing a switch state.
        assertEquals("未认证", text(main, R.id.tv_ordermode));
        server().certify("13900001802", true);
        controller.pause().resume();
        await(() -> "审核成功".equals(text(controller.get(), R.id.tv_applystatus)));
        // Once certified, the label shows 接单中 and the apply row is disabled.
        assertEquals("接单中", text(main, R.id.tv_ordermode));
        assertFalse(main.findViewById(R.id.re_applywaiter).isEnabled());
        // staff is the server's own map for this account; the later reads of it see each change
        // the app sends.
        Map<String, Object> staff = server().user("13900001802");
        TextView label = main.findViewById(R.id.tv_ordermode);
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_stopService).performClick();
        // Making a choice closes the dialog at once, before the server has answered.
        assertFalse(dialog.isShowing());
        await(() -> label.getText().toString().equals("停止接单"));
        assertEquals(3, staff.get("service_status"));
        label.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_startService).performClick();
        await(() -> label.getText().toString().equals("接单中"));
        assertEquals(2, staff.get("service_status"));
        // Closing the choice by a tap outside it stops order-taking too.
        label.performClick();
        // cancel() dismisses the dialog without pressing either button, and the app must treat
        // that like the stop choice.
        ShadowDialog.getLatestDialog().cancel();
        await(() -> label.getText().toString().equals("停止接单"));
        assertEquals(3, staff.get("service_status"));

        // Another staff account whose detail names no certification: nothing of the last one shows.
        signedIn("13900001803", 2);
        // Removing the key, rather than setting a value, makes the detail arrive with the field
        // absent. The tab must fall back to 未申请 rather than keep 审核成功 from the previous account.
        server().user("13900001803").remove("certificate_status");
        ActivityController<MainButtonActivity> other = myTab("13900001803");
        assertEquals("未申请", text(other.get(), R.id.tv_applystatus));
        // Set before leaving, so the reply that comes after destroy carries a status the screen
        // would show if it were still alive.
        server().user("13900001803").put("certificate_status", -1);
        // Leaving before the detail reply arrives: the late reply only fills the cache.
        other.pause().resume().pause().stop().destroy();
        settle(300);
    }

    // ---- J19

    @Test
    public void memberEditsPersonalDataAvatarAndFirstPayPassword() {
        signedIn("13800001901", 1);
        MainButtonActivity main = myTab("13800001901").get();
        main.findViewById(R.id.ll_basedata).performClick();
        // open asserts that the click started PersonalDataActivity and builds it from that exact
        // intent.
        PersonalDataActivity p = open(main, PersonalDataActivity.class);
        assertEquals("13800001901", text(p, R.id.et_basemobile));
        // ll_waiter holds the extra fields that stay hidden for this account and show in the staff
        // test below.
        assertEquals(View.GONE, p.findViewById(R.id.ll_waiter).getVisibility());

        // Choosing an avatar runs two result screens in order, picture selection then cropping.
        // The upload has finished once the avatar path in the userData preferences starts with
        // uploads/.
        p.findViewById(R.id.re_headphoto).performClick();
        answer(p, SelectPictureActivity.class);
        answer(p, CutPictureActivity.class);
        SharedPreferences prefs = p.getSharedPreferences("userData", 0);
        await(() -> prefs.getString("user_avatar", "").startsWith("uploads/"));
        type(p, R.id.et_nickname, "小王");
        type(p, R.id.et_basename, "王小二");
        type(p, R.id.et_setnowlocation, "惠州市惠城区");
        // tv_Man picks the gender the server stores as "1".
        p.findViewById(R.id.tv_Man).performClick();

        // The pay password checks run in order: first a length under six is refused, then
        // differing entries, and only a matching pair of at least six is sent.
        type(p, R.id.et_setdeal, "123");
        type(p, R.id.et_setsurepass, "123");
        p.findViewById(R.id.tv_sureSave).performClick();
        assertEquals("请输入至少6位数密码", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_setdeal, "246810");
        type(p, R.id.et_setsurepass, "246811");
        p.findViewById(R.id.tv_sureSave).performClick();
        assertEquals("交易密码不相同", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_setsurepass, "246810");
        p.findViewById(R.id.tv_sureSave).performClick();
        // has_set_dealPass turns to "true" in preferences once the save succeeds, and it is the
        // signal to read the server.
        await(() -> prefs.getString("has_set_dealPass", "").equals("true"));

        // Every typed field is compared with the server record, and the avatar must equal the path
        // saved locally.
        Map<String, Object> u = server().user("13800001901");
        assertEquals("246810", u.get("pay_password"));
        assertEquals("小王", u.get("nickname"));
        assertEquals("王小二", u.get("username"));
        assertEquals("1", u.get("gender"));
        assertEquals("惠州市惠城区", u.get("address"));
        assertEquals(prefs.getString("user_avatar", ""), u.get("avatar"));

        // Opened again before the service categories are in: the details show, the password is set
        // and can't be typed.
        main = myTab("13800001901").get();
        // The categories are taken out of the singleton while the screen builds and put back right
        // after. The screen must cope with a null category list, and later code still finds the
        // categories.
        List<CategoryModel> categories = CommSharedData.Shared().categores;
        CommSharedData.Shared().categores = null;
        main.findViewById(R.id.ll_basedata).performClick();
        p = open(main, PersonalDataActivity.class);
        CommSharedData.Shared().categores = categories;
        assertEquals("小王", text(p, R.id.et_nickname));
        // Once a password is set, the field shows 密码已设置 as its hint and refuses focus, so the
        // password can't be typed again here.
        assertEquals("密码已设置", ((TextView) p.findViewById(R.id.et_setdeal)).getHint().toString());
        assertFalse(p.findViewById(R.id.et_setdeal).isFocusable());
    }

    @Test
    public void staffSavesIdCardServiceTypesAndOrderTakingAddress() {
        signedIn("13900001902", 2);
        MainButtonActivity main = myTab("13900001902").get();
        main.findViewById(R.id.ll_basedata).performClick();
        PersonalDataActivity p = open(main, PersonalDataActivity.class);
        // For the staff account, the extra fields are shown.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_waiter).getVisibility());
        // loclInfo is cleared so that no earlier location counts as a chosen order-taking address.
        CommSharedData.Shared().loclInfo = null;
        // ...1234 fails the check digit: the first 17 digits sum to 240, 240 % 11 = 9, which
        // selects '3'. With the last digit 3 the ID passes, and the next refusal is the missing
        // map address.
        type(p, R.id.et_idCard, "441302198003151234");
        p.findViewById(R.id.tv_sureSave).performClick();
        assertEquals("身份证较验失败，请重新填写正确的身份证号码。", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_idCard, "441302198003151233");
        p.findViewById(R.id.tv_sureSave).performClick();
        assertEquals("请进地图选择接单地址", ShadowToast.getTextOfLatestToast());

        // The service type picker is started for a result and built from that intent. Rows 1 and 3
        // are ticked, and its result is handed back; the server later holds "2,4" for these two
        // rows.
        p.findViewById(R.id.btSelectServiceType).performClick();
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        SelectServiceType select = Robolectric.buildActivity(SelectServiceType.class, started.intent).setup().get();
        ListView list = select.findViewById(R.id.lv_serviceType);
        list.setItemChecked(1, true);
        list.setItemChecked(3, true);
        select.findViewById(R.id.tv_sureServiceType).performClick();
        shadowOf(p).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The map screen: its fix fills the shared place, the tapped place comes back as text.
        p.findViewById(R.id.bt_gps_address).performClick();
        started = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The map screen is not run here. Its effect is reproduced by filling the shared place and
        // returning result code BACK_LOC with the text extra backLoc, which fills the address
        // field.
        SyncPlaces place = new SyncPlaces();
        place.setCity("惠州市");
        place.setGps_address("惠州市惠城区江北");
        place.setLatitude(23.11);
        place.setLongitude(114.41);
        CommSharedData.Shared().loclInfo = place;
        shadowOf(p).receiveResult(started.intent, LocationActivity.BACK_LOC, new Intent().putExtra("backLoc", "惠州市惠城区江北华贸中心"));
        assertEquals("惠州市惠城区江北华贸中心", text(p, R.id.et_tv_gps_address));

        type(p, R.id.et_nickname, "李师傅");
        p.findViewById(R.id.tv_sureSave).performClick();
        // isFinishing turns true when the save succeeds and the screen closes itself.
        await(p::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> u = server().user("13900001902");
        assertEquals("441302198003151233", u.get("identity_card"));
        assertEquals("2,4", u.get("support_service"));
        assertEquals("李师傅", u.get("nickname"));
        // The place can reach the server after the other fields, so it is waited for on its own.
        await(() -> u.get("place") != null);
        assertEquals("惠州市惠城区江北华贸中心", ((Map<?, ?>) u.get("place")).get("gps_address"));
    }

    // ---- J20

    @Test
    public void staffAppliesWithThreeIdPhotosAndTheTabShowsTheReview() {
        // The returned token is kept so the session can be taken off the server and put back.
        String token = signedIn("13900002001", 2);
        ActivityController<MainButtonActivity> controller = myTab("13900002001");
        MainButtonActivity main = controller.get();
        main.findViewById(R.id.re_applywaiter).performClick();
        ApplyWaiterActivity a = open(main, ApplyWaiterActivity.class);
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting with no pictures is refused before any field is checked.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        int[] slots = {R.id.im_checkPositive, R.id.im_checkOpposite, R.id.im_checkHold};
        // The session has run out: the upload is refused and the slot stays empty.
        server().tokens.remove(token);
        // With the token gone, the first slot's upload is refused; settle gives that reply time to
        // arrive before the token is restored.
        a.findViewById(slots[0]).performClick();
        answer(a, SelectPictureActivity.class);
        answer(a, CutPictureActivity.class);
        settle(300);
        server().tokens.put(token, "13900002001");
        // Each picture is chosen before the last one's upload has answered.
        int before = server().uploads.size();
        for (int slot : slots) {
            a.findViewById(slot).performClick();
            answer(a, SelectPictureActivity.class);
            answer(a, CutPictureActivity.class);
        }
        // All three uploads must reach the server even though each pick starts before the previous
        // reply. settle then lets their replies fill the slots before submitting.
        await(() -> server().uploads.size() == before + 3);
        settle(300);
        a.findViewById(R.id.tv_submit).performClick();
        // The field checks come in order: name first, then ID number; age and service type follow.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_applyname, "赵六");
        type(a, R.id.et_applyphone, "13900002001");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_applyIDCard, "441302198003151233");
        type(a, R.id.et_applyAge, "35");
        ((android.widget.Spinner) a.findViewById(R.id.sp_applysertype)).setSelection(2);
        // The spinner position 2 shows up on the server as support_service "2".
        a.findViewById(R.id.tv_submit).performClick();
        await(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> u = server().user("13900002001");
        // certificate_status 2 is the value the tab shows as 审核中 below.
        assertEquals(2, u.get("certificate_status"));
        assertEquals("2", u.get("support_service"));
        Map<?, ?> apply = (Map<?, ?>) u.get("apply");
        // Each of the three picture fields must hold an uploaded path.
        for (String k : new String[]{"id_face_img", "id_back_img", "id_in_hand_img"})
            assertTrue(apply.get(k).toString().startsWith("uploads/"));

        // Resuming makes the tab read the new review state without being rebuilt.
        controller.pause().resume();
        TextView status = main.findViewById(R.id.tv_applystatus);
        await(() -> status.getText().toString().equals("审核中"));
        assertEquals("未认证", text(main, R.id.tv_ordermode));
        assertFalse(main.findViewById(R.id.re_applywaiter).isEnabled());
        main.findViewById(R.id.tv_ordermode).performClick();
        // While the account is under review, tapping the label opens no choice dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- helpers

    /** The main screen on the my tab, once its detail answer for this user has arrived. */
    static ActivityController<MainButtonActivity> myTab(String mobile) {
        // setup runs create, start and resume. The categories must load before the third bottom
        // tab is opened. The wait then continues until the shared detail belongs to this mobile,
        // so a detail left over from an earlier account is not taken for it.
        ActivityController<MainButtonActivity> c = Robolectric.buildActivity(MainButtonActivity.class).setup();
        await(() -> CommSharedData.Shared().categores != null);
        c.get().findViewById(R.id.llBottomTabTab3).performClick();
        await(() -> CommSharedData.Shared().userDetail != null && mobile.equals(CommSharedData.Shared().userDetail.getMobile()));
        // Lets remaining replies land before the caller reads views.
        settle(300);
        return c;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Takes the intent off the started queue, so each call consumes exactly one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Runs the screen started for a result (the picture stand-ins answer at once) and hands its result back. */
    static void answer(Activity from, Class<? extends Activity> cls) {
        // The child's result is read right after its setup, so this works only for screens that
        // set their result while starting.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        Activity child = Robolectric.buildActivity(cls, started.intent).setup().get();
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still fire.
     */
    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A direct call to the server, for setting up what other jobs would have done. */
    static JSONObject api(String uri, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv alternates names and values. The k + 1 bound drops a trailing unpaired name, and
            // only values are URL-encoded, so ("token", "a b") gives token=a+b.
            for (int k = 0; k + 1 < kv.length; k += 2)
                body.append(k > 0 ? "&" : "").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
            // Posts to api.php/ plus uri under the server host as a form body.
            HttpURLConnection c = (HttpURLConnection) new URL(MockServer.HOST + "api.php/" + uri).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test, with the uri as the message.
            assertEquals(uri, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // IOException is wrapped as unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
