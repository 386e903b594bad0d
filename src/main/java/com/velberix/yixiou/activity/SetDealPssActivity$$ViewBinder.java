/*
 * Binds SetDealPssActivity's five views: the return button, the top bar, the two password inputs
 * and the confirm button. bind finds each id in the source, stopping with an error if one is
 * absent, and casts it to the field's type, such as ClearEditText for the inputs. unbind nulls the
 * same fields.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.ui.ClearEditText;

public class SetDealPssActivity$$ViewBinder<T extends SetDealPssActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and the cast view is then stored on the target field.
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.re_servicetop, "field 'reServicetop'");
    target.reServicetop = finder.castView(view, R.id.re_servicetop, "field 'reServicetop'");
    view = finder.findRequiredView(source, R.id.et_setDealPass, "field 'etSetDealPass'");
    target.etSetDealPass = finder.castView(view, R.id.et_setDealPass, "field 'etSetDealPass'");
    view = finder.findRequiredView(source, R.id.et_setDoubleDealPass, "field 'etSetDoubleDealPass'");
    target.etSetDoubleDealPass = finder.castView(view, R.id.et_setDoubleDealPass, "field 'etSetDoubleDealPass'");
    view = finder.findRequiredView(source, R.id.tv_sureSet, "field 'tvSureSet'");
    target.tvSureSet = finder.castView(view, R.id.tv_sureSet, "field 'tvSureSet'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null, so callbacks that run later must not touch them until bind
    // is called again.
    target.ivReturn = null;
    target.reServicetop = null;
    target.etSetDealPass = null;
    target.etSetDoubleDealPass = null;
    target.tvSureSet = null;
  }
}
