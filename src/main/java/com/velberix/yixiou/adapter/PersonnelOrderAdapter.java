/*
 * Turns order models into list rows drawn by PersonnelOrView, inheriting everything except view
 * creation from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.OrderModel;
import com.velberix.yixiou.view.PersonnelOrView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class PersonnelOrderAdapter extends BaseViewAdapter<OrderModel,PersonnelOrView>{
    public PersonnelOrderAdapter(Activity context, List<OrderModel> list) {
        super(context, list);
    }

    /**
     * Returns a new PersonnelOrView on each call; position and convertView play no part.
     */
    @Override
    public PersonnelOrView createView(int position, View convertView, ViewGroup parent) {
        return new PersonnelOrView(context,resources);
    }
}
