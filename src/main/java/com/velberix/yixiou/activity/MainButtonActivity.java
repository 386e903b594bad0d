/*
 * Hosts the app's bottom-tab shell. onCreate runs initView, initData and initListener in that
 * order: initData's first selectFragment needs the tab views that initView finds, and initListener
 * attaches click handlers to those same views. initView copies the login flag and user type from
 * the "userData" preferences into MyApplication. When logged in, it also posts a detail request
 * and a service-list request, whose replies reach onRspSuccess and are written back to
 * preferences. Tab clicks go through selectFragment, which creates each tab's fragment on first
 * use, hides the current one and shows the chosen one. A logged-out user tapping tab 2 or 3 gets a
 * login overlay instead, whose two buttons store a user type and open LoginActivity.
 */
package com.velberix.yixiou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.fragment.HomeFragment;
import com.velberix.yixiou.fragment.OrderFragment;
import com.velberix.yixiou.fragment.MyFragment;
import com.velberix.yixiou.fragment.ServiceInfoFragment;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.ServiceListModel;
import com.velberix.yixiou.model.UserDetailModel;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

/**
 * 底部菜单栏
 */
public class MainButtonActivity extends BaseActivity implements View.OnClickListener,OnFFHResponseListener {
    private static final String TAG = "BottomTabActivity";
    /**
     * Request codes let onRspSuccess tell the two requests apart, since both use this activity as
     * their listener.
     */
    private static final int USER_DETAIL_REQUEST = 10;
    private static final int SERVICELIST_REQUEST = 20;
    /**
     * Static, so it survives activity recreation. Once true, initView does not fetch user details
     * or the service list again in this process, even after a new login, unless one of them failed.
     */
    public static boolean GET_USER_DETAIL = false;
    public static String ONKEYUP = "1";
    /**
     * Only the length of TABS is used here: it sizes the fragments array to four, matching the
     * four rows of TAB_IMAGE_RES_IDS and the four tab views.
     */
    private static final String[] TABS = new String[]{"首页", "师傅", "订单", "我的"};
    /**
     * Each row is one tab in position order; column 0 is the unselected icon and column 1 the
     * selected one, picked in selectFragment by i == position ? 1 : 0.
     */
    private static final int[][] TAB_IMAGE_RES_IDS = new int[][]{
            {R.drawable.tab_home_normal, R.drawable.tab_home_selected},
            {R.drawable.tab_service_staff_normal, R.drawable.tab_service_staff_checked},
            {R.drawable.tab_order_form_normal, R.drawable.tab_order_form_selected},
            {R.drawable.tab_my_normal, R.drawable.tab_my_selected},
    };
    
    /**
     * These three arrays are indexed by tab position 0 to 3 and filled in initView; selectFragment
     * and initListener loop up to llBottomTabTabs.length, so all three must keep the same length.
     */
    private View[] llBottomTabTabs;
    private ImageView[] ivBottomTabTabs;
    private TextView[] tvBottomTabTabs;

