/*
 * Lets the user top up the account. initView fills in the account and the amount from preferences
 * and intent extras, and onClick keeps the chosen payment channel in CHANNEL. Submit checks that
 * an amount and a channel are present, then getRechargeData posts account/deposit. The reply goes
 * to PayTools together with the same channel, and the Payback result decides whether the stored
 * balance is raised and the screen closed.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.PayTools;
import com.velberix.yixiou.util.Payback;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import zuo.biao.library.base.BaseActivity;

/**
 * 会员钱包充值
 */
public class MemberRechargeActivity extends BaseActivity implements View.OnClickListener,OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.et_rechaaccount)
    TextView etRechaaccount;
    @Bind(R.id.et_rechMoney)
    EditText etRechMoney;
    @Bind(R.id.im_icon1)
    ImageView imIcon1;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.tv_weixinpay)
    TextView tvWeixinpay;
    @Bind(R.id.iv_weixincheck)
    ImageView ivWeixincheck;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.iv_zfb)
    ImageView ivZfb;
    @Bind(R.id.tv_zfbpay)
    TextView tvZfbpay;
    @Bind(R.id.alipaycheck)
    ImageView alipaycheck;
    @Bind(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Amount passed in under "myRecharge"; when it is null, the amount field keeps the layout's
     * text.
     */
    private String price;

    /**
     * The payment channel chosen on this screen. -1 means none is chosen yet.
     */
    private int CHANNEL=-1;
    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_recharge);
        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }



    @Override
    public void initView() {
        SharedPreferenceHelper sHelper=new SharedPreferenceHelper(this,"userData");
        etRechaaccount.setText(sHelper.getValue("user_mobile"));
        // The intent must carry extras with a "noChangePass" string, or this method throws a
        // NullPointerException; only the exact value "true" locks the amount field.
        Bundle bundle=getIntent().getExtras();
        price=bundle.getString("myRecharge");
        if (bundle.getString("noChangePass").equals("true")){
            etRechMoney.setEnabled(false);
        }else {
            etRechMoney.setEnabled(true);
        }
        if(price!=null){
            etRechMoney.setText(price);
        }
    }

    @Override
    public void initData() {
        // Click handlers are set here rather than in the empty initListener; onClick below
        // dispatches on the view id.
        rlWeixin.setOnClickListener(this);
        rlZfb.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturn:
                //返回
                finish();
                break;
            case R.id.rl_weixin:
                CHANNEL= APPConstant.PAY_CHANNEL_WXPAY;
                changImg();
                break;
            case R.id.rl_zfb:
                CHANNEL=APPConstant.PAY_CHANNEL_ALIPAY;
                changImg();
                break;
            case R.id.tv_submit:
                // Only an empty amount is refused here; any other text, such as "0", is sent as it
                // is.
                if(etRechMoney.getText().toString().equals("")){
                    Toast.makeText(this,"请输入金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(CHANNEL==-1){
                    Toast.makeText(this,"请选择支付方式", Toast.LENGTH_SHORT).show();
                }else{
                    getRechargeData();
                }
                break;

        }
    }
    /**
     * Shows one check mark for the chosen channel: PAY_CHANNEL_ALIPAY checks alipaycheck, and any
     * other value checks ivWeixincheck. It is called only right after CHANNEL is set.
     */
    private void changImg(){
        if(CHANNEL==APPConstant.PAY_CHANNEL_ALIPAY){
            alipaycheck.setBackgroundResource(R.drawable.additem_checked);
            ivWeixincheck.setBackgroundResource(R.drawable.additem_check);

        }else{
            alipaycheck.setBackgroundResource(R.drawable.additem_check);
            ivWeixincheck.setBackgroundResource(R.drawable.additem_checked);
        }

    }

    /**
     * 充值
     */
    private void getRechargeData(){
        // The amount goes as the field's raw text. Request code 0 belongs to the only request this
        // screen makes, so onRspSuccess does not look at the code.
        HttpRequest.getObject().addParameter("channel",CHANNEL).addParameter("price",etRechMoney.getText().toString())
                .addParameter("token", MyApplication.getToken())
                .Listener(this).URI("account/deposit").requestCode(0).post();
    }
    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // The server reply is handed to PayTools with the channel chosen at submit time; the
        // outcome comes back later through postExec.
        PayTools payTools=new PayTools();
        payTools.pay(CHANNEL, resultData, this, new Payback() {
            @Override
            public void postExec(int type, String resStr) {
                // Type 1 is handled as success and type 2 as an unfinished payment; any other type
                // does nothing and leaves the screen open.
                if (type==1){
                    showShortToast("充值成功");
                    SharedPreferenceHelper sHelper=new SharedPreferenceHelper(context,"userData");
                    // The new balance is worked out locally as the stored "user_balance" plus the
                    // entered amount, not read from the server; both strings must parse as floats.
                    float flo=Float.parseFloat(sHelper.getValue("user_balance"));//余额
                    float floRcharge=Float.parseFloat(etRechMoney.getText().toString());//充值
                    float floPrice=flo+floRcharge;
                    // Example: 12.5 + 10 formats as "22.50", 0.5 as "0.50", with a point in any
                    // locale.
                    DecimalFormat decimalFormat=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String strY =decimalFormat.format(floPrice);
                    sHelper.putValue("user_balance",strY);
                    // The screen closes only on success, so after a failure the user can pick a
                    // channel and submit again.
                    finish();
                }else if(type==2){
                    showShortToast("未完成支付，充值失败!");
                }

            }
        });

        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Returns 0 and shows nothing, so a failed deposit request leaves the screen as it was.
        return 0;
    }
}
