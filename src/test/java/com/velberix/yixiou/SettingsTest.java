/*
 * Robolectric tests of the settings screen, which is reached from the main screen's third bottom
 * tab. Each row is tapped and the intent it starts is checked, either by building the target
 * screen and reading the URL its WebView last loaded or by reading the intent's action and data.
 * The started intents are taken off the queue with getNextStartedActivity after every tap, so each
 * assertion sees only the intent of its own click. The upgrade test changes the fake server's
 * shared "upgrade_version" value and the installed package's version name, and puts both back. The
 * back-key test drives the main screen's leave-on-double-back toast through Robolectric's clock.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velberix.yixiou.activity.AboutUsActivity;
import com.velberix.yixiou.activity.ForgetDealPassActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.MoreSetActivity;
import com.velberix.yixiou.activity.UseHelpActivity;
import com.velberix.yixiou.activity.UserAgreementActivity;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29 (settings: pages, pay password, customer service, upgrade, sign-out) and J30 (leaving by double back). */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsRowsOpenTheirPagesAndSignOutLogsOut() {
        signedIn("13922220001", 1);
        MoreSetActivity set = settingsFromMyTab("13922220001");
        String shown = texts(set.getWindow().getDecorView());
        // The whole visible text is passed as the failure message, so a missing number or version
        // shows what the screen held instead.
        assertTrue(shown, shown.contains("400-800-8088") && shown.contains("1.0.0"));

        // page() consumes the intent each row starts. The about page's host differs from the other
        // two, and each URL is pinned exactly.
        assertEquals("http://app.example:8088/index.php/sys/protocol", page(set, R.id.ll_Useragreement, UserAgreementActivity.class, R.id.wv_userAgree));
        assertEquals("http://app.example:8088/index.php/faq/lists?category=0", page(set, R.id.ll_Userhelp, UseHelpActivity.class, R.id.wv_qa));
        assertEquals("http://api.example:8088/index.php/sys/aboutus", page(set, R.id.ll_aboutus, AboutUsActivity.class, R.id.wv_aboutUs));
        set.findViewById(R.id.ll_setdealpass).performClick();
        // Popping this intent leaves the queue empty, so the next read sees only the
        // customer-service tap's intent.
        assertEquals(ForgetDealPassActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        set.findViewById(R.id.ll_contactCust).performClick();
        Intent dial = shadowOf(set).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8088", dial.getData().toString());

        // Sign-out must clear both the in-memory login flag and the token kept in the "userData"
        // preferences.
        set.findViewById(R.id.tv_sureSignOut).performClick();
        assertFalse(MyApplication.getisLogin());
        assertEquals("", new SharedPreferenceHelper(set, "userData").getValue("token"));
        Intent toMain = shadowOf(set).getNextStartedActivity();
        // The main screen is built from the intent that sign-out started, so it sees whatever
        // state sign-out left behind.
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class, toMain).setup().get();
        main.findViewById(R.id.llBottomTabTab3).performClick();
        // rl_noLogin being visible means the my tab shows its logged-out panel again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_noLogin).getVisibility());
    }

    @Test
    public void staffSettingsHideAgreementAndHelp() {
        String mobile = "13922220002";
        signedIn(mobile, 2);
        MoreSetActivity set = settingsFromMyTab(mobile);
        // The staff user's rows are GONE rather than INVISIBLE, so they take no space in the list.
        assertEquals(View.GONE, set.findViewById(R.id.ll_Useragreement).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.ll_Userhelp).getVisibility());
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_aboutus).getVisibility());
    }

    @Test
    public void upgradeIsOfferedWhenServerHasNewerAndDownloadStartsInstall() throws Exception {
        // The server value is saved so the finally block can restore it even when an assertion
        // fails.
        Object serverVersion = server().state.get("upgrade_version");
        try {
            MoreSetActivity set = Robolectric.buildActivity(MoreSetActivity.class).setup().get();
            // The server offers exactly the installed version, so no upgrade dialog may appear.
            server().state.put("upgrade_version", MoreSetActivity.getAppVersionName());
            set.findViewById(R.id.ll_Editionup).performClick();
            settle(1500);
            // Robolectric resets the latest dialog between tests, so null here means this click
            // showed none.
            assertTrue(ShadowDialog.getLatestDialog() == null);

            // An installed 1.10.0 is newer than 1.9.0.
            PackageInfo installed = shadowOf(set.getPackageManager()).getInternalMutablePackageInfo(set.getPackageName());
            // The real version name is kept so that it can be restored before the third click.
            String ownVersion = installed.versionName;
            installed.versionName = "1.10.0";
            // Compared character by character, "1.10.0" would sort below "1.9.0" ('1' < '9' at the
            // third character), and an upgrade would be offered. Because no dialog is expected,
            // the versions must be compared part by part as numbers.
            server().state.put("upgrade_version", "1.9.0");
            set.findViewById(R.id.ll_Editionup).performClick();
            settle(1500);
            assertTrue(ShadowDialog.getLatestDialog() == null);
            installed.versionName = ownVersion;

            // The own version (1.0.0, per the first test) is now older than the server's 1.9.0, so
            // this click must show the dialog.
            set.findViewById(R.id.ll_Editionup).performClick();
            // The version check is asynchronous, so the test waits for the dialog rather than
            // asserting at once.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("更新提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            // Confirming closes the dialog and starts the download. The install intent only
            // arrives once the download finishes, hence the wait that follows.
            dialog.findViewById(R.id.dialog_confirm).performClick();
            assertFalse(dialog.isShowing());
            await(() -> shadowOf(set).peekNextStartedActivity() != null);
            Intent install = shadowOf(set).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // This is the MIME type Android uses to hand an APK to the package installer.
            assertEquals("application/vnd.android.package-archive", install.getType());
            byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
            // An APK is a zip archive, and zip files begin with the bytes "PK". ISO-8859-1 maps
            // each byte to one character, so the two bytes read back unchanged.
            assertEquals("PK", new String(apk, 0, 2, "ISO-8859-1"));
        } finally {
            server().state.put("upgrade_version", serverVersion);
        }
    }

    /** A test can't run the exit; it follows the first press, and a slow second press that only warns again. */
    @Test
    public void backOnceOnlyWarnsAboutLeaving() throws Exception {
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        // Robolectric's clock (which System.currentTimeMillis reads here) starts near 0, unlike a device's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // By this point the looper clock has moved another second past the first press. The test
        // expects this press to warn again, with a second toast and no finish.
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    /** The signed-in main screen (once it has the user's detail), my tab, settings row. */
    private static MoreSetActivity settingsFromMyTab(String mobile) {
        // The main screen is built without an intent, so it starts from whatever login state the
        // test set up.
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        main.findViewById(R.id.llBottomTabTab3).performClick();
        // The mobile number is matched because CommSharedData is a shared singleton, and a detail
        // left by an earlier screen or test would otherwise satisfy the wait.
        await(() -> CommSharedData.Shared().userDetail != null && mobile.equals(CommSharedData.Shared().userDetail.getMobile()));
        main.findViewById(R.id.re_moreset).performClick();
        // The settings screen is built from the intent the row started, so it receives any extras
        // the main screen sends.
        return Robolectric.buildActivity(MoreSetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a row and returns the URL that the opened screen's WebView loads. */
    private static String page(Activity from, int row, Class<? extends Activity> screen, int webView) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        // The URL is read right after setup(), so the screen must start loading its page while it
        // is being created.
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    private static void back(Activity activity) {
        // A full press is sent, down then up, so back handling tied to either event sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
