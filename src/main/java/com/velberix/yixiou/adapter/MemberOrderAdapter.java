/*
 * Turns member order content beans into list rows, each drawn by a MemberOrderView made with the
 * adapter's context and resources. The rest comes from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.MemberOrderListModel;
import com.velberix.yixiou.view.MemberOrderView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class MemberOrderAdapter  extends BaseViewAdapter<MemberOrderListModel.ContentBean,MemberOrderView>{

    public MemberOrderAdapter(Activity context, List<MemberOrderListModel.ContentBean> list) {
        super(context, list);
    }

    /**
     * Makes a new view on each call without using position or convertView.
     */
    @Override
    public MemberOrderView createView(int position, View convertView, ViewGroup parent) {
        return new MemberOrderView(context,resources);
    }
}
