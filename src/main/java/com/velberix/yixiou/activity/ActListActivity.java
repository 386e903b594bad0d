/*
 * Fetches a list of activities from the server and shows it in a ListView. onCreate binds the
 * views and then calls initData, which posts to activity/lists with category_id 0 and request code
 * 0 and registers this activity as the listener. initListener makes the return button finish the
 * activity. When the reply arrives, onRspSuccess parses it and installs a new adapter. Errors
 * leave the screen untouched and return 0.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.ActivityListAdapter;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ActivityListModel;
import com.velberix.yixiou.model.ErrorData;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

public class ActListActivity extends BaseActivity implements OnFFHResponseListener {

    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(android.R.id.list)
    ListView lvAllActivity;
    /**
     * A fresh adapter replaces this field on each successful response instead of the old one being
     * updated.
     */
    ActivityListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_list);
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
        // Request code 0 is the value onRspSuccess matches to recognise this reply.
        HttpRequest.getObject().requestCode(0)
                .addParameter("category_id", "0")
                .Listener(this).URI("activity/lists")
                .post();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onRspSuccess(int requestCode, String rawResponseString) {

        // Replies with any other request code skip the switch and leave the list unchanged.
        switch (requestCode) {
            case 0:
                // A body that doesn't parse leaves the list as it was; a null list reaches the
                // adapter unchecked.
                ActivityListModel model = Json.parseObject(rawResponseString, ActivityListModel.class);
                if (model == null) {
                    break;
                }
                List<ActivityListModel.ContentBean> contentBeen = model.getContent();
                // Setting a new adapter swaps the whole list at once, so a repeated response
                // replaces rows and never appends to them.
                listAdapter = new ActivityListAdapter(this, contentBeen);
                lvAllActivity.setAdapter(listAdapter);
                break;
        }
        // Returns 1 for every success callback, whatever the request code or the parse result.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData errorData) {
        return 0;
    }
}
