/*
 * Sets its layout and binds views, and does nothing else. initView, initData and initListener are
 * empty and the click switch has no cases. The response callbacks return 1 for success and 0 for
 * error without reading any data.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;

public class WorkReferPhotoActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_refer_photo);
        // The class declares no @Bind fields, so this call assigns no view fields.
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){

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
