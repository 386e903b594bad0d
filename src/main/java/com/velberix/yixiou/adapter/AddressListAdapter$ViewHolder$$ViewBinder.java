/*
 * Fills the six view fields of an AddressListAdapter.ViewHolder from a row view. bind fetches each
 * one by id as a required view, so a row layout missing any of these ids fails binding, and casts
 * it to the field's type. unbind nulls the same six fields.
 */
package com.velberix.yixiou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // row or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.im_addcheck, "field 'imAddcheck'");
    target.imAddcheck = finder.castView(view, R.id.im_addcheck, "field 'imAddcheck'");
    view = finder.findRequiredView(source, R.id.tv_door, "field 'tvDoor'");
    target.tvDoor = finder.castView(view, R.id.tv_door, "field 'tvDoor'");
    view = finder.findRequiredView(source, R.id.tv_addDeta, "field 'tvAddDeta'");
    target.tvAddDeta = finder.castView(view, R.id.tv_addDeta, "field 'tvAddDeta'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.ll_toPushOrder, "field 'llToPushOrder'");
    target.llToPushOrder = finder.castView(view, R.id.ll_toPushOrder, "field 'llToPushOrder'");
  }

  @Override
  public void unbind(T target) {
    target.imAddcheck = null;
    target.tvDoor = null;
    target.tvAddDeta = null;
    target.tvCity = null;
    target.llEdit = null;
    target.llToPushOrder = null;
  }
}
