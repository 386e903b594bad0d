// Stand-in for ZBLibrary's zuo.biao.library.base.BaseViewAdapter: rows are BaseViews made by createView.
package zuo.biao.library.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseViewAdapter<T, BV extends BaseView<T>> extends BaseAdapter<T> {

	public BaseViewAdapter(Activity context, List<T> list) {
		super(context, list);
	}

	public abstract BV createView(int position, View convertView, ViewGroup parent);

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BV bv = convertView == null ? null : (BV) convertView.getTag();
		if (bv == null) {
			bv = createView(position, convertView, parent);
			convertView = bv.createView(inflater, getItemViewType(position));
			convertView.setTag(bv);
		}
		bv.setView(getItem(position), position, getItemViewType(position));
		return super.getView(position, convertView, parent);
	}
}
