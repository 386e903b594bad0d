/*
 * Binds the views of the order detail screen to the matching fields of an OrderDetailActivity, and
 * releases them again. bind looks up each view by its resource id in the given source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * Both methods cover the same set of fields, so a field added to one must also be added to the
 * other, and bind has to run before any code reads the fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * The type bound T lets one binder serve OrderDetailActivity and its subclasses. The fields it
 * writes must be reachable from this package, which is why the activity declares them without
 * private.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view, then casts it. findRequiredView throws when the id is
   * absent from the source, and its message names the quoted field. A layout missing any of these
   * ids therefore stops binding at that view and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_orderDetailTop, "field 'imOrderDetailTop'");
    target.imOrderDetailTop = finder.castView(view, R.id.im_orderDetailTop, "field 'imOrderDetailTop'");
    view = finder.findRequiredView(source, R.id.tv_orDeSerName, "field 'tvOrDeSerName'");
    target.tvOrDeSerName = finder.castView(view, R.id.tv_orDeSerName, "field 'tvOrDeSerName'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_orderStarttime, "field 'tvOrderStarttime'");
    target.tvOrderStarttime = finder.castView(view, R.id.tv_orderStarttime, "field 'tvOrderStarttime'");
    view = finder.findRequiredView(source, R.id.tv_proName, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_proName, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_serviceNum, "field 'tvServiceNum'");
    target.tvServiceNum = finder.castView(view, R.id.tv_serviceNum, "field 'tvServiceNum'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    target.tvPayCoupon = finder.castView(view, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    view = finder.findRequiredView(source, R.id.tv_showPay, "field 'tvShowPay'");
    target.tvShowPay = finder.castView(view, R.id.tv_showPay, "field 'tvShowPay'");
    view = finder.findRequiredView(source, R.id.tv_waiterName, "field 'tvWaiterName'");
    target.tvWaiterName = finder.castView(view, R.id.tv_waiterName, "field 'tvWaiterName'");
    // tv_servicenum differs from tv_serviceNum above only in letter case. They are separate ids
    // filling separate fields, so the two lines must not be merged.
    view = finder.findRequiredView(source, R.id.tv_servicenum, "field 'tvServicenum'");
    target.tvServicenum = finder.castView(view, R.id.tv_servicenum, "field 'tvServicenum'");
    view = finder.findRequiredView(source, R.id.ll_waiterMessage, "field 'llWaiterMessage'");
    target.llWaiterMessage = finder.castView(view, R.id.ll_waiterMessage, "field 'llWaiterMessage'");
    view = finder.findRequiredView(source, R.id.tv_serviceSide, "field 'tvServiceSide'");
    target.tvServiceSide = finder.castView(view, R.id.tv_serviceSide, "field 'tvServiceSide'");
    view = finder.findRequiredView(source, R.id.tv_companyAdd, "field 'tvCompanyAdd'");
    target.tvCompanyAdd = finder.castView(view, R.id.tv_companyAdd, "field 'tvCompanyAdd'");
    view = finder.findRequiredView(source, R.id.tv_contactPhone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contactPhone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_orderbtn2, "field 'tvOrderbtn2'");
    target.tvOrderbtn2 = finder.castView(view, R.id.tv_orderbtn2, "field 'tvOrderbtn2'");
    view = finder.findRequiredView(source, R.id.tv_orderbtn1, "field 'tvOrderbtn1'");
    target.tvOrderbtn1 = finder.castView(view, R.id.tv_orderbtn1, "field 'tvOrderbtn1'");
    view = finder.findRequiredView(source, R.id.tv_prodectPrice, "field 'tvProdectPrice'");
    target.tvProdectPrice = finder.castView(view, R.id.tv_prodectPrice, "field 'tvProdectPrice'");
    view = finder.findRequiredView(source, R.id.ll_memberPayMess, "field 'llMemberPayMess'");
    target.llMemberPayMess = finder.castView(view, R.id.ll_memberPayMess, "field 'llMemberPayMess'");
    view = finder.findRequiredView(source, R.id.staff_icon, "field 'staffIcon'");
    target.staffIcon = finder.castView(view, R.id.staff_icon, "field 'staffIcon'");
    // The id is ratingBar while the field is staff_ratting_bar. The quoted text names the field,
    // so a failure message points at the field rather than the id.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'staff_ratting_bar'");
    target.staff_ratting_bar = finder.castView(view, R.id.ratingBar, "field 'staff_ratting_bar'");
  }

  /**
   * Clearing every reference lets the views be collected along with their layout. Any of these
   * fields read after this call gives null.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.imOrderDetailTop = null;
    target.tvOrDeSerName = null;
    target.tvOrderNo = null;
    target.tvOrderStarttime = null;
    target.tvProName = null;
    target.tvServiceNum = null;
    target.tvOldPrice = null;
    target.tvPayCoupon = null;
    target.tvShowPay = null;
    target.tvWaiterName = null;
    target.tvServicenum = null;
    target.llWaiterMessage = null;
    target.tvServiceSide = null;
    target.tvCompanyAdd = null;
    target.tvContactPhone = null;
    target.tvOrderbtn2 = null;
    target.tvOrderbtn1 = null;
    target.tvProdectPrice = null;
    target.llMemberPayMess = null;
    target.staffIcon = null;
    target.staff_ratting_bar = null;
  }
}
