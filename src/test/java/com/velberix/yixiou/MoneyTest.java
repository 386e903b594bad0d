/*
 * Drives the wallet screens end to end under Robolectric against the test server: a member picks a
 * coupon that lowers an order, recharges through two payment channels and reads fund records, and
 * staff withdraw income, add a payout account and replace a forgotten pay password. Each test
 * signs a fresh mobile number in, opens the My tab with helpers imported from AccountTest and
 * walks from screen to screen, checking toasts, view text and the server's own records of users,
 * deposits, cards and orders. Some tests write server state directly, such as a balance or pay
 * password, before the screen acts. The static state changed here, PayTask's paid answer and the
 * default locale, is restored in finally blocks.
 */
package com.velberix.yixiou;

import static com.velberix.yixiou.AccountTest.api;
import static com.velberix.yixiou.AccountTest.myTab;
import static com.velberix.yixiou.AccountTest.open;
import static com.velberix.yixiou.AccountTest.text;
import static com.velberix.yixiou.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.velberix.yixiou.activity.AddBankCardActivity;
import com.velberix.yixiou.activity.AlertShareDialog;
import com.velberix.yixiou.activity.CouponActivity;
import com.velberix.yixiou.activity.ForgetDealPassActivity;
import com.velberix.yixiou.activity.FundRecordActivity;
import com.velberix.yixiou.activity.InComeActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.MemberRechargeActivity;
import com.velberix.yixiou.activity.MoreSetActivity;
import com.velberix.yixiou.activity.PayActivity;
import com.velberix.yixiou.activity.PrivilegeActivity;
import com.velberix.yixiou.activity.PromotionDescriptionActivity;
import com.velberix.yixiou.activity.RechargeActivity;
import com.velberix.yixiou.activity.SetDealPssActivity;
import com.velberix.yixiou.activity.SureOrderActivity;
import com.velberix.yixiou.activity.WithdrawalsActivity;
import com.velberix.yixiou.activity.WithdrawalsRecDetailActivity;
import com.velberix.yixiou.activity.WithdrawalsRecordActivity;
import com.velberix.yixiou.model.MyOrderModel;
import com.velberix.yixiou.wxapi.WXPayEntryActivity;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J21-J26: coupons, recharge, fund records, withdrawal, payout accounts, pay password. */
public class MoneyTest extends AppTestBase {

    // ---- J21

    @Test
    public void couponsListAndOnePickedOnTheConfirmPageLowersTheOrder() {
        // signedIn returns the session token, which the direct api calls further down use in place
        // of the screens.
        String token = signedIn("13800002101", 1);
        MainButtonActivity main = myTab("13800002101").get();
        main.findViewById(R.id.re_coupon).performClick();
        CouponActivity list = open(main, CouponActivity.class);
        // The coupon list loads asynchronously, so the test waits for both rows, then lets the
        // looper run so the window text holds the laid-out rows.
        await(() -> ((ListView) list.findViewById(android.R.id.list)).getCount() == 2);
        settle(100);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新人优惠券") && shown.contains("¥20.00"));
        list.findViewById(R.id.tv_useexplain).performClick();
        open(list, PromotionDescriptionActivity.class);

        // A real address is created on the server so the hand-built order below points at an
        // existing address id; 105.00 is the price the coupon must lower.
        String address = api("address/add", "token", token, "address", "惠州市江北", "contact", "王", "mobile", "13800002101").getString("id");
        MyOrderModel order = new MyOrderModel();
        order.setService_id("1");
        order.setService_name("日常保洁");
        order.setAddress_id(address);
        order.setAddress_name("惠州市江北");
        order.setServiceTime("3小时");
        order.setStartTime("2030-01-02 09:00");
        order.setArea("80");
        order.setPrice("105.00");
        // SureOrderActivity is built directly from the serialized model under the orderdetail
        // extra, skipping the booking screens.
        SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class,
                new Intent(main, SureOrderActivity.class).putExtra("orderdetail", order)).setup().get();
        sure.findViewById(R.id.rl_coupon).performClick();
        // Tapping the coupon row starts CouponActivity for a result; that intent is replayed into
        // a fresh activity so the pick can be handed back with receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(sure).getNextStartedActivityForResult();
        CouponActivity pick = Robolectric.buildActivity(CouponActivity.class, started.intent).setup().get();
        ListView rows = pick.findViewById(android.R.id.list);
        await(() -> rows.getCount() == 2);
        // Position 1 is the second coupon; its result code and intent go back to the confirm page
        // as the framework would deliver them.
        shadowOf(rows).performItemClick(1);
        shadowOf(sure).receiveResult(started.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("家电清洗券", text(sure, R.id.tv_coupon));
        // 105.00 less the picked coupon's 20.00 gives the 85.00 shown.
        assertEquals("85.00元", text(sure, R.id.tv_price));

        settle(300);
        sure.findViewById(R.id.tv_surepushorder).performClick();
        // Submitting places the order and closes the page; the started PayActivity carries the
        // discounted price and the order number.
        await(sure::isFinishing);
        Intent pay = shadowOf(sure).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("85.00", pay.getStringExtra("price"));
        // The server's copy of the order must agree with the screen: price 85.00 and coupon_price
        // 20.00.
        Map<String, Object> placed = server().order(pay.getStringExtra("order_no"));
        assertEquals("85.00", placed.get("price"));
        assertEquals("20.00", placed.get("coupon_price"));
    }

