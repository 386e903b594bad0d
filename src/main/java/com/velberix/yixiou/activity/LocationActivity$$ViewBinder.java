/*
 * Binds the seven views that LocationActivity uses. bind looks each one up by its layout id, casts
 * it to the field's type and stores it in the activity's package-visible field. unbind clears
 * those same fields. bind can only succeed once the activity's layout is set, which is why the
 * activity calls it right after setContentView.
 */
package com.velberix.yixiou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.velberix.yixiou.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // and the quoted field name goes into that error message.
        view = finder.findRequiredView(source, R.id.ivReturn, "field 'ivReturn'");
        // castView casts to whatever type the assigned field declares, so a layout whose widget
        // type doesn't match the field fails at bind time.
        target.ivReturn = finder.castView(view, R.id.ivReturn, "field 'ivReturn'");
        view = finder.findRequiredView(source, R.id.re_top, "field 'reTop'");
        target.reTop = finder.castView(view, R.id.re_top, "field 'reTop'");
        view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
        target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
        view = finder.findRequiredView(source, R.id.tv_Locationresult, "field 'tvLocationresult'");
        target.tvLocationresult = finder.castView(view, R.id.tv_Locationresult, "field 'tvLocationresult'");
        view = finder.findRequiredView(source, R.id.lv_nearbyLoc, "field 'lvNearbyLoc'");
        target.lvNearbyLoc = finder.castView(view, R.id.lv_nearbyLoc, "field 'lvNearbyLoc'");
        view = finder.findRequiredView(source, R.id.et_searchloc, "field 'etSearchloc'");
        target.etSearchloc = finder.castView(view, R.id.et_searchloc, "field 'etSearchloc'");
        view = finder.findRequiredView(source, R.id.ll_mylocation, "field 'llMylocation'");
        target.llMylocation = finder.castView(view, R.id.ll_mylocation, "field 'llMylocation'");
    }

    @Override public void unbind(T target) {
        // These lines clear exactly the fields set in bind, so a view binding added there needs a
        // matching line here.
        target.ivReturn = null;
        target.reTop = null;
        target.mapview = null;
        target.tvLocationresult = null;
        target.lvNearbyLoc = null;
        target.etSearchloc = null;
        target.llMylocation = null;
    }
}
