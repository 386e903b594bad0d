/*
 * Shows an about-us page by loading a fixed URL into a progress web view, with a return button
 * that closes the screen. onCreate sets the layout and binds the annotated fields through
 * ButterKnife before calling initView, initData and initListener in that order. That order is
 * required because initData already uses ivReturn and wvAboutUs. The response-listener callbacks
 * only return constants.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.ProgressWebView;

import zuo.biao.library.base.BaseActivity;

public class AboutUsActivity extends BaseActivity  implements View.OnClickListener,OnFFHResponseListener {

@Bind(R.id.ivReturn)
ImageView ivReturn;
@Bind(R.id.tvAboutTitle)
TextView tvAboutTitle;
@Bind(R.id.re_top)
RelativeLayout reTop;
@Bind(R.id.wv_aboutUs)
ProgressWebView wvAboutUs;

@Override
protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_about_us);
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

}

@Override
public void initData() {
    // The click listener is registered in initData, not initListener, and still takes effect
    // because onCreate calls both.
    ivReturn.setOnClickListener(this);
    // JavaScript and zoom settings are applied before loadUrl so the page is rendered with them.
    wvAboutUs.getSettings().setJavaScriptEnabled(true);
    wvAboutUs.getSettings().setSupportZoom(true);
    wvAboutUs.getSettings().setBuiltInZoomControls(true);
    wvAboutUs.getSettings().setLoadWithOverviewMode(true);

    String url = "http://api.example:8088/index.php/sys/aboutus";
    wvAboutUs.loadUrl(url);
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
    }
  }

  /**
   * This activity sends no request of its own, so success simply returns 1 and error returns 0.
   */
  @Override
  public int onRspSuccess(int requestCode, String rawResponseString) {
   return 1;
  }

  @Override
  public int onRspError(int requestCode, ErrorData errorData) {
    return 0;
  }



}
