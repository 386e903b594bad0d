/*
 * Multi-choice list of the service categories held in CommSharedData. initData shows their names
 * in the same order as categories, so list position i always means category i, and it checks the
 * rows whose ids the caller passed in. Confirming walks the rows, collects the ids of the checked
 * ones and returns them. The back button finishes without setting a result, which the caller
 * receives as RESULT_CANCELED.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.model.CommSharedData;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;

/**
 * 选择服务类型: checks any of the service categories. The ids come in and go back (RESULT_OK) in the
 * integer list extra "selectedSupport".
 */
public class SelectServiceType extends BaseActivity implements View.OnClickListener {
    private ImageView ivReturn;
    private ListView lvServiceType;
    private TextView tvSureServiceType;

    private List<CategoryModel> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_type);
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
        lvServiceType = findViewById(R.id.lv_serviceType);
        tvSureServiceType = findViewById(R.id.tv_sureServiceType);
    }

    @Override
    public void initData() {
        if (CommSharedData.Shared().categores != null) {
            // Falls back to the empty list when the shared categories are not loaded, which gives
            // an empty list view and an empty result.
            categories = CommSharedData.Shared().categores;
        }
        List<String> names = new ArrayList<>();
        for (CategoryModel item : categories) {
            names.add(item.getName());
        }
        lvServiceType.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names));
        ArrayList<Integer> selected = getIntent().getIntegerArrayListExtra("selectedSupport");
        // Without the extra nothing is pre-checked. The null test sits in the loop condition, so
        // in that case the loop does not run at all.
        for (int i = 0; selected != null && i < categories.size(); i++) {
            // Ids are compared as Integer values, so a passed id of 3 checks the category whose id
            // is 3.
            lvServiceType.setItemChecked(i, selected.contains(Integer.valueOf(categories.get(i).getId())));
        }
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvSureServiceType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_sureServiceType:
                // Rebuilt from the checked rows on each confirm, so ids unchecked since opening
                // drop out. With nothing checked, an empty list is returned.
                ArrayList<Integer> selected = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    if (lvServiceType.isItemChecked(i)) {
                        selected.add(Integer.valueOf(categories.get(i).getId()));
                    }
                }
                Intent data = new Intent();
                data.putIntegerArrayListExtra("selectedSupport", selected);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
