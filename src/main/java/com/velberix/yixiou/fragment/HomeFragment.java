/*
 * Builds the home screen: it binds the layout's views, shows the stored city, and posts three HTTP
 * requests (ad banner, service categories, top news) whose answers all return to onRspSuccess or
 * onRspError and are routed by request code. Category answers fill a list whose items open the
 * service list for that category. News answers fill a horizontal strip that the two arrow images
 * step through using GETMESSAGE_POS, which the strip's scroll listener also updates. Views must be
 * bound before initView runs; they are unbound in onDestroyView, and later answers then skip view
 * updates.
 */
package com.velberix.yixiou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.ActListActivity;
import com.velberix.yixiou.activity.CityListActivity;
import com.velberix.yixiou.activity.ConsultDetailActivity;
import com.velberix.yixiou.activity.NewsActivity;
import com.velberix.yixiou.activity.ServiceListActivity;
import com.velberix.yixiou.activity.WebViewActivity;
import com.velberix.yixiou.adapter.BottomMessageAdapter;
import com.velberix.yixiou.adapter.HomeLvAdapter;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.AdModel;
import com.velberix.yixiou.model.BottomMeaageModel;
import com.velberix.yixiou.model.ButtonNews;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.ui.HomeListView;
import com.velberix.yixiou.ui.ImageCycleViewUIL;
import com.velberix.yixiou.util.ListViewUtil;
import com.velberix.yixiou.util.RecyclerViewUtils;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseFragment;
import zuo.biao.library.util.ImageLoaderUtil;
import zuo.biao.library.util.Json;
import zuo.biao.library.util.StringUtil;

