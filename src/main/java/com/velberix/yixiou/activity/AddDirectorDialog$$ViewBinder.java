/*
 * Binds the ten views of the add-director layout into an AddDirectorDialog and clears them on
 * unbind. The targets are two text inputs, six radio buttons bound from rd_manager_1 through
 * rd_manager_6 into the edManager fields, and submit and cancel buttons. Each lookup is required
 * and cast to the field's declared type. The dialog runs ButterKnife.bind(this) directly after
 * setContentView, and this binder depends on that order because it searches the inflated layout.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class AddDirectorDialog$$ViewBinder<T extends AddDirectorDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The field name strings only label a failed lookup or cast; a missing id stops binding instead
   * of leaving that field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_director_name, "field 'edDirectorName'");
    target.edDirectorName = finder.castView(view, R.id.et_director_name, "field 'edDirectorName'");
    view = finder.findRequiredView(source, R.id.et_director_mobile, "field 'edDirectorMobile'");
    target.edDirectorMobile = finder.castView(view, R.id.et_director_mobile, "field 'edDirectorMobile'");
    view = finder.findRequiredView(source, R.id.rd_manager_1, "field 'edManager1'");
    target.edManager1 = finder.castView(view, R.id.rd_manager_1, "field 'edManager1'");
    view = finder.findRequiredView(source, R.id.rd_manager_2, "field 'edManager2'");
    target.edManager2 = finder.castView(view, R.id.rd_manager_2, "field 'edManager2'");
    view = finder.findRequiredView(source, R.id.rd_manager_3, "field 'edManager3'");
    target.edManager3 = finder.castView(view, R.id.rd_manager_3, "field 'edManager3'");
    view = finder.findRequiredView(source, R.id.rd_manager_4, "field 'edManager4'");
    target.edManager4 = finder.castView(view, R.id.rd_manager_4, "field 'edManager4'");
    view = finder.findRequiredView(source, R.id.rd_manager_5, "field 'edManager5'");
    target.edManager5 = finder.castView(view, R.id.rd_manager_5, "field 'edManager5'");
    view = finder.findRequiredView(source, R.id.rd_manager_6, "field 'edManager6'");
    target.edManager6 = finder.castView(view, R.id.rd_manager_6, "field 'edManager6'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.button_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.button_cancel, "field 'btCancel'");
  }

  /**
   * Resets all ten fields filled by bind to null, in the same order, so the dialog no longer
   * references the views.
   */
  @Override public void unbind(T target) {
    target.edDirectorName = null;
    target.edDirectorMobile = null;
    target.edManager1 = null;
    target.edManager2 = null;
    target.edManager3 = null;
    target.edManager4 = null;
    target.edManager5 = null;
    target.edManager6 = null;
    target.btSubmit = null;
    target.btCancel = null;
  }
}
