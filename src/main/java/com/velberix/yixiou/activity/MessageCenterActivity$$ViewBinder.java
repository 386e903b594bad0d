/*
 * Connects each view field of the message center screen to its widget in the inflated layout, and
 * later lets go of them. bind looks up every id with findRequiredView, casts the result to the
 * field's declared type and stores it on the target. The quoted field name is the label
 * ButterKnife uses in its error if a view is missing or has the wrong type. unbind clears the same
 * ten fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class MessageCenterActivity$$ViewBinder<T extends com.velberix.yixiou.activity.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = (ImageView) finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = (TextView) finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = (RelativeLayout) finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_allchoose, "field 'tvAllchoose'");
    target.tvAllchoose = (TextView) finder.castView(view, R.id.tv_allchoose, "field 'tvAllchoose'");
    view = finder.findRequiredView(source, R.id.tv_choosenum, "field 'tvChoosenum'");
    target.tvChoosenum = (TextView) finder.castView(view, R.id.tv_choosenum, "field 'tvChoosenum'");
    view = finder.findRequiredView(source, R.id.tv_Recharge, "field 'tvRecharge'");
    target.tvRecharge = (TextView) finder.castView(view, R.id.tv_Recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.re_longclicktop, "field 'reLongclicktop'");
    target.reLongclicktop = (RelativeLayout) finder.castView(view, R.id.re_longclicktop, "field 'reLongclicktop'");
    // The message list is found by the framework id android.R.id.list rather than an id from the
    // app's own R class, so the layout must declare it that way.
    view = finder.findRequiredView(source, android.R.id.list, "field 'lvMessage'");
    target.lvMessage = (ListView) finder.castView(view, android.R.id.list, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.iv_messdele, "field 'ivMessdele'");
    target.ivMessdele = (ImageView) finder.castView(view, R.id.iv_messdele, "field 'ivMessdele'");
    view = finder.findRequiredView(source, R.id.ll_delemess, "field 'llDelemess'");
    target.llDelemess = (LinearLayout) finder.castView(view, R.id.ll_delemess, "field 'llDelemess'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be collected once the activity is done; the fields
    // are null afterwards, so no code should touch them after unbind.
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvAllchoose = null;
    target.tvChoosenum = null;
    target.tvRecharge = null;
    target.reLongclicktop = null;
    target.lvMessage = null;
    target.ivMessdele = null;
    target.llDelemess = null;
  }
}
