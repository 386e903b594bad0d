/*
 * Adapter for nearby points of interest from the AMap search library. Each PoiItem row shows its
 * title and its snippet, and rows are reused through a ViewHolder kept in the view's tag.
 */
package com.velberix.yixiou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.velberix.yixiou.R;

import java.util.List;

/**
 * Places found near the map position: name and address. A null list shows no rows.
 */
public class LocationNearbyAdapter extends BaseAdapter {
    private Context context;
    private List<PoiItem> poiItems;

    public LocationNearbyAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be set before a search returns, and
        // getView is not asked for any row until a list is present.
        return poiItems == null ? 0 : poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New rows are inflated without being attached to parent, and their holder is stored
            // in the tag so later binds reuse it.
            convertView = LayoutInflater.from(context).inflate(R.layout.nearbylocitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPoiTitle.setText(poiItems.get(position).getTitle());
        // The snippet fills the address line of the row.
        holder.tvPoiAddress.setText(poiItems.get(position).getSnippet());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPoiTitle;
        TextView tvPoiAddress;

        ViewHolder(View view) {
            tvPoiTitle = (TextView) view.findViewById(R.id.tv_poiTitle);
            tvPoiAddress = (TextView) view.findViewById(R.id.tv_poiAddress);
        }
    }
}