/**
 * 首页的fragment
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnFFHResponseListener {

    private static final String TAG = "HomeFragment";
    private static final int SRECOMMEND_REQUEST = 1;//服务推荐请求码
    private static final int AD_REQUEST = 0;//广告请求码
    /**
     * Request code for the top-news strip. The three codes must stay distinct because both
     * response callbacks switch on them.
     */
    private static final int BUTTON_CONSULT = 2;
    @Bind(R.id.re_homeaddress)
    RelativeLayout reHomeaddress;

    @Bind(R.id.imagecycl_view)
    ImageCycleViewUIL imagecyclView;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.pagerHeight)
    RelativeLayout pagerHeight;
    @Bind(R.id.home_lv)
    HomeListView homeLv;
    @Bind(R.id.tvBottomTabTitle)
    TextView tvBottomTabTitle;
    @Bind(R.id.tv_homeadd)
    TextView tvHomeadd;
    @Bind(R.id.tv_homemessage)
    ImageButton tvHomemessage;
    @Bind(R.id.rlBottomTabTopbar)
    RelativeLayout rlBottomTabTopbar;
    @Bind(R.id.im_messageTurnleft)
    ImageView imMessageTurnleft;
    @Bind(R.id.im_messageTurnRight)
    ImageView imMessageTurnRight;
    @Bind(R.id.rv_bottomMessage)
    RecyclerView rvBottomMessage;
    @Bind(R.id.ll_ChooseCity)
    LinearLayout llChooseCity;
    @Bind(R.id.lvNewsTitle)
    TextView lvNewsTitle;
    private HomeLvAdapter adapter;
    /**
     * Replaced wholesale by each category answer; the item click handler indexes it by list
     * position, so it has to be the same list the adapter shows.
     */
    private List<CategoryModel> homeList = new ArrayList<>();
    List<BottomMeaageModel> meaageModels = new ArrayList<>();
    BottomMessageAdapter bottomMessageAdapter;
    /**
     * Static, so one strip position is shared by every HomeFragment instance and outlives view
     * re-creation. It indexes newsList, and the arrow handlers clamp it between 0 and
     * newsList.size()-1.
     */
    private static int GETMESSAGE_POS = 0;
    List<ButtonNews.ContentBean> newsList = new ArrayList<>();
    Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_home);
        mContext = getActivity();
        // The inherited view field is both the root ButterKnife searches and the value returned.
        // Binding has to come before initView, which dereferences the bound fields at once.
        ButterKnife.bind(this, view);

        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView() {
        imMessageTurnleft.setOnClickListener(this);
        imMessageTurnRight.setOnClickListener(this);
        tvHomemessage.setOnClickListener(this);
        llChooseCity.setOnClickListener(this);
        // The city label is only overwritten when the stored "city" value under "userData" is
        // non-empty; otherwise the layout's default text stays.
        SharedPreferenceHelper sHeler = new SharedPreferenceHelper(context, "userData");
        if (StringUtil.isNotEmpty(sHeler.getValue("city"), true)) {
            tvHomeadd.setText(sHeler.getValue("city"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running initView on each resume re-reads the stored city, so a value saved while the
        // fragment was paused shows when it returns; re-setting the click listeners is harmless.
        initView();
    }

    @Override
    public void initData() {
        getAd();
        getServiceRecommend();
        getButtonConSult();
    }

    /**
     * 首页滚动消息
     */
    private void getButtonConSult() {
        // Each request carries its own request code and passes this fragment as listener, which is
        // how onRspSuccess picks the matching parser.
        HttpRequest.getObject().requestCode(BUTTON_CONSULT).URI("news/top").addParameter("token", "0").Listener(this).post();
    }


    /**
     * 首页服务推荐
     */
    private void getServiceRecommend() {
        HttpRequest.getObject().requestCode(SRECOMMEND_REQUEST).URI("service/category").addParameter("token", "0").Listener(this).post();
    }

    /**
     * 得到广告栏的数据
     */
    private void getAd() {
        HttpRequest.getObject().addParameter("group_id", "10").requestCode(AD_REQUEST).URI("sys/ad").Listener(this).post();
    }

    @Override
    public void initListener() {
        lvNewsTitle.setClickable(true);
        lvNewsTitle.setOnClickListener(this);
        reHomeaddress.setOnClickListener(this);
        homeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                String catid = "";
                // The position is taken directly as an index into homeList, and the chosen
                // category's id is passed to ServiceListActivity as "category_id".
                if (homeList != null) {
                    catid = homeList.get(position).getId();
                }
                bundle.putString("category_id",catid);
                skipActivityforClass(getActivity(), ServiceListActivity.class, bundle);
            }
        });

        rvBottomMessage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On every scroll state change the position is reset to the first visible item, so
                // after a manual swipe the arrows step from what is on screen rather than from the
                // last arrow click.
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    GETMESSAGE_POS = linearManager.findFirstVisibleItemPosition();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lvNewsTitle:
                skipActivityforClass(getActivity(), NewsActivity.class, null);
                break;
            case R.id.im_messageTurnleft:
                // Left arrow: at position 0 nothing happens; from 1 it moves to 0 and scrolls
                // there. The clamp also brings a negative stored position back up to 0.
                if (GETMESSAGE_POS == 0) {
                    return;
                }
                GETMESSAGE_POS--;
                if (GETMESSAGE_POS < 0) {
                    GETMESSAGE_POS = 0;
                }
                rvBottomMessage.smoothScrollToPosition(GETMESSAGE_POS);
                break;
            case R.id.im_messageTurnRight:
                // Right arrow, with 3 items and position 2: the test 2 > 2 fails, the position
                // becomes 3, is clamped back to 2, and the strip scrolls to the last item. With an
                // empty list, size-1 is -1, so position 0 returns at once.
                if (GETMESSAGE_POS > (newsList.size() - 1)) {
                    return;
                }
                GETMESSAGE_POS++;
                if (GETMESSAGE_POS > (newsList.size() - 1)) {
                    GETMESSAGE_POS = (newsList.size() - 1);
                }
                rvBottomMessage.smoothScrollToPosition(GETMESSAGE_POS);
                break;
            case R.id.ll_ChooseCity:
                skipActivityforClass(getActivity(), CityListActivity.class, null);
                break;
            case R.id.tv_homemessage:
                skipActivityforClass(getActivity(), ActListActivity.class, null);
                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        Log.i(TAG, resultData);
        switch (requestCode) {
            case AD_REQUEST:
                // The banner receives the parsed ads together with mOnClickListener, which loads
                // each image and handles taps on it.
                List<AdModel> adModels = JSONArray.parseArray(resultData, AdModel.class);
                // After onDestroyView the views are unbound; a late answer then shows nothing.
                if (imagecyclView != null) {
                    imagecyclView.setImageResources(adModels, mOnClickListener);
                }
                break;
            case SRECOMMEND_REQUEST:
                if (resultData != null) {
                    // The list and the shared CommSharedData copy are updated before the view
                    // check, so category data is kept even when the view is already gone.
                    homeList = JSONArray.parseArray(resultData, CategoryModel.class);
                    CommSharedData.Shared().categores = homeList;
                    if (homeLv == null) {
                        break;
                    }
                    adapter = new HomeLvAdapter(getActivity(), homeList);

                    homeLv.setAdapter(adapter);
                    // Resizing the list to its children's total height is needed after setting the
                    // adapter, so that every category row is laid out.
                    ListViewUtil.setListViewHeightBasedOnChildren(homeLv);
                }
                break;
            case BUTTON_CONSULT:
                // The answer is parsed twice. The bean parse gives newsList, and a second fastjson
                // parse reads each item's "abstract" key, which is a reserved Java word and so
                // cannot be a field name. That value is copied by index into setAbstractX, which
                // assumes both parses keep the same order and length.
                ButtonNews news = Json.parseObject(resultData, ButtonNews.class);
                newsList = news.getContent();
                JSONArray newTop = JSON.parseObject(resultData).getJSONArray("content");
                for (int i = 0; newsList != null && i < newsList.size(); i++) {
                    JSONObject jsonObject = (JSONObject) newTop.get(i);
                    newsList.get(i).setAbstractX(jsonObject.getString("abstract"));
                }
                if (rvBottomMessage == null) {
                    break;
                }
                if (newsList != null) {
                    bottomMessageAdapter = new BottomMessageAdapter(getActivity(), newsList);
                    RecyclerViewUtils.setLinearManagerAndAdapter(rvBottomMessage, bottomMessageAdapter, LinearLayoutManager.HORIZONTAL);
                }
                // A new adapter and click listener are set on each news answer. The listener reads
                // the newsList field when a click happens, so it always uses the latest list.
                if (bottomMessageAdapter != null) {
                    bottomMessageAdapter.setOnItemClickLitener(new BottomMessageAdapter.OnItemClickLitener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            if (newsList.get(position) != null) {
                                Bundle db = new Bundle();
                                // The news id string is parsed as an int and stored under "id" as
                                // a long for ConsultDetailActivity.
                                db.putLong("id", Integer.valueOf(newsList.get(position).getId()));
                                skipActivityforClass(getActivity(), ConsultDetailActivity.class, db);
                            }
                        }
                    });
                }
                break;
        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // Only a category failure shows a toast; failed ad or news requests leave their views as
        // they were.
        switch (requestCode) {
            case SRECOMMEND_REQUEST:
                Toast.makeText(getActivity(), "SRECOMMEND_REQUEST失败", Toast.LENGTH_SHORT).show();
                break;
        }
        return 0;
    }

    /**
     * Banner callback: displayImage hands each URL to the shared image loader, and onImageClick
     * opens WebViewActivity with the ad's url and title.
     */
    private ImageCycleViewUIL.ImageCycleViewListener mOnClickListener = new ImageCycleViewUIL.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoaderUtil.loadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(int position, View imageView) {
            // The ad is read from the tapped view's tag. A view without an AdModel tag is ignored,
            // so no activity starts.
            AdModel ad = (AdModel) imageView.getTag();
            if (ad != null) {
                String url = ad.getUrl();
                Intent adIntent = new Intent(context, WebViewActivity.class);
                adIntent.putExtra("url", url);
                adIntent.putExtra("title", ad.getTitle());
                context.startActivity(adIntent);
            }
        }
    };

}
