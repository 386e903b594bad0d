/*
 * Connects the activity's view fields to the views in its inflated layout, and releases them
 * again. bind looks up each id through the Finder, casts the view it finds to the field's declared
 * type and assigns it. unbind sets the same fields back to null. Both methods walk the same
 * twenty-five fields in the same order, so a field added to one must also be added to the other.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ClearEditText;

/**
 * Generic in T, so it also serves subclasses of ApplyWaiterActivity. The fields are assigned
 * directly from this class in the same package, so none of them can be private.
 */
public class ApplyWaiterActivity$$ViewBinder<T extends ApplyWaiterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each view is stored into its field before
    // the next find overwrites the variable.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. A layout missing any of these ids therefore stops binding at that
    // field, and the later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    // castView converts the found view to the field's type. If the layout holds a view of an
    // unrelated class under this id, the cast fails here with the same description.
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    // The id and the field name are spelled differently here (re_top and reTop). The description
    // string always uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_applyname, "field 'tvApplyname'");
    target.tvApplyname = finder.castView(view, R.id.tv_applyname, "field 'tvApplyname'");
    view = finder.findRequiredView(source, R.id.et_applyname, "field 'etApplyname'");
    target.etApplyname = finder.castView(view, R.id.et_applyname, "field 'etApplyname'");
    view = finder.findRequiredView(source, R.id.tv_applyIDCard, "field 'tvApplyIDCard'");
    target.tvApplyIDCard = finder.castView(view, R.id.tv_applyIDCard, "field 'tvApplyIDCard'");
    view = finder.findRequiredView(source, R.id.et_applyIDCard, "field 'etApplyIDCard'");
    target.etApplyIDCard = finder.castView(view, R.id.et_applyIDCard, "field 'etApplyIDCard'");
    view = finder.findRequiredView(source, R.id.im_checkPositive, "field 'imCheckPositive'");
    target.imCheckPositive = finder.castView(view, R.id.im_checkPositive, "field 'imCheckPositive'");
    view = finder.findRequiredView(source, R.id.im_showPositive, "field 'imShowPositive'");
    target.imShowPositive = finder.castView(view, R.id.im_showPositive, "field 'imShowPositive'");
    view = finder.findRequiredView(source, R.id.im_checkOpposite, "field 'imCheckOpposite'");
    target.imCheckOpposite = finder.castView(view, R.id.im_checkOpposite, "field 'imCheckOpposite'");
    view = finder.findRequiredView(source, R.id.im_showOpposite, "field 'imShowOpposite'");
    target.imShowOpposite = finder.castView(view, R.id.im_showOpposite, "field 'imShowOpposite'");
    view = finder.findRequiredView(source, R.id.im_checkHold, "field 'imCheckHold'");
    target.imCheckHold = finder.castView(view, R.id.im_checkHold, "field 'imCheckHold'");
    view = finder.findRequiredView(source, R.id.im_showHold, "field 'imShowHold'");
    target.imShowHold = finder.castView(view, R.id.im_showHold, "field 'imShowHold'");
    view = finder.findRequiredView(source, R.id.tv_applyphone, "field 'tvApplyphone'");
    target.tvApplyphone = finder.castView(view, R.id.tv_applyphone, "field 'tvApplyphone'");
    view = finder.findRequiredView(source, R.id.et_applyphone, "field 'etApplyphone'");
    target.etApplyphone = finder.castView(view, R.id.et_applyphone, "field 'etApplyphone'");
    view = finder.findRequiredView(source, R.id.tv_applyAge, "field 'tvApplyAge'");
    target.tvApplyAge = finder.castView(view, R.id.tv_applyAge, "field 'tvApplyAge'");
    view = finder.findRequiredView(source, R.id.et_applyAge, "field 'etApplyAge'");
    target.etApplyAge = finder.castView(view, R.id.et_applyAge, "field 'etApplyAge'");
    view = finder.findRequiredView(source, R.id.tv_applyLocation, "field 'tvApplyLocation'");
    target.tvApplyLocation = finder.castView(view, R.id.tv_applyLocation, "field 'tvApplyLocation'");
    view = finder.findRequiredView(source, R.id.et_applyloc, "field 'etApplyloc'");
    target.etApplyloc = finder.castView(view, R.id.et_applyloc, "field 'etApplyloc'");
    view = finder.findRequiredView(source, R.id.tv_applysertype, "field 'tvApplysertype'");
    target.tvApplysertype = finder.castView(view, R.id.tv_applysertype, "field 'tvApplysertype'");
    // The spinner gets its adapter and selection listener later, in the activity's initData, which
    // depends on this assignment having already happened.
    view = finder.findRequiredView(source, R.id.sp_applysertype, "field 'spApplysertype'");
    target.spApplysertype = finder.castView(view, R.id.sp_applysertype, "field 'spApplysertype'");
    view = finder.findRequiredView(source, R.id.tv_applyserRange, "field 'tvApplyserRange'");
    target.tvApplyserRange = finder.castView(view, R.id.tv_applyserRange, "field 'tvApplyserRange'");
    view = finder.findRequiredView(source, R.id.et_applyRange, "field 'etApplyRange'");
    target.etApplyRange = finder.castView(view, R.id.et_applyRange, "field 'etApplyRange'");
    view = finder.findRequiredView(source, R.id.tv_applyResume, "field 'tvApplyResume'");
    target.tvApplyResume = finder.castView(view, R.id.tv_applyResume, "field 'tvApplyResume'");
    view = finder.findRequiredView(source, R.id.et_applyResume, "field 'etApplyResume'");
    target.etApplyResume = finder.castView(view, R.id.et_applyResume, "field 'etApplyResume'");
    // This is the last binding. The activity attaches its submit click listener to this view after
    // binding.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  /**
   * Reverses bind so the activity no longer holds references to its views. Any of these fields
   * read after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.ivReturn = null;
    target.reTop = null;
    target.tvApplyname = null;
    target.etApplyname = null;
    target.tvApplyIDCard = null;
    target.etApplyIDCard = null;
    target.imCheckPositive = null;
    target.imShowPositive = null;
    target.imCheckOpposite = null;
    target.imShowOpposite = null;
    target.imCheckHold = null;
    target.imShowHold = null;
    target.tvApplyphone = null;
    target.etApplyphone = null;
    target.tvApplyAge = null;
    target.etApplyAge = null;
    target.tvApplyLocation = null;
    target.etApplyloc = null;
    target.tvApplysertype = null;
    target.spApplysertype = null;
    target.tvApplyserRange = null;
    target.etApplyRange = null;
    target.tvApplyResume = null;
    target.etApplyResume = null;
    target.tvSubmit = null;
  }
}
