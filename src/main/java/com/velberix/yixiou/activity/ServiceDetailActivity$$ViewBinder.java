/*
 * Binds ServiceDetailActivity's view fields to the views in its layout and releases them again.
 * bind looks up each view id in the given source, casts it to the field's type and stores it on
 * the target. unbind sets those same ten fields back to null, so the two methods must stay in step
 * whenever a field is added or removed.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. findRequiredView fails with the given field description when an id
    // is absent from the source, so binding stops at that view instead of leaving a null field
    // behind.
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    // castView turns the found view into the type of the target field, for example an ImageView
    // for ivReturn and a WebView for wvServiceDetail.
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_detailPrice, "field 'tvDetailPrice'");
    target.tvDetailPrice = finder.castView(view, R.id.tv_detailPrice, "field 'tvDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_serviceStandard, "field 'tvServiceStandard'");
    target.tvServiceStandard = finder.castView(view, R.id.tv_serviceStandard, "field 'tvServiceStandard'");
    view = finder.findRequiredView(source, R.id.tv_Tool, "field 'tvTool'");
    target.tvTool = finder.castView(view, R.id.tv_Tool, "field 'tvTool'");
    view = finder.findRequiredView(source, R.id.tv_serviceGuarantee, "field 'tvServiceGuarantee'");
    target.tvServiceGuarantee = finder.castView(view, R.id.tv_serviceGuarantee, "field 'tvServiceGuarantee'");
    view = finder.findRequiredView(source, R.id.tv_QA, "field 'tvQA'");
    target.tvQA = finder.castView(view, R.id.tv_QA, "field 'tvQA'");
    view = finder.findRequiredView(source, R.id.wv_serviceDetail, "field 'wvServiceDetail'");
    target.wvServiceDetail = finder.castView(view, R.id.wv_serviceDetail, "field 'wvServiceDetail'");
    view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the activity's views be freed after the screen is gone. bind
    // must run again before any of these fields is used.
    target.ivReturn = null;
    target.reTop = null;
    target.tvDetailPrice = null;
    target.tvServiceStandard = null;
    target.tvTool = null;
    target.tvServiceGuarantee = null;
    target.tvQA = null;
    target.wvServiceDetail = null;
    target.tvCustomerService = null;
    target.tvTitle = null;
  }
}
