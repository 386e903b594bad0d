/*
 * Shows the signed-in account's orders in one pull-to-refresh list, with a horizontal status menu
 * for the user role and four text tabs for every other role. getOrderData posts a paged request;
 * onRspSuccess parses the reply as a member or waiter model, depending on the app type. It either
 * replaces the accumulated list (page 1) or appends to it, then rebuilds the list adapter. Status
 * filters do not call the server: addData and addWaiterData pick matching orders out of the lists
 * already loaded. MYORDER_STATE and ORDER_LIST_PAGE are shared by click handlers, delayed refresh
 * runnables and response callbacks, and paging continues only while MYORDER_STATE is unfiltered.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.MemberMenuAdapter;
import com.velberix.yixiou.adapter.MemberOrderAdapter;
import com.velberix.yixiou.adapter.WaiterOrderAdapter;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.MemberOrderListModel;
import com.velberix.yixiou.model.WaiterOrderModel;
import com.velberix.yixiou.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.XListView;
import zuo.biao.library.ui.XListViewFooter;
import zuo.biao.library.util.Json;

public class AllMyOrderActivity extends BaseActivity implements View.OnClickListener
        , OnFFHResponseListener {

    private MemberMenuAdapter menuAdapter;
    private MemberOrderAdapter adapter;
    private WaiterOrderAdapter waiterAdapter;
    /**
     * Member orders from the latest reply, or all pages once a later page is appended; assigned
     * only in onRspSuccess, so it has no list before the first member reply.
     */
    List<MemberOrderListModel.ContentBean> contentBeen;
    /**
     * Waiter orders on screen while unfiltered; after page 2 or later it is the same list object
     * as waiterCB, and addWaiterData filters from it.
     */
    List<WaiterOrderModel.ContentBean> WaiterListBean = new ArrayList<>();
    /**
     * Accumulates every loaded member page; page 1 replaces it with the reply's own list, later
     * pages append to that list.
     */
    List<MemberOrderListModel.ContentBean> memberCB = new ArrayList<>();
    List<WaiterOrderModel.ContentBean> waiterCB = new ArrayList<>();
    /**
     * Filtered subsets shown while a status filter is active; item clicks index into these instead
     * of the full lists.
     */
    List<WaiterOrderModel.ContentBean> chooseBean = new ArrayList<>();
    List<MemberOrderListModel.ContentBean> chooseMemberBean = new ArrayList<>();

    /**
     * Tags the order-list request so onRspSuccess and onRspError can route its reply.
     */
    private static final int ORDERLIST_REQUEST = 0x0000;
    /**
     * This screen's own page number: page 1 replaces the accumulated list and higher pages append
     * to it.
     */
    private int ORDER_LIST_PAGE = 1;

    /**
     * SHOULE_REFRESH means no filter; any other value is compared against each order's getStatus()
     * when filtering. The static constant below may be used in this initializer because it is a
     * compile-time constant.
     */
    private int MYORDER_STATE = SHOULE_REFRESH;//-1：全部订单，2：待付款，3：待服务，4：服务中，5：待评价，6：已完成
    private static final int SHOULE_REFRESH = -1;
    @Bind(R.id.rlv_topOrderMenu)
    RecyclerView rlvTopOrderMenu;
    @Bind(R.id.rlBottomTabTopbar)
    RelativeLayout rlBottomTabTopbar;
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.ll_memberorder)
    LinearLayout llMemberorder;
    @Bind(R.id.tvBottomTabTitle)
    TextView tvBottomTabTitle;

    @Bind(R.id.tv_perallorder)
    TextView tvPerallorder;
    @Bind(R.id.tv_pernoserver)
    TextView tvPernoserver;
    @Bind(R.id.tv_perinservice)
    TextView tvPerinservice;
    @Bind(R.id.tv_percomord)
    TextView tvPercomord;
    @Bind(R.id.ll_personnelorder)
    LinearLayout llPersonnelorder;
    @Bind(R.id.orderxlist)
    XListView orderxlist;//订单列表
    /**
     * Looks up the same id, orderxlist, as the bound field above; all list work in this class goes
     * through this reference.
     */
    private XListView orderXlist;
    private XListViewFooter xVF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them, and initView must create menuAdapter
        // before initListener attaches its click listener.
        setContentView(R.layout.activity_all_my_order);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // The app type picks which filter control is visible: the status menu for the user role,
        // the four text tabs otherwise.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {
            rlvTopOrderMenu.setVisibility(View.VISIBLE);
            llPersonnelorder.setVisibility(View.GONE);
        } else {
            llPersonnelorder.setVisibility(View.VISIBLE);
            rlvTopOrderMenu.setVisibility(View.GONE);
        }


        orderXlist = findViewById(R.id.orderxlist);

        // The label order must match the positions 0 to 5 handled in the menu's OnItemClick
        // switch.
        List<String> memberMenu = new ArrayList<>();
        memberMenu.add("全部订单");
        memberMenu.add("待付款");
        memberMenu.add("待服务");
        memberMenu.add("服务中");
        memberMenu.add("待评价");
        memberMenu.add("已完成");
        menuAdapter = new MemberMenuAdapter(this.getActivity(), memberMenu);
        rlvTopOrderMenu.setAdapter(menuAdapter);
        // The menu adapter is set twice here, directly above and again through the helper.
        RecyclerViewUtils.setLinearManagerAndAdapter(rlvTopOrderMenu,menuAdapter,LinearLayoutManager.HORIZONTAL);

        tvPernoserver.setOnClickListener(this);
        tvPerinservice.setOnClickListener(this);
        tvPercomord.setOnClickListener(this);
        tvPerallorder.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getOrderData();
    }

    /**
     * The page sent is the value of ORDER_LIST_PAGE at call time; the reply arrives asynchronously
     * in onRspSuccess or onRspError under ORDERLIST_REQUEST.
     */
    private void getOrderData() {
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .addParameter("page", ORDER_LIST_PAGE)
                .URI("order/lists")
                .Listener(this)
                .requestCode(ORDERLIST_REQUEST)
                .post();
    }

    @Override
    public void initListener() {

        // Rows are indexed as position - 1, so position 1 opens the first order; each branch first
        // checks that position does not exceed the size of the list it reads.
        orderXlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {
                    if (contentBeen.size() > 0) {
                        if (position <= contentBeen.size()) {
                            // Unfiltered, the list on screen is contentBeen; filtered, it is
                            // chooseMemberBean, though the outer size checks against contentBeen
                            // still apply.
                            if (MYORDER_STATE==SHOULE_REFRESH){
                                bundle.putInt("order_id", contentBeen.get(position - 1).getId());
                                skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);
                            }else if(position<=chooseMemberBean.size()){
                                bundle.putInt("order_id",chooseMemberBean.get(position-1).getId());
                                skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);
                            }

                        }
                    }
                } else {
                    if (WaiterListBean.size() > 0 && position <= WaiterListBean.size()) {
                        // With no filter, the full waiter list is the one on screen.
                        if (MYORDER_STATE == SHOULE_REFRESH) {
                            bundle.putInt("order_id", WaiterListBean.get(position - 1).getId());
                            skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);

                        } else {
                            if (chooseBean.size() > 0 && position <= chooseBean.size()) {
                                bundle.putInt("order_id", chooseBean.get(position - 1).getId());
                                skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);

                            }
                        }


                    }

                }

            }

        });

        // Position 0 clears the filter and reloads page 1 from the server. Positions 1 to 5 set a
        // status and filter the loaded member orders locally, with no request.
        menuAdapter.setOnItemClickLitener(new MemberMenuAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {

                menuAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        MYORDER_STATE = SHOULE_REFRESH;
                        ORDER_LIST_PAGE=1;
                        getOrderData();
                        break;
                    case 1:
                        MYORDER_STATE = APPConstant.ORDER_STATUS_NEW;
                        addData();
                        break;
                    case 2:
                        MYORDER_STATE = APPConstant.ORDER_STATUS_PAID;
                        addData();

                        break;
                    case 3:
                        MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE;
                        addData();
                        break;
                    case 4:
                        MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE_END;
                        addData();
                        break;
                    case 5:
                        MYORDER_STATE = APPConstant.ORDER_STATUS_FINISH;
                        addData();

                }
                // The footer status is 0 when chooseMemberBean is empty and 3 otherwise. After
                // position 0 it is decided before the reply arrives, so onRspSuccess sets it
                // again.
                if (chooseMemberBean.size() == 0) {
                    orderXlist.setFootStatus(0);
                } else {
                    orderXlist.setFootStatus(3);
                }
            }
        });


        orderXlist.setXListViewListener(new XListView.IXListViewListener() {
            // Created on the thread that builds this listener, so the delayed runnables below run
            // on that same thread.
            Handler handler = new Handler();

            @Override
            public void onRefresh() {
                // The page is reset at once, but the request is sent 2000 ms later, once for each
                // adapter that already exists; if neither exists, nothing is requested and
                // stopRefresh still runs.
                ORDER_LIST_PAGE = 1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            getOrderData();
                        }
                        if (waiterAdapter != null) {
                            getOrderData();
                        }
                        orderXlist.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loading more only advances the page while unfiltered; under a filter the
                        // footer is stopped without a request.
                        if (adapter != null && MYORDER_STATE == SHOULE_REFRESH) {
                            ORDER_LIST_PAGE++;
                            getOrderData();
                        } else {
                            //没有数据加载，便直接结束加载
                            orderXlist.stopLoadMore(false);
                        }
                        // This second check runs whatever the member branch did. If both adapters
                        // exist, the page number goes up twice and two requests are sent. Like the
                        // member's, the waiter list pages only while unfiltered.
                        if (waiterAdapter != null && MYORDER_STATE == SHOULE_REFRESH) {
                            ORDER_LIST_PAGE++;

                            getOrderData();

                        } else {
                            orderXlist.stopLoadMore(false);
                        }

                    }

                }, 2000);

            }

        });
    }

    /**
     * Filters memberCB, which holds every loaded page, so switching between statuses needs no
     * reload. Example: loaded statuses [2, 3, 2] with MYORDER_STATE 2 give a new two-row list. A
     * fresh adapter is set on every call.
     */
    private void addData() {
        List<MemberOrderListModel.ContentBean> CBbean = new ArrayList<>();
        for (int k = 0; k < memberCB.size(); k++) {
            MemberOrderListModel.ContentBean bean = memberCB.get(k);
            if (MYORDER_STATE == bean.getStatus()) {
                CBbean.add(bean);
            }
        }
        chooseMemberBean = CBbean;
        adapter = new MemberOrderAdapter(this.getActivity(), chooseMemberBean);
        orderXlist.setAdapter(adapter);
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case ORDERLIST_REQUEST: {
                if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {
                    // A null parse result leaves every list and the adapter unchanged.
                    MemberOrderListModel orderListModel = Json.parseObject(resultData, MemberOrderListModel.class);
                    if (orderListModel != null) {
                        contentBeen = orderListModel.getContent();
                        // contentBeen is already replaced at this point, but the screen and
                        // memberCB change only while unfiltered; a reply that arrives under a
                        // filter is not shown.
                        if (MYORDER_STATE==SHOULE_REFRESH) {
                            if (ORDER_LIST_PAGE == 1) {
                                // Page 1 makes memberCB the reply's own list object, and later
                                // pages append into that same list.
                                memberCB = contentBeen;
                            }
                            if (ORDER_LIST_PAGE > 1) {
                                for (int i = 0; i < contentBeen.size(); i++) {
                                    MemberOrderListModel.ContentBean cb = contentBeen.get(i);
                                    memberCB.add(cb);
                                }
                                // After appending, contentBeen points at the accumulated list, so
                                // the adapter and item clicks see every page.
                                contentBeen = memberCB;
                            }
                            adapter = new MemberOrderAdapter(this.getActivity(), contentBeen);
                            orderXlist.setAdapter(adapter);

                            // Scrolls to the first row of the new page, taking 10 orders per page:
                            // page 3 gives (3 - 1) * 10 = 20.
                            int positon = (ORDER_LIST_PAGE - 1) * 10;
                            orderXlist.setSelection(positon);
                            adapter.notifyDataSetChanged();

                            // The footer status is 3 once the server's count equals the rows held,
                            // else 4. Example: a count of 25 after pages of 10, 10 and 5 gives 25
                            // rows and status 3.
                            if (orderListModel.getCount() == contentBeen.size()) {
                                orderXlist.setFootStatus(3);
                            } else {
                                orderXlist.setFootStatus(4);
                            }
                        }

                    }

                } else {
                    WaiterOrderModel waiterListModel = Json.parseObject(resultData, WaiterOrderModel.class);
                    // WaiterListBean is replaced even when a filter is active, and addWaiterData
                    // later filters from it.
                    WaiterListBean = waiterListModel.getContent();
                    if(MYORDER_STATE==SHOULE_REFRESH){
                        if (ORDER_LIST_PAGE == 1) {
                            waiterCB = WaiterListBean;
                        }
                        if (ORDER_LIST_PAGE > 1) {
                            for (int h = 0; h < WaiterListBean.size(); h++) {
                                WaiterOrderModel.ContentBean WCB = WaiterListBean.get(h);
                                waiterCB.add(WCB);
                            }
                            WaiterListBean = waiterCB;
                        }
                        waiterAdapter = new WaiterOrderAdapter(this.getActivity(), WaiterListBean);
                        orderXlist.setAdapter(waiterAdapter);

                        int waiterPositon = (ORDER_LIST_PAGE - 1) * 10;
                        orderXlist.setSelection(waiterPositon);
                        waiterAdapter.notifyDataSetChanged();
                        // The waiter model's count is parsed from text before it is compared with
                        // the row count.
                        if (Integer.parseInt(waiterListModel.getCount()) == WaiterListBean.size()) {
                            orderXlist.setFootStatus(3);
                        } else {
                            orderXlist.setFootStatus(4);
                        }
                    }

                }
            }
            break;


        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // A failed page leaves the list as it was; the page number goes back and the footer offers
        // that page again.
        if (requestCode == ORDERLIST_REQUEST && ORDER_LIST_PAGE > 1) {
            ORDER_LIST_PAGE--;
            orderXlist.stopLoadMore(true);
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Each tab stores its status and lets chooseService repaint the tabs and load or filter;
        // the return icon closes the screen.
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_perallorder:
                MYORDER_STATE = SHOULE_REFRESH;
                chooseService();
                break;

            case R.id.tv_pernoserver:
                MYORDER_STATE = APPConstant.ORDER_STATUS_PAID;
                chooseService();
                break;
            case R.id.tv_perinservice:
                MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE;
                chooseService();
                break;
            case R.id.tv_percomord:
                MYORDER_STATE = APPConstant.ORDER_STATUS_FINISH;
                chooseService();
                break;

        }
    }


    /**
     * Colours the selected tab with topbar_bg and the others with gray_3. "All" resets to page 1
     * and asks the server again; the three status tabs filter locally. A value matching no case
     * changes nothing.
     */
    private void chooseService() {
        switch (MYORDER_STATE) {
            case SHOULE_REFRESH:
                tvPerallorder.setTextColor(getResources().getColor(R.color.topbar_bg));
                tvPercomord.setTextColor(getResources().getColor(R.color.gray_3));
                tvPerinservice.setTextColor(getResources().getColor(R.color.gray_3));
                tvPernoserver.setTextColor(getResources().getColor(R.color.gray_3));
                ORDER_LIST_PAGE = 1;
                getOrderData();
                break;

            case APPConstant.ORDER_STATUS_PAID:

                tvPerallorder.setTextColor(getResources().getColor(R.color.gray_3));
                tvPercomord.setTextColor(getResources().getColor(R.color.gray_3));
                tvPerinservice.setTextColor(getResources().getColor(R.color.gray_3));
                tvPernoserver.setTextColor(getResources().getColor(R.color.topbar_bg));
                addWaiterData();

                break;
            case APPConstant.ORDER_STATUS_SERVICE:

                tvPerallorder.setTextColor(getResources().getColor(R.color.gray_3));
                tvPercomord.setTextColor(getResources().getColor(R.color.gray_3));
                tvPerinservice.setTextColor(getResources().getColor(R.color.topbar_bg));
                tvPernoserver.setTextColor(getResources().getColor(R.color.gray_3));
                addWaiterData();

                break;
            case APPConstant.ORDER_STATUS_FINISH:

                tvPerallorder.setTextColor(getResources().getColor(R.color.gray_3));
                tvPercomord.setTextColor(getResources().getColor(R.color.topbar_bg));
                tvPerinservice.setTextColor(getResources().getColor(R.color.gray_3));
                tvPernoserver.setTextColor(getResources().getColor(R.color.gray_3));
                addWaiterData();
                break;
        }
    }


    /**
     * Filters WaiterListBean, which holds all loaded pages only when the last reply was page 2 or
     * later. The footer is 0 for no matches and 3 otherwise, and onLoadMore will not page while
     * this filter is set.
     */
    private void addWaiterData() {

        List<WaiterOrderModel.ContentBean> CBbeen = new ArrayList<>();
        for (int k = 0; k < WaiterListBean.size(); k++) {
            WaiterOrderModel.ContentBean bean = WaiterListBean.get(k);
            if (MYORDER_STATE == bean.getStatus()) {
                CBbeen.add(bean);
            }
        }

        chooseBean = CBbeen;
        waiterAdapter = new WaiterOrderAdapter(this.getActivity(), chooseBean);
        orderXlist.setAdapter(waiterAdapter);
        if (chooseBean.size() == 0) {
            orderXlist.setFootStatus(0);
        } else {
            orderXlist.setFootStatus(3);

        }


    }

}
