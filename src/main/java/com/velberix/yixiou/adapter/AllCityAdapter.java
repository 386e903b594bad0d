/*
 * Shows cities in a RecyclerView. The first city of each initial letter gets a letter header, and
 * the last tapped row gets a check icon. onBindViewHolder asks getSectionForPosition for the row's
 * initial and getPositionForSection for the first row with that initial, and shows the header only
 * when the two positions match. A tap stores the row in pos and reports it through the optional
 * OnItemClickLitener. updateListView swaps in another list and redraws.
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

/**
 * 搜索城市
 */
public class AllCityAdapter extends RecyclerView.Adapter<AllCityAdapter.AllCityHolder> {
    Context con;

    List<CityModel.ContentBean> cityList;
    /**
     * -1 matches no row, so no check icon is shown until a row is tapped.
     */
    private int pos = -1;
    public AllCityAdapter(Context context, List<CityModel.ContentBean> list) {
        this.con = context;
        this.cityList = list;
    }
    @Override
    public AllCityAdapter.AllCityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllCityHolder(LayoutInflater.from(con).inflate(R.layout.allcityitem, parent, false));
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
    public void onBindViewHolder(final AllCityAdapter.AllCityHolder holder, final int position) {
        // The click handler is attached only if a listener was registered before this row was
        // bound. Rows bound earlier get no handler.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind,
                    // so it reflects where the row is now.
                    pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
        }

        // Example: if rows 0 to 2 start with "A" and row 3 with "B", row 3's section is 66 ('B').
        // getPositionForSection(66) returns 3, so row 3 shows the "B" header, while rows 1 and 2
        // hide their headers because the first "A" is at row 0.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            holder.tvEngCode.setVisibility(View.VISIBLE);

            holder.tvEngCode.setText(cityList.get(position).getFirst_letter());
        } else {
            holder.tvEngCode.setVisibility(View.GONE);
            holder.imChoose.setVisibility(View.GONE);
        }
        if(this.pos==position){
            holder.imChoose.setVisibility(View.VISIBLE);
            holder.imChoose.setImageResource(R.drawable.icon_selected);
        }else{
            holder.imChoose.setVisibility(View.GONE);
        }
        String cityName = cityList.get(position).getName();
        holder.CityName.setText(cityName);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    class AllCityHolder extends RecyclerView.ViewHolder {
        TextView tvEngCode;
        TextView CityName;
        ImageView imChoose;
        public AllCityHolder(View itemView) {
            super(itemView);
            tvEngCode = (TextView) itemView.findViewById(R.id.catalog);
            CityName = (TextView) itemView.findViewById(R.id.title);
            imChoose = (ImageView) itemView.findViewById(R.id.im_chooseImg);
        }
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first letter, for example 65 for "A". An empty
        // first_letter makes charAt(0) throw StringIndexOutOfBoundsException.
        return cityList.get(position).getFirst_letter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first matching row wins and the cost grows with list
        // size for every bound row. It returns -1 when no row has that initial.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cityList.get(i).getFirst_letter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    public int getCount() {
        return this.cityList.size();
    }
    public void updateListView(List<CityModel.ContentBean> list){
        // The adapter keeps the given list reference. pos is not reset, so the check mark stays on
        // the same index in the new list.
        this.cityList = list;
        notifyDataSetChanged();
    }
}
