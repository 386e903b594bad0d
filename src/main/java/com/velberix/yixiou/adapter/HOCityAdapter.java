/*
 * Lists hot cities in a RecyclerView and marks one chosen city with a check icon. pos holds the
 * chosen index and starts at -1, so at first no row is marked. Tapping a city's text records its
 * layout position and passes it to the listener. The icon is drawn only during binding, so it
 * shows on the new row once that row is rebound.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.CityModel;

import java.util.List;

public class HOCityAdapter extends RecyclerView.Adapter<HOCityAdapter.HOCityHolder> {
    private  Context con;
    private  List<CityModel.HotsBean> hotsList;
    private  OnItemClickLitener mOnItemClickLitener;
    private  int pos=-1;
    public HOCityAdapter(Context con, List<CityModel.HotsBean> hotsList) {
        this.con=con;
        this.hotsList=hotsList;
    }
   public  interface OnItemClickLitener {
        void OnItemClick(View view , int position);

    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public HOCityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HOCityHolder(LayoutInflater.from(con)
                .inflate(R.layout.hasopencity, parent, false));
    }

    @Override
    public void onBindViewHolder(final HOCityHolder holder, int position) {
        if (mOnItemClickLitener != null) {
            // Only the city text is clickable, not the whole row, yet the listener receives the
            // row's itemView.
            holder.tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos=holder.getLayoutPosition();
                                   mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
        }
        // While pos is -1 no position matches, so every row hides the icon. GONE also removes the
        // icon's space from the layout.
        if (position==pos){
            holder.imChoose.setVisibility(View.VISIBLE);
            holder.imChoose.setImageResource(R.drawable.icon_selected);
        }else {
            holder.imChoose.setVisibility(View.GONE);
        }
        holder.tvCity.setText(hotsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return hotsList.size();
    }
    class HOCityHolder extends RecyclerView.ViewHolder{
        TextView tvCity;
        ImageView imChoose;
        public HOCityHolder(View itemView) {
            super(itemView);
            tvCity=(TextView)itemView.findViewById(R.id.tv_hoCity);
            imChoose=(ImageView)itemView.findViewById(R.id.im_chooseImg);

        }
    }
}
