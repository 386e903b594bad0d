/*
 * Turns recharge models into list rows drawn by RechargeView, with all other behaviour inherited
 * from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.RechargeModol;
import com.velberix.yixiou.view.RechargeView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class RechargeAdapter extends BaseViewAdapter<RechargeModol,RechargeView> {
    public RechargeAdapter(Activity context, List<RechargeModol> list) {
        super(context, list);
    }

    /**
     * A fresh RechargeView is built on every call from the adapter's context and resources.
     */
    @Override
    public RechargeView createView(int position, View convertView, ViewGroup parent) {
        return new RechargeView(context,resources);
    }
}
