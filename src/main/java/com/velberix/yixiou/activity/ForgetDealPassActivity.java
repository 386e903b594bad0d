/*
 * Lets a user request an SMS code for a number matching the one stored under "user_mobile", then
 * sends number and code to the server and moves on to SetDealPssActivity. All taps on the return,
 * get-code and next views go through onClick. Both server calls go out through HttpRequest with
 * this activity as listener. Replies come back to onRspSuccess or onRspError, told apart by
 * GET_SMS or GET_NEXT. A successful SMS request starts a 60-second countdown on the get-code
 * label.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import zuo.biao.library.base.BaseActivity;

public class ForgetDealPassActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    /**
     * These request codes are the only way the shared callbacks tell the two calls apart, so they
     * must stay distinct.
     */
    private static final int GET_SMS =1 ;
    private static final int GET_NEXT =2 ;
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.et_fordealPhone)
    EditText etFordealPhone;
    @Bind(R.id.et_forgetCode)
    EditText etForgetCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_next)
    TextView tvNext;

    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_deal_pass);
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
        // Click wiring is done here, not in initListener, which stays empty; it relies on
        // ButterKnife.bind having run first in onCreate, or these fields are null.
        ivReturn.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * POSTs the typed number with the change-password SMS type to sys/sms; the reply arrives under
     * GET_SMS.
     */
    private void getSms() {
        HttpRequest.getObject().addParameter("mobile",etFordealPhone.getText().toString())
                .addParameter("type", APPConstant.SMS_TYPE_CHANGEPWD)
                .requestCode(GET_SMS).Listener(this).URI("sys/sms").post();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_getCode:
                // The typed number must equal the stored one exactly, with no trimming; on a
                // mismatch a short toast is shown and no request is sent.
                String mobile = new SharedPreferenceHelper(this,"userData").getValue("user_mobile");
                if (etFordealPhone.getText().toString().equals(mobile)){
                    getSms();
                }else {
                    showShortToast("号码不正确");
                }
                break;
            case R.id.tv_next:
                // Sends number, code and session token exactly as they are, empty text included;
                // the reply arrives under GET_NEXT.
                HttpRequest.getObject().addParameter("mobile",etFordealPhone.getText().toString())
                        .addParameter("code", etForgetCode.getText().toString())
                        .addParameter("token", MyApplication.getToken()).Listener(this)
                        .requestCode(GET_NEXT).URI("user/findPayPassword").post();
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // Returns 1 whichever request code arrives, and 0 from onRspError.
        switch (requestCode){
            case GET_SMS:
                // The countdown starts only after the server accepted the SMS request, so a failed
                // send leaves the label clickable.
                startCodeCountDown();
                Toast.makeText(ForgetDealPassActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                JSONObject jsonObject = JSON.parseObject(resultData);
                String smsCode = jsonObject.get("content").toString();
                break;
            case GET_NEXT:
                // No extras are passed to the next screen.
                skipActivityforClass(ForgetDealPassActivity.this,SetDealPssActivity.class,null);
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode){
            case GET_SMS:
                Toast.makeText(ForgetDealPassActivity.this,"获取验证码失败",Toast.LENGTH_SHORT).show();
                break;
            case GET_NEXT:
                Toast.makeText(ForgetDealPassActivity.this,"错误，请稍后",Toast.LENGTH_SHORT).show();
                break;
        }
        return 0;
    }
    private void startCodeCountDown() {
        // Builds a new 60000 ms timer ticking every 1000 ms on each successful request. The label
        // shows whole seconds by integer division, for example 59500 ms becomes "59s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clickability, text colour and background are set again on every tick; onFinish
                // is the only place that restores them.
                tvGetCode.setClickable(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                tvGetCode.setTextColor(getResources().getColor(R.color.black));
                tvGetCode.setBackgroundResource(R.color.gray_1);
            }

            @Override
            public void onFinish() {
                // Restores the original label, white text and red background, and makes the label
                // tappable again.
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setTextColor(getResources().getColor(R.color.white));
                tvGetCode.setBackgroundResource(R.drawable.button_red_bg);
            }
        };
        mCountDownTimer.start();
    }

}
