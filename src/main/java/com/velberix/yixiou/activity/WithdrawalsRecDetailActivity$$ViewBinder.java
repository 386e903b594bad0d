/*
 * Connects the withdrawal record detail layout to the activity's eight view fields. bind finds
 * each required view by id in the source and casts it to the type of the field it fills. unbind
 * nulls the same fields so the activity no longer holds the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class WithdrawalsRecDetailActivity$$ViewBinder<T extends WithdrawalsRecDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field's description, which ButterKnife puts in the exception it throws
   * when a required view is missing or has the wrong type. The first failure stops the remaining
   * lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_withStatus, "field 'imWithStatus'");
    target.imWithStatus = finder.castView(view, R.id.im_withStatus, "field 'imWithStatus'");
    view = finder.findRequiredView(source, R.id.tv_weihao, "field 'tvWeihao'");
    target.tvWeihao = finder.castView(view, R.id.tv_weihao, "field 'tvWeihao'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clears every field that bind set. After this, initView and onClick must not run on this
   * target, because they would dereference null.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.reTop = null;
    target.imWithStatus = null;
    target.tvWeihao = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvBalance = null;
    target.tvTime = null;
  }
}
