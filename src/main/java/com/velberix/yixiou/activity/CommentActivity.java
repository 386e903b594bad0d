/*
 * Comment screen for a finished order. It shows the staff member's details, collects four star
 * ratings, text and up to five uploaded photos, and posts them as a comment. The staff details
 * come from an OrderDetailModel passed in the intent; without one, the screen loads them by order
 * number through HttpRequest, which answers through onRspSuccess and onRspError keyed by request
 * code. A photo goes through three steps: select, crop, then a multipart upload on OkHttp. The
 * returned ID reaches the main thread through a Handler, which stores it in the next slot given by
 * PICTURE_POS and shows the crop.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.velberix.yixiou.R;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.IDModel;
import com.velberix.yixiou.model.OrderDetailModel;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.CutPictureActivity;
import zuo.biao.library.ui.SelectPictureActivity;
import zuo.biao.library.util.DataKeeper;
import zuo.biao.library.util.ImageLoaderUtil;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

/**
 * 评论界面
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    //订单详情展示
    @Bind(R.id.im_circleview)
    CircleImageView imCircleview;
    @Bind(R.id.tv_ComwaiterName)
    TextView tvComwaiterName;
    @Bind(R.id.tv_ComServiceNmu)
    TextView tvComServiceNmu;
    @Bind(R.id.tv_ComwaiterLoc)
    TextView tvComwaiterLoc;
    @Bind(R.id.tv_Comage)
    TextView tvComage;
    @Bind(R.id.tv_waiterID)
    TextView tvWaiterID;
    //评价评分
    @Bind(R.id.rb_etiquette)
    RatingBar rbEtiquette;
    @Bind(R.id.rb_attitude)
    RatingBar rbAttitude;
    @Bind(R.id.rb_Labor)
    RatingBar rbLabor;
    @Bind(R.id.rb_Workclothes)
    RatingBar rbWorkclothes;

    //回傳之圖片顯示
    @Bind(R.id.im_ComIma1)
    ImageView imComIma1;
    @Bind(R.id.im_ComIma2)
    ImageView imComIma2;
    //用户添加晒图
    @Bind(R.id.im_addImg)
    ImageView imAddImg;
    //提交评论
    @Bind(R.id.btn_CommentSumbit)
    TextView btnCommentSumbit;
    //添加评论
    @Bind(R.id.et_comment)
    EditText etComment;

    @Bind(R.id.im_ComIma3)
    ImageView imComIma3;
    @Bind(R.id.im_ComIma4)
    ImageView imComIma4;
    @Bind(R.id.im_ComIma5)
    ImageView imComIma5;

    /**
     * Order details passed in by the caller. It stays null when the screen had to fetch the
     * details by order number instead.
     */
    private OrderDetailModel commentDetail;
    /**
     * One client for all photo uploads from this screen. Order queries and comment submission go
     * through HttpRequest instead.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Set before cropping and again after it. By upload time it holds the cropped file, and the
     * handler later loads that same path into the preview.
     */
    private String picturePath;//截取图片路径

    /**
     * Server IDs of uploaded images, one per preview slot. A slot that was never filled stays null
     * and is sent as a null entry.
     */
    private String img_idOne;
    private String img_idTwo;
    private String img_idThree;

    private String img_idFour;
    private String img_idFive;

    /**
     * The handler reads this field, not the message's what value, to choose which slot an upload
     * fills. It moves 1→2→3→4→5 and then back to 1.
     */
    private int PICTURE_POS = 1; //下一张上传图片的位置(1-5)
    private static final int REQUEST_TO_SELECT_PICTURE = 20;
    private static final int REQUEST_TO_CUT_PICTURE = 21;

    /**
     * Every upload is labelled image/png, whatever the real format of the cropped file.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    //查询数据
    private String order_no;

    //用来设定当JSON中的ID
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The IDModel is guaranteed non-null because upLoadImg only sends the message when
            // parsing succeeded. An ID equal to null is still stored.
            IDModel model = (IDModel) msg.obj;
            // Example: after three uploads PICTURE_POS is 4, so the next ID goes to img_idFour and
            // imComIma4 becomes visible.
            if (PICTURE_POS == 1) {
                img_idOne = model.getId();
                Log.i("PICTURE_POS", "第一个图片的id" + img_idOne);
                ImageLoaderUtil.loadImage(imComIma1, picturePath);
                PICTURE_POS = 2;
            } else if (PICTURE_POS == 2) {
                img_idTwo = model.getId();
                Log.i("PICTURE_POS", "第二个图片的id" + img_idTwo);
                ImageLoaderUtil.loadImage(imComIma2, picturePath);
                PICTURE_POS = 3;
            } else if (PICTURE_POS == 3) {
                img_idThree = model.getId();
                // Slots three to five are shown only once they are filled. Slots one and two are
                // never made visible here.
                imComIma3.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImage(imComIma3, picturePath);
                PICTURE_POS = 4;
            } else if (PICTURE_POS == 4) {
                img_idFour = model.getId();
                imComIma4.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImage(imComIma4, picturePath);
                PICTURE_POS = 5;
            } else if (PICTURE_POS == 5) {
                img_idFive = model.getId();
                imComIma5.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImage(imComIma5, picturePath);
                // Wraps back to 1, so a sixth upload overwrites img_idOne and the first preview.
                PICTURE_POS = 1;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout.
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
        // The extra key is spelled "commentDeatil". A caller must use exactly this spelling, or
        // the screen falls back to the order-number query.
        commentDetail = (OrderDetailModel) getIntent().getSerializableExtra("commentDeatil");
        //判断是否有该数据
        if (commentDetail != null) {
            setOrderInfo(commentDetail);
        } else {
            //通过订单号查询订单详情
            order_no = getIntent().getExtras().getString("order_no");
            // Fetches the details only when no model was passed. The view fields stay empty until
            // onRspSuccess with request code 1 fills them.
            getOrderDetail(order_no);
        }
        // Every rating bar shows five stars. The scores sent are the raw float ratings.
        rbAttitude.setNumStars(5);
        rbEtiquette.setNumStars(5);
        rbLabor.setNumStars(5);
        rbWorkclothes.setNumStars(5);
    }

    //添加数据到UI
    private void setOrderInfo(OrderDetailModel commentDetail) {
        // Setting order_no from the model means submission has an order number even when the
        // screen was opened with a model instead of an order_no extra.
        order_no = commentDetail.getOrder_no();
        tvComwaiterName.setText(commentDetail.getStaff_name());
        // %d needs the service count to be an integer type. A boxed null or a floating value would
        // throw here.
        tvComServiceNmu.setText(String.format("服务次数:%d", commentDetail.getStaff_service_count()));
        ImageLoaderUtil.loadImage(imCircleview, "http://shop.example:8088/" + commentDetail.getStaff_avatar());
        // Concatenation turns a null age into the text "null岁".
        tvComage.setText(commentDetail.getStaff_age() + "岁");
        tvComwaiterLoc.setText(commentDetail.getStaff_city());

        String idCard = commentDetail.getStaff_id_card();
        tvWaiterID.setText(idCard);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnCommentSumbit.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        imAddImg.setOnClickListener(this);
    }

    //订单详情查询
    private void getOrderDetail(String order_no) {
        // Request code 1 marks this call as the detail query in both response callbacks.
        HttpRequest.getObject()
                .addParameter("order_no", order_no)
                .addParameter("token", MyApplication.getToken())
                .URI("order/detail")
                .requestCode(1)
                .Listener(this)
                .post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.im_addImg:
                selectPicture();
                break;
            case R.id.btn_CommentSumbit:
                // Each rating becomes its float text. Three and a half stars is sent as "3.5", and
                // an untouched bar as "0.0".
                String strLooks = String.valueOf(rbEtiquette.getRating());
                String strAttitude = String.valueOf(rbAttitude.getRating());
                String strResult = String.valueOf(rbLabor.getRating());
                String strCloth = String.valueOf(rbWorkclothes.getRating());
                // Always five entries in slot order. If only two photos were uploaded, the array
                // serialises as the two IDs followed by three nulls.
                JSONArray ja = new JSONArray();
                ja.add(0, img_idOne);
                ja.add(1, img_idTwo);
                ja.add(2, img_idThree);
                ja.add(3, img_idFour);
                ja.add(4, img_idFive);
                // Request code 0 marks submission. The listener shows only a toast, and the screen
                // stays open after success.
                HttpRequest.getObject()
                        .addParameter("order_no", order_no)
                        .addParameter("token", MyApplication.getToken())
                        .addParameter("looks", strLooks)
                        .addParameter("attitude", strAttitude)
                        .addParameter("cloth", strCloth)
                        .addParameter("result", strResult)
                        .addParameter("comment", etComment.getText().toString())
                        .addParameter("images", ja.toString())
                        .Listener(this)
                        .URI("order/comment")
                        .requestCode(0)
                        .post();

                break;
        }
    }


    //从相册选择图片
    private void selectPicture() {
        // The result comes back through onActivityResult under REQUEST_TO_SELECT_PICTURE, which
        // starts the crop.
        toActivity(SelectPictureActivity.createIntent(context), REQUEST_TO_SELECT_PICTURE, false);
    }

    //截图
    private void cutPicture(String path) {
        // Stops early with a toast if the selected path is not a file path. picturePath then keeps
        // its previous value.
        if (!StringUtil.isFilePath(path)) {
            showShortToast("找不到图片");
            return;
        }
        picturePath = path;
        // The crop writes into the app's image directory under a name made unique by the current
        // time. The final 200 is passed to the crop activity as given.
        toActivity(CutPictureActivity.createIntent(context, path
                , DataKeeper.fileRootPath + DataKeeper.imagePath
                , ("photo" + System.currentTimeMillis())
                , 200), REQUEST_TO_CUT_PICTURE);
    }

    //设置图片
    private void setPicture(String path) {
        // Checks the cropped path again. Only a valid path is stored and uploaded.
        if (!StringUtil.isFilePath(path)) {
            showShortToast("找不到图片");
        } else {
            picturePath = path;
            upLoadImg();
        }
    }

    //上传图片到服务器
    private void upLoadImg() {

        final File file = new File(picturePath);

        // The file is streamed when the request is sent, not read here, so it must still exist at
        // that point.
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);

        RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("comment", "comment.jpg", fileBody)
                .build();

        Request request = new Request.Builder()
                .header("Authorization", MyApplication.getToken())
                .url("http://shop.example:8088/api.php/sys/upload")
                .post(requestBody)
                .build();

        // enqueue runs the call on an OkHttp worker thread. That is why the result is passed to
        // the handler, which touches the views on the main thread, instead of being applied here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a failed request the only effect is a log line. PICTURE_POS does not advance
                // and no slot changes.
                Log.i("response", request.urlString());
            }

            @Override
            public void onResponse(Response response) throws IOException {

                String strResponse = response.body().string();


                // A body that does not parse into IDModel is dropped silently.
                IDModel idModel = Json.parseObject(strResponse, IDModel.class);
                if (idModel != null) {
                    Message msg = new Message();
                    msg.obj = idModel;
                    // msg.what records the slot at send time, but handleMessage ignores it and
                    // reads PICTURE_POS again.
                    msg.what = PICTURE_POS;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or crop does nothing, leaving slots and picturePath unchanged.
        if (resultCode == RESULT_OK) {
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
            }
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        if (requestCode == 0) {
            showShortToast("评论成功");
        } else if (requestCode == 1) {
            // If parsing yields null, the fields stay blank and order_no stays as it was read from
            // the intent.
            OrderDetailModel detailModel = Json.parseObject(resultData, OrderDetailModel.class);
            if (detailModel!=null)
                setOrderInfo(detailModel);
        }
        // Both callbacks return fixed values: 1 on success and 0 on error, whatever the request
        // code.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        if (requestCode == 0) {
            showShortToast("评论失败");
        } else if (requestCode == 1) {
            showShortToast("加载定单明细失败");
        }
        return 0;
    }
}
