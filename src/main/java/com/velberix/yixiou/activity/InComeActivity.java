/*
 * Screen whose return view closes it and whose deposit label opens WithdrawalsActivity. It loads
 * no data; initView and initData are empty, so initListener does all the setup.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;

import zuo.biao.library.base.BaseActivity;

public class InComeActivity extends BaseActivity  implements View.OnClickListener{
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.re_top)
    RelativeLayout reTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_come);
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

    }

    @Override
    public void initListener() {
        // Relies on ButterKnife.bind having run earlier in onCreate, or these fields are null.
        ivReturn.setOnClickListener(this);
        tvDeposit.setClickable(true);
        tvDeposit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_deposit:
                // Opens the next screen with no extras.
                skipActivityforClass(InComeActivity.this,WithdrawalsActivity.class,null);
                break;
        }
    }
}
