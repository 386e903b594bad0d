/*
 * Shows the user's coupons and returns the chosen one to the caller. onCreate binds the views,
 * wires the back arrow and the usage-explanation text, requests the coupon list and installs the
 * item-click handler. The reply arrives in onRspSuccess, which fills the list through
 * CouponAdapter. Tapping a coupon or the back arrow puts coupon_id, coupon_name and coupon_price
 * into a result intent and finishes the activity.
 */
package com.velberix.yixiou.activity;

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
import com.velberix.yixiou.adapter.CouponAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CouponModel;
import com.velberix.yixiou.model.ErrorData;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class CouponActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.tv_useexplain)
    TextView tvUseexplain;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(android.R.id.list)
    ListView lvCouponitem;
    /**
     * Request code attached to the list request and matched in onRspSuccess to choose the handling
     * branch.
     */
    private static final int COUPON_REQUEST = 0;
    private CouponAdapter adapter;
    private List<CouponModel.ContentBean> modelList = new ArrayList<>();
    /**
     * Last coupon tapped; read when the result intent is built, where null yields empty strings
     * for all three extras.
     */
    private CouponModel.ContentBean selItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding has to come before initView and initListener, because both dereference the bound
        // fields.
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
        tvUseexplain.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCouponLists();
    }

    /**
     * Sends a GET to coupon/lists with the session token; the listener is this activity, so the
     * reply returns through onRspSuccess or onRspError tagged with COUPON_REQUEST.
     */
    private void getCouponLists() {
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .requestCode(COUPON_REQUEST)
                .URI("coupon/lists")
                .Listener(this)
                .get();
    }

    @Override
    public void initListener() {
        lvCouponitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is set by the time rows exist, because the list only gets rows after
                // onRspSuccess has created the adapter.
                CouponModel.ContentBean item = (CouponModel.ContentBean) adapter.getItem(position);
               selItem = item;
               adapter.notifyDataSetInvalidated();
                Intent intent = new Intent();
                intent.putExtra("coupon_id",selItem!=null?selItem.getId():"");
                intent.putExtra("coupon_name",selItem!=null?selItem.getTitle():"");
                intent.putExtra("coupon_price",selItem!=null?selItem.getPrice():"");
                // Sent as RESULT_OK here and on the back arrow, so the caller treats both as a
                // result.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_useexplain:
                skipActivityforClass(this, PromotionDescriptionActivity.class, null);
                break;
            // selItem is only assigned in the item-click handler, which finishes right after, so
            // this path normally returns three empty strings.
            case R.id.ivReturn:
                Intent intent = new Intent();
                intent.putExtra("coupon_id",selItem!=null?selItem.getId():"");
                intent.putExtra("coupon_name",selItem!=null?selItem.getTitle():"");
                intent.putExtra("coupon_price",selItem!=null?selItem.getPrice():"");
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case COUPON_REQUEST:
                CouponModel cModel = Json.parseObject(resultData, CouponModel.class);
                modelList = cModel.getContent();
                // The first reply creates the adapter on the parsed list and attaches it to the
                // ListView; later replies reuse the existing adapter and only signal a change.
                if (adapter == null) {
                    adapter = new CouponAdapter(CouponActivity.this, modelList);
                    lvCouponitem.setAdapter(adapter);

                } else {
                    adapter.notifyDataSetChanged();
                }

                break;
        }

        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
