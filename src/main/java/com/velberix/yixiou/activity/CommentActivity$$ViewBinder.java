/*
 * Attaches the views of the comment screen's layout to the matching fields of a CommentActivity.
 * The bind method looks up each view by its resource ID in the given source and casts it to the
 * field's type. The unbind method clears every one of those fields. The activity calls bind only
 * after setContentView, because the lookups need the inflated layout.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView finds the view by ID and fails, naming the field
   * in its message, if the layout lacks it. castView then converts the view to the field's
   * declared type, so a layout widget of the wrong kind also fails here instead of later in the
   * activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only in error messages. Keep it in step with the field name so
    // that a failure points to the right field.
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    // The resource ID re_top and the field reTop differ in spelling. The mapping is explicit, so
    // renaming either one means changing this pair of lines.
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.im_circleview, "field 'imCircleview'");
    target.imCircleview = finder.castView(view, R.id.im_circleview, "field 'imCircleview'");
    view = finder.findRequiredView(source, R.id.tv_ComwaiterName, "field 'tvComwaiterName'");
    target.tvComwaiterName = finder.castView(view, R.id.tv_ComwaiterName, "field 'tvComwaiterName'");
    view = finder.findRequiredView(source, R.id.tv_ComServiceNmu, "field 'tvComServiceNmu'");
    target.tvComServiceNmu = finder.castView(view, R.id.tv_ComServiceNmu, "field 'tvComServiceNmu'");
    view = finder.findRequiredView(source, R.id.tv_ComwaiterLoc, "field 'tvComwaiterLoc'");
    target.tvComwaiterLoc = finder.castView(view, R.id.tv_ComwaiterLoc, "field 'tvComwaiterLoc'");
    view = finder.findRequiredView(source, R.id.tv_Comage, "field 'tvComage'");
    target.tvComage = finder.castView(view, R.id.tv_Comage, "field 'tvComage'");
    view = finder.findRequiredView(source, R.id.tv_waiterID, "field 'tvWaiterID'");
    target.tvWaiterID = finder.castView(view, R.id.tv_waiterID, "field 'tvWaiterID'");
    // The four rating bars are read as the four scores when the comment is submitted, so each must
    // stay bound to the same ID the activity reads.
    view = finder.findRequiredView(source, R.id.rb_etiquette, "field 'rbEtiquette'");
    target.rbEtiquette = finder.castView(view, R.id.rb_etiquette, "field 'rbEtiquette'");
    view = finder.findRequiredView(source, R.id.rb_attitude, "field 'rbAttitude'");
    target.rbAttitude = finder.castView(view, R.id.rb_attitude, "field 'rbAttitude'");
    view = finder.findRequiredView(source, R.id.rb_Labor, "field 'rbLabor'");
    target.rbLabor = finder.castView(view, R.id.rb_Labor, "field 'rbLabor'");
    view = finder.findRequiredView(source, R.id.rb_Workclothes, "field 'rbWorkclothes'");
    target.rbWorkclothes = finder.castView(view, R.id.rb_Workclothes, "field 'rbWorkclothes'");
    // These are the first two preview slots for uploaded images. The upload handler fills them
    // before the later three.
    view = finder.findRequiredView(source, R.id.im_ComIma1, "field 'imComIma1'");
    target.imComIma1 = finder.castView(view, R.id.im_ComIma1, "field 'imComIma1'");
    view = finder.findRequiredView(source, R.id.im_ComIma2, "field 'imComIma2'");
    target.imComIma2 = finder.castView(view, R.id.im_ComIma2, "field 'imComIma2'");
    view = finder.findRequiredView(source, R.id.im_addImg, "field 'imAddImg'");
    target.imAddImg = finder.castView(view, R.id.im_addImg, "field 'imAddImg'");
    view = finder.findRequiredView(source, R.id.btn_CommentSumbit, "field 'btnCommentSumbit'");
    target.btnCommentSumbit = finder.castView(view, R.id.btn_CommentSumbit, "field 'btnCommentSumbit'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // Slots three to five are bound last. The handler makes them visible as it fills them, so they
    // must already be bound even if the layout starts them hidden.
    view = finder.findRequiredView(source, R.id.im_ComIma3, "field 'imComIma3'");
    target.imComIma3 = finder.castView(view, R.id.im_ComIma3, "field 'imComIma3'");
    view = finder.findRequiredView(source, R.id.im_ComIma4, "field 'imComIma4'");
    target.imComIma4 = finder.castView(view, R.id.im_ComIma4, "field 'imComIma4'");
    view = finder.findRequiredView(source, R.id.im_ComIma5, "field 'imComIma5'");
    target.imComIma5 = finder.castView(view, R.id.im_ComIma5, "field 'imComIma5'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds the views. This binder never
   * calls unbind itself, so the fields stay set until something else does.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.imCircleview = null;
    target.tvComwaiterName = null;
    target.tvComServiceNmu = null;
    target.tvComwaiterLoc = null;
    target.tvComage = null;
    target.tvWaiterID = null;
    target.rbEtiquette = null;
    target.rbAttitude = null;
    target.rbLabor = null;
    target.rbWorkclothes = null;
    target.imComIma1 = null;
    target.imComIma2 = null;
    target.imAddImg = null;
    target.btnCommentSumbit = null;
    target.etComment = null;
    target.imComIma3 = null;
    target.imComIma4 = null;
    target.imComIma5 = null;
  }
}
