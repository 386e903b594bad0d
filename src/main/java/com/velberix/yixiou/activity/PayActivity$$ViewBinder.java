/*
 * Connects a PayActivity's view fields to the views in its layout, then releases them. bind looks
 * up nineteen ids in the source, checks the type of each view it finds and stores it in the
 * matching field of the target. unbind clears the same nineteen fields. Each id and field pair
 * here matches one @Bind field in PayActivity, so the two lists have to be changed together.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * The type parameter is bounded by PayActivity so its package-private view fields can be assigned
 * directly from this class, which sits in the same package.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the given description in its
   * message if the id is absent from source. It is then passed through castView, which checks it
   * against the field's type. A missing or mistyped view stops binding at that point, leaving
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each field takes its value before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_payrmb, "field 'tvPayrmb'");
    target.tvPayrmb = finder.castView(view, R.id.tv_payrmb, "field 'tvPayrmb'");
    view = finder.findRequiredView(source, R.id.iv_balance, "field 'ivBalance'");
    target.ivBalance = finder.castView(view, R.id.iv_balance, "field 'ivBalance'");
    view = finder.findRequiredView(source, R.id.tv_balancepay, "field 'tvBalancepay'");
    target.tvBalancepay = finder.castView(view, R.id.tv_balancepay, "field 'tvBalancepay'");
    view = finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance'");
    target.rlBalance = finder.castView(view, R.id.rl_balance, "field 'rlBalance'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.tv_weixinpay, "field 'tvWeixinpay'");
    target.tvWeixinpay = finder.castView(view, R.id.tv_weixinpay, "field 'tvWeixinpay'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
    target.ivZfb = finder.castView(view, R.id.iv_zfb, "field 'ivZfb'");
    view = finder.findRequiredView(source, R.id.tv_zfbpay, "field 'tvZfbpay'");
    target.tvZfbpay = finder.castView(view, R.id.tv_zfbpay, "field 'tvZfbpay'");
    view = finder.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb'");
    target.rlZfb = finder.castView(view, R.id.rl_zfb, "field 'rlZfb'");
    // tv_surepay is the confirm button whose click PayActivity wires in initView to start the
    // payment flow.
    view = finder.findRequiredView(source, R.id.tv_surepay, "field 'tvSurepay'");
    target.tvSurepay = finder.castView(view, R.id.tv_surepay, "field 'tvSurepay'");
    view = finder.findRequiredView(source, R.id.iv_balancecheck, "field 'ivBalancecheck'");
    target.ivBalancecheck = finder.castView(view, R.id.iv_balancecheck, "field 'ivBalancecheck'");
    view = finder.findRequiredView(source, R.id.iv_weixincheck, "field 'ivWeixincheck'");
    target.ivWeixincheck = finder.castView(view, R.id.iv_weixincheck, "field 'ivWeixincheck'");
    view = finder.findRequiredView(source, R.id.alipaycheck, "field 'alipaycheck'");
    target.alipaycheck = finder.castView(view, R.id.alipaycheck, "field 'alipaycheck'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer holds references
   * to the layout's views after unbinding. No other state of the target is touched.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvPayrmb = null;
    target.ivBalance = null;
    target.tvBalancepay = null;
    target.rlBalance = null;
    target.ivWeixin = null;
    target.tvWeixinpay = null;
    target.rlWeixin = null;
    target.ivZfb = null;
    target.tvZfbpay = null;
    target.rlZfb = null;
    target.tvSurepay = null;
    target.ivBalancecheck = null;
    target.ivWeixincheck = null;
    target.alipaycheck = null;
    target.tvYue = null;
    target.tvRecharge = null;
  }
}
