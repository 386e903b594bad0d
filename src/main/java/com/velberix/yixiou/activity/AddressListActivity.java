/*
 * Shows the user's saved addresses and lets one be selected, deleted after confirmation, or a new
 * one added. The list is fetched from address/lists on create and on every resume, and each reply
 * rebuilds the adapter from the parsed JSON. A row tap records its position in mPos and highlights
 * it. The delete icon opens a confirmation dialog whose positive answer posts address/delete for
 * that position and removes it from the local list. Tapping the add text opens
 * AddressDetailActivity with no address extra, so that screen adds rather than edits.
 */
package com.velberix.yixiou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.AddressListAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.AddressListModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class AddressListActivity extends BaseActivity implements View.OnClickListener,
		zuo.biao.library.ui.AlertDialog.OnDialogButtonClickListener,OnFFHResponseListener{

	@Bind(android.R.id.list)
	ListView liAddaddress;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.ivReturn)
	ImageView ivReturn;
	@Bind(R.id.tvAboutTitle)
	TextView tvAboutTitle;
	@Bind(R.id.re_top)
	RelativeLayout reTop;
	@Bind(R.id.im_deleaddress)
	ImageView imDeleaddress;
	@Bind(R.id.tvCustomerService)
	TextView tvCustomerService;

	private static final int ADDLIST_REQUEST = 0;
	private static final int ADDDELETE_REQUEST = 1;
	/**
	 * Index of the selected row; it stays 0 until a row is tapped, so confirming a deletion
	 * without tapping targets the first address.
	 */
	private int mPos;
	List<AddressListModel> listModels = new ArrayList<>();
	AddressListAdapter adapter;
	public static Intent createIntent(Context context) {
		return new Intent(context,AddressListActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_service_address);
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
		ivReturn.setOnClickListener(this);
		imDeleaddress.setOnClickListener(this);
	}

	@Override
	public void initData() {
		getAddressList();
		if (CommSharedData.Shared().sysInfo != null) {
			tvCustomerService.setText(CommSharedData.Shared().sysInfo.getCustomer_service_mobile());
		}

	}

	private void getAddressList(){
		HttpRequest.getObject().addParameter("token",MyApplication.getToken()).URI("address/lists").Listener(this).requestCode(ADDLIST_REQUEST).post();
	}
	@Override
	public void initListener() {
		tvAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipActivityforClass(AddressListActivity.this, AddressDetailActivity.class,null);
			}
		});
		liAddaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPos = position;
				adapter.changeSelected(position);
			}
		});
	}

	/**
	 * Runs again whenever the screen comes back to the front, e.g. after the add screen finishes,
	 * so a newly saved address appears.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getAddressList();
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.ivReturn://返回

				finish();

				break;

			case R.id.im_deleaddress://删除地址

				// The 0 passed here is the request code that onDialogButtonClick matches in its
				// case 0.
				new zuo.biao.library.ui.AlertDialog(context, getString(R.string.hintdele), getString(R.string.deledlatit),
								true, 0, this).show();

				break;
			default:
				break;
		}

	}
	@Override
	public void onDialogButtonClick(int requestCode, boolean isPositive) {
		//根据id删除地址；
		if (isPositive) {
			switch (requestCode) {
					//删除地址
				case 0:
					// Guards against a null list from a failed parse and against an index past the
					// end, e.g. mPos 3 with three items. addressDelete must run before remove,
					// since it reads the id at mPos.
					if (listModels == null || listModels.size() <= mPos) {
						break;
					}
					addressDelete();
					listModels.remove(mPos);
					adapter.notifyDataSetChanged();
					// After removal the selection resets to the first row.
					mPos = 0;
					adapter.changeSelected(mPos);
					break;
			}

		}
	}
	private void addressDelete(){
		if (listModels.size()>mPos) {
			HttpRequest.getObject().addParameter("id",listModels.get(mPos).getId()).addParameter("token",MyApplication.getToken()).URI("address/delete").Listener(this).requestCode(ADDDELETE_REQUEST).post();
		}
	}
	@Override
	public int onRspSuccess(int requestCode, String resultData) {
		switch (requestCode) {
			case ADDLIST_REQUEST:
				// The parsed result replaces the list outright; when it is null no new adapter is
				// set, so the old rows stay on screen while listModels is null.
				listModels = Json.parseArray(resultData,AddressListModel.class);
				if (listModels!=null) {
					adapter = new AddressListAdapter(this, listModels);
					liAddaddress.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				break;
		}
		return 1;
	}

	/**
	 * Errors for both request codes are ignored and nothing is shown.
	 */
	@Override
	public int onRspError(int requestCode, ErrorData e) {
		return 0;
	}
}
