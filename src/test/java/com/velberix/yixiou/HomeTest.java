/*
 * Robolectric tests for the home tab and the screens it opens: the ad carousel, the categories and
 * their service lists, the news strip, the city picker, the news list and the activity list. Most
 * tests build a main screen, await the mock server's answers in its views, tap a view, take the
 * started intent with next() and build the target activity from that intent. They then check its
 * texts or the URL its WebView loaded. The helpers read view state directly: adImage finds the
 * carousel page at the pager's scroll position, items unwraps a RecyclerView's first child, and
 * timePrice joins a service row's quantity and price.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velberix.yixiou.activity.ActDetailActivity;
import com.velberix.yixiou.activity.ActListActivity;
import com.velberix.yixiou.activity.CityListActivity;
import com.velberix.yixiou.activity.ConsultDetailActivity;
import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.activity.NewsActivity;
import com.velberix.yixiou.activity.PushOrderActivity;
import com.velberix.yixiou.activity.ServiceDetailActivity;
import com.velberix.yixiou.activity.ServiceListActivity;
import com.velberix.yixiou.activity.WebViewActivity;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.model.AdModel;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J4–J9: the home tab and the screens it opens. */
public class HomeTest extends AppTestBase {

    @Test
    public void adCarouselShowsServerAdsAndTapOpensAdPage() {
        MainButtonActivity home = home();
        ViewGroup cycle = home.findViewById(R.id.imagecycl_view);
        // The view exists before its picture does, so the test waits until the image has been
        // loaded into it.
        await(() -> adImage(cycle) != null && adImage(cycle).getDrawable() != null);
        ImageView first = adImage(cycle);
        // The AdModel kept in the view's tag names the ad behind the page.
        assertEquals("新用户专享优惠", ((AdModel) first.getTag()).getTitle());

        first.performClick();
        Intent intent = next(home, WebViewActivity.class);
        // The page is built from the very intent the tap started, so it gets that tap's extras.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("新用户专享优惠", ((TextView) page.findViewById(R.id.tvAboutTitle)).getText().toString());
        // getLastLoadedUrl compares the full URL, including host, port and path.
        assertEquals("http://app-server.example:8088/index.php/sys/promotion_desc", loadedUrl(page, R.id.wv_webView));
    }

