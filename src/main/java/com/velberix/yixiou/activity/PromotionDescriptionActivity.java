/*
 * Shows the promotion description web page with a back button. onCreate binds the views, then
 * initView hooks up the back button and initData loads a fixed address into the web view.
 * initListener does nothing.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;

/**
 * 推广说明页面
 *
 */
public class PromotionDescriptionActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_privilege)
    ProgressWebView wvPrivilege;

    /**
     * Views are bound before initView and initData use the back button and the web view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_description);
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
    public void initData(){
        //加载URL
        wvPrivilege.loadUrl("http://shop.example:8088/index.php/sys/promotion_desc");
    }

    /**
     * Nothing is registered here, because the back button is already hooked up in initView.
     */
    @Override
    public void initListener(){

    }

    @Override
    public void onClick(View v) {
        // Back is the only click handled here, and it closes the screen.
        switch (v.getId()) {
            case R.id.ivReturn://返回
                finish();
                break;
        }
    }

}
