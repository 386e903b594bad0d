/*
 * Logs a user in with a phone number and an SMS code. Button clicks post requests through
 * HttpRequest: first sys/sms, then user/signin, each tagged with its own request code. Both
 * responses come back through onRspSuccess and onRspError, which branch on that code. A sent SMS
 * starts a 60-second countdown on the get-code button. A successful sign-in stores the session in
 * MyApplication, CommSharedData and the "userData" preferences, posts a push-device binding, then
 * opens MainButtonActivity and closes this screen.
 */
package com.velberix.yixiou.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.LoginResultModel;
import com.velberix.yixiou.ui.ClearEditText;
import com.velberix.yixiou.ui.TDevice;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.ItemDialog;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**
 * The activity serves as its own HTTP listener, click listener and dialog-item listener, so all
 * three kinds of callback arrive at the methods below.
 */
public class LoginActivity extends BaseActivity implements OnFFHResponseListener,View.OnClickListener, ItemDialog.OnDialogItemClickListener {
    private static final String TAG = "LoginActivity";
    @Bind(R.id.tvBottomTabTitle)
    TextView tvBottomTabTitle;
    @Bind(R.id.rlBottomTabTopbar)
    RelativeLayout rlBottomTabTopbar;
    @Bind(R.id.et_username)
    ClearEditText etUsername;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_countDown)
    TextView tvCountDown;
    @Bind(R.id.et_code)
    ClearEditText etCode;
    @Bind(R.id.t_no_send)
    TextView tNoSend;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.l_protocol)
    LinearLayout lProtocol;
    @Bind(R.id.tv_userAgree)
    TextView tvUserAgree;
    @Bind(R.id.ivReturn)
    ImageView ivReturn;

    /**
     * Set once this screen has requested a code for a valid phone number.
     */
    private boolean hasGetCode = false;

    private static final String[] USER_TYPE = new String[]{"师傅", "普通会员"};
    /**
     * Holds the timer created by startCodeCountDown each time an SMS request succeeds.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The phone number read from the username field on the latest get-code or login click. It is
     * later saved as user_mobile.
     */
    private String mobile;
    /**
     * Request codes tell apart the responses arriving at the shared onRspSuccess/onRspError
     * callbacks.
     */
    private static final int SMS_REQUESTCODE = 0;//短信接口请求代码
    private static final int SIGNIN_REQUESTCODE = 1;//登录接口请求代码
    /**
     * Responses carrying this code match neither branch in onRspSuccess or onRspError, so only the
     * return value is produced.
     */
    private static final int SIGNIN_JPUSH = 2;//登录jpush注册
    /**
     * The SMS code read from etCode when login is clicked.
     */
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids resolve. initData uses the
        // bound fields, so it must come after bind.
        setContentView(R.layout.activity_login);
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

    }

    @Override
    public void initData() {

        // All four click listeners are registered here, and every click is routed to onClick.
        btnLogin.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvUserAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * 获取极光推送的设备唯一id
     */
    public static String getDeviceId(Context context) {
        return JPushInterface.getUdid(context);
    }

    /**
     * 获取推送的register id
     */
    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // The countdown starts only when a non-null SMS response arrives, not when the request is
        // sent.
        if (requestCode == SMS_REQUESTCODE && resultData != null) {//进行倒计时获取验证码的操作
            startCodeCountDown();
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
            JSON.parseObject(resultData).get("content").toString();
        } else if (requestCode == SIGNIN_REQUESTCODE && StringUtil.isNotEmpty(resultData, true)) {
            LoginResultModel  models = Json.parseObject(resultData, LoginResultModel.class);
            if (models != null) {
                /**
                 * 登陆成功数据处理操作
                 */
                MyApplication.setIsLogin(true);
                MyApplication.setToLogin(false);
                MyApplication.setToken(models.getToken());
                CommSharedData.Shared().setUser(models.getMobile());
                try {
                    // user_type arrives as a string. For example, "2" becomes actor type 2. A
                    // non-numeric or null value throws NumberFormatException, and the catch falls
                    // back to USER_ACTOR_USER.
                    int actor_type=Integer.valueOf(models.getUser_type());
                    CommSharedData.Shared().setActor_type(actor_type);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    CommSharedData.Shared().setActor_type(APPConstant.USER_ACTOR_USER);
                }

                /**
                 * 极光消息推送绑定用户操作
                 */
                String deviceId=getRegistrationID(MyApplication.getInstance());
                if(!deviceId.isEmpty()){
                    HttpRequest.getObject()
                            .addParameter("token",MyApplication.getToken())
                            .addParameter("device_id",deviceId)
                            .addParameter("device_type","android")
                            .URI("user/jpush_bind")
                            .requestCode(SIGNIN_JPUSH)
                            .Listener(this)
                            .post();
                }else{
                    Log.e("login","jpsuh devce id 获取失败");
                }
                // The four optional fields are written only when non-blank, so an older stored
                // value is kept otherwise. The values after them are always written. user_mobile
                // takes the typed number, while CommSharedData takes the mobile returned by the
                // server.
                SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context,"userData");
                if(StringUtil.isNotEmpty(models.getGender(),true))
                    sHelper.putValue("user_gender",models.getGender());
                if(StringUtil.isNotEmpty(models.getId(),true))
                    sHelper.putValue("user_id",models.getId());
                if(StringUtil.isNotEmpty(models.getUser_type(),true))
                    sHelper.putValue("user_type",models.getUser_type());
                if(StringUtil.isNotEmpty(models.getNickname(),true))
                    sHelper.putValue("user_nickname",models.getNickname());
                sHelper.putValue("user_mobile",mobile);
                sHelper.putValue("token",models.getToken());
                sHelper.putValue("isLogin","1");
                sHelper.putValue("certification_status",models.getCertificate_status());
                sHelper.putValue("user_balance",models.getBalance());

                MainButtonActivity.GET_USER_DETAIL=false;

                // finish removes this screen from the back stack, so Back from the main screen
                // does not come back to login.
                skipActivityforClass(this, MainButtonActivity .class,null);
                finish();
            }
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Only SMS and sign-in errors show a toast; a failed push binding is silent.
        if (requestCode == SMS_REQUESTCODE) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (requestCode == SIGNIN_REQUESTCODE) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            // With no connection or an invalid number, the branch shows a toast and sends nothing.
            // Otherwise hasGetCode is set before any response arrives, so a failed SMS request
            // still unlocks the login button.
            case R.id.tv_getCode://发送短信，倒计时60秒
                if (!TDevice.hasInternet()) {
                    showShortToast("网络信号差或者没有网络");
                    break;
                } else {
                    mobile = etUsername.getText().toString();
                    if (!StringUtil.isPhone(mobile)) {
                        Toast.makeText(this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    hasGetCode = true;
                    HttpRequest.getObject()
                            .addParameter("mobile", mobile)
                            .addParameter("type", APPConstant.SMS_TYPE_SIGNIN)
                            .URI("sys/sms")
                            .requestCode(SMS_REQUESTCODE)
                            .Listener(this)
                            .post();
                }
                break;

            case R.id.btn_login:
                if (!TDevice.hasInternet()) {
                    showShortToast("网络信号差或者没有网络");
                    break;
                } else {
                    // Login is refused until a get-code click has passed the phone check at least
                    // once on this screen.
                    if (!hasGetCode) {
                        Toast.makeText(this, "请先获取短信验证码", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        // The number is read again here, so the request sends whatever the field
                        // holds now.
                        mobile = etUsername.getText().toString();
                        code = etCode.getText().toString();
                        if (!StringUtil.isPhone(mobile)) {
                            Toast.makeText(this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (!StringUtil.isNotEmpty(code, true)) {
                            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            HttpRequest.getObject()
                                    .addParameter("mobile", mobile)
                                    .addParameter("code", code)
                                    .addParameter("user_type", MyApplication.getAppType())
                                    .URI("user/signin")
                                    .requestCode(SIGNIN_REQUESTCODE)
                                    .Listener(this)
                                    .post();
                        }
                    }

                }
                break;
            case R.id.tv_userAgree:
                skipActivityforClass(this, UserAgreementForLoginActivity.class, null);
                break;
        }
    }

    //倒计时60s操作
    private void startCodeCountDown() {

        // The timer runs 60000 ms with 1000 ms ticks. With 42500 ms left, the label shows
        // 42500/1000 = 42, so "42s". The button is unclickable during ticks and restored in
        // onFinish.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setClickable(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                tvGetCode.setTextColor(getResources().getColor(R.color.black));
                tvGetCode.setBackgroundResource(R.color.gray_1);
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setTextColor(getResources().getColor(R.color.white));
                tvGetCode.setBackgroundResource(R.color.topbar_bg);
            }
        };
        mCountDownTimer.start();
    }


    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // A negative position is clamped to 0, so it picks the manager type. Only dialog request
        // code 0 with position 0 or 1 changes the app type; other positions do nothing.
        if (position < 0) {
            position = 0;
        }
        switch (requestCode) {
            case 0:
                if (position == 0) {
                    MyApplication.setAppType(APPConstant.USER_ACTOR_MANAGER);
                    skipActivityforClass(this, MainButtonActivity.class, null);
                }
                if (position == 1) {
                    MyApplication.setAppType(APPConstant.USER_ACTOR_STAFF);
                    skipActivityforClass(this, MainButtonActivity.class, null);
                }
                break;
            default:
                break;
        }
    }

}
