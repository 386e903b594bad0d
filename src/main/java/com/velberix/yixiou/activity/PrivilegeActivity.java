/*
 * Shows the member privilege web page in a ProgressWebView, with back, share and deposit controls.
 * onCreate binds the views, then initView hooks up the back button, initData loads the page and
 * initListener hooks up the deposit and share buttons. onClick handles all three clicks.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;

/**
 * 会员特权页面
 *
 */
public class PrivilegeActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_privilege)
    ProgressWebView wvPrivilege;
    @Bind(R.id.bt_deposite)
    Button btDeposite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**当前activity的实例，使用子类的实例
     * @return
     */
    @NonNull
    @Override
    public BaseActivity getActivity(){
        return this;
    }

    /**页面加载时调用一次
     */
    @Override
    public void initView(){
        ivReturn.setOnClickListener(this);
    }

    /**页面数据加载时调用一次
     */
    @Override
    public void initData(){//加载网址
        // The page address is fixed, and it is loaded only from initData, which onCreate calls
        // once.
        wvPrivilege.loadUrl("http://shop.example:8088/index.php/sys/member_privilege");
    }

    @Override
    public void initListener(){
        btDeposite.setOnClickListener(this);
        // ivShare has no bound field, so it is looked up directly. The layout must contain it, or
        // this call fails on a null view.
        findViewById(R.id.ivShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn://返回
                finish();
                break;
            case R.id.ivShare://分享
                // Share opens AlertShareDialog with no extras.
                skipActivityforClass(this, AlertShareDialog.class, null);
                break;
            // The deposit button only closes this screen, the same as back.
            case R.id.bt_deposite://充值
                finish();
                break;

        }
    }

}
