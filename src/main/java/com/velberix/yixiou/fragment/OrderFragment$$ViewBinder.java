/*
 * Binds ten views of the order fragment's layout to the fragment's package-visible fields, and
 * clears them again. bind looks up each view by resource id in the source, casts it to the field's
 * type and assigns it. unbind sets the same ten fields to null. OrderFragment calls bind in
 * onCreateView after its layout exists and unbind in onDestroyView.
 */
package com.velberix.yixiou.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

import zuo.biao.library.ui.XListView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fetches the view by id and fails if the layout
    // lacks it, using the quoted field description in that error, then castView converts it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.rlv_topOrderMenu, "field 'rlvTopOrderMenu'");
    target.rlvTopOrderMenu = finder.castView(view, R.id.rlv_topOrderMenu, "field 'rlvTopOrderMenu'");
    view = finder.findRequiredView(source, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    target.tvBottomTabTitle = finder.castView(view, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    view = finder.findRequiredView(source, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    target.rlBottomTabTopbar = finder.castView(view, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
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
    // The fragment also looks up this same id on its own into a second field, orderXlist, and uses
    // that one for all list work.
    view = finder.findRequiredView(source, R.id.orderxlist, "field 'orderxlist'");
    target.orderxlist = finder.castView(view, R.id.orderxlist, "field 'orderxlist'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so the fragment keeps no references to a destroyed
    // view hierarchy.
    target.rlvTopOrderMenu = null;
    target.tvBottomTabTitle = null;
    target.rlBottomTabTopbar = null;
    target.llMemberorder = null;
    target.tvPerallorder = null;
    target.tvPernoserver = null;
    target.tvPerinservice = null;
    target.tvPercomord = null;
    target.llPersonnelorder = null;
    target.orderxlist = null;
  }
}
