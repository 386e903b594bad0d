/*
 * Sends a change of payment password and records locally that one has been set. initView wires the
 * return and confirm buttons and creates a database service for DealPassModel. Pressing confirm
 * posts both input fields along with the login token, and the reply decides what happens next. On
 * success it sets the has_set_dealPass flag if that read "false", shows a message and closes; on
 * failure it shows a message and stays open.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.velberix.yixiou.model.DealPassModel;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.ClearEditText;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;

public class SetDealPssActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {


    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_servicetop)
    RelativeLayout reServicetop;
    @Bind(R.id.et_setDealPass)
    ClearEditText etSetDealPass;
    @Bind(R.id.et_setDoubleDealPass)
    ClearEditText etSetDoubleDealPass;
    @Bind(R.id.tv_sureSet)
    TextView tvSureSet;
    DatabaseService<DealPassModel> mDataBase;
    private List<DealPassModel> data = new ArrayList<>();
    private String saveDealPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_deal_pss);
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
        tvSureSet.setOnClickListener(this);
        // Listeners are attached here in initView, which leaves initListener with nothing to do.
        mDataBase = new DatabaseService<DealPassModel>(context, DealPassModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_sureSet:
                setDealPass();
                break;
            default:
                break;
        }

    }

    private void setDealPass() {
        // Sends the first input as password and the second as new_password, together with the
        // token from MyApplication. Request code 0 routes the reply to the case 0 branches below.
        HttpRequest.getObject().addParameter("password", etSetDealPass.getText().toString())
                .addParameter("new_password", etSetDoubleDealPass.getText().toString())
                .addParameter("token", MyApplication.getToken())
                .URI("user/change_pay_pwd")
                .Listener(this)
                .requestCode(0)
                .post();

    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {

        switch (requestCode) {
            case 0:
                SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
                // Only a stored "false" is changed to "true"; any other stored value is left as it
                // is.
                if (sHelper.getValue("has_set_dealPass").equals("false")) {
                    sHelper.putValue("has_set_dealPass", "true");//首次设置支付密码
                }
                // The screen closes only on success.
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }

        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode) {
            case 0:
                // On error the screen stays open, and both inputs keep their text so the user can
                // try again.
                Toast.makeText(this, "修改失败，是否忘记了密码", Toast.LENGTH_SHORT).show();


                break;
        }
        return 0;
    }
}
