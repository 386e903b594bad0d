/*
 * Shows the personal page for either a member or a staff user. Cached profile values in the
 * "userData" preferences fill the views, a detail request refreshes that cache, and the reply
 * redraws the page. onCreateView binds the views, then calls initData, initView and initListener
 * in that order; onResume calls initData again, so each return to the page fetches fresh data.
 * initView reads only the preferences, so a network reply reaches the screen only by being written
 * there in onRspSuccess, which then calls initView. Staff can toggle their order-taking state
 * through a dialog; the choice is held in the static SERVICE_STATE until the status reply arrives.
 */
package com.velberix.yixiou.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.AddressListActivity;
import com.velberix.yixiou.activity.AllMyOrderActivity;
import com.velberix.yixiou.activity.ApplyWaiterActivity;
import com.velberix.yixiou.activity.CouponActivity;
import com.velberix.yixiou.activity.FFHFeedBackActivity;
import com.velberix.yixiou.activity.FundRecordActivity;
import com.velberix.yixiou.activity.InComeActivity;
import com.velberix.yixiou.activity.LoginActivity;
import com.velberix.yixiou.activity.MessageCenterActivity;
import com.velberix.yixiou.activity.MoreSetActivity;
import com.velberix.yixiou.activity.PersonalDataActivity;
import com.velberix.yixiou.activity.RechargeActivity;
import com.velberix.yixiou.activity.WithdrawalsActivity;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.UserDetailModel;
import com.velberix.yixiou.util.DialogTools;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import zuo.biao.library.base.BaseFragment;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.ImageLoaderUtil;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

