/*
 * Turns a list of categories into list rows, each drawn by a HomeLvView. Everything besides view
 * creation comes from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.view.HomeLvView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class HomeLvAdapter extends BaseViewAdapter<CategoryModel,HomeLvView> {

    public HomeLvAdapter(Activity context, List<CategoryModel> list) {
        super(context, list);
    }
    /**
     * Builds a new HomeLvView on each call; position and convertView are ignored here.
     */
    @Override
    public HomeLvView createView(int position, View convertView, ViewGroup parent) {
        return new HomeLvView(context, resources);
    }
}
