/*
 * Shows the user's fund records. On creation it GETs account/records with the session token. When
 * the reply reaches onRspSuccess, it is parsed into FundRecordModel and its content list goes into
 * the ListView through FundRecordAdapter. The return view closes the screen and the recharge label
 * opens RechargeActivity.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.FundRecordAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.FundRecordModel;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class FundRecordActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tv_Recharge)
    TextView tvRecharge;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.lv_myFundRecord)
    ListView lvMyFundRecord;

    FundRecordAdapter adapter;
    /**
     * Starts empty and is replaced by the parsed list rather than appended to.
     */
    List<FundRecordModel.ContentBean> contentBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_record);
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
        // initListener sets the same listener on tvRecharge again, so a tap still runs one
        // handler.
        ivReturn.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Request code 0 is the only one used; its reply is handled in case 0 below.
        HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                .requestCode(0).Listener(this).URI("account/records").get();
    }

    @Override
    public void initListener() {
        tvRecharge.setClickable(true);
        tvRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_Recharge:
                skipActivityforClass(FundRecordActivity.this, RechargeActivity.class, null);
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case 0:
                // Each successful reply builds a new adapter over the freshly parsed list instead
                // of updating the old one.
                FundRecordModel fundRecordModel = Json.parseObject(resultData, FundRecordModel.class);
                contentBeen = fundRecordModel.getContent();
                adapter = new FundRecordAdapter(FundRecordActivity.this, contentBeen);
                lvMyFundRecord.setAdapter(adapter);
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Errors are ignored, so the list stays empty and nothing is shown to the user.
        return 0;
    }
}
