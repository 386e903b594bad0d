/*
 * Turns waiter order content beans into list rows drawn by WaiterOrderView. Only view creation is
 * defined here; the rest is inherited from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.WaiterOrderModel;
import com.velberix.yixiou.view.WaiterOrderView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class WaiterOrderAdapter extends BaseViewAdapter<WaiterOrderModel.ContentBean,WaiterOrderView> {

    public WaiterOrderAdapter(Activity context, List<WaiterOrderModel.ContentBean> list) {
        super(context, list);
    }

    /**
     * Creates a new view on each call; position and convertView are not consulted.
     */
    @Override
    public WaiterOrderView createView(int position, View convertView, ViewGroup parent) {
        return new WaiterOrderView(context,resources);
    }
}
