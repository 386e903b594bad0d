/*
 * Binds MemberRechargeActivity's fourteen view fields. bind looks up each view by id in the given
 * source through the ButterKnife finder and casts it to the field's type, and unbind clears the
 * same fields. ButterKnife.bind in the activity's onCreate leads here, after setContentView, so
 * the fields are set before initView reads them.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * T is the activity type; bind writes the activity's package-visible fields directly, so those
 * fields must not be made private.
 */
public class MemberRechargeActivity$$ViewBinder<T extends com.velberix.yixiou.activity.MemberRechargeActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not of the field's type; the quoted field name is used in those error messages. Every id
    // here must therefore exist in the activity's layout.
    View view = (View)finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = ((ImageView)finder.castView(view, R.id.ivReturn, "field 'ivReturn'"));
    View view1 = (View)finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = ((RelativeLayout)finder.castView(view1, R.id.re_top, "field 'reTop'"));
    View view2 = (View)finder.findRequiredView(source, R.id.et_rechaaccount, "field 'etRechaaccount'");
    // et_rechaaccount is bound as a TextView, matching the field's declared type.
    target.etRechaaccount = ((TextView)finder.castView(view2, R.id.et_rechaaccount, "field 'etRechaaccount'"));
    View view3 = (View)finder.findRequiredView(source, R.id.et_rechMoney, "field 'etRechMoney'");
    target.etRechMoney = ((EditText)finder.castView(view3, R.id.et_rechMoney, "field 'etRechMoney'"));
    View view4 = (View)finder.findRequiredView(source, R.id.im_icon1, "field 'imIcon1'");
    target.imIcon1 = ((ImageView)finder.castView(view4, R.id.im_icon1, "field 'imIcon1'"));
    View view5 = (View)finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = ((ImageView)finder.castView(view5, R.id.iv_weixin, "field 'ivWeixin'"));
    View view6 = (View)finder.findRequiredView(source, R.id.tv_weixinpay, "field 'tvWeixinpay'");
    target.tvWeixinpay = ((TextView)finder.castView(view6, R.id.tv_weixinpay, "field 'tvWeixinpay'"));
    View view7 = (View)finder.findRequiredView(source, R.id.iv_weixincheck, "field 'ivWeixincheck'");
    target.ivWeixincheck = ((ImageView)finder.castView(view7, R.id.iv_weixincheck, "field 'ivWeixincheck'"));
    View view8 = (View)finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin'");
    target.rlWeixin = ((RelativeLayout)finder.castView(view8, R.id.rl_weixin, "field 'rlWeixin'"));
    View view9 = (View)finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
    target.ivZfb = ((ImageView)finder.castView(view9, R.id.iv_zfb, "field 'ivZfb'"));
    View view10 = (View)finder.findRequiredView(source, R.id.tv_zfbpay, "field 'tvZfbpay'");
    target.tvZfbpay = ((TextView)finder.castView(view10, R.id.tv_zfbpay, "field 'tvZfbpay'"));
    View view11 = (View)finder.findRequiredView(source, R.id.alipaycheck, "field 'alipaycheck'");
    target.alipaycheck = ((ImageView)finder.castView(view11, R.id.alipaycheck, "field 'alipaycheck'"));
    View view12 = (View)finder.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb'");
    target.rlZfb = ((RelativeLayout)finder.castView(view12, R.id.rl_zfb, "field 'rlZfb'"));
    View view13 = (View)finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = ((TextView)finder.castView(view13, R.id.tv_submit, "field 'tvSubmit'"));
  }

  /**
   * Sets each field back to null so the target drops its view references; after this, reading any
   * of them in the activity gives null.
   */
  @Override
  public void unbind(T target)
  {
    target.ivReturn = null;
    target.reTop = null;
    target.etRechaaccount = null;
    target.etRechMoney = null;
    target.imIcon1 = null;
    target.ivWeixin = null;
    target.tvWeixinpay = null;
    target.ivWeixincheck = null;
    target.rlWeixin = null;
    target.ivZfb = null;
    target.tvZfbpay = null;
    target.alipaycheck = null;
    target.rlZfb = null;
    target.tvSubmit = null;
  }
}
