/*
 * Shows a menu of text labels in a RecyclerView. The selected entry gets a visible green marker
 * and a highlight colour, while the other entries are grey with the marker hidden. pos starts at
 * 0, so the first entry is selected at first. A click records the row's layout position and
 * forwards it to the listener without redrawing rows, so restyling waits until rows are next
 * bound.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberix.yixiou.R;

import java.util.List;

public class MemberMenuAdapter extends RecyclerView.Adapter<MemberMenuAdapter.MenuHolder> {
    private Context context;
    private List<String> strings;
    private MemberMenuAdapter.OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(MemberMenuAdapter.OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public interface OnItemClickLitener {
        void OnItemClick(View view , int position);
    }

    private int pos;
    public MemberMenuAdapter(Context con, List<String> strings) {
        context=con;
        this.strings=strings;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.memmenuitem,parent,false));
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {

        // Click handlers are attached only if a listener was registered before this row was bound.
        if (mOnItemClickLitener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured from binding,
                    // because the bound position can be stale after items move.
                    pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
        }
        holder.tvMenuItem.setText(strings.get(position));
        // Both branches set visibility and colour because a recycled holder keeps the styling of
        // the row it showed before.
        if (pos == position) {
            holder.tvButtnGreen.setVisibility(View.VISIBLE);
            holder.tvMenuItem.setTextColor(context.getResources().getColor(R.color.topbar_bg));
        } else {
            holder.tvButtnGreen.setVisibility(View.GONE);
            holder.tvMenuItem.setTextColor(context.getResources().getColor(R.color.gray_3));
        }
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    class MenuHolder extends RecyclerView.ViewHolder{
        TextView tvMenuItem;
        TextView tvButtnGreen;
        public MenuHolder(View itemView) {
            super(itemView);
            tvMenuItem=(TextView)itemView.findViewById(R.id.tv_menuitem);
            tvButtnGreen=(TextView)itemView.findViewById(R.id.tv_buttonGreen);
        }
    }
}
