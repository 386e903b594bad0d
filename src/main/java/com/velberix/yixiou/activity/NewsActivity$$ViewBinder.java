/*
 * Finds each view of the news screen by its resource id and stores it, cast to the field's type,
 * in the matching field of a NewsActivity or subclass; unbind clears the same six fields.
 * findRequiredView makes binding fail if the layout lacks any of these ids.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * The type parameter lets the same binder fill the fields of NewsActivity or of any subclass of
 * it.
 */
public class NewsActivity$$ViewBinder<T extends com.velberix.yixiou.activity.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_industryNews, "field 'tvIndustryNews'");
    target.tvIndustryNews = finder.castView(view, R.id.tv_industryNews, "field 'tvIndustryNews'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The list is looked up under the platform id android.R.id.list, not an app id, so the layout
    // must give its ListView that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'lvNews'");
    target.lvNews = finder.castView(view, android.R.id.list, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Resets every field that bind sets back to null, so the activity no longer holds references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvIndustryNews = null;
    target.tvNews = null;
    target.reTop = null;
    target.lvNews = null;
    target.llTop = null;
  }
}
