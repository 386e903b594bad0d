/*
 * Robolectric tests of SMS sign-in. Each test starts from the logged-out main screen's my-tab
 * overlay, where the member or staff button opens the login screen. The test types a phone number,
 * asks for a code, reads the code back from the fake server with server().smsCode, and signs in.
 * The checks then cover the stored "userData" preferences, the push registration ID sent to the
 * server, and the main screen built from the login screen's started intent, which fetches the user
 * detail and caches the service list. The refusal test walks the local checks, then a wrong code
 * checked by the server.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velberix.yixiou.activity.LoginActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.UserAgreementForLoginActivity;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.fragment.ServiceInfoFragment;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ServiceListModel;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuo.biao.library.util.Json;

/** J2 (SMS sign-in as member and as staff, its refusals) and J3 (the agreement from the login screen). */
public class SignInTest extends AppTestBase {

    @Test
    public void memberSignsInWithSmsCode() {
        String mobile = "13911110001";
        LoginActivity login = loginFromOverlay(R.id.tv_member);
        type(login, R.id.et_username, mobile);
        TextView getCode = login.findViewById(R.id.tv_getCode);
        getCode.performClick();
        // Sending the code is asynchronous, so the test waits for the success toast before reading
        // the countdown.
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown starts at 60 seconds and keeps the button unclickable.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // Advancing the looper clock by 61 seconds runs every countdown tick, with one second to
        // spare, so the button is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // The code is read from the fake server rather than hard-coded, so it matches whatever the
        // server generated.
        Intent toMain = signIn(login, server().smsCode(mobile));
        assertTrue(login.isFinishing());
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(login, "userData");
        assertEquals(MyApplication.getToken(), prefs.getValue("token"));
        assertEquals("1", prefs.getValue("isLogin"));
        // The member button gives user_type "1". The staff test below expects "2".
        assertEquals("1", prefs.getValue("user_type"));
        assertEquals(mobile, prefs.getValue("user_mobile"));
        String pushId = JPushInterface.getRegistrationID(login);
        // The push registration ID reaches the server after sign-in, asynchronously, and is stored
        // as the user's device_id.
        await(() -> pushId.equals(server().user(mobile).get("device_id")));

        // The main screen fetches the user detail and caches the service list.
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class, toMain).setup().get();
        SharedPreferenceHelper services = new SharedPreferenceHelper(main, "serviceList");
        // The service list is cached as JSON in a separate "serviceList" preferences file. Both it
        // and the detail arrive asynchronously, so the test waits for both.
        await(() -> CommSharedData.Shared().userDetail != null && mobile.equals(CommSharedData.Shared().userDetail.getMobile())
                && !services.getValue("serviceListData").isEmpty());
        // user_id is checked only after the detail has arrived, because that is when the test
        // expects it to be stored.
        assertEquals(server().user(mobile).get("id"), prefs.getValue("user_id"));
        ServiceListModel list = Json.parseObject(services.getValue("serviceListData"), ServiceListModel.class);
        assertFalse(list.getContent().isEmpty());
        main.findViewById(R.id.llBottomTabTab3).performClick();
        // Idling lets the tab switch's fragment transaction run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.rl_noLogin).getVisibility());
        // For a signed-in member, the my tab shows ServiceInfoFragment in place of the logged-out
        // panel.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flBottomTabFragmentContainer) instanceof ServiceInfoFragment);
    }

    @Test
    public void staffSignsInAndMainScreenFetchesStaffDetail() {
        String mobile = "13911110002";
        LoginActivity login = loginFromOverlay(R.id.tv_waiter);
        type(login, R.id.et_username, mobile);
        login.findViewById(R.id.tv_getCode).performClick();
        // The code exists on the server only once the asynchronous request has been handled.
        await(() -> server().smsCode(mobile) != null);
        Intent toMain = signIn(login, server().smsCode(mobile));
        assertEquals("2", server().user(mobile).get("user_type"));
        assertEquals("2", new SharedPreferenceHelper(login, "userData").getValue("user_type"));

        Robolectric.buildActivity(MainButtonActivity.class, toMain).setup();
        // After a staff sign-in, MyApplication's app type must be 2 as soon as the main screen is
        // set up, before the detail arrives.
        assertEquals(2, MyApplication.getAppType());
        await(() -> CommSharedData.Shared().userDetail != null && mobile.equals(CommSharedData.Shared().userDetail.getMobile()));
        assertEquals("2", CommSharedData.Shared().userDetail.getUser_type());
    }

    @Test
    public void badPhoneEmptyCodeAndWrongCodeAreRefused() {
        String mobile = "13911110003";
        LoginActivity login = loginFromOverlay(R.id.tv_member);
        type(login, R.id.et_username, mobile);
        login.findViewById(R.id.btn_login).performClick();
        // This refusal is asserted without waiting, so it happens on the main thread before any
        // server call.
        assertEquals("请先获取短信验证码", ShadowToast.getTextOfLatestToast());

        // Seven digits are refused locally, and the server never receives a code request for this
        // number.
        type(login, R.id.et_username, "1391111");
        login.findViewById(R.id.tv_getCode).performClick();
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        assertNull(server().smsCode("1391111"));

        type(login, R.id.et_username, mobile);
        login.findViewById(R.id.tv_getCode).performClick();
        await(() -> server().smsCode(mobile) != null);
        // The code field is still empty, so the empty-code check applies even though a code was
        // sent.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        String code = server().smsCode(mobile);
        // This picks a code that differs from the real one: if the server sent "0000", "1111" is
        // typed, otherwise "0000".
        type(login, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong code is only refused by the server's answer, so the toast is awaited.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MyApplication.getisLogin());
        // A refused sign-in starts no screen, leaves the app logged out and creates no user on the
        // server.
        assertNull(server().user(mobile));
    }

    @Test
    public void agreementOpensFromLoginScreen() {
        LoginActivity login = loginFromOverlay(R.id.tv_member);
        login.findViewById(R.id.tv_userAgree).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        UserAgreementForLoginActivity page = Robolectric.buildActivity(UserAgreementForLoginActivity.class, intent).setup().get();
        // The login screen's agreement page loads from the api host, while the settings page's
        // agreement loads from the app host.
        assertEquals("http://api.example:8088/index.php/sys/protocol",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_userAgree)).getLastLoadedUrl());
        page.findViewById(R.id.btAgreement).performClick();
        // The agree button closes the page.
        assertTrue(page.isFinishing());
    }

    /** The logged-out main screen: the my tab's overlay, then the member or staff button. */
    private static LoginActivity loginFromOverlay(int button) {
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        main.findViewById(R.id.llBottomTabTab3).performClick();
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Types the code and taps sign-in; returns the intent that opens the main screen. */
    private static Intent signIn(LoginActivity login, String code) {
        type(login, R.id.et_code, code);
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call that follows still
        // returns it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainButtonActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }
}
