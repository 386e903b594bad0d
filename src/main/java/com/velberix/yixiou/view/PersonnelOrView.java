/*
 * Inflates an order list row and leaves it as it is: setView ignores its OrderModel, so the row
 * shows only what the layout itself contains.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.OrderModel;

import zuo.biao.library.base.BaseView;

/**
 * 个人订单列表项
 */

public class PersonnelOrView extends BaseView<OrderModel> {

    public PersonnelOrView(Activity context, Resources resources) {
        super(context, resources);
    }
    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.perorder_item, null);

        return convertView;
    }

    @Override
    public void setView(OrderModel data) {

    }

}
