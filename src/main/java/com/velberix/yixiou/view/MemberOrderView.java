/*
 * Binds one member order to a list row and turns the row's two buttons into the actions its status
 * allows: pay, cancel, complain, request a refund, review or delete. setView sets each button's
 * text, visibility and clickability from the status codes, and onClick then picks the action by
 * comparing the button's current text, so the two methods must agree on those strings. Cancel and
 * delete ask first through an AlertDialog whose callback posts the request, while complaint and
 * refund collect text in a DialogTools dialog. All four posts report back to onRspSuccess or
 * onRspError under the same request codes.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.CommentActivity;
import com.velberix.yixiou.activity.PayActivity;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.MemberOrderListModel;
import com.velberix.yixiou.ui.RoundRectImageView;
import com.velberix.yixiou.util.DialogTools;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.ImageLoaderUtil;

/**
 * 会员订单列表项
 */

public class MemberOrderView extends BaseView<MemberOrderListModel.ContentBean> implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener, OnFFHResponseListener {

    private TextView order_no;
    private TextView address;
    private TextView price;
    private TextView name;
    private TextView staff_name;
    private TextView start_time;
    private TextView orderState;
    private TextView orderBtn1;  //立即支付 / 申请退款 / 评价 / 删除订单
    private TextView orderBtn2;  //取消订单 / 投诉
    private RoundRectImageView orderImg;
    private TextView dfwWaiter;

    /**
     * Each constant serves both as the AlertDialog request code and as the HTTP request code, so
     * the confirmation callback and both response handlers switch on the same values: cancel 0,
     * complaint 1, refund 2, remove 3.
     */
    private static final int CANCEL_OREDER = 0;
    private static final int COMPLAINT = 1;
    private static final int REFUND = 2;
    private static final int REMOVE_ORDER = 3;

