/*
 * Shows one message. initView reads the id passed under "messageId", initData posts it to
 * "message/detail", and onRspSuccess puts the reply's title, create_time and detail into the title
 * bar, time and body views.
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

import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.R;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

/**
 * 消息详情页面
 */
public class MessageDetailActivity extends BaseActivity implements OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.messtime)
    TextView messtime;
    @Bind(R.id.tv_messmain)
    TextView tvMessmain;
    /**
     * Id of the message to show; 0 when the launching intent carried no "messageId" extra.
     */
    int messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // initView must run before initData, because initData sends the messageId that initView
        // reads.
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
        messageId = getIntent().getIntExtra("messageId", 0);
    }

    @Override
    public void initData() {
        // requestCode 0 is the only code sent, so onRspSuccess does not check which request
        // replied.
        HttpRequest.getObject()
                .addParameter("id", messageId)
                .Listener(this).URI("message/detail").requestCode(0).post();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // The three fields are read by name from the top level of the reply and cast to String.
        JSONObject messageDetail= Json.parseObject(resultData);
        String detail=(String) messageDetail.get("detail");
        String createTime=(String) messageDetail.get("create_time");
        String title=(String) messageDetail.get("title");
        tvAboutTitle.setText(title);
        messtime.setText(createTime);
        tvMessmain.setText(detail);
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