    @Test
    public void categoryOpensServicesWithQuantityPriceAndDetail() {
        MainButtonActivity home = home();
        ListView categories = home.findViewById(R.id.home_lv);
        // The test waits for all five category rows before it taps the first one.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 5);
        // Clicks position 0 with no view, so the listener must act on the position alone.
        categories.performItemClick(null, 0, 0);
        Intent intent = next(home, ServiceListActivity.class);
        // The category id travels as the string "1", not as an int.
        assertEquals("1", intent.getStringExtra("category_id"));

        Activity list = Robolectric.buildActivity(ServiceListActivity.class, intent).setup().get();
        ListView services = list.findViewById(R.id.lv_service);
        await(() -> services.getChildCount() == 2);
        View row = services.getChildAt(0);
        // 日常保洁: 35.00 per hour, from 2 hours (base) in steps of 0.5.
        assertEquals("日常保洁\n客厅、卧室、厨卫常规清洁\n70.00\n 元\n服务时长：\n2.0小时\n下单\n", texts(row));
        row.findViewById(R.id.im_jiatime).performClick();
        // A + tap adds 0.5 hour: 2.5 × 35.00 = 87.50.
        assertEquals("2.5小时|87.50", timePrice(row));
        // Reused for the next service while scrolling, the row shows that service's own quantity.
        services.getAdapter().getView(1, row, services);
        // The second service shows 90.00 for 2.0 hours, that is 45.00 per hour.
        assertEquals("2.0小时|90.00", timePrice(row));
        services.getAdapter().getView(0, row, services);
        // Binding position 0 again brings back 2.5, so the quantity is kept per service and not
        // per row view.
        assertEquals("2.5小时|87.50", timePrice(row));
        row.findViewById(R.id.im_jiantime).performClick();
        row.findViewById(R.id.im_jiantime).performClick();
        // The first − tap goes from 2.5 to 2.0. The second stays at the 2.0 base, so the price
        // returns to 70.00.
        assertEquals("2.0小时|70.00", timePrice(row));

        // The tap on position 1 opens the detail of service 2.
        services.performItemClick(row, 1, 0);
        intent = next(list, ServiceDetailActivity.class);
        assertEquals("2", intent.getStringExtra("service_id"));
        Activity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        assertEquals("服务介绍", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The customer service number shown here is expected to match sys info loaded at start.
        assertEquals("400-800-8088", ((TextView) detail.findViewById(R.id.tvCustomerService)).getText().toString());
        detail.findViewById(R.id.tv_serviceStandard).performClick();
        assertEquals("http://app.example:8088/index.php/service/detail_allinone?id=2", loadedUrl(detail, R.id.wv_serviceDetail));
        detail.findViewById(R.id.tv_QA).performClick();
        assertEquals("http://app.example:8088/index.php/faq/lists?category=2", loadedUrl(detail, R.id.wv_serviceDetail));
        detail.findViewById(R.id.tv_detailPrice).performClick();
        // The price tab loads the same page as the standard tab.
        assertEquals("http://app.example:8088/index.php/service/detail_allinone?id=2", loadedUrl(detail, R.id.wv_serviceDetail));
    }

    @Test
    public void serviceRowOrderButtonNeedsLoginAndIsHiddenForStaff() {
        MainButtonActivity home = home();
        // getCategory(2) below needs the categories loaded, so the test waits for them first.
        await(() -> CommSharedData.Shared().categores != null);
        // The intent is built by hand, so this test does not depend on the home list's order.
        Intent intent = new Intent(home, ServiceListActivity.class).putExtra("category_id", "2");
        Activity list = Robolectric.buildActivity(ServiceListActivity.class, intent).setup().get();
        ListView services = list.findViewById(R.id.lv_service);
        await(() -> services.getChildCount() == 2);
        View row = services.getChildAt(0);
        // 空调清洗 adds money per unit: it starts at one 台, − stops there, + steps by the delta.
        assertEquals("1.0台|80.00", timePrice(row));
        row.findViewById(R.id.im_jiantime).performClick();
        assertEquals("1.0台|80.00", timePrice(row));
        row.findViewById(R.id.im_jiatime).performClick();
        // One + tap with delta 1 gives 2.0 × 80.00 = 160.00.
        assertEquals("2.0台|160.00", timePrice(row));
        // With half steps up, a step down still stops at one 台.
        CategoryModel category = CommSharedData.Shared().getCategory(2);
        // The shared CategoryModel is changed in place between taps and reset to 1 afterwards, so
        // later tests that read category 2 see the old step.
        category.setDelta_number(0.5);
        row.findViewById(R.id.im_jiantime).performClick();
        row.findViewById(R.id.im_jiatime).performClick();
        row.findViewById(R.id.im_jiantime).performClick();
        category.setDelta_number(1);
        assertEquals("1.0台|80.00", timePrice(row));

        row.findViewById(R.id.tv_sureorder).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The login check blocks the start, so no intent is queued.
        assertNull(shadowOf(list).getNextStartedActivity());
        signedIn("13800000061", 1);
        // signedIn sets the statics directly, and the same row now opens the order page without a
        // rebuild, so login is checked at tap time.
        row.findViewById(R.id.tv_sureorder).performClick();
        Intent order = next(list, PushOrderActivity.class);
        // The service reaches the order page as a Serializable extra under "myService".
        assertNotNull(order.getExtras().getSerializable("myService"));

        MyApplication.setAppType(2);
        // The list is rebuilt because the order button's visibility for app type 2 is set when the
        // rows bind.
        list = Robolectric.buildActivity(ServiceListActivity.class, intent).setup().get();
        ListView staffServices = list.findViewById(R.id.lv_service);
        await(() -> staffServices.getChildCount() == 2);
        assertEquals(View.GONE, staffServices.getChildAt(0).findViewById(R.id.tv_sureorder).getVisibility());
    }

    @Test
    public void topNewsStripScrollsWithArrowsAndOpensNews() {
        MainButtonActivity home = home();
        RecyclerView strip = home.findViewById(R.id.rv_bottomMessage);
        await(() -> items(strip) != null && items(strip).getChildCount() == 3);
        // The short settle lets layout finish before positions are read.
        settle(300);
        assertEquals("平台上线高空清洗服务\n持证师傅上门作业\n", texts(items(strip).getChildAt(0)));
        LinearLayoutManager manager = (LinearLayoutManager) strip.getLayoutManager();
        assertEquals(0, manager.findFirstVisibleItemPosition());
        home.findViewById(R.id.im_messageTurnRight).performClick();
        // The arrow scrolls smoothly, so the test runs the looper before it reads the position.
        settle(1000);
        assertEquals(1, manager.findFirstVisibleItemPosition());
        home.findViewById(R.id.im_messageTurnRight).performClick();
        home.findViewById(R.id.im_messageTurnRight).performClick();
        // From position 1, two right taps can reach only the last of three items, position 2.
        settle(1000);
        home.findViewById(R.id.im_messageTurnleft).performClick();
        settle(1000);
        // So one left tap lands back on position 1.
        assertEquals(1, manager.findFirstVisibleItemPosition());

        // The second item is news 2, which the detail URL confirms.
        items(strip).getChildAt(1).performClick();
        Intent intent = next(home, ConsultDetailActivity.class);
        Activity page = Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup().get();
        assertEquals("http://shop.example:8088/index.php/news/detail?id=2", loadedUrl(page, R.id.wv_news_detail));
    }

    @Test
    public void chosenCityShowsOnHomeAndIsKept() {
        ActivityController<MainButtonActivity> main = Robolectric.buildActivity(MainButtonActivity.class).setup();
        MainButtonActivity home = main.get();
        TextView label = home.findViewById(R.id.tv_homeadd);
        // The label stays at its default until a city is chosen.
        assertEquals("选择城市", label.getText().toString());
        home.findViewById(R.id.ll_ChooseCity).performClick();
        Intent intent = next(home, CityListActivity.class);

        ActivityController<CityListActivity> picker = Robolectric.buildActivity(CityListActivity.class, intent).setup();
        RecyclerView hot = picker.get().findViewById(R.id.rv_hotCity);
        RecyclerView all = picker.get().findViewById(R.id.rv_allCity);
        // The test waits until all 18 city views exist.
        await(() -> items(all) != null && items(all).getChildCount() == 18);
        assertEquals("北京\n上海\n广州\n深圳\n惠州\n", texts(items(hot)));
        // A–Z: a letter heads the first city of its group.
        assertTrue(texts(items(all)).startsWith("B\n北京\nC\n"));
        // Hot city index 3 is 深圳. Picking it closes the picker and sets city_id 4.
        items(hot).getChildAt(3).findViewById(R.id.tv_hoCity).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(4, CommSharedData.Shared().city_id);

        // The label is checked after pause and resume, where the home screen picks up the choice.
        main.pause().resume();
        assertEquals("深圳", label.getText().toString());
        // A new main screen shows the same city, so the choice outlives this activity.
        assertEquals("深圳", ((TextView) home().findViewById(R.id.tv_homeadd)).getText().toString());

        picker = Robolectric.buildActivity(CityListActivity.class, intent).setup();
        RecyclerView all2 = picker.get().findViewById(R.id.rv_allCity);
        await(() -> items(all2) != null && items(all2).getChildCount() == 18);
        View hangzhou = null;
        // The city's index in the A–Z list is not fixed, so the test searches by text. With no
        // break, the last match wins.
        for (int i = 0; i < 18; i++) {
            if (texts(items(all2).getChildAt(i)).contains("杭州")) {
                hangzhou = items(all2).getChildAt(i);
            }
        }
        // If no row contains 杭州, hangzhou stays null and the test fails here.
        hangzhou.performClick();
        assertEquals(7, CommSharedData.Shared().city_id);
        // The chosen city's name is also stored under "city" in the userData preferences.
        assertEquals("杭州", new SharedPreferenceHelper(home, "userData").getValue("city"));
    }

    @Test
    public void newsListHasTwoTabsAndRowOpensNews() {
        MainButtonActivity home = home();
        home.findViewById(R.id.lvNewsTitle).performClick();
        Activity news = Robolectric.buildActivity(NewsActivity.class, next(home, NewsActivity.class)).setup().get();
        ListView list = news.findViewById(android.R.id.list);
        await(() -> list.getChildCount() == 3);
        // Each row shows its title and then its time.
        assertTrue(texts(list).startsWith("开荒保洁常见问题\n2024-05-20 14:00:00\n"));

        news.findViewById(R.id.tv_news).performClick();
        // The tab switch reloads the list, so the test waits for the new first title rather than a
        // count.
        await(() -> texts(list).startsWith("师傅招募进行中\n"));
        assertEquals(3, list.getCount());
        // Position 2 on this tab is news 4.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent intent = next(news, ConsultDetailActivity.class);
        Activity page = Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup().get();
        assertEquals("http://shop.example:8088/index.php/news/detail?id=4", loadedUrl(page, R.id.wv_news_detail));
    }

    @Test
    public void activityListRowOpensActivityPage() {
        MainButtonActivity home = home();
        home.findViewById(R.id.tv_homemessage).performClick();
        Activity acts = Robolectric.buildActivity(ActListActivity.class, next(home, ActListActivity.class)).setup().get();
        ListView list = acts.findViewById(android.R.id.list);
        // getCount alone can be 3 before the rows are laid out, so the test also waits for at
        // least two row views.
        await(() -> list.getCount() == 3 && list.getChildCount() > 1);
        assertEquals("充值满500送50\n2024-12-31\n", texts(list.getChildAt(1)));

        // The tap goes to the toActivityDetail view inside the row, not to the row itself.
        list.getChildAt(1).findViewById(R.id.toActivityDetail).performClick();
        Intent intent = next(acts, ActDetailActivity.class);
        Activity page = Robolectric.buildActivity(ActDetailActivity.class, intent).setup().get();
        assertEquals("http://api.example:8088/index.php/activity/detail?id=2", loadedUrl(page, R.id.wv_activityDetail));
    }

    private static MainButtonActivity home() {
        // Each call builds a new, logged-out main screen, unless a test has signed in first.
        return Robolectric.buildActivity(MainButtonActivity.class).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Takes the next queued intent off the shadow. If nothing was started, the getComponent
        // call below fails with a null pointer.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loadedUrl(Activity page, int webViewId) {
        // Reads the shadow WebView's record of the last URL; no page is fetched or drawn.
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The image of the carousel's shown page. */
    private static ImageView adImage(ViewGroup cycle) {
        // The carousel's first child is taken as the pager that holds the page views.
        ViewGroup pager = (ViewGroup) cycle.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The shown page is the one whose left edge equals the pager's scroll offset. The
            // AdModel tag excludes children that are not ad pages.
            if (child.getTag() instanceof AdModel && child.isShown() && child.getLeft() == pager.getScrollX()) {
                return (ImageView) child;
            }
        }
        // Null while no page is aligned or laid out, which lets await retry.
        return null;
    }

    /** The row views a RecyclerView shows. */
    private static ViewGroup items(RecyclerView rv) {
        // Null while the RecyclerView has no children; otherwise its first child's first child is
        // taken as the group of row views.
        return rv.getChildCount() == 0 ? null : (ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
    }

    private static String timePrice(View row) {
        // For example "2.5小时|87.50", which lets one assert cover the quantity and the price.
        return ((TextView) row.findViewById(R.id.tx_servicetime)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_serviceprice)).getText();
    }
}
