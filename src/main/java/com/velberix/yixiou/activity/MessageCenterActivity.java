/*
 * Shows the user's messages fetched from "message/lists", opens a message's detail on tap, and
 * lets the user select messages by long press and drop them from the list. The long-press listener
 * and onClick post a what code to mHandle, which toggles the normal and selection top bars and the
 * delete bar. It also sets each item's needDele flag, then has the adapter redraw. The selected
 * positions live in longPos, which the long-press listener and the handler share. The list stays
 * empty until onRspSuccess fills modelList and creates the adapter.
 */
package com.velberix.yixiou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.MessageItemAdapter;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;
import com.velberix.yixiou.model.MessageCenterModel;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.Json;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, OnFFHResponseListener {
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.tvAboutTitle)
    TextView tvAboutTitle;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.tv_allchoose)
    TextView tvAllchoose;
    @Bind(R.id.tv_choosenum)
    TextView tvChoosenum;
    @Bind(R.id.tv_Recharge)
    TextView tvRecharge;
    @Bind(R.id.re_longclicktop)
    RelativeLayout reLongclicktop;
    @Bind(android.R.id.list)
    ListView lvMessage;
    @Bind(R.id.iv_messdele)
    ImageView ivMessdele;
    @Bind(R.id.ll_delemess)
    LinearLayout llDelemess;
    /**
     * Created on the first successful list response and attached to lvMessage; later responses
     * only ask it to redraw.
     */
    private MessageItemAdapter adapter;
    /**
     * Rows shown by the adapter; replaced by the server's content list when a response parses.
     */
    private List<MessageCenterModel.ContentBean> modelList = new ArrayList<>();
    /**
     * Selected positions in modelList, held as boxed Integers in a raw List, so each read is cast
     * back to int.
     */
    private List longPos = new ArrayList<>();
    /**
     * The four what codes below are the only ones mHandle acts on; they are posted by the
     * long-press listener and by onClick.
     */
    private static final int LONG_CLICK = 0;
    private static final int ALL_CHOOSE = 1;
    private static final int CANCEL = 2;
    private static final int DELE_MESS = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so each
     * case runs on the UI thread and may change views.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //长按删除
                case LONG_CLICK:
                    // The sender boxed the pressed position into obj; unboxing it here relies on
                    // that.
                    int position = (int) msg.obj;
                    // Swaps the normal top bar for the selection bar and slides the delete bar in
                    // from the bottom.
                    reTop.setVisibility(View.GONE);
                    reLongclicktop.setVisibility(View.VISIBLE);
                    llDelemess.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(MessageCenterActivity.this,
                            R.anim.bottom_push_in);
                    llDelemess.setAnimation(anim);
                    // Only the pressed item is flagged here; the listener has already added its
                    // position to longPos.
                    modelList.get(position).setNeedDele(true);
                    break;
                case ALL_CHOOSE://全选
                    // Clearing first keeps positions from repeating; with 5 items longPos becomes
                    // [0, 1, 2, 3, 4] and the label shows 5.
                    longPos.clear();
                    for (int i = 0; i < modelList.size(); i++) {
                        modelList.get(i).setNeedDele(true);
                        longPos.add(i);
                    }
                    tvChoosenum.setText("已经选中了" + modelList.size() + "项");
                    break;
                case CANCEL://取消
                    reTop.setVisibility(View.VISIBLE);
                    reLongclicktop.setVisibility(View.GONE);
                    llDelemess.setVisibility(View.GONE);
                    // Unflags every row so none is drawn as selected after the selection bar is
                    // hidden.
                    for (int i = 0; i < modelList.size(); i++) {
                        modelList.get(i).setNeedDele(false);
                    }
                    longPos.clear();
                    break;
                case DELE_MESS://删除消息
                    // Items are gathered before any removal because removing by index inside the
                    // loop would shift later positions; with longPos [1, 3] on five items,
                    // removing index 1 first would make index 3 point at the old fifth item.
                    List<MessageCenterModel.ContentBean> picked = new ArrayList<>();
                    for (int i = 0; i < longPos.size(); i++) {
                        int del = (int) longPos.get(i);
                        picked.add(modelList.get(del));
                    }
                    modelList.removeAll(picked);
                    // The stored positions no longer match modelList after removal, so they are
                    // dropped.
                    longPos.clear();
                    Log.i("longPos", longPos.size() + "");
                    for (int i = 0; i < modelList.size(); i++) {
                        modelList.get(i).setNeedDele(false);
                    }
                    tvChoosenum.setVisibility(View.GONE);
                    break;
            }
            // Runs after every case, so each action is redrawn from the updated needDele flags and
            // list.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Views are bound before initListener sets their listeners and before the network reply
        // fills lvMessage.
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
        getMessageLists();
    }

    /**
     * Sends the token with group_id 0; requestCode 0 routes the reply to case 0 of onRspSuccess.
     */
    private void getMessageLists() {
        HttpRequest.getObject().URI("message/lists")
                .addParameter("group_id", 0)
                .addParameter("token", MyApplication.getToken())
                .requestCode(0)
                .Listener(this)
                .post();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
        tvRecharge.setClickable(true);
        tvRecharge.setOnClickListener(this);
        tvAllchoose.setOnClickListener(this);
        llDelemess.setOnClickListener(this);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MessageDetailActivity reads the id back under the key "messageId".
                Bundle bundle = new Bundle();
                bundle.putInt("messageId", modelList.get(position).getId());
                // Flags the item as read before the detail screen opens, so the row shows it as
                // read on the next redraw.
                modelList.get(position).setHasClickMess(true);

                skipActivityforClass(MessageCenterActivity.this, MessageDetailActivity.class, bundle);
            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Each long press adds its position once, and the label then shows the size of
                // longPos.
                if (!longPos.contains(position)) {
                    longPos.add(position);
                }
                tvChoosenum.setVisibility(View.VISIBLE);
                tvChoosenum.setText("已经选中了" + longPos.size() + "项");
                Log.i("longPos", longPos.size() + "");
                if (longPos.size() > 0) {
                    Message msg = new Message();
                    msg.what = LONG_CLICK;
                    msg.obj = position;
                    mHandle.sendMessage(msg);
                }
                // Returning true consumes the long press, so the item click listener does not also
                // open the message.
                return true;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes at once; the three selection actions go through mHandle so the
        // view changes share one place.
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tv_Recharge:
                Message msg = new Message();
                msg.what = CANCEL;
                mHandle.sendMessage(msg);
                break;
            case R.id.tv_allchoose:
                Message msg1 = new Message();
                msg1.what = ALL_CHOOSE;
                mHandle.sendMessage(msg1);
                break;
            case R.id.ll_delemess:
                Message msg2 = new Message();
                msg2.what = DELE_MESS;
                mHandle.sendMessage(msg2);

                break;
        }
    }

    @Override
    public int onRspSuccess(int requestCode, String resultData) {
        switch (requestCode) {
            case 0:
                // If parsing yields null, modelList and the adapter are left as they were.
                MessageCenterModel model = Json.parseObject(resultData, MessageCenterModel.class);
                if (model != null) {
                    modelList = model.getContent();
                    if (adapter == null) {
                        adapter = new MessageItemAdapter(this, modelList);
                        lvMessage.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
                break;

        }
        return 1;
    }

    @Override
    public int onRspError(int requestCode, ErrorData e) {
        return 0;
    }
}
