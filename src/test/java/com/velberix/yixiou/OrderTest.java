/*
 * Drives the app's order and payment screens under Robolectric against the in-process test server
 * from the base class, then checks both the screens and the server's order, user and staff
 * records. Each test signs a member in, seeds an address, and walks the screens one at a time: it
 * takes the intent a screen started, builds the next activity from it, and hands results back with
 * receiveResult. Static state carries over between tests, so the order form's model is reset and
 * the WeChat answer flag is restored afterwards. The helpers below find views by text, read text
 * views, and place a ready-made daytime order so the payment tests start on PayActivity.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velberix.yixiou.activity.AddDirectorDialog;
import com.velberix.yixiou.activity.AddressListActivity;
import com.velberix.yixiou.activity.ChooseTimeActivity;
import com.velberix.yixiou.activity.CouponActivity;
import com.velberix.yixiou.activity.FareActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.MemberRechargeActivity;
import com.velberix.yixiou.activity.PayActivity;
import com.velberix.yixiou.activity.PushOrderActivity;
import com.velberix.yixiou.activity.ServiceListActivity;
import com.velberix.yixiou.activity.SureOrderActivity;
import com.velberix.yixiou.activity.WorkReferPhotoActivity;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.MyOrderModel;
import com.velberix.yixiou.util.SharedPreferenceHelper;
import com.velberix.yixiou.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zuo.biao.library.ui.BottomMenuWindow;

/** J10 placing an order, J11 paying for it. */
public class OrderTest extends AppTestBase {

