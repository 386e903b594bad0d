// Stand-in for ZBLibrary's zuo.biao.library.ui.XListView: a ListView with a pull-to-refresh header (position 0) and a load-more footer.
package zuo.biao.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerText;
	private final XListViewFooter footer;
	private IXListViewListener listener;
	private boolean refreshing;
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The header row is empty until a pull shows its text.
		LinearLayout header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setTextColor(Color.GRAY);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		headerText.setPadding(pad, pad, pad, pad);
		headerText.setVisibility(GONE);
		header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addHeaderView(header, null, false);

		footer = new XListViewFooter(context);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Footer status: 0 no data, 3 all loaded, 4 more to load. */
	public void setFootStatus(int status) {
		footer.setStatus(status);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(GONE);
	}

	/** Ends a load; hasMore tells whether the footer offers another. */
	public void stopLoadMore(boolean hasMore) {
		footer.setStatus(hasMore ? XListViewFooter.STATUS_MORE : XListViewFooter.STATUS_ALL_LOADED);
	}

	private void startRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		headerText.setText("正在刷新…");
		headerText.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (footer.getStatus() != XListViewFooter.STATUS_MORE) {
			return;
		}
		footer.setStatus(XListViewFooter.STATUS_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int threshold = (int) (60 * getResources().getDisplayMetrics().density);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0 && ev.getY() - downY > 0) {
					// While pulling, only this text changes; the header row does not stretch with
					// the finger as the library's list header does.
					headerText.setText(ev.getY() - downY > threshold ? "松开刷新" : "下拉刷新");
					headerText.setVisibility(VISIBLE);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				float dy = downY < 0 || ev.getActionMasked() == MotionEvent.ACTION_CANCEL ? 0 : ev.getY() - downY;
				downY = -1;
				if (dy > threshold && getFirstVisiblePosition() == 0) {
					startRefresh();
				} else if (!refreshing) {
					headerText.setVisibility(GONE);
				}
				if (-dy > threshold && getLastVisiblePosition() >= getCount() - 1) {
					startLoadMore();
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
