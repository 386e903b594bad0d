/*
 * Shows one news item in a WebView. The page is chosen by an "id" extra and loaded from a fixed
 * news-detail URL. The back arrow is the only interactive control, and the response callbacks
 * exist but do nothing, since no request is made.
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
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;

/**
 * 消息详情页
 */
public class ConsultDetailActivity extends BaseActivity implements View.OnClickListener,OnFFHResponseListener{

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_news_detail)
    WebView wvDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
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
        // initListener sets the same listener again. The second call replaces the first, so a tap
        // still calls onClick once.
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing "id" extra gives 0, which is then put into the URL. If the intent has no
        // extras at all, getExtras() returns null, so this call fails.
        Long id =  getIntent().getExtras().getLong("id",0);
        // %d accepts the boxed Long. An ID of 42, for example, ends the URL with id=42.
        String url = String.format("http://shop.example:8088/index.php/news/detail?id=%d", id);
        wvDetail.loadUrl(url);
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

    /**
     * No request is issued from this screen, so both callbacks just return fixed values.
     */
    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
