// Stand-in for ZBLibrary's zuo.biao.library.base.BaseFragment, on the support Fragment.
package zuo.biao.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
	protected BaseActivity context;
	protected LayoutInflater inflater;
	protected ViewGroup container;
	protected View view;

	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = (BaseActivity) getActivity();
		this.inflater = inflater;
		this.container = container;
		return view;
	}

	public void setContentView(int layoutResID) {
		view = inflater.inflate(layoutResID, container, false);
	}

	public View findViewById(int id) {
		return view.findViewById(id);
	}

	public void showShortToast(final String text) {
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Starts the activity of to from from, with extras (may be null). */
	public void skipActivityforClass(Activity from, Class<?> to, Bundle extras) {
		Intent intent = new Intent(from, to);
		if (extras != null) {
			intent.putExtras(extras);
		}
		from.startActivity(intent);
	}
}
