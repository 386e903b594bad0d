/*
 * Binds the four views FundRecordActivity uses by resource id into its fields and clears them on
 * unbind. A missing id, or a widget of the wrong type, stops binding with the field name in the
 * error.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class FundRecordActivity$$ViewBinder<T extends FundRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_Recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_Recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The list must be bound before the records reply arrives, since onRspSuccess sets its
    // adapter.
    view = finder.findRequiredView(source, R.id.lv_myFundRecord, "field 'lvMyFundRecord'");
    target.lvMyFundRecord = finder.castView(view, R.id.lv_myFundRecord, "field 'lvMyFundRecord'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the four fields set in bind.
    target.ivReturn = null;
    target.tvRecharge = null;
    target.reTop = null;
    target.lvMyFundRecord = null;
  }
}
