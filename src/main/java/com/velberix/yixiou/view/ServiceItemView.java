/*
 * Shows one service in a list row and lets the user adjust its quantity and place an order.
 * createView inflates the row and wires the plus, minus and order buttons to onClick, and setView
 * derives the current quantity onClickNum before filling the texts and the total price from it.
 * The plus and minus handlers change onClickNum, write it back into the item's service time and
 * call setView again, so the quantity is kept on the item when the row is rebound. The category
 * set through setCategroy supplies the base, step and unit, and it must be set before the first
 * bind.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.PushOrderActivity;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.MyOrderModel;
import com.velberix.yixiou.model.ServiceListModel;
import com.velberix.yixiou.ui.RoundRectImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.ImageLoaderUtil;

public class ServiceItemView extends BaseView<ServiceListModel.ContentBean> implements View.OnClickListener {
    private TextView tv_serviceprice;
    private TextView tv_serivedetail;
    private TextView tx_servicetime;
    private ImageView im_jiatime;
    private ImageView im_jiantime;
    private TextView tv_sureOrder;
    private TextView tvName;
    private RoundRectImageView ivServiceList;
    /**
     * Supplies the base quantity, the step and the unit for every calculation; setView reads it
     * outside any null check, so it must be set before binding.
     */
    protected CategoryModel cat;
    /**
     * Current quantity for this row; -1 means not yet derived, and setView then falls back to a
     * default.
     */
    private double onClickNum =-1;

    public void setCategroy(CategoryModel cat){
        this.cat = cat;
    }
    public ServiceItemView(Activity context, Resources resources) {
        super(context, resources);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.servicelistitem,null);
        tv_serviceprice = (TextView) findViewById(R.id.tv_serviceprice);
        tv_serivedetail = (TextView) findViewById(R.id.tv_serivedetail);
        tx_servicetime = (TextView) findViewById(R.id.tx_servicetime);
        im_jiatime = (ImageView) findViewById(R.id.im_jiatime);
        im_jiantime = (ImageView) findViewById(R.id.im_jiantime);
        tv_sureOrder = (TextView) findViewById(R.id.tv_sureorder);
        tvName = (TextView) findViewById(R.id.tv_servicename);
        ivServiceList = (RoundRectImageView) findViewById(R.id.iv_serviceList);
        tv_sureOrder.setOnClickListener(this);
        im_jiatime.setOnClickListener(this);
        im_jiantime.setOnClickListener(this);
        // Staff accounts see the row without the order button.
        if(MyApplication.getAppType()==APPConstant.USER_ACTOR_STAFF){
            tv_sureOrder.setVisibility(View.GONE);
        }else {
            tv_sureOrder.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void setView(ServiceListModel.ContentBean data) {
        if(data!=null){
            // Only a different item is reparsed; a rebind with the same item, as done after a
            // click, keeps the value the click computed.
            if (data != this.data) {
                // A reused row takes the new item's own quantity, the number its time text shows.
                try {
                    // Example: a service time of "2.5h" with unit "h" becomes 2.5; text that is
                    // not numeric once the unit is removed gives -1.
                    onClickNum = Double.parseDouble(String.valueOf(data.getServiceTime()).replace(data.getStrUnit(), ""));
                } catch (NumberFormatException e) {
                    onClickNum = -1;
                }
            }
            this.data=data;
            //赋值onClickNum
            if(onClickNum==-1){
                // Default quantity is 1 for append-money items, otherwise the category base
                // number.
                if(data.getAppend_money()==1){
                    onClickNum = 1;
                }else {
                    onClickNum = cat.getBase_number();
                }
            }

            tvName.setText(data.getName());
            tv_serivedetail.setText(data.getDescription());
            tx_servicetime.setText(data.getServiceTime());
            try {
                // Both prices are parsed as float and widened to double; a non-numeric value in
                // either one skips the price update and leaves the previous price text.
                double promotionPrice = Float.parseFloat(data.getPromotion_price());
                double price = Float.parseFloat(data.getPrice());

                //计算总的通用币
                double base_num = cat.getBase_number();
                // Append-money items count from a base of 1 instead of the category base.
                if(data.getAppend_money()==1){
                    base_num = 1;
                }
                double amount = 0;
                // Example: price 30, base 2, quantity 3 gives 30*2 + 1*30 = 90; quantity 1.5 gives
                // 45.
                if(onClickNum > base_num){
                    amount = price*base_num+(onClickNum-base_num)*price;
                }else {
                    amount = price*onClickNum;
                }
                double totalPrice =0;
                if(data.getAppend_money()==1){
                    totalPrice = price*onClickNum;
                }else {
                    totalPrice = amount;
                }

                DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                tv_serviceprice.setText(decimalFormat.format(totalPrice));//format 返回的是字符串
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // The icon path is appended to a fixed server base URL.
            ImageLoaderUtil.loadImage(ivServiceList, "http://appserver.example:8088/"+data.getIcon());
        }

    }
    /**改变时间
     *
     */
    private void changeTimePrice(int clickNum){
        List<String> list;
        if(data.getAppend_money()==1){
            list = getTimeLongForAppend();
        }else {
            list = getTimeLong();
        }
        if(clickNum>=0){
            String timelong = list.get(clickNum);
            data.setServiceTime(timelong);
            data.setOnClickNum(clickNum);
        }
        setView(data);

    }
    @Override
    public void onClick(View v) {
        String strVal = "";
        switch (v.getId()) {
            case R.id.im_jiantime:
                //点击减
                if(data.getAppend_money()==1){
                    // Append-money items never go below 1 and step down by 1, at most to 1,
                    // while steps up use the category delta.
                    if(onClickNum<=1){
                        break;
                    }
                    // Example: 2.5 becomes 1.5, and 1.5 becomes 1 rather than 0.5.
                    onClickNum = Math.max(1, onClickNum - 1);
                }else{
                    // Other items stop at the category base and otherwise step down by the delta,
                    // e.g. base 2 and delta 0.5 turn 3.0 into 2.5.
                    if(onClickNum<=cat.getBase_number()){
                        break;
                    }
                    onClickNum -= cat.getDelta_number();
                }
                // The quantity goes into the item's service time with one decimal and the unit,
                // e.g. 2.5 and "h" give "2.5h"; setView shows this text and, since the item is the
                // same, keeps onClickNum instead of parsing it.
                strVal = String.format("%.1f%s", onClickNum,data.getStrUnit());
                data.setServiceTime(strVal);
                setView(data);
                break;
            case R.id.im_jiatime:
                //点击加
                if(onClickNum> cat.getBase_number()*20){
                    break;
                }
                if(data.getAppend_money()==1){
                    onClickNum+= cat.getDelta_number();
                }else{
                    onClickNum+= cat.getDelta_number();
                }
                strVal = String.format("%.1f%s", onClickNum,data.getStrUnit());
                data.setServiceTime(strVal);
                setView(data);
                break;
            case R.id.tv_sureorder:
                // Ordering needs a logged-in user; otherwise only a toast is shown.
                if(!MyApplication.getisLogin()){
                    Toast.makeText(context,"请先登录",Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(context, PushOrderActivity.class);
                MyOrderModel myOrderModel = new MyOrderModel();
                // The order carries the time and price texts as currently displayed, so it matches
                // what setView last rendered.
                myOrderModel.setServiceTime(tx_servicetime.getText().toString());
                myOrderModel.setService_id(data.getId());
                myOrderModel.setService_name(data.getName());
                myOrderModel.setPrice(tv_serviceprice.getText().toString());
                Bundle bundle = new Bundle();
                // PushOrderActivity receives the order under the key myService.
                bundle.putSerializable("myService",myOrderModel);

                intent.putExtras(bundle);
                context.startActivity(intent);
                Log.i("toActivity","跳转");
                break;
        }
    }
    private List<String> getTimeLongForAppend(){
        List<String> timeLong = new ArrayList<>();
        // Twenty entries from zero upward in steps of the delta, e.g. delta 0.5 gives "0.0", "0.5"
        // up to "9.5", each with the category unit.
        for(int i = 0;i<20;i++){
            String timeText = String.format("%.1f%s", i*cat.getDelta_number(),cat.getStrUnit());
            timeLong.add(timeText);
        }
        return timeLong;
    }

    private List<String> getTimeLong(){
        List<String> timeLong = new ArrayList<>();
        for(int i = 0;i<20;i++){
            // Twenty entries starting at the base, e.g. base 2 and delta 0.5 give 2.0 up to 11.5.
            String timeText = String.format("%.1f%s", (cat.getBase_number()+i*cat.getDelta_number()),cat.getStrUnit());
            timeLong.add(timeText);
        }
        return timeLong;
    }
}
