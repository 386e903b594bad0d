package com.velberix.yixiou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.server.MockServer;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the job tests share: the server replacement (started before the application, whose start
 * loads sys info), a fresh process's login state, waiting for HTTP answers, a stored session and
 * the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Runs before any test in the class, so the server is up before the application's start asks
     * it for sys info.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    /** The statics a new process starts with; Robolectric keeps them between tests. */
    @Before
    public void freshProcess() {
        // Robolectric keeps statics across tests; api is cleared so no client from an earlier test
        // carries over.
        MyApplication.setIsLogin(false);
        MyApplication.setAppType(0);
        MainButtonActivity.GET_USER_DETAIL = false;
        MyApplication.api = null;
    }

    public static MockServer server() {
        return MockServer.start();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from okhttp's threads). */
    public static void await(BooleanSupplier condition) {
        // The limit is 10 s; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check so callbacks posted by okhttp threads have
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The 20 ms sleep gives the okhttp threads time to post; an interrupt becomes
                // unchecked so callers need no throws clause.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers a test can't name a condition for. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a session as LoginActivity does after a sign-in; returns the token. */
    public static String signedIn(String mobile, int userType) {
        // Both the preferences and the statics are set, because the application's onCreate, which
        // reads the preferences, has already run.
        String token = server().signIn(mobile, userType);
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(RuntimeEnvironment.getApplication(), "userData");
        prefs.putValue("token", token);
        prefs.putValue("isLogin", "1");
        prefs.putValue("user_type", userType + "");
        prefs.putValue("user_mobile", mobile);
        MyApplication.setIsLogin(true);
        MyApplication.setToken(token);
        MyApplication.setAppType(userType);
        return token;
    }

    /** The texts of the shown TextViews under the view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view drops its whole subtree; the depth-first walk keeps layout order.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so expected strings hold no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
