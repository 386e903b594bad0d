/*
 * Lists the user's past feedback and opens either a new-feedback screen or one entry's detail.
 * getFeedBackList posts the token to message/feedbacks. onRspSuccess parses the reply into
 * modelList and the adapter, and item taps read modelList by position to pass the entry's id to
 * FeedbackDetailActivity. The list is requested in onCreate and again on every onResume, so it
 * refreshes when the user returns from the screens it opens.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.FeedBackAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.FeedBackModel;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class FFHFeedBackActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.lv_feedback)
    ListView lvFeedback;
    @Bind(R.id.tv_feed)
    TextView tvFeed;
    /**
     * Created on the first successful reply and null until then.
     */
    FeedBackAdapter adapter;
    /**
     * Kept pointing at the same list the adapter shows, so a tapped position maps to the right
     * entry.
     */
    List<FeedBackModel.ContentBean> modelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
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
        getFeedBackList();
    }

    /**
     * Request code 0 is the value onRspSuccess switches on.
     */
    private void getFeedBackList() {
        HttpRequest.getObject()
                .requestCode(0)
                .Listener(this)
                .addParameter("token", MyApplication.getToken())
                .URI("message/feedbacks")
                .post();

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvFeed.setOnClickListener(this);
        lvFeedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the activity's own list rather than the adapter; this works because
                // onRspSuccess gives both the same list.
                FeedBackModel.ContentBean item = modelList.get(position);
                if(item !=null){
                    // The id travels as a long under the key id, which is the key and type
                    // FeedbackDetailActivity reads back, with a default of 0.
                    long id1 = Long.valueOf(item.getId());
                    Bundle db = new Bundle();
                    db.putLong("id",id1);
                    skipActivityforClass(FFHFeedBackActivity.this,FeedbackDetailActivity.class,db);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_feed:
                skipActivityforClass(this,AddFeedBackActivity.class,null);
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode){
            case 0:
                FeedBackModel model = Json.parseObject(resultData, FeedBackModel.class);
                // A reply that parses to null leaves the current list and adapter unchanged.
                if(model !=null){
                    List<FeedBackModel.ContentBean> contents = model.getContent();
                    modelList = contents;
                    if(adapter ==null){
                        adapter = new FeedBackAdapter(this,contents);
                        lvFeedback.setAdapter(adapter);
                    }else{
                        adapter.setModelList(contents);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFeedBackList();
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
