/*
 * Shows one order's details and offers the actions its status allows. initView reads the order id
 * from the launching intent and shows the member-only sections for the user role, and initData
 * posts the detail request. onRspSuccess parses the reply into ordetailModel and passes it through
 * handler, whose handleMessage fills the views and labels the two action buttons by order status
 * and role. Taps on those buttons are routed by their current text, either to another screen or to
 * a confirm dialog whose requestCode onDialogButtonClick turns into a network call. Replies to
 * those calls come back as toasts through onRspSuccess and onRspError.
 */
package com.velberix.yixiou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.OrderDetailModel;
import com.velberix.yixiou.util.DialogTools;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.ImageLoaderUtil;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class OrderDetailActivity extends BaseActivity implements OnFFHResponseListener, View.OnClickListener, AlertDialog.OnDialogButtonClickListener {

    /**
     * These request codes are shared by the HTTP listener and the confirm dialogs. The same number
     * tags a dialog, the request it triggers and that request's reply, so each must stay distinct.
     * GET_ORDER_DETAIL is also the Message.what value that handler switches on.
     */
    private static final int GET_ORDER_DETAIL = 10;
    private static final int CANCEL_OREDER = 0;
    private static final int COMPLAINT = 1;
    private static final int REFUND = 2;
    private static final int REMOVE_ORDER = 3;
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.im_orderDetailTop)
    ImageView imOrderDetailTop;
    @Bind(R.id.tv_orDeSerName)
    TextView tvOrDeSerName;

    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_orderStarttime)
    TextView tvOrderStarttime;
    @Bind(R.id.tv_proName)
    TextView tvProName;
    @Bind(R.id.tv_serviceNum)
    TextView tvServiceNum;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_pay_coupon)
    TextView tvPayCoupon;
    @Bind(R.id.tv_showPay)
    TextView tvShowPay;

    @Bind(R.id.tv_waiterName)
    TextView tvWaiterName;
    @Bind(R.id.tv_servicenum)
    TextView tvServicenum;
    @Bind(R.id.ll_waiterMessage)
    LinearLayout llWaiterMessage;

    @Bind(R.id.tv_serviceSide)
    TextView tvServiceSide;
    @Bind(R.id.tv_companyAdd)
    TextView tvCompanyAdd;
    @Bind(R.id.tv_contactPhone)
    TextView tvContactPhone;

    @Bind(R.id.tv_orderbtn2)
    TextView tvOrderbtn2;
    @Bind(R.id.tv_orderbtn1)
    TextView tvOrderbtn1;
    @Bind(R.id.tv_prodectPrice)
    TextView tvProdectPrice;
    @Bind(R.id.ll_memberPayMess)
    LinearLayout llMemberPayMess;
    @Bind(R.id.staff_icon)
    ImageView staffIcon;
    @Bind(R.id.ratingBar)
    RatingBar staff_ratting_bar;
    /**
     * Set in onRspSuccess before the null check, so it is null until the detail reply arrives and
     * stays null if parsing yields null. The click and dialog handlers read it.
     */
    private OrderDetailModel ordetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initView and initListener, because both call methods on the
        // bound views.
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
     * Stays 0 when the intent carries no order_id extra, and getOrderDetail then posts 0 as the
     * id.
     */
    private int order_id;

    @Override
    public void initView() {
        int id = getIntent().getIntExtra("order_id", 0);
        if (id != 0) {
            order_id = id;
        }
        // Only the user role sees the member payment and staff sections. Every other role gets
        // them as GONE, so they take no space in the layout.
        int appType = MyApplication.getAppType();
        if (appType == APPConstant.USER_ACTOR_USER) {
            llMemberPayMess.setVisibility(View.VISIBLE);
            llWaiterMessage.setVisibility(View.VISIBLE);

        } else {
            llMemberPayMess.setVisibility(View.GONE);
            llWaiterMessage.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The request is asynchronous. Its reply returns to onRspSuccess or onRspError with
        // GET_ORDER_DETAIL as the code.
        HttpRequest.getObject()
                .addParameter("order_id", order_id)
                .addParameter("token", MyApplication.getToken())
                .URI("order/detail")
                .requestCode(GET_ORDER_DETAIL)
                .Listener(this)
                .post();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvOrderbtn1.setOnClickListener(this);
        tvOrderbtn2.setOnClickListener(this);
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case GET_ORDER_DETAIL:
                OrderDetailModel detailModel = Json.parseObject(resultData, OrderDetailModel.class);
                ordetailModel = detailModel;
                // A null parse result skips the handler, so the detail views are never filled and
                // the action buttons keep their layout state.
                if (detailModel != null) {
                    // The model travels through the handler rather than straight to the views, so
                    // that the view updates run on the thread the handler belongs to.
                    Message msg = new Message();
                    msg.what = GET_ORDER_DETAIL;
                    msg.obj = detailModel;
                    handler.sendMessage(msg);
                }
                break;
            case CANCEL_OREDER:
                showShortToast("订单取消成功");
                break;
            case COMPLAINT:
                showShortToast("提交投诉成功");
                break;
            case REFUND:
                showShortToast("退款申请提交成功");
                break;
            case REMOVE_ORDER:
                showShortToast("删除订单成功");
                break;
        }

        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // A failed detail load falls into default and shows nothing, which leaves the screen
        // unfilled.
        switch (requestCode) {
            case CANCEL_OREDER:
                showShortToast("订单取消失败");
                break;
            case COMPLAINT:
                showShortToast("提交投诉失败");
                break;
            case REFUND:
                showShortToast("退款申请提交失败");
                break;
            case REMOVE_ORDER:
                showShortToast("删除订单失败");
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Created without a Looper argument while the activity is being constructed, so it binds to
     * the main thread's Looper and handleMessage can touch views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ORDER_DETAIL:
                    OrderDetailModel model = (OrderDetailModel) msg.obj;
                    staff_ratting_bar.isIndicator();
                    // After these calls the bar shows five stars filled in half-star steps for the
                    // staff rating.
                    staff_ratting_bar.setNumStars(5);
                    staff_ratting_bar.setMax(5);
                    staff_ratting_bar.setStepSize(0.5f);
                    staff_ratting_bar.setRating(model.getStaff_rating());
                    /*订单信息*/
                    tvOrderNo.setText(model.getOrder_no());
                    tvOrderStarttime.setText(model.getStart_time());
                    tvServiceNum.setText(model.getService_time());
                    // The paid amount and the original price below both come from getPrice.
                    // String.valueOf is used here, while the original price passes it directly.
                    tvShowPay.setText(String.valueOf(model.getPrice()));//实付

                    /*订单员工*/
                    tvWaiterName.setText(model.getStaff_name());
                    // String.valueOf makes sure setText receives text whatever numeric type the
                    // getter returns. An int argument would select the resource-id overload of
                    // setText instead.
                    tvServicenum.setText(String.valueOf(model.getStaff_service_count()));
                    /*服务对象*/
                    tvCompanyAdd.setText(model.getAddress());
                    tvServiceSide.setText(model.getContact());
                    tvContactPhone.setText(model.getContact_mobile());
                    /*产品*/
                    tvOrDeSerName.setText(model.getService_name());
                    tvProName.setText(model.getService_category());
                    tvOldPrice.setText(model.getPrice());//原价
                    tvPayCoupon.setText(model.getCoupon_price());//优惠券
                    tvProdectPrice.setText(model.getService_price());

                    //添加订单员工头像
                    if (StringUtil.isNotEmpty(model.getStaff_avatar(), true))
                        ImageLoaderUtil.loadImage(staffIcon, "http://res.example:8088/" + model.getStaff_avatar());
                    // getStatus returns a string, so a non-numeric value makes parseInt throw
                    // NumberFormatException inside handleMessage. An unknown number falls to
                    // default, which hides both buttons.
                    switch (Integer.parseInt(model.getStatus())) {
                        case APPConstant.ORDER_STATUS_NEW:
                            // New orders take their pay and cancel labels from string resources.
                            // onClick compares against literal text, so those resource values
                            // decide whether a tap acts.
                            tvOrderbtn1.setText(getResources().getString(R.string.justPay));
                            tvOrderbtn2.setText(getResources().getString(R.string.order_cancel));
                            imOrderDetailTop.setImageResource(R.drawable.member_indent_1);
                            break;
                        case APPConstant.ORDER_STATUS_PAID:
                            tvOrderbtn1.setText(R.string.applyRefund);
                            tvOrderbtn2.setText(R.string.Complaint);
                            imOrderDetailTop.setImageResource(R.drawable.member_indent_1);
                            /*员工登陆*/
                            if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {
                                tvOrderbtn1.setText("开始服务");
                                tvOrderbtn2.setVisibility(View.GONE);
                                imOrderDetailTop.setImageResource(R.drawable.indent_flow_1);
                            }

                            break;
                        case APPConstant.ORDER_STATUS_SERVICE:
                            // Both buttons are hidden first. The staff branch below only relabels
                            // the first button and leaves it GONE, so neither button shows in this
                            // state for any role.
                            tvOrderbtn1.setVisibility(View.GONE);
                            tvOrderbtn2.setVisibility(View.GONE);
                            imOrderDetailTop.setImageResource(R.drawable.member_indent_2);

                            if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {
                                tvOrderbtn1.setText("结束服务");
                                tvOrderbtn2.setVisibility(View.GONE);
                                imOrderDetailTop.setImageResource(R.drawable.indent_flow_2);
                            }

                            break;
                        case APPConstant.ORDER_STATUS_SERVICE_END:
                            // After service, only non-staff users get a button, labelled for the
                            // review screen that onClick opens with the whole model.
                            if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {
                                tvOrderbtn1.setVisibility(View.GONE);
                                imOrderDetailTop.setImageResource(R.drawable.indent_flow_3);
                            } else {
                                tvOrderbtn1.setText("立即评价");
                                imOrderDetailTop.setImageResource(R.drawable.member_indent_2);
                            }

                            tvOrderbtn2.setVisibility(View.GONE);
                            break;
                        case APPConstant.ORDER_STATUS_FINISH:
                            // Members keep only the delete button. For staff the block below hides
                            // both buttons, so staff see no action.
                            tvOrderbtn1.setClickable(true);
                            tvOrderbtn1.setText(R.string.deleteOrder);
                            tvOrderbtn2.setVisibility(View.GONE);
                            imOrderDetailTop.setImageResource(R.drawable.indent_flow_3);

                            if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {//员工登陆
                                tvOrderbtn1.setVisibility(View.GONE);
                                tvOrderbtn2.setVisibility(View.GONE);
                                imOrderDetailTop.setImageResource(R.drawable.indent_flow_3);
                            }

                            break;
                        case APPConstant.ORDER_STATUS_CANNCEL:
                            tvOrderbtn1.setVisibility(View.GONE);
                            tvOrderbtn2.setVisibility(View.GONE);
                            imOrderDetailTop.setImageResource(R.drawable.indent_flow_0);
                            break;
                        default:
                            tvOrderbtn1.setVisibility(View.GONE);
                            tvOrderbtn2.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Routes clicks from the three views registered in initListener. The order buttons act on
        // their current label, and a label that matches none of the checks does nothing.
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_orderbtn2:

                // Actions are chosen by the exact displayed text, so the strings set in
                // handleMessage and these literals have to stay identical. This dialog passes
                // CANCEL_OREDER, so a confirm sends the cancel request.
                if (tvOrderbtn2.getText().toString().equals("取消订单")) {
                    new AlertDialog(context, "提示", "是否取消订单", true, CANCEL_OREDER, this).show();
                }
                if (tvOrderbtn2.getText().toString().equals("投诉")) {
                    final DialogTools dialog = new DialogTools(context, "输入投诉内容", "输入内容", "", "");
                    dialog.setOnButtonOkListener(new DialogTools.OnButtonOkListener() {
                        @Override
                        public void onClick() {
                            // Runs when the dialog's OK is pressed. Only a null text is refused;
                            // any other value is posted as the complaint.
                            String com = dialog.getComPlaintCom();
                            if (com == null) {
                                showShortToast("投诉内容不能为空");
                            } else {
                                HttpRequest.getObject().addParameter("type", APPConstant.TYPE_COMPLAINT).
                                        addParameter("comment", dialog.getComPlaintCom())
                                        .addParameter("token", MyApplication.getToken())
                                        .addParameter("order_no", ordetailModel.getOrder_no())
                                        .Listener(OrderDetailActivity.this)
                                        .requestCode(COMPLAINT)
                                        .URI("order/complaint")
                                        .post();
                            }
                        }
                    });
                    // Cancelling the dialog only dismisses it, and no request is sent.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.showComplaintDialog();
                }


                break;
            case R.id.tv_orderbtn1:
                if (tvOrderbtn1.getText().toString().equals("立即支付")) {
                    // Opens payment with the order number and price as string extras. Like the
                    // other branches, it relies on ordetailModel, which is always set before any
                    // label is assigned.
                    Intent intent = new Intent(context, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", ordetailModel.getOrder_no());
                    bundle.putString("price", ordetailModel.getPrice());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

                if (tvOrderbtn1.getText().toString().equals("申请退款")) {
                    // The confirm dialogs carry the request code that onDialogButtonClick later
                    // uses to choose the endpoint.
                    new AlertDialog(this, "提示", "是否申请退款", true, REFUND, this).show();
                }


                if (tvOrderbtn1.getText().toString().equals("删除订单")) {
                    new AlertDialog(this, "提示", "是否删除订单", true, REMOVE_ORDER, this).show();
                }
                if(tvOrderbtn1.getText().toString().equals("立即评价")){
                    // The review screen receives the whole model as a Serializable extra under the
                    // key commentDeatil, spelled as shown. OrderDetailModel must therefore stay
                    // serializable.
                    Intent intent=new Intent(context,CommentActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("commentDeatil", ordetailModel);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Acts only on a positive answer with a loaded model; a negative answer or a missing model
        // does nothing. Each case posts the order number and token to its endpoint with the same
        // code, so the toast in onRspSuccess or onRspError matches the action taken.
        if (isPositive && ordetailModel != null) {
            switch (requestCode) {
                case REMOVE_ORDER:
                    HttpRequest.getObject().addParameter("order_no", ordetailModel.getOrder_no())
                            .addParameter("token", MyApplication.getToken())
                            .URI("order/hidden")
                            .Listener(this)
                            .requestCode(REMOVE_ORDER)
                            .post();
                    break;
                case CANCEL_OREDER:
                    HttpRequest.getObject()
                            .addParameter("order_no", ordetailModel.getOrder_no())
                            .addParameter("token", MyApplication.getToken())
                            .URI("order/cancel")
                            .Listener(this)
                            .requestCode(CANCEL_OREDER)
                            .post();
                    break;
                case REFUND:
                    HttpRequest.getObject()
                            .addParameter("order_no", ordetailModel.getOrder_no())
                            .addParameter("token", MyApplication.getToken())
                            .URI("order/refund")
                            .Listener(this)
                            .requestCode(REFUND)
                            .post();
                    break;
            }
        }
    }

}
