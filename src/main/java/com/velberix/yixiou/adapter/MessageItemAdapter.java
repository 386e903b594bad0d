/*
 * Adapter for message rows: title and time, plus two per-item flags from the model, one greying
 * the title and the other showing a check mark. The flags are read on every bind, so after
 * toggling them in the list, calling notifyDataSetChanged updates the rows. Views are reused
 * through a ViewHolder stored in the tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.MessageCenterModel;

import java.util.List;

/**
 * Messages: title and time; opened ones in grey, rows picked for deletion checked.
 */
public class MessageItemAdapter extends BaseAdapter {
    private Context context;
    private List<MessageCenterModel.ContentBean> modelList;

    public MessageItemAdapter(Context context, List<MessageCenterModel.ContentBean> modelList) {
        this.context = context;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.messageitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageCenterModel.ContentBean item = modelList.get(position);
        holder.tvMessTitle.setText(item.getTitle());
        holder.tvMessTime.setText(item.getCreate_time());
        // Both colours are set explicitly because a recycled row may still carry the grey of an
        // opened message.
        holder.tvMessTitle.setTextColor(context.getResources().getColor(item.isHasClickMess() ? R.color.gray_3 : R.color.black));
        // GONE rather than INVISIBLE, so rows not marked for deletion take up no space for the
        // check mark.
        holder.imMessCheck.setVisibility(item.isNeedDele() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvMessTitle;
        TextView tvMessTime;
        ImageView imMessCheck;

        ViewHolder(View view) {
            tvMessTitle = (TextView) view.findViewById(R.id.tv_messTitle);
            tvMessTime = (TextView) view.findViewById(R.id.tv_messTime);
            imMessCheck = (ImageView) view.findViewById(R.id.im_messCheck);
        }
    }
}
