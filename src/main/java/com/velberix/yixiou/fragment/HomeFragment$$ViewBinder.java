/*
 * Wires the home fragment's views: bind looks up each required id under source, casts it to its
 * field's declared type and stores it on the target, and unbind clears the same fourteen fields.
 * HomeFragment triggers bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView. Its null checks in onRspSuccess depend on unbind having
 * cleared these fields.
 */
package com.velberix.yixiou.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.HomeListView;
import com.velberix.yixiou.ui.ImageCycleViewUIL;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id, then casts it to the field's type. The quoted field
   * name is only text for the error raised when a required id is absent from the layout or has an
   * incompatible type. With required lookups, a layout missing any of these ids fails here rather
   * than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_homeaddress, "field 'reHomeaddress'");
    target.reHomeaddress = finder.castView(view, R.id.re_homeaddress, "field 'reHomeaddress'");
    view = finder.findRequiredView(source, R.id.imagecycl_view, "field 'imagecyclView'");
    target.imagecyclView = finder.castView(view, R.id.imagecycl_view, "field 'imagecyclView'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.pagerHeight, "field 'pagerHeight'");
    target.pagerHeight = finder.castView(view, R.id.pagerHeight, "field 'pagerHeight'");
    view = finder.findRequiredView(source, R.id.home_lv, "field 'homeLv'");
    target.homeLv = finder.castView(view, R.id.home_lv, "field 'homeLv'");
    view = finder.findRequiredView(source, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    target.tvBottomTabTitle = finder.castView(view, R.id.tvBottomTabTitle, "field 'tvBottomTabTitle'");
    view = finder.findRequiredView(source, R.id.tv_homeadd, "field 'tvHomeadd'");
    target.tvHomeadd = finder.castView(view, R.id.tv_homeadd, "field 'tvHomeadd'");
    view = finder.findRequiredView(source, R.id.tv_homemessage, "field 'tvHomemessage'");
    target.tvHomemessage = finder.castView(view, R.id.tv_homemessage, "field 'tvHomemessage'");
    view = finder.findRequiredView(source, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    target.rlBottomTabTopbar = finder.castView(view, R.id.rlBottomTabTopbar, "field 'rlBottomTabTopbar'");
    view = finder.findRequiredView(source, R.id.im_messageTurnleft, "field 'imMessageTurnleft'");
    target.imMessageTurnleft = finder.castView(view, R.id.im_messageTurnleft, "field 'imMessageTurnleft'");
    view = finder.findRequiredView(source, R.id.im_messageTurnRight, "field 'imMessageTurnRight'");
    target.imMessageTurnRight = finder.castView(view, R.id.im_messageTurnRight, "field 'imMessageTurnRight'");
    view = finder.findRequiredView(source, R.id.rv_bottomMessage, "field 'rvBottomMessage'");
    target.rvBottomMessage = finder.castView(view, R.id.rv_bottomMessage, "field 'rvBottomMessage'");
    view = finder.findRequiredView(source, R.id.ll_ChooseCity, "field 'llChooseCity'");
    target.llChooseCity = finder.castView(view, R.id.ll_ChooseCity, "field 'llChooseCity'");
    view = finder.findRequiredView(source, R.id.lvNewsTitle, "field 'lvNewsTitle'");
    target.lvNewsTitle = finder.castView(view, R.id.lvNewsTitle, "field 'lvNewsTitle'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no references to destroyed views
   * between onDestroyView and the next onCreateView. A field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.reHomeaddress = null;
    target.imagecyclView = null;
    target.myviewpager = null;
    target.pagerHeight = null;
    target.homeLv = null;
    target.tvBottomTabTitle = null;
    target.tvHomeadd = null;
    target.tvHomemessage = null;
    target.rlBottomTabTopbar = null;
    target.imMessageTurnleft = null;
    target.imMessageTurnRight = null;
    target.rvBottomMessage = null;
    target.llChooseCity = null;
    target.lvNewsTitle = null;
  }
}
