/*
 * Binds one recharge option to a list row, showing its name and description, and opens the member
 * recharge screen with that option's price when its recharge button is tapped. The tap reads the
 * data stored by setView, so a row must be bound before it can be used.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.MemberRechargeActivity;
import com.velberix.yixiou.model.RechargeModol;

import zuo.biao.library.base.BaseView;

/**
 * 充值项
 */

public class RechargeView extends BaseView<RechargeModol> implements View.OnClickListener {
    private TextView rechargeTitle;
    private TextView rechargeMain;
    private TextView btnrecharge;
    public RechargeView(Activity context, Resources resources) {
        super(context, resources);
    }
    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.rechargeite, null);
        rechargeTitle = (TextView) findViewById(R.id.tv_chargetitle);
        rechargeMain = (TextView) findViewById(R.id.tv_rechmain);
        btnrecharge = (TextView) findViewById(R.id.tv_btnJustRecharge);
        // A TextView serves as the recharge button; its clicks reach onClick, which matches it by
        // id.
        btnrecharge.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void setView(RechargeModol data) {
            if (data != null) {
                // Kept for onClick; a null argument leaves the earlier binding in place.
                this.data = data;
                rechargeTitle.setText(data.getName());
                rechargeMain.setText(data.getComment());
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_btnJustRecharge :
                Intent intent = new Intent(context, MemberRechargeActivity.class);
                Bundle bundle = new Bundle();
                // The price goes as a string under "myRecharge", and "noChangePass" is passed as
                // the string "true", not as a boolean extra.
                bundle.putString("myRecharge",data.getPrice());
                bundle.putString("noChangePass","true");
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }
}
