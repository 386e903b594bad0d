/*
 * Connects FFHFeedBackActivity's five view fields to the layout. bind finds each view by resource
 * id, failing when one is missing, and casts it to the field's type. unbind sets the same fields
 * back to null.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class FFHFeedBackActivity$$ViewBinder<T extends com.velberix.yixiou.activity.FFHFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // lv_feedback holds the feedback rows that the activity fills and watches for taps; tv_feed is
    // the text that opens the new-feedback screen.
    view = finder.findRequiredView(source, R.id.lv_feedback, "field 'lvFeedback'");
    target.lvFeedback = finder.castView(view, R.id.lv_feedback, "field 'lvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_feed, "field 'tvFeed'");
    target.tvFeed = finder.castView(view, R.id.tv_feed, "field 'tvFeed'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.lvFeedback = null;
    target.tvFeed = null;
  }
}
