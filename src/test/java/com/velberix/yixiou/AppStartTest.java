/*
 * Robolectric tests of the application's start and of the main screen, first logged out and then
 * with a stored session. The tests write the "userData" preferences and then call
 * MyApplication.onCreate again so that the start reads them. That order matters: a write made
 * after onCreate is not seen until the next start. HTTP answers come from the mock server on other
 * threads, so await and settle from AppTestBase pump the main looper until they land. units()
 * reads CommSharedData's private units map by reflection.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.activity.LoginActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.fragment.HomeFragment;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.service.LocationService;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** J1: the application's start and the launcher screen, logged out. */
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationLoadsSysInfoUnitsAndStartsLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // getNextStartedService takes the first queued start from the shadow, so LocationService
        // must be the first service the start launched.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Both values are filled by HTTP answers, so the looper is pumped until both are set;
        // await fails after ten seconds.
        await(() -> CommSharedData.Shared().sysInfo != null && units() != null);
        assertNotNull(CommSharedData.Shared().sysInfo.getCustomer_service_mobile());
        assertTrue(units().size() > 0);

        // A later start restores the token a sign-in saved.
        new SharedPreferenceHelper(app, "userData").putValue("token", "saved-token");
        ((MyApplication) app).onCreate();
        // The direct onCreate call runs the start a second time, and this time the stored token is
        // present.
        assertEquals("saved-token", MyApplication.getToken());
    }

    @Test
    public void launcherShowsHomeAndRaisesLoginOverlayForOrderAndMyTabs() {
        ActivityController<MainButtonActivity> controller = Robolectric.buildActivity(MainButtonActivity.class).setup();
        // Turned before the home requests answer: one tab shows, and the old tab's answers find no views.
        controller.recreate();
        // No single condition marks the end of both instances' answers, so the test runs the
        // looper for a fixed second.
        settle(1000);
        MainButtonActivity activity = controller.get();
        // Exactly one child shows that the recreated activity did not add a second tab view next
        // to the first.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flBottomTabFragmentContainer)).getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flBottomTabFragmentContainer) instanceof HomeFragment);
        // freshProcess left app type 0 and no login; in that state tab 1 is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llBottomTabTab1).getVisibility());
        View overlay = activity.findViewById(R.id.rl_noLogin);
        assertEquals(View.GONE, overlay.getVisibility());

        activity.findViewById(R.id.llBottomTabTab3).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.llBottomTabTab0).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        activity.findViewById(R.id.llBottomTabTab2).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.tv_waiter).performClick();
        // tv_waiter stores user_type "2" in the preferences before it opens the sign-in screen.
        assertEquals("2", new SharedPreferenceHelper(activity, "userData").getValue("user_type"));
        // getNextStartedActivity removes the intent it returns, so each assert here checks only
        // the start caused by the click just before it.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_member).performClick();
        // tv_member sets app type 1 in the statics; the assert reads it from MyApplication, not
        // from the preferences.
        assertEquals(1, MyApplication.getAppType());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedSessionStartsSignedIn() {
        String mobile = "13955550001";
        SharedPreferenceHelper prefs = new SharedPreferenceHelper(RuntimeEnvironment.getApplication(), "userData");
        // The mock server issues a token it will accept, so the user-detail request later
        // succeeds.
        prefs.putValue("token", server().signIn(mobile, 2));
        prefs.putValue("isLogin", "1");
        prefs.putValue("user_type", "2");
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The activity is built only after onCreate, so it sees the restored login and user type.
        MainButtonActivity activity = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        assertTrue(MyApplication.getisLogin());
        assertEquals(2, MyApplication.getAppType());
        activity.findViewById(R.id.llBottomTabTab3).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_noLogin).getVisibility());
        // The mobile match shows that the detail came from the server for this session's token,
        // not from an earlier test.
        await(() -> CommSharedData.Shared().userDetail != null && mobile.equals(CommSharedData.Shared().userDetail.getMobile()));
    }

    /**
     * Reads CommSharedData's private "units" field. It returns null until the answer is parsed,
     * which is why await's condition can use it.
     */
    @SuppressWarnings("unchecked")
    private static Map<Integer, String> units() {
        try {
            Field field = CommSharedData.class.getDeclaredField("units");
            field.setAccessible(true);
            return (Map<Integer, String>) field.get(CommSharedData.Shared());
        } catch (ReflectiveOperationException e) {
            // A missing field, for example after a rename, fails every caller instead of returning
            // null.
            throw new IllegalStateException(e);
        }
    }
}
