// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: lays a RecyclerView out in one row or column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private int orientation = VERTICAL;

	public LinearLayoutManager(Context context) {
	}

	/**
	 * Accepts any value; the support class throws.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
		if (recyclerView != null) {
			recyclerView.requestFill();
		}
	}

	@Override
	boolean isHorizontal() {
		return orientation == HORIZONTAL;
	}

	public int findFirstVisibleItemPosition() {
		return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
	}
}
