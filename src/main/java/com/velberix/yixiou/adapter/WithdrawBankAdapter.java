/*
 * Feeds a list view with the user's payout accounts, one row per BankModel, each row showing bank,
 * card number and holder name plus a check icon. getView inflates a row only when the list hands
 * over no recycled view. It keeps that row's child views in a ViewHolder stored as the view's tag,
 * so later calls skip the lookups. The checked icon goes to the row whose position equals
 * choosePos. setChoosePos does not redraw anything, so the caller refreshes the list for rows
 * already on screen to change.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.BankModel;

import java.util.List;

/**
 * The user's payout accounts, with the chosen one checked.
 */
public class WithdrawBankAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the caller's list, not copied. getCount and getItem read it on every call, so
     * changes to it show once the list is refreshed.
     */
    private List<BankModel> bankList;
    /**
     * Defaults to 0, the account used when none was tapped.
     */
    private int choosePos;

    public WithdrawBankAdapter(Context context, List<BankModel> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    /**
     * Takes a row position. A value outside 0 to getCount()-1 leaves every row unchecked.
     */
    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The parent is passed for layout params but the row is not attached (false), because
            // the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.withdrawbankitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still holds the previous item's texts and icon, so every field below
            // is set on each call.
            holder = (ViewHolder) convertView.getTag();
        }
        BankModel bank = bankList.get(position);
        holder.tvBank.setText(bank.getBank());
        holder.tvBankCard.setText(bank.getBank_card());
        holder.tvUsername.setText(bank.getUsername());
        // Both branches set a drawable so a recycled row that was checked gets cleared; e.g. with
        // choosePos 0, row 0 gets additem_checked and rows 1 and 2 get additem_check.
        holder.imCheck.setImageResource(position == choosePos ? R.drawable.additem_checked : R.drawable.additem_check);
        return convertView;
    }

    /**
     * Caches one row's four child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView tvBank;
        TextView tvBankCard;
        TextView tvUsername;
        ImageView imCheck;

        ViewHolder(View view) {
            tvBank = (TextView) view.findViewById(R.id.tv_bank);
            tvBankCard = (TextView) view.findViewById(R.id.tv_bankCard);
            tvUsername = (TextView) view.findViewById(R.id.tv_bankUsername);
            imCheck = (ImageView) view.findViewById(R.id.im_bankCheck);
        }
    }
}
