/*
 * Lists the services in one category and opens a detail screen for the tapped entry. initView
 * reads the category id from the intent and looks up its category in shared data. initData posts a
 * service/lists request, and onRspSuccess parses the reply, builds each entry's time text from the
 * category's base number and unit, and shows the list. Item taps index into contentBeen, so they
 * depend on a reply having arrived.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.ServiceListAdapter;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.ServiceListModel;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

public class ServiceListActivity extends BaseActivity implements OnFFHResponseListener {
    /**
     * Request code for the list request; onRspSuccess switches on it to choose the reply handler.
     */
    private static final int SERVICELIST_REQUEST=0;
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_servicetop)
    RelativeLayout reServicetop;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.lv_service)
    ListView lvService;
    private ListView serviceList;
    private ServiceListAdapter adapter;

    private String category_id;
    /**
     * Entries from the latest reply. Item clicks index into this list by position, so it must
     * match the adapter's rows.
     */
    List<ServiceListModel.ContentBean >contentBeen;
    /**
     * The category looked up for category_id, whose base number the reply handler reads. It stays
     * null when the intent gave no usable id.
     */
    protected CategoryModel cate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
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
        String category_id2 = getIntent().getStringExtra("category_id");
        if (StringUtil.isNotEmpty(category_id2,true)){
             this.category_id = category_id2;
            // Parses the id as an integer for the lookup, so a non-numeric id makes
            // Integer.valueOf throw here.
            this.cate = CommSharedData.Shared().getCategory(Integer.valueOf(category_id));
        }
    }

    @Override
    public void initData() {
        getServiceList();
    }

    private void getServiceList() {
        // Sends category_id as the only parameter. The reply comes back to onRspSuccess under
        // SERVICELIST_REQUEST.
        HttpRequest.getObject().addParameter("category_id",category_id).URI("service/lists")
                .Listener(this).requestCode(SERVICELIST_REQUEST).post();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle=new Bundle();
                // Passes the id and name under the extra keys that ServiceDetailActivity reads
                // from its intent.
                bundle.putString("service_id",contentBeen.get(i).getId());
                bundle.putString("service_name",contentBeen.get(i).getName());

                skipActivityforClass(ServiceListActivity.this,ServiceDetailActivity.class,bundle);

            }
        });
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case SERVICELIST_REQUEST:
                ServiceListModel serviceListModel= JSONArray.parseObject(resultData,ServiceListModel.class);
                 contentBeen = serviceListModel.getContent();
                for (int i = 0; i < contentBeen.size(); i++) {
                     ServiceListModel.ContentBean cb = contentBeen.get(i);
                    // The time text is the category base number to one decimal, followed by the
                    // entry's unit. For example, a base of 2.5 and a unit of "h" give "2.5h". This
                    // needs cate, which is only set when the intent carried a category id.
                    String  timeStr=String.format("%.1f%s",cate.getBase_number(),  cb.getStrUnit());
                    cb.setServiceTime(timeStr);

                }

                // The first reply creates the adapter with the category and attaches it. Later
                // replies pass the new list to the same adapter through refresh.
                if(adapter == null) {
                    adapter = new ServiceListAdapter(context, contentBeen);
                    adapter.setCategory(cate);
                    lvService.setAdapter(adapter);
                } else {
                     adapter.refresh(contentBeen);
                }
                Log.i("ServiceList",resultData);
             break;
        }
        // Returns 1 for every request code; codes without a case are ignored.
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
