package com.velberix.yixiou.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class RecyclerViewUtils {

    /**
     * Lays the list out in one row (LinearLayoutManager.HORIZONTAL) or column and sets the adapter.
     */
    public static void setLinearManagerAndAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        // Takes LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation rejects other values.
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
