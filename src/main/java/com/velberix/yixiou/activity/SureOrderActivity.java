/*
 * Shows an order draft passed in through the intent, asks the server to pre-check it, lets the
 * user apply a coupon, and then submits the order and moves on to payment. onCreate fills the
 * views from the "orderdetail" extra and sends order/pre_add, whose success stores the returned
 * staff id in the shared MyOrderModel. Coupon results come back through onActivityResult and
 * change coupon_id and the shown price, and getTotal keeps the last computed amount in the total
 * field. Submitting posts order/add with the same fields plus staff_id, and its success hands the
 * order number and that total to PayActivity.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.MyOrderModel;
import com.velberix.yixiou.model.OrderAddModel;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class SureOrderActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_servicetype)
    TextView tvServicetype;
    @Bind(R.id.tv_serviceadd)
    TextView tvServiceadd;
    @Bind(R.id.tv_serviceAy)
    TextView tvServiceAy;
    @Bind(R.id.tv_serivertimelong)
    TextView tvSerivertimelong;
    @Bind(R.id.tv_serviceStarttime)
    TextView tvServiceStarttime;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.rl_coupon)
    LinearLayout rlCoupon;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_surepushorder)
    TextView tvSurepushorder;
    /**
     * The draft read in initView is later changed in place (service time, staff id) and read by
     * both requests, so it has to be set before requestOrderPreAdd runs.
     */
    private MyOrderModel myOrderModel;
    /**
     * Written only by getTotal, after the coupon is subtracted and the result is floored at zero;
     * onRspSuccess sends this value to payment as the price.
     */
    private float total;//显示需要支付金额
    /**
     * coupon_id is sent with both requests and starts as an empty string from initData.
     * coupon_price stays null until the coupon picker returns a result.
     */
    private String coupon_id, coupon_name, coupon_price;
    /**
     * Request codes route responses in onRspSuccess and onRspError; COUPON_REQUEST is the
     * activity request code for the coupon picker.
     */
    private static final int ORDERADD_PRE_REQUE = 9;
    private static final int COUPON_REQUEST = 0;
    private static final int ORDERADD_REQUE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order);
        ButterKnife.bind(this);
        // Order matters here: views are bound before initView fills them, and the draft from
        // initView and the empty coupon id from initData must both exist before the pre-add
        // request reads them.
        initView();
        initData();
        initListener();
        requestOrderPreAdd();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return SureOrderActivity.this;
    }

    @Override
    public void initView() {
        rlCoupon.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        tvSurepushorder.setOnClickListener(this);
        myOrderModel = (MyOrderModel) getIntent().getSerializableExtra("orderdetail");
        if (myOrderModel != null) {
            addDetailData(myOrderModel);
        }
    }

    @Override
    public void initData() {
        coupon_id = "";
        coupon_name = "";
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.rl_coupon:
                Intent intent = new Intent(SureOrderActivity.this, CouponActivity.class);
                toActivity(intent, COUPON_REQUEST);
                break;
            case R.id.tv_surepushorder:
                pushOrderAdd();
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case ORDERADD_PRE_REQUE:
                OrderAddModel addmodel = Json.parseObject(resultData, OrderAddModel.class);
                if (addmodel != null) {
                    myOrderModel.setStaff_id(addmodel.getStaff_id());
                    tvServiceAy.setText(addmodel.getStaff_name());
                }
                break;
            case ORDERADD_REQUE:
                showShortToast("下单成功");
                OrderAddModel mo = Json.parseObject(resultData, OrderAddModel.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_no", mo.getOrder_no());
                bundle.putString("price", String.format("%.2f", total));
                bundle.putString("OK", "ok");
                skipActivityforClass(this, PayActivity.class, bundle);
                // Finishing after the hand-off removes this screen from the back stack, so going
                // back from payment does not return to the already placed order.
                finish();
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode) {
            case ORDERADD_PRE_REQUE:
                showShortToast(e.getMessage());
                break;
            case ORDERADD_REQUE:
                showShortToast("下单失败");
                break;

        }
        return 0;
    }

    /**
     * Copies each draft field that StringUtil reports as non-empty into its view, and leaves the
     * layout text in place for the others.
     */
    private void addDetailData(MyOrderModel model) {
        if (StringUtil.isNotEmpty(model.getService_name(), true)) {
            tvServicetype.setText(model.getService_name());
        }
        if (StringUtil.isNotEmpty(model.getAddress_name(), true)) {
            tvServiceadd.setText(model.getAddress_name());
        }
        if (StringUtil.isNotEmpty(model.getServiceTime(), true)) {
            tvSerivertimelong.setText(model.getServiceTime());
        }
        if (StringUtil.isNotEmpty(model.getStartTime(), true)) {
            tvServiceStarttime.setText(model.getStartTime());
        }
        if (StringUtil.isNotEmpty(model.getPrice(), true)) {
            // The first total is computed with no coupon, which also sets the total field used
            // later for payment.
            float total = getTotal(0);
            tvPrice.setText(String.format("%.2f元", total));
        }
        //去除“小时”
        if (StringUtil.isNotEmpty(model.getPrice(), true)) {
            // Runs only when a price is present. It rewrites the draft's service time after the
            // label has already shown the original text, so requests send the bare value: "3小时"
            // becomes "3".
            if (model.getServiceTime() != null) {
                String serviceTime = model.getServiceTime().replace("小时", "");
                myOrderModel.setServiceTime(serviceTime);
            }
        }
    }

    private void pushOrderAdd() {
        // Submits the order with the draft's fields, the current coupon_id and the staff id stored
        // by the pre-check. The reply arrives in onRspSuccess or onRspError under ORDERADD_REQUE.
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .addParameter("service_id", myOrderModel.getService_id())
                .addParameter("address_id", myOrderModel.getAddress_id())

                .addParameter("area", myOrderModel.getArea())
                .addParameter("service_time", myOrderModel.getServiceTime())
                .addParameter("work_height", myOrderModel.getWork_height())
                .addParameter("master_order_condition", myOrderModel.getMaster_order_condition())

                .addParameter("start_time", myOrderModel.getStartTime())
                .addParameter("coupon_id", coupon_id)
                .addParameter("comment", myOrderModel.getRemarks())

                .addParameter("staff_id", myOrderModel.getStaff_id())
                .URI("order/add")
                .requestCode(ORDERADD_REQUE)
                .Listener(this)
                .post();
    }

    private void requestOrderPreAdd() {
        // Sends the same fields as pushOrderAdd except staff_id, once, from onCreate. Its reply is
        // routed under ORDERADD_PRE_REQUE.
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .addParameter("service_id", myOrderModel.getService_id())
                .addParameter("address_id", myOrderModel.getAddress_id())

                .addParameter("area", myOrderModel.getArea())
                .addParameter("service_time", myOrderModel.getServiceTime())
                .addParameter("work_height", myOrderModel.getWork_height())
                .addParameter("master_order_condition", myOrderModel.getMaster_order_condition())

                .addParameter("start_time", myOrderModel.getStartTime())
                .addParameter("coupon_id", coupon_id)
                .addParameter("comment", myOrderModel.getRemarks())
                .URI("order/pre_add")
                .requestCode(ORDERADD_PRE_REQUE)
                .Listener(this)
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUPON_REQUEST) {
            if (data != null) {
                coupon_id = data.getStringExtra("coupon_id");
                coupon_name = data.getStringExtra("coupon_name");
                coupon_price = data.getStringExtra("coupon_price");
                tvCoupon.setText(coupon_name);
            }
            // A missing coupon price, or one that fails to parse, counts as no discount.
            float priceCoupon = 0;
            try {
                if (coupon_price != null) {
                    priceCoupon = Float.valueOf(coupon_price);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            float total = getTotal(priceCoupon);
            tvPrice.setText(String.format("%.2f元", total));
        }
    }

    /**
     * Parses the draft price, subtracts the coupon and clamps the result at zero; a non-numeric
     * price counts as 0. For price "88.5", coupon 10 gives 78.5, and coupon 100 gives 0.
     */
    private float getTotal(float priceCoupon) {
        float price = 0;
        try {
            price = Float.valueOf(myOrderModel.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float total = price - priceCoupon;
        if (total < 0) {
            total = 0;
        }
        // Stored so that the amount sent to payment matches the amount last shown in tvPrice.
        this.total = total;
        return total;
    }
}
