/*
 * Shows the details of one service in a WebView with five tabs: price, standard, tools, guarantee
 * and Q&A. onCreate binds the views. initView then reads the service id from the intent,
 * highlights the active tab and loads its page, initData fills in the customer service number from
 * shared data, and initListener wires the tabs and buttons to onClick. Each tab click sets
 * DETAIL_TYPE before calling changeTextColor and getServiceDetail, because both of those read it.
 * The network listener callbacks only return a status code.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {


    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_detailPrice)
    TextView tvDetailPrice;
    @Bind(R.id.tv_serviceStandard)
    TextView tvServiceStandard;
    @Bind(R.id.tv_Tool)
    TextView tvTool;
    @Bind(R.id.tv_serviceGuarantee)
    TextView tvServiceGuarantee;
    @Bind(R.id.tv_QA)
    TextView tvQA;
    @Bind(R.id.wv_serviceDetail)
    WebView wvServiceDetail;
    /**
     * Holds the service id from the intent extra. It stays null when isNotEmpty rejects the extra,
     * and getServiceDetail puts it into the page address.
     */
    String service_id;
    @Bind(R.id.tvCustomerService)
    TextView tvCustomerService;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The selected tab, one of the five codes below. It starts on the price tab, so the first
     * highlight and page load show that tab.
     */
    private int DETAIL_TYPE=PRICE_DESC;

    /**
     * Tab codes compared by value in onClick, changeTextColor and getServiceDetail. Each must stay
     * distinct, or two tabs would match the same branch.
     */
    private static int PRICE_DESC=1;
    private static int STANDRD_DESC=2;
    private static int TOOL_DESC=3;
    private static int ASSURANCE_DESC=4;
    private static int QA=5;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        // Binding has to happen before initView, which reads tvTitle, the tab views and the
        // WebView.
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
        String service_id2 = getIntent().getStringExtra("service_id");
        if (StringUtil.isNotEmpty(service_id2,true)){
            service_id = service_id2;
        }
        String service_name = getIntent().getStringExtra("service_name");
        service_name="服务介绍";
         tvTitle.setText(service_name);
        // The highlight and first page load run inside initView, before initListener attaches the
        // click handlers.
        changeTextColor();
        getServiceDetail();//获取信息
    }

    private void getServiceDetail() {
        // JavaScript, zoom and overview mode are set again on every tab switch, since onClick also
        // calls this method.
        wvServiceDetail.getSettings().setJavaScriptEnabled(true);
        wvServiceDetail.getSettings().setSupportZoom(true);
        wvServiceDetail.getSettings().setBuiltInZoomControls(true);
        wvServiceDetail.getSettings().setLoadWithOverviewMode(true);
        String url;
        // Only the Q&A tab loads a different page, a FAQ list filtered by category, and it formats
        // service_id as an integer. For example, "12" becomes category=12, while a non-numeric id
        // makes Integer.valueOf throw. Every other tab loads the same detail page by id.
        if (DETAIL_TYPE==QA){
            url="http://app.example:8088/index.php/faq/lists?category=%d";
            url=String.format(url,Integer.valueOf(service_id));
        }else{
             // %s inserts service_id as text. String.format writes a null id as "null".
             url="http://app.example:8088/index.php/service/detail_allinone?id=%s";
            url =String.format(url,service_id);
        }

        wvServiceDetail.loadUrl(url);
    }

    @Override
    public void initData() {
        // When sysInfo is null, the number view keeps the text it already has from the layout.
        if (CommSharedData.Shared().sysInfo!=null)
        tvCustomerService.setText(CommSharedData.Shared().sysInfo.getCustomer_service_mobile());
    }

    @Override
    public void initListener() {
         ivReturn.setOnClickListener(this);
        tvDetailPrice.setOnClickListener(this);
        tvServiceGuarantee.setOnClickListener(this);
        tvServiceStandard.setOnClickListener(this);
        tvQA.setOnClickListener(this);
        tvTool.setOnClickListener(this);
        // ivShare has no bound field, so it is looked up by id each time. It is made clickable and
        // then given this listener.
        findViewById(R.id.ivShare).setClickable(true);
        findViewById(R.id.ivShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The return and share buttons share this case, and both close the screen.
            case R.id.ivReturn:
            case R.id.ivShare:
                finish();
                break;
            case R.id.tv_detailPrice:
                // Each tab case follows the same order: store the tab, recolour, then reload,
                // since both later calls read DETAIL_TYPE.
                DETAIL_TYPE=PRICE_DESC;
                changeTextColor();
                getServiceDetail();
                break;
            case R.id.tv_serviceStandard:
                DETAIL_TYPE=STANDRD_DESC;
                changeTextColor();
                getServiceDetail();
                break;
            case R.id.tv_Tool:
                DETAIL_TYPE=TOOL_DESC;
                changeTextColor();
                getServiceDetail();

                break;
            case R.id.tv_serviceGuarantee:
                DETAIL_TYPE=ASSURANCE_DESC;
                changeTextColor();
                getServiceDetail();
                break;
            case R.id.tv_QA:
                DETAIL_TYPE=QA;
                changeTextColor();
                getServiceDetail();
                break;
            default:
                break;



        }

    }

    /**
     * Gives the selected tab the topbar_bg colour and the other four black. The checks are
     * separate ifs, but DETAIL_TYPE holds one value, so only one branch runs. A value outside the
     * five codes leaves the colours unchanged.
     */
    private void changeTextColor() {
        if (DETAIL_TYPE==PRICE_DESC){
            tvDetailPrice.setTextColor(getResources().getColor(R.color.topbar_bg));
            tvServiceStandard.setTextColor(getResources().getColor(R.color.black));
            tvTool.setTextColor(getResources().getColor(R.color.black));
            tvQA.setTextColor(getResources().getColor(R.color.black));
            tvServiceGuarantee.setTextColor(getResources().getColor(R.color.black));
        } if (DETAIL_TYPE==STANDRD_DESC){
            tvDetailPrice.setTextColor(getResources().getColor(R.color.black));
            tvServiceStandard.setTextColor(getResources().getColor(R.color.topbar_bg));
            tvTool.setTextColor(getResources().getColor(R.color.black));
            tvQA.setTextColor(getResources().getColor(R.color.black));
            tvServiceGuarantee.setTextColor(getResources().getColor(R.color.black));
        } if (DETAIL_TYPE==TOOL_DESC){
            tvDetailPrice.setTextColor(getResources().getColor(R.color.black));
            tvServiceStandard.setTextColor(getResources().getColor(R.color.black));
            tvTool.setTextColor(getResources().getColor(R.color.topbar_bg));
            tvQA.setTextColor(getResources().getColor(R.color.black));
            tvServiceGuarantee.setTextColor(getResources().getColor(R.color.black));
        } if (DETAIL_TYPE==ASSURANCE_DESC){
            tvDetailPrice.setTextColor(getResources().getColor(R.color.black));
            tvServiceStandard.setTextColor(getResources().getColor(R.color.black));
            tvTool.setTextColor(getResources().getColor(R.color.black));
            tvQA.setTextColor(getResources().getColor(R.color.black));
            tvServiceGuarantee.setTextColor(getResources().getColor(R.color.topbar_bg));
        } if (DETAIL_TYPE==QA){
            tvDetailPrice.setTextColor(getResources().getColor(R.color.black));
            tvServiceStandard.setTextColor(getResources().getColor(R.color.black));
            tvTool.setTextColor(getResources().getColor(R.color.black));
            tvQA.setTextColor(getResources().getColor(R.color.topbar_bg));
            tvServiceGuarantee.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // Returns 1 without reading the reply. No method in this class sends a request of its own.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
