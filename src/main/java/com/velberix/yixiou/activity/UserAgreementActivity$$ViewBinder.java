/*
 * Binds the agreement screen's four views into a UserAgreementActivity and nulls them again in
 * unbind. Every lookup is required, and wv_userAgree has to be a WebView or a subclass of it.
 */
package com.velberix.yixiou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class UserAgreementActivity$$ViewBinder<T extends com.velberix.yixiou.activity.UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.wv_userAgree, "field 'wvUserAgree'");
    target.wvUserAgree = finder.castView(view, R.id.wv_userAgree, "field 'wvUserAgree'");
  }

  /**
   * Clears the four references that bind set.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.wvUserAgree = null;
  }
}
