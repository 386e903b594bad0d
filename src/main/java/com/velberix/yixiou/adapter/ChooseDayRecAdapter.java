/*
 * Shows a list of selectable days in a RecyclerView, each with a shortened date and its weekday. A
 * tap stores the row in pos, redraws all rows and reports the tap through OnItemClickLitener. On
 * rebind the row equal to pos gets green text and the others the black overlay colour. The click
 * handler and colours are applied only when a listener is set, so without one the rows keep the
 * layout's text colour.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.ChooseDayModel;

import java.util.List;

/**
 * 选择日期的RecyclerView的adapter
 */
public class ChooseDayRecAdapter extends RecyclerView.Adapter<ChooseDayRecAdapter.DayViewHolder>{
    Context con;
    /**
     * Starts at 0, so once a listener is set the first row is drawn as selected before any tap.
     */
    private int pos;
    List<ChooseDayModel> listModel;

    public ChooseDayRecAdapter(Context context, List<ChooseDayModel>list){
        this.con = context;
        this.listModel = list;
    }

    //自定义再次封装
    public interface OnItemClickLitener {
        void OnItemClick(View v, int pos);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ChooseDayRecAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(con).inflate(R.layout.choosedayitem, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChooseDayRecAdapter.DayViewHolder holder, int position) {
        String date = listModel.get(position).getDate();
        // Drops the first five characters, so a "YYYY-MM-DD" value keeps "MM-DD". A date shorter
        // than five characters makes substring throw StringIndexOutOfBoundsException.
        date = date.substring(5,date.length());
        holder.tvday.setText(date);
        holder.tvWeek.setText(listModel.get(position).getWeek());
        // The background is reset to white on every bind, so a recycled row starts from the same
        // background.
        holder.itemView.setBackgroundResource(R.color.white);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = holder.getLayoutPosition();

                    // Rebinding every row removes the green from the previously selected day and
                    // applies it to the tapped one.
                    notifyDataSetChanged();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
            if(position == pos){
                holder.tvday.setTextColor(con.getResources().getColor(R.color.green));
                holder.tvWeek.setTextColor(con.getResources().getColor(R.color.green));
            }else{
                holder.tvday.setTextColor(con.getResources().getColor(R.color.black_overlay));
                holder.tvWeek.setTextColor(con.getResources().getColor(R.color.black_overlay));
            }
        }



    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID unless stable ids are enabled.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView tvday,tvWeek;
        LinearLayout llDate;

        public DayViewHolder(View itemView) {
            super(itemView);
            tvday = (TextView) itemView.findViewById(R.id.tv_dayitem);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_dayweek);
            llDate = (LinearLayout) itemView.findViewById(R.id.ll_date);
        }
    }
}
