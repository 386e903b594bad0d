/*
 * Binds one news entry to a list row: createView inflates the row and caches its image and text
 * views, and setView shows the title, creation time and an image loaded from the fixed image host.
 * A null entry leaves the row as it was.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.NewsModel;
import com.velberix.yixiou.ui.RoundRectImageView;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.ImageLoaderUtil;

/**
 * 咨询列表项
 */

public class NewsVIew extends BaseView<NewsModel.ContentBean> {

    private RoundRectImageView ivImage;
    private TextView tvTitle;
    private TextView tvTime;

    public NewsVIew(Activity context, Resources resources) {
        super(context, resources);
    }
    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.newsitem, null);
        ivImage = (RoundRectImageView) findViewById(R.id.iv_newsitem);
        tvTitle = (TextView) findViewById(R.id.tv_newstitle);
        tvTime = (TextView) findViewById(R.id.tv_newstime);
        return convertView;
    }

    @Override
    public void setView(NewsModel.ContentBean data) {
        if (data != null) {
            // Stored as the row's current entry; the text and image below all come from this
            // object.
            this.data = data;
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getCreate_time());
            // The entry's image path is appended to the image host prefix before loading.
            String strUrl = "http://images.example:8088/" + data.getImage();
            ImageLoaderUtil.loadImage(ivImage,strUrl);
        }
    }

}
