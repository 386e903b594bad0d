// Stand-in for ZBLibrary's zuo.biao.library.base.BaseView: one list row, built and filled by a subclass.
package zuo.biao.library.base;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public abstract class BaseView<T> {
	protected Activity context;
	protected Resources resources;
	protected View convertView;
	protected T data;

	public BaseView(Activity context, Resources resources) {
		this.context = context;
		this.resources = resources == null ? context.getResources() : resources;
	}

	/** Inflates the row, sets convertView and returns it. */
	public abstract View createView(@NonNull LayoutInflater inflater);

	public View createView(@NonNull LayoutInflater inflater, int viewType) {
		return createView(inflater);
	}

	public abstract void setView(T data);

	public void setView(T data, int position, int viewType) {
		setView(data);
	}

	public View findViewById(int id) {
		return convertView.findViewById(id);
	}

	public T getData() {
		return data;
	}

	public Resources getResources() {
		return resources;
	}

	public void showShortToast(final String text) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