/**
 * Acts as its own click listener, dialog listener and HTTP response listener. Both kinds of
 * request report back to the same onRspSuccess and onRspError, where they are told apart by
 * request code.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener, OnFFHResponseListener{
    @Bind(R.id.im_circleview)
    CircleImageView imCircleview;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_ordermode)
    TextView tvOrdermode;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money2)
    TextView tvMoney2;
    @Bind(R.id.ll_personnel)
    LinearLayout llPersonnel;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_member_money)
    TextView tvMemberMoney;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_couponnum)
    TextView tvCouponnum;
    @Bind(R.id.tv_zhang)
    TextView tvZhang;
    @Bind(R.id.ll_member)
    LinearLayout llMember;
    @Bind(R.id.iv_basedata)
    ImageView ivBasedata;
    @Bind(R.id.iv_my_order)
    ImageView ivMyOrder;
    @Bind(R.id.iv_coupon)
    ImageView ivCoupon;
    @Bind(R.id.iv_fund_record)
    ImageView ivFundRecord;
    @Bind(R.id.iv_manageraddress)
    ImageView ivManageraddress;
    @Bind(R.id.ll_member_set)
    LinearLayout llMemberSet;
    @Bind(R.id.iv_apply)
    ImageView ivApply;
    @Bind(R.id.iv_myincome)
    ImageView ivMyincome;
    @Bind(R.id.iv_managerwith)
    ImageView ivManagerwith;
    @Bind(R.id.ll_personnel_set)
    LinearLayout llPersonnelSet;
    @Bind(R.id.iv_mes_center)
    ImageView ivMesCenter;
    @Bind(R.id.iv_feedback)
    ImageView ivFeedback;
    @Bind(R.id.iv_moreset)
    ImageView ivMoreset;
    @Bind(R.id.ll_basedata)
    RelativeLayout llBasedata;
    @Bind(R.id.ll_coupon_area)
    LinearLayout llCouponArea;
    @Bind(R.id.re_myOrder)
    RelativeLayout reMyOrder;
    @Bind(R.id.re_coupon)
    RelativeLayout reCoupon;
    @Bind(R.id.re_fundrecord)
    RelativeLayout reFundrecord;
    @Bind(R.id.re_addressmanager)
    RelativeLayout reAddressmanager;
    @Bind(R.id.re_applywaiter)
    RelativeLayout reApplywaiter;
    @Bind(R.id.re_myincome)
    RelativeLayout reMyincome;
    @Bind(R.id.re_managerwith)
    RelativeLayout reManagerwith;
    @Bind(R.id.re_messcenter)
    RelativeLayout reMesscenter;
    @Bind(R.id.re_feedback)
    RelativeLayout reFeedback;
    @Bind(R.id.re_moreset)
    RelativeLayout reMoreset;
    @Bind(R.id.Withdrawals)
    TextView Withdrawals;
    @Bind(R.id.waiter_Withdraw)
    TextView waiterWithdraw;
    @Bind(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @Bind(R.id.pro)
    TextView pro;
    @Bind(R.id.tv_yuan2)
    TextView tvYuan2;
    @Bind(R.id.tv_waiterWith)
    TextView tvWaiterWith;
    @Bind(R.id.im_banlance)
    ImageView imBanlance;
    @Bind(R.id.im_newCoupon)
    ImageView imNewCoupon;
    @Bind(R.id.myfrag_top_toright)
    ImageView myfragTopToright;
    @Bind(R.id.tv_applystatus)
    TextView tvApplystatus;
    /**
     * Request codes sent with each post and switched on in the response handlers. They must differ
     * so that a status reply is never parsed as user detail.
     */
    private static final int SERVICE_STATUS_REQUEST = 10;
    private static final int USER_DETAIL_REQUEST = 0;
    private static int GET_APPTYPE = APPConstant.USER_ACTOR_USER;
    /**
     * Holds the order-taking choice last made in the dialog, or -1 before changeServiceState first
     * runs. It is static, so every instance shares it and it survives fragment recreation.
     * onRspSuccess reads it when the status reply arrives, so it must still hold the value that
     * was posted.
     */
    private static int SERVICE_STATE = -1;
    /**
     * -1 while no certification_status is stored, so the staff switch in initView falls to its
     * default branch.
     */
    private static int CERTIFICATION_STATUS = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * setContentView has to come before ButterKnife.bind, which walks the inherited view field,
     * and bind has to come before the three init calls because all of them touch bound fields.
     * initView shows whatever the preferences already hold; the detail reply started by initData
     * redraws the page later through onRspSuccess.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        setContentView(R.layout.fragment_my);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
        return view;
    }

    /**
     * Sends the detail request again on every resume, so the balance, coupon count and
     * certification status reflect changes made in the activities this page opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Rebuilds the page from the "userData" preferences alone, without any network call, so it can
     * be rerun freely; onRspSuccess reruns it after each detail reply.
     */
    @Override
    public void initView() {
        SharedPreferenceHelper sHelp = new SharedPreferenceHelper(getActivity(), "userData");
        // Each cached value is applied only when it is non-empty, so a missing key leaves whatever
        // the view already shows, either the layout default or the result of an earlier run.
        if (StringUtil.isNotEmpty(sHelp.getValue("user_nickname"), true)) {
            tvAccount.setText(sHelp.getValue("user_nickname"));
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("user_avatar"), true)) {
            // The stored avatar is a path appended to the image host. The placeholder drawable is
            // used when no avatar is cached.
            ImageLoaderUtil.loadImage(imCircleview, "http://images.example:8088/" + sHelp.getValue("user_avatar"));
        } else {
            imCircleview.setImageResource(R.drawable.my_portrait);
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("coupon_number"), true)) {
            tvCouponnum.setText(sHelp.getValue("coupon_number"));
        }
        // parseInt throws NumberFormatException if the stored status is not an integer. An empty
        // value resets the field to -1 so that a status from an earlier run does not carry over.
        if (StringUtil.isNotEmpty(sHelp.getValue("certification_status"), true)) {
            CERTIFICATION_STATUS = Integer.parseInt(sHelp.getValue("certification_status"));
        } else {
            CERTIFICATION_STATUS = -1;
        }
        // Two keys feed the same two views, and balance is checked second, so it wins when both
        // are set. onRspSuccess writes the same value under both keys, for example "12.50" into
        // each, so they normally agree.
        if (StringUtil.isNotEmpty(sHelp.getValue("user_balance"), true)) {
            tvMemberMoney.setText(sHelp.getValue("user_balance"));
            tvMoney2.setText(sHelp.getValue("user_balance"));
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("balance"), true)) {
            tvMoney2.setText(sHelp.getValue("balance"));
            tvMemberMoney.setText(sHelp.getValue("balance"));
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("user_profile"), true)) {
            tvMoney.setText(sHelp.getValue("user_profile"));
        }


        // The member type gets the member panels and background, and tvOrdermode is hidden. Any
        // other app type gets the staff panels.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {
            llMember.setVisibility(View.VISIBLE);
            llMemberSet.setVisibility(View.VISIBLE);
            llPersonnel.setVisibility(View.GONE);
            llPersonnelSet.setVisibility(View.GONE);
            rlTopbg.setBackgroundResource(R.drawable.member_myfrag_bg);
            tvOrdermode.setVisibility(View.GONE);
        } else {
            llMember.setVisibility(View.GONE);
            llMemberSet.setVisibility(View.GONE);
            llPersonnel.setVisibility(View.VISIBLE);
            llPersonnelSet.setVisibility(View.VISIBLE);
            rlTopbg.setBackgroundResource(R.drawable.my_portrait_bg);
            changeTextStyle();
        }
        // Only the staff type runs the certification switch. A type that is neither member nor
        // staff gets the staff panels but no status text.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {
            // Cases: NO shows not-certified and review-failed, and leaves the apply row tappable.
            // VERIFY shows not-certified and under-review, and disables the row. YES reveals
            // tvOrdermode and disables the row. -1, or any other value, only sets not-applied.
            switch (CERTIFICATION_STATUS) {
                case APPConstant.CERTIFICATION_STATUS_NO:
                    tvOrdermode.setText("未认证");
                    tvApplystatus.setText("审核失败");
                    reApplywaiter.setEnabled(true);
                    break;
                case APPConstant.CERTIFICATION_STATUS_YES:
                    tvOrdermode.setVisibility(View.VISIBLE);
                    // Only the not-certified placeholder is replaced. An accepting or stopped text
                    // already set by a status reply survives the rerun of initView after each
                    // detail reply.
                    if (tvOrdermode.getText().toString().equals("未认证")) {
                        tvOrdermode.setText("接单中");
                    }
                    tvApplystatus.setText("审核成功");
                    // A disabled view does not fire its click listener, so ApplyWaiterActivity
                    // cannot be reopened while the status is YES or VERIFY.
                    reApplywaiter.setEnabled(false);
                    break;

                case APPConstant.CERTIFICATION_STATUS_VERIFY:
                    tvOrdermode.setText("未认证");
                    tvApplystatus.setText("审核中");
                    reApplywaiter.setEnabled(false);
                    break;
                default:
                    tvApplystatus.setText("未申请");
                    break;
            }
        }
    }

    private void changeTextStyle() {

    }


    /**
     * Posts the token to the member or the staff detail endpoint, chosen by app type. Both use
     * USER_DETAIL_REQUEST, so onRspSuccess parses either reply as UserDetailModel.
     */
    @Override
    public void initData() {
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {//会员
            HttpRequest.getObject().addParameter("token", MyApplication.getToken()).Listener(this).URI("user/detail").requestCode(USER_DETAIL_REQUEST).post();
        } else {
            HttpRequest.getObject().addParameter("token", MyApplication.getToken()).Listener(this).URI("staff/detail").requestCode(USER_DETAIL_REQUEST).post();

        }
    }

    @Override
    public void initListener() {
        llBasedata.setOnClickListener(this);
        reMyOrder.setOnClickListener(this);
        reCoupon.setOnClickListener(this);
        reFundrecord.setOnClickListener(this);
        reMesscenter.setOnClickListener(this);
        reFeedback.setOnClickListener(this);
        reMoreset.setOnClickListener(this);
        reAddressmanager.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        Withdrawals.setOnClickListener(this);
        reApplywaiter.setOnClickListener(this);
        reManagerwith.setOnClickListener(this);
        reMyincome.setOnClickListener(this);
        myfragTopToright.setOnClickListener(this);
        tvWaiterWith.setOnClickListener(this);
        // tvOrdermode is registered for every role. For members initView hides it, and for staff
        // changeServiceState ignores taps while it shows not-certified.
        tvOrdermode.setOnClickListener(this);
        tvCoupon.setClickable(true);
        tvCoupon.setOnClickListener(this);
        llCouponArea.setClickable(true);
        llCouponArea.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches by view id. Every branch except tv_ordermode opens an activity through
     * skipActivityforClass, with null as the last argument. Several ids share a target: the three
     * coupon views open CouponActivity, and Withdrawals, tv_waiterWith and re_managerwith all open
     * WithdrawalsActivity. Any id not listed does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge://充值
                skipActivityforClass(getActivity(), RechargeActivity.class, null);
                break;
            case R.id.tv_coupon://优惠券
            case R.id.ll_coupon_area:
            case R.id.re_coupon:
                skipActivityforClass(getActivity(), CouponActivity.class, null);
                break;
            case R.id.tv_ordermode://服务员接单状态
                changeServiceState();
                break;
            case R.id.myfrag_top_toright://个人信息
                skipActivityforClass(getActivity(), PersonalDataActivity.class, null);
                break;
            case R.id.tv_waiterWith:
                skipActivityforClass(getActivity(), WithdrawalsActivity.class, null);
                break;
            case R.id.Withdrawals:
                skipActivityforClass(getActivity(), WithdrawalsActivity.class, null);
                break;
            case R.id.ll_coupon_title:
            case R.id.ll_coupon_item:
                skipActivityforClass(getActivity(), CouponActivity.class, null);
                break;
            case R.id.ll_basedata:
                skipActivityforClass(getActivity(), PersonalDataActivity.class, null);
                break;
            case R.id.re_myOrder:
                skipActivityforClass(getActivity(), AllMyOrderActivity.class, null);
                break;
            case R.id.re_fundrecord:
                skipActivityforClass(getActivity(), FundRecordActivity.class, null);
                break;
            case R.id.re_addressmanager:
                skipActivityforClass(getActivity(), AddressListActivity.class, null);
                break;
            case R.id.re_applywaiter:
                skipActivityforClass(getActivity(), ApplyWaiterActivity.class, null);
                break;
            case R.id.re_myincome:
                skipActivityforClass(getActivity(), InComeActivity.class, null);
                break;
            case R.id.re_managerwith:
                skipActivityforClass(getActivity(), WithdrawalsActivity.class, null);
                break;
            case R.id.re_messcenter:
                skipActivityforClass(getActivity(), MessageCenterActivity.class, null);
                break;
            case R.id.re_feedback:
                skipActivityforClass(getActivity(), FFHFeedBackActivity.class, null);
                break;
            case R.id.re_moreset:
                skipActivityforClass(getActivity(), MoreSetActivity.class, null);
                break;
        }
    }

    /**
     * Acts only when tvOrdermode shows something other than not-certified, a text initView sets
     * for rejected and pending staff. OK in the dialog means accepting orders, while the cancel
     * button or cancelling the dialog means stopped. Every path posts the new state. The preset
     * value before showing is overwritten by whichever callback fires before pushState runs.
     */
    private void changeServiceState() {
        if (!tvOrdermode.getText().toString().equals("未认证")) {
            SERVICE_STATE = APPConstant.USER_STATUS_SERVICE;
            DialogTools stateDiaLog = new DialogTools(getActivity(), "", "", "", "");
            stateDiaLog.setOnButtonOkListener(new DialogTools.OnButtonOkListener() {
                @Override
                public void onClick() {
                    SERVICE_STATE = APPConstant.USER_STATUS_SERVICE;
                    pushState();
                }
            });
            stateDiaLog.setOnButtonCancelListener(new DialogTools.OnButtonCancelListener() {
                @Override
                public void onClick() {
                    SERVICE_STATE = APPConstant.USER_STATUS_SERVICE_STOP;
                    pushState();
                }
            });
            // Closing the dialog without pressing a button counts as stopping, so it still posts a
            // status change.
            stateDiaLog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    SERVICE_STATE = APPConstant.USER_STATUS_SERVICE_STOP;
                    pushState();
                }
            });
            stateDiaLog.showServiceStateChange();
        }
    }

    /**
     * Sends the static SERVICE_STATE with the token. The reply handler reads SERVICE_STATE again
     * instead of the reply body, so the text it sets reflects the value current when the reply
     * arrives.
     */
    private void pushState() {
        HttpRequest.getObject().addParameter("status", SERVICE_STATE).addParameter("token", MyApplication.getToken())
                .URI("staff/service_status").requestCode(SERVICE_STATUS_REQUEST).Listener(this).post();
    }

    //-----------------登录------------------------------------------------------------------------------------------
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive press on dialog request code 0 opens LoginActivity; other codes and
        // negative presses do nothing.
        if (isPositive) {
            switch (requestCode) {
                case 0:
                    skipActivityforClass(getActivity(), LoginActivity.class, null);
                    break;
            }
        }
    }

    /**
     * For a detail reply, the body is parsed into UserDetailModel, stored on CommSharedData's
     * shared instance and copied field by field into "userData", and then initView redraws the
     * page from those preferences. For a status reply, tvOrdermode is set from SERVICE_STATE. Both
     * codes return 1.
     */
    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case USER_DETAIL_REQUEST:
                UserDetailModel detailModel = Json.parseObject(resultData, UserDetailModel.class);
                // A reply that parses to null skips the cache update, but initView still runs
                // below and redraws from the existing cache.
                if (detailModel != null) {
                    CommSharedData.Shared().userDetail = detailModel;
                    SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
                    if (StringUtil.isNotEmpty(detailModel.getNickname(), true)) {
                        sHelper.putValue("user_nickname", detailModel.getNickname());
                    }

                    if (StringUtil.isNotEmpty(detailModel.getAvatar(), true)) {
                        sHelper.putValue("user_avatar", detailModel.getAvatar());
                    }
                    // The balance is written under both keys initView reads, so its two blocks
                    // show the same figure.
                    if (StringUtil.isNotEmpty(detailModel.getBalance(), true)){
                        sHelper.putValue("balance", String.valueOf(detailModel.getBalance()));
                        sHelper.putValue("user_balance", String.valueOf(detailModel.getBalance()));
                    }
                    if (StringUtil.isNotEmpty(detailModel.getUsername(), true)) {
                        sHelper.putValue("user_name", detailModel.getUsername());
                    }
                    if (StringUtil.isNotEmpty(detailModel.getId(), true)) {
                        sHelper.putValue("user_id", detailModel.getId());
                    }
                    if (StringUtil.isNotEmpty(detailModel.getUnread_message_count(), true)) {
                        sHelper.putValue("unread_message_count", String.valueOf(detailModel.getUnread_message_count()));
                    }
                    if(StringUtil.isNotEmpty(detailModel.getProfile(),true)){
                        sHelper.putValue("user_profile",String.valueOf(detailModel.getProfile()));
                    }
                    if(StringUtil.isNotEmpty(detailModel.getWithdraw_amount(),true)){
                        sHelper.putValue("withdraw_amount",String.valueOf(detailModel.getWithdraw_amount()));
                    }
                    if(StringUtil.isNotEmpty(detailModel.getCoupon_number(),true)){
                        sHelper.putValue("coupon_number",String.valueOf(detailModel.getCoupon_number()));
                    }
                    // These four values are written without an emptiness check, so a reply with a
                    // blank certificate status clears the stored one and initView falls back to
                    // -1.
                    sHelper.putValue("certification_status", detailModel.getCertificate_status());
                    sHelper.putValue("identity_id", detailModel.getIdentity_card());
                    sHelper.putValue("address", detailModel.getAddress());
                    // The boolean is stored as the text "true" or "false".
                    sHelper.putValue("has_set_dealPass", String.valueOf(detailModel.isAssined_pay_password()));
                    if(StringUtil.isNotEmpty(detailModel.getSupport_service(),true)){
                        sHelper.putValue("support_service", detailModel.getSupport_service());
                    }
                }
                // After onDestroyView the views are unbound; the reply then only fills the cache.
                if (tvAccount != null) {
                    initView();
                }
                break;
            case SERVICE_STATUS_REQUEST:
                // The same guard applies to the status reply: once onDestroyView has run,
                // tvOrdermode is null and the reply changes nothing.
                if (tvOrdermode == null) {
                    break;
                }
                // A SERVICE_STATE matching neither constant, such as the initial -1, leaves the
                // text unchanged.
                if (SERVICE_STATE == APPConstant.USER_STATUS_SERVICE)
                    tvOrdermode.setText("接单中");
                if (SERVICE_STATE == APPConstant.USER_STATUS_SERVICE_STOP)
                    tvOrdermode.setText("停止接单");
                break;
        }
        return 1;
    }

    /**
     * Only a failed status change is reported, as a short toast. A failed detail request leaves
     * the cached values on screen and returns 0 like any other code.
     */
    @Override
    public int onRspError(int requestCode, ErrorData e) {
        switch (requestCode) {
            case SERVICE_STATUS_REQUEST:
                showShortToast("状态切换失败");
                break;
        }
        return 0;
    }
}
