/*
 * Shows the outcome of a WeChat payment and then leaves the screen. onCreate builds an IWXAPI and
 * hands it the launching intent, and onNewIntent does the same for later intents, so the SDK
 * reports back through onResp. A pay response's errCode is saved in result and message 1 is posted
 * to handler, whose resultPay switches between the success and failure layouts. The back key,
 * bt_back and ivReturn all end in returnPay, which reads that same result.
 */
package com.velberix.yixiou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velberix.yixiou.activity.MainButtonActivity;
import com.velberix.yixiou.R;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import zuo.biao.library.base.BaseActivity;

/**
 * 
 * 用户支付后返回 activity
 * 
 */
public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler, OnClickListener {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

	// 支付失败布局
	private LinearLayout l_failure;
	// 支付成功布局
	private LinearLayout l_succeed;

	private Context mContext;

	/**
	 * Calls returnPay for whatever view it is attached to, whatever that view's id is.
	 */
	public OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
            view.getId();
			returnPay();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		mContext = this;
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// handleIntent may run onResp before init, but onResp only posts a message, so the layouts
		// are looked up before resultPay uses them.
		api.handleIntent(getIntent(), this);

		init();

		initView();
		initListener();
		initData();
	}

    public void init() {
        l_failure = findViewById(R.id.l_failure);
        l_succeed = findViewById(R.id.l_succeed);
	}

    @Override
	public void initData() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initListener() {
		Button bt = findViewById(R.id.bt_back);
		bt.setClickable(true);
		bt.setOnClickListener(this);
		ImageView imv = findViewById(R.id.ivReturn);
		imv.setClickable(true);
		imv.setOnClickListener(this);
	}

	@Override
	public BaseActivity getActivity() {
		return this;
	}

	/**
	 * Only result 0 opens MainButtonActivity. The activity always finishes.
	 */
	public void returnPay(){
		// result stays 0 until a pay response arrives, so leaving before any response also opens
		// MainButtonActivity.
		if (result == 0){
			Intent intent = new Intent(mContext, MainButtonActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest launch, and handleIntent then passes
		// that intent's response to onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Holds the errCode of the latest pay response. onResp writes it, and resultPay and returnPay
	 * read it.
	 */
	private int result;

    /**
     * With 0 the success layout is shown and paidCallback runs. Both -1 and -2 show the failure
     * layout. Any other code leaves both layouts as they were.
     */
    public void resultPay(){
        if(result == 0){
            l_succeed.setVisibility(View.VISIBLE);
            l_failure.setVisibility(View.GONE);
			paidCallback();
   		}else if(result == -1){
            l_failure.setVisibility(View.VISIBLE);
            l_succeed.setVisibility(View.GONE);
   		}else if(result == -2){
            l_failure.setVisibility(View.VISIBLE);
            l_succeed.setVisibility(View.GONE);

   		}
	}
		/**
		 * 支付成功回调
		 */
	private void paidCallback(){

	}
		public Handler handler =new Handler(){

	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            // Only what == 1 is acted on, and that is the message onResp sends.
	            switch (msg.what) {
	                case 1:
						resultPay();
	                    break;
	            }
	        }
	    };

	/**
	 * Turns null, empty or the literal text "null" into an empty string and returns any other
	 * string unchanged, so "null" gives "" and "abc" gives "abc".
	 */
	public static String noReturnNull(String str){

		return (str != null && !str.equals("") && !"null".equals(str)) ? str
				: "";
	}

	@Override
	public void onResp(BaseResp resp) {

		noReturnNull(resp.errStr);
		noReturnNull(resp.transaction);
		noReturnNull(resp.openId);

		// Only pay responses update result, and every other response type is ignored.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			result = resp.errCode;
			// Posting the message moves the layout change to a later turn of the looper that
			// handler was created on, after the current callback has returned.
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled here. Repeats from holding the key go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			returnPay();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.bt_back:
        case R.id.ivReturn:
        	returnPay();
        	super.onBackPressed();
        	break;
        default:
        	break;
		}
	}

}
