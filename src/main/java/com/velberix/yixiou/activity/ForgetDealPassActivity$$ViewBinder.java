/*
 * Looks up each view that ForgetDealPassActivity needs by its resource id and stores it in the
 * matching field of the target. It clears those fields again on unbind. ButterKnife.bind in the
 * activity's onCreate runs this after setContentView, so every id must exist in the inflated
 * layout.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class ForgetDealPassActivity$$ViewBinder<T extends ForgetDealPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field from the description string if the id
    // is missing, so a layout without any of these views stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    // castView converts to the field's declared type, ImageView here; a different widget under
    // this id fails with the same field name in the message.
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.et_fordealPhone, "field 'etFordealPhone'");
    target.etFordealPhone = finder.castView(view, R.id.et_fordealPhone, "field 'etFordealPhone'");
    view = finder.findRequiredView(source, R.id.et_forgetCode, "field 'etForgetCode'");
    target.etForgetCode = finder.castView(view, R.id.et_forgetCode, "field 'etForgetCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the activity drops its view references; the fields are null
    // until bind runs again.
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.etFordealPhone = null;
    target.etForgetCode = null;
    target.tvGetCode = null;
    target.tvNext = null;
  }
}
