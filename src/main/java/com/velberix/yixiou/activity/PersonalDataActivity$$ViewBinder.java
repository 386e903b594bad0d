/*
 * Connects each view field of the personal-data screen to its view in the inflated layout, and
 * later clears those fields again. bind looks up every view by resource id on the source, requires
 * it to exist, casts it to the field's declared type and stores it in the target; unbind sets the
 * same fields back to null. The activity calls bind through ButterKnife.bind(this) right after
 * setContentView, so every id below must be present in activity_personal_data.
 */
package com.velberix.yixiou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

/**
 * T is bounded to PersonalDataActivity so the binder can write its fields directly; those fields
 * have no access modifier, so the binder has to stay in the same package as the activity.
 */
public class PersonalDataActivity$$ViewBinder<T extends com.velberix.yixiou.activity.PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity itself. findRequiredView fails with
   * an exception whose message carries the quoted field description when an id is absent, so a
   * layout without one of these views breaks at bind time rather than with a later
   * NullPointerException. The single view local only carries each lookup into its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
    // castView converts the found view to the field's declared type, ImageView here; if the layout
    // holds an incompatible view type, binding fails with the same field description in the error.
    target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    target.tvAboutTitle = finder.castView(view, R.id.tvAboutTitle, "field 'tvAboutTitle'");
    // Ids and field names are spelled differently (re_top, reTop); the description string names
    // the field, so error messages point at the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
    target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
    view = finder.findRequiredView(source, R.id.tv_basedatamob, "field 'tvBasedatamob'");
    target.tvBasedatamob = finder.castView(view, R.id.tv_basedatamob, "field 'tvBasedatamob'");
    view = finder.findRequiredView(source, R.id.et_basemobile, "field 'etBasemobile'");
    target.etBasemobile = finder.castView(view, R.id.et_basemobile, "field 'etBasemobile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_basename, "field 'etBasename'");
    target.etBasename = finder.castView(view, R.id.et_basename, "field 'etBasename'");
    view = finder.findRequiredView(source, R.id.tv_basegender, "field 'tvBasegender'");
    target.tvBasegender = finder.castView(view, R.id.tv_basegender, "field 'tvBasegender'");
    view = finder.findRequiredView(source, R.id.tv_heardphoto, "field 'tvHeardphoto'");
    target.tvHeardphoto = finder.castView(view, R.id.tv_heardphoto, "field 'tvHeardphoto'");
    view = finder.findRequiredView(source, R.id.tv_setdealpass, "field 'tvSetdealpass'");
    target.tvSetdealpass = finder.castView(view, R.id.tv_setdealpass, "field 'tvSetdealpass'");
    view = finder.findRequiredView(source, R.id.et_setdeal, "field 'etSetdeal'");
    target.etSetdeal = finder.castView(view, R.id.et_setdeal, "field 'etSetdeal'");
    view = finder.findRequiredView(source, R.id.tv_setsurepass, "field 'tvSetsurepass'");
    target.tvSetsurepass = finder.castView(view, R.id.tv_setsurepass, "field 'tvSetsurepass'");
    view = finder.findRequiredView(source, R.id.et_setsurepass, "field 'etSetsurepass'");
    target.etSetsurepass = finder.castView(view, R.id.et_setsurepass, "field 'etSetsurepass'");
    view = finder.findRequiredView(source, R.id.ll_memberbaseset, "field 'llMemberbaseset'");
    target.llMemberbaseset = finder.castView(view, R.id.ll_memberbaseset, "field 'llMemberbaseset'");
    view = finder.findRequiredView(source, R.id.tv_nowlocations, "field 'tvNowlocations'");
    target.tvNowlocations = finder.castView(view, R.id.tv_nowlocations, "field 'tvNowlocations'");
    view = finder.findRequiredView(source, R.id.tv_waitersertype, "field 'tvWaitersertype'");
    target.tvWaitersertype = finder.castView(view, R.id.tv_waitersertype, "field 'tvWaitersertype'");
    // This must resolve to a Spinner because initData sets an adapter and a selection listener on
    // it straight after binding.
    view = finder.findRequiredView(source, R.id.sp_choosesertype, "field 'spChoosesertype'");
    target.spChoosesertype = finder.castView(view, R.id.sp_choosesertype, "field 'spChoosesertype'");
    view = finder.findRequiredView(source, R.id.ll_waiter, "field 'llWaiter'");
    target.llWaiter = finder.castView(view, R.id.ll_waiter, "field 'llWaiter'");
    view = finder.findRequiredView(source, R.id.re_headphoto, "field 'reHeadphoto'");
    target.reHeadphoto = finder.castView(view, R.id.re_headphoto, "field 'reHeadphoto'");
    view = finder.findRequiredView(source, R.id.et_setnowlocation, "field 'etSetnowlocation'");
    target.etSetnowlocation = finder.castView(view, R.id.et_setnowlocation, "field 'etSetnowlocation'");
    view = finder.findRequiredView(source, R.id.tv_sureSave, "field 'tvSureSave'");
    target.tvSureSave = finder.castView(view, R.id.tv_sureSave, "field 'tvSureSave'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.et_idCard, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_idCard, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.rl_idCard, "field 'rlIdCard'");
    target.rlIdCard = finder.castView(view, R.id.rl_idCard, "field 'rlIdCard'");
    view = finder.findRequiredView(source, R.id.rl_twodealPass, "field 'rlTwodealPass'");
    target.rlTwodealPass = finder.castView(view, R.id.rl_twodealPass, "field 'rlTwodealPass'");
    view = finder.findRequiredView(source, R.id.tv_Man, "field 'tvMan'");
    target.tvMan = finder.castView(view, R.id.tv_Man, "field 'tvMan'");
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tvWoman'");
    target.tvWoman = finder.castView(view, R.id.tv_woman, "field 'tvWoman'");
    // The id btSelectServiceType is bound to ibSelectServiceType, declared as ImageButton, so the
    // layout view must be an ImageButton or a subclass of it. bt_gps_address is not bound here;
    // the activity looks it up with findViewById.
    view = finder.findRequiredView(source, R.id.btSelectServiceType, "field 'ibSelectServiceType'");
    target.ibSelectServiceType = finder.castView(view, R.id.btSelectServiceType, "field 'ibSelectServiceType'");
    view = finder.findRequiredView(source, R.id.et_tv_gps_address, "field 'etGpsAddress'");
    target.etGpsAddress = finder.castView(view, R.id.et_tv_gps_address, "field 'etGpsAddress'");
  }

  /**
   * Setting each field to null drops the activity's references to the views; any code that reads
   * one of these fields after unbind gets null. The list has to match bind field for field, or a
   * view stays referenced.
   */
  @Override public void unbind(T target) {
    target.ivReturn = null;
    target.tvAboutTitle = null;
    target.reTop = null;
    target.tvBasedatamob = null;
    target.etBasemobile = null;
    target.tvName = null;
    target.etBasename = null;
    target.tvBasegender = null;
    target.tvHeardphoto = null;
    target.tvSetdealpass = null;
    target.etSetdeal = null;
    target.tvSetsurepass = null;
    target.etSetsurepass = null;
    target.llMemberbaseset = null;
    target.tvNowlocations = null;
    target.tvWaitersertype = null;
    target.spChoosesertype = null;
    target.llWaiter = null;
    target.reHeadphoto = null;
    target.etSetnowlocation = null;
    target.tvSureSave = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.etNickname = null;
    target.tvIdcard = null;
    target.etIdCard = null;
    target.rlIdCard = null;
    target.rlTwodealPass = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.ibSelectServiceType = null;
    target.etGpsAddress = null;
  }
}
