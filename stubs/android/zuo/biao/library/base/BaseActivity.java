// Stand-in for ZBLibrary's zuo.biao.library.base.BaseActivity, on the support FragmentActivity.
package zuo.biao.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import zuo.biao.library.interfaces.OnBottomDragListener;

public abstract class BaseActivity extends FragmentActivity {
	protected BaseActivity context;
	protected FragmentManager fragmentManager;
	protected Bundle bundle;
	/** Exit animation played by finish(); 0 for none. */
	protected int exitAnim;

	private GestureDetector gestureDetector;

	public abstract BaseActivity getActivity();

	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		fragmentManager = getSupportFragmentManager();
	}

	/** Sets the layout; a horizontal swipe on the screen then calls listener.onDragBottom. */
	public void setContentView(int layoutResID, final OnBottomDragListener listener) {
		setContentView(layoutResID);
		gestureDetector = listener == null ? null : new GestureDetector(this,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
						if (e1 == null || e2 == null) {
							return false;
						}
						float dx = e2.getRawX() - e1.getRawX();
						if (Math.abs(dx) < 100 || Math.abs(vx) < Math.abs(vy)) {
							return false;
						}
						listener.onDragBottom(dx < 0);
						return true;
					}
				});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void showShortToast(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context == null ? BaseActivity.this : context, text, Toast.LENGTH_SHORT).show();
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

	public void toActivity(Intent intent, int requestCode) {
		toActivity(intent, requestCode, true);
	}

	/** requestCode < 0 starts without a result. */
	public void toActivity(Intent intent, int requestCode, boolean showAnimation) {
		if (requestCode < 0) {
			startActivity(intent);
		} else {
			startActivityForResult(intent, requestCode);
		}
		if (!showAnimation) {
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public void finish() {
		super.finish();
		if (exitAnim != 0) {
			overridePendingTransition(0, exitAnim);
		}
	}
}
