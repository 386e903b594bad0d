/*
 * A screen for adding a withdrawal account: it loads a bank list into a spinner, sends an SMS code
 * to the typed phone number, and submits the name, chosen bank, account number, phone and code.
 * All three network calls go through HttpRequest with this activity as listener, and the request
 * code routes each reply in onRspSuccess and onRspError. The bank list reply is passed through a
 * Handler message that builds the spinner adapter. The spinner selection then sets
 * chooseBankModel, which submit requires. A successful SMS send starts a 60-second countdown that
 * locks the get-code button.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.BankAdapter;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.AllBankModel;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.HasBankModel;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.SomeJudgeUtils;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.et_accountName)
    EditText etAccountName;
    @Bind(R.id.sp_accountBank)
    Spinner spAccountBank;
    @Bind(R.id.et_bankAccount)
    EditText etBankAccount;
    @Bind(R.id.et_bankPhone)
    EditText etBankPhone;
    @Bind(R.id.et_veriCode)
    EditText etVeriCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_sureAddCard)
    TextView tvSureAddCard;

    /**
     * Request codes given to HttpRequest and matched again in onRspSuccess and onRspError, so the
     * three values must stay distinct.
     */
    private static final int SURE_ADDBANK = 20;
    private static final int ACCBANKS_REQUEST = 1;
    private static final int WITHDRAW_CODE_REQUEST = 10;
    /**
     * Set only by the spinner's selection listener, so it stays null until the bank list has
     * loaded and an item is selected.
     */
    private AllBankModel chooseBankModel;
    /**
     * Starts empty so the selection listener's size check holds before loading; the parsed reply
     * later replaces the whole list.
     */
    List<AllBankModel> bankModels = new ArrayList<>();
    BankAdapter bankAdapter;
    DatabaseService<HasBankModel> mDatabaseService;
    private String mobile;           //用户手机号
    private String mobileCode;       //手机验证码
    /**
     * Holds the running countdown started after a successful SMS send.
     */
    private CountDownTimer mCountDownTimer; //验证码倒计时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Must come after setContentView and before initListener, which dereferences the bound
        // views.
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
        // Only starts the request; the list arrives later in onRspSuccess under ACCBANKS_REQUEST.
        getBankData();
        mDatabaseService = new DatabaseService<>(this, HasBankModel.class);
    }

    /**
     * Posts the session token to account/all_banks; the reply is routed by ACCBANKS_REQUEST.
     */
    private void getBankData() {
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .URI("account/all_banks")
                .requestCode(ACCBANKS_REQUEST)
                .Listener(this)
                .post();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvSureAddCard.setOnClickListener(this);
        spAccountBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The guard covers a selection event that arrives while the list is still empty,
                // which leaves chooseBankModel unchanged.
                if (bankModels.size() != 0) {
                    chooseBankModel = bankModels.get(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_getCode:                  //发送验证码
                // Here mobileCode briefly holds the phone number for the SMS request; on submit
                // the same field is overwritten with the typed code.
                mobileCode = etBankPhone.getText().toString();
                if (!StringUtil.isPhone(mobileCode)) {
                    Toast.makeText(this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                } else {
                    HttpRequest.getObject()
                            .addParameter("mobile", mobileCode)
                            .addParameter("type", APPConstant.SMS_TYPE_WITHDRAW)
                            .URI("sys/sms")
                            .requestCode(WITHDRAW_CODE_REQUEST)
                            .Listener(this)
                            .post();
                }
                break;
            // The checks run in order and stop at the first failure with a toast, so sureAddCard
            // runs only when every field is filled, the account text passes
            // SomeJudgeUtils.checkBankCard and a bank has been selected.
            case R.id.tv_sureAddCard:
                if (etAccountName.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入开户姓名", Toast.LENGTH_SHORT).show();
                } else if (etBankAccount.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入支付宝帐号号", Toast.LENGTH_SHORT).show();
                }else if(!SomeJudgeUtils.checkBankCard(etBankAccount.getText().toString())){
                    showShortToast("请输入正确的支付宝帐号格式");
                }else if(etBankPhone.getText().toString().equals("")){
                    Toast.makeText(this,"请输入预留手机号",Toast.LENGTH_SHORT).show();
                } else if (etVeriCode.getText().toString().equals("")) {
                    Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
                } else if (chooseBankModel == null) {
                    showShortToast("获取银行列表失败");
                } else {
                    // Both values are read at submit time, so sureAddCard sends what is in the
                    // fields now, not what was typed when the code was requested.
                    mobile = etBankPhone.getText().toString();
                    mobileCode = etVeriCode.getText().toString();
                    sureAddCard();
                }
                break;
        }
    }

    /**
     * Requires chooseBankModel to have been set by a spinner selection; the submit tap checks it,
     * as it stays null if the bank list never loaded.
     */
    private void sureAddCard() {
        // Bank name and id both come from chooseBankModel; the reply returns under SURE_ADDBANK.
        HttpRequest.getObject()
                .addParameter("username", etAccountName.getText().toString())
                .addParameter("token", MyApplication.getToken())
                .addParameter("bank", chooseBankModel.getBank_name())
                .addParameter("bank_id", chooseBankModel.getId())
                .addParameter("bank_card", etBankAccount.getText().toString())
                .addParameter("mobile", mobile)
                .addParameter("code", mobileCode)
                .requestCode(SURE_ADDBANK)
                .URI("account/add")
                .Listener(this)
                .post();
    }

    /**
     * Returns 1 for every request code, including ones not listed.
     */
    @Override
    public int onRspSuccess(int requestCode, String resultData) {

        switch (requestCode) {
            case ACCBANKS_REQUEST:
                // The parsed list replaces bankModels; the spinner is only fed when parsing gives
                // a non-null list.
                bankModels = Json.parseArray(resultData, AllBankModel.class);
                if (bankModels != null) {
                    // The adapter is built in the handler rather than here, so the spinner is
                    // touched from the handler's thread.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                break;
            case WITHDRAW_CODE_REQUEST:
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the button usable.
                startCodeCountDown();
                JSON.parseObject(resultData).get("content").toString();
                break;
            case SURE_ADDBANK:
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                // Closing the screen after a successful add returns the user to the previous
                // screen.
                finish();
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode) {
            case ACCBANKS_REQUEST:
                showShortToast("获取银行列表失败");
                break;
            case WITHDRAW_CODE_REQUEST:
                showShortToast("短信发送失败");
                break;
            case SURE_ADDBANK:
                showShortToast("添加支付宝帐号失败," + e.getMessage());
                break;
        }
        return 0;
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity, Android's main thread, and handleMessage can touch views. Message 1 rebuilds the
     * adapter from the current bankModels; once the spinner has items it reports a selection,
     * which sets chooseBankModel.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bankAdapter = new BankAdapter(AddBankCardActivity.this, bankModels);
                    spAccountBank.setAdapter(bankAdapter);
                    break;
            }
        }
    };

    private void startCodeCountDown() {
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds by integer
        // division, so 42300 ms left displays "42s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button unclickable and greyed until onFinish restores its
                // text, colour and red background.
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
                tvGetCode.setBackgroundResource(R.drawable.button_red_bg);
            }
        };
        mCountDownTimer.start();
    }
}
