/*
 * Collects a staff application: text fields, a service type chosen from a spinner, and three
 * identity photos, then posts them to a staff registration endpoint. Tapping one of the three
 * check images records which photo slot is being filled, then opens a picture picker followed by a
 * cropper. The cropped file is uploaded with OkHttp, and the reply, carried back by a Handler,
 * sets that slot's preview and image id. Submitting requires all three ids, a name, phone, ID
 * number and a chosen type. A successful reply stores a certification status in preferences and
 * closes the screen.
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
import android.widget.ImageView;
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
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.IDModel;
import com.velberix.yixiou.ui.ClearEditText;
import com.velberix.yixiou.util.SharedPreferenceHelper;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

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

/**
 * Serves as the click listener for the back arrow, the three photo pickers and the submit button,
 * and as the response listener for the registration post.
 */
public class ApplyWaiterActivity extends BaseActivity implements View.OnClickListener,OnFFHResponseListener {

    private static final String TAG = "ApplyWaiterActivity";
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_applyname)
    TextView tvApplyname;
    @Bind(R.id.et_applyname)
    ClearEditText etApplyname;
    @Bind(R.id.tv_applyIDCard)
    TextView tvApplyIDCard;
    @Bind(R.id.et_applyIDCard)
    ClearEditText etApplyIDCard;
    @Bind(R.id.im_checkPositive)
    ImageView imCheckPositive;
    @Bind(R.id.im_showPositive)
    ImageView imShowPositive;
    @Bind(R.id.im_checkOpposite)
    ImageView imCheckOpposite;
    @Bind(R.id.im_showOpposite)
    ImageView imShowOpposite;
    @Bind(R.id.im_checkHold)
    ImageView imCheckHold;
    @Bind(R.id.im_showHold)
    ImageView imShowHold;
    @Bind(R.id.tv_applyphone)
    TextView tvApplyphone;
    @Bind(R.id.et_applyphone)
    ClearEditText etApplyphone;
    @Bind(R.id.tv_applyAge)
    TextView tvApplyAge;
    @Bind(R.id.et_applyAge)
    ClearEditText etApplyAge;
    @Bind(R.id.tv_applyLocation)
    TextView tvApplyLocation;
    @Bind(R.id.et_applyloc)
    ClearEditText etApplyloc;
    @Bind(R.id.tv_applysertype)
    TextView tvApplysertype;
    @Bind(R.id.sp_applysertype)
    Spinner spApplysertype;
    @Bind(R.id.tv_applyserRange)
    TextView tvApplyserRange;
    @Bind(R.id.et_applyRange)
    ClearEditText etApplyRange;
    @Bind(R.id.tv_applyResume)
    TextView tvApplyResume;
    @Bind(R.id.et_applyResume)
    ClearEditText etApplyResume;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private static final int REQUEST_TO_SELECT_PICTURE = 20;
    private String picturePath; // 图片路径
    /**
     * Works with REQUEST_TO_SELECT_PICTURE (20). This value is 0x15, which is 21, so the picker
     * and cropper results stay distinct in onActivityResult.
     */
    private static final int REQUEST_TO_CUT_PICTURE = 0x15; //剪切图片的请求码
    private static final int UPLOAD_IMG_REQUEST = 33;
    /**
     * One client instance handles every photo upload from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Copy of the shared category list with a placeholder at index 0, so spinner positions index
     * straight into it.
     */
    private List<CategoryModel> Categories= null;
    /**
     * Id of the current spinner choice. Choosing the placeholder stores "-1", which postStaffReg
     * rejects.
     */
    private String serviceCategoryId;
    private static final int POST_WAITERAPPLY_REQUEST = 66;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_waiter);
        // Binding must come first, because initData dereferences the bound views to attach
        // listeners and the adapter.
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
        imCheckPositive.setOnClickListener(this);
        imCheckOpposite.setOnClickListener(this);
        imCheckHold.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // A new list filled by addAll, so inserting the placeholder does not change the list held
        // by CommSharedData.
        Categories = new ArrayList<>(CommSharedData.Shared().categores.size());
        Categories.addAll(CommSharedData.Shared().categores);
        // Placeholder entry with id "-1". Inserting it at 0 shifts every real category down one
        // position.
        CategoryModel m = new CategoryModel();
        m.setId("-1");
        m.setName("请选择服务类型");
        Categories.add(0,m);
        SpinnerServicetAdapter adapter = new SpinnerServicetAdapter(this,Categories);
        spApplysertype.setAdapter(adapter);
        spApplysertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches the list index because the adapter was built on this same
                // list. An entry with a blank name leaves the previous id in place.
                if (Categories.size() > 0 && StringUtil.isNotEmpty(Categories.get(i).getName(),true)){
                    serviceCategoryId = Categories.get(i).getId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each photo case first records its slot in CHOOSE_TYPE. upLoadImg reads that value once
        // the pick and crop have finished.
        switch (v.getId()) {
            case R.id.ivReturn: {
                finish();
            }
            break;
            case  R.id.im_checkPositive:
            {
                CHOOSE_TYPE =CHOOSE_ZHENMIAN;

                selectPicture();

            }
            break;
            case  R.id.im_checkOpposite:
            {
                CHOOSE_TYPE = CHOOSE_FANMIAN;
                selectPicture();
            }
            break;
            case  R.id.im_checkHold:
            {
                CHOOSE_TYPE =CHOOSE_SHOUCCHI;
                selectPicture();
            }
            break;

            case R.id.tv_submit:
            {
                postStaffReg();
            }
            default:
                break;
        }

    }

    private void postStaffReg() {
        // The three image ids are set only by the handler after a successful upload, so submitting
        // shows the picture toast until all three photos are uploaded.
        if(faceImgId != null && backImgId != null && inHandImgId != null){
            // Checks run in a fixed order and only the first empty field gets a toast. Age,
            // address, range and resume are sent even when empty.
            if(etApplyname.getText().toString().equals("")){
                Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
            }else if ( etApplyphone.getText().toString().equals("")){
                Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
            }else if (etApplyIDCard.getText().toString().equals("")){
                Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
            }else if ("-1".equals(serviceCategoryId)){
                Toast.makeText(this, "请选择服务类型", Toast.LENGTH_SHORT).show();
            }else{
                // The token travels as a form parameter here. Request code 66 makes the reply land
                // in onRspSuccess's POST_WAITERAPPLY_REQUEST case on this activity.
                HttpRequest.getObject().addParameter("username",etApplyname.getText().toString()).addParameter("identity_card", etApplyIDCard.getText().toString())
                        .addParameter("id_face_img", faceImgId).addParameter("id_back_img", backImgId).addParameter("id_in_hand_img", inHandImgId)
                        .addParameter("mobile", etApplyphone.getText().toString()).addParameter("age", etApplyAge.getText().toString()).addParameter("address", etApplyloc.getText().toString())
                        .addParameter("support_service", serviceCategoryId).addParameter("service_desc", etApplyRange.getText().toString()).addParameter("resume", etApplyResume.getText().toString()).addParameter("token", MyApplication.getToken())
                        .Listener(this).requestCode(POST_WAITERAPPLY_REQUEST).URI("staff/reg").post();
            }
        }else{
            Toast.makeText(this,"请上传图片", Toast.LENGTH_SHORT).show();
        }

    }

    //选择图片
    private void selectPicture() {
        // The chosen path comes back in onActivityResult under REQUEST_TO_SELECT_PICTURE.
        Intent intent = SelectPictureActivity.createIntent(context);
        toActivity(intent, REQUEST_TO_SELECT_PICTURE, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or cropper result is ignored, which leaves the slot's previous
        // preview and id unchanged.
        if (resultCode != RESULT_OK) {
        } else {
            // The two codes chain together: a selected picture is passed to the cropper, and only
            // the cropped file is uploaded.
            switch (requestCode) {
                //图片选择结果处理
                case REQUEST_TO_SELECT_PICTURE: {
                    if (data != null) {
                        String picturePath = data.getStringExtra("RESULT_PICTURE_PATH");
                        cutPicture(picturePath);
                    }
                }
                break;
                //图片剪切之后的会调
                case REQUEST_TO_CUT_PICTURE: {
                    if (data != null) {
                        String path = data.getStringExtra("RESULT_PICTURE_PATH");
                        setPicture(path);
                    }
                }
                break;
            }
        }
    }
    private void setPicture(String path) {
        // picturePath is overwritten, and upLoadImg runs, only for a path that passes
        // StringUtil.isFilePath.
        if (StringUtil.isFilePath(path) == false) {
            Log.e(TAG, "setPicture  StringUtil.isFilePath(path) == false >> showShortToast(找不到图片);return;");
            showShortToast("找不到图片");
            return;
        }
        // upLoadImg reads this field instead of taking a parameter, so it must be set before the
        // call.
        picturePath = path;
        upLoadImg();
    }

    private void upLoadImg() {
        // The slot chosen for this picture; another may be chosen before the answer arrives.
        final int slot = CHOOSE_TYPE;
        File file = new File(picturePath);
        // The file is sent as one multipart form part named Myicon, declared as image/png.
        final RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("Myicon", "myIcom.jpg", fileBody)
                .build();
        // The upload carries the token in the Authorization header, while the registration post
        // sends it as a form parameter.
        Request request = new Request.Builder()
                .header("Authorization", MyApplication.getToken())
                .url("http://upload-host.example:8088/api.php/sys/upload")
                .post(requestBody)
                .build();
        // enqueue runs the call off the main thread and invokes these callbacks on a background
        // thread. View updates are therefore passed on to handler.
        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed upload only logs the URL. The slot's id keeps its earlier value, or
                // stays null if it was never set.
                Log.i("response", request.urlString());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String strResponse = response.body().string();

                // A reply that does not parse, or whose path is blank, sends no message and
                // changes nothing.
                final IDModel idModel = Json.parseObject(strResponse, IDModel.class);
                if(idModel != null && StringUtil.isNotEmpty(idModel.getPath(), true)){
                    Message msg = new Message();
                    msg.obj = idModel;
                    // what carries the slot captured before the call, which handleMessage switches
                    // on.
                    msg.what= slot;
                    handler.sendMessage(msg);
                }
            }

        });

    }
    /**
     * Created while the activity is constructed, so messages are handled on that thread's looper,
     * where the previews can be updated.
     */
    public  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IDModel idModel = ((IDModel) msg.obj);

            // The path was checked non-blank before sending, so charAt(0) exists. A leading dot is
            // dropped: ".x/y.png" becomes "x/y.png".
            String path =  idModel.getPath();
            if (path.charAt(0) == '.'){
                path= path.substring(1);
            }
            // Each slot shows the image in its own preview and keeps the returned id that
            // postStaffReg submits. Any other value, such as the initial 0, does nothing.
            switch (msg.what){
                case CHOOSE_ZHENMIAN:
                {
                    ImageLoaderUtil.loadImage(imShowPositive,"http://upload-host.example:8088/" +  path);
                    faceImgId = idModel.getId();
                }
                break;
                case CHOOSE_FANMIAN:

                {
                    ImageLoaderUtil.loadImage(imShowOpposite,"http://upload-host.example:8088/" +  path);
                    backImgId = idModel.getId();
                }
                break;
                case CHOOSE_SHOUCCHI:
                {
                    ImageLoaderUtil.loadImage(imShowHold,"http://upload-host.example:8088/" +  path);
                    inHandImgId = idModel.getId();
                }
                break;
                default:
                    break;
            }

        }
    };
    private String faceImgId;
    private String backImgId;
    private String inHandImgId;

    /**
     * Static, so the current slot is shared by every instance of this activity rather than held
     * per screen.
     */
    private static int CHOOSE_TYPE = 0;
    private static final int CHOOSE_ZHENMIAN = 1;
    private static final int CHOOSE_FANMIAN = 2;
    private static final int CHOOSE_SHOUCCHI = 3;
    /**
     * 剪切图片
     *
     * @param path
     */
    private void cutPicture(String path) {
        // Same guard as setPicture: a path that fails isFilePath shows a toast and never reaches
        // the cropper.
        if (StringUtil.isFilePath(path) == false) {
            Log.e(TAG, "cutPicture  StringUtil.isFilePath(path) == false >> showShortToast(找不到图片);return;");
            showShortToast("找不到图片");
            return;
        }
        picturePath = path;
        // The cropped file is written under DataKeeper's root and image path with a time-stamped
        // name, so each crop gets a new file.
        Intent intent = CutPictureActivity.createIntent(context, path, DataKeeper.fileRootPath + DataKeeper.imagePath,
                "photo" + System.currentTimeMillis(), 200);
        toActivity(intent, REQUEST_TO_CUT_PICTURE);
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
       switch (requestCode){
           case POST_WAITERAPPLY_REQUEST:
           {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();

               SharedPreferenceHelper sHlper = new SharedPreferenceHelper(context,"userData");
               sHlper.putValue("certification_status",String.valueOf(APPConstant.CERTIFICATION_STATUS_VERIFY));

               finish();
           }
           break;
       }
        // Returns 1 for every request code, including codes that match no case.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
