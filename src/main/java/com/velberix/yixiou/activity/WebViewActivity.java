/*
 * Full-screen page for an address supplied by the caller. initData sets the title bar text and
 * loads the "url" extra into a ProgressWebView, and the back icon closes the page. Both extras are
 * optional.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

/**
 * Shows the web page of the extra "url" under the title of the extra "title" (e.g. an ad of
 * HomeFragment).
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivReturn;
    private TextView tvAboutTitle;
    private ProgressWebView wvWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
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
        ivReturn = findViewById(R.id.ivReturn);
        tvAboutTitle = findViewById(R.id.tvAboutTitle);
        wvWebView = findViewById(R.id.wv_webView);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // Without a usable title, the layout's own text stays.
        if (StringUtil.isNotEmpty(title, true)) {
            tvAboutTitle.setText(title);
        }
        // Set before loadUrl, so scripts already run on the first page loaded.
        wvWebView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With no url nothing is loaded and the view stays blank.
        if (StringUtil.isNotEmpty(url, true)) {
            wvWebView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
        }
    }
}
