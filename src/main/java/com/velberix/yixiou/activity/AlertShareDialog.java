/*
 * Activity shown as a share sheet. Each platform row builds the same web link card and hands it to
 * Umeng's ShareAction, while the background and cancel rows just close the sheet. onCreate runs
 * initView, initData and initListener in that order, but only initListener does any work: it wires
 * all six clickable views to onClick, which dispatches by view id. The activity is also the share
 * callback, so a failed share ends in onError's toast.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.velberix.yixiou.R;

import zuo.biao.library.base.BaseActivity;

/**
 * 分享弹框 of the member-privilege page: WeChat friends, moments, QQ or Weibo through Umeng.
 */
public class AlertShareDialog extends BaseActivity implements View.OnClickListener, UMShareListener {
    /** The page PrivilegeActivity shows. */
    private static final String SHARE_URL = "http://shop.example:8088/index.php/sys/member_privilege";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_share_dialog);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // A tap on the ll_shareBg container closes the sheet the same way the cancel row does,
        // since both ids share one case in onClick.
        findViewById(R.id.ll_shareBg).setOnClickListener(this);
        findViewById(R.id.tv_shareWeixin).setOnClickListener(this);
        findViewById(R.id.tv_shareCircle).setOnClickListener(this);
        findViewById(R.id.tv_shareQQ).setOnClickListener(this);
        findViewById(R.id.tv_shareSina).setOnClickListener(this);
        findViewById(R.id.tv_shareCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shareWeixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_shareCircle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_shareQQ:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_shareSina:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.ll_shareBg:
            case R.id.tv_shareCancel:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh UMWeb on each tap, so every platform gets the same link, title and
     * description and only the target platform differs. Passing this as the callback routes the
     * share result back to this activity's listener methods.
     */
    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(SHARE_URL);
        web.setTitle("会员特权");
        web.setDescription("充值会员，尊享特权");
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(this).share();
    }

    /**
     * Failure is the only outcome that gives feedback here: a short toast saying the share failed.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showShortToast("分享失败");
    }
}
