/*
 * Binds ten views of the add-account layout into the matching fields of an AddBankCardActivity and
 * clears them again. bind looks up each id through the ButterKnife Finder, then casts the found
 * view to the field's type. unbind sets every one of those fields back to null. The activity calls
 * ButterKnife.bind(this) right after setContentView, and that order is needed because every lookup
 * here searches the already inflated layout held by source.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is a required lookup followed by a cast. The quoted field name is only used
   * to describe the field if the view is absent or has the wrong type, and in that case binding
   * stops with an error instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.et_accountName, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.et_accountName, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.sp_accountBank, "field 'spAccountBank'");
    target.spAccountBank = finder.castView(view, R.id.sp_accountBank, "field 'spAccountBank'");
    view = finder.findRequiredView(source, R.id.et_bankAccount, "field 'etBankAccount'");
    target.etBankAccount = finder.castView(view, R.id.et_bankAccount, "field 'etBankAccount'");
    view = finder.findRequiredView(source, R.id.et_bankPhone, "field 'etBankPhone'");
    target.etBankPhone = finder.castView(view, R.id.et_bankPhone, "field 'etBankPhone'");
    view = finder.findRequiredView(source, R.id.et_veriCode, "field 'etVeriCode'");
    target.etVeriCode = finder.castView(view, R.id.et_veriCode, "field 'etVeriCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_sureAddCard, "field 'tvSureAddCard'");
    target.tvSureAddCard = finder.castView(view, R.id.tv_sureAddCard, "field 'tvSureAddCard'");
  }

  /**
   * Clears exactly the ten fields that bind filled, so the target stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.etAccountName = null;
    target.spAccountBank = null;
    target.etBankAccount = null;
    target.etBankPhone = null;
    target.etVeriCode = null;
    target.tvGetCode = null;
    target.tvSureAddCard = null;
  }
}
