/*
 * Wires the views of the address-editing screen into the activity's fields and clears them again.
 * bind is reached through ButterKnife.bind(this) in the activity's onCreate, after setContentView,
 * so each lookup searches the inflated layout. For every field it finds the view by resource id,
 * casts it to the field's declared type and assigns it. unbind sets the same twenty fields back to
 * null so the activity no longer holds the views.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddressDetailActivity$$ViewBinder<T extends AddressDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one rule: findRequiredView fails with an error naming the quoted
   * field when the id is absent from the layout, and castView fails the same way when the view is
   * not of the field's type. A layout change that drops or retypes any of these ids therefore
   * stops binding at that field rather than leaving it null. The quoted text names the Java field,
   * which differs from the id in several places, e.g. re_top is bound to reTop.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_gender, "field 'imGender'");
    target.imGender = finder.castView(view, R.id.im_gender, "field 'imGender'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    // cb_menbtn and cb_wommenbtn are bound as CheckBox fields; the activity treats them as a pair
    // in which ticking one clears the other.
    view = finder.findRequiredView(source, R.id.cb_menbtn, "field 'cbMenbtn'");
    target.cbMenbtn = finder.castView(view, R.id.cb_menbtn, "field 'cbMenbtn'");
    view = finder.findRequiredView(source, R.id.cb_wommenbtn, "field 'cbWommenbtn'");
    target.cbWommenbtn = finder.castView(view, R.id.cb_wommenbtn, "field 'cbWommenbtn'");
    view = finder.findRequiredView(source, R.id.re_textender, "field 'reTextender'");
    target.reTextender = finder.castView(view, R.id.re_textender, "field 'reTextender'");
    view = finder.findRequiredView(source, R.id.im_phone, "field 'imPhone'");
    target.imPhone = finder.castView(view, R.id.im_phone, "field 'imPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.re_addphone, "field 'reAddphone'");
    target.reAddphone = finder.castView(view, R.id.re_addphone, "field 'reAddphone'");
    view = finder.findRequiredView(source, R.id.im_pushaddress, "field 'imPushaddress'");
    target.imPushaddress = finder.castView(view, R.id.im_pushaddress, "field 'imPushaddress'");
    view = finder.findRequiredView(source, R.id.et_textaddress, "field 'etTextaddress'");
    target.etTextaddress = finder.castView(view, R.id.et_textaddress, "field 'etTextaddress'");
    view = finder.findRequiredView(source, R.id.im_toLocation, "field 'imToLocation'");
    target.imToLocation = finder.castView(view, R.id.im_toLocation, "field 'imToLocation'");
    view = finder.findRequiredView(source, R.id.re_textaddress, "field 'reTextaddress'");
    target.reTextaddress = finder.castView(view, R.id.re_textaddress, "field 'reTextaddress'");
    view = finder.findRequiredView(source, R.id.im_doorplate, "field 'imDoorplate'");
    target.imDoorplate = finder.castView(view, R.id.im_doorplate, "field 'imDoorplate'");
    view = finder.findRequiredView(source, R.id.et_textdoor, "field 'etTextdoor'");
    target.etTextdoor = finder.castView(view, R.id.et_textdoor, "field 'etTextdoor'");
    view = finder.findRequiredView(source, R.id.re_textdoorplate, "field 'reTextdoorplate'");
    target.reTextdoorplate = finder.castView(view, R.id.re_textdoorplate, "field 'reTextdoorplate'");
    view = finder.findRequiredView(source, R.id.tv_saveaddress, "field 'tvSaveaddress'");
    target.tvSaveaddress = finder.castView(view, R.id.tv_saveaddress, "field 'tvSaveaddress'");
    view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
  }

  /**
   * Lists the same fields as bind, in the same order; a field added to bind has to be nulled here
   * too, or the activity keeps that view after unbinding.
   */
  public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.imGender = null;
    target.etContact = null;
    target.cbMenbtn = null;
    target.cbWommenbtn = null;
    target.reTextender = null;
    target.imPhone = null;
    target.etPhone = null;
    target.reAddphone = null;
    target.imPushaddress = null;
    target.etTextaddress = null;
    target.imToLocation = null;
    target.reTextaddress = null;
    target.imDoorplate = null;
    target.etTextdoor = null;
    target.reTextdoorplate = null;
    target.tvSaveaddress = null;
    target.tvCustomerService = null;
  }
}
