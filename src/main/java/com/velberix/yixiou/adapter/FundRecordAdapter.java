/*
 * Adapter for account fund records. Each row shows the record's comment, creation time and price,
 * and the ViewHolder cached in the view's tag lets recycled rows skip findViewById.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.FundRecordModel;

import java.util.List;

/**
 * Account fund flows: what for, when and the amount.
 */
public class FundRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * The same list object the caller passed in; rows follow its order.
     */
    private List<FundRecordModel.ContentBean> recordList;

    public FundRecordAdapter(Context context, List<FundRecordModel.ContentBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated and given a holder; recycled rows reuse theirs from the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.fundrecorditem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvFundComment.setText(recordList.get(position).getComment());
        holder.tvFundTime.setText(recordList.get(position).getCreate_time());
        // The price is shown as the raw text from the model, with no currency sign, unlike the
        // coupon rows.
        holder.tvFundPrice.setText(recordList.get(position).getPrice());
        return convertView;
    }

    static class ViewHolder {
        TextView tvFundComment;
        TextView tvFundTime;
        TextView tvFundPrice;

        ViewHolder(View view) {
            tvFundComment = (TextView) view.findViewById(R.id.tv_fundComment);
            tvFundTime = (TextView) view.findViewById(R.id.tv_fundTime);
            tvFundPrice = (TextView) view.findViewById(R.id.tv_fundPrice);
        }
    }
}
