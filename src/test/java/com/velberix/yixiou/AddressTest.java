/*
 * Tests the address book screens, the map place picker and the location service against the test
 * server under Robolectric. The first test walks one record through add, edit, use for an order
 * and delete, and checks the server's address list after each step. The picker test feeds AMap
 * search and location callbacks by hand, and the sync test calls the service's location callback
 * directly. Screens are built from the intents their callers started, and results go back through
 * receiveResult.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import com.velberix.yixiou.activity.AddressDetailActivity;
import com.velberix.yixiou.activity.AddressListActivity;
import com.velberix.yixiou.activity.LocationActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.PushOrderActivity;
import com.velberix.yixiou.model.AddressListModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.MyOrderModel;
import com.velberix.yixiou.model.SyncPlaces;
import com.velberix.yixiou.service.LocationService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J15 address book, J16 picking a place, J17 location sync. */
public class AddressTest extends AppTestBase {

    @Test
    public void addEditUseAndDeleteAnAddress() {
        // The token is kept for the direct API call that adds a second address later.
        String token = signedIn("13900000151", 1);
        ActivityController<AddressListActivity> listCtl = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = listCtl.get();
        ListView rows = list.findViewById(android.R.id.list);
        // The adapter is set only when the list reply arrives, so its count is read after waiting.
        await(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getCount());

        // Add: a woman contact, the address picked on the map.
        list.findViewById(R.id.tv_address).performClick();
        AddressDetailActivity add = start(list, AddressDetailActivity.class);
        ((EditText) add.findViewById(R.id.et_contact)).setText("李");
        // The women box makes the saved contact 李女士 with contact_gender "0".
        add.findViewById(R.id.cb_wommenbtn).performClick();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        add.findViewById(R.id.im_toLocation).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is not run; its BACK_LOC answer with the backLoc text fills the address
        // field.
        shadowOf(add).receiveResult(pick, LocationActivity.BACK_LOC, new Intent().putExtra("backLoc", "惠州市惠城区江北大道1号"));
        ((EditText) add.findViewById(R.id.et_textdoor)).setText("3栋502");
        add.findViewById(R.id.tv_saveaddress).performClick();
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the list from the server.
        listCtl.pause().resume();
        await(() -> rows.getAdapter().getCount() == 1);
        // The newest record is at the end of the server's list.
        Map<String, Object> saved = server().addresses.get(server().addresses.size() - 1);
        assertEquals("李女士", saved.get("contact"));
        assertEquals("0", saved.get("contact_gender"));

        // Edit: opens with the gender it was saved with and keeps it, whatever was ticked last elsewhere.
        Robolectric.buildActivity(AddressDetailActivity.class).setup().get().findViewById(R.id.cb_menbtn).performClick();
        // A separate form ticked the men box just before this. The edit form must still open with
        // the saved women choice, so the gender can't come from state shared between forms.
        // getView with no recycled view builds a fresh row whose buttons can be clicked.
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.ll_edit).performClick();
        AddressDetailActivity edit = start(list, AddressDetailActivity.class);
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_wommenbtn)).isChecked());
        assertFalse(((CheckBox) edit.findViewById(R.id.cb_menbtn)).isChecked());
        ((EditText) edit.findViewById(R.id.et_textdoor)).setText("5栋101");
        edit.findViewById(R.id.tv_saveaddress).performClick();
        await(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // Only the room changed; the contact and gender are kept as saved.
        assertEquals("0", saved.get("contact_gender"));
        assertEquals("李女士", saved.get("contact"));
        assertEquals("5栋101", saved.get("room"));

        // Use it for an order.
        listCtl.pause().resume();
        await(() -> ((AddressListModel) rows.getAdapter().getItem(0)).getRoom().equals("5栋101"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_toPushOrder).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(PushOrderActivity.class.getName(), order.getComponent().getClassName());
        // The chosen address travels as a serialized MyOrderModel under myaddress, and its name
        // joins address and room: 惠州市惠城区江北大道1号 + 5栋101.
        MyOrderModel chosen = (MyOrderModel) order.getSerializableExtra("myaddress");
        assertEquals(saved.get("id"), chosen.getAddress_id());
        assertEquals("惠州市惠城区江北大道1号5栋101", chosen.getAddress_name());

        // Delete after confirming: a tap on the second row's check mark selects that row.
        String second = AccountTest.api("address/add", "token", token, "address", "惠州市惠城区下埔路2号", "contact", "张先生", "mobile", "13912345679").getString("id");
        listCtl.pause().resume();
        await(() -> rows.getChildCount() == 2);
        // Scrolling brings the second row on screen, and settle(0) runs the pending layout. The
        // child index subtracts the first visible position because getChildAt counts on-screen
        // rows.
        rows.setSelection(1);
        settle(0);
        // A real touch goes through the row's touch handling; it must select the row, not open the
        // order screen.
        tap(rows.getChildAt(1 - rows.getFirstVisiblePosition()).findViewById(R.id.im_addcheck));
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.im_deleaddress).performClick();
        // The positive button confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server().addresses.stream().noneMatch(x -> second.equals(x.get("id"))));
        // The first address survives; only the selected second one is removed.
        assertTrue(server().addresses.contains(saved));
        assertEquals(1, rows.getAdapter().getCount());

        // An address whose data names no gender still opens for editing.
        saved.remove("contact_gender");
        // The server record now lacks contact_gender, and the list must still load it.
        listCtl.pause().resume();
        await(() -> ((AddressListModel) rows.getAdapter().getItem(0)).getContact_gender() == null);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_edit).performClick();
        AddressDetailActivity noGender = start(list, AddressDetailActivity.class);
        // The other fields still fill in when the gender is missing.
        assertEquals("5栋101", ((EditText) noGender.findViewById(R.id.et_textdoor)).getText().toString());
    }

    /** A finger's tap on the middle of the view, sent through its window as the screen would. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (0, 200) sized 100×40 gets x = 50 and y = 220.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // Both events go to the root view so normal hit testing finds the target. The up event
        // comes 50 ms after the down, and the looper then idles a second so any posted click runs.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void missingAddressOrBadPhoneIsRefused() {
        signedIn("13900000152", 1);
        AddressDetailActivity add = Robolectric.buildActivity(AddressDetailActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_contact)).setText("王");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        // With no street address, the form is refused with 添加失败 and stays open.
        add.findViewById(R.id.tv_saveaddress).performClick();
        await(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // Toasts are reset so that the second wait can't pass on the first toast.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.et_textaddress)).setText("惠州市江北");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345");
        // A five-digit phone number is refused as well.
        add.findViewById(R.id.tv_saveaddress).performClick();
        await(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // No address at all is stored for this account.
        for (Map<String, Object> a : server().addresses) assertFalse("13900000152".equals(a.get("owner")));
    }

    @Test
    public void locationPickerSearchesAKeywordAndReturnsTheChosenPlace() throws Exception {
        signedIn("13900000153", 1);
        AddressDetailActivity form = Robolectric.buildActivity(AddressDetailActivity.class).setup().get();
        form.findViewById(R.id.im_toLocation).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        // The map shows before anything is typed.
        assertEquals(View.VISIBLE, map.findViewById(R.id.mapview).getVisibility());

        ((EditText) map.findViewById(R.id.et_searchloc)).setText("江北");
        // Typing hides the map and builds a search query kept in the private field query, which is
        // read by reflection.
        assertEquals(View.GONE, map.findViewById(R.id.mapview).getVisibility());
        Field field = LocationActivity.class.getDeclaredField("query");
        field.setAccessible(true);
        PoiSearch.Query query = (PoiSearch.Query) field.get(map);
        assertEquals("江北", query.getQueryString());

        // AMap's servers can't be reached: its error code leaves the list empty and "当前位置" blank.
        ListView rows = map.findViewById(R.id.lv_nearbyLoc);
        // Both callbacks are called directly with failures. Neither may set an adapter or fill the
        // current-place text, and tapping my location without a fix must not close the screen.
        map.onPoiSearched(null, 1804);
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        map.onLocationChanged(failed);
        assertNull(rows.getAdapter());
        assertEquals("", ((TextView) map.findViewById(R.id.tv_Locationresult)).getText().toString());
        map.findViewById(R.id.ll_mylocation).performClick();
        assertFalse(map.isFinishing());

        // AMap's answer, as its search delivers it: a row is chosen and goes back as backLoc.
        PoiItem place = new PoiItem("B0001", new LatLonPoint(23.11, 114.41), "江北中心", "江北大道8号");
        place.setCityName("惠州市");
        place.setAdName("惠城区");
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(place);
        map.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 10, 1, found), 1000);
        // Lays out the list rows so their text and item clicks can be reached.
        shadowOf(rows).populateItems();
        assertTrue(texts(rows).contains("江北中心"));
        // Choosing a row finishes the picker with BACK_LOC, and its result intent is handed back
        // to the form.
        shadowOf(rows).performItemClick(0);
        assertTrue(map.isFinishing());
        assertEquals(LocationActivity.BACK_LOC, shadowOf(map).getResultCode());
        shadowOf(form).receiveResult(pick, LocationActivity.BACK_LOC, shadowOf(map).getResultIntent());
        assertEquals("惠州市惠城区江北大道8号江北中心", ((EditText) form.findViewById(R.id.et_textaddress)).getText().toString());
    }

    @Test
    public void locationFixesAreSyncedAndReadBackAfterSignIn() {
        // The service is only created, not started; fixes are fed straight into onLocationChanged.
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setCity("惠州市");
        fix.setAddress("广东省惠州市惠城区江北大道8号");
        fix.setLatitude(23.11);
        fix.setLongitude(114.41);
        String mobile = "13900000154";
        // The account exists on the server, but the app holds no session yet, so the fix only
        // updates the shared place.
        server().signIn(mobile, 1);
        service.onLocationChanged(fix);
        assertEquals("广东省惠州市惠城区江北大道8号", CommSharedData.Shared().loclInfo.getGps_address());
        // settle gives any request time to arrive before checking that none did.
        settle(500);
        assertNull(server().user(mobile).get("place"));  // signed out: nothing is sent

        signedIn(mobile, 1);
        service.onLocationChanged(fix);
        await(() -> server().user(mobile).get("place") != null);
        assertEquals("惠州市", ((Map<?, ?>) server().user(mobile).get("place")).get("city"));

        // A failed fix changes nothing; the next start reads the saved place back.
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        // loclInfo is cleared first, so the null check shows that the failed fix wrote nothing.
        CommSharedData.Shared().loclInfo = null;
        service.onLocationChanged(failed);
        assertNull(CommSharedData.Shared().loclInfo);
        // A fresh main screen reads the saved place back from the server into loclInfo.
        Robolectric.buildActivity(MainButtonActivity.class).setup();
        await(() -> CommSharedData.Shared().loclInfo != null);
        SyncPlaces place = CommSharedData.Shared().loclInfo;
        assertEquals("广东省惠州市惠城区江北大道8号", place.getGps_address());
        // Longitude is compared as a double within 1e-9.
        assertEquals(114.41, place.getLongitude(), 1e-9);
    }

    /** Builds the activity that from started last, with its intent. */
    static <T extends Activity> T start(Activity from, Class<T> cls) {
        // The intent is consumed, so a second call looks at the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
