/*
 * Adapter for a spinner of service categories, one row per CategoryModel showing its name. Rows
 * are reused through a ViewHolder in the view's tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.CategoryModel;

import java.util.List;

/**
 * Spinner rows of the service categories.
 */
public class SpinnerServicetAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryModel> categoryList;

    public SpinnerServicetAdapter(Context context, List<CategoryModel> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id; a caller that needs the category id reads it from getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled row is offered, with the holder cached in the tag to
            // skip later lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.servicetypeitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvServiceType.setText(categoryList.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvServiceType;

        ViewHolder(View view) {
            tvServiceType = (TextView) view.findViewById(R.id.tv_serviceType);
        }
    }
}
