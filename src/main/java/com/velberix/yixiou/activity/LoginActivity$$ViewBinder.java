/*
 * Looks up each view that LoginActivity declares with @Bind in a source view tree by resource id,
 * casts it to the field's declared type and assigns it to that field. unbind clears the same
 * eleven fields. bind must run after the activity's layout is set so every id can be found. If an
 * id is absent, findRequiredView fails and uses the quoted field description in its message.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ClearEditText;

/**
 * The type bound T extends LoginActivity, so a subclass of the activity can be passed as the
 * target and its inherited fields are filled.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for every lookup, and each result is cast and stored right away.
   * Lookup order follows field declaration order, but no field depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    target.tvBottomTabTitle = finder.castView(view, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    view = finder.findRequiredView(source, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    target.rlBottomTabTopbar = finder.castView(view, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_countDown, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_countDown, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.t_no_send, "field 'tNoSend'");
    target.tNoSend = finder.castView(view, R.id.t_no_send, "field 'tNoSend'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.l_protocol, "field 'lProtocol'");
    target.lProtocol = finder.castView(view, R.id.l_protocol, "field 'lProtocol'");
    view = finder.findRequiredView(source, R.id.tv_userAgree, "field 'tvUserAgree'");
    target.tvUserAgree = finder.castView(view, R.id.tv_userAgree, "field 'tvUserAgree'");
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
  }

  /**
   * Setting every bound field to null, in step with bind, drops the references to views after the
   * screen is torn down.
   */
  @Override public void unbind(T target) {
    target.tvBottomTabTitle = null;
    target.rlBottomTabTopbar = null;
    target.etUsername = null;
    target.tvGetCode = null;
    target.tvCountDown = null;
    target.etCode = null;
    target.tNoSend = null;
    target.btnLogin = null;
    target.lProtocol = null;
    target.tvUserAgree = null;
    target.ivReturn = null;
  }
}
