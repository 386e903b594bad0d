/*
 * Shows help content in a web view. After binding, initData enables scripting and zoom on wvQa,
 * loads a fixed page, and makes the back arrow close the screen. The class sends no requests of
 * its own, so its response callbacks only return fixed codes.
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
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;

public class UseHelpActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_qa)
    ProgressWebView wvQa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help);
        // Must run before initData, which uses the bound ivReturn and wvQa.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return UseHelpActivity.this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        ivReturn.setOnClickListener(this);
        //重新设置该WebView的默认设置
        wvQa.getSettings().setJavaScriptEnabled(true);//设置webview是否支持JS
        wvQa.getSettings().setSupportZoom(true);//是否支持缩放
        wvQa.getSettings().setBuiltInZoomControls(true);//是否显示缩放控件
        // Starts the page zoomed out to its overview width; the zoom settings above then let the
        // user enlarge it.
        wvQa.getSettings().setLoadWithOverviewMode(true);//将webview应用在手机屏幕上
        String uri = "http://app.example:8088/index.php/faq/lists?category=0";
        wvQa.loadUrl(uri);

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
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }

}