    /**
     * One slot per tab, each null until that tab is first selected; the array is created in
     * initData, so selectFragment must not run before it.
     */
    private Fragment[] fragments;
    /**
     * Tab shown now; it starts at 0, so initData opens the first tab.
     */
    protected int currentPosition = 0;
    private RelativeLayout rlNoLogin;
    private TextView toMember;
    private  TextView towaiter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainButtonActivity.class);
    }

    @NonNull
    @Override
    public BaseActivity getActivity() { return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made again by initData, so the saved ones are not restored
        // under them.
        super.onCreate(null);
        // setNavigationBarColor exists only from API 21 on; the color 0 is fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除半透明状态栏和导航栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 设置导航栏为透明
            window.setNavigationBarColor( 0 );
        }
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_main_button);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // Both preference reads below leave MyApplication's current values untouched when the
        // stored value is empty, as on a first start.
        SharedPreferenceHelper sHelper=new SharedPreferenceHelper(context,"userData");
        if(StringUtil.isNotEmpty(sHelper.getValue("isLogin"),true)){
            // Only the exact string "1" counts as logged in; any other non-empty value sets the
            // flag to false.
            if(sHelper.getValue("isLogin").equals("1")){
                MyApplication.setIsLogin(true);
            }else{
                MyApplication.setIsLogin(false);
            }
        }
        if(StringUtil.isNotEmpty(sHelper.getValue("user_type"),true)){
            // The type is stored as the number's string form, as onClick writes it; an exact match
            // gives the user type and any other non-empty value gives the staff type.
            if(sHelper.getValue("user_type").equals(APPConstant.USER_ACTOR_USER+""))
                MyApplication.setAppType(APPConstant.USER_ACTOR_USER);//默认用户
            else
                MyApplication.setAppType(APPConstant.USER_ACTOR_STAFF);
        }
        // Runs only when logged in and not yet fetched; the endpoint, user/detail or staff/detail,
        // depends on the user type, and both are sent with the saved token.
        if(MyApplication.getisLogin() && !GET_USER_DETAIL){
            if(MyApplication.getAppType() == APPConstant.USER_ACTOR_USER){
                HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                        .Listener(this).URI("user/detail").requestCode(USER_DETAIL_REQUEST).post();
            }else {
                HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                        .Listener(this).URI("staff/detail").requestCode(USER_DETAIL_REQUEST).post();
            }
            // Set right after sending and before any reply, so recreating this activity while the
            // requests are in flight does not send them again.
            GET_USER_DETAIL = true;
            // The service list is asked for with category_id "0" and no token; onRspSuccess caches
            // its raw reply.
            HttpRequest.getObject().addParameter("category_id", "0")
                    .URI("service/lists").Listener(this).requestCode(SERVICELIST_REQUEST).post();
        }
        rlNoLogin = findViewById(R.id.rl_noLogin);
        toMember = findViewById(R.id.tv_member);
        towaiter = findViewById(R.id.tv_waiter);
        toMember.setOnClickListener(this);
        towaiter.setOnClickListener(this);
        rlNoLogin.setOnClickListener(this);

        // Sets the inherited exitAnim field to the bottom push-out animation.
        exitAnim = R.anim.bottom_push_out;

        llBottomTabTabs = new View[4];
        llBottomTabTabs[0] = findViewById(R.id.llBottomTabTab0);
        llBottomTabTabs[1] = findViewById(R.id.llBottomTabTab1);
        llBottomTabTabs[2] = findViewById(R.id.llBottomTabTab2);
        llBottomTabTabs[3] = findViewById(R.id.llBottomTabTab3);

        // Tab 1 is set to GONE in both branches, so it is not shown whatever the login state.
        if(!MyApplication.getisLogin()){
            llBottomTabTabs[1].setVisibility(View.GONE);
        }else{
            llBottomTabTabs[1].setVisibility(View.GONE);
        }

        ivBottomTabTabs = new ImageView[4];
        ivBottomTabTabs[0] = findViewById(R.id.ivBottomTabTab0);
        ivBottomTabTabs[1] = findViewById(R.id.ivBottomTabTab1);
        ivBottomTabTabs[2] = findViewById(R.id.ivBottomTabTab2);
        ivBottomTabTabs[3] = findViewById(R.id.ivBottomTabTab3);

        tvBottomTabTabs = new TextView[4];
        tvBottomTabTabs[0] = findViewById(R.id.tvBottomTabTab0);
        tvBottomTabTabs[1] = findViewById(R.id.tvBottomTabTab1);
        tvBottomTabTabs[2] = findViewById(R.id.tvBottomTabTab2);
        tvBottomTabTabs[3] = findViewById(R.id.tvBottomTabTab3);
    }


    /**创建对应位置的fragment
     * @param position
     * @return
     */
    protected Fragment getFragment(int position) {
        // Each call returns a new fragment, and selectFragment calls this only while the slot is
        // null, so each tab gets one instance. Position 0 gives HomeFragment, 1 MyFragment, 2
        // OrderFragment, and 3 or any other value ServiceInfoFragment.
        bundle = new Bundle();
        return position == 0 ? new HomeFragment() : (position == 1 ? new MyFragment() :
                (position == 2 ? new OrderFragment() : new ServiceInfoFragment()));
    }
    /**切换fragment
     * @param position
     */
    public void selectFragment(int position) {
        // When logged out, tabs 2 and 3 do not switch: the overlay is raised above the other views
        // and slid in over one second. The method then returns with currentPosition and the
        // fragments unchanged; every other case hides the overlay first.
        if(!MyApplication.getisLogin()){
            if(position == 3 || position==2){
                rlNoLogin.bringToFront();
                rlNoLogin.setVisibility(View.VISIBLE);
                Animation animation  =AnimationUtils.loadAnimation(this,R.anim.bottom_push_in);
                animation.setDuration(1000);
                rlNoLogin.setAnimation(animation);
                return;
            }else{
                rlNoLogin.setVisibility(View.GONE);
            }
        }else{
            rlNoLogin.setVisibility(View.GONE);
        }
        // Tapping the tab already shown does nothing; the null check lets the first call, when the
        // slot is still empty, go on.
        if (currentPosition == position && fragments[position] != null && fragments[position].isVisible()) {
            Log.e(TAG, "selectFragment currentPosition == position >> fragments[position] != null && fragments[position].isVisible() >> return;\t");
            return;
        }

        // Every tab is repainted, so the old selection is cleared without tracking it. For
        // example, moving to position 2 gives tab 2 TAB_IMAGE_RES_IDS[2][1] and green text, and
        // gives tabs 0, 1 and 3 their column 0 icon and black text.
        for (int i = 0; i < llBottomTabTabs.length; i++) {
            ivBottomTabTabs[i].setImageResource(
                    TAB_IMAGE_RES_IDS[i][i == position ? 1 : 0]);

            tvBottomTabTabs[i].setTextColor(getResources().getColor(i == position ? R.color.green : R.color.black));
        }
        if (fragments[position] == null) {
            fragments[position] = getFragment(position);
        }
        // fragments[currentPosition] is never null here, because currentPosition only takes
        // positions already filled. On the first call from initData, currentPosition equals
        // position, so the same new fragment is hidden, added and then shown, and it ends up
        // visible.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragments[currentPosition]);
        // A fragment is added to the container only once; later visits only show it, so its views
        // and state are kept while it is hidden.
        if (! fragments[position].isAdded()) {
            fragmentTransaction.add(R.id.flBottomTabFragmentContainer, fragments[position]);
        }
        fragmentTransaction.show(fragments[position]);
        fragmentTransaction.commit();

        // Updated after the commit so that the next call hides this fragment.
        currentPosition = position;
    }

    @Override
    public void initData() {
        // Four null slots, sized from TABS; the array must exist before the selectFragment call
        // below.
        fragments = new Fragment[TABS.length];
        selectFragment(currentPosition);
        if (MyApplication.getisLogin()) {
            CommSharedData.Shared().getSyncPlace();
        }
    }

    @Override
    public void initListener() {
        // 监听tab改变
        for (int i = 0; i < llBottomTabTabs.length; i++) {
            // Copied to a final local so each anonymous listener captures its own tab index rather
            // than the loop variable.
            final int which = i;
            llBottomTabTabs[which].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFragment(which);
                }
            });
        }
    }
    /**
     * 连续按两次返回键退出程序
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Example: firstTime starts at 0, so the first press shows the toast and sets
                // firstTime. A second press 500 ms later has a gap of 500, not over 800, and ends
                // the process with System.exit(0). A press 1000 ms later only shows the toast
                // again.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 800) {// 如果两次按键时间间隔大于800毫秒，则不退出
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;// 更新firstTime
                    return true;
                }
                // 两次按键小于800毫秒，则退出应用程序
                System.exit(0);
        }
        // Every key other than back goes to the base class; the back key never reaches it.
        return super.onKeyUp(keyCode,event);
    }



    @Override
    public void onClick(final View v) {

        // The helper is used only by the two login-type buttons.
        SharedPreferenceHelper sHelper=new SharedPreferenceHelper(this,"userData");
        switch(v.getId()){
            // A tap on the overlay background only shows a toast, so the overlay stays shown.
            case R.id.rl_noLogin:
                Toast.makeText(this,"请先登录", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_member://会员
                MyApplication.setAppType(APPConstant.USER_ACTOR_USER);//用户
                // The type is saved both in MyApplication for the current run and in preferences
                // as its number's string, so initView can restore it at the next start.
                sHelper.putValue("user_type",APPConstant.USER_ACTOR_USER+"");
                skipActivityforClass(this, LoginActivity.class,null);
                break;
            case R.id.tv_waiter://服务师傅
                MyApplication.setAppType(APPConstant.USER_ACTOR_STAFF);
                sHelper.putValue("user_type",APPConstant.USER_ACTOR_STAFF+"");
                skipActivityforClass(this, LoginActivity.class,null);
                break;
        }
    }


    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // Returns 1 for every request code, whether or not parsing gave a model.
        switch (requestCode) {
            case USER_DETAIL_REQUEST:
                // If parsing gives null, nothing is stored and the previously cached values
                // remain.
                UserDetailModel detailModel = Json.parseObject(resultData, UserDetailModel.class);
                if (detailModel != null) {
                    CommSharedData.Shared().userDetail = detailModel;
                    SharedPreferenceHelper sHelper=new SharedPreferenceHelper(context,"userData");
                    // Each optional field is written only when non-empty, so a reply missing one
                    // keeps the saved value. The balance goes under two keys, "balance" and
                    // "user_balance"; MemberRechargeActivity later adds recharges to
                    // "user_balance".
                    if(StringUtil.isNotEmpty(detailModel.getNickname(),true)){
                        sHelper.putValue("user_nickname",detailModel.getNickname());
                    }
                    if(StringUtil.isNotEmpty(detailModel.getAvatar(),true)){
                        sHelper.putValue("user_avatar",detailModel.getAvatar());
                    }
                    if(StringUtil.isNotEmpty(detailModel.getBalance(),true)){
                        sHelper.putValue("balance",detailModel.getBalance()+"");
                        sHelper.putValue("user_balance",detailModel.getBalance()+"");
                    }
                    if(StringUtil.isNotEmpty(detailModel.getUsername(),true)){
                        sHelper.putValue("user_name",detailModel.getUsername());
                    }
                    if(StringUtil.isNotEmpty(detailModel.getId(),true)){
                        sHelper.putValue("user_id",detailModel.getId());
                    }
                    if(StringUtil.isNotEmpty(detailModel.getUnread_message_count(),true)){
                        sHelper.putValue("unread_message_count",detailModel.getUnread_message_count()+"");
                    }
                    if(StringUtil.isNotEmpty(detailModel.getProfile(),true)){
                        sHelper.putValue("user_profile",detailModel.getProfile()+"");
                    }
                    if(StringUtil.isNotEmpty(detailModel.getWithdraw_amount(),true)){
                        sHelper.putValue("withdraw_amount",detailModel.getWithdraw_amount()+"");
                    }
                    if(StringUtil.isNotEmpty(detailModel.getCoupon_number(),true)){
                        sHelper.putValue("coupon_number",detailModel.getCoupon_number()+"");
                    }
                    // These four are written without a check, so they replace the saved values
                    // even when empty; the pay-password flag is stored in its string form.
                    sHelper.putValue("certification_status",detailModel.getCertificate_status());
                    sHelper.putValue("identity_id",detailModel.getIdentity_card());
                    sHelper.putValue("address",detailModel.getAddress());
                    sHelper.putValue("has_set_dealPass",detailModel.isAssined_pay_password()+"");

                    if(StringUtil.isNotEmpty(detailModel.getSupport_service(),true))
                        sHelper.putValue("support_service",detailModel.getSupport_service());
                }
                return 1;
            case SERVICELIST_REQUEST:
                // The model is parsed only as a check; the raw JSON text, not the model, is cached
                // under "serviceListData" in the "serviceList" preferences.
                ServiceListModel model = Json.parseObject(resultData, ServiceListModel.class);
                if (model != null) {
                    SharedPreferenceHelper sHelper = new SharedPreferenceHelper(this, "serviceList");
                    sHelper.putValue("serviceListData", resultData);
                }
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // A failed detail or service list is asked for again at the next start.
        GET_USER_DETAIL = false;
        return 0;
    }
}
