/*
 * Binds the five TextView fields of WithRecordAdapter.ViewHolder to their views by resource id,
 * and clears them again on unbind. ButterKnife.bind(this, view) in that holder finds this class by
 * its name.
 */
package com.velberix.yixiou.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velberix.yixiou.R;

public class WithRecordAdapter$ViewHolder$$ViewBinder<T extends WithRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the row layout, using the quoted field
        // description in its message. castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_recordAccount, "field 'tvRecordAccount'");
        target.tvRecordAccount = finder.castView(view, R.id.tv_recordAccount, "field 'tvRecordAccount'");
        view = finder.findRequiredView(source, R.id.tv_recordBalance, "field 'tvRecordBalance'");
        target.tvRecordBalance = finder.castView(view, R.id.tv_recordBalance, "field 'tvRecordBalance'");
        view = finder.findRequiredView(source, R.id.tv_recordTime, "field 'tvRecordTime'");
        target.tvRecordTime = finder.castView(view, R.id.tv_recordTime, "field 'tvRecordTime'");
        view = finder.findRequiredView(source, R.id.tv_recordState, "field 'tvRecordState'");
        target.tvRecordState = finder.castView(view, R.id.tv_recordState, "field 'tvRecordState'");
        view = finder.findRequiredView(source, R.id.tv_recordMoney, "field 'tvRecordMoney'");
        target.tvRecordMoney = finder.castView(view, R.id.tv_recordMoney, "field 'tvRecordMoney'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tvRecordAccount = null;
        target.tvRecordBalance = null;
        target.tvRecordTime = null;
        target.tvRecordState = null;
        target.tvRecordMoney = null;
    }
}
