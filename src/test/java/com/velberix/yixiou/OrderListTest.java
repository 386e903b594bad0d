/*
 * Builds orders, payments and service steps on the test server with direct HTTP posts, then checks
 * that the member and staff order lists, the order detail screen and the comment screen show and
 * change them. Each test takes fresh mobile numbers from mobile(), creates a staff member with
 * staff(), places orders with orders() and moves chosen ones on with advance(). Screens are built
 * with Robolectric and read through helpers: shown() lists order numbers between the list's header
 * and footer, row() scrolls to an order's row, footer() reads the load-more row, menu() taps a
 * filter tab and pull() drives a pull-to-refresh. confirm() and toast() answer dialogs and wait
 * for each action's toast.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.activity.AllMyOrderActivity;
import com.velberix.yixiou.activity.CommentActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.OrderDetailActivity;
import com.velberix.yixiou.activity.PayActivity;
import com.velberix.yixiou.model.OrderDetailModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuo.biao.library.ui.XListView;

/** J12-J14: order lists, order detail and comments, on orders made through the server's own calls. */
public class OrderListTest extends AppTestBase {
    /**
     * Added to the clock in mobile() so two numbers taken within the same microsecond still
     * differ.
     */
    private static int seq;

    @Test
    public void memberOrderTabPagesFiltersAndRefreshes() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        // Twelve orders make a first page of ten and a second of two; the list puts the newest,
        // index 11, first.
        List<String> nos = orders(token, staff, 12);
        advance(token, staff, nos.get(0), 5);
        advance(token, staff, nos.get(1), 3);
        advance(token, staff, nos.get(11), 4);
        XListView list = orderTab();
        assertEquals(10, shown(list).size());
        assertEquals(nos.get(11), shown(list).get(0));
        assertTrue(texts(row(list, nos.get(11))).contains("服务中"));
        assertEquals("点击加载更多", footer(list).getText().toString());

        footer(list).performClick();
        // Idling the main looper two seconds lets the delayed load-more request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shown(list).size() == 12);
        assertEquals("已加载全部", footer(list).getText().toString());
        // Filter position 4 keeps only the order advanced to 5, position 2 only the one at 3.
        menu(list, 4);
        assertEquals(Arrays.asList(nos.get(0)), shown(list));
        assertTrue(texts(row(list, nos.get(0))).contains("待评价\n"));
        menu(list, 2);
        assertEquals(Arrays.asList(nos.get(1)), shown(list));

