/*
 * Feeds service list entries into a list adapter and draws each row through a ServiceItemView.
 * Each of those views also receives the current category, as set by setCategory.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.ServiceListModel;
import com.velberix.yixiou.view.ServiceItemView;

import java.util.List;

import zuo.biao.library.base.BaseAdapter;

public class ServiceListAdapter extends BaseAdapter<ServiceListModel.ContentBean> {

    protected CategoryModel cate;
    public void setCategory(CategoryModel cate) {
        this.cate = cate;
    }

    public ServiceListAdapter(Activity context, List<ServiceListModel.ContentBean> list) {
        super(context, list);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceItemView view = null;
        // A recycled row carries its ServiceItemView in its tag, so that view is reused instead of
        // being rebuilt.
        if (convertView != null) {
            view = (ServiceItemView) convertView.getTag();
        }
        if (convertView == null) {
            view = new ServiceItemView(context, resources);
            view.setCategroy(cate);
            convertView = view.createView(inflater, getItemViewType(position));
            convertView.setTag(view);
        }
        // This is set again for recycled rows, so a category changed through setCategory after the
        // row was created still reaches it. cate stays null until setCategory is called.
        view.setCategroy(cate);
        view.setView(getItem(position), position, getItemViewType(position));
        return super.getView(position, convertView, parent);
    }

}
