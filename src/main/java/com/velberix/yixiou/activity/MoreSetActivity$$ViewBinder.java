/*
 * Looks up each view of the settings screen by its resource id, casts it to the type of the
 * matching field and stores it in that field of a MoreSetActivity or subclass. The activity calls
 * bind after its layout is set. Every lookup uses findRequiredView, so a layout without one of
 * these ids makes binding fail instead of leaving a null field. unbind clears the same twelve
 * fields so the activity no longer holds references to the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * The type parameter lets the same binder fill the fields of MoreSetActivity or of any subclass of
 * it.
 */
public class MoreSetActivity$$ViewBinder<T extends com.velberix.yixiou.activity.MoreSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view under the given id in the source, then casts it to the
   * field's declared type; the quoted text names the field in the error raised if either step
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.ll_Useragreement, "field 'llUseragreement'");
    target.llUseragreement = finder.castView(view, R.id.ll_Useragreement, "field 'llUseragreement'");
    view = finder.findRequiredView(source, R.id.ll_Userhelp, "field 'llUserhelp'");
    target.llUserhelp = finder.castView(view, R.id.ll_Userhelp, "field 'llUserhelp'");
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus'");
    target.llAboutus = finder.castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    view = finder.findRequiredView(source, R.id.ll_setdealpass, "field 'llSetdealpass'");
    target.llSetdealpass = finder.castView(view, R.id.ll_setdealpass, "field 'llSetdealpass'");
    view = finder.findRequiredView(source, R.id.ll_contactCust, "field 'llContactCust'");
    target.llContactCust = finder.castView(view, R.id.ll_contactCust, "field 'llContactCust'");
    // The id and the field name differ here: the view with id tv_editionup is stored in tvVersion,
    // which the activity uses to show and send the app version.
    view = finder.findRequiredView(source, R.id.tv_editionup, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_editionup, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_Editionup, "field 'llEditionup'");
    target.llEditionup = finder.castView(view, R.id.ll_Editionup, "field 'llEditionup'");
    view = finder.findRequiredView(source, R.id.tv_sureSignOut, "field 'tvSureSignOut'");
    target.tvSureSignOut = finder.castView(view, R.id.tv_sureSignOut, "field 'tvSureSignOut'");
    view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
  }

  /**
   * Sets the same fields that bind fills back to null, so the target stops holding references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.llUseragreement = null;
    target.llUserhelp = null;
    target.llAboutus = null;
    target.llSetdealpass = null;
    target.llContactCust = null;
    target.tvVersion = null;
    target.llEditionup = null;
    target.tvSureSignOut = null;
    target.tvCustomerService = null;
  }
}
