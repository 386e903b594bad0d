/*
 * Shows a list of time slots in a RecyclerView. Slots whose full flag is "0" are greyed out and
 * disabled, and the one selected slot is highlighted. The selected index lives in pos. A row click
 * stores its layout position there, redraws every row so the highlight moves, then tells the
 * registered listener. The listener must be set before rows are bound, because click handlers are
 * attached only during binding.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.ChooseTimeModel;

import java.util.List;

public class ChooseTimeRecAdapter extends RecyclerView.Adapter<ChooseTimeRecAdapter.TimeViewHolder> {
    Context con;
    List<ChooseTimeModel> listTime;
    /**
     * Index of the highlighted slot. It starts at 0, so the first row is highlighted until a click
     * changes it, as long as that slot is not greyed out.
     */
    private int pos;
    private OnItemClickLitener mOnItemClickLitener;
    public ChooseTimeRecAdapter(Context con, List<ChooseTimeModel> listTime) {
        this.con=con;
        this.listTime=listTime;
    }

   public   interface OnItemClickLitener {
        void OnItemClick(View view , int position);

    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(con)
                .inflate(R.layout.choosetimeitem, parent, false));
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder, int position) {
        holder.tvTime.setText(listTime.get(position).getStrChooseTime());
        // getBoolHasFull must not be null here. "0" marks a slot that cannot be picked, and such a
        // slot is never highlighted even when its index equals pos.
        if (listTime.get(position).getBoolHasFull().equals("0")){
            holder.tvTime.setBackgroundColor(con.getResources().getColor(R.color.gray_0));
            holder.tvTime.setTextColor(con.getResources().getColor(R.color.gray_2));
            holder.tvTime.setEnabled(false);

        }else {
            holder.tvTime.setBackgroundResource(R.drawable.timebg);
            holder.tvTime.setTextColor(con.getResources().getColor(R.color.black));
            holder.tvTime.setEnabled(true);
            if (position==pos){
                holder.tvTime.setBackgroundResource(R.drawable.checktime_bg);
                holder.tvTime.setTextColor(con.getResources().getColor(R.color.green));
            }
        }
        if (mOnItemClickLitener!= null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = holder.getLayoutPosition();
                    // A full redraw is needed so the previously highlighted row is rebound and
                    // loses its green style before the listener runs.
                    notifyDataSetChanged();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                    }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return listTime.size();
    }
    class TimeViewHolder extends RecyclerView.ViewHolder{
         TextView tvTime;
        public TimeViewHolder(View itemView) {
            super(itemView);
            tvTime=(TextView)itemView.findViewById(R.id.tv_time);
        }
    }
}
