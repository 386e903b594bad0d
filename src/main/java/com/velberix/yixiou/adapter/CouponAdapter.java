/*
 * Adapter listing coupons, one row per CouponModel.ContentBean showing its price and title. Rows
 * are reused through a ViewHolder stored in each view's tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.CouponModel;

import java.util.List;

/**
 * The user's coupons: title and amount.
 */
public class CouponAdapter extends BaseAdapter {
    private Context context;
    private List<CouponModel.ContentBean> couponList;

    public CouponAdapter(Context context, List<CouponModel.ContentBean> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated against parent without being attached to it, and their holder is
        // cached in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.couponitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The yuan sign is prefixed to the price text as given, so a price of 20 shows as ¥20.
        holder.tvCouponPrice.setText("¥" + couponList.get(position).getPrice());
        holder.tvCouponTitle.setText(couponList.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView tvCouponPrice;
        TextView tvCouponTitle;

        ViewHolder(View view) {
            tvCouponPrice = (TextView) view.findViewById(R.id.tv_couponPrice);
            tvCouponTitle = (TextView) view.findViewById(R.id.tv_couponTitle);
        }
    }
}
