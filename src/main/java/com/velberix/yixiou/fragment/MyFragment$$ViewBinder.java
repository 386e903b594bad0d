/*
 * Connects each view field of MyFragment to the view with the matching id in the fragment's
 * layout, and later clears those fields. ButterKnife.bind(this, view) in MyFragment.onCreateView
 * uses this binder: bind looks up each id, casts the view to the field's declared type and stores
 * it on the fragment. ButterKnife.unbind in onDestroyView sets the same fields back to null. The
 * fragment's click wiring, role-based visibility and response handlers all read these fields, so
 * they are usable only between those two calls. Its reply handlers test for null to tell whether
 * the views are still bound.
 */
package com.velberix.yixiou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binder assigns the fields directly, which works because they have no access modifier in
 * MyFragment and both classes sit in the same package. T extends MyFragment, so subclasses bind
 * through it as well.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the layout in a fixed order, with one find and one cast per field; source is the root
     * view MyFragment passes in. findRequiredView throws, naming the field, when an id is absent,
     * and castView throws when the view is not of the field's type. A layout edit that drops or
     * retypes any of these ids therefore stops the fragment at creation instead of leaving a null
     * field. Fields bound before the failing one keep their values.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view local is reused for every pair. The quoted text only labels the field in error
        // messages; the assignment itself must name the field exactly as declared in MyFragment.
        view = finder.findRequiredView(source, R.id.im_circleview, "field 'imCircleview'");
        // castView is generic, so the field on the left decides the cast: a CircleImageView here,
        // and TextView for the several that follow.
        target.imCircleview = finder.castView(view, R.id.im_circleview, "field 'imCircleview'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = finder.findRequiredView(source, R.id.tv_ordermode, "field 'tvOrdermode'");
        target.tvOrdermode = finder.castView(view, R.id.tv_ordermode, "field 'tvOrdermode'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
        target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
        // ll_personnel is one of four panels MyFragment.initView shows or hides by role;
        // ll_member, ll_member_set and ll_personnel_set are bound below.
        view = finder.findRequiredView(source, R.id.ll_personnel, "field 'llPersonnel'");
        target.llPersonnel = finder.castView(view, R.id.ll_personnel, "field 'llPersonnel'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tv_member_money, "field 'tvMemberMoney'");
        target.tvMemberMoney = finder.castView(view, R.id.tv_member_money, "field 'tvMemberMoney'");
        view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
        target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
        // tv_recharge and tv_coupon are among the views MyFragment.initListener registers for
        // clicks; ll_coupon_area, Withdrawals, tv_waiterWith, myfrag_top_toright and tv_ordermode
        // are others bound further down.
        view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
        target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        view = finder.findRequiredView(source, R.id.tv_couponnum, "field 'tvCouponnum'");
        target.tvCouponnum = finder.castView(view, R.id.tv_couponnum, "field 'tvCouponnum'");
        view = finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang'");
        target.tvZhang = finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
        view = finder.findRequiredView(source, R.id.ll_member, "field 'llMember'");
        target.llMember = finder.castView(view, R.id.ll_member, "field 'llMember'");
        view = finder.findRequiredView(source, R.id.iv_basedata, "field 'ivBasedata'");
        target.ivBasedata = finder.castView(view, R.id.iv_basedata, "field 'ivBasedata'");
        view = finder.findRequiredView(source, R.id.iv_my_order, "field 'ivMyOrder'");
        target.ivMyOrder = finder.castView(view, R.id.iv_my_order, "field 'ivMyOrder'");
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
        target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
        view = finder.findRequiredView(source, R.id.iv_fund_record, "field 'ivFundRecord'");
        target.ivFundRecord = finder.castView(view, R.id.iv_fund_record, "field 'ivFundRecord'");
        view = finder.findRequiredView(source, R.id.iv_manageraddress, "field 'ivManageraddress'");
        target.ivManageraddress = finder.castView(view, R.id.iv_manageraddress, "field 'ivManageraddress'");
        view = finder.findRequiredView(source, R.id.ll_member_set, "field 'llMemberSet'");
        target.llMemberSet = finder.castView(view, R.id.ll_member_set, "field 'llMemberSet'");
        view = finder.findRequiredView(source, R.id.iv_apply, "field 'ivApply'");
        target.ivApply = finder.castView(view, R.id.iv_apply, "field 'ivApply'");
        view = finder.findRequiredView(source, R.id.iv_myincome, "field 'ivMyincome'");
        target.ivMyincome = finder.castView(view, R.id.iv_myincome, "field 'ivMyincome'");
        view = finder.findRequiredView(source, R.id.iv_managerwith, "field 'ivManagerwith'");
        target.ivManagerwith = finder.castView(view, R.id.iv_managerwith, "field 'ivManagerwith'");
        view = finder.findRequiredView(source, R.id.ll_personnel_set, "field 'llPersonnelSet'");
        target.llPersonnelSet = finder.castView(view, R.id.ll_personnel_set, "field 'llPersonnelSet'");
        view = finder.findRequiredView(source, R.id.iv_mes_center, "field 'ivMesCenter'");
        target.ivMesCenter = finder.castView(view, R.id.iv_mes_center, "field 'ivMesCenter'");
        view = finder.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback'");
        target.ivFeedback = finder.castView(view, R.id.iv_feedback, "field 'ivFeedback'");
        view = finder.findRequiredView(source, R.id.iv_moreset, "field 'ivMoreset'");
        target.ivMoreset = finder.castView(view, R.id.iv_moreset, "field 'ivMoreset'");
        // ll_basedata is cast to RelativeLayout despite its prefix, because the cast follows the
        // field type and not the id. Changing the view's type in the layout requires changing
        // MyFragment's field type to match.
        view = finder.findRequiredView(source, R.id.ll_basedata, "field 'llBasedata'");
        target.llBasedata = finder.castView(view, R.id.ll_basedata, "field 'llBasedata'");
        view = finder.findRequiredView(source, R.id.ll_coupon_area, "field 'llCouponArea'");
        target.llCouponArea = finder.castView(view, R.id.ll_coupon_area, "field 'llCouponArea'");
        // The re_ rows are the click targets that MyFragment.onClick routes to other screens.
        // re_applywaiter is also enabled or disabled there according to the certification status.
        view = finder.findRequiredView(source, R.id.re_myOrder, "field 'reMyOrder'");
        target.reMyOrder = finder.castView(view, R.id.re_myOrder, "field 'reMyOrder'");
        view = finder.findRequiredView(source, R.id.re_coupon, "field 'reCoupon'");
        target.reCoupon = finder.castView(view, R.id.re_coupon, "field 'reCoupon'");
        view = finder.findRequiredView(source, R.id.re_fundrecord, "field 'reFundrecord'");
        target.reFundrecord = finder.castView(view, R.id.re_fundrecord, "field 'reFundrecord'");
        view = finder.findRequiredView(source, R.id.re_addressmanager, "field 'reAddressmanager'");
        target.reAddressmanager = finder.castView(view, R.id.re_addressmanager, "field 'reAddressmanager'");
        view = finder.findRequiredView(source, R.id.re_applywaiter, "field 'reApplywaiter'");
        target.reApplywaiter = finder.castView(view, R.id.re_applywaiter, "field 'reApplywaiter'");
        view = finder.findRequiredView(source, R.id.re_myincome, "field 'reMyincome'");
        target.reMyincome = finder.castView(view, R.id.re_myincome, "field 'reMyincome'");
        view = finder.findRequiredView(source, R.id.re_managerwith, "field 'reManagerwith'");
        target.reManagerwith = finder.castView(view, R.id.re_managerwith, "field 'reManagerwith'");
        view = finder.findRequiredView(source, R.id.re_messcenter, "field 'reMesscenter'");
        target.reMesscenter = finder.castView(view, R.id.re_messcenter, "field 'reMesscenter'");
        view = finder.findRequiredView(source, R.id.re_feedback, "field 'reFeedback'");
        target.reFeedback = finder.castView(view, R.id.re_feedback, "field 'reFeedback'");
        view = finder.findRequiredView(source, R.id.re_moreset, "field 'reMoreset'");
        target.reMoreset = finder.castView(view, R.id.re_moreset, "field 'reMoreset'");
        // Withdrawals, tv_waiterWith and re_managerwith all lead to WithdrawalsActivity in
        // MyFragment.onClick.
        view = finder.findRequiredView(source, R.id.Withdrawals, "field 'Withdrawals'");
        target.Withdrawals = finder.castView(view, R.id.Withdrawals, "field 'Withdrawals'");
        view = finder.findRequiredView(source, R.id.waiter_Withdraw, "field 'waiterWithdraw'");
        target.waiterWithdraw = finder.castView(view, R.id.waiter_Withdraw, "field 'waiterWithdraw'");
        // rl_topbg gets a different background drawable for each role in initView.
        view = finder.findRequiredView(source, R.id.rl_topbg, "field 'rlTopbg'");
        target.rlTopbg = finder.castView(view, R.id.rl_topbg, "field 'rlTopbg'");
        view = finder.findRequiredView(source, R.id.pro, "field 'pro'");
        target.pro = finder.castView(view, R.id.pro, "field 'pro'");
        view = finder.findRequiredView(source, R.id.tv_yuan2, "field 'tvYuan2'");
        target.tvYuan2 = finder.castView(view, R.id.tv_yuan2, "field 'tvYuan2'");
        view = finder.findRequiredView(source, R.id.tv_waiterWith, "field 'tvWaiterWith'");
        target.tvWaiterWith = finder.castView(view, R.id.tv_waiterWith, "field 'tvWaiterWith'");
        view = finder.findRequiredView(source, R.id.im_banlance, "field 'imBanlance'");
        target.imBanlance = finder.castView(view, R.id.im_banlance, "field 'imBanlance'");
        view = finder.findRequiredView(source, R.id.im_newCoupon, "field 'imNewCoupon'");
        target.imNewCoupon = finder.castView(view, R.id.im_newCoupon, "field 'imNewCoupon'");
        // myfrag_top_toright opens PersonalDataActivity in onClick, as ll_basedata does.
        view = finder.findRequiredView(source, R.id.myfrag_top_toright, "field 'myfragTopToright'");
        target.myfragTopToright = finder.castView(view, R.id.myfrag_top_toright, "field 'myfragTopToright'");
        // tv_applystatus receives the review-state text only for the staff type, set in initView
        // from the cached certification status.
        view = finder.findRequiredView(source, R.id.tv_applystatus, "field 'tvApplystatus'");
        target.tvApplystatus = finder.castView(view, R.id.tv_applystatus, "field 'tvApplystatus'");
    }

    /**
     * Clears every field that bind sets, in the same order, which drops the fragment's references
     * to the destroyed view tree. Afterwards MyFragment's response handlers see tvAccount and
     * tvOrdermode as null and skip their UI updates. A field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.imCircleview = null;
        target.tvAccount = null;
        target.tvOrdermode = null;
        target.tvMoney = null;
        target.tvMoney2 = null;
        target.llPersonnel = null;
        target.tvBalance = null;
        target.tvMemberMoney = null;
        target.tvYuan = null;
        target.tvRecharge = null;
        target.tvCoupon = null;
        target.tvCouponnum = null;
        target.tvZhang = null;
        target.llMember = null;
        target.ivBasedata = null;
        target.ivMyOrder = null;
        target.ivCoupon = null;
        target.ivFundRecord = null;
        target.ivManageraddress = null;
        target.llMemberSet = null;
        target.ivApply = null;
        target.ivMyincome = null;
        target.ivManagerwith = null;
        target.llPersonnelSet = null;
        target.ivMesCenter = null;
        target.ivFeedback = null;
        target.ivMoreset = null;
        target.llBasedata = null;
        target.llCouponArea = null;
        target.reMyOrder = null;
        target.reCoupon = null;
        target.reFundrecord = null;
        target.reAddressmanager = null;
        target.reApplywaiter = null;
        target.reMyincome = null;
        target.reManagerwith = null;
        target.reMesscenter = null;
        target.reFeedback = null;
        target.reMoreset = null;
        target.Withdrawals = null;
        target.waiterWithdraw = null;
        target.rlTopbg = null;
        target.pro = null;
        target.tvYuan2 = null;
        target.tvWaiterWith = null;
        target.imBanlance = null;
        target.imNewCoupon = null;
        target.myfragTopToright = null;
        target.tvApplystatus = null;
    }
}
