/*
 * Binds ServiceListActivity's four view fields (return button, title, top bar and list) from the
 * layout and clears them in unbind. bind finds each id, failing if one is absent, and casts the
 * view to the field's type. unbind must clear exactly the fields that bind fills.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class ServiceListActivity$$ViewBinder<T extends ServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before the view is cast and stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_servicetop, "field 'reServicetop'");
    target.reServicetop = finder.castView(view, R.id.re_servicetop, "field 'reServicetop'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lvService'");
    target.lvService = finder.castView(view, R.id.lv_service, "field 'lvService'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the views be freed after the screen closes. They stay null until bind
    // runs again.
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reServicetop = null;
    target.lvService = null;
  }
}
