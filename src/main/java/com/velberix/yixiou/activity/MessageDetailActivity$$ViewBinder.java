/*
 * Connects the message detail screen's five view fields to their widgets in the inflated layout
 * and clears them again. bind finds each id with findRequiredView, which names the quoted field in
 * ButterKnife's error if the view is missing. It then casts the view to the field's type and
 * stores it. unbind sets the same five fields back to null so the activity no longer keeps the
 * views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class MessageDetailActivity$$ViewBinder<T extends com.velberix.yixiou.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = (TextView) finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = (RelativeLayout) finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.messtime, "field 'messtime'");
    target.messtime = (TextView) finder.castView(view, R.id.messtime, "field 'messtime'");
    view = finder.findRequiredView(source, R.id.tv_messmain, "field 'tvMessmain'");
    target.tvMessmain = (TextView) finder.castView(view, R.id.tv_messmain, "field 'tvMessmain'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.messtime = null;
    target.tvMessmain = null;
  }
}
