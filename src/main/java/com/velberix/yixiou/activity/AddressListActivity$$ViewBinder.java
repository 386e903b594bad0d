/*
 * Binds the seven views of the address list screen to the activity's fields during
 * ButterKnife.bind and nulls them in unbind. Each lookup fails with the quoted field name if the
 * id is missing or the view has the wrong type.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The list is found under the platform id android.R.id.list rather than an app id, so the
    // layout must declare its ListView with that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'liAddaddress'");
    target.liAddaddress = finder.castView(view, android.R.id.list, "field 'liAddaddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_deleaddress, "field 'imDeleaddress'");
    target.imDeleaddress = finder.castView(view, R.id.im_deleaddress, "field 'imDeleaddress'");
    view = finder.findRequiredView(source, R.id.tvCustomerService, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tvCustomerService, "field 'tvCustomerService'");
  }

  /**
   * Must name every field that bind assigns, so the activity drops all its view references.
   */
  public void unbind(T target) {
    target.liAddaddress = null;
    target.tvAddress = null;
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.imDeleaddress = null;
    target.tvCustomerService = null;
  }
}