        // Back on position 0 the list loads page one again; an order placed afterwards appears
        // first after a pull.
        menu(list, 0);
        await(() -> shown(list).size() == 10);
        String newest = orders(token, staff, 1).get(0);
        pull(list);
        await(() -> shown(list).get(0).equals(newest));
    }

    /** The mend: the all-orders filter reads every loaded page, also after a refresh answered under a filter. */
    @Test
    public void allOrdersFilterKeepsSecondPageAfterRefresh() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        List<String> nos = orders(token, staff, 12);
        advance(token, staff, nos.get(1), 3);
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        main.findViewById(R.id.llBottomTabTab3).performClick();
        settle(50);
        main.findViewById(R.id.re_myOrder).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllMyOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the My tab started, so the same extras reach it.
        XListView list = Robolectric.buildActivity(AllMyOrderActivity.class, intent).setup().get().findViewById(R.id.orderxlist);
        await(() -> shown(list).size() == 10);
        footer(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shown(list).size() == 12);
        // Filter 1 over both loaded pages leaves 11 rows: every order except nos.get(1), the only
        // one paid.
        menu(list, 1);
        assertEquals(11, shown(list).size());
        // The refresh is answered while filter 1 is selected; switching to filter 2 must still
        // find the paid order.
        pull(list);
        settle(300);
        menu(list, 2);
        assertEquals(Arrays.asList(nos.get(1)), shown(list));

        // Leaving with filter 1 set and opening the screen again starts from the unfiltered first
        // page, newest first.
        menu(list, 1);
        ((Activity) list.getContext()).findViewById(R.id.ivReturn).performClick();
        main.findViewById(R.id.re_myOrder).performClick();
        XListView again = Robolectric.buildActivity(AllMyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.orderxlist);
        await(() -> shown(again).size() == 10);
        assertEquals(nos.get(11), shown(again).get(0));
    }

    /** Staff 全部 after load more and a filter fetches page 1 again, each order once. */
    @Test
    public void staffAllTabStartsAgainFromPageOne() throws IOException {
        // Orders are placed with a member token from server().signIn without opening the app; the
        // app is then signed in as the staff member.
        String token = server().signIn(mobile("135"), 1), staff = staff();
        orders(token, staff, 12);
        signedIn(staff, 2);
        XListView list = orderTab();
        Activity main = (Activity) list.getContext();
        footer(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shown(list).size() == 12);
        main.findViewById(R.id.tv_pernoserver).performClick();
        main.findViewById(R.id.tv_perallorder).performClick();
        await(() -> shown(list).size() >= 10);
        assertEquals(10, shown(list).size());
        // Ten distinct numbers show that returning to the all tab fetched page one afresh rather
        // than appending to the twelve already loaded.
        assertEquals(10, new HashSet<>(shown(list)).size());
    }

    @Test
    public void staffAllOrdersOfferAFailedPageAgain() throws IOException {
        String token = server().signIn(mobile("135"), 1), staff = staff();
        orders(token, staff, 12);
        String staffToken = signedIn(staff, 2);
        Activity screen = Robolectric.buildActivity(AllMyOrderActivity.class).setup().get();
        XListView list = screen.findViewById(R.id.orderxlist);
        await(() -> shown(list).size() == 10);
        server().tokens.remove(staffToken); // the session ran out: the next page is refused
        footer(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refused page puts the footer back to its load-more label, so tapping it again asks
        // for the same page.
        await(() -> footer(list).getText().toString().equals("点击加载更多"));
        server().tokens.put(staffToken, staff);
        footer(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> shown(list).size() == 12);
    }

    @Test
    public void memberRowActionsChangeTheOrder() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        List<String> nos = orders(token, staff, 6);
        // nos 0 to 3 move to 6, 5, 3 and 3; nos 4 and 5 stay unpaid.
        int[] status = {6, 5, 3, 3};
        for (int i = 0; i < status.length; i++) advance(token, staff, nos.get(i), status[i]);
        Activity screen = Robolectric.buildActivity(AllMyOrderActivity.class).setup().get();
        XListView list = screen.findViewById(R.id.orderxlist);
        await(() -> shown(list).size() == 6);

        // The unpaid row's pay button starts PayActivity with that order's number and its 70.00
        // price; cancelling it leaves status 8.
        button(list, nos.get(4), R.id.tv_orderbtn1, "立即支付").performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(nos.get(4), pay.getStringExtra("order_no"));
        assertEquals("70.00", pay.getStringExtra("price"));
        button(list, nos.get(4), R.id.tv_orderbtn2, "取消订单").performClick();
        confirm(null);
        toast("订单取消成功");
        assertEquals(8, server().order(nos.get(4)).get("status"));
        // nos.get(5) is paid on the server after the list loaded, so the row still offers cancel
        // but the server refuses and keeps status 3.
        advance(token, staff, nos.get(5), 3);
        button(list, nos.get(5), R.id.tv_orderbtn2, "取消订单").performClick();
        confirm(null);
        toast("订单取消失败");
        assertEquals(3, server().order(nos.get(5)).get("status"));

        // An empty complaint is refused; a written one relabels the button in place and leaves
        // complaint_status 2 and the text on the server.
        TextView complain = button(list, nos.get(3), R.id.tv_orderbtn2, "投诉");
        complain.performClick();
        confirm("");
        toast("提交投诉失败");
        complain.performClick();
        confirm("师傅迟到了");
        toast("提交投诉成功");
        assertEquals("投诉审核中", complain.getText().toString());
        assertEquals(2, server().order(nos.get(3)).get("complaint_status"));
        assertEquals("师傅迟到了", server().order(nos.get(3)).get("complaint"));
        // The refund leaves status 9 and the reason on the server, and hides the button.
        TextView refund = button(list, nos.get(2), R.id.tv_orderbtn1, "申请退款");
        refund.performClick();
        confirm("不需要了");
        toast("退款申请提交成功");
        assertEquals(View.INVISIBLE, refund.getVisibility());
        assertEquals(9, server().order(nos.get(2)).get("status"));
        assertEquals("不需要了", server().order(nos.get(2)).get("refund_reason"));
        // That row, reused for the completed order while scrolling, offers a delete that takes taps.
        View reused = list.getAdapter().getView(shown(list).indexOf(nos.get(0)) + 1, row(list, nos.get(2)), list);
        // getView receives the refunded row, whose button was hidden, as convertView at the
        // commented order's position; the +1 skips the header.
        assertEquals("删除订单", ((TextView) reused.findViewById(R.id.tv_orderbtn1)).getText().toString());
        assertTrue(reused.findViewById(R.id.tv_orderbtn1).isClickable());

        // The comment button opens CommentActivity with the order number, and that screen loads
        // the staff member's name.
        button(list, nos.get(1), R.id.tv_orderbtn1, "评价").performClick();
        Intent comment = shadowOf(screen).getNextStartedActivity();
        assertEquals(nos.get(1), comment.getStringExtra("order_no"));
        Activity commentScreen = Robolectric.buildActivity(CommentActivity.class, comment).setup().get();
        await(() -> texts(commentScreen.getWindow().getDecorView()).contains("赵师傅"));

        // Delete sets hidden on the server; after a pull the list drops that order, leaving 5.
        button(list, nos.get(0), R.id.tv_orderbtn1, "删除订单").performClick();
        confirm(null);
        toast("删除订单成功");
        assertEquals(true, server().order(nos.get(0)).get("hidden"));
        pull(list);
        await(() -> shown(list).size() == 5 && !shown(list).contains(nos.get(0)));
    }

    @Test
    public void staffTabsStartThenFinishService() throws IOException {
        String token = server().signIn(mobile("135"), 1), staff = staff();
        List<String> nos = orders(token, staff, 5);
        // nos 0 to 3 go to 6, 4, 3 and 3; nos.get(4) stays unpaid.
        int[] status = {6, 4, 3, 3};
        for (int i = 0; i < status.length; i++) advance(token, staff, nos.get(i), status[i]);
        signedIn(staff, 2);
        XListView list = orderTab();
        Activity main = (Activity) list.getContext();
        // Staff see no top menu; the unpaid row hides its start button, and only the first order
        // placed, sent with master_order_condition 1, shows the yes mark.
        assertEquals(View.GONE, main.findViewById(R.id.rlv_topOrderMenu).getVisibility());
        assertEquals(5, shown(list).size());
        assertTrue(texts(row(list, nos.get(4))).contains("待付款"));
        assertEquals(View.INVISIBLE, row(list, nos.get(4)).findViewById(R.id.tv_startService).getVisibility());
        assertEquals("有", ((TextView) row(list, nos.get(0)).findViewById(R.id.tv_hasPit)).getText().toString());
        assertEquals("无", ((TextView) row(list, nos.get(4)).findViewById(R.id.tv_hasPit)).getText().toString());

        // The not-started tab lists the two paid orders, newest first; one tap moves the order to
        // 4, the same button then to 5, and service_count reaches 2 with the order finished
        // earlier.
        main.findViewById(R.id.tv_pernoserver).performClick();
        assertEquals(Arrays.asList(nos.get(3), nos.get(2)), shown(list));
        View row = row(list, nos.get(3));
        button(list, nos.get(3), R.id.tv_startService, "开始服务").performClick();
        await(() -> texts(row).contains("服务中\n") && texts(row).contains("结束服务"));
        assertEquals(4, server().order(nos.get(3)).get("status"));
        row.findViewById(R.id.tv_startService).performClick();
        await(() -> texts(row).contains("待评价"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_startService).getVisibility());
        assertEquals(5, server().order(nos.get(3)).get("status"));
        assertEquals(2, server().user(staff).get("service_count"));

        // The member asks for a refund directly, so the row's start is refused and the server
        // keeps status 9.
        post("order/refund", "token", token, "order_no", nos.get(2));
        button(list, nos.get(2), R.id.tv_startService, "开始服务").performClick();
        toast("切换失败");
        assertEquals(9, server().order(nos.get(2)).get("status"));

        // The in-service tab shows only the order at 4, the completed tab only the commented one.
        main.findViewById(R.id.tv_perinservice).performClick();
        assertEquals(Arrays.asList(nos.get(1)), shown(list));
        main.findViewById(R.id.tv_percomord).performClick();
        assertEquals(Arrays.asList(nos.get(0)), shown(list));
        main.findViewById(R.id.tv_perallorder).performClick();
        await(() -> shown(list).size() == 5 && texts(row(list, nos.get(3))).contains("待评价"));

        // One order started and another ended before either answer: each row shows its own step.
        advance(token, staff, nos.get(4), 3);
        // nos.get(4) was just paid on the server, so after the pull its row offers start.
        pull(list);
        await(() -> texts(row(list, nos.get(4))).contains("开始服务"));
        // Two separate row views, built with no convertView, are tapped back to back before either
        // request answers; each must end showing its own step.
        View starting = list.getAdapter().getView(shown(list).indexOf(nos.get(4)) + 1, null, list);
        View ending = list.getAdapter().getView(shown(list).indexOf(nos.get(1)) + 1, null, list);
        starting.findViewById(R.id.tv_startService).performClick();
        ending.findViewById(R.id.tv_startService).performClick();
        await(() -> server().order(nos.get(1)).get("status").equals(5) && server().order(nos.get(4)).get("status").equals(4));
        settle(300);
        assertEquals("服务中", ((TextView) starting.findViewById(R.id.tv_serviceMode)).getText().toString());
        assertEquals("待评价", ((TextView) ending.findViewById(R.id.tv_serviceMode)).getText().toString());
    }

    @Test
    public void orderDetailPaysAndCancels() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        String no = orders(token, staff, 1).get(0);
        Activity screen = Robolectric.buildActivity(AllMyOrderActivity.class).setup().get();
        XListView list = screen.findViewById(R.id.orderxlist);
        await(() -> shown(list).size() == 1);
        // Item position 1 is the first row after the header; the detail intent carries the
        // server's numeric id, not the order number.
        list.performItemClick(row(list, no), 1, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(server().order(no).get("id"), intent.getIntExtra("order_id", 0));
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains(no));
        String shown = texts(detail.getWindow().getDecorView());
        for (String s : new String[]{"日常保洁", "70.00", "赵师傅", "陈女士", "立即支付", "取消订单"}) assertTrue(s, shown.contains(s));

        detail.findViewById(R.id.tv_orderbtn1).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(no, pay.getStringExtra("order_no"));
        detail.findViewById(R.id.tv_orderbtn2).performClick();
        confirm(null);
        toast("订单取消成功");
        assertEquals(8, server().order(no).get("status"));
        // A fresh detail screen for the cancelled order shows neither button.
        Activity again = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> texts(again.getWindow().getDecorView()).contains(no));
        assertFalse(again.findViewById(R.id.tv_orderbtn1).isShown() || again.findViewById(R.id.tv_orderbtn2).isShown());
    }

    @Test
    public void orderDetailButtonsFollowStatus() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        List<String> nos = orders(token, staff, 3);
        int[] status = {3, 5, 6};
        for (int i = 0; i < status.length; i++) advance(token, staff, nos.get(i), status[i]);

        // At status 3 the screen offers refund and complaint; a second refund on the order, now at
        // 9, is refused.
        Activity paid = detail(nos.get(0));
        TextView refund = paid.findViewById(R.id.tv_orderbtn1), complain = paid.findViewById(R.id.tv_orderbtn2);
        assertEquals("申请退款 投诉", refund.getText() + " " + complain.getText());
        complain.performClick();
        confirm("服务态度差");
        toast("提交投诉成功");
        assertEquals("服务态度差", server().order(nos.get(0)).get("complaint"));
        refund.performClick();
        confirm(null);
        toast("退款申请提交成功");
        assertEquals(9, server().order(nos.get(0)).get("status"));
        refund.performClick();
        confirm(null);
        toast("退款申请提交失败");

        // At status 5 only the comment button shows, and it passes the order's detail model under
        // commentDeatil.
        Activity done = detail(nos.get(1));
        assertEquals(View.GONE, done.findViewById(R.id.tv_orderbtn2).getVisibility());
        ((TextView) done.findViewById(R.id.tv_orderbtn1)).performClick();
        Intent comment = shadowOf(done).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(nos.get(1), ((OrderDetailModel) comment.getSerializableExtra("commentDeatil")).getOrder_no());

        Activity finished = detail(nos.get(2));
        assertEquals("删除订单", ((TextView) finished.findViewById(R.id.tv_orderbtn1)).getText().toString());
        finished.findViewById(R.id.tv_orderbtn1).performClick();
        confirm(null);
        toast("删除订单成功");
        assertEquals(true, server().order(nos.get(2)).get("hidden"));
    }

    @Test
    public void commentRatesWritesAndUploadsPhotos() throws IOException {
        String token = signedIn(mobile("135"), 1), staff = staff();
        List<String> nos = orders(token, staff, 2);
        String no = nos.get(0);
        advance(token, staff, no, 5);
        Activity detail = detail(no);
        assertEquals("立即评价", ((TextView) detail.findViewById(R.id.tv_orderbtn1)).getText().toString());
        detail.findViewById(R.id.tv_orderbtn1).performClick();
        Activity screen = Robolectric.buildActivity(CommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        String shown = texts(screen.getWindow().getDecorView());
        // The comment screen shows the profile staff() wrote: name, one service, age and city.
        for (String s : new String[]{"赵师傅", "服务次数:1", "36岁", "惠州"}) assertTrue(s, shown.contains(s));

        ((RatingBar) screen.findViewById(R.id.rb_etiquette)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.rb_attitude)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.rb_Labor)).setRating(2);
        ((RatingBar) screen.findViewById(R.id.rb_Workclothes)).setRating(3);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("打扫得很干净");
        // Each photo takes two screens started for a result, answered in turn by result(); three
        // rounds fill the third image slot.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.im_addImg).performClick();
            result(screen);
            result(screen);
        }
        await(() -> screen.findViewById(R.id.im_ComIma3).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_CommentSumbit).performClick();
        toast("评论成功");
        Map<String, Object> order = server().order(no);
        assertEquals(6, order.get("status"));
        Map<String, Object> rating = (Map<String, Object>) order.get("rating");
        // Server fields map etiquette to looks, attitude to attitude, Workclothes to cloth and
        // Labor to result, so the ratings 5, 4, 3, 2 read in that order; status becomes 6.
        assertEquals("5.0 4.0 3.0 2.0 打扫得很干净", rating.get("looks") + " " + rating.get("attitude") + " " + rating.get("cloth")
                + " " + rating.get("result") + " " + rating.get("comment"));
        List<?> images = (List<?>) rating.get("images");
        assertEquals(3, images.size());
        assertTrue(String.valueOf(images.get(0)).startsWith("uploads/"));

        // A second submit for the same, now commented, order is refused.
        screen.findViewById(R.id.btn_CommentSumbit).performClick();
        toast("评论失败");

        // The next order's comment starts again at the first photo.
        advance(token, staff, nos.get(1), 5);
        detail = detail(nos.get(1));
        detail.findViewById(R.id.tv_orderbtn1).performClick();
        Activity next = Robolectric.buildActivity(CommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // One photo on a new screen makes exactly one upload, and the fourth slot stays hidden.
        int uploads = server().uploads.size();
        next.findViewById(R.id.im_addImg).performClick();
        result(next);
        result(next);
        await(() -> server().uploads.size() == uploads + 1);
        settle(300);
        assertEquals(View.GONE, next.findViewById(R.id.im_ComIma4).getVisibility());
    }

    // ---- screens

    private static XListView orderTab() {
        // Opens the main screen on its second bottom tab and waits for at least one order row.
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        main.findViewById(R.id.llBottomTabTab2).performClick();
        settle(50);
        XListView list = main.findViewById(R.id.orderxlist);
        await(() -> list.getAdapter() != null && !shown(list).isEmpty());
        return list;
    }

    private static Activity detail(String no) {
        // Builds the detail screen from the order's server id and waits until its number appears.
        Intent intent = new Intent().putExtra("order_id", (Integer) server().order(no).get("id"));
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> texts(detail.getWindow().getDecorView()).contains(no));
        return detail;
    }

    /** Order numbers of the list's rows. */
    private static List<String> shown(XListView list) {
        List<String> out = new ArrayList<>();
        // Position 0 is the header and the last position the footer, so only 1 to count-2 are
        // orders; each item goes through JSON to read order_no whatever its model class.
        for (int i = 1; i < list.getCount() - 1; i++) out.add(JSON.parseObject(JSON.toJSONString(list.getItemAtPosition(i))).getString("order_no"));
        return out;
    }

    /** The row of that order as laid out on screen. */
    private static View row(XListView list, String no) {
        // Scrolls the order's adapter position into view, then turns it into a child index by
        // subtracting the first visible position.
        int position = shown(list).indexOf(no) + 1;
        list.setSelection(position);
        settle(0);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static TextView button(XListView list, String no, int id, String label) {
        TextView b = row(list, no).findViewById(id);
        assertEquals(label, b.getText().toString());
        return b;
    }

    private static TextView footer(XListView list) {
        // The footer is the adapter's last view, built fresh each call; its text follows the
        // load-more state.
        return (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    private static void menu(XListView list, int position) {
        // The tab buttons sit two layers inside the top menu; position picks one.
        ViewGroup menu = ((Activity) list.getContext()).findViewById(R.id.rlv_topOrderMenu);
        ((ViewGroup) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getChildAt(position).performClick();
        settle(0);
    }

    /** Pull to refresh: the list asks again 2 s later. */
    private static void pull(XListView list) {
        // From the top, a drag from y 10 to y 300 over 200 ms pulls the header down; the
        // two-second idle lets the delayed refresh run.
        list.setSelection(0);
        settle(0);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Confirms the newest dialog; with text, types it into the complaint dialog first. */
    private static void confirm(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // null presses a standard AlertDialog's positive button; text goes into the app's own
        // dialog layout.
        if (text == null) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((EditText) d.findViewById(R.id.etAlertDialogMessage)).setText(text);
            d.findViewById(R.id.btnAlertDialogPositive).performClick();
        }
    }

    private static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after the match keeps the next toast() from being satisfied by this same
        // toast.
        ShadowToast.reset();
    }

    /** Runs the screen the activity started for a result and hands the result back. */
    @SuppressWarnings("unchecked")
    private static void result(Activity activity) {
        // Builds whatever activity class the intent names, runs it and hands its result code and
        // intent back.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity started;
        try {
            started = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity).receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    // ---- orders through the server's own calls

    private static String mobile(String prefix) {
        // Keeps 8 zero-padded digits of microseconds plus the counter; prefix 135 with a value of
        // 1234 gives 13500001234.
        return prefix + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000);
    }

    /** A certified staff member taking category 1; paused except while this class places orders. */
    private static String staff() {
        String mobile = mobile("137");
        server().signIn(mobile, 2);
        Map<String, Object> u = server().user(mobile);
        // The user map is shared with the server's threads, so it is changed under the state lock.
        synchronized (server().state) {
            u.putAll(Map.of("certificate_status", 1, "support_service", "1", "nickname", "赵师傅", "age", "36", "city", "惠州"));
        }
        return mobile;
    }

    /** count orders of service 1 with the staff member, oldest first (only the oldest with a platform); returns their numbers. */
    private static List<String> orders(String token, String staff, int count) throws IOException {
        Map<String, Object> u = server().user(staff);
        String address = post("address/add", "token", token, "address", "惠州市惠城区江北街道", "contact", "陈女士", "mobile", "13500000000").getString("id");
        List<String> nos = new ArrayList<>();
        synchronized (server().state) { u.put("service_status", 2); }
        // start_time cycles days 1 to 9, so the tenth order reuses day 1; only i == 0 sends
        // master_order_condition 1.
        for (int i = 0; i < count; i++)
            nos.add(post("order/add", "token", token, "service_id", "1", "address_id", address, "start_time", "2030-01-0" + (1 + i % 9) + " 09:00",
                    "service_time", "2", "staff_id", String.valueOf(u.get("id")), "master_order_condition", i == 0 ? "1" : "0").getString("order_no"));
        synchronized (server().state) { u.put("service_status", 3); }
        return nos;
    }

    /** Moves an order on: 3 paid (Alipay, then the provider's notice), 4 started, 5 finished, 6 commented. */
    private static void advance(String token, String staff, String no, int status) throws IOException {
        // Paying by channel 2 and then confirmPay brings status 3; the loop posts 4 and then 5, so
        // status 6 posts 4, 5 and a comment while status 3 posts nothing more.
        post("order/pay", "token", token, "order_no", no, "channel", "2", "price", "70.00");
        assertTrue(server().confirmPay(no));
        String staffToken = server().signIn(staff, 2);
        for (int s = 4; s <= Math.min(status, 5); s++) post("order/start", "token", staffToken, "order_no", no, "status", "" + s);
        if (status == 6) post("order/comment", "token", token, "order_no", no, "looks", "5", "attitude", "5", "cloth", "5", "result", "5");
    }

    private static JSONObject post(String uri, String... kv) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8088/api.php/" + uri).openConnection();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) { os.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
            String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(uri + " " + s, 200, c.getResponseCode());
            return JSON.parseObject(s);
        }
    }
}
