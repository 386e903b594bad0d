/*
 * Collects the details of a new service order and sends them on for confirmation. initView copies
 * the chosen service and address from the launching intent's extras into allOrderModel, a static
 * model that all instances share and that keeps its values for the life of the process. Row clicks
 * open screens for the address, start time, work height, director and reference photos, and
 * onActivityResult writes back the start time, the extra-charge flag and the height. The confirm
 * button checks the address, area and start time in that order, then passes allOrderModel to
 * FareActivity when needDoublePrice is 1 and to SureOrderActivity otherwise.
 */
package com.velberix.yixiou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.MyOrderModel;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.util.StringUtil;

public class PushOrderActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "PushOrderActivity";
    /**
     * Request code for the time picker; onActivityResult accepts a start time only when this code
     * arrives together with ChooseTimeActivity.RESULT_TIME.
     */
    private static final int GETTIME = 0;
    private static final int ORDERADD_REQUE =10 ;
    /**
     * Because this is static, a second visit to this screen starts with the fields an earlier
     * visit filled in, and the confirm checks can pass on values left from that earlier order.
     */
    private static MyOrderModel allOrderModel = new MyOrderModel();
    private static String service_id;//发布订单需要的服务id

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.im_pushaddress)
    ImageView imPushaddress;
    @Bind(R.id.tv_pushaddress)
    TextView tvPushaddress;
    @Bind(R.id.re_pushaddress)
    RelativeLayout rePushaddress;
    @Bind(R.id.re_work_height)
    RelativeLayout reWorkHeight;//施工高度
    @Bind(R.id.re_work_refer_photo)
    RelativeLayout reWorkRefer_photo;//参考图
    @Bind(R.id.re_director)
    RelativeLayout reDirector;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_work_height_sel)
    TextView tvWorkHeightSel;//工作高度tv
    @Bind(R.id.et_pusharea)
    TextView etPusharea;
    @Bind(R.id.re_pusharea)
    RelativeLayout rePusharea;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_pushstarttime)
    TextView tvPushstarttime;
    @Bind(R.id.re_startsertime)
    RelativeLayout reStartsertime;
    @Bind(R.id.tv_plt)
    TextView tvPlt;
    @Bind(R.id.tv_sureplt)
    TextView tvSureplt;
    @Bind(R.id.tv_noplt)
    TextView tvNoplt;
    @Bind(R.id.et_remarks)
    EditText etRemarks;
    @Bind(R.id.tv_surepush)
    TextView tvSurepush;
    MyOrderModel myOrderModel1;
    MyOrderModel myOrderModel2;
    String address_id;
    /**
     * Static platform choice, 1 for a platform and 0 for none; initView paints the toggle from it,
     * so the last choice made in the process shows again, and a first visit shows 0.
     */
    private static int HAS_PLT = 0 ;
    /**
     * Stays -1 until a time is picked; only the value 1 routes to FareActivity, so -1 and 0 both
     * lead to SureOrderActivity.
     */
    private static int needDoublePrice = -1;//是否需要加钱  0不需要，1需要
    public static Intent createIntent(Context context) {
        return new Intent(context, PushOrderActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_order);
        // Binding must follow setContentView so the ids can be found, and must come before the
        // three init calls, which all use the bound fields.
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
        tvSurepush.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // The service fields are copied only when a model with a non-empty service id arrived;
        // otherwise the values already held in the static model stay.
        myOrderModel1 = (MyOrderModel) bundle.getSerializable("myService");
        if (myOrderModel1!=null&& StringUtil.isNotEmpty(myOrderModel1.getService_id(),true)){
            service_id = myOrderModel1.getService_id();
            allOrderModel.setService_id(myOrderModel1.getService_id());
            allOrderModel.setServiceTime(myOrderModel1.getServiceTime());
            allOrderModel.setService_name(myOrderModel1.getService_name());
            allOrderModel.setPrice(myOrderModel1.getPrice());
        }

        // The address id and name are copied independently, each only when it is non-empty, so a
        // model with a name but no id still shows the name and passes the address check on
        // confirm.
        myOrderModel2 = (MyOrderModel) bundle.getSerializable("myaddress");
        if (myOrderModel2!=null) {
            if (StringUtil.isNotEmpty(myOrderModel2.getAddress_id(),true)) {
                address_id = myOrderModel2.getAddress_id();
                allOrderModel.setAddress_id(myOrderModel2.getAddress_id());
            }
            if (StringUtil.isNotEmpty(myOrderModel2.getAddress_name(),true)) {
                tvPushaddress.setText(myOrderModel2.getAddress_name());
                allOrderModel.setAddress_name(myOrderModel2.getAddress_name());
            }
        }
        hasPlt(HAS_PLT);
    }
    @Override
    public void initData() {
        rePushaddress.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        reStartsertime.setOnClickListener(this);

        tvSureplt.setOnClickListener(this);
        tvNoplt.setOnClickListener(this);

    }
    @Override
    public void initListener() {
        reWorkHeight.setOnClickListener(this);
        reWorkRefer_photo.setOnClickListener(this);
        reDirector.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_surepush:
                //服务面积
                allOrderModel.setArea(etPusharea.getText().toString());
                // The area and remarks are read afresh on each confirm press, so edits made after
                // an earlier rejected press are picked up.
                allOrderModel.setRemarks(etRemarks.getText().toString());
                // Only the first failing check shows a toast; for example, with an address chosen
                // but the area empty, the area message shows even if no time was picked. The area
                // comes from toString() and is never null, so the empty string is the case
                // rejected.
                if (allOrderModel.getAddress_name() == null){
                    showShortToast("请选择地址");
                }
                else if(allOrderModel.getArea().equals("")){
                    showShortToast("请输入服务面积");
                } else if(allOrderModel.getStartTime() == null){
                    showShortToast("请选择服务时间");
                }
                else {
                    //跳转到加钱页面
                    if (needDoublePrice==1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderdetail", allOrderModel);
                        skipActivityforClass(this, FareActivity.class, bundle);
                    }
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderdetail", allOrderModel);
                        skipActivityforClass(this,SureOrderActivity.class,bundle);
                    }
                }
                break;
            case R.id.re_pushaddress:
                //跳转到地址模块
                skipActivityforClass(PushOrderActivity.this,AddressListActivity.class,null);
                Log.i(TAG, "跳转");
                break;
            case R.id.re_startsertime:
                //跳转到时间页面
                Intent intent = new Intent(PushOrderActivity.this, ChooseTimeActivity.class);
                // Started for a result so that onActivityResult receives the chosen time and the
                // "shouldDouble" flag.
                startActivityForResult(intent, GETTIME);
                break;
            case R.id.re_director:
                onAddDirector(v);
                break;
            case R.id.re_work_height://施工高度
                onWorkHeightPicker(v);
                break;
            case R.id.re_work_refer_photo:
                onWorkReferPhoto(v);
                break;
            case R.id.tv_sureplt:
                //有平台
                HAS_PLT = 1;
                // The toggle and the model both take HAS_PLT, so the model stores the string "1"
                // here and "0" for the other button.
                hasPlt(HAS_PLT);
                allOrderModel.setHasPlt(HAS_PLT+"");
                break;
            case R.id.tv_noplt:
                //没有平台
                HAS_PLT = 0;
                hasPlt(HAS_PLT);
                allOrderModel.setHasPlt(HAS_PLT+"");
                break;
            default:
                break;
        }
    }
    //有无平台
    private void hasPlt(int hasPlt){
        // With 1, the platform button gets the topbar_bg background and white text, and the
        // no-platform button gets the reverse; any other value, 0 included, paints it the other
        // way round, so exactly one button is highlighted.
        if (hasPlt == 1) {
            tvSureplt.setBackgroundColor(getResources().getColor(R.color.topbar_bg));
            tvSureplt.setTextColor(getResources().getColor(R.color.white));
            tvNoplt.setBackgroundColor(getResources().getColor(R.color.white));
            tvNoplt.setTextColor(getResources().getColor(R.color.topbar_bg));
        } else {
            tvSureplt.setBackgroundColor(getResources().getColor(R.color.white));
            tvSureplt.setTextColor(getResources().getColor(R.color.topbar_bg));
            tvNoplt.setBackgroundColor(getResources().getColor(R.color.topbar_bg));
            tvNoplt.setTextColor(getResources().getColor(R.color.white));
        }
    }
    /**
     * Handles two results: the time picker, matched by GETTIME and RESULT_TIME, and the
     * work-height menu, matched by its request code and a non-null data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==GETTIME && ChooseTimeActivity.RESULT_TIME==resultCode){
            Bundle bundle= data.getExtras();
            String startTime = bundle.getString("startTime");
            // Bundle.getInt returns 0 when "shouldDouble" is absent, which sends the later confirm
            // to SureOrderActivity.
            needDoublePrice = bundle.getInt("shouldDouble");
            if (needDoublePrice==1){

            }

            // An empty start time leaves both the label and the model as they were, so confirm
            // still asks for a time if none was set before.
            if (StringUtil.isNotEmpty(startTime,true)){
                tvPushstarttime.setText(startTime);
                allOrderModel.setStartTime(startTime);

            }
        }
        else if (requestCode == REQUEST_TO_BOTTOM_MENU_WORK_HEIGHT && data != null) {// 工作高度
            // The menu returns the chosen row index, and -1 is the fallback when the extra is
            // absent; for example, index 2 shows and stores the third entry of WORK_HEIGHT_NAMES,
            // while -1 changes nothing.
            int position = data.getIntExtra("RESULT_ITEM_ID", -1);
            if (position >= 0) {
                tvWorkHeightSel.setText(WORK_HEIGHT_NAMES[position]);
                allOrderModel.setWork_height(WORK_HEIGHT_NAMES[position]);
            }
        }

    }

    /**
     * Work-height options in the order the bottom menu lists them; the returned index selects from
     * this same array, so the two must stay in step.
     */
    private static final String[] WORK_HEIGHT_NAMES = {"小于3米","3～5米","5～10米","10米以上"};
    private static int REQUEST_TO_BOTTOM_MENU_WORK_HEIGHT = 11;

    // 工作高度
    public void onWorkHeightPicker(View v) {
        toActivity(BottomMenuWindow.createIntent(context, WORK_HEIGHT_NAMES).putExtra("INTENT_TITLE","选择施工高度")
                , REQUEST_TO_BOTTOM_MENU_WORK_HEIGHT, false);
    }
    // 添加负责人
    public void onAddDirector(View v) {
        Intent intent = new Intent(this, AddDirectorDialog.class);
        toActivity(intent,0);
    }

    // 添加参考图
    public void onWorkReferPhoto(View v) {
        Intent intent = new Intent(this, WorkReferPhotoActivity.class);
        toActivity(intent,0);
    }

}
