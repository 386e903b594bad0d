/*
 * Connects the withdrawal screen's layout views to the activity's ten fields. bind finds each
 * required view by id in the source and casts it into its field, and unbind clears the same
 * fields. Together the calls cover one view's lifetime: bind when the layout is set, unbind when
 * the views are no longer to be used.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found view to the type of the field it fills, such as ListView for the
   * account list and EditText for the amount and password boxes. Views are looked up one after
   * another, and ButterKnife throws if a required view is missing. The text passed with each id
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_withdrawRecord, "field 'tvWithdrawRecord'");
    target.tvWithdrawRecord = finder.castView(view, R.id.tv_withdrawRecord, "field 'tvWithdrawRecord'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.lv_withdraw_account, "field 'lvWithdrawAccount'");
    target.lvWithdrawAccount = finder.castView(view, R.id.lv_withdraw_account, "field 'lvWithdrawAccount'");
    view = finder.findRequiredView(source, R.id.iv_addbankcard, "field 'ivAddbankcard'");
    target.ivAddbankcard = finder.castView(view, R.id.iv_addbankcard, "field 'ivAddbankcard'");
    view = finder.findRequiredView(source, R.id.re_add_bankcard, "field 'reAddBankcard'");
    target.reAddBankcard = finder.castView(view, R.id.re_add_bankcard, "field 'reAddBankcard'");
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    target.etWithdrawMoney = finder.castView(view, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.et_dealpass, "field 'etDealpass'");
    target.etDealpass = finder.castView(view, R.id.et_dealpass, "field 'etDealpass'");
    view = finder.findRequiredView(source, R.id.tv_forget_dealpass, "field 'tvForgetDealpass'");
    target.tvForgetDealpass = finder.castView(view, R.id.tv_forget_dealpass, "field 'tvForgetDealpass'");
    view = finder.findRequiredView(source, R.id.tv_applyWithdraw, "field 'tvApplyWithdraw'");
    target.tvApplyWithdraw = finder.castView(view, R.id.tv_applyWithdraw, "field 'tvApplyWithdraw'");
  }

  /**
   * Clears all ten fields so the activity no longer holds its views. After this the list, inputs
   * and labels must not be touched.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvWithdrawRecord = null;
    target.reTop = null;
    target.lvWithdrawAccount = null;
    target.ivAddbankcard = null;
    target.reAddBankcard = null;
    target.etWithdrawMoney = null;
    target.etDealpass = null;
    target.tvForgetDealpass = null;
    target.tvApplyWithdraw = null;
  }
}
