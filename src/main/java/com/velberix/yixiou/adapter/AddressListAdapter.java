/*
 * Lists saved addresses and marks one of them as chosen. getView reuses rows through a ViewHolder
 * kept in the view's tag and shows each address and room. It picks the checked or unchecked icon
 * by comparing the row with mSelect. Each row also gets two click handlers. One opens
 * AddressDetailActivity with the address object; the other opens PushOrderActivity with a
 * MyOrderModel built from that address. changeSelected moves the mark and redraws the rows.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velberix.yixiou.R;
import com.velberix.yixiou.activity.AddressDetailActivity;
import com.velberix.yixiou.activity.PushOrderActivity;
import com.velberix.yixiou.model.AddressListModel;
import com.velberix.yixiou.model.MyOrderModel;

import java.util.List;

/**
 * 我的地址列表
 **/
public class AddressListAdapter extends BaseAdapter {

    private Context context;
    private List<AddressListModel> listModels;
    /**
     * Position of the marked row. As an int field it starts at 0, so the first row shows as
     * checked until changeSelected is called.
     */
    int mSelect;

    public AddressListAdapter(Context context, List<AddressListModel> list) {
        this.context = context;
        this.listModels = list;
    }

    //改变勾选的 item
    public void changeSelected(int positon) {
        // There is no range check. A position outside the list matches no row, so every row then
        // shows the unchecked icon.
        mSelect = positon;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.im_addcheck)
        ImageView imAddcheck;
        @Bind(R.id.tv_door)
        TextView tvDoor;
        @Bind(R.id.tv_addDeta)
        TextView tvAddDeta;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.ll_edit)
        LinearLayout llEdit;
        @Bind(R.id.ll_toPushOrder)
        LinearLayout llToPushOrder;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public int getCount() {
        return listModels.size();
    }

    @Override
    public Object getItem(int position) {
        return listModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //缓冲+标签的方式
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row view inflates addressitem and stores its holder as the tag. A
        // recycled view reads the holder back, so the view lookups run once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.addressitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.tvAddDeta.setText(listModels.get(position).getAddress());
        holder.tvDoor.setText(listModels.get(position).getRoom());
       //change checked image in land item
        if (mSelect == position) {
            holder.imAddcheck.setImageResource(R.drawable.additem_checked);
        } else {
            holder.imAddcheck.setImageResource(R.drawable.additem_check);
        }
        // Listeners are replaced on every bind, so a recycled row's clicks use the position
        // captured for this bind, not an earlier one.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole address object is passed by Java serialisation under "edit_address"
                // for the detail screen.
                bundle.putSerializable("edit_address", listModels.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.llToPushOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PushOrderActivity.class);
                Bundle bundle = new Bundle();
                MyOrderModel myOrderModel = new MyOrderModel();
                // The address name is the address and room joined with no separator. For example,
                // "Main St 5" and "Room 2" become "Main St 5Room 2". The address id is carried
                // alongside under "myaddress".
                myOrderModel.setAddress_name(listModels.get(position).getAddress()+listModels.get(position).getRoom());
                myOrderModel.setAddress_id(listModels.get(position).getId());
                bundle.putSerializable("myaddress", myOrderModel);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
