/*
 * Binds the return view, the deposit label and the top bar of InComeActivity by id into its fields
 * and nulls them on unbind. A missing id stops binding with the field name in the error.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class InComeActivity$$ViewBinder<T extends InComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
  }

  @Override
  public void unbind(T target) {
    // Clears the three fields set in bind.
    target.ivReturn = null;
    target.tvDeposit = null;
    target.reTop = null;
  }
}
