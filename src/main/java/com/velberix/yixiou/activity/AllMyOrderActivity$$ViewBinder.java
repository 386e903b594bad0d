/*
 * Copies view references from an inflated layout into the fields of an AllMyOrderActivity-typed
 * target, and clears them again. bind looks up each id with findRequiredView and casts the result
 * into the matching field, reusing one local variable for each lookup; unbind sets the same fields
 * to null. The target's fields hold nothing usable until bind has run, and after unbind every
 * bound field is null again.
 */
package com.velberix.yixiou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AllMyOrderActivity$$ViewBinder<T extends com.velberix.yixiou.activity.AllMyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast to the field's declared type. The description string names
   * the field in the error the finder raises if the id is missing from the layout or the view has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    target.tvBottomTabTitle = finder.castView(view, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    view = finder.findRequiredView(source, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    target.rlBottomTabTopbar = finder.castView(view, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    view = finder.findRequiredView(source, R.id.rlv_topOrderMenu, "field 'rlvTopOrderMenu'");
    target.rlvTopOrderMenu = finder.castView(view, R.id.rlv_topOrderMenu, "field 'rlvTopOrderMenu'");
    view = finder.findRequiredView(source, R.id.ll_memberorder, "field 'llMemberorder'");
    target.llMemberorder = finder.castView(view, R.id.ll_memberorder, "field 'llMemberorder'");
    view = finder.findRequiredView(source, R.id.tv_perallorder, "field 'tvPerallorder'");
    target.tvPerallorder = finder.castView(view, R.id.tv_perallorder, "field 'tvPerallorder'");
    view = finder.findRequiredView(source, R.id.tv_pernoserver, "field 'tvPernoserver'");
    target.tvPernoserver = finder.castView(view, R.id.tv_pernoserver, "field 'tvPernoserver'");
    view = finder.findRequiredView(source, R.id.tv_perinservice, "field 'tvPerinservice'");
    target.tvPerinservice = finder.castView(view, R.id.tv_perinservice, "field 'tvPerinservice'");
    view = finder.findRequiredView(source, R.id.tv_percomord, "field 'tvPercomord'");
    target.tvPercomord = finder.castView(view, R.id.tv_percomord, "field 'tvPercomord'");
    view = finder.findRequiredView(source, R.id.ll_personnelorder, "field 'llPersonnelorder'");
    target.llPersonnelorder = finder.castView(view, R.id.ll_personnelorder, "field 'llPersonnelorder'");
    view = finder.findRequiredView(source, R.id.orderxlist, "field 'orderxlist'");
    target.orderxlist = finder.castView(view, R.id.orderxlist, "field 'orderxlist'");
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
  }

  /**
   * Clears the same eleven fields that bind assigns, in the same order, so the target holds no
   * view references after this call.
   */
  @Override public void unbind(T target) {
    target.tvBottomTabTitle = null;
    target.rlBottomTabTopbar = null;
    target.rlvTopOrderMenu = null;
    target.llMemberorder = null;
    target.tvPerallorder = null;
    target.tvPernoserver = null;
    target.tvPerinservice = null;
    target.tvPercomord = null;
    target.llPersonnelorder = null;
    target.orderxlist = null;
    target.ivReturn = null;
  }
}
