/*
 * Robolectric tests for the message center and the feedback screens of a signed-in user. Each test
 * signs in with its own mobile number through signedIn, so the mock server's records for earlier
 * owners stay apart. Server-side data comes from certify calls, or from feedback posted through
 * the screen. A screen is opened either from the my tab through fromMyTab or directly. The tests
 * read the list, tap or long-press rows, and check both the views and the server's stored records.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velberix.yixiou.activity.AddFeedBackActivity;
import com.velberix.yixiou.activity.FFHFeedBackActivity;
import com.velberix.yixiou.activity.FeedbackDetailActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.MessageCenterActivity;
import com.velberix.yixiou.activity.MessageDetailActivity;
import com.velberix.yixiou.model.MessageCenterModel;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J27 (messages: list, open, long-press select and delete) and J28 (feedback: list, add, open). */
public class MessageTest extends AppTestBase {

    @Test
    public void messageOpensWithItsTextAndIsMarkedRead() {
        String mobile = "13933330001";
        signedIn(mobile, 2);
        // With one certify call the list shows two rows, the approval and the welcome.
        server().certify(mobile, true);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                fromMyTab(R.id.re_messcenter)).setup().get();
        ListView list = center.findViewById(android.R.id.list);
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        String shown = texts(list);
        // The approval must be present and listed above the welcome row.
        assertTrue(shown, shown.indexOf("认证通过") < shown.indexOf("欢迎加入") && shown.indexOf("认证通过") >= 0);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(center).getNextStartedActivity();
        // The tap marks the row's model as read on the client at once.
        assertTrue(((MessageCenterModel.ContentBean) list.getItemAtPosition(0)).isHasClickMess());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tvAboutTitle);
        // The detail's title arrives by HTTP, so the test waits for it.
        await(() -> "认证通过".equals(title.getText().toString()));
        assertEquals("您的师傅认证已通过，可以开始接单。", ((TextView) detail.findViewById(R.id.tv_messmain)).getText().toString());
        int read = 0;
        // Sums status over this owner's server messages. A sum of 1 shows that opening one message
        // marked only that record, with unread at 0.
        for (Map<String, Object> m : server().messages) {
            if (mobile.equals(m.get("owner"))) {
                read += ((Number) m.get("status")).intValue();
            }
        }
        assertEquals(1, read);
    }

    @Test
    public void longPressSelectsAndDeletesOnTheList() {
        String mobile = "13933330002";
        signedIn(mobile, 2);
        server().certify(mobile, false);
        // Two certify calls give three rows.
        server().certify(mobile, true);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = center.findViewById(android.R.id.list);
        await(() -> list.getAdapter() != null && list.getChildCount() == 3);
        TextView count = center.findViewById(R.id.tv_choosenum);

        // A long press enters selection mode: the top bar hides, the delete bar shows, and the
        // pressed row is checked.
        longPress(list, 1);
        assertEquals(View.GONE, center.findViewById(R.id.re_top).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.ll_delemess).getVisibility());
        assertEquals("已经选中了1项", count.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.im_messCheck).getVisibility());
        // tv_Recharge leaves selection mode and clears the check marks. The looper runs for the
        // posted updates.
        center.findViewById(R.id.tv_Recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, center.findViewById(R.id.re_top).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.ll_delemess).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.im_messCheck).getVisibility());

        // One row deleted: the other two stay.
        longPress(list, 0);
        // Deleting the selected row 0 removes the approval and leaves two.
        center.findViewById(R.id.ll_delemess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(texts(list).contains("认证通过"));

        longPress(list, 0);
        // Select-all counts every remaining row, here 2, and deleting them empties the list.
        center.findViewById(R.id.tv_allchoose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经选中了2项", count.getText().toString());
        center.findViewById(R.id.ll_delemess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void feedbackSentAppearsInTheListAndOpensItsPage() {
        signedIn("13933330003", 1);
        ActivityController<FFHFeedBackActivity> controller = Robolectric.buildActivity(FFHFeedBackActivity.class,
                fromMyTab(R.id.re_feedback)).setup();
        FFHFeedBackActivity feedback = controller.get();
        ListView list = feedback.findViewById(R.id.lv_feedback);
        await(() -> list.getAdapter() != null);
        // A new user starts with no feedback rows.
        assertEquals(0, list.getAdapter().getCount());

        feedback.findViewById(R.id.tv_feed).performClick();
        AddFeedBackActivity add = Robolectric.buildActivity(AddFeedBackActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tv_sure).performClick();
        await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // An empty submit fails and the screen stays open.
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_feedback)).setText("师傅很准时，希望增加晚间时段");
        // The text has 14 characters, so 200 − 14 = 186 remain.
        assertEquals("还可以输入186字", ((TextView) add.findViewById(R.id.tvMsg)).getText().toString());
        add.findViewById(R.id.tv_sure).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        // The screen is left and entered again, and the test waits until the list reloads with the
        // new row.
        controller.pause().stop().restart().start().resume();
        await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertTrue(texts(list).contains("师傅很准时，希望增加晚间时段"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity page = Robolectric.buildActivity(FeedbackDetailActivity.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
        // The newest feedback on the server is the one just sent, and its id forms the detail URL.
        Object id = server().feedbacks.get(server().feedbacks.size() - 1).get("id");
        assertEquals("http://api.example:8088/index.php/sys/feedback_detail?id=" + id,
                shadowOf((WebView) page.findViewById(R.id.wv_news_detail)).getLastLoadedUrl());
    }

    /** Opens the my tab of the signed-in main screen, taps the row; returns the intent it starts. */
    private static Intent fromMyTab(int row) {
        // A main screen built after signedIn opens tab 3 without the login overlay.
        MainButtonActivity main = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
        main.findViewById(R.id.llBottomTabTab3).performClick();
        // Runs posted work so the tab's rows are attached before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly with the position as both position and id. The
        // row must already be laid out.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
