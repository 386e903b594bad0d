/*
 * Runs the settings screen: it shows the app version and a customer-service phone number, hides
 * the agreement and help rows for staff users, routes row taps to other screens, dials the number,
 * signs out and checks for upgrades. The activity is the listener for both of its POST requests,
 * and onRspSuccess tells them apart by request code. The info response caches system info and
 * updates the phone text. The upgrade response compares dotted version numbers and may open a
 * dialog. Confirming the dialog downloads the APK on a worker thread, posts a progress
 * notification per chunk and then hands the file to the installer on the main thread through
 * uihandler.
 */
package com.velberix.yixiou.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.DealPassModel;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.SysInfo;
import com.velberix.yixiou.model.UpgradeModel;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class MoreSetActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.ll_Useragreement)
    LinearLayout llUseragreement;
    @Bind(R.id.ll_Userhelp)
    LinearLayout llUserhelp;
    @Bind(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @Bind(R.id.ll_setdealpass)
    LinearLayout llSetdealpass;
    @Bind(R.id.ll_contactCust)
    LinearLayout llContactCust;
    @Bind(R.id.tv_editionup)
    TextView tvVersion;
    @Bind(R.id.ll_Editionup)
    LinearLayout llEditionup;
    @Bind(R.id.tv_sureSignOut)
    TextView tvSureSignOut;
    @Bind(R.id.tvCustomerService)
    TextView tvCustomerService;

    /**
     * Request code of the upgrade check; onRspSuccess uses it to pick the version-comparison
     * branch.
     */
    private static final int UPGRADE_REQUEST = 10;
    /**
     * Request code of the system-info request; onRspSuccess uses it to pick the branch that caches
     * SysInfo.
     */
    private static final int INFO_REQUEST = 20;

    /**
     * Replaced by the full contents of the local DealPassModel table on each tap of the
     * trade-password row.
     */
    private List<DealPassModel> data = new ArrayList<>();
    DatabaseService<DealPassModel> mDataBase;
    /**
     * Holds the stored trade password of the row whose user_id matches the logged-in user; if
     * several rows match, the last one wins.
     */
    private String saveDealPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_set);
        // Binding must come before initView, because the view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);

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
        // Users are treated as ordinary users when no user detail is cached. Otherwise the
        // user_type string is parsed as an integer, and a non-numeric value throws
        // NumberFormatException here.
        int actor = APPConstant.USER_ACTOR_USER;
        if (CommSharedData.Shared().userDetail!=null){
            String strActor = CommSharedData.Shared().userDetail.getUser_type();
            actor = Integer.valueOf(strActor);
        }
        // Staff users get the agreement and help rows hidden and get no click listeners on them;
        // every other role sees both rows and can tap them.
        if (actor ==APPConstant.USER_ACTOR_STAFF){
            llUseragreement.setVisibility(View.GONE);
            llUserhelp.setVisibility(View.GONE);
        }else {
            llUseragreement.setVisibility(View.VISIBLE);
            llUserhelp.setVisibility(View.VISIBLE);
            llUseragreement.setOnClickListener(this);
            llUserhelp.setOnClickListener(this);
        }
        llAboutus.setOnClickListener(this);
        llContactCust.setOnClickListener(this);
        llEditionup.setOnClickListener(this);
        tvSureSignOut.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        llSetdealpass.setOnClickListener(this);
    }



    @Override
    public void initData() {
        // The version name shown here is also the value sysUpgrade later sends to the server.
        tvVersion.setText(getAppVersionName());
        // The request is asynchronous. Any SysInfo cached by an earlier response fills the phone
        // number at once, and onRspSuccess overwrites it when the new reply arrives.
        getSysInfo();
        if (CommSharedData.Shared().sysInfo!=null){
            tvCustomerService.setText(CommSharedData.Shared().sysInfo.getCustomer_service_mobile());
        }
    }

    private void getSysInfo(){
        // The reply comes back through onRspSuccess under INFO_REQUEST.
        HttpRequest.getObject().addParameter("token", "0")
                .URI("sys/info").requestCode(INFO_REQUEST).Listener(this).post();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.ll_Useragreement:
                skipActivityforClass(this, UserAgreementActivity.class, null);
                break;
            case R.id.ll_Userhelp:
                skipActivityforClass(this, UseHelpActivity.class, null);
                break;
            case R.id.ll_aboutus:
                skipActivityforClass(this, AboutUsActivity.class, null);
                break;
            case R.id.ll_setdealpass:
                // Loads every DealPassModel row (the null where clause means no filter) and
                // matches each row's user_id against the "user_id" value in the "userData"
                // preferences; both branches open ForgetDealPassActivity.
                mDataBase = new DatabaseService<>(context, DealPassModel.class);
                data = mDataBase.getObjectsByWhere(null);
                SharedPreferenceHelper sfl = new SharedPreferenceHelper(context, "userData");
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        DealPassModel model = data.get(i);
                        if (model.getUser_id().equals(sfl.getValue("user_id"))) {
                            saveDealPass = model.getDealPass();
                        }
                    }
                    skipActivityforClass(this, ForgetDealPassActivity.class, null);
                } else {
                    skipActivityforClass(this, ForgetDealPassActivity.class, null);
                }
                break;
            case R.id.ll_contactCust:
                contactCustom();
                break;
            case R.id.ll_Editionup:
                sysUpgrade();
                break;
            case R.id.tv_sureSignOut:
                signOut();
                break;
            default:
                break;
        }

    }

    private void signOut() {
        // Clears the whole "userData" preference file, including the user_id read when the
        // trade-password row is tapped, then marks the app logged out and opens
        // MainButtonActivity; this activity is not finished.
        SharedPreferenceHelper sHeler = new SharedPreferenceHelper(MoreSetActivity.this, "userData");
        sHeler.clearshared();
        MyApplication.setIsLogin(false);
        skipActivityforClass(MoreSetActivity.this, MainButtonActivity.class, null);
    }

    private void sysUpgrade() {
        // Sends the version text currently shown, so initData must have filled tvVersion first;
        // the answer arrives under UPGRADE_REQUEST.
        HttpRequest.getObject().addParameter("version", tvVersion.getText().toString())
                .requestCode(UPGRADE_REQUEST)
                .Listener(this).URI("sys/upgrade").post();
    }

    public void contactCustom() {
        // Builds the tel: URI from whatever text the phone field holds. ACTION_DIAL opens the
        // dialer with the number filled in but does not place the call.
        Uri uri = Uri.parse("tel:" + tvCustomerService.getText());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case UPGRADE_REQUEST:
                UpgradeModel up = Json.parseObject(resultData, UpgradeModel.class);
                if (up != null) {
                    // Compares the dotted parts left to right as integers and stops at the first
                    // part that differs; a missing part counts as 0. For local 1.9 and server
                    // 1.10: k=0 compares 1 with 1 and gives 0, k=1 compares 10 with 9 and gives 1,
                    // so newer is positive and the dialog shows. 2.0 against 2 compares equal. A
                    // non-numeric part makes parseInt throw.
                    String localVersion = getAppVersionName();
                    //如果现有版本小于服务器版本，则需要更新; the dotted parts compare as numbers, 1.9 < 1.10
                    String[] local = localVersion.split("\\."), server = up.getVersion().split("\\.");
                    int newer = 0;
                    for (int k = 0; newer == 0 && k < Math.max(local.length, server.length); k++) {
                        newer = Integer.compare(k < server.length ? Integer.parseInt(server[k]) : 0,
                                k < local.length ? Integer.parseInt(local[k]) : 0);
                    }
                    if (newer > 0){
                        showUpgradeDialog(up.getUrl());
                    }
                }
                break;
            case INFO_REQUEST:
                SysInfo info = Json.parseObject(resultData,SysInfo.class);
                if (info!=null){
                    // Caching the info lets a later visit show the phone number in initData before
                    // its own request returns.
                    CommSharedData.Shared().sysInfo = info;
                    tvCustomerService.setText(info.getCustomer_service_mobile());
                }
                break;
        }
        // Both branches return 1; onRspError returns 0.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }

    /**
     * 更新APP提示框
     */
    public void showUpgradeDialog(final String path) {
        // A null or empty download URL shows no dialog at all.
        if (!TextUtils.isEmpty(path)) {
            final Dialog dialog = new Dialog(MoreSetActivity.this, R.style.NobackDialog);
            View view = dialog.getLayoutInflater().inflate(R.layout.dialog_appoint, null);
            dialog.setContentView(view);
            TextView tvContent = view.findViewById(R.id.dialog_content);
            TextView title = view.findViewById(R.id.title);
            title.setText("更新提示");
            tvContent.setText(Html.fromHtml("有新版本，请选择是否更新？"));
            view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
            //确定安装
            view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // nm and notification must be set before the worker thread starts, because
                    // showNotification uses both for every chunk.
                    nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notification = new Notification(R.drawable.tab_home_selected, "开始下载…",
                            System.currentTimeMillis());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(path);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                // Only a 200 response is downloaded; any other status ends the
                                // thread silently, and an exception is just printed.
                                if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                                    InputStream inputStream = conn.getInputStream();
                                    // The content length is the total used both for the completion
                                    // check and for the percentage shown in the notification.
                                    double maxProgress = conn.getContentLength();
                                    // Always writes to the same file name in the external cache
                                    // directory; FileOutputStream truncates it, so a new download
                                    // replaces any earlier one.
                                    final File file = new File(getExternalCacheDir() + File.separator + "lljj.apk");
                                    if (!file.exists()) {//不存在文件
                                        file.createNewFile();//创建文件
                                    }
                                    FileOutputStream fos = new FileOutputStream(file);
                                    double curProgress = 0;// 当前进度
                                    int len = 0;
                                    byte[] buffer = new byte[1024];
                                    while (-1 != (len = inputStream.read(buffer))) {
                                        fos.write(buffer, 0, len);
                                        curProgress += len;
                                        // When the bytes read reach the total, cancel is set so
                                        // showNotification removes the notification instead of
                                        // posting it. For example, with a total of 2048 bytes, the
                                        // second 1024-byte read makes curProgress 2048.
                                        if (curProgress == maxProgress) {
                                            cancel = true;
                                        }
                                        // Called from the worker thread once per chunk read.
                                        showNotification(maxProgress, curProgress);
                                    }
                                    fos.close();
                                    inputStream.close();
                                    // uihandler was created on the main thread, so the installer
                                    // intent is started there after the file is closed.
                                    uihandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            installApk(file.getAbsoluteFile());
                                        }
                                    });

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
            });
            // Places the dialog at the bottom of the screen, stretched to the full display width.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            dialog.show();
        }
    }

    /**
     * Shared between the dialog's confirm handler, which creates it, and the download thread,
     * which updates it through showNotification.
     */
    private Notification notification;
    private NotificationManager nm;
    /**
     * Once set to true it makes showNotification cancel notification 100 instead of posting it.
     */
    private boolean cancel = false;
    // 更新ui
    Handler uihandler = new Handler();

    /**
     * Rebuilds the RemoteViews on every call, with the current time, the progress bar and a whole
     * percentage. For example, 512 of 2048 bytes gives 0.25, which "0%" formats as 25%. Posting
     * and cancelling both use id 100, so each call replaces the same notification.
     */
    private void showNotification(double maxProgress, double curProgress) {
        // 获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",
                Locale.CHINESE);
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        notification.contentView = new RemoteViews(getPackageName(),
                R.layout.notification);
        // Both values are cast to int, so the bar is exact only for downloads below
        // Integer.MAX_VALUE bytes.
        notification.contentView.setProgressBar(R.id.pb, (int) maxProgress,
                (int) curProgress, false);
        notification.contentView.setImageViewResource(R.id.custom_icon,
                R.drawable.tab_home_selected);
        notification.contentView.setTextViewText(R.id.tv_custom_title, "正在下载…");
        notification.contentView.setTextViewText(R.id.tv_custom_time, str);
        DecimalFormat df = new DecimalFormat("0%");// 百分比，不保留小数
        notification.contentView.setTextViewText(R.id.tv_custom_content,
                df.format(curProgress / maxProgress));
        if (cancel) {
            nm.cancel(100);
        } else {
            nm.notify(100, notification);
        }
    }


    // 安装apk
    protected void installApk(File file) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Static and based on the application context, so it works without an activity instance. It
     * returns "" when the version name is null or empty, and also when the lookup throws, after
     * logging the exception.
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            Context ctx = MyApplication.getInstance();
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
