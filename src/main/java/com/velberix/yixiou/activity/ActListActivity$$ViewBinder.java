/*
 * Connects the four view fields of ActListActivity to the views in its layout and releases them
 * again. bind finds each required id in source and casts the view to the field's type. The list
 * uses the platform id android.R.id.list, not an app id. unbind nulls all four fields so the
 * activity stops holding the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class ActListActivity$$ViewBinder<T extends ActListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The layout must give its ListView the platform list id, or this lookup fails.
    view = finder.findRequiredView(source, android.R.id.list, "field 'lvAllActivity'");
    target.lvAllActivity = finder.castView(view, android.R.id.list, "field 'lvAllActivity'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.lvAllActivity = null;
  }
}
