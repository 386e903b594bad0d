/*
 * Connects each view field of a PushOrderActivity to the view with the matching id in its layout,
 * and later drops those links. bind looks up each id as a required view, casts it to the field's
 * declared type, and writes it straight into the package-visible field. unbind sets the same
 * twenty-one fields back to null. The activity reaches this class through ButterKnife.bind(this),
 * so that call must come after setContentView, when the ids exist in the inflated layout, and
 * before any code reads the fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * T is PushOrderActivity or a subclass, which lets the assignments below reach its fields
 * directly.
 */
public class PushOrderActivity$$ViewBinder<T extends com.velberix.yixiou.activity.PushOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch reference is reused for every lookup, and each lookup-and-cast pair overwrites
    // it, so afterwards only the field holds the view.
    View view;
    // findRequiredView fails rather than returning null when the id is missing from source, and
    // the quoted text names the field in that failure, so a layout without one of these ids stops
    // binding at that field.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    // castView converts to the field's type, here ImageView; a view of an incompatible class fails
    // at this step with the same field description.
    target.ivReturn = (ImageView) finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = (TextView) finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = (RelativeLayout) finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_pushaddress, "field 'imPushaddress'");
    target.imPushaddress = (ImageView) finder.castView(view, R.id.im_pushaddress, "field 'imPushaddress'");
    view = finder.findRequiredView(source, R.id.tv_pushaddress, "field 'tvPushaddress'");
    target.tvPushaddress = (TextView) finder.castView(view, R.id.tv_pushaddress, "field 'tvPushaddress'");
    view = finder.findRequiredView(source, R.id.re_pushaddress, "field 'rePushaddress'");
    target.rePushaddress = (RelativeLayout) finder.castView(view, R.id.re_pushaddress, "field 'rePushaddress'");
    view = finder.findRequiredView(source, R.id.re_work_height, "field 'reWorkHeight'");
    target.reWorkHeight = (RelativeLayout) finder.castView(view, R.id.re_work_height, "field 'reWorkHeight'");
    view = finder.findRequiredView(source, R.id.re_work_refer_photo, "field 'reWorkRefer_photo'");
    target.reWorkRefer_photo = (RelativeLayout) finder.castView(view, R.id.re_work_refer_photo, "field 'reWorkRefer_photo'");
    view = finder.findRequiredView(source, R.id.re_director, "field 'reDirector'");
    target.reDirector = (RelativeLayout) finder.castView(view, R.id.re_director, "field 'reDirector'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_work_height_sel, "field 'tvWorkHeightSel'");
    target.tvWorkHeightSel = (TextView) finder.castView(view, R.id.tv_work_height_sel, "field 'tvWorkHeightSel'");
    view = finder.findRequiredView(source, R.id.et_pusharea, "field 'etPusharea'");
    // etPusharea is cast to TextView, its declared field type, so any TextView in the layout
    // satisfies it, an EditText included.
    target.etPusharea = (TextView) finder.castView(view, R.id.et_pusharea, "field 'etPusharea'");
    view = finder.findRequiredView(source, R.id.re_pusharea, "field 'rePusharea'");
    target.rePusharea = (RelativeLayout) finder.castView(view, R.id.re_pusharea, "field 'rePusharea'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = (TextView) finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_pushstarttime, "field 'tvPushstarttime'");
    target.tvPushstarttime = (TextView) finder.castView(view, R.id.tv_pushstarttime, "field 'tvPushstarttime'");
    view = finder.findRequiredView(source, R.id.re_startsertime, "field 'reStartsertime'");
    target.reStartsertime = (RelativeLayout) finder.castView(view, R.id.re_startsertime, "field 'reStartsertime'");
    view = finder.findRequiredView(source, R.id.tv_plt, "field 'tvPlt'");
    target.tvPlt = (TextView) finder.castView(view, R.id.tv_plt, "field 'tvPlt'");
    view = finder.findRequiredView(source, R.id.tv_sureplt, "field 'tvSureplt'");
    target.tvSureplt = (TextView) finder.castView(view, R.id.tv_sureplt, "field 'tvSureplt'");
    view = finder.findRequiredView(source, R.id.tv_noplt, "field 'tvNoplt'");
    target.tvNoplt = (TextView) finder.castView(view, R.id.tv_noplt, "field 'tvNoplt'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    // etRemarks is the only field cast to EditText, so the view with this id must be an EditText
    // or a subclass.
    target.etRemarks = (EditText) finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_surepush, "field 'tvSurepush'");
    target.tvSurepush = (TextView) finder.castView(view, R.id.tv_surepush, "field 'tvSurepush'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds its views;
   * any of these fields read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.imPushaddress = null;
    target.tvPushaddress = null;
    target.rePushaddress = null;
    target.reWorkHeight = null;
    target.reWorkRefer_photo = null;
    target.reDirector = null;
    target.tvArea = null;
    target.tvWorkHeightSel = null;
    target.etPusharea = null;
    target.rePusharea = null;
    target.tvStarttime = null;
    target.tvPushstarttime = null;
    target.reStartsertime = null;
    target.tvPlt = null;
    target.tvSureplt = null;
    target.tvNoplt = null;
    target.etRemarks = null;
    target.tvSurepush = null;
  }
}
