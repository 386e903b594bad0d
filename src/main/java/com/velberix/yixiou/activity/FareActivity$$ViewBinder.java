/*
 * Connects FareActivity's five view fields to the inflated layout. bind looks each one up by
 * resource id, failing if it is absent, and casts it to the field's type. unbind nulls the same
 * fields so they no longer hold views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class FareActivity$$ViewBinder<T extends com.velberix.yixiou.activity.FareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // tv_lastPrice shows the computed price, and tv_surefare is the confirm control that moves on
    // to the order screen.
    view = finder.findRequiredView(source, R.id.tv_lastPrice, "field 'tvLastPrice'");
    target.tvLastPrice = finder.castView(view, R.id.tv_lastPrice, "field 'tvLastPrice'");
    view = finder.findRequiredView(source, R.id.tv_surefare, "field 'tvSurefare'");
    target.tvSurefare = finder.castView(view, R.id.tv_surefare, "field 'tvSurefare'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvLastPrice = null;
    target.tvSurefare = null;
  }
}
