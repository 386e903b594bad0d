/*
 * Adapter for ActivityListModel.ContentBean items that gives each row an ActivityListView. The
 * base adapter keeps the context, list and resources. createView ignores position and convertView
 * and returns a new ActivityListView built from the inherited context and resources.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.ActivityListModel;
import com.velberix.yixiou.view.ActivityListView;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

/**
 * 上新列表adapter
 */

public class ActivityListAdapter extends BaseViewAdapter<ActivityListModel.ContentBean, ActivityListView> {

    public ActivityListAdapter(Activity context, List<ActivityListModel.ContentBean> list) {
        super(context, list);
    }

    @Override
    public ActivityListView createView(final int position, View convertView, ViewGroup parent) {
        return new ActivityListView(context, resources);
    }

}
