/*
 * Wires the order-confirmation screen's views into a SureOrderActivity: bind looks up each of
 * twelve view ids in the given source and stores the cast view in the matching target field, and
 * unbind clears those same twelve fields. Both methods must cover the same field set, so adding a
 * bound view to the activity means adding it to both.
 */
package com.velberix.yixiou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class SureOrderActivity$$ViewBinder<T extends com.velberix.yixiou.activity.SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so ButterKnife throws here if the layout lacks any of these ids
   * instead of leaving a null field. The description string names the field in that error.
   * castView converts to the field's declared type, so the layout view must match that type;
   * rlCoupon, for example, is declared as a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view just long enough for the cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_servicetype, "field 'tvServicetype'");
    target.tvServicetype = finder.castView(view, R.id.tv_servicetype, "field 'tvServicetype'");
    view = finder.findRequiredView(source, R.id.tv_serviceadd, "field 'tvServiceadd'");
    target.tvServiceadd = finder.castView(view, R.id.tv_serviceadd, "field 'tvServiceadd'");
    view = finder.findRequiredView(source, R.id.tv_serviceAy, "field 'tvServiceAy'");
    target.tvServiceAy = finder.castView(view, R.id.tv_serviceAy, "field 'tvServiceAy'");
    view = finder.findRequiredView(source, R.id.tv_serivertimelong, "field 'tvSerivertimelong'");
    target.tvSerivertimelong = finder.castView(view, R.id.tv_serivertimelong, "field 'tvSerivertimelong'");
    view = finder.findRequiredView(source, R.id.tv_serviceStarttime, "field 'tvServiceStarttime'");
    target.tvServiceStarttime = finder.castView(view, R.id.tv_serviceStarttime, "field 'tvServiceStarttime'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_surepushorder, "field 'tvSurepushorder'");
    target.tvSurepushorder = finder.castView(view, R.id.tv_surepushorder, "field 'tvSurepushorder'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding these views. Listeners that the
   * activity attached to those views are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvServicetype = null;
    target.tvServiceadd = null;
    target.tvServiceAy = null;
    target.tvSerivertimelong = null;
    target.tvServiceStarttime = null;
    target.tvCoupon = null;
    target.rlCoupon = null;
    target.tvPrice = null;
    target.tvSurepushorder = null;
  }
}