    // ---- J22

    @Test
    public void rechargeGoesToPaymentThatAnswersNotPaidAndThePrivilegePageShares() {
        signedIn("13800002201", 1);
        MainButtonActivity main = myTab("13800002201").get();
        main.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity packages = open(main, RechargeActivity.class);
        ListView lv = packages.findViewById(R.id.lv_recharge);
        // Four packages are expected; row 1 is the 300 package, and its button opens a form with
        // the amount fixed and the account prefilled with the signed-in mobile.
        await(() -> lv.getCount() == 4);
        View row = row(lv, 1);
        assertTrue(texts(row), texts(row).contains("充300元送20元"));
        row.findViewById(R.id.tv_btnJustRecharge).performClick();
        MemberRechargeActivity recharge = open(packages, MemberRechargeActivity.class);
        assertEquals("300.00", text(recharge, R.id.et_rechMoney));
        assertFalse(recharge.findViewById(R.id.et_rechMoney).isEnabled());
        assertEquals("13800002201", text(recharge, R.id.et_rechaaccount));

        // With no channel chosen, submit is refused at once, without a request.
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // PayTask answers not paid unless switched, so the Alipay route ends in the failure toast
        // and the screen stays open.
        recharge.findViewById(R.id.rl_zfb).performClick();
        recharge.findViewById(R.id.tv_submit).performClick();
        await(() -> "未完成支付，充值失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        recharge.findViewById(R.id.rl_weixin).performClick();
        recharge.findViewById(R.id.tv_submit).performClick();
        // The WeChat route starts its activity from the application context, so the test reads the
        // started intent there and builds WXPayEntryActivity from it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(100);
        assertEquals(View.VISIBLE, result.findViewById(R.id.l_failure).getVisibility());

        // Neither attempt moved the balance, yet each left an open 300.00 deposit with status 0
        // for this owner, hence a count of two.
        Map<String, Object> u = server().user("13800002201");
        assertEquals("0.00", u.get("balance"));
        int open = 0;
        for (Map<String, Object> d : server().deposits)
            if ("13800002201".equals(d.get("owner")) && "300.00".equals(d.get("price")) && Integer.valueOf(0).equals(d.get("status"))) open++;
        assertEquals(2, open);

        // Only when the payment goes through does the screen count the money in and close.
        PayTask.setAnswerPaid(true);
        // The finally resets PayTask's static switch even when the await fails, so other tests
        // keep the not-paid answer.
        try {
            recharge.findViewById(R.id.rl_zfb).performClick();
            recharge.findViewById(R.id.tv_submit).performClick();
            await(recharge::isFinishing);
        } finally {
            PayTask.setAnswerPaid(false);
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The screen writes the new balance into the userData preferences, where other screens
        // read it.
        assertEquals("300.00", recharge.getSharedPreferences("userData", 0).getString("user_balance", ""));

        // The privilege page's share dialog reports failure for WeChat, and its cancel button
        // finishes the dialog.
        packages.findViewById(R.id.tv_privilege).performClick();
        PrivilegeActivity privilege = open(packages, PrivilegeActivity.class);
        privilege.findViewById(R.id.ivShare).performClick();
        AlertShareDialog share = open(privilege, AlertShareDialog.class);
        share.findViewById(R.id.tv_shareWeixin).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_shareCancel).performClick();
        assertTrue(share.isFinishing());
    }

    // ---- J23

    @Test
    public void fundRecordsListTheBalanceMovements() {
        // Setup goes straight through the api: a 300 deposit confirmed as paid, then an order paid
        // at 105.00, refunded and approved, leaving three balance movements.
        String token = signedIn("13800002301", 1);
        String deposit = api("account/deposit", "token", token, "channel", "2", "price", "300").getString("order_no");
        server().confirmPay(deposit);
        String address = api("address/add", "token", token, "address", "惠州市江北", "contact", "王", "mobile", "13800002301").getString("id");
        String no = api("order/add", "token", token, "service_id", "1", "address_id", address, "service_time", "3", "start_time", "2030-01-02 09:00").getString("order_no");
        api("order/pay", "token", token, "order_no", no, "channel", "1", "price", "105.00");
        api("order/refund", "token", token, "order_no", no, "comment", "时间有变");
        server().reviewRefund(no, true);

        MainButtonActivity main = myTab("13800002301").get();
        main.findViewById(R.id.re_fundrecord).performClick();
        FundRecordActivity records = open(main, FundRecordActivity.class);
        ListView lv = records.findViewById(R.id.lv_myFundRecord);
        // Rows come newest first: the refund, the payment, then the deposit, which shows +320.00
        // for the 300 paid.
        await(() -> lv.getCount() == 3);
        assertEquals("订单退款 " + no + "\n" + "+105.00", rowText(lv, 0));
        assertEquals("订单支付 " + no + "\n" + "-105.00", rowText(lv, 1));
        assertEquals("账户充值\n+320.00", rowText(lv, 2));
        records.findViewById(R.id.tv_Recharge).performClick();
        open(records, RechargeActivity.class);
    }

    // ---- J24

    @Test
    public void staffWithdrawsIncomeWithThePayPasswordAndSeesTheRecord() {
        // A staff user, type 2, gets a 200.00 balance and the pay password 135790 written straight
        // into the server's user map; the payout account is added through the api with a fresh
        // type 3 sms code.
        String token = signedIn("13900002401", 2);
        Map<String, Object> u = server().user("13900002401");
        u.put("balance", "200.00");
        u.put("pay_password", "135790");
        api("sys/sms", "mobile", "13900002401", "type", "3");
        api("account/add", "token", token, "username", "钱七", "bank_id", "2", "bank_card", "6222021234567890128",
                "mobile", "13900002401", "code", server().smsCode("13900002401"));

        MainButtonActivity main = myTab("13900002401").get();
        main.findViewById(R.id.re_myincome).performClick();
        InComeActivity income = open(main, InComeActivity.class);
        income.findViewById(R.id.tv_deposit).performClick();
        WithdrawalsActivity w = open(income, WithdrawalsActivity.class);
        ListView banks = w.findViewById(R.id.lv_withdraw_account);
        await(() -> banks.getCount() == 1);
        String account = texts(row(banks, 0));
        assertTrue(account, account.contains("中国工商银行") && account.contains("钱七"));
        // The single account row names the bank and holder and is selected by item click before
        // any withdrawal.
        shadowOf(banks).performItemClick(0);

        // 250 exceeds the 200.00 balance and -5 is malformed; both toasts are checked without
        // waiting, so the screen refuses them before any request.
        type(w, R.id.et_withdraw_money, "250");
        w.findViewById(R.id.tv_applyWithdraw).performClick();
        assertEquals("金额不足，请充值", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_withdraw_money, "-5");
        w.findViewById(R.id.tv_applyWithdraw).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_withdraw_money, "50");
        // A wrong pay password is refused by the server and the balance stays 200.00.
        type(w, R.id.et_dealpass, "000000");
        w.findViewById(R.id.tv_applyWithdraw).performClick();
        await(() -> "盈利失败,盈利密码不正确或帐户信息不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200.00", u.get("balance"));
        type(w, R.id.et_dealpass, "135790");
        u.put("balance", "40.00"); // spent elsewhere since the tab showed 200.00: the server refuses
        // Counting toasts lets the test wait for any answer; the server keeps 40.00 because 50
        // exceeds it.
        int toasts = ShadowToast.shownToastCount();
        w.findViewById(R.id.tv_applyWithdraw).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("40.00", u.get("balance"));
        u.put("balance", "200.00");
        // The default locale is saved so the finally can restore it and the decimal-comma locale
        // cannot leak into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a decimal comma
        try {
            w.findViewById(R.id.tv_applyWithdraw).performClick();
            await(w::isFinishing);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("盈利申请成功", ShadowToast.getTextOfLatestToast());
        // 200.00 less 50 leaves 150.00, both on the server and in the userData preferences.
        assertEquals("150.00", u.get("balance"));
        assertEquals("150.00", w.getSharedPreferences("userData", 0).getString("user_balance", ""));

        // A second withdrawal screen, opened from the manager entry, links to the record list.
        main.findViewById(R.id.re_managerwith).performClick();
        w = open(main, WithdrawalsActivity.class);
        w.findViewById(R.id.tv_withdrawRecord).performClick();
        WithdrawalsRecordActivity records = open(w, WithdrawalsRecordActivity.class);
        ListView lv = records.findViewById(R.id.lv_withRecord);
        await(() -> lv.getCount() == 1);
        String row = texts(row(lv, 0));
        // The record row shows the card's last four digits, the amount, the balance after it and a
        // pending label; tapping it finishes the list and opens the detail.
        assertTrue(row, row.contains("0128") && row.contains("50.00") && row.contains("150.00") && row.contains("审核中"));
        shadowOf(lv).performItemClick(0);
        assertTrue(records.isFinishing());
        WithdrawalsRecDetailActivity detail = open(records, WithdrawalsRecDetailActivity.class);
        assertEquals("50.00", text(detail, R.id.tv_price));
        assertEquals("150.00", text(detail, R.id.tv_balance));
        assertEquals("审批中", text(detail, R.id.tv_status));
    }

    // ---- J25

    @Test
    public void staffAddsAPayoutAccountWithAnSmsCode() {
        signedIn("13900002501", 2);
        MainButtonActivity main = myTab("13900002501").get();
        main.findViewById(R.id.re_managerwith).performClick();
        // The controller is kept so the screen can be paused and resumed later to reload its
        // account list.
        ActivityController<WithdrawalsActivity> wc = Robolectric.buildActivity(WithdrawalsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WithdrawalsActivity w = wc.get();
        w.findViewById(R.id.re_add_bankcard).performClick();
        AddBankCardActivity add = open(w, AddBankCardActivity.class);
        Spinner bank = add.findViewById(R.id.sp_accountBank);
        // The bank spinner fills from a request; waiting for more than three entries makes
        // position 2 safe to select.
        await(() -> bank.getAdapter() != null && bank.getAdapter().getCount() > 3);
        bank.setSelection(2);
        settle(50);
        type(add, R.id.et_accountName, "孙八");
        type(add, R.id.et_bankAccount, "6222021234567890123");
        type(add, R.id.et_bankPhone, "13700002501");
        type(add, R.id.et_veriCode, "1234");
        add.findViewById(R.id.tv_sureAddCard).performClick();
        // The first card number is refused by the screen's format check, before any code is sent.
        assertEquals("请输入正确的支付宝帐号格式", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_bankAccount, "6222021234567890128");
        add.findViewById(R.id.tv_getCode).performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server().smsCode("13700002501");
        // Typing 1111 when the real code is 0000, and 0000 otherwise, always enters a wrong code.
        type(add, R.id.et_veriCode, code.equals("0000") ? "1111" : "0000");
        add.findViewById(R.id.tv_sureAddCard).performClick();
        await(() -> "添加支付宝帐号失败,验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A new type 3 code is requested directly and the latest one typed, so this add succeeds.
        api("sys/sms", "mobile", "13700002501", "type", "3");
        type(add, R.id.et_veriCode, server().smsCode("13700002501"));
        add.findViewById(R.id.tv_sureAddCard).performClick();
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The newest card belongs to the signed-in staff, keeps the card's own phone number apart
        // from the owner's, and takes its bank name from spinner position 2.
        Map<String, Object> card = server().cards.get(server().cards.size() - 1);
        assertEquals("13900002501", card.get("owner"));
        assertEquals("13700002501", card.get("mobile"));
        assertEquals("6222021234567890128", card.get("bank_card"));
        assertEquals("中国建设银行", card.get("bank_name"));
        ListView banks = w.findViewById(R.id.lv_withdraw_account);
        // Pausing and resuming makes the withdrawal screen fetch its accounts again, now showing
        // the new card.
        wc.pause().resume();
        await(() -> banks.getCount() == 1);
        // No pay password yet: the screen offers to set one and refuses to withdraw.
        assertEquals("设置交易密码", text(w, R.id.tv_forget_dealpass));
        w.findViewById(R.id.tv_applyWithdraw).performClick();
        assertEquals("请先设置交易密码", ShadowToast.getTextOfLatestToast());
    }

    // ---- J26

    @Test
    public void forgottenPayPasswordIsReplacedAndTheNewOneWorksAtTheNextPayment() {
        // The member starts with pay password 111111, a confirmed 100 deposit and an unpaid 2-hour
        // order.
        String token = signedIn("13800002601", 1);
        Map<String, Object> u = server().user("13800002601");
        u.put("pay_password", "111111");
        server().confirmPay(api("account/deposit", "token", token, "channel", "3", "price", "100").getString("order_no"));
        String address = api("address/add", "token", token, "address", "惠州市江北", "contact", "王", "mobile", "13800002601").getString("id");
        String no = api("order/add", "token", token, "service_id", "1", "address_id", address, "service_time", "2", "start_time", "2030-01-02 09:00").getString("order_no");

        MainButtonActivity main = myTab("13800002601").get();
        main.findViewById(R.id.re_moreset).performClick();
        MoreSetActivity settings = open(main, MoreSetActivity.class);
        settings.findViewById(R.id.ll_setdealpass).performClick();
        ForgetDealPassActivity forget = open(settings, ForgetDealPassActivity.class);
        // A number other than the signed-in one is refused before any code is sent.
        type(forget, R.id.et_fordealPhone, "13800002602");
        forget.findViewById(R.id.tv_getCode).performClick();
        assertEquals("号码不正确", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_fordealPhone, "13800002601");
        forget.findViewById(R.id.tv_getCode).performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server().smsCode("13800002601");
        // The same wrong-code choice as above; a fresh type 2 code then passes.
        type(forget, R.id.et_forgetCode, code.equals("0000") ? "1111" : "0000");
        forget.findViewById(R.id.tv_next).performClick();
        await(() -> "错误，请稍后".equals(ShadowToast.getTextOfLatestToast()));
        api("sys/sms", "mobile", "13800002601", "type", "2");
        type(forget, R.id.et_forgetCode, server().smsCode("13800002601"));
        forget.findViewById(R.id.tv_next).performClick();
        await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        SetDealPssActivity set = open(forget, SetDealPssActivity.class);
        // A mismatched confirmation is refused; matching entries save 654321 on the server.
        type(set, R.id.et_setDealPass, "654321");
        type(set, R.id.et_setDoubleDealPass, "654320");
        set.findViewById(R.id.tv_sureSet).performClick();
        await(() -> "修改失败，是否忘记了密码".equals(ShadowToast.getTextOfLatestToast()));
        type(set, R.id.et_setDoubleDealPass, "654321");
        set.findViewById(R.id.tv_sureSet).performClick();
        await(set::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", u.get("pay_password"));

        // PayActivity is built directly with the order number, a 70.00 price and the OK extra;
        // choosing balance opens a password dialog.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(main, PayActivity.class)
                .putExtra("order_no", no).putExtra("price", "70.00").putExtra("OK", "ok")).setup().get();
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_surepay).performClick();
        // The old password now fails; the new one pays, giving status 3 and a balance of 100 less
        // 70, 30.00.
        enterPayPassword("111111");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.tv_surepay).performClick();
        enterPayPassword("654321");
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server().order(no).get("status"));
        assertEquals("30.00", u.get("balance"));
    }

    // ---- helpers

    private static void enterPayPassword(String pwd) {
        // The newest AlertDialog's custom view is the password field; the text is typed there and
        // the positive button pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pwd);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The shown row at this position, once the list has laid it out. */
    private static View row(ListView lv, int position) {
        // getChildAt counts from the first visible row, so this matches the adapter position only
        // while the list sits at the top.
        await(() -> lv.getChildCount() > position);
        return lv.getChildAt(position);
    }

    /**
     * Joins a fund row's comment and signed amount with a newline, the shape the fund record
     * assertions compare against.
     */
    private static String rowText(ListView lv, int position) {
        View row = row(lv, position);
        return ((TextView) row.findViewById(R.id.tv_fundComment)).getText() + "\n"
                + ((TextView) row.findViewById(R.id.tv_fundPrice)).getText();
    }
}
