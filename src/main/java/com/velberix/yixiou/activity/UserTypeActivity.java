/*
 * Sets the user type layout as the screen's content and then calls initView, initData and
 * initListener in order, as the base activity expects. All three hooks are empty, so the screen
 * shows only its static layout, with no data or listeners.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velberix.yixiou.R;

import zuo.biao.library.base.BaseActivity;

public class UserTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return UserTypeActivity.this;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
