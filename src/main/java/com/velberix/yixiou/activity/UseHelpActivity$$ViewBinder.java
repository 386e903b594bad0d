/*
 * Binds the help screen's four views into a UseHelpActivity and clears them in unbind. Each lookup
 * is required and is cast to the field's declared type, so the wv_qa view must be a
 * ProgressWebView.
 */
package com.velberix.yixiou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class UseHelpActivity$$ViewBinder<T extends com.velberix.yixiou.activity.UseHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.wv_qa, "field 'wvQa'");
    target.wvQa = finder.castView(view, R.id.wv_qa, "field 'wvQa'");
  }

  /**
   * Drops the target's references to all four views bound above.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.wvQa = null;
  }
}
