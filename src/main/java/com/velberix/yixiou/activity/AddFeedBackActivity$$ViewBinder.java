/*
 * Binds the six views of the feedback layout into an AddFeedBackActivity and clears them on
 * unbind. The six views are the back icon, the title bar parts, the submit text, the feedback
 * input and the remaining-characters label. Each id is a required lookup cast to the field type.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddFeedBackActivity$$ViewBinder<T extends AddFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view or a wrong type stops binding at once, and the quoted name identifies the
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
  }

  /**
   * Nulls the same six fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvSure = null;
    target.etFeedback = null;
    target.tvMsg = null;
  }
}
