/*
 * Shows a paged order list fetched from "order/lists" and lets the user filter it by order status
 * on the device. The app type picks the header: members get a horizontal status menu, other users
 * get four tab texts. Each fetch ends in onRspSuccess, which only while unfiltered replaces or
 * extends the running list and builds a new adapter. Choosing a status filters the loaded orders
 * in addData or addWaiterData and sends no request. ORDER_LIST_PAGE and MYORDER_STATE are shared
 * by the request, the response handler, the click handlers and the pull-to-refresh callbacks.
 */
package com.velberix.yixiou.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.OrderDetailActivity;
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

import zuo.biao.library.base.BaseFragment;
import zuo.biao.library.ui.XListView;
import zuo.biao.library.ui.XListViewFooter;
import zuo.biao.library.util.Json;

public class OrderFragment extends BaseFragment implements OnFFHResponseListener,View.OnClickListener{

	/**
	 * Passed with every list request and matched in onRspSuccess and onRspError, so responses can
	 * be told apart by this value.
	 */
	private  static final int ORDERLIST_REQUEST = 0;
	/**
	 * This fragment's own page number. Starts at 1 and resets to 1 on refresh and on choosing "all".
	 */
	private int ORDER_LIST_PAGE = 1;
	/**
	 * -1 (SHOULE_REFRESH) means unfiltered; any other value is an APPConstant order status that
	 * the list is filtered by.
	 */
	private int MYORDER_STATE = -1;
	private static final int SHOULE_REFRESH = -1;
	@Bind(R.id.rlv_topOrderMenu)
	RecyclerView rlvTopOrderMenu;
	@Bind(R.id.tvBottomTabTitle)
	TextView tvBottomTabTitle;
	@Bind(R.id.rlBottomTabTopbar)
	RelativeLayout rlBottomTabTopbar;
	@Bind(R.id.ll_memberorder)
	LinearLayout llMemberorder;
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
	XListView orderxlist;
	/**
	 * Holds the member orders currently shown while unfiltered: the newest page after page 1, the
	 * running total after later pages; item clicks index into it.
	 */
	List<MemberOrderListModel.ContentBean> contentBeen;

	private XListViewFooter xVF;
	/**
	 * Waiter counterpart of contentBeen, and also the source that addWaiterData filters.
	 */
	List<WaiterOrderModel.ContentBean> WaiterListBean = new ArrayList<>();
	private MemberOrderAdapter adapter;
	private MemberMenuAdapter menuAdapter;
	private WaiterOrderAdapter waiterAdapter;
	/**
	 * Running member order list across pages; addData filters it.
	 */
	List<MemberOrderListModel.ContentBean> memberCB = new ArrayList<>();
	List<WaiterOrderModel.ContentBean> waiterCB = new ArrayList<>();
	/**
	 * Results of the last status filter for waiters and members; item clicks read these while a
	 * filter is active.
	 */
	List<WaiterOrderModel.ContentBean> chooseBean = new ArrayList<>();
	List<MemberOrderListModel.ContentBean> chooseMemberBean = new ArrayList<>();

	private XListView orderXlist;

