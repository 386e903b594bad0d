/*
 * Shows an order's price multiplied by 1.6 and, on confirm, forwards the order with that price to
 * SureOrderActivity. initView reads the order from the orderdetail extra and writes the scaled
 * price into both the screen and the model. onClick then passes that same model on.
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
import com.velberix.yixiou.model.MyOrderModel;

import java.text.DecimalFormat;

import zuo.biao.library.base.BaseActivity;

public class FareActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.tv_lastPrice)
    TextView tvLastPrice;
    @Bind(R.id.tv_surefare)
    TextView tvSurefare;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    /**
     * Order received through the intent; null when the extra is absent, in which case no price is
     * shown and confirm forwards null.
     */
    private MyOrderModel myOrderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare);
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
        tvSurefare.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        myOrderModel = (MyOrderModel) getIntent().getSerializableExtra("orderdetail");
        if (myOrderModel != null) {
            // A price of 10 gives 16.0, which the 0.00 pattern formats as 16.00; a non-numeric
            // price makes Float.parseFloat throw.
            float v = Float.parseFloat(myOrderModel.getPrice()) * 1.6f;
            DecimalFormat decimalFormat=new DecimalFormat("0.00");
            String strY = decimalFormat.format(v);
            tvLastPrice.setText(strY);
            // The model now carries the formatted string, so the next screen sees 16.00 rather
            // than the original price.
            myOrderModel.setPrice(strY);
        }
    }

    @Override
    public void initData() {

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
            case R.id.tv_surefare:
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderdetail", myOrderModel);
                skipActivityforClass(this, SureOrderActivity.class, bundle);
                break;
        }
    }
}
