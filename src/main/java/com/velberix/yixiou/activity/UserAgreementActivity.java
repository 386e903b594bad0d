/*
 * Displays the user agreement in a plain WebView that initData loads from a fixed address, with
 * the back arrow finishing the activity. Unlike the help screen, it leaves the WebView settings at
 * their defaults, so JavaScript stays off. The response callbacks return fixed values because no
 * request is sent.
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

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_userAgree)
    WebView wvUserAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must come first, because initView sets a listener on ivReturn and initData loads
        // into wvUserAgree.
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
    }

    @Override
    public void initData() {
        //加载用户协议
        String url = "http://app.example:8088/index.php/sys/protocol";
        wvUserAgree.loadUrl(url);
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