    public MemberOrderView(Activity context, Resources resources) {
        super(context, resources);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.memorder_item, null);
        order_no = (TextView) findViewById(R.id.tv_ordernumber);
        price = (TextView) findViewById(R.id.tv_orderprice);
        address = (TextView) findViewById(R.id.tv_orderaddress);
        start_time = (TextView) findViewById(R.id.tv_orderstarttime);
        name = (TextView) findViewById(R.id.tv_orderategory);
        orderImg = (RoundRectImageView) findViewById(R.id.im_orderImg);
        orderBtn1 = (TextView) findViewById(R.id.tv_orderbtn1);
        orderBtn2 = (TextView) findViewById(R.id.tv_orderbtn2);
        orderState = (TextView) findViewById(R.id.tv_orderstate);
        staff_name = (TextView) findViewById(R.id.tv_waitername);
        dfwWaiter = (TextView) findViewById(R.id.tv_dfwwaiter);
        // Both buttons share this view as their listener; onClick tells them apart by id and then
        // by their text.
        orderBtn1.setOnClickListener(this);
        orderBtn2.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void setView(MemberOrderListModel.ContentBean data) {
        if (data != null) {
            // Stored so that the click handlers and the response callbacks act on the order
            // currently bound to this row.
            this.data = data;
            order_no.setText("订单号:" + data.getOrder_no());
            price.setText(data.getPrice());
            address.setText(data.getAddress());
            start_time.setText(data.getStart_time());
            staff_name.setText(data.getStaff_name());
            // The order's icon path is appended to the fixed image host prefix.
            ImageLoaderUtil.loadImage(orderImg, "http://images.example:8088/" + data.getIcon());
            name.setText(data.getName());
            // Buttons may have been hidden or locked by an earlier item bound to this reused row,
            // so both are reset to visible and clickable before the status switch.
            orderBtn1.setVisibility(View.VISIBLE);
            orderBtn2.setVisibility(View.VISIBLE);
            orderBtn1.setClickable(true);
            orderBtn2.setClickable(true);
            // Shown for every status but 2, and hidden again for a status 2 order on a reused row.
            if (data.getStatus() != APPConstant.ORDER_STATUS_NEW) {
                dfwWaiter.setVisibility(View.VISIBLE);
            } else {
                dfwWaiter.setVisibility(View.GONE);
            }
            switch (data.getStatus()) {
                // A new, unpaid order offers pay on the first button and cancel on the second;
                // these texts are what onClick compares against.
                case APPConstant.ORDER_STATUS_NEW:
                    orderBtn1.setText(getResources().getString(R.string.justPay));
                    orderBtn2.setText(getResources().getString(R.string.order_cancel));
                    orderState.setText(R.string.no_payment);
                    break;
                case APPConstant.ORDER_STATUS_PAID://已付款，分发员未分发,可以投诉和申请退款
                    // Complaint status: -1 none yet, 0 rejected, 1 accepted, 2 under review; only
                    // -1 and 0 leave the button clickable. Other values keep the text from the
                    // previous item.
                    switch (data.getComplaint_status()) {
                        case APPConstant.ORDER_COMPLAINT_STATUS_NONE:
                            orderBtn2.setText(R.string.Complaint);
                            orderBtn2.setClickable(true);
                            break;
                        case APPConstant.ORDER_COMPLAINT_STATUS_FAIL:
                            orderBtn2.setText(R.string.complaint_fail);
                            orderBtn2.setClickable(true);
                            break;
                        case APPConstant.ORDER_COMPLAINT_STATUS_SUCCESS:
                            orderBtn2.setText(R.string.complaint_success);
                            orderBtn2.setClickable(false);
                            break;
                        case APPConstant.ORDER_COMPLAINT_STATUS_VERIFY: //审核中
                            orderBtn2.setText(R.string.complaint_loading);
                            orderBtn2.setClickable(false);
                            break;
                        default:
                            break;
                    }
                    // The refund status drives the first button the way the complaint status
                    // drives the second. Under review it is hidden with INVISIBLE, which keeps its
                    // space in the layout, and a value outside the four cases keeps the previous
                    // item's text.
                    switch (data.getRefund_status()) {
                        case APPConstant.ORDER_FEFUND_STATUS_NONE:
                            orderBtn1.setText(R.string.applyRefund);
                            orderBtn1.setClickable(true);
                            orderBtn1.setVisibility(View.VISIBLE);
                            break;
                        case APPConstant.ORDER_FEFUND_STATUS_FAIL:
                            orderBtn1.setText(R.string.refund_fail);
                            orderBtn1.setClickable(true);
                            orderBtn1.setVisibility(View.VISIBLE);
                            break;
                        case APPConstant.ORDER_REFUND_STATUS_SUCCESS:
                            orderBtn1.setText(R.string.refund_success);
                            orderBtn1.setClickable(false);
                            orderBtn1.setVisibility(View.VISIBLE);
                            break;
                        case APPConstant.ORDER_REFUND_STATUS_VERIFY:
                            orderBtn1.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                    orderState.setText(R.string.no_service);
                    break;

                case APPConstant.ORDER_STATUS_SERVICE:  //已经被分发员分发
                    // Once the order is dispatched, no action is offered, so both buttons are
                    // removed from the layout.
                    orderBtn1.setVisibility(View.GONE);
                    orderBtn2.setVisibility(View.GONE);
                    orderState.setText(R.string.in_service);
                    break;
                case APPConstant.ORDER_STATUS_FINISH:  //已完成
                    // Only the text changes here; visibility and clickability come from the reset
                    // above, and onClick's delete branch matches this text.
                    orderBtn1.setText(R.string.deleteOrder);
                    orderBtn2.setVisibility(View.GONE);
                    orderState.setText(R.string.order_complete);
                    break;
                case APPConstant.ORDER_STATUS_CANNCEL:
                    orderBtn1.setVisibility(View.GONE);
                    orderBtn2.setVisibility(View.GONE);
                    orderState.setText(R.string.had_cancel);
                    break;
                case APPConstant.ORDER_STATUS_SERVICE_END: //待评价
                    // These literal texts are exactly what onClick compares to open the review
                    // screen.
                    orderState.setText("待评价");
                    orderBtn1.setText("评价");
                    orderBtn2.setVisibility(View.GONE);
                    break;
                case APPConstant.ORDER_STATUS_REFUNDING:
                    orderBtn1.setVisibility(View.GONE);
                    orderBtn2.setVisibility(View.GONE);
                    // The state label comes from the shared status-name lookup rather than from a
                    // string resource.
                    orderState.setText(APPConstant.get_ORDER_STATUS(data.getStatus()));
                    break;
                case APPConstant.ORDER_STATUS_REFUNDED:
                    orderBtn1.setVisibility(View.GONE);
                    orderBtn2.setVisibility(View.GONE);
                    orderState.setText(APPConstant.get_ORDER_STATUS(data.getStatus()));
                    break;

                default:
                    // Only codes 1 to 10 get a label from the lookup. Any other code, such as 0 or
                    // 11, leaves the label showing the previous item's text while both buttons are
                    // hidden.
                    if (data.getStatus() > 0 && data.getStatus() <= 10) {
                        orderState.setText(APPConstant.get_ORDER_STATUS(data.getStatus()));
                    }
                    orderBtn1.setVisibility(View.GONE);
                    orderBtn2.setVisibility(View.GONE);
                    break;

            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_orderbtn1:
                // Each check compares the visible text with a literal, so the resource strings set
                // in setView must read exactly the same. Pay opens the payment screen with the
                // order number and price as string extras.
                if (orderBtn1.getText().toString().equals("立即支付")) {
                    Intent intent = new Intent(context, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", data.getOrder_no());
                    bundle.putString("price", data.getPrice());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                if (orderBtn1.getText().toString().equals("申请退款")) {
                    // Refund reason entry: OK posts to the complaint endpoint with the refund
                    // type, and the result comes back under REFUND. If the dialog returns no
                    // reason, a toast is shown and nothing is sent.
                    DialogTools dialogTools = new DialogTools(context, "输入退款理由", "退款理由", "", "");
                    dialogTools.setOnButtonOkListener(new DialogTools.OnButtonOkListener() {
                        @Override
                        public void onClick() {
                            String complaintCom = dialogTools.getComPlaintCom();
                            if (complaintCom == null) {
                                showShortToast("投诉内容不能为空");
                            } else {
                                // The reason is read from the dialog again for the comment
                                // parameter; the token comes from the application-wide getter.
                                HttpRequest.getObject()
                                        .addParameter("order_no", data.getOrder_no())
                                        .addParameter("token", MyApplication.getToken())
                                        .addParameter("type", APPConstant.TYPE_REFUND) //退款
                                        .addParameter("comment", dialogTools.getComPlaintCom())
                                        .URI("order/complaint")
                                        .Listener(MemberOrderView.this)
                                        .requestCode(REFUND)
                                        .post();
                            }
                        }
                    });

                    // Cancelling the dialog only dismisses it; no request is sent.
                    dialogTools.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialogTools.dismiss();
                        }
                    });
                    dialogTools.showComplaintDialog();
                }
                if (orderBtn1.getText().toString().equals("评价")) {
                    // Review opens the comment screen with the same order number and price extras
                    // that payment uses.
                    Intent intent = new Intent(context, CommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_no", data.getOrder_no());
                    bundle.putString("price", data.getPrice());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                if (orderBtn1.getText().toString().equals("删除订单")) {
                    // Delete asks for confirmation first; the answer arrives in
                    // onDialogButtonClick under REMOVE_ORDER.
                    new AlertDialog(context, "提示", "是否删除订单", true, REMOVE_ORDER, MemberOrderView.this).show();
                }
                break;
            case R.id.tv_orderbtn2:
                if (orderBtn2.getText().toString().equals("取消订单")) {
                    // Cancel also asks for confirmation first; the answer arrives in
                    // onDialogButtonClick under CANCEL_OREDER.
                    new AlertDialog(context, "提示", "是否取消订单", true, CANCEL_OREDER, MemberOrderView.this).show();
                }
                if (orderBtn2.getText().toString().equals("投诉")) {
                    //0:投诉
                    final DialogTools dialog = new DialogTools(context, "输入投诉内容", "输入内容", "", "");
                    dialog.setOnButtonOkListener(new DialogTools.OnButtonOkListener() {
                        @Override
                        public void onClick() {
                            String complaintCom = dialog.getComPlaintCom();
                            if (complaintCom == null) {
                                showShortToast("投诉内容不能为空");
                            } else {
                                HttpRequest.getObject()
                                        .addParameter("type", APPConstant.TYPE_COMPLAINT)
                                        .addParameter("comment", dialog.getComPlaintCom())
                                        .addParameter("token", MyApplication.getToken())
                                        .addParameter("order_no", data.getOrder_no())
                                        .Listener(MemberOrderView.this)
                                        .requestCode(COMPLAINT) //投诉
                                        .URI("order/complaint")
                                        .post();
                            }
                        }
                    });

                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();

                        }
                    });
                    dialog.showComplaintDialog();
                }
                break;
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive answer sends a request; declining does nothing further.
        if (isPositive) {
            switch (requestCode) {
                case CANCEL_OREDER:
                    HttpRequest.getObject()
                            .addParameter("order_no", data.getOrder_no())
                            .addParameter("token", MyApplication.getToken())
                            .URI("order/cancel")
                            .Listener(this)
                            .requestCode(CANCEL_OREDER)
                            .post();
                    break;
                case REMOVE_ORDER:
                    // Delete posts the order number to order/hidden, while cancel uses
                    // order/cancel.
                    HttpRequest.getObject()
                            .addParameter("order_no", data.getOrder_no())
                            .addParameter("token", MyApplication.getToken())
                            .URI("order/hidden")
                            .Listener(this)
                            .requestCode(REMOVE_ORDER)
                            .post();
                    break;
                default:
                    break;

            }

        }

    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        // Cancel and delete only show a toast here and leave the row's views and data unchanged.
        switch (requestCode) {
            case CANCEL_OREDER:
                showShortToast("订单取消成功");
                break;
            case COMPLAINT://投诉成功
                showShortToast("提交投诉成功");
                // The button and the bound data are both updated, so a later setView for this item
                // shows the under-review state instead of the complaint button.
                orderBtn2.setText(R.string.complaint_loading);
                orderBtn2.setClickable(false);
                data.setComplaint_status(APPConstant.ORDER_COMPLAINT_STATUS_VERIFY);
                break;
            case REFUND:
                showShortToast("退款申请提交成功");
                // Setting the refund status to under review makes a later setView hide the button
                // again, matching the change made here.
                orderBtn1.setClickable(false);
                orderBtn1.setVisibility(View.INVISIBLE);
                data.setRefund_status(APPConstant.ORDER_REFUND_STATUS_VERIFY);
                break;
            case REMOVE_ORDER:
                showShortToast("删除订单成功");
                break;

        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Failures only show a toast and leave the buttons and data untouched, so the user can try
        // the same action again.
        switch (requestCode) {
            case CANCEL_OREDER:
                showShortToast("订单取消失败");
                break;
            case COMPLAINT://投诉失败
                showShortToast("提交投诉失败");
                break;
            case REFUND:
                showShortToast("退款申请提交失败");
                break;
            case REMOVE_ORDER:
                showShortToast("删除订单失败");
                break;

        }
        return 0;
    }


}
