/*
 * Lets the user pick a service day and hour, then returns them to the caller. initData builds
 * seven day entries starting today and shows them. showTimes rebuilds the 13 hourly slots, 8:00 to
 * 20:00, each time the day changes and resets the slot selection. The adapters' click callbacks
 * only record dayPos and timePos; the confirm branch of onClick reads both, rejects a slot that
 * has already begun, and returns the formatted start time plus the evening flag.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.ChooseDayRecAdapter;
import com.velberix.yixiou.adapter.ChooseTimeRecAdapter;
import com.velberix.yixiou.model.ChooseDayModel;
import com.velberix.yixiou.model.ChooseTimeModel;
import com.velberix.yixiou.util.RecyclerViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import zuo.biao.library.base.BaseActivity;

/**
 * 选择服务时间: the next 7 days from today and the hourly slots of each day. Answers
 * PushOrderActivity with result code 999, "startTime" (yyyy-MM-dd HH:mm) and "shouldDouble"
 * (1 for an evening slot, which goes through FareActivity's surcharge).
 */
public class ChooseTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent through setResult in place of RESULT_OK, so the caller has to compare the result code
     * against this value.
     */
    public static final int RESULT_TIME = 999;
    private static final int DAY_COUNT = 7;
    /**
     * The bounds are inclusive, so slots run from hour 8 through hour 20, which is 13 rows, and
     * row i stands for hour FIRST_HOUR + i.
     */
    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 20;
    /** Slots from this hour on are evening slots and carry the surcharge. */
    private static final int EVENING_HOUR = 18;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. Calendar numbers Sunday as 1, so Sunday maps to entry 0
     * and Saturday (7) to entry 6.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private ImageView ivReturn;
    private RecyclerView rvChooseDay;
    private RecyclerView rvChooseTime;
    private TextView tvSureTime;

    private List<ChooseDayModel> dayList = new ArrayList<>();
    private List<ChooseTimeModel> timeList = new ArrayList<>();
    /** Both start at 0, the rows the adapters show as selected at first. */
    private int dayPos = 0;
    private int timePos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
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
        rvChooseDay = findViewById(R.id.rv_chooseDay);
        rvChooseTime = findViewById(R.id.rv_chooseTime);
        tvSureTime = findViewById(R.id.tv_sureTime);
    }

    @Override
    public void initData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // One calendar is moved forward a day per pass, so entry 0 is today and entry 6 is six
        // days later. Calendar.add rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            ChooseDayModel model = new ChooseDayModel();
            model.setDate(format.format(day.getTime()));
            model.setWeek(WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            dayList.add(model);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ChooseDayRecAdapter dayAdapter = new ChooseDayRecAdapter(context, dayList);
        // The adapters attach their click listeners while binding, so the listener comes first.
        dayAdapter.setOnItemClickLitener(new ChooseDayRecAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View v, int pos) {
                dayPos = pos;
                showTimes();
            }
        });
        RecyclerViewUtils.setLinearManagerAndAdapter(rvChooseDay, dayAdapter, LinearLayoutManager.HORIZONTAL);
        // Fills the slot list for day 0 (today) before anything has been tapped.
        showTimes();
    }

    /**
     * Fills the slots of the chosen day; on today a slot that has begun is full ("0"). A new
     * adapter puts the selection back on the first slot.
     */
    private void showTimes() {
        timeList.clear();
        // Taken once, so every slot of this pass is compared with the same moment.
        Calendar now = Calendar.getInstance();
        for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
            // Each slot starts from the current instant, moves dayPos days ahead and is then
            // truncated to the full hour, so it lands on that day at hour:00:00.000.
            Calendar slot = Calendar.getInstance();
            slot.add(Calendar.DAY_OF_MONTH, dayPos);
            slot.set(Calendar.HOUR_OF_DAY, hour);
            slot.set(Calendar.MINUTE, 0);
            slot.set(Calendar.SECOND, 0);
            slot.set(Calendar.MILLISECOND, 0);
            ChooseTimeModel model = new ChooseTimeModel();
            model.setStrChooseTime(String.format(Locale.CHINA, "%02d:00", hour));
            // Example: at 9:30 today, the 8:00 and 9:00 slots are not after now and get "0", while
            // 10:00 gets "1". For dayPos 1 or later every slot gets "1". After 20:00 today all 13
            // slots are "0".
            model.setBoolHasFull(slot.after(now) ? "1" : "0");
            timeList.add(model);
        }
        // Kept in step with the fresh adapter's first-row selection, so the confirm button reads
        // the row the user sees marked.
        timePos = 0;
        ChooseTimeRecAdapter timeAdapter = new ChooseTimeRecAdapter(context, timeList);
        timeAdapter.setOnItemClickLitener(new ChooseTimeRecAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                // A full slot can still be tapped; the confirm button is where the check happens.
                timePos = position;
            }
        });
        RecyclerViewUtils.setLinearManagerAndAdapter(rvChooseTime, timeAdapter, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvSureTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_sureTime:
                // timePos can still be 0 on a day whose first slot has passed, and in that case
                // the toast asks for another time.
                ChooseTimeModel time = timeList.get(timePos);
                if ("0".equals(time.getBoolHasFull())) {
                    showShortToast("请选择服务时间");
                    return;
                }
                // Turns the row index back into an hour. For example, timePos 10 gives 8 + 10 =
                // 18, which equals EVENING_HOUR, so shouldDouble is 1; timePos 9 (17:00) gives 0.
                // startTime then reads like yyyy-MM-dd 18:00.
                int hour = FIRST_HOUR + timePos;
                Intent data = new Intent();
                data.putExtra("startTime", dayList.get(dayPos).getDate() + " " + time.getStrChooseTime());
                data.putExtra("shouldDouble", hour >= EVENING_HOUR ? 1 : 0);
                setResult(RESULT_TIME, data);
                finish();
                break;
        }
    }
}
