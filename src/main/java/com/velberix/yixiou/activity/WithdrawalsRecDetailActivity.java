/*
 * Shows one withdrawal record, which the opening screen passes as a JSON string in the
 * withRecordMo extra. initView parses it into RecordModel.ContentBean, fills the account, balance,
 * amount and time labels, and maps the numeric status to a label and a step image. initListener
 * makes the return icon close the screen. If the extra is missing or empty, nothing is parsed and
 * the labels keep their layout text.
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
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.model.RecordModel;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class WithdrawalsRecDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_weihao)
    TextView tvWeihao;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.im_withStatus)
    ImageView imWithStatus;
    /**
     * Set only when the extra holds text; otherwise it stays null.
     */
    RecordModel.ContentBean cb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_rec_detail);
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
        String recDetail=getIntent().getStringExtra("withRecordMo");
        if (StringUtil.isNotEmpty(recDetail,true)){
            cb= Json.parseObject(recDetail,RecordModel.ContentBean.class);
            tvWeihao.setText(cb.getBank_card());
            tvBalance.setText((String) cb.getBalance());
            tvPrice.setText(cb.getPrice());
            tvTime.setText(cb.getCreate_time());
            // The status must be a whole number written as text, or parseInt throws
            // NumberFormatException. A value that matches none of the three constants leaves the
            // label and the image unchanged. The constants must be compile-time ints to serve as
            // case labels.
            switch (Integer.parseInt(cb.getStatus())){
                case APPConstant.WITHDRAWALS_STATUS_FAIL:
                    tvStatus.setText("审批失败");
                    // The step images follow the flow: a record under review uses the first image,
                    // a failed one the second, and a successful one the third.
                    imWithStatus.setImageResource(R.drawable.withdraw_flow_2);
                    break;
                case APPConstant.WITHDRAWALS_STATUS_SUCESS:
                    tvStatus.setText("盈利成功");
                    imWithStatus.setImageResource(R.drawable.withdraw_flow_3);
                    break;
                case APPConstant.WITHDRAWALS_STATUS_VERIFY:
                    tvStatus.setText("审批中");
                    imWithStatus.setImageResource(R.drawable.withdraw_flow_1);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
        }
    }
}
