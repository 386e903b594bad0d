/*
 * Connects FeedbackDetailActivity's four view fields to the layout, including the WebView that
 * shows the detail page. bind finds each view by resource id, failing when one is missing, and
 * casts it to the field type. unbind clears the same fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class FeedbackDetailActivity$$ViewBinder<T extends com.velberix.yixiou.activity.FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The field wvDetail is bound to the id wv_news_detail, so the layout must use that id.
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
