/*
 * Lets the user pay for one order from the account balance or through the WXPAY or ALIPAY channel.
 * The order number, price and a return flag come from Intent extras, and the balance comes from
 * the userData preferences. initView reads all of these on create and again on every resume.
 * Tapping a method row sets PAY_WAY and redraws the check marks. Confirming either posts the
 * payment at once or, for balance payments, first asks for the pay password and checks it on the
 * server. Both requests reply to onRspSuccess or onRspError, told apart by request code 0 (pay) or
 * 1 (password check).
 */
package com.velberix.yixiou.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.PayTools;
import com.velberix.yixiou.util.Payback;
import com.velberix.yixiou.util.SharedPreferenceHelper;
import com.velberix.yixiou.util.encryptUtils;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

/**
 * 支付页面
 *
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_payrmb)
    TextView tvPayrmb;
    @Bind(R.id.iv_balance)
    ImageView ivBalance;
    @Bind(R.id.tv_balancepay)
    TextView tvBalancepay;
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.tv_weixinpay)
    TextView tvWeixinpay;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.iv_zfb)
    ImageView ivZfb;
    @Bind(R.id.tv_zfbpay)
    TextView tvZfbpay;
    @Bind(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @Bind(R.id.tv_surepay)
    TextView tvSurepay;
    @Bind(R.id.iv_balancecheck)
    ImageView ivBalancecheck;
    @Bind(R.id.iv_weixincheck)
    ImageView ivWeixincheck;
    @Bind(R.id.alipaycheck)
    ImageView alipaycheck;
    /**
     * Balance text shown beside the balance option and used in the balance checks. It stays the
     * empty string until user_balance in the userData preferences is non-blank.
     */
    String yue = "";

    @Bind(R.id.tv_yue)
    TextView tvYue;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    /**
     * These three are set from the order_no, price and OK extras in initView. Each keeps its
     * previous value when its extra is blank.
     */
    String order_no;
    String strPrice;
    String strOrder_Status;

    /**
     * The chosen payment channel. It starts at the int default of 0 and becomes one of the
     * APPConstant PAY_CHANNEL values when a row is tapped. It is also forced to the account
     * channel for prices of zero or less, and for pay responses that report a paid order.
     */
    private int PAY_WAY;

    /**
     * Views must be bound before initView, which sets text and listeners on them. initData and
     * initListener are empty here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    /**
     * Re-reads the extras and the stored balance, so a balance written while another screen was in
     * front is shown on return. It also registers the same click listeners again, replacing the
     * earlier ones.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * 当前activity的实例，使用子类的实例
     *
     * @return
     */
    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 页面加载及恢复时调用
     */
    @Override
    public void initView() {
        // A blank extra leaves the field unchanged, so a value read on an earlier call survives.
        String orderNo = getIntent().getStringExtra("order_no");
        if (StringUtil.isNotEmpty(orderNo, true)) {
            order_no = orderNo;
        }
        String price = getIntent().getStringExtra("price");
        if (StringUtil.isNotEmpty(price, true)) {
            strPrice = price;
            tvPayrmb.setText(strPrice);
        }
        // The flag is read from the extra named OK, and onClick compares its value with the
        // lowercase string ok.
        String orderStatus = getIntent().getStringExtra("OK");
        if (StringUtil.isNotEmpty(orderStatus, true)) {
            strOrder_Status = orderStatus;
        }

        //从SharedPreferences读取账户余额
        SharedPreferenceHelper sHeler = new SharedPreferenceHelper(context, "userData");
        // A blank stored balance keeps yue as it was. On the first pass that is the empty string,
        // which shows as an empty amount in the label.
        if (StringUtil.isNotEmpty(sHeler.getValue("user_balance"), true)) {
            yue = sHeler.getValue("user_balance");
        }

        tvYue.setText("(余额:" + yue + "元）");

        // The three method rows and the back, confirm and recharge controls are all handled by
        // this activity's onClick.
        rlBalance.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlZfb.setOnClickListener(this);

        ivReturn.setOnClickListener(this);
        tvSurepay.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
    }

    /**
     * 页面数据加载时调用一次
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivReturn://返回
                // Returning opens MainButtonActivity only when the status extra was exactly ok.
                // finish runs in both cases.
                if (StringUtil.isNotEmpty(strOrder_Status, true) && strOrder_Status.equals("ok")) {     //点击左上角返回时回到主界面
                    skipActivityforClass(this, MainButtonActivity.class, null);
                }
                finish();
                break;
            case R.id.rl_weixin://微信支付
                PAY_WAY = APPConstant.PAY_CHANNEL_WXPAY;
                chaneImage();
                break;
            case R.id.rl_zfb://支付宝支付
                PAY_WAY = APPConstant.PAY_CHANNEL_ALIPAY;
                chaneImage();
                break;
            case R.id.rl_balance://账户余额
                PAY_WAY = APPConstant.PAY_CHANNEL_ACCOUNT;
                chaneImage();
                break;
            case R.id.tv_recharge://充值
                // Passes the order price to the recharge screen under myRecharge, with
                // noChangePass set to the string false.
                Bundle bundle = new Bundle();
                bundle.putString("myRecharge", strPrice);
                bundle.putString("noChangePass", "false");
                skipActivityforClass(this, MemberRechargeActivity.class, bundle);
                break;
            case R.id.tv_surepay://确认支付
                // A price of zero or less forces the account channel, whatever row was picked. For
                // example, price 0 goes through the balance branch and its password dialog.
                float acmount = Float.valueOf(strPrice);
                if (Float.valueOf(strPrice) <= 0) {
                    PAY_WAY = APPConstant.PAY_CHANNEL_ACCOUNT;
                }
                if (PAY_WAY == APPConstant.PAY_CHANNEL_ACCOUNT) {
                    // The first check uses the yue text: a positive amount against a balance of
                    // exactly 0.00 or 0 is refused. Otherwise the balance is read again from
                    // preferences, with blank counting as 0, and compared with the price on
                    // screen. For example, balance 15.5 against price 20 shows the same
                    // insufficient-balance toast and stops.
                    if (acmount > 0 && (yue.equals("0.00") || yue.equals("0"))) {
                        showShortToast("余额不足，请充值");
                        break;
                    } else {
                        String balance = new SharedPreferenceHelper(context, "userData").getValue("user_balance");
                        float flo = StringUtil.isNotEmpty(balance, true) ? Float.parseFloat(balance) : 0;//账户余额
                        float floRcharge = Float.parseFloat(tvPayrmb.getText().toString());
                        if (flo < floRcharge) {
                            showShortToast("余额不足，请充值");
                            break;
                        }
                    }

                    // A fresh EditText is made for each dialog and kept in a field so the button
                    // callback can read it.
                    etPayPwd = new EditText(this);
                    etPayPwd.setInputType(128 + 16);
                    new AlertDialog.Builder(this).setTitle("请输入支付密码")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setView(etPayPwd)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is kept so a successful password check can
                                    // dismiss it. A password under six characters only gets a
                                    // toast and sends no request.
                                    checkPayPwd = dialog;
                                    String pwd = etPayPwd.getText().toString();
                                    if (pwd.length() < 6) {
                                        showShortToast("密码不足六位");
                                    } else {
                                        requstCheckPayPwd(pwd);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    // The WXPAY and ALIPAY channels, and any other non-account value, post the
                    // order without a password.
                    payOrder();
                }
                break;
        }
    }

    /**
     * 支付时调用
     */
    private void payOrder() {
        // Posts to order/pay with the order number, channel, price and app token. Request code 0
        // routes the reply to the payment branch of onRspSuccess.
        HttpRequest.getObject()
                .addParameter("order_no", order_no)
                .addParameter("channel", PAY_WAY)
                .addParameter("price", strPrice)
                .addParameter("token", MyApplication.getToken())
                .Listener(this)
                .requestCode(0)
                .URI("order/pay").post();
    }

    /**
     * Set during the password dialog flow in onClick. They are read later by the dialog's button
     * callback and by onRspSuccess.
     */
    EditText etPayPwd;
    DialogInterface checkPayPwd;

    /**
     * The password goes through encryptUtils.password_encript before it is sent. Request code 1
     * marks the reply as a password check.
     */
    private void requstCheckPayPwd(String pwd) {
        String encryptedPwd = encryptUtils.password_encript(pwd);

        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .addParameter("pwd", encryptedPwd)
                .URI("user/check_pay_pwd")
                .Listener(this)
                .requestCode(1)
                .post();

    }

    /**
     * 变化图片状态根据选中情况
     */
    private void chaneImage() {
        // Exactly one of the three check images gets additem_checked. Any PAY_WAY that is neither
        // the account channel nor ALIPAY, including the starting 0, marks the WXPAY row.
        if (PAY_WAY == APPConstant.PAY_CHANNEL_ACCOUNT) {
            ivBalancecheck.setBackground(getResources().getDrawable(R.drawable.additem_checked));
            ivWeixincheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
            alipaycheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
        } else if (PAY_WAY == APPConstant.PAY_CHANNEL_ALIPAY) {
            ivBalancecheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
            ivWeixincheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
            alipaycheck.setBackground(getResources().getDrawable(R.drawable.additem_checked));
        } else {
            ivBalancecheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
            ivWeixincheck.setBackground(getResources().getDrawable(R.drawable.additem_checked));
            alipaycheck.setBackground(getResources().getDrawable(R.drawable.additem_check));
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case 0:
                JSONObject jsonObject = JSON.parseObject(resultData);
                // A reply whose status equals ORDER_STATUS_PAID is handled like a balance payment,
                // with no further channel step.
                if (jsonObject != null && jsonObject.getIntValue("status") == APPConstant.ORDER_STATUS_PAID) {
                    PAY_WAY = APPConstant.PAY_CHANNEL_ACCOUNT;
                }
                if (PAY_WAY == APPConstant.PAY_CHANNEL_ACCOUNT) {
                    // The local balance is reduced by the price and stored as a float string; for
                    // example, yue 50.00 and price 20 stores 30.0. Only the preference changes
                    // here; yue and the label are updated when initView next runs.
                    float floYue = Float.parseFloat(yue);
                    float flrPrice = Float.parseFloat(strPrice);
                    SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
                    sHelper.putValue("user_balance", String.valueOf(floYue - flrPrice));
                    showShortToast("支付成功");
                    skipActivityforClass(this, MainButtonActivity.class, null);

                } else {//支付宝支付，微信支付
                    // For the other channels, the whole response body and the channel go to
                    // PayTools.pay. Only a callback type of 1 shows success and opens
                    // MainButtonActivity; other types do nothing here.
                    PayTools payTools = new PayTools();
                    payTools.pay(PAY_WAY, resultData, this, new Payback() {


                        public void postExec(int type, String resStr) {
                            if (type == 1) {
                                showShortToast("支付成功");
                                skipActivityforClass(PayActivity.this, MainButtonActivity.class, null);
                            }
                        }
                    });

                }
                break;
            case 1:
                // A passed password check dismisses the stored dialog, if there is one, and then
                // starts the payment request.
                if (checkPayPwd != null) {
                    checkPayPwd.dismiss();
                }
                payOrder();
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // A failure with request code 1 means the password check failed. Any other failure, which
        // here is the order/pay request, shows a general payment-failure toast.
        if (requestCode == 1) {
            Toast.makeText(PayActivity.this, "支付密码错误", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        return 0;
    }
}
