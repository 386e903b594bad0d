/*
 * Turns news content beans into list rows drawn by NewsVIew. All other adapter behaviour is
 * inherited from BaseViewAdapter.
 */
package com.velberix.yixiou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velberix.yixiou.model.NewsModel;
import com.velberix.yixiou.view.NewsVIew;

import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;

public class NewsAdapter  extends BaseViewAdapter<NewsModel.ContentBean,NewsVIew>{

    public NewsAdapter(Activity context, List<NewsModel.ContentBean> list) {
        super(context, list);
    }

    /**
     * Each call returns a fresh NewsVIew built from the adapter's context and resources.
     */
    @Override
    public NewsVIew createView(int position, View convertView, ViewGroup parent) {
        return new NewsVIew(context,resources);
    }
}
