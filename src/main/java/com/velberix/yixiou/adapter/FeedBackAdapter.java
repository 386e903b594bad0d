/*
 * Adapter listing feedback entries. Each row shows the entry's description and creation time, and
 * rows are reused through a ViewHolder kept in the view's tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.FeedBackModel;

import java.util.List;

/**
 * The user's feedback: text and time.
 */
public class FeedBackAdapter extends BaseAdapter {
    private Context context;
    private List<FeedBackModel.ContentBean> modelList;

    public FeedBackAdapter(Context context, List<FeedBackModel.ContentBean> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    /**
     * Swaps the backing list without redrawing. The caller has to call notifyDataSetChanged
     * afterwards; from then on getCount and getView read the new list.
     */
    public void setModelList(List<FeedBackModel.ContentBean> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feedbackitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are set on every bind because a recycled row still shows its previous entry.
        holder.tvFeedContent.setText(modelList.get(position).getDescription());
        holder.tvFeedTime.setText(modelList.get(position).getCreate_time());
        return convertView;
    }

    static class ViewHolder {
        TextView tvFeedContent;
        TextView tvFeedTime;

        ViewHolder(View view) {
            tvFeedContent = (TextView) view.findViewById(R.id.tv_feedContent);
            tvFeedTime = (TextView) view.findViewById(R.id.tv_feedTime);
        }
    }
}
