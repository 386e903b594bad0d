/*
 * Shows the user's withdrawal records in a list. onCreate sets the layout and binds the views,
 * then runs initView, initData and initListener in that order. initView wires the back button and
 * gives the list an adapter over the still empty record list. initData posts the record request
 * under request code 0. When the response arrives, onRspSuccess parses it, installs a new adapter
 * over the parsed records, and adds an item click that opens the detail screen with the tapped
 * record as JSON. onRspError does nothing and returns 0.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.WithRecordAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.RecordModel;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class WithdrawalsRecordActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.lv_withRecord)
    ListView lvWithRecord;
    private WithRecordAdapter adapter;
    /**
     * Starts empty, so the adapter built in initView has a non-null list before the response
     * arrives. onRspSuccess later replaces this reference with the parsed content.
     */
    private List<RecordModel.ContentBean> recordModels = new ArrayList<RecordModel.ContentBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout. It must also come before initView, which uses ivReturn and
        // lvWithRecord.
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

        // On the first call adapter is null, so the list gets a new adapter over recordModels. Any
        // later call only asks the existing adapter to refresh.
        if (adapter == null) {
            adapter = new WithRecordAdapter(this, recordModels);
            lvWithRecord.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        ivReturn.setOnClickListener(this);

        getWithDrawalsRecord();
    }

    private void getWithDrawalsRecord() {
        // Posts the stored token to account/withdraw_records with this activity as listener.
        // Request code 0 is the case onRspSuccess switches on to recognise this response.
        HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                .requestCode(0)
                .URI("account/withdraw_records")
                .Listener(this).post();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode){
            case 0:
                // The parsed content list replaces recordModels, and a new adapter is built over
                // that new list reference and set on the ListView.
                RecordModel rm = Json.parseObject(resultData,RecordModel.class);
                recordModels  =rm.getContent();
                adapter = new WithRecordAdapter(this,recordModels);
                lvWithRecord.setAdapter(adapter);
                lvWithRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                         // The tapped record is serialised to JSON with fastjson and stored under
                         // "withRecordMo" for WithdrawalsRecDetailActivity. This screen then
                         // finishes, so it is closed once the detail screen is launched.
                         Bundle bundle = new Bundle();
                         String rms = JSON.toJSONString(recordModels.get(position));
                         bundle.putString("withRecordMo",rms);
                         skipActivityforClass(WithdrawalsRecordActivity.this,WithdrawalsRecDetailActivity.class,bundle);
                         finish();
                    }
                });
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
