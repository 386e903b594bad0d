/*
 * Connects the agreement screen's layout views to the activity's fields. bind looks up each
 * required view by id in the given source and casts it into the matching field, passing the quoted
 * field description along with each id. unbind sets every one of those fields back to null.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class UserAgreementForLoginActivity$$ViewBinder<T extends UserAgreementForLoginActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.btAgreement, "field 'btAgreement'");
    target.btAgreement = finder.castView(view, R.id.btAgreement, "field 'btAgreement'");
  }

  /**
   * Undoes bind for the same target. Afterwards any use of these fields by the activity
   * dereferences null and throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.wvUserAgree = null;
    target.btAgreement = null;
  }
}
