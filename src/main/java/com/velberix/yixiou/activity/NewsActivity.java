/*
 * Shows a two-tab news list. Tapping a tab restyles both tabs through changeTxBg, sets category_id
 * to "0" or "1" and posts a "news/lists" request with request code 0. Each successful reply builds
 * a new NewsAdapter for the list. Tapping an item opens ConsultDetailActivity with the item's id.
 * Because initData sets category_id to "0" before the first request, the first load always uses
 * that value, whatever initView read from the intent.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.NewsAdapter;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.NewsModel;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

public class NewsActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tv_industryNews)
    TextView tvIndustryNews;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(android.R.id.list)
    ListView lvNews;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Local tab codes passed only to changeTxBg; they are not the category values sent to the
     * server.
     */
    private static final int INDUSTRY = 1;
    private static final int NEWS = 2;

    NewsAdapter adapter;

    /**
     * Sent as the category_id request parameter: "0" for the industry tab and "1" for the news
     * tab.
     */
    private String category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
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
        String id = getIntent().getStringExtra("category_id");
        // Only a non-blank extra replaces the field; a missing or blank one leaves it unchanged.
        if (StringUtil.isNotEmpty(id, true)) {
            category_id = id;
        }
        // Highlights the industry tab at startup, which matches the "0" category that initData
        // loads first.
        changeTxBg(INDUSTRY);
        tvIndustryNews.setOnClickListener(this);
        tvNews.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }


    @Override
    public void initData() {
        category_id = "0";
        getNewsData();
    }

    private void getNewsData() {
        // Request code 0 is the only case onRspSuccess handles, so both tabs share one response
        // path.
        HttpRequest.getObject()
                .addParameter("category_id", category_id)
                .URI("news/lists")
                .Listener(this)
                .requestCode(0)
                .post();
    }

    @Override
    public void initListener() {
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is created by the first successful response, so the list has no items to
                // tap before then; a null item opens nothing.
                NewsModel.ContentBean item = adapter.getItem(position);
                if (item != null) {
                    Bundle db = new Bundle();
                    // The detail screen receives the item's id as a long under the key "id".
                    db.putLong("id", item.getId());
                    skipActivityforClass(NewsActivity.this, ConsultDetailActivity.class, db);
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
            case R.id.tv_industryNews:
                changeTxBg(INDUSTRY);
                category_id = "0";
                getNewsData();
                break;
            case R.id.tv_news:
                changeTxBg(NEWS);
                category_id = "1";
                getNewsData();
                break;
        }
    }

    /**
     * Both branches set the same top background; only the text and background colors of the two
     * tabs swap.
     */
    private void changeTxBg(int Code) {
        switch (Code) {
            case INDUSTRY:
                tvIndustryNews.setTextColor(getResources().getColor(R.color.white));
                tvIndustryNews.setBackgroundColor(getResources().getColor(R.color.topbar_bg));

                tvNews.setTextColor(getResources().getColor(R.color.topbar_bg));
                tvNews.setBackgroundColor(getResources().getColor(R.color.gray_light));

                llTop.setBackground(getResources().getDrawable(R.drawable.newstopbg));
                break;
            case NEWS:
                tvIndustryNews.setTextColor(getResources().getColor(R.color.topbar_bg));
                tvIndustryNews.setBackgroundColor(getResources().getColor(R.color.gray_light));

                tvNews.setTextColor(getResources().getColor(R.color.white));
                tvNews.setBackgroundColor(getResources().getColor(R.color.topbar_bg));

                llTop.setBackground(getResources().getDrawable(R.drawable.newstopbg));
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case 0:
                // Each reply replaces the adapter, so switching tabs rebuilds the whole list
                // rather than appending to it.
                NewsModel model = Json.parseObject(resultData, NewsModel.class);
                List<NewsModel.ContentBean> content = model.getContent();
                adapter = new NewsAdapter(this, content);
                lvNews.setAdapter(adapter);
                break;
        }

        // Success always returns 1; onRspError returns 0 and leaves the current list as it is.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
