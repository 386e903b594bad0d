/*
 * Lets the user enter or edit a delivery contact (name, gender, phone, address and room) and sends
 * it to the server. When the launching intent carries an AddressListModel under "edit_address",
 * initView fills the fields from it and saving posts to address/update; with no such extra, saving
 * posts to address/add. The address text can also be filled by LocationActivity, whose result
 * arrives in onActivityResult. The gender chosen with the two check boxes is kept in the static
 * gender field and read when the contact name and gender parameter are built. Replies to both
 * requests come back through onRspSuccess or onRspError, keyed by request code.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.AddressListModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;

import zuo.biao.library.base.BaseActivity;

public class AddressDetailActivity extends BaseActivity implements
				View.OnClickListener,OnFFHResponseListener {

	@Bind(R.id.ivReturn)
	ImageView ivReturn;
	@Bind(R.id.tvAboutTitle)
	TextView tvAboutTitle;
	@Bind(R.id.re_top)
	RelativeLayout reTop;
	@Bind(R.id.im_gender)
	ImageView imGender;
	@Bind(R.id.et_contact)
	EditText etContact;
	@Bind(R.id.cb_menbtn)
	CheckBox cbMenbtn;
	@Bind(R.id.cb_wommenbtn)
	CheckBox cbWommenbtn;
	@Bind(R.id.re_textender)
	LinearLayout reTextender;
	@Bind(R.id.im_phone)
	ImageView imPhone;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.re_addphone)
	LinearLayout reAddphone;
	@Bind(R.id.im_pushaddress)
	ImageView imPushaddress;
	@Bind(R.id.et_textaddress)
	EditText etTextaddress;
	@Bind(R.id.im_toLocation)
	ImageView imToLocation;
	@Bind(R.id.re_textaddress)
	LinearLayout reTextaddress;
	@Bind(R.id.im_doorplate)
	ImageView imDoorplate;
	@Bind(R.id.et_textdoor)
	EditText etTextdoor;
	@Bind(R.id.re_textdoorplate)
	LinearLayout reTextdoorplate;
	@Bind(R.id.tv_saveaddress)
	TextView tvSaveaddress;
	@Bind(R.id.tvCustomerService)
	TextView tvCustomerService;

    /**
     * Non-null only when editing; its presence decides whether saving calls upDataAddress or
     * addAddressDetail.
     */
    AddressListModel addressListModel;

	public static final int GETRESULT = 10;
	private static final int ADDRESSADD_REQUEST = 20;
	private static final int ADDRESS_UPDATA = 30;
	/**
	 * Class-wide rather than per screen: it starts at 1 and is overwritten by initView and by
	 * checkbox clicks, and a screen that sets neither reads whatever value was last stored.
	 */
	private static int gender = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_detail_address);
		// Binding must come before initView, which dereferences the bound views.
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
		imToLocation.setOnClickListener(this);
		cbMenbtn.setOnClickListener(this);
		cbWommenbtn.setOnClickListener(this);
		tvSaveaddress.setOnClickListener(this);

		// 获得传递的值；
		addressListModel = (AddressListModel) getIntent().getSerializableExtra("edit_address");
		if (addressListModel!=null){
			if (addressListModel.getAddress()!=null){
				etTextaddress.setText(addressListModel.getAddress());
			}
			if (addressListModel.getRoom()!=null){
				etTextdoor.setText(addressListModel.getRoom());
			}
			// Only "1" and "0" tick a box. Any other value, or none, leaves both boxes as the
			// layout set them.
			if ("1".equals(addressListModel.getContact_gender())){
				cbMenbtn.setChecked(true);
				cbWommenbtn.setChecked(false);
				gender = 1;
			}else if ("0".equals(addressListModel.getContact_gender())){
				cbMenbtn.setChecked(false);
				cbWommenbtn.setChecked(true);
				gender = 0;
			}
			if (addressListModel.getContact()!=null){
				// The stored contact carries the honorific appended at save time; the regex strips
				// one trailing 先生 or 女士 so it is not added twice, e.g. a contact ending in 女士 is
				// shown without that suffix.
				etContact.setText(addressListModel.getContact().replaceFirst("(先生|女士)$", ""));
			}
			if (addressListModel.getContact()!=null){
				etPhone.setText(addressListModel.getContact_mobile());
			}

		}

	}

	@Override
	public void initData() {
		if (CommSharedData.Shared().sysInfo != null) {
			tvCustomerService.setText(CommSharedData.Shared().sysInfo.getCustomer_service_mobile());
		}
	}
	/**
	 * Builds the contact name by appending 先生 when gender is 1 or 女士 when it is 0. The name would
	 * stay empty for any other value, though the shown code only ever sets 0 or 1. The reply is
	 * handled under ADDRESSADD_REQUEST.
	 */
	private void addAddressDetail(){
		String name = "";
		if (gender == 1) {
			name = etContact.getText().toString()+"先生";
		}
		if (gender == 0) {
			name = etContact.getText().toString()+"女士";
		}
		HttpRequest
						.getObject()
						.addParameter("address",etTextaddress.getText().toString())
						.addParameter("room",etTextdoor.getText().toString())
						.addParameter("contact",name)
						.addParameter("gender", ""+gender)
						.addParameter("mobile", etPhone.getText().toString())
						.addParameter("token", MyApplication.getToken())
						.requestCode(ADDRESSADD_REQUEST)
						.URI("address/add").Listener(this).post();
	}


	@Override
	public void initListener() {

	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.ivReturn://返回
			finish();
			break;

		case R.id.cb_menbtn://用户性别男；

			// A click that unticks the box leaves gender unchanged, so both boxes can end up empty
			// while gender still holds the last choice.
			if (cbMenbtn.isChecked()) {
				 gender = 1;
				 cbWommenbtn.setChecked(false);
			 }

			break;
		case R.id.cb_wommenbtn://用户性别女
			if (cbWommenbtn.isChecked()) {
			        gender = 0;
				cbMenbtn.setChecked(false);
			}
			break;

		case R.id.im_toLocation:

			Intent intent = new Intent(this,LocationActivity.class);

			startActivityForResult(intent, GETRESULT);
			break;
		case R.id.tv_saveaddress://保存地址；
			if (addressListModel!=null){
				upDataAddress();
			}else {
				addAddressDetail();
			}

			break;
		}

	}
	/**
	 * Same body as addAddressDetail plus the record's id as address_id, posted to address/update
	 * under ADDRESS_UPDATA so the reply shows the edit message.
	 */
	private void upDataAddress(){
		String name = "";
		if (gender == 1) {
			name = etContact.getText().toString()+"先生";
		}
		if (gender == 0) {
			name = etContact.getText().toString()+"女士";
		}
		HttpRequest.getObject().addParameter("address_id",addressListModel.getId()).addParameter("address", etTextaddress.getText().toString()).
						addParameter("room", etTextdoor.getText().toString()).
						addParameter("contact", name).addParameter("gender", "" + gender)
						.addParameter("mobile", etPhone.getText().toString()).
						addParameter("token", MyApplication.getToken()).
						URI("address/update").requestCode(ADDRESS_UPDATA).Listener(this).post();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result from the location screen started with GETRESULT and returning
		// LocationActivity.BACK_LOC replaces the address text; other results leave the typed text
		// as it was.
		if (requestCode == GETRESULT && resultCode == LocationActivity.BACK_LOC) {
			String resultLoc = data.getExtras().getString("backLoc");// 返回的地址
			etTextaddress.setText(resultLoc);
		}
	}

	@Override
	public int onRspSuccess(int requestCode, String resultData) {
		switch (requestCode){
			case ADDRESSADD_REQUEST:
				Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
				finish();

				break;
			case ADDRESS_UPDATA:
				showShortToast("编辑成功");
				finish();
				break;
		}


		return 1;
	}

	@Override
	public int onRspError(int requestCode, ErrorData e) {
		switch (requestCode) {
			case ADDRESSADD_REQUEST:
				Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
				break;
			case ADDRESS_UPDATA:
				showShortToast("编辑失败");
				break;
		}
		return 0;
	}
}
