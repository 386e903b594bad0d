/*
 * Binds PrivilegeActivity's four view fields to its layout. bind finds each id in the source,
 * checks its type and assigns it, stopping at the first missing or mistyped view. unbind clears
 * the same four fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ProgressWebView;

public class PrivilegeActivity$$ViewBinder<T extends PrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // wv_privilege is cast to the ProgressWebView type of its field. The same id is used for
    // PromotionDescriptionActivity's web view.
    view = finder.findRequiredView(source, R.id.wv_privilege, "field 'wvPrivilege'");
    target.wvPrivilege = finder.castView(view, R.id.wv_privilege, "field 'wvPrivilege'");
    view = finder.findRequiredView(source, R.id.bt_deposite, "field 'btDeposite'");
    target.btDeposite = finder.castView(view, R.id.bt_deposite, "field 'btDeposite'");
  }

  /**
   * Setting the fields to null drops the target's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.reTop = null;
    target.wvPrivilege = null;
    target.btDeposite = null;
  }
}