    /**
     * Full evening order: service row, address from the book, area, time, work height, surcharge
     * page, coupon, then the server's order and its assigned staff member.
     */
    @Test
    public void placeAnEveningOrderWithWorkHeightAndCoupon() throws Exception {
        String mobile = "13900000101";
        signedIn(mobile, 1);
        freshOrderForm();
        addAddress(mobile);
        Robolectric.buildActivity(MainButtonActivity.class).setup();
        // The service list needs the categories loaded by the main screen, so the test waits for
        // them before opening it.
        await(() -> CommSharedData.Shared().categores != null);

        // A service row: one step up (2.5 hours of 35.00), then 下单.
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class,
                new Intent().putExtra("category_id", "1")).setup().get();
        ListView rows = services.findViewById(R.id.lv_service);
        await(() -> rows.getAdapter() != null);
        // The row is built from the adapter rather than taken from the list, and its buttons are
        // clicked on that detached view.
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.im_jiatime).performClick();
        // One step up gives 2.5 hours at 35.00 each, which is 87.50.
        assertEquals("87.50", text(row, R.id.tv_serviceprice));
        row.findViewById(R.id.tv_sureorder).performClick();
        PushOrderActivity form = start(services, PushOrderActivity.class);

        // The address from the address book.
        form.findViewById(R.id.re_pushaddress).performClick();
        AddressListActivity book = start(form, AddressListActivity.class);
        ListView addresses = book.findViewById(android.R.id.list);
        await(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1);
        addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.ll_toPushOrder).performClick();
        // The address book starts a new PushOrderActivity carrying the picked address, and the
        // test goes on with that instance.
        form = start(book, PushOrderActivity.class);
        assertEquals("江北大道8号3栋502", text(form, R.id.tv_pushaddress));

        ((EditText) form.findViewById(R.id.et_pusharea)).setText("80");
        // Tomorrow at 19:00, an evening slot.
        form.findViewById(R.id.re_startsertime).performClick();
        // getNextStartedActivity consumes the intent, so the same intent object is later handed
        // back in receiveResult.
        Intent timeIntent = shadowOf(form).getNextStartedActivity();
        ChooseTimeActivity time = Robolectric.buildActivity(ChooseTimeActivity.class, timeIntent).setup().get();
        String day = tomorrow();
        // tomorrow() gives yyyy-MM-dd; substring(5) keeps MM-dd, which is the label the time
        // picker shows.
        click(time.getWindow().getDecorView(), day.substring(5));
        click(time.getWindow().getDecorView(), "19:00");
        time.findViewById(R.id.tv_sureTime).performClick();
        assertEquals(ChooseTimeActivity.RESULT_TIME, shadowOf(time).getResultCode());
        // shouldDouble 1 marks the evening slot; the day-slot test expects 0 for 10:00.
        assertEquals(1, shadowOf(time).getResultIntent().getIntExtra("shouldDouble", 0));
        shadowOf(form).receiveResult(timeIntent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertEquals(day + " 19:00", text(form, R.id.tv_pushstarttime));

        form.findViewById(R.id.tv_sureplt).performClick();
        form.findViewById(R.id.re_work_height).performClick();
        Intent menuIntent = shadowOf(form).getNextStartedActivity();
        BottomMenuWindow menu = Robolectric.buildActivity(BottomMenuWindow.class, menuIntent).setup().get();
        // find matches the whole text exactly, so the label's full-width tilde must match the menu
        // text character for character.
        click(menu.getWindow().getDecorView(), "5～10米");
        shadowOf(form).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertEquals("5～10米", text(form, R.id.tv_work_height_sel));

        form.findViewById(R.id.re_director).performClick();
        AddDirectorDialog director = start(form, AddDirectorDialog.class);
        // This only checks that the dialog opened; no director is entered.
        assertNotNull(director.findViewById(R.id.et_director_name));
        form.findViewById(R.id.re_work_refer_photo).performClick();
        start(form, WorkReferPhotoActivity.class);
        ((EditText) form.findViewById(R.id.et_remarks)).setText("请带梯子");

        // The evening slot goes through the surcharge page: 87.50 x 1.6.
        form.findViewById(R.id.tv_surepush).performClick();
        // The fare page appears here because the slot came back with shouldDouble 1; with 0 the
        // form goes straight to SureOrderActivity.
        FareActivity fare = start(form, FareActivity.class);
        assertEquals("140.00", text(fare, R.id.tv_lastPrice));
        fare.findViewById(R.id.tv_surefare).performClick();
        SureOrderActivity sure = start(fare, SureOrderActivity.class);
        // tv_serviceAy fills in once the server has assigned a staff member, and its text is later
        // compared with that staff member's nickname.
        await(() -> text(sure, R.id.tv_serviceAy).length() > 0);
        assertEquals("140.00元", text(sure, R.id.tv_price));

        // A coupon lowers the price.
        sure.findViewById(R.id.rl_coupon).performClick();
        Intent couponIntent = shadowOf(sure).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, couponIntent).setup().get();
        ListView couponRows = coupons.findViewById(android.R.id.list);
        await(() -> couponRows.getAdapter() != null);
        shadowOf(couponRows).performItemClick(0);
        Intent chosen = shadowOf(coupons).getResultIntent();
        shadowOf(sure).receiveResult(couponIntent, shadowOf(coupons).getResultCode(), chosen);
        String couponPrice = chosen.getStringExtra("coupon_price");
        // Follows the coupon the list returns, e.g. a coupon of 20 gives 140 − 20 = 120.00.
        String expected = String.format("%.2f", 140f - Float.parseFloat(couponPrice));
        assertEquals(expected + "元", text(sure, R.id.tv_price));

        sure.findViewById(R.id.tv_surepushorder).performClick();
        await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent pay = shadowOf(sure).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The discounted price is passed on to the pay page and stored on the order.
        assertEquals(expected, pay.getStringExtra("price"));
        Map<String, Object> order = server().order(pay.getStringExtra("order_no"));
        assertEquals(expected, order.get("price"));
        assertEquals("5～10米", order.get("work_height"));
        assertEquals("1", order.get("master_order_condition"));
        assertEquals(day + " 19:00", order.get("start_time"));
        assertEquals("请带梯子", order.get("comment"));
        // Status 2 is the placed-but-unpaid state; the payment tests expect it to become 3 only
        // after a successful balance payment.
        assertEquals(2, order.get("status"));
        Map<String, Object> staff = server().user((String) order.get("staff"));
        assertEquals(text(sure, R.id.tv_serviceAy), staff.get("nickname"));
        assertTrue(((String) staff.get("support_service")).contains("1"));
        // The assigned staff member must offer service 1 and is then marked with service_status 2.
        assertEquals(2, staff.get("service_status"));
    }

    /**
     * Checks that the form refuses to go on without an address, an area or a time, in that order,
     * and that a morning slot skips the fare page.
     */
    @Test
    public void missingAddressAreaOrTimeIsRefusedAndADaySlotSkipsTheSurcharge() throws Exception {
        String mobile = "13900000102";
        signedIn(mobile, 1);
        freshOrderForm();
        // The service is given directly as an extra, so the service list is skipped.
        MyOrderModel service = new MyOrderModel();
        service.setService_id("3");
        service.setService_name("空调清洗");
        service.setServiceTime("1.0台");
        service.setPrice("80.00");
        PushOrderActivity form = Robolectric.buildActivity(PushOrderActivity.class,
                new Intent().putExtra("myService", service)).setup().get();
        form.findViewById(R.id.tv_surepush).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        addAddress(mobile);
        MyOrderModel address = new MyOrderModel();
        address.setAddress_id("9" + mobile.substring(7));
        address.setAddress_name("江北大道8号3栋502");
        // The second form gets only the address extra; the service still reaches the confirm page
        // at 80.00 because the form's model is static, and freshOrderForm cleared it only at the
        // start of the test.
        form = Robolectric.buildActivity(PushOrderActivity.class, new Intent().putExtra("myaddress", address)).setup().get();
        form.findViewById(R.id.tv_surepush).performClick();
        assertEquals("请输入服务面积", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_pusharea)).setText("20");
        form.findViewById(R.id.tv_surepush).performClick();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        // None of the refused submits started an activity.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Tomorrow at 10:00: no surcharge, straight to the confirm page at the row's price.
        form.findViewById(R.id.re_startsertime).performClick();
        Intent timeIntent = shadowOf(form).getNextStartedActivity();
        ChooseTimeActivity time = Robolectric.buildActivity(ChooseTimeActivity.class, timeIntent).setup().get();
        click(time.getWindow().getDecorView(), tomorrow().substring(5));
        click(time.getWindow().getDecorView(), "10:00");
        time.findViewById(R.id.tv_sureTime).performClick();
        // The default of −1 keeps a missing extra from passing as 0.
        assertEquals(0, shadowOf(time).getResultIntent().getIntExtra("shouldDouble", -1));
        shadowOf(form).receiveResult(timeIntent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        form.findViewById(R.id.tv_surepush).performClick();
        SureOrderActivity sure = start(form, SureOrderActivity.class);
        // With no surcharge, the confirm page shows the row's price unchanged.
        assertEquals("80.00元", text(sure, R.id.tv_price));
        sure.findViewById(R.id.tv_surepushorder).performClick();
        await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent pay = shadowOf(sure).getNextStartedActivity();
        assertEquals("80.00", server().order(pay.getStringExtra("order_no")).get("price"));
    }

    /**
     * Balance payment: the client checks the stored balance, the server checks the pay password
     * and its own balance, and the order only moves to status 3 when both pass.
     */
    @Test
    public void payByBalanceAfterThePayPasswordCheck() {
        String mobile = "13900000111";
        signedIn(mobile, 1);
        addAddress(mobile);
        // This map is the server's live user record, so putting values into it changes what the
        // server checks and lets the test read the balance after payment.
        Map<String, Object> user = server().user(mobile);
        user.put("pay_password", "123456");
        user.put("balance", "100.00");
        // No balance stored yet: the app asks for a recharge.
        PayActivity unknown = Robolectric.buildActivity(PayActivity.class, placeOrder(mobile)).setup().get();
        unknown.findViewById(R.id.rl_balance).performClick();
        unknown.findViewById(R.id.tv_surepay).performClick();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        prefs().putValue("user_balance", "100.00");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, placeOrder(mobile)).setup().get();
        String no = pay.getIntent().getStringExtra("order_no");
        // 70.00 is the price from placeOrder.
        assertEquals("70.00", text(pay, R.id.tv_payrmb));
        assertEquals("(余额:100.00元）", text(pay, R.id.tv_yue));

        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        enterPayPassword("654321");
        // A wrong password leaves the order at status 2.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server().order(no).get("status"));

        pay.findViewById(R.id.tv_surepay).performClick();
        enterPayPassword("123456");
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server().order(no).get("status"));
        // 100.00 − 70.00 leaves 30.00 on the server.
        assertEquals("30.00", user.get("balance"));
        assertEquals(MainButtonActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        PayActivity next = Robolectric.buildActivity(PayActivity.class, placeOrder(mobile)).setup().get();
        // The next pay page shows the balance with one decimal, 30.0, unlike the 100.00 the test
        // stored by hand.
        assertEquals("(余额:30.0元）", text(next, R.id.tv_yue));

        // The app refuses 70.00 from 30.0; with a stale higher balance the server refuses it.
        next.findViewById(R.id.rl_balance).performClick();
        next.findViewById(R.id.tv_surepay).performClick();
        // 70.00 is more than 30.0, so the client refuses without opening the password dialog.
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        // A stale, higher local balance gets past the client check, so the server's refusal can be
        // tested.
        prefs().putValue("user_balance", "100.00");
        next.findViewById(R.id.tv_surepay).performClick();
        enterPayPassword("123456");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server().order(next.getIntent().getStringExtra("order_no")).get("status"));
        assertEquals("30.00", user.get("balance"));

        next.findViewById(R.id.tv_recharge).performClick();
        Intent recharge = shadowOf(next).getNextStartedActivity();
        assertEquals(MemberRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge page gets the order's price as its myRecharge extra.
        assertEquals("70.00", recharge.getStringExtra("myRecharge"));
    }

    /**
     * Third-party payments: the Alipay and WeChat paths leave the order unpaid by default, and
     * WeChat's result page shows failure or success depending on a static answer flag.
     */
    @Test
    public void weChatAndAlipayAnswerNotPaidAndTheWeChatResultPageShowsIt() {
        String mobile = "13900000112";
        signedIn(mobile, 1);
        addAddress(mobile);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, placeOrder(mobile)).setup().get();
        String no = pay.getIntent().getStringExtra("order_no");

        // Alipay: the test waits until the server records a pay channel, then gives the app time,
        // and the order must stay at status 2 with no toast.
        pay.findViewById(R.id.rl_zfb).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        await(() -> server().order(no).get("pay_channel") != null);
        settle(500);
        assertEquals(2, server().order(no).get("status"));
        // placeOrder reset the toasts, so null means no toast has appeared since the order was
        // placed.
        assertNull(ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        // The WeChat result page is started on the application, not on the pay activity, so the
        // test reads it from the application's shadow.
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.l_failure).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.l_succeed).getVisibility());
        assertEquals(2, server().order(no).get("status"));
        // On failure, the back button only finishes the page and starts nothing.
        result.findViewById(R.id.bt_back).performClick();
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());

        // Another order's pay page starts with no channel: confirming without a choice pays by none.
        PayActivity other = Robolectric.buildActivity(PayActivity.class, placeOrder(mobile)).setup().get();
        // With no channel picked, confirming records no pay_channel on the order.
        other.findViewById(R.id.tv_surepay).performClick();
        settle(500);
        assertNull(server().order(other.getIntent().getStringExtra("order_no")).get("pay_channel"));

        // A paid answer (only a test may ask for one) shows success and goes home.
        WXAPIFactory.setAnswerPaid(true);
        try {
            // The first pay page still has WeChat selected, so it is used again for the paid
            // answer.
            pay.findViewById(R.id.tv_surepay).performClick();
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
        } finally {
            WXAPIFactory.setAnswerPaid(false);
        }
        result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.l_succeed).getVisibility());
        result.findViewById(R.id.bt_back).performClick();
        assertEquals(MainButtonActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** A daytime order of 2 hours of 日常保洁 (70.00) confirmed on SureOrderActivity; the PayActivity intent it starts. */
    static Intent placeOrder(String mobile) {
        // The address id uses the same "9" plus last four digits of the mobile as addAddress, so
        // the order points at the seeded book entry.
        MyOrderModel order = new MyOrderModel();
        order.setService_id("1");
        order.setService_name("日常保洁");
        order.setServiceTime("2.0小时");
        order.setPrice("70.00");
        order.setAddress_id("9" + mobile.substring(7));
        order.setAddress_name("江北大道8号3栋502");
        order.setArea("60");
        order.setStartTime(tomorrow() + " 09:00");
        SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class,
                new Intent().putExtra("orderdetail", order)).setup().get();
        await(() -> text(sure, R.id.tv_serviceAy).length() > 0);
        sure.findViewById(R.id.tv_surepushorder).performClick();
        await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the success toast so callers' toast checks see only what happens after the order.
        ShadowToast.reset();
        return shadowOf(sure).getNextStartedActivity();
    }

    /**
     * Fills the latest alert dialog's first EditText with the password and presses its positive
     * button; the caller must first have opened the password dialog.
     */
    static void enterPayPassword(String pwd) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) findEdit(dialog.getWindow().getDecorView());
        field.setText(pwd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search for the first EditText; a non-group view skips the loop through the
     * instanceof check, and null comes back when no EditText is found.
     */
    private static View findEdit(View v) {
        if (v instanceof EditText) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A helper over the "userData" preferences, where the tests store user_balance for the pay
     * page to read.
     */
    static SharedPreferenceHelper prefs() {
        return new SharedPreferenceHelper(RuntimeEnvironment.getApplication(), "userData");
    }

    /** The form's order as a new process has it (the model is static). */
    static void freshOrderForm() throws Exception {
        // The field is static, so the instance is null; setting it replaces whatever an earlier
        // test left in the form.
        Field model = PushOrderActivity.class.getDeclaredField("allOrderModel");
        model.setAccessible(true);
        model.set(null, new MyOrderModel());
    }

    static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The fixed locale keeps the digits and date pattern the same on any host locale;
        // Calendar.add rolls over month and year ends.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** An address in the member's book, as AddressDetailActivity saves one (J15). */
    static void addAddress(String mobile) {
        // The id is "9" plus the last four digits of the mobile, e.g. 13900000101 gives 90101,
        // which is what the tests put in address_id.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", "9" + mobile.substring(7));
        a.put("owner", mobile);
        a.put("address", "江北大道8号");
        a.put("room", "3栋502");
        a.put("contact", "李女士");
        a.put("contact_mobile", mobile);
        a.put("contact_gender", "0");
        server().addresses.add(a);
    }

    /**
     * Assumes the view with this id is a TextView; any other view fails the cast.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    static void click(View root, String text) {
        settle(0);
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * contentEquals compares against the CharSequence, so styled or spanned text still matches on
     * its characters alone.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses the helper in AddressTest so both test classes start screens the same way.
     */
    static <T extends Activity> T start(Activity from, Class<T> cls) {
        return AddressTest.start(from, cls);
    }
}
