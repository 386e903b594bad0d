/*
 * Shows the user agreement as a web page. onCreate inflates the layout and binds the annotated
 * views, then runs initView, initData and initListener in that order; the order matters because
 * all three use the bound fields. initView sizes the web view from the screen height, initData
 * loads the agreement address into it, and both the return icon and the agreement button close the
 * screen through onClick. The two response callbacks return fixed values and change nothing.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;

public class UserAgreementForLoginActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_userAgree)
    WebView wvUserAgree;
    @Bind(R.id.btAgreement)
    Button btAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement_for_login);
        // Must come before the init methods, because the fields they read stay null until binding
        // fills them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return UserAgreementForLoginActivity.this;
    }

    @Override
    public void initView() {
        ivReturn.setOnClickListener(this);

        // 用于获取手机屏幕的尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The web view's current layout params are changed in place and then set back, so the new
        // height takes effect.
        ViewGroup.LayoutParams layoutParams = wvUserAgree.getLayoutParams();
        // Leaves room for three 45 dp bars above and below the page. Example: 1920 px height at
        // density 3 gives 1920 - 135 * 3 = 1515 px; at density 1.5 each bar is 67.5 px.
        height = height - (int) ((45+45+45) * dm.density);
        layoutParams.height = height;
        wvUserAgree.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        String userAgreement = "http://api.example:8088/index.php/sys/protocol";
        wvUserAgree.loadUrl(userAgreement);
    }

    @Override
    public void initListener() {
        btAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btAgreement:
            // The agreement button falls through to the return case, so pressing either one only
            // finishes the activity.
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
