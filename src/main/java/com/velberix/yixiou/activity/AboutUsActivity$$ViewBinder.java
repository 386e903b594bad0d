/*
 * Connects the four view fields of AboutUsActivity to the views in its layout and releases them
 * again. bind looks up each id in source through the finder, then casts the view to the field's
 * type. findRequiredView fails when an id is absent from the layout. unbind nulls the same four
 * fields so the activity stops holding the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    // The layout id re_top feeds the field reTop, and the quoted string only names that field in
    // the finder's error message.
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.wv_aboutUs, "field 'wvAboutUs'");
    target.wvAboutUs = finder.castView(view, R.id.wv_aboutUs, "field 'wvAboutUs'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.wvAboutUs = null;
  }
}
