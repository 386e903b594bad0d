/*
 * Connects the four view fields of ActDetailActivity to the views in its layout and releases them
 * again. bind finds each required id in source and casts the view to the field's type, and a
 * missing id makes the lookup fail. unbind nulls the same four fields so the activity stops
 * holding the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

public class ActDetailActivity$$ViewBinder<T extends ActDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    // The layout id Title and the field Title share one name, and the string is used only in error
    // messages.
    view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
    target.Title = finder.castView(view, R.id.Title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.wv_activityDetail, "field 'wvActivityDetail'");
    target.wvActivityDetail = finder.castView(view, R.id.wv_activityDetail, "field 'wvActivityDetail'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.Title = null;
    target.reTop = null;
    target.wvActivityDetail = null;
  }
}
