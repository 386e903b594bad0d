// Stand-in for ZBLibrary's zuo.biao.library.ui.XListViewFooter: the status row under an XListView.
package zuo.biao.library.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a line of text: the loading state shows no progress bar, unlike the library's footer
 * layout, which has one.
 */
public class XListViewFooter extends TextView {
	/** Status numbers as the callers use them. */
	public static final int STATUS_EMPTY = 0;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_ALL_LOADED = 3;
	public static final int STATUS_MORE = 4;

	private int status = STATUS_EMPTY;

	public XListViewFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.GRAY);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setStatus(STATUS_EMPTY);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		switch (status) {
			case STATUS_LOADING:
				setText("正在加载…");
				break;
			case STATUS_ALL_LOADED:
				setText("已加载全部");
				break;
			case STATUS_MORE:
				setText("点击加载更多");
				break;
			default:
				setText("暂无数据");
				break;
		}
	}
}
