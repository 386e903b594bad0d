/*
 * Loads the city list from the server once on create. On success it fills a horizontal hot-city
 * row and a vertical, pinyin-sorted list of all cities. A tap in either list goes through
 * chooseCity, which writes the name and id to preferences and to the shared singleton, then closes
 * the page. Response handling keys on the request code, and CITY_REQUEST is the only code that
 * builds the lists; errors only toast the server's message.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.AllCityAdapter;
import com.velberix.yixiou.adapter.HOCityAdapter;
import com.velberix.yixiou.http.API;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CityModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.util.PinyinComparator_city;
import com.velberix.yixiou.util.RecyclerViewUtils;
import com.velberix.yixiou.util.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

/**
 * 选择城市: hot cities and all open cities by first letter (sys/city). The chosen city goes to
 * "userData" key "city" (read by HomeFragment) and to CommSharedData city and city_id.
 */
public class CityListActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    /**
     * Request code echoed back to onRspSuccess and onRspError, which use it to recognise this
     * request.
     */
    private static final int CITY_REQUEST = 0;

    private ImageView ivReturn;
    private RecyclerView rvHotCity;
    private RecyclerView rvAllCity;

    /**
     * Both lists start empty so the adapters receive a list even when the response lacks that
     * part.
     */
    private List<CityModel.HotsBean> hotList = new ArrayList<>();
    private List<CityModel.ContentBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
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
        ivReturn = findViewById(R.id.ivReturn);
        rvHotCity = findViewById(R.id.rv_hotCity);
        rvAllCity = findViewById(R.id.rv_allCity);
    }

    @Override
    public void initData() {
        // The request is asynchronous, so both lists stay empty until onRspSuccess runs with the
        // response.
        HttpRequest.getObject().addParameter("token", "0").URI(API.API_GET_SYS_CITY)
                .requestCode(CITY_REQUEST).Listener(this).post();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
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
     * Stores the choice where its readers look, then closes.
     */
    private void chooseCity(String name, int id) {
        // Name and id are written before finish, so anything reading them after this page closes
        // sees the new city.
        new SharedPreferenceHelper(context, "userData").putValue("city", name);
        CommSharedData.Shared().city = name;
        CommSharedData.Shared().city_id = id;
        finish();
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case CITY_REQUEST:
                CityModel model = Json.parseObject(resultData, CityModel.class);
                // An unparseable response stores nothing and leaves both lists empty.
                if (model == null) {
                    return 0;
                }
                // Kept for CommSharedData.GetCityID, which looks ids up by name.
                CommSharedData.Shared().setCityModel(model);
                if (model.getHots() != null) {
                    hotList = model.getHots();
                }
                if (model.getContent() != null) {
                    // Copies the list before sorting, so the list inside the model kept in
                    // CommSharedData keeps the server's order.
                    cityList = new ArrayList<>(model.getContent());
                    Collections.sort(cityList, new PinyinComparator_city());
                }
                // The adapters attach their click listeners while binding, so the listener comes first.
                HOCityAdapter hotAdapter = new HOCityAdapter(context, hotList);
                hotAdapter.setOnItemClickLitener(new HOCityAdapter.OnItemClickLitener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        // Hot entries supply only a name here; the id comes from looking that name
                        // up in the stored city model.
                        String name = hotList.get(position).getName();
                        chooseCity(name, CommSharedData.Shared().GetCityID(name));
                    }
                });
                RecyclerViewUtils.setLinearManagerAndAdapter(rvHotCity, hotAdapter, LinearLayoutManager.HORIZONTAL);
                AllCityAdapter allAdapter = new AllCityAdapter(context, cityList);
                allAdapter.setOnItemClickLitener(new AllCityAdapter.OnItemClickLitener() {
                    @Override
                    public void OnItemClick(View v, int pos) {
                        CityModel.ContentBean city = cityList.get(pos);
                        // All-city entries carry their own id, which Integer.valueOf turns into
                        // the int that chooseCity expects.
                        chooseCity(city.getName(), Integer.valueOf(city.getId()));
                    }
                });
                RecyclerViewUtils.setLinearManagerAndAdapter(rvAllCity, allAdapter, LinearLayoutManager.VERTICAL);
                return 1;
            // Any other request code is ignored.
            default:
                return 1;
        }
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        // No toast is shown when the error or its message is null.
        if (e != null && e.getMessage() != null) {
            showShortToast(e.getMessage());
        }
        return 0;
    }
}
