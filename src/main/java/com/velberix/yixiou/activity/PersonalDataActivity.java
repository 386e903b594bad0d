/*
 * Profile screen where a user views and edits name, nickname, gender, avatar and address, plus a
 * trade password for one app type, or an ID card, supported service types and a GPS pickup address
 * for the other. onCreate binds views, initView shows the sections for the current app type and
 * locks the password fields once a password is set, initData fills fields from the shared user
 * detail and category list, and initListener wires the remaining buttons. Changing the avatar
 * chains picture selection, cropping and an OkHttp upload whose reply reaches the main thread
 * through the handler and sets iconID. Saving posts to user/update or staff/update, and the
 * replies come back to onRspSuccess or onRspError keyed by request code.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.SpinnerServicetAdapter;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.DealPassModel;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.IDModel;
import com.velberix.yixiou.model.UserDetailModel;
import com.velberix.yixiou.ui.ClearEditText;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.SharedPreferenceHelper;
import com.velberix.yixiou.util.SomeJudgeUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.CutPictureActivity;
import zuo.biao.library.ui.SelectPictureActivity;
import zuo.biao.library.util.DataKeeper;
import zuo.biao.library.util.ImageLoaderUtil;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener{
    private final static String TAG = "PersonalDataActivity";
	/**
	 * Compared with MyApplication.getAppType() throughout: equal selects the member layout,
	 * password checks and user/update; anything else selects the staff layout and staff/update.
	 */
	private static int GET_APPTYPE = APPConstant.USER_ACTOR_USER;
	/**
	 * MEMBER_UPDATA_REQUEST and STAFF_UPDATA_REQUEST are passed to HttpRequest and handed back to
	 * onRspSuccess and onRspError to tell the two updates apart.
	 */
	private static final int MEMBER_UPDATA_REQUEST = 0;
	private static final int STAFF_UPDATA_REQUEST = 1;
	/**
	 * Request codes 20 to 23 are distinct so onActivityResult can route each returning screen's
	 * result.
	 */
	private static final int REQUEST_TO_SELECT_PICTURE = 20;
	private static final int REQUEST_TO_CUT_PICTURE = 21;
	private static final int REQUEST_TO_GPS_ADDRESS = 22;
    public static final int REQUEST_TO_SERVICE_TYPE = 23;
	/**
	 * Message.what value shared by the upload callback and the handler.
	 */
	private static final int PUSH_ICON = 10;

	@Bind(R.id.ivReturn) ImageView ivReturn;
	@Bind(R.id.tvAboutTitle) TextView tvAboutTitle;
	@Bind(R.id.re_top) RelativeLayout reTop;
	@Bind(R.id.tv_basedatamob) TextView tvBasedatamob;
	@Bind(R.id.et_basemobile) TextView etBasemobile;
	@Bind(R.id.tv_name) TextView tvName;
	@Bind(R.id.et_basename) ClearEditText etBasename;
	@Bind(R.id.tv_basegender) TextView tvBasegender;
	@Bind(R.id.tv_heardphoto) TextView tvHeardphoto;
	@Bind(R.id.tv_setdealpass) TextView tvSetdealpass;
	@Bind(R.id.et_setdeal) ClearEditText etSetdeal;
	@Bind(R.id.tv_setsurepass) TextView tvSetsurepass;
	@Bind(R.id.et_setsurepass) ClearEditText etSetsurepass;
	@Bind(R.id.ll_memberbaseset) LinearLayout llMemberbaseset;
	@Bind(R.id.tv_nowlocations) TextView tvNowlocations;
	@Bind(R.id.tv_waitersertype) TextView tvWaitersertype;
	@Bind(R.id.btSelectServiceType) ImageButton ibSelectServiceType;
	@Bind(R.id.sp_choosesertype) Spinner spChoosesertype;
	@Bind(R.id.ll_waiter) LinearLayout llWaiter;
	@Bind(R.id.re_headphoto) RelativeLayout reHeadphoto;
	@Bind(R.id.et_setnowlocation) ClearEditText etSetnowlocation;
	@Bind(R.id.tv_sureSave) TextView tvSureSave;
	@Bind(R.id.iv_avatar) CircleImageView ivAvatar;
	@Bind(R.id.tv_nickname) TextView tvNickname;
	@Bind(R.id.et_nickname) ClearEditText etNickname;
	@Bind(R.id.tv_idcard) TextView tvIdcard;
	@Bind(R.id.et_idCard) ClearEditText etIdCard;
	@Bind(R.id.rl_idCard) RelativeLayout rlIdCard;
	@Bind(R.id.rl_twodealPass) RelativeLayout rlTwodealPass;
	@Bind(R.id.tv_Man) TextView tvMan;
	@Bind(R.id.tv_woman) TextView tvWoman;
    @Bind(R.id.et_tv_gps_address) TextView etGpsAddress;

	/**
	 * Ids of the supported service types: filled from the comma-separated support_service in
	 * initData, sent to SelectServiceType as the current choice, replaced by its result, and
	 * joined back into a comma list in staffUpData.
	 */
	protected ArrayList<Integer> m_serviceSupport = new ArrayList<Integer>();

	/**
	 * 1 or 2 in all the shown assignments; sent as the gender parameter and used by changeGenderBg
	 * to highlight one of the two gender buttons.
	 */
	private int GENDER = 1;
	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	/**
	 * Used only for the avatar upload; the profile updates go through HttpRequest.
	 */
	private final OkHttpClient client = new OkHttpClient();
	private String picturePath;
	/**
	 * Server id of the uploaded avatar; it stays null until an upload reply arrives and is sent as
	 * avatar by both update methods.
	 */
	private String iconID;
	private String serviceTypeId;
	private String saveDealPass;
	DatabaseService<DealPassModel> mDataBase;
	private List<DealPassModel> data = new ArrayList<DealPassModel>();
	/**
	 * Spinner data: the shared categories with a placeholder at index 0, so spinner positions are
	 * one more than positions in the shared list.
	 */
	List<CategoryModel> Categories = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_data);
		// Binding has to follow setContentView and come before initView, which touches the bound
		// fields at once.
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
		// Member app type shows the member block and hides the staff block and ID card row; any
		// other type does the reverse.
		if (MyApplication.getAppType() == GET_APPTYPE) {
			llMemberbaseset.setVisibility(View.VISIBLE);
			llWaiter.setVisibility(View.GONE);
			rlIdCard.setVisibility(View.GONE);
		} else {
			llMemberbaseset.setVisibility(View.GONE);
			llWaiter.setVisibility(View.VISIBLE);
			rlIdCard.setVisibility(View.VISIBLE);
		}
		reHeadphoto.setOnClickListener(this);
		ivReturn.setOnClickListener(this);
		tvSureSave.setOnClickListener(this);
		tvMan.setOnClickListener(this);
		tvWoman.setOnClickListener(this);
		// The userData store holds has_set_dealPass as the string "true" or "false"; onRspSuccess
		// sets it to "true". Any value other than "true" leaves both password fields focusable.
		SharedPreferenceHelper sh = new SharedPreferenceHelper(context, "userData");

		// 如果设置过密码，不允许在设置了。
		if (sh.getValue("has_set_dealPass").equals("true")) {
			// 已经设置了，不允许在输入
			etSetdeal.setFocusable(false); // 设置输入框为不可用状态
			etSetdeal.setHint("密码已设置");
			etSetsurepass.setFocusable(false); // 设置输入框为不可用状态
			etSetsurepass.setHint("密码已设置");
		} else {
			etSetdeal.setFocusable(true); // 设置输入框为可用状态
			etSetsurepass.setFocusable(true); // 设置输入框为可用状态
		}
	}

	@Override
	public void initData() {
		// 设置台类型下拉列表; before the service categories are loaded it offers only the
		// placeholder, and the user's details below are filled all the same.
		Categories = new ArrayList<>();
		// Categories are copied into a new list so inserting the placeholder does not change the
		// shared list; with no shared categories the spinner offers only the placeholder.
		if( CommSharedData.Shared().categores != null )
			Categories.addAll(CommSharedData.Shared().categores);

		    CategoryModel m = new CategoryModel();
		    m.setId("-1");
		    m.setName("请选择服务类型");

		    Categories.add(0,m);

		    final SpinnerServicetAdapter adapter =
		            new SpinnerServicetAdapter(this,
		                    Categories);

		    spChoosesertype.setAdapter(adapter);

		    spChoosesertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		        @Override
		        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		            // Picking a row stores its category id in serviceTypeId, so choosing the
		            // placeholder gives "-1". staffUpData rebuilds serviceTypeId from
		            // m_serviceSupport before sending it.
		            if (StringUtil.isNotEmpty(Categories.get(position).getName(), true)) {
		                serviceTypeId = Categories.get(position).getId();
		                if (StringUtil.isNotEmpty(serviceTypeId, true)) {
		                }
		            }
		        }

		        @Override
		        public void onNothingSelected(AdapterView<?> parent) {
		        }
		    });

            // When there is no user detail the fields stay empty and GENDER keeps 1 without
            // changeGenderBg being called, so neither gender button is highlighted.
            UserDetailModel usr = CommSharedData.Shared().userDetail;

            if( usr != null )
            {
                etBasemobile.setText(usr.getMobile());
                ImageLoaderUtil.loadImage(ivAvatar, "http://api.example:8088/"+usr.getAvatar());            //显示头像
                // Gender "1" maps to 1; any other string maps to 2.
                if (usr.getGender().compareTo("1") == 0) {
                    GENDER = 1;
                    changeGenderBg();
                } else {
                    GENDER = 2;
                    changeGenderBg();
                }
                etBasename.setText(usr.getUsername());
                etNickname.setText(usr.getNickname());
                etIdCard.setText(usr.getIdentity_card());
                etSetnowlocation.setText(usr.getAddress());

                serviceTypeId = usr.getSupport_service();
                // Example: "3,7" adds 3 and 7 to m_serviceSupport; empty pieces are skipped, so ""
                // adds nothing and "3," adds only 3. A non-numeric piece makes Integer.valueOf
                // throw NumberFormatException.
                String[] services = serviceTypeId.split(",");
                for( String idx : services)
                {
                    if( !idx.isEmpty() )
                        m_serviceSupport.add(Integer.valueOf(idx));
                }

                // The spinner position is found by comparing each category id with the whole
                // support_service string. "5" selects the category with id "5"; "3,7" matches
                // none, so pos reaches Categories.size() and is reset to 0, the placeholder.
                int pos = 0;
                for(CategoryModel item : Categories)
                {
                    if (item.getId().compareTo(serviceTypeId) == 0) {
                        break;
                    }
                    pos++;
                }
                if (pos == Categories.size())
                    pos = 0;

                spChoosesertype.setSelection(pos);
            }

            if( CommSharedData.Shared().loclInfo != null ) {
                etGpsAddress.setText(CommSharedData.Shared().loclInfo.getGps_address());
            }
    }

	@Override
	public void initListener() {
        // bt_gps_address has no bound field, so it is looked up here; its result comes back under
        // REQUEST_TO_GPS_ADDRESS.
        findViewById(R.id.bt_gps_address).setOnClickListener(this);
        ibSelectServiceType.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_sureSave:
                String tradePass = etSetdeal.getText().toString();
                String twoTradepass = etSetsurepass.getText().toString();
                SharedPreferenceHelper sharedData = new SharedPreferenceHelper(context, "userData");

                // The password is validated only for the member app type and only when the stored
                // flag is exactly "false". A non-empty password shorter than 6 characters is
                // rejected, and both entries must match: "12345" shows the length toast, while
                // "123456" with "123456" passes, as do two empty fields. Each break leaves the
                // switch, so nothing is posted.
                if (sharedData.getValue("has_set_dealPass").equals("false") && (MyApplication.getAppType() == GET_APPTYPE)) {
                    // 没有设置过密码，可以进行设置
                    if (StringUtil.isNotEmpty(tradePass, true)) {
                        if (tradePass.length() < 6) {
                            Toast.makeText(PersonalDataActivity.this, "请输入至少6位数密码", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }

                    if (!tradePass.equals(twoTradepass)) {
                        Toast.makeText(PersonalDataActivity.this, "交易密码不相同", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (MyApplication.getAppType() == GET_APPTYPE) {
                    // 宾客数据提交
                    memberUpData();
                }else {
                    // 服务员数据提交
                    if( !StringUtil.isNotEmpty(etIdCard.getText().toString(), true) ) {
                        showShortToast("身份证号码不能为空。");
                        break;
                    }
                    else if (StringUtil.isNotEmpty(etIdCard.getText().toString(), true) && !SomeJudgeUtils.IDCardValidate(etIdCard.getText().toString())) {
                        showShortToast("身份证较验失败，请重新填写正确的身份证号码。");
                        break;
                    }

                    // The address check short-circuits, so loclInfo is tested for null before
                    // getGps_address is called on it.
                    if( !StringUtil.isNotEmpty(etGpsAddress.getText().toString(), true) || (CommSharedData.Shared().loclInfo == null) || CommSharedData.Shared().loclInfo.getGps_address().isEmpty() ) {
                        showShortToast("请进地图选择接单地址");
                        break;
                    }

                    // The edited text is copied into the shared location before staffUpData, which
                    // calls syncPlace on the same shared data.
                    CommSharedData.Shared().loclInfo.setGps_address(etGpsAddress.getText().toString());

                    staffUpData();
                }
                break;
            case R.id.re_headphoto:
                selectPicture();
                break;
            case R.id.tv_Man:
                GENDER = 1;
                changeGenderBg();
                break;
            case R.id.tv_woman:
                GENDER = 2;
                changeGenderBg();
                break;
            case R.id.btSelectServiceType:
                // The current selection goes out under "selectedSupport", and the same key is read
                // back in onActivityResult.
                Intent intent = new Intent(this, SelectServiceType.class);
                intent.putIntegerArrayListExtra("selectedSupport", m_serviceSupport);
                startActivityForResult(intent, REQUEST_TO_SERVICE_TYPE);
                break;
            case R.id.bt_gps_address:
                Intent i = new Intent(this,LocationActivity.class);
                startActivityForResult(i, REQUEST_TO_GPS_ADDRESS);
                break;
        }
    }
	/**
	 * Colours one gender button as selected and the other as plain; a GENDER other than 1 or 2
	 * leaves both unchanged.
	 */
	private void changeGenderBg(){
		if (GENDER == 1) {
			tvMan.setBackgroundColor(getResources().getColor(R.color.topbar_bg));
			tvMan.setTextColor(getResources().getColor(R.color.white));
			tvWoman.setBackgroundColor(getResources().getColor(R.color.white));
			tvWoman.setTextColor(getResources().getColor(R.color.black));
		}
		if (GENDER == 2) {
			tvWoman.setBackgroundColor(getResources().getColor(R.color.topbar_bg));
			tvWoman.setTextColor(getResources().getColor(R.color.white));
			tvMan.setBackgroundColor(getResources().getColor(R.color.white));
			tvMan.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void staffUpData() {
        // Joins the service ids: [3,7] builds "3,7," and the trailing comma is cut, giving "3,7";
        // an empty list gives "".
        serviceTypeId = "";
        for(int idx : m_serviceSupport)
            serviceTypeId += String.format("%d,", idx);

        if( serviceTypeId.length() > 0 )
            serviceTypeId = serviceTypeId.substring(0, serviceTypeId.length()-1);

		HttpRequest.getObject().addParameter("token", MyApplication.getToken())
				.addParameter("nickname", etNickname.getText().toString())
				.addParameter("username", etBasename.getText().toString())
				.addParameter("avatar", iconID)
				.addParameter("address", etSetnowlocation.getText().toString())
                .addParameter("gender", String.format("%d", GENDER))
				.addParameter("support_service", serviceTypeId)
				.addParameter("identity_card", etIdCard.getText().toString())
				.URI("staff/update").Listener(this).requestCode(STAFF_UPDATA_REQUEST).post();

        // syncPlace runs right after the post is issued, without waiting for the staff/update
        // reply.
        CommSharedData.Shared().syncPlace();
	}
	/**
	 * pay_password is the current text of etSetdeal, empty when nothing was typed; avatar is
	 * iconID, null unless an upload finished during this visit.
	 */
	private void memberUpData(){
		HttpRequest.getObject().addParameter("token", MyApplication.getToken())
				.addParameter("nickname", etNickname.getText().toString())
				.addParameter("username", etBasename.getText().toString())
				.addParameter("avatar", iconID)
				.addParameter("address", etSetnowlocation.getText().toString())
                .addParameter("gender", String.format("%d", GENDER))
                .addParameter("pay_password", etSetdeal.getText().toString())
				.URI("user/update").Listener(this).requestCode(MEMBER_UPDATA_REQUEST).post();
	}

	/**
	 * Avatar flow: SelectPictureActivity returns a path to cutPicture, CutPictureActivity returns
	 * the cropped path to setPicture, and setPicture calls upLoadImg.
	 */
	private void selectPicture(){
        toActivity(SelectPictureActivity.createIntent(context), REQUEST_TO_SELECT_PICTURE, false);
	}

	private void cutPicture(String path){
        // A path that is not a file path ends the flow with a toast, so no crop screen opens.
        if (! StringUtil.isFilePath(path)) {
            Log.e(TAG, "cutPicture  StringUtil.isFilePath(path) == false >> showShortToast(找不到图片);return;");
            showShortToast("找不到图片");
            return;
        }
		picturePath = path;
        // The crop is written under DataKeeper's image folder with a timestamped name, so each
        // crop gets a new file.
        toActivity(CutPictureActivity.createIntent(context, path
                , DataKeeper.fileRootPath + DataKeeper.imagePath
                , "photo" + System.currentTimeMillis()
                , 200)
                , REQUEST_TO_CUT_PICTURE);
	}

	private void setPicture(String path){
		if (! StringUtil.isFilePath(path)) {
            Log.e(TAG, "setPicture  StringUtil.isFilePath(path) == false >> showShortToast(找不到图片);return;");
            showShortToast("找不到图片");
            return;
        }

        picturePath = path;
        upLoadImg();
	}
	private void upLoadImg(){
		// Reads picturePath, so setPicture must store it first.
		File file = new File(picturePath);
		RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
		// Sends the file as form part "Myicon" with the PNG media type and the token as the
		// Authorization header.
		RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
				.addFormDataPart("Myicon", "myIcom.jpg", fileBody)
				.build();
		Request request = new Request.Builder()
				.header("Authorization", MyApplication.getToken())
				.url("http://api.example:8088/api.php/sys/upload")
				.post(requestBody)
				.build();
		// enqueue runs the callbacks on an OkHttp background thread, so the result is passed to
		// the handler rather than touching views here. A failure is only logged and a reply that
		// does not parse to an IDModel is dropped, so iconID keeps its previous value in both
		// cases.
		client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				Log.i("response",request.urlString());
			}
			@Override
			public void onResponse(Response response) throws IOException {
				// string() reads the whole body in one go.
				String strResponse = response.body().string();
				IDModel idModel = Json.parseObject(strResponse, IDModel.class);
				if(idModel != null){
					Message msg = new Message();
					msg.obj = idModel;
					msg.what = PUSH_ICON;
					handler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there and may update ivAvatar.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj is cast before the switch, so every message sent here must carry an IDModel;
			// only PUSH_ICON is sent.
			IDModel model = (IDModel)msg.obj;
			switch (msg.what) {
				case PUSH_ICON:
					iconID = model.getId();
					SharedPreferenceHelper sHelper = new SharedPreferenceHelper(PersonalDataActivity.this, "userData");
					// A leading '.' is removed before building the URL: "./upload/a.png" becomes
					// "/upload/a.png" and is saved as user_avatar. An empty path makes charAt(0)
					// throw.
					String tmpstr = model.getPath();
					if (tmpstr.charAt(0) == '.')
						tmpstr = tmpstr.substring(1);
					sHelper.putValue("user_avatar", tmpstr);
					String iconUrl = "http://api.example:8088/"+tmpstr;
					ImageLoaderUtil.loadImage(ivAvatar, iconUrl);
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The GPS result is used whatever the resultCode, as long as data is non-null; the other
		// requests need RESULT_OK.
		if (REQUEST_TO_GPS_ADDRESS == requestCode) {
			if (data != null) {
				String gpsAddress = data.getStringExtra("backLoc");
				etGpsAddress.setText(gpsAddress);
			}
		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_TO_SELECT_PICTURE:
					if (data != null) {
						cutPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
					}
					break;
				case REQUEST_TO_CUT_PICTURE:
					if (data != null) {
						setPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
					}
                    break;
                case REQUEST_TO_SERVICE_TYPE:
                    if (data != null) {
                        // The returned list replaces m_serviceSupport, so the next
                        // SelectServiceType launch and staffUpData use the new choice.
                        m_serviceSupport = data.getIntegerArrayListExtra("selectedSupport");
                    }
                    break;
                default:
                    break;
			}
		}
	}

	@Override
	public int onRspSuccess(int requestCode, String resultData) {
		SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
		switch (requestCode){
			case MEMBER_UPDATA_REQUEST:
				// 如果是第一次进入，设置交易密码时，要在sp中设置是已经设置了。
				String onedealPass = etSetdeal.getText().toString();
				// The flag becomes "true" only if it was "false" and a password was actually
				// entered, so a save without a password leaves it settable. The member path keeps
				// the screen open.
				if (sHelper.getValue("has_set_dealPass").equals("false") && StringUtil.isNotEmpty(onedealPass, true)) {
					sHelper.putValue("has_set_dealPass", "true");
				}
				break;
			case STAFF_UPDATA_REQUEST:
                // For staff the saved values are cached in userData and the screen closes.
                Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show();
                sHelper.putValue("user_mobile",etBasemobile.getText().toString());
				sHelper.putValue("user_nickname", etNickname.getText().toString());
				sHelper.putValue("user_name", etBasename.getText().toString());
				sHelper.putValue("identity_card", etIdCard.getText().toString());
				sHelper.putValue("address", etSetnowlocation.getText().toString());
				if (GENDER == 1) {
					sHelper.putValue("user_gender", "1");
				} else if (GENDER == 2) {
					sHelper.putValue("user_gender", "2");
				} else {
					sHelper.putValue("user_gender", "0");
				}
                finish();
                break;
        }
        return 1;
    }

	@Override
	public int onRspError(int requestCode, ErrorData e) {
		// Both updates show the same failure toast and the screen stays open, so the user can save
		// again.
		switch (requestCode){
			case MEMBER_UPDATA_REQUEST:
				Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
				break;
			case STAFF_UPDATA_REQUEST:
				Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
				break;
		}
        return 0;
    }
}
