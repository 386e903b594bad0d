/*
 * Binds one activity entry to a list row: createView inflates the layout and caches its views,
 * setView fills in the title, end time and image from a ContentBean, and onClick opens the detail
 * screen for that entry. onClick reads the data stored by setView, so a row must be bound with
 * non-null data before it is tapped.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.ActDetailActivity;
import com.velberix.yixiou.model.ActivityListModel;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.ImageLoaderUtil;

/**
 * 活动列表项
 */

public class ActivityListView extends BaseView<ActivityListModel.ContentBean> implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvTime;
    private RelativeLayout rl_tonext;
    ImageView ivImage;

    public ActivityListView(Activity context, Resources resources) {
        super(context, resources);
    }
    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.activitylist_item, null);
        ivImage = (ImageView) findViewById(R.id.im_activityListItem);
        tvTitle = (TextView) findViewById(R.id.tv_activityItemTitle);
        tvTime = (TextView) findViewById(R.id.tv_activityItemTime);
        // The listener goes on the whole RelativeLayout region, so a tap anywhere inside it
        // reaches onClick with this region's id.
        rl_tonext = (RelativeLayout) findViewById(R.id.toActivityDetail);
        rl_tonext.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void setView(ActivityListModel.ContentBean data) {
        if (data != null) {
            // Kept so onClick can send this entry's id; a null argument leaves the earlier binding
            // and its views unchanged.
            this.data = data;
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getEnd_time());
            // The entry's image field is a path appended to the fixed image host prefix before
            // loading.
            String strUrl = "http://images.example:8088/" + data.getImage();
            ImageLoaderUtil.loadImage(ivImage,strUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toActivityDetail:
                Intent intent = new Intent(context, ActDetailActivity.class);
                // The detail screen receives the entry's id under the key "id".
                intent.putExtra("id", data.getId());
                context.startActivity(intent);
                break;
        }
    }

}
