/*
 * Shows one order in a staff member's list and drives the start and end of its service. setView
 * fills the texts and maps the order status to a status label and the action button. onClick reads
 * the button's text to pick the next status, stores it in requestedStatus and posts it to the
 * order/start endpoint with the order number and token. The response callbacks, matched by request
 * code 0, use that same requestedStatus to update the label and button in place.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.WaiterOrderModel;
import com.velberix.yixiou.ui.RoundRectImageView;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.ImageLoaderUtil;

public class WaiterOrderView extends BaseView<WaiterOrderModel.ContentBean> implements View.OnClickListener,OnFFHResponseListener {
    private TextView order_no;
    private TextView order_name;
    private TextView order_loc;
    private TextView order_startTime;
    private TextView order_price;
    private TextView has_plt;
    private TextView order_context;
    private TextView area;
    private TextView service_status;
    private TextView btn;
    //记录转换结束的状态(本行的)
    public int requestedStatus = -1;
    private RoundRectImageView im_warOrderImg;

    public WaiterOrderView(Activity context, Resources resources) {
        super(context, resources);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.waiterorderitem,null);
        order_no = (TextView) findViewById(R.id.tv_waiterorder);
        service_status = (TextView) findViewById(R.id.tv_serviceMode);
        order_name = (TextView) findViewById(R.id.tv_waiterSerName);
        order_loc = (TextView) findViewById(R.id.tv_serviceadd);
        order_startTime = (TextView) findViewById(R.id.tv_servicetime);
        area = (TextView) findViewById(R.id.tv_area);
        has_plt = (TextView) findViewById(R.id.tv_hasPit);
        order_context = (TextView) findViewById(R.id.tv_remarks);
        order_price = (TextView) findViewById(R.id.orderPrice);
        btn = (TextView) findViewById(R.id.tv_startService);
        im_warOrderImg = (RoundRectImageView) findViewById(R.id.im_warOrderImg);
        btn.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void setView(WaiterOrderModel.ContentBean data) {
        if(data!=null){
            this.data=data;
            order_no.setText("订单号:"+data.getOrder_no());
            order_name.setText(data.getName());
            order_startTime.setText("服务时间:"+data.getStart_time());
            area.setText(data.getArea());
            order_loc.setText("服务地址:"+data.getAddress());
            ImageLoaderUtil.loadImage(im_warOrderImg,"http://appserver.example:8088/"+data.getIcon());
            // Only the exact string "1" counts as having a pet; any other value shows none.
            if(data.getHave_pet().equals("1")){
                has_plt.setText("有");
            }else {
                has_plt.setText("无");
            }
            order_context.setText(data.getComment());
            order_price.setText(data.getPrice());
            //设置按钮状态
            switch (data.getStatus()){
                case APPConstant.ORDER_STATUS_NEW:
                    //待付款
                    btn.setVisibility(View.INVISIBLE);
                    // New orders keep the button's space but hide it, and onClick does not act on
                    // this text.
                    btn.setText("立即付款");
                    service_status.setText("待付款");
                    break;
                case APPConstant.ORDER_STATUS_PAID:
                    //待服务
                    btn.setVisibility(View.VISIBLE);
                    // This text and "结束服务" are the only ones onClick acts on, so they must stay
                    // equal to the strings compared there.
                    btn.setText("开始服务");
                    service_status.setText("待服务");
                    break;
                case APPConstant.ORDER_STATUS_SERVICE:
                    //服务中
                    btn.setVisibility(View.VISIBLE);
                    btn.setText("结束服务");
                    service_status.setText("服务中");
                    break;
                case APPConstant.ORDER_STATUS_SERVICE_END:
                    //待评价
                    service_status.setText("待评价");
                    btn.setVisibility(View.GONE);
                    break;
                case APPConstant.ORDER_STATUS_FINISH:
                    //完成
                    btn.setVisibility(View.GONE);
                    service_status.setText("已完成");
                    break;
                case APPConstant.ORDER_STATUS_CANNCEL:
                    //取消
                    service_status.setText("已取消");
                    btn.setVisibility(View.GONE);
                    break;
                default:
                    // Other statuses from 1 to 9 get their label from APPConstant and hide the
                    // button; values outside that range leave the label and button as a previous
                    // binding set them.
                    if(getData().getStatus()>0 &&getData().getStatus()<10){
                        String strStatus = APPConstant.get_ORDER_STATUS(getData().getStatus());
                        service_status.setText(strStatus);
                        btn.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_startService:
                // The button text, not the item's status, decides the request; after a successful
                // start, onRspSuccess changes the text to the end label so the next click ends the
                // service.
                if(btn.getText().toString().equals("开始服务")){
                    requestedStatus = APPConstant.ORDER_STATUS_SERVICE;
                    changeOrderStatus();
                }
                // The text only changes when the response arrives, so at most one of the two
                // checks fires per click.
                if(btn.getText().toString().equals("结束服务")){
                    requestedStatus = APPConstant.ORDER_STATUS_SERVICE_END;
                    changeOrderStatus();
                }

                break;
        }
    }
    private void changeOrderStatus(){
        // Request code 0 ties the response to the cases handled in onRspSuccess and onRspError.
        HttpRequest.getObject()
                .addParameter("order_no",data.getOrder_no())
                .addParameter("status",requestedStatus)
                .addParameter("token", MyApplication.getToken())
                .URI("order/start")
                .Listener(this)
                .requestCode(0)
                .post();
    }
    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode){
            case 0:
                // Only the row's views change; the bound item's status keeps its old value, so a
                // later setView with the same item shows that stored status.
                if(requestedStatus==APPConstant.ORDER_STATUS_SERVICE){
                    service_status.setText("服务中");
                    btn.setText("结束服务");
                }
                if (requestedStatus==APPConstant.ORDER_STATUS_SERVICE_END){
                    service_status.setText("待评价");
                    btn.setVisibility(View.GONE);
                }
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode){
            case 0:
                // On failure the button keeps its text, so the same step can be clicked again.
                showShortToast("切换失败");
                break;
        }
        return 0;
    }
}
