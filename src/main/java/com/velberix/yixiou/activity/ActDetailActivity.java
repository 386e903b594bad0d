/*
 * Displays the detail page of one activity in a web view, chosen by the id passed in the launching
 * intent. onCreate binds the views first, because initView attaches the return button's listener
 * and initData builds and loads the URL. Tapping return finishes the activity.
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
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;

public class ActDetailActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.Title)
    TextView Title;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.wv_activityDetail)
    ProgressWebView wvActivityDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_detail);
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
        // A missing "id" extra falls back to 0, so the query ends in ?id=0, while an id of 42 ends
        // it in ?id=42.
        int id =getIntent().getIntExtra("id",0);
        String strUrl = String.format("http://api.example:8088/index.php/activity/detail?id=%d", id);
        wvActivityDetail.loadUrl(strUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the return button is registered with this listener, so other ids are never expected
        // here.
        switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
        }
    }
}
