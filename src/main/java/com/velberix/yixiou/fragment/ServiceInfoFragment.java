/*
 * Shows the account screen for either an ordinary user or a staff member, choosing panels by
 * MyApplication.getAppType(). The screen is drawn only from the "userData" preferences. initData()
 * posts a detail request, and onRspSuccess() copies the reply into those preferences and calls
 * initView() to redraw, so cached values show first and fresh ones replace them. Staff toggle
 * their order-taking state through changeServiceState() and pushState(); the chosen state sits in
 * the static SERVICE_STATE until the reply sets the label. Taps on rows and labels go through
 * onClick(), most of them opening an activity.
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
 * The fragment is its own click, dialog-button and network listener. Every view, dialog and
 * request here reports back to this one object and is told apart by view id or request code.
 */
public class ServiceInfoFragment extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener, OnFFHResponseListener {
    /**
     * The user and staff detail endpoints both use this code, so onRspSuccess handles their
     * replies the same way. It is unrelated to the dialog request code 0 in onDialogButtonClick,
     * which arrives through a separate callback.
     */
    private static final int USER_DETAIL_REQUEST = 0;//用户详情
    private static int GET_APPTYPE = APPConstant.USER_ACTOR_USER;
    /**
     * Static, so the value is shared by every instance and survives view recreation. Each dialog
     * choice writes it before pushState sends it, and onRspSuccess reads it again when the reply
     * arrives to pick the label.
     */
    private static int SERVICE_STATE = -1;//接单状态：2，接单中；3，停止接单
    /**
     * Filled from the "certification_status" preference in initView(). If that preference is
     * empty, it is -1.
     */
    private static int CERTIFICATION_STATUS = -1;//服务人员认证状态 -1 默认，0,失败，1成功，2，审核中
    /**
     * Request code for the toggle call. onRspError shows a toast only for this code, so a failed
     * detail request gives no message.
     */
    private static final int SERVICE_STATUS_REQUEST = 10;//切换服务接单状态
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind searches the inherited view field. It must follow setContentView and
        // precede the init calls that use the bound fields.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_service_info);
        ButterKnife.bind(this, view);
        // initData only starts the detail request. initView then paints whatever the preferences
        // already hold, and onRspSuccess repaints once the reply is cached; initListener comes
        // last.
        initData();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after onCreateView on first display, so a detail request is posted on every
        // resume. This refreshes balance, coupon count and certification status when the user
        // comes back from another screen.
        initData();
    }

    @Override
    public void initView() {
        // Every value here comes from the "userData" preferences written by onRspSuccess. A blank
        // key leaves the matching view with its current text.
        SharedPreferenceHelper sHelp = new SharedPreferenceHelper(getActivity(), "userData");
        if (StringUtil.isNotEmpty(sHelp.getValue("user_nickname"), true)) {
            tvAccount.setText(sHelp.getValue("user_nickname"));
        }

        if (StringUtil.isNotEmpty(sHelp.getValue("user_avatar"), true)) {
            // The stored avatar is joined onto a fixed server base; without a stored avatar, the
            // bundled portrait is shown.
            ImageLoaderUtil.loadImage(imCircleview, "http://app.example:8088/" + sHelp.getValue("user_avatar"));
        } else {
            imCircleview.setImageResource(R.drawable.my_portrait);
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("coupon_number"), true)) {
            tvCouponnum.setText(sHelp.getValue("coupon_number"));
        }
        if (StringUtil.isNotEmpty(sHelp.getValue("certification_status"), true)) {
            // The stored value must parse as an int, since Integer.parseInt throws
            // NumberFormatException otherwise and ends initView there. The static field keeps the
            // result for the certification switch below.
            CERTIFICATION_STATUS = Integer.parseInt(sHelp.getValue("certification_status"));
        } else {
            CERTIFICATION_STATUS = -1;
        }
        // Both balance keys feed the same two labels, and "balance" is read second, so it wins
        // when both exist. With user_balance 20 and balance 35, both labels end up showing 35.
        // onRspSuccess writes both keys with the same value, so they normally agree.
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

        // Any app type other than USER_ACTOR_USER takes the staff branch, which hides the member
        // panels, shows the staff panels and swaps the top background. Only the member branch
        // hides tvOrdermode.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {//普通用户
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
        // Certification labels apply to staff only. Cases 0 and 2 set tvOrdermode to "未认证", which
        // changeServiceState() checks to block the toggle. Case 1 makes the label visible and
        // replaces that text, and the default case leaves its text as it was.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_STAFF) {
            switch (CERTIFICATION_STATUS) {
                case APPConstant.CERTIFICATION_STATUS_NO:
                    tvOrdermode.setText("未认证");
                    tvApplystatus.setText("审核失败");
                    // reApplywaiter stays enabled only after a failed review; success and pending
                    // disable it. A disabled row receives no clicks, so ApplyWaiterActivity cannot
                    // be opened from it. The default case leaves its enabled state as it was.
                    reApplywaiter.setEnabled(true);
                    break;
                case APPConstant.CERTIFICATION_STATUS_YES:
                    tvOrdermode.setVisibility(View.VISIBLE);
                    if (tvOrdermode.getText().toString().equals("未认证")) {
                        tvOrdermode.setText("接单中");
                    }
                    tvApplystatus.setText("审核成功");
                    reApplywaiter.setEnabled(false);
                    break;
                case APPConstant.CERTIFICATION_STATUS_VERIFY:
                    tvOrdermode.setText("未认证");
                    tvApplystatus.setText("审核中");
                    reApplywaiter.setEnabled(false);
                    break;
                default:
                    // Any other value lands here, including the -1 set when the preference is
                    // blank.
                    tvApplystatus.setText("未申请");
                    break;
            }
        }

    }

    private void changeTextStyle() {
    }

    @Override
    public void initData() {
        // Only the endpoint differs between the two branches. Token and request code are the same,
        // so both replies reach the USER_DETAIL_REQUEST case.
        if (MyApplication.getAppType() == APPConstant.USER_ACTOR_USER) {
            HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                    .Listener(this)
                    .URI("user/detail")
                    .requestCode(USER_DETAIL_REQUEST)
                    .post();
        } else {
            HttpRequest.getObject().addParameter("token", MyApplication.getToken())
                    .Listener(this)
                    .URI("staff/detail")
                    .requestCode(USER_DETAIL_REQUEST)
                    .post();
        }
    }

    @Override
    public void initListener() {
        // Every listener is this fragment, so each id registered here needs a case in onClick. An
        // id without one does nothing on tap.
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
        // The order-mode label is itself the toggle. Tapping it opens the state dialog only while
        // its text is not "未认证".
        tvOrdermode.setOnClickListener(this);
        tvCoupon.setClickable(true);
        tvCoupon.setOnClickListener(this);
        llCouponArea.setClickable(true);
        llCouponArea.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the ViewBinder's unbind(), nulling every bound field. Requests
        // still in flight can reply afterwards, which is why onRspSuccess checks views for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Several ids share a destination. The three coupon ids open CouponActivity; Withdrawals,
        // tv_waiterWith and re_managerwith open WithdrawalsActivity; myfrag_top_toright and
        // ll_basedata open PersonalDataActivity. An id with no case falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.re_coupon:
            case R.id.ll_coupon_area:
            case R.id.tv_coupon:
                skipActivityforClass(getActivity(), CouponActivity.class, null);
                break;
            case R.id.tv_recharge:
                skipActivityforClass(getActivity(), RechargeActivity.class, null);
                break;
            case R.id.tv_ordermode:
                changeServiceState();
                break;
            case R.id.myfrag_top_toright:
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
            //////////////////////////////////我的菜单界面////////////////////////////////////////////////
            case R.id.ll_basedata://个人资料
                skipActivityforClass(getActivity(), PersonalDataActivity.class, null);
                break;
            case R.id.re_myOrder://我的订单
                skipActivityforClass(getActivity(), AllMyOrderActivity.class, null);
                break;
            case R.id.re_fundrecord://资金记录
                skipActivityforClass(getActivity(), FundRecordActivity.class, null);
                break;
            case R.id.re_addressmanager://地址管理
                skipActivityforClass(getActivity(), AddressListActivity.class, null);
                break;
            case R.id.re_applywaiter://申请成为服务人员
                skipActivityforClass(getActivity(), ApplyWaiterActivity.class, null);
                break;
            case R.id.re_myincome://我的收入
                skipActivityforClass(getActivity(), InComeActivity.class, null);
                break;
            case R.id.re_managerwith://提现管理
                skipActivityforClass(getActivity(), WithdrawalsActivity.class, null);
                break;
            case R.id.re_messcenter://消息中心
                skipActivityforClass(getActivity(), MessageCenterActivity.class, null);
                break;
            case R.id.re_feedback://意见反馈
                skipActivityforClass(getActivity(), FFHFeedBackActivity.class, null);
                break;
            case R.id.re_moreset://更多设置
                skipActivityforClass(getActivity(), MoreSetActivity.class, null);
                break;
        }
    }

    private void changeServiceState() {
        if (!tvOrdermode.getText().toString().equals("未认证")) {
            // Each of the three dialog outcomes sets SERVICE_STATE again before calling pushState.
            // The OK button chooses taking orders, while both the cancel button and dismissing the
            // dialog choose stopping, so closing the dialog without choosing still sends a stop
            // request.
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

    private void pushState() {
        // Sends the current SERVICE_STATE with the token. The label is not changed here:
        // onRspSuccess sets it only on success, using SERVICE_STATE as it stands when the reply
        // arrives.
        HttpRequest.getObject().addParameter("status", SERVICE_STATE)
                .addParameter("token", MyApplication.getToken())
                .URI("staff/service_status")
                .requestCode(SERVICE_STATUS_REQUEST)
                .Listener(this)
                .post();
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive press on dialog request 0 has an effect, opening LoginActivity. Any
        // other code, or a negative press, is ignored.
        if (isPositive) {
            switch (requestCode) {
                case 0:
                    skipActivityforClass(getActivity(), LoginActivity.class, null);
                    break;

            }
        }

    }

    /**
     * On a detail response, fields are cached only when non-empty, so older cached values survive
     * missing fields. Certification status, identity card, address and pay-password flag are
     * written every time. While the views are bound, initView() runs even when parsing returns
     * null, redrawing the screen from the cache.
     */
    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case USER_DETAIL_REQUEST:
                // A reply that does not parse gives null. The preferences and CommSharedData then
                // keep their previous contents, and initView redraws from them.
                UserDetailModel detailModel = Json.parseObject(resultData, UserDetailModel.class);
                if (null != detailModel) {
                    CommSharedData.Shared().userDetail = detailModel;
                    SharedPreferenceHelper sHelper = new SharedPreferenceHelper(context, "userData");
                    if (StringUtil.isNotEmpty(detailModel.getNickname(), true)) {
                        sHelper.putValue("user_nickname", detailModel.getNickname());
                    }
                    if (StringUtil.isNotEmpty(detailModel.getAvatar(), true)) {
                        sHelper.putValue("user_avatar", detailModel.getAvatar());
                    }
                    // Balance is stored under both keys that initView reads, so the two balance
                    // labels match after a refresh.
                    if (StringUtil.isNotEmpty(detailModel.getBalance(), true)) {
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
                    if (StringUtil.isNotEmpty(detailModel.getProfile(), true)) {
                        sHelper.putValue("user_profile", String.valueOf(detailModel.getProfile()));
                    }
                    if (StringUtil.isNotEmpty(detailModel.getWithdraw_amount(), true)) {//提现金额
                        sHelper.putValue("withdraw_amount", String.valueOf(detailModel.getWithdraw_amount()));
                    }
                    if (StringUtil.isNotEmpty(detailModel.getCoupon_number(), true)) {//优惠券个数
                        sHelper.putValue("coupon_number", String.valueOf(detailModel.getCoupon_number()));
                    }
                    sHelper.putValue("certification_status", detailModel.getCertificate_status());
                    sHelper.putValue("identity_id", detailModel.getIdentity_card());
                    sHelper.putValue("address", detailModel.getAddress());
                    sHelper.putValue("has_set_dealPass", String.valueOf(detailModel.isAssined_pay_password()));
                    if (StringUtil.isNotEmpty(detailModel.getSupport_service(), true)) {
                        sHelper.putValue("support_service", detailModel.getSupport_service());
                    }
                }
                // After onDestroyView the views are unbound; the reply then only fills the cache.
                if (tvAccount != null) {
                    initView();
                }
                break;
            case SERVICE_STATUS_REQUEST:
                // The toggle reply can arrive after onDestroyView has nulled the views, and then
                // there is nothing to update.
                if (tvOrdermode == null) {
                    break;
                }
                // The label follows the state chosen in the dialog. A value matching neither
                // constant leaves the label as it is.
                if (SERVICE_STATE == APPConstant.USER_STATUS_SERVICE) {
                    tvOrdermode.setText("接单中");
                }
                if (SERVICE_STATE == APPConstant.USER_STATUS_SERVICE_STOP) {
                    tvOrdermode.setText("停止接单");
                }
                break;
        }
        // Every request code, including one the switch does not list, returns 1 here, while
        // onRspError returns 0.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Only the status toggle has an error message. A failed detail request leaves the screen
        // on its cached values.
        switch (requestCode) {
            case SERVICE_STATUS_REQUEST:
                showShortToast("状态切换失败");
                break;
        }
        return 0;
    }
}
