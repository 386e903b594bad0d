/*
 * Connects CouponActivity's view fields to the inflated layout. bind looks up each view by
 * resource id and stores it in the target, cast to the field's type. unbind clears the same five
 * fields, so the two methods must list the same fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class CouponActivity$$ViewBinder<T extends com.velberix.yixiou.activity.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.tv_useexplain, "field 'tvUseexplain'");
    target.tvUseexplain = finder.castView(view, R.id.tv_useexplain, "field 'tvUseexplain'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    // The list is bound through the framework id android.R.id.list, so the layout must give its
    // ListView that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'lvCouponitem'");
    target.lvCouponitem = finder.castView(view, android.R.id.list, "field 'lvCouponitem'");
  }

  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.tvUseexplain = null;
    target.reTop = null;
    target.lvCouponitem = null;
  }
}
