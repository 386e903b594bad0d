/*
 * Adapter for a list or spinner of banks. Each AllBankModel gets one row showing its bank name,
 * and row views are reused through a ViewHolder kept in the view's tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.AllBankModel;

import java.util.List;

/**
 * Spinner rows of the banks a payout account can be added for.
 */
public class BankAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list object itself, so changes the caller makes show after
     * notifyDataSetChanged.
     */
    private List<AllBankModel> bankList;

    public BankAdapter(Context context, List<AllBankModel> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered; otherwise the holder saved in the tag
        // skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bankitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvBankName.setText(bankList.get(position).getBank_name());
        return convertView;
    }

    static class ViewHolder {
        TextView tvBankName;

        ViewHolder(View view) {
            tvBankName = (TextView) view.findViewById(R.id.tv_bankName);
        }
    }
}
