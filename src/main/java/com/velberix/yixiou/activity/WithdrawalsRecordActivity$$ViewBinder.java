/*
 * Binds the three view fields of WithdrawalsRecordActivity to their layout views. bind looks up
 * each required view by id in the source and casts it into the matching field. unbind sets the
 * same fields back to null, so the activity no longer holds the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class WithdrawalsRecordActivity$$ViewBinder<T extends WithdrawalsRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.lv_withRecord, "field 'lvWithRecord'");
    target.lvWithRecord = finder.castView(view, R.id.lv_withRecord, "field 'lvWithRecord'");
  }

  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.reTop = null;
    target.lvWithRecord = null;
  }
}
