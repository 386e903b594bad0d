/*
 * Lets the user withdraw part of the stored balance to a saved account. onCreate binds the views
 * and runs initView, initData and initListener. initView, which also runs on every onResume,
 * registers the click handlers, requests the account list and picks the deal-password label from
 * shared preferences. The account list reply fills MybankModels and the adapter, and tapping a row
 * sets chooseBankModel. The apply button checks the accounts, the deal-password flag and the
 * amount before applyWithDraw posts the request. On success the stored balance is lowered locally
 * and the screen closes.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.WithdrawBankAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.BankModel;
import com.velberix.yixiou.model.DealPassModel;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.HasBankModel;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.ListViewUtil;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tv_withdrawRecord)
    TextView tvWithdrawRecord;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.lv_withdraw_account)
    ListView lvWithdrawAccount;
    @Bind(R.id.iv_addbankcard)
    ImageView ivAddbankcard;
    @Bind(R.id.re_add_bankcard)
    RelativeLayout reAddBankcard;
    @Bind(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @Bind(R.id.et_dealpass)
    EditText etDealpass;
    @Bind(R.id.tv_forget_dealpass)
    TextView tvForgetDealpass;
    @Bind(R.id.tv_applyWithdraw)
    TextView tvApplyWithdraw;
    private List<DealPassModel> data = new ArrayList<>();
    DatabaseService<DealPassModel> mDataBase;
    private List<HasBankModel> hasBankModels = new ArrayList<>();
    DatabaseService<HasBankModel> modelDatabaseService;
    private String saveDealPass;
    /**
     * Tags the account list request, so that onRspSuccess and onRspError can tell its reply apart
     * from the withdrawal reply, which uses 20.
     */
    private static final int MYBANK_REQUEST = 10;
    /**
     * Starts empty and is replaced by the parsed reply. List rows map to it by position, because
     * the adapter is built on this same list.
     */
    List<BankModel> MybankModels = new ArrayList<>();
    /**
     * Stays null until the first account list reply is handled.
     */
    WithdrawBankAdapter bankAdapter;
    /**
     * The selected account. It stays null until a row is tapped, and the apply button falls back
     * to the first account while it is null.
     */
    private BankModel chooseBankModel;
    private static final int APPLY_WITHDRAW_REQUEST = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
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

    /**
     * Runs from both onCreate and onResume. Each return from the screens opened in onClick
     * therefore re-registers the listeners, requests the accounts again and refreshes the password
     * label.
     */
    @Override
    public void initView() {
        tvWithdrawRecord.setOnClickListener(this);
        reAddBankcard.setOnClickListener(this);
        tvForgetDealpass.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        tvApplyWithdraw.setOnClickListener(this);
        //请求银行卡数据
        myBankDetail();

        SharedPreferenceHelper mHelper = new SharedPreferenceHelper(context, "userData");
        String is_deal_pass = mHelper.getValue("has_set_dealPass");
        // Only the exact stored text false selects the set-password label; any other value selects
        // the forgot-password label.
        if (is_deal_pass.equals("false")) {
            tvForgetDealpass.setText("设置交易密码");
        } else {
            tvForgetDealpass.setText("忘记交易密码？");
        }

    }

    /**
     * The reply is handled in onRspSuccess or onRspError under MYBANK_REQUEST.
     */
    private void myBankDetail() {
        HttpRequest.getObject()
                .addParameter("token", MyApplication.getToken())
                .URI("account/banks")
                .requestCode(MYBANK_REQUEST)
                .Listener(this)
                .get();
    }

    @Override
    public void initData() {
        SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
        String yue = sHelper.getValue("user_balance");
        // Inserts the stored balance text as it is. For example, a stored value of 120.50 is
        // appended unchanged to the hint.
        etWithdrawMoney.setHint(String.format("已盈利金额%s", yue));
    }

    @Override
    public void initListener() {
        //选择提现账户
        lvWithdrawAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after the adapter has been set, so bankAdapter is not null here.
                // The position also indexes MybankModels, because the adapter was built on that
                // list.
                bankAdapter.setChoosePos(position);
                bankAdapter.notifyDataSetChanged();
                chooseBankModel = MybankModels.get(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_withdrawRecord:
                // The three links open other screens with no extras. Coming back runs onResume,
                // which reloads the account list.
                skipActivityforClass(this, WithdrawalsRecordActivity.class,
                        null);
                break;
            case R.id.re_add_bankcard:

                skipActivityforClass(this, AddBankCardActivity.class,
                        null);
                break;
            case R.id.tv_forget_dealpass:
                skipActivityforClass(this, ForgetDealPassActivity.class,
                        null);
                break;

            case R.id.tv_applyWithdraw:
                // The null test is needed because onRspSuccess assigns the parse result before
                // checking it, so a null parse leaves MybankModels null.
                if (MybankModels==null||MybankModels.size() == 0) {
                    showShortToast("请添加支付宝帐号");
                } else {
                    if (chooseBankModel == null) {
                        // With no row tapped, the first account is used, so a user with a single
                        // account needs no selection.
                        chooseBankModel = MybankModels.get(0);
                    }
                    //验证金额,检查银行卡
                    SharedPreferenceHelper sHeler = new SharedPreferenceHelper(context, "userData");
                    String is_deal_pass = sHeler.getValue("has_set_dealPass");
                    if (is_deal_pass.equals("false")) {
                        showShortToast("请先设置交易密码");
                    } else {
                        // An account with an empty id is refused, because the id is what gets sent
                        // as bank_id.
                        if (StringUtil.isNotEmpty(chooseBankModel.getId(), true)) {
                            String balance = sHeler.getValue("user_balance");
                            float flobalance = Float.parseFloat(balance);
                            float withdraw = 0;
                            try {
                                // Text that is empty or not a number leaves the amount at 0,
                                // which is refused below like any amount not above 0.
                                withdraw = Float.parseFloat(etWithdrawMoney.getText().toString());
                            } catch (NumberFormatException e) {
                                Log.d("addbankcard", e.getMessage());
                                e.printStackTrace();
                            }
                            // An amount equal to the balance passes. With a balance of 100, an
                            // amount of 100 is sent, while 100.01 or 0 is refused.
                            if (withdraw <= 0) {
                                showShortToast("请输入正确的金额");
                            } else if (withdraw > flobalance) {
                                showShortToast("金额不足，请充值");
                            } else {
                                applyWithDraw();
                            }

                        } else {
                            showShortToast("请选择支付宝帐号");
                        }
                    }

                }


                break;
        }
    }

    /**
     * Sends the amount as typed, not the parsed float, together with the chosen account id and the
     * typed password. onClick has already checked the amount and made sure chooseBankModel is set.
     */
    private void applyWithDraw() {
        HttpRequest.getObject()
                .addParameter("price", etWithdrawMoney.getText().toString())
                .addParameter("bank_id", chooseBankModel.getId())
                .addParameter("pay_password", etDealpass.getText().toString())
                .addParameter("token", MyApplication.getToken())
                .URI("account/withdraw")
                .Listener(this)
                .requestCode(APPLY_WITHDRAW_REQUEST)
                .post();
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case MYBANK_REQUEST:
                // If parsing gives null, the previous adapter stays in place while MybankModels
                // becomes null, and the apply button then treats this as having no accounts.
                MybankModels = Json.parseArray(resultData, BankModel.class);
                if (MybankModels != null) {
                    bankAdapter = new WithdrawBankAdapter(this, MybankModels);
                    lvWithdrawAccount.setAdapter(bankAdapter);
                    ListViewUtil.setListViewHeightBasedOnChildren(lvWithdrawAccount);
                }
                break;

            case APPLY_WITHDRAW_REQUEST:
                //更新余额
                SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
                String strYue = sHelper.getValue("user_balance");
                float floYue = Float.parseFloat(strYue);
                // Reads the amount field again, so it depends on the text still matching what was
                // sent. The reply data is not used to compute the new balance.
                float flrPrice = Float.parseFloat(etWithdrawMoney.getText().toString());
                float result = floYue - flrPrice;
                // Keeps two decimals with a point in any locale. Example: 100 - 30.5 gives "69.50",
                // 0.5 gives "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String strY = decimalFormat.format(result);
                // From now on, the hint and the balance check in onClick read this lowered value.
                sHelper.putValue("user_balance", strY);
                Toast.makeText(this, "盈利申请成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Both failures only show a message. The screen stays open and the fields keep what was
        // typed.
        switch (requestCode) {
            case MYBANK_REQUEST:
                showShortToast("获取支付宝帐号失败");
                break;
            case APPLY_WITHDRAW_REQUEST:
                Toast.makeText(this, "盈利失败,盈利密码不正确或帐户信息不正确", Toast.LENGTH_SHORT).show();
                break;
        }
        return 0;
    }
}
