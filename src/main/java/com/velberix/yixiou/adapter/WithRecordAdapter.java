/*
 * Fills a ListView with withdrawal records, one row per content bean, showing the bank card,
 * balance, time, amount and a status label. Rows are recycled through a ViewHolder kept in each
 * view's tag, whose fields are bound by ButterKnife. getItemId simply returns the position.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.model.RecordModel;

import java.util.List;

public class WithRecordAdapter extends BaseAdapter {
    private Context con;
    private List<RecordModel.ContentBean> modolList;

    public WithRecordAdapter(Context con, List<RecordModel.ContentBean> modolList) {
        this.con = con;
        this.modolList = modolList;
    }

    @Override
    public int getCount() {
        return modolList.size();

    }

    @Override
    public Object getItem(int i) {
        return modolList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WithRecordAdapter.ViewHolder holder;
        // A new row is inflated only when no recycled view is supplied. Otherwise the holder
        // stored in its tag is reused, so the views are not looked up again.
        if (view == null) {
            view = LayoutInflater.from(con).inflate(R.layout.withrecorditem, viewGroup, false);
            holder = new WithRecordAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (WithRecordAdapter.ViewHolder) view.getTag();
        }

        holder.tvRecordAccount.setText(modolList.get(i).getBank_card());
        // getBalance must return a String at runtime, or this cast throws ClassCastException.
        holder.tvRecordBalance.setText((String) modolList.get(i).getBalance());
        holder.tvRecordTime.setText(modolList.get(i).getCreate_time());
        holder.tvRecordMoney.setText(modolList.get(i).getPrice());
        // The status text must parse as an integer, or parseInt throws NumberFormatException. The
        // case labels require the APPConstant values to be compile-time int constants. A status
        // matching none of the three cases leaves the label unchanged.
        switch (Integer.parseInt(modolList.get(i).getStatus())){
            case APPConstant.WITHDRAWALS_STATUS_FAIL:
                holder.tvRecordState.setText("审核失败");
                break;
            case APPConstant.WITHDRAWALS_STATUS_SUCESS:
                holder.tvRecordState.setText("盈利成功");
                break;
            case APPConstant.WITHDRAWALS_STATUS_VERIFY:
                holder.tvRecordState.setText("审核中");
                break;
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_recordAccount)
        TextView tvRecordAccount;
        @Bind(R.id.tv_recordBalance)
        TextView tvRecordBalance;
        @Bind(R.id.tv_recordMoney)
        TextView tvRecordMoney;
        @Bind(R.id.tv_recordTime)
        TextView tvRecordTime;
        @Bind(R.id.tv_recordState)
        TextView tvRecordState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
