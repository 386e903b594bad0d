/*
 * Shows message cards in a RecyclerView. Each row loads an image addressed by the item's image
 * path on a fixed media server, and shows the item's title and abstract. If an OnItemClickLitener
 * was set before binding, a tap stores the row's position, redraws all rows and reports the tap.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.ButtonNews;
import com.velberix.yixiou.ui.RoundRectImageView;

import java.util.List;

import zuo.biao.library.util.ImageLoaderUtil;

/**
 * 主界面点击消息
 */
public class BottomMessageAdapter extends RecyclerView.Adapter<BottomMessageAdapter.BoMeHolder> {
    /**
     * Last tapped position, which is handed to the listener.
     */
    private int pos;
    Context con;
    List<ButtonNews.ContentBean>   models;
    public BottomMessageAdapter(Context context, List<ButtonNews.ContentBean> listModel){
        this.con = context;
        this.models = listModel;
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
    public BottomMessageAdapter.BoMeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoMeHolder(LayoutInflater.from(con).inflate(R.layout.bottom_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final BottomMessageAdapter.BoMeHolder holder, int position) {
        // The item's image path is appended to a fixed base address, and ImageLoaderUtil loads the
        // result into the rounded image view.
        String imgUrl = "http://media-server.example:8088/"+models.get(position).getImage();
        ImageLoaderUtil.loadImage(holder.Image,imgUrl);
        holder.tvTitle.setText(models.get(position).getTitle());
        holder.tvMain.setText(models.get(position).getAbstractX());
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = holder.getLayoutPosition();
                    // The position is read from the holder before the redraw is requested. The
                    // listener runs after the redraw is requested.
                    notifyDataSetChanged();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
        }
    }


    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID unless stable ids are enabled.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class BoMeHolder extends RecyclerView.ViewHolder {
        RoundRectImageView Image;
        TextView tvTitle,tvMain;
        public BoMeHolder(View itemView) {
            super(itemView);
            Image = (RoundRectImageView) itemView.findViewById(R.id.im_messageIm);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_messageTitle);
            tvMain = (TextView) itemView.findViewById(R.id.tv_messageMain);
        }
    }
}