	public OrderFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setContentView(R.layout.fragment_order);
		// setContentView must run first so that bind can find the ids in view; initView must run
		// before initListener, because initListener attaches a listener to the menuAdapter that
		// initView creates.
		ButterKnife.bind(this, view);
		initView();
		initData();
		initListener();
		return view;
	}

	@Override
	public void initView() {
		// Member accounts see the status menu; every other app type sees the four tab texts.
		if (MyApplication.getAppType()== APPConstant.USER_ACTOR_USER) {
			//显示会员订单
			rlvTopOrderMenu.setVisibility(View.VISIBLE);
			llPersonnelorder.setVisibility(View.GONE);
		}else {
			//显示服务人员订单
			llPersonnelorder.setVisibility(View.VISIBLE);
			rlvTopOrderMenu.setVisibility(View.GONE);

		}
		orderXlist = (XListView)findViewById(R.id.orderxlist);
		// The order of these six labels must match the cases 0 to 5 in the menu click handler.
		List<String> memberMenu = new ArrayList<String>();
		memberMenu.add("全部订单");
		memberMenu.add("待付款");
		memberMenu.add("待服务");
		memberMenu.add("服务中");
		memberMenu.add("待评价");
		memberMenu.add("已完成");
		menuAdapter = new MemberMenuAdapter(getActivity(),memberMenu);
		rlvTopOrderMenu.setAdapter(menuAdapter);
		RecyclerViewUtils.setLinearManagerAndAdapter(rlvTopOrderMenu, menuAdapter, LinearLayoutManager.HORIZONTAL);


		// All four tabs are handled in onClick, which switches on the view id.
		tvPernoserver.setOnClickListener(this);
		tvPerinservice.setOnClickListener(this);
		tvPercomord.setOnClickListener(this);
		tvPerallorder.setOnClickListener(this);

	}

	@Override
	public void initData() {
		//向服务器获取订单列表
		getOrderData();
	}

	/*
	向服务器获取订单列表
	 */
	private void getOrderData() {
		// Sends the token and the current page; since this fragment is the listener, the result
		// comes back in onRspSuccess or onRspError with ORDERLIST_REQUEST.
		HttpRequest.getObject().addParameter("token",MyApplication.getToken())
				.addParameter("page",ORDER_LIST_PAGE)
				.URI("order/lists")
				.Listener(this)
				.requestCode(ORDERLIST_REQUEST)
				.post();
	}

	@Override
	public void initListener() {
		//订单listview的点击事件
		orderXlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				if (MyApplication.getAppType()== APPConstant.USER_ACTOR_USER){
					// Position 0 is skipped and position-1 is used as the index, so list rows
					// count from position 1; for example, position 3 opens the order at index 2.
					// The outer bound checks contentBeen even when a filter is active.
					if (contentBeen.size()>0 && position <= contentBeen.size() && position != 0) {
						if (MYORDER_STATE == SHOULE_REFRESH) {
							bundle.putInt("order_id", contentBeen.get(position-1).getId());
							skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);
						}else{
							if (position<=chooseMemberBean.size()){
								bundle.putInt("order_id", chooseMemberBean.get(position-1).getId());
								skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);
							}
						}
					}

				}else{
					if (WaiterListBean.size()>0 && position <= WaiterListBean.size() && position != 0) {
						if (MYORDER_STATE == SHOULE_REFRESH) {
							bundle.putInt("order_id", WaiterListBean.get(position-1).getId());
							skipActivityforClass(getActivity(), OrderDetailActivity.class, bundle);
						}else{
							// When filtered, the filtered list has its own bound, because it may
							// be shorter than the full list.
							if (position<=chooseBean.size()){
								bundle.putInt("order_id",chooseBean.get(position-1).getId());
								skipActivityforClass(getActivity(),OrderDetailActivity.class,bundle);
							}
						}
					}
				}
			}
		});
		//会员订单RecycleView的点击事件
		menuAdapter.setOnItemClickLitener(new MemberMenuAdapter.OnItemClickLitener() {
					@Override
					public void OnItemClick(View view, int position) {
						menuAdapter.notifyDataSetChanged();
						switch (position){
							case 0://全部订单
								// "All" resets to page 1 and fetches again; the other cases filter
								// the orders already loaded without any request.
								MYORDER_STATE = SHOULE_REFRESH;
								ORDER_LIST_PAGE = 1;
								getOrderData();
								break;
							case 1://待付款
								MYORDER_STATE = APPConstant.ORDER_STATUS_NEW;
								addData();
								break;
							case 2://待服务
								MYORDER_STATE = APPConstant.ORDER_STATUS_PAID;
								addData();
								break;
							case 3://服务中
								MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE;
								addData();
								break;
							case 4://待评价
								MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE_END;
								addData();
								break;
							case 5://已完成
								MYORDER_STATE = APPConstant.ORDER_STATUS_FINISH;
								addData();
								break;
						}
						// This runs after every case and reads chooseMemberBean, so for case 0 it
						// sees the last filter result, since that fetch is still pending.
						if (chooseMemberBean.size()==0){
							orderXlist.setFootStatus(0);
						}else{
							orderXlist.setFootStatus(3);
						}

					}
				}
		);

		//下拉刷新与加载更多
		orderXlist.setXListViewListener(new XListView.IXListViewListener() {
			// Created while onCreateView runs on the main thread, so the delayed runnables below
			// run on that thread too.
			Handler handler = new Handler();
			@Override
			public void onRefresh() {
				// The page resets at once, but the request goes out only after the 2000 ms delay.
				// stopRefresh runs without waiting for the response, and a request is sent only
				// for an adapter that already exists.
				ORDER_LIST_PAGE = 1;
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (adapter!=null){
											getOrderData();
										}
										if (waiterAdapter!=null){
											getOrderData();
										}
										orderXlist.stopRefresh();
									}
								},2000);


				}

			@Override
			public void onLoadMore() {

				// Loading more happens only while unfiltered and after a delay of 2000 ms;
				// otherwise the footer is stopped with false.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (adapter!=null && MYORDER_STATE==SHOULE_REFRESH){
							ORDER_LIST_PAGE++;
							getOrderData();
						}else{
							orderXlist.stopLoadMore(false);
						}
						// This check runs even after the member branch. If both adapters exist,
						// the page can advance twice and two requests are sent. The waiter list,
						// too, pages only while unfiltered.
						if (waiterAdapter!=null && MYORDER_STATE==SHOULE_REFRESH){
							ORDER_LIST_PAGE++;
							getOrderData();
						}else{
							orderXlist.stopLoadMore(false);
						}

					}
				},2000);


				}
		});
	}

	//按订单状态筛选会员订单
	private void addData() {
		// Keeps the orders whose status equals MYORDER_STATE. For example, statuses [NEW, PAID,
		// NEW] with state NEW give two orders. memberCB is left as it is, so another filter can
		// start from the full list.
		List<MemberOrderListModel.ContentBean> CBbean = new ArrayList<>();
		for (int k=0;k<memberCB.size();k++){
			MemberOrderListModel.ContentBean bean = memberCB.get(k);
			if (MYORDER_STATE == bean.getStatus()){
				CBbean.add(bean);
			}
		}
		chooseMemberBean = CBbean;
		adapter = new MemberOrderAdapter(getActivity(),chooseMemberBean);
		orderXlist.setAdapter(adapter);
	}

	@Override
	public int onRspSuccess(int requestCode, String resultData) {
		switch (requestCode){
			case ORDERLIST_REQUEST:
				if (MyApplication.getAppType()== APPConstant.USER_ACTOR_USER){//判断用户类型
					MemberOrderListModel orderListModel = Json.parseObject(resultData,MemberOrderListModel.class);
					if (orderListModel!=null) {
						contentBeen = orderListModel.getContent();
						// A response that arrives while a filter is selected is parsed into
						// contentBeen but not shown.
						if (MYORDER_STATE == SHOULE_REFRESH) {
							//会员订单显示
							if (ORDER_LIST_PAGE==1){
								// Page 1 makes memberCB the very list just parsed; later pages are
								// appended to it, and contentBeen is then pointed at the total.
								// For example, 10 orders plus a second page of 10 makes 20.
								memberCB = contentBeen;
							}
							if (ORDER_LIST_PAGE>1) {
								for (int i = 0;i<contentBeen.size();i++){
									memberCB.add(contentBeen.get(i));
								}
								contentBeen = memberCB;
							}
							adapter = new MemberOrderAdapter(getActivity(), contentBeen);
							orderXlist.setAdapter(adapter);
							// Scrolls to the first row of the newest page, counting 10 rows per
							// page: page 3 gives row 20.
							int positon = (ORDER_LIST_PAGE - 1) * 10;
							orderXlist.setSelection(positon);
							adapter.notifyDataSetChanged();
							// The footer gets status 3 when the server's count equals the number
							// of orders loaded, and 4 otherwise.
							if (orderListModel.getCount()==contentBeen.size()) {
								orderXlist.setFootStatus(3);
							}else{
								orderXlist.setFootStatus(4);
							}
						}

				}
				}else{
					WaiterOrderModel waiterListModel = Json.parseObject(resultData,WaiterOrderModel.class);
					// This is replaced before the filter check, so a response that comes while a
					// filter is active changes what addWaiterData filters from.
					WaiterListBean =  waiterListModel.getContent();
					if (MYORDER_STATE == SHOULE_REFRESH ) {
						//服务人员订单显示
						if (ORDER_LIST_PAGE==1){
							waiterCB = WaiterListBean;
						}
						if (ORDER_LIST_PAGE>1) {
							for (int h = 0;h<WaiterListBean.size();h++){
								waiterCB.add(WaiterListBean.get(h));
							}
							WaiterListBean = waiterCB;
						}
						waiterAdapter = new WaiterOrderAdapter(getActivity(),WaiterListBean);
						orderXlist.setAdapter(waiterAdapter);
						int waiterPositon = (ORDER_LIST_PAGE - 1) * 10;
						orderXlist.setSelection(waiterPositon);
						waiterAdapter.notifyDataSetChanged();
						// The waiter count arrives as a string; Integer.parseInt throws
						// NumberFormatException if it is not numeric.
						if (Integer.parseInt(waiterListModel.getCount())==WaiterListBean.size()) {
							orderXlist.setFootStatus(3);
						}else{
							orderXlist.setFootStatus(4);
						}
					}
				}
				break;
		}
		// Returns 1 for every request code, while onRspError returns 0.
		return 1;

	}

	@Override
	public int onRspError(int requestCode, ErrorData e) {
		// A failed page goes back to be offered again by the footer.
		if (requestCode == ORDERLIST_REQUEST && ORDER_LIST_PAGE > 1) {
			// For example, if a load more moved the page to 3 and failed, the page goes back to 2,
			// so the next load more asks for page 3 again.
			ORDER_LIST_PAGE--;
			orderXlist.stopLoadMore(true);
		}
		return 0;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {

		// Only the four waiter tabs are registered here; each sets the state first, because
		// chooseService switches on it.
		switch (v.getId()){
			case R.id.tv_perallorder://全部订单
				MYORDER_STATE = SHOULE_REFRESH;
				chooseService();
				break;
			case R.id.tv_pernoserver://待服务
				MYORDER_STATE = APPConstant.ORDER_STATUS_PAID;
				chooseService();
				break;
			case R.id.tv_perinservice://服务中
				MYORDER_STATE = APPConstant.ORDER_STATUS_SERVICE;
				chooseService();
				break;
			case R.id.tv_percomord://已完成
				MYORDER_STATE = APPConstant.ORDER_STATUS_FINISH;
				chooseService();
				break;
		}
	}

	private void chooseService() {
		// Shows the chosen tab in topbar_bg and the other three in gray_3; "all" resets the page
		// and fetches again, while the others filter locally.
		switch (MYORDER_STATE){
			case SHOULE_REFRESH:
				tvPerallorder.setTextColor(getResources().getColor(R.color.topbar_bg));
				tvPercomord.setTextColor(getResources().getColor(R.color.gray_3));
				tvPerinservice.setTextColor(getResources().getColor(R.color.gray_3));
				tvPernoserver.setTextColor(getResources().getColor(R.color.gray_3));
				ORDER_LIST_PAGE = 1;
				getOrderData();//请求全部订单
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

	private void addWaiterData(){
		// Filters WaiterListBean, which holds the running total after paging, by MYORDER_STATE,
		// and shows the result through a new adapter.
		List<WaiterOrderModel.ContentBean> CBbeen = new ArrayList<>();
		for (int k=0;k<WaiterListBean.size();k++){
			WaiterOrderModel.ContentBean bean = WaiterListBean.get(k);
			if (MYORDER_STATE == bean.getStatus()){
				CBbeen.add(bean);
			}
		}
		chooseBean = CBbeen;
		//显示服务人员订单
		waiterAdapter = new WaiterOrderAdapter(getActivity(),chooseBean);
		orderXlist.setAdapter(waiterAdapter);
		// An empty result gives footer status 0; otherwise it gets 3, the same pair the member
		// menu uses.
		if (chooseBean.size()==0){
			orderXlist.setFootStatus(0);
		}else{
			orderXlist.setFootStatus(3);
		}

	}

}
