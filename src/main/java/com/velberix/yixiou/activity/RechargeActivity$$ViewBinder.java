/*
 * Links the six view fields of a RechargeActivity to the views with matching ids, and later clears
 * them. bind looks up each id as a required view and casts it to the field's type, so a missing id
 * or a wrong view class stops binding at that field. unbind sets the same fields to null so the
 * activity stops holding its views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class RechargeActivity$$ViewBinder<T extends com.velberix.yixiou.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = (TextView) finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.tv_privilege, "field 'tvPrivilege'");
    target.tvPrivilege = (TextView) finder.castView(view, R.id.tv_privilege, "field 'tvPrivilege'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = (RelativeLayout) finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.iv_rechargetop, "field 'ivRechargetop'");
    target.ivRechargetop = (ImageView) finder.castView(view, R.id.iv_rechargetop, "field 'ivRechargetop'");
    view = finder.findRequiredView(source, R.id.lv_recharge, "field 'lvRecharge'");
    // lvRecharge must be a ListView, since the activity later calls setAdapter on it.
    target.lvRecharge = (ListView) finder.castView(view, R.id.lv_recharge, "field 'lvRecharge'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.tvPrivilege = null;
    target.reTop = null;
    target.ivRechargetop = null;
    target.lvRecharge = null;
  }
}
