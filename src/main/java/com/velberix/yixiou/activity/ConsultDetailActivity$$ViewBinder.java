/*
 * Attaches the news-detail screen's header views and web view to the fields of a
 * ConsultDetailActivity. bind finds each view by ID and casts it, failing if one is missing.
 * unbind sets the fields back to null.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class ConsultDetailActivity$$ViewBinder<T extends ConsultDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The resource is wv_news_detail, but the field is wvDetail. The explicit pair keeps them
    // linked.
    view = finder.findRequiredView(source, R.id.wv_news_detail, "field 'wvDetail'");
    target.wvDetail = finder.castView(view, R.id.wv_news_detail, "field 'wvDetail'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.wvDetail = null;
  }
}
