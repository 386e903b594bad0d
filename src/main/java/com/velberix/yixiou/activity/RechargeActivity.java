/*
 * Shows the deposit packages a user can buy. initData wires the two clickable views and posts the
 * saved token to account/deposit_package, with this activity as the listener. onRspSuccess parses
 * the reply into RechargeModol items and attaches a RechargeAdapter to the list, while errors
 * leave the list as it was. The back arrow closes the screen and the privilege text opens
 * PrivilegeActivity.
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
import com.velberix.yixiou.adapter.RechargeAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.RechargeModol;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class RechargeActivity extends BaseActivity implements View.OnClickListener,OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.tv_privilege)
    TextView tvPrivilege;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.iv_rechargetop)
    ImageView ivRechargetop;
    @Bind(R.id.lv_recharge)
    ListView lvRecharge;
    private RechargeAdapter adapter;

    private List<RechargeModol> modolList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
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
    }
    @Override
    public void initData() {
        ivReturn.setOnClickListener(this);
        tvPrivilege.setOnClickListener(this);
        //拉取数据
        pushRechargeData();
    }
    /**
     * This is the only request the screen sends, under code 0, so neither callback checks
     * requestCode.
     */
    private void pushRechargeData() {
        HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                .requestCode(0).URI("account/deposit_package")
                .Listener(RechargeActivity.this).post();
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
            case R.id.tv_privilege:
                //进入特权专享
                skipActivityforClass(this,PrivilegeActivity.class,null);
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // The parsed result replaces modolList outright; a null result skips the adapter step, so
        // the list view keeps the adapter it had, which is none on first load.
        modolList = Json.parseArray(resultData,RechargeModol.class);

        if (modolList!=null){
            adapter = new RechargeAdapter(this,modolList);
            lvRecharge.setAdapter(adapter);
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // An error changes nothing on screen, and the list stays empty if no earlier success
        // filled it.
        return 0;
    }
}
