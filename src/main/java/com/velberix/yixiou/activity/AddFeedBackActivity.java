/*
 * A feedback screen: the user types text, a label counts down the characters left from 200, and
 * the submit tap posts the text with the session token. The back icon and the submit text both
 * route to onClick. Submit sends one request under code 0. A success reply shows a toast and
 * closes the screen, while any error shows a single failure toast and keeps the text in place.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;

public class AddFeedBackActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tvMsg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feed_back);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    @NonNull
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // ivReturn gets this listener again in initListener; the second call just replaces it with
        // the same one.
        ivReturn.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts from the whole current text, so 37 characters show "还可以输入163字". Nothing
                // here caps the input, so text longer than 200 shows a negative number.
                int leftChar = 200 - etFeedback.getText().length();
                tvMsg.setText(String.format("还可以输入%d字", leftChar));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_sure:
                feedBackAdd();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the text as typed, even when empty, since no check runs before the post; the reply
     * comes back under request code 0.
     */
    private void feedBackAdd() {
        HttpRequest.getObject()
                .URI("message/feedback_add")
                .addParameter("description", etFeedback.getText().toString())
                .addParameter("token", MyApplication.getToken())
                .Listener(this)
                .requestCode(0)
                .post();
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // Only code 0 is handled; any other code returns 1 without doing anything.
        switch (requestCode) {
            case 0:
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;

        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Every failure gets the same toast regardless of request code; the screen stays open so
        // the user can retry.
        showShortToast("提交失败");
        return 0;
    }
}
