// Stand-in for the support library's android.support.v7.widget.RecyclerView: a small scrolling list that creates and binds its adapter's holders.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
	public static final long NO_ID = -1;
	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_DRAGGING = 1;

	public abstract static class ViewHolder {
		public final View itemView;
		int position = -1;

		public ViewHolder(View itemView) {
			if (itemView == null) {
				throw new IllegalArgumentException("itemView may not be null");
			}
			this.itemView = itemView;
		}

		public final int getLayoutPosition() {
			return position;
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		private RecyclerView recyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public long getItemId(int position) {
			return NO_ID;
		}

		public final void notifyDataSetChanged() {
			if (recyclerView != null) {
				recyclerView.requestFill();
			}
		}
	}

	public abstract static class LayoutManager {
		RecyclerView recyclerView;

		abstract boolean isHorizontal();
	}

	public abstract static class OnScrollListener {
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		}

		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}

	private Adapter adapter;
	private LayoutManager layoutManager;
	private OnScrollListener scrollListener;
	private FrameLayout scroller;
	LinearLayout items;
	private final List<ViewHolder> holders = new ArrayList<>();
	private final Runnable fillTask = new Runnable() {
		@Override
		public void run() {
			fill();
		}
	};

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.recyclerView = null;
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.recyclerView = this;
		}
		clearItems();
		requestFill();
	}

	public void setLayoutManager(LayoutManager layout) {
		if (layoutManager != null) {
			layoutManager.recyclerView = null;
		}
		layoutManager = layout;
		if (layout != null) {
			layout.recyclerView = this;
		}
		requestFill();
	}

	public LayoutManager getLayoutManager() {
		return layoutManager;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void smoothScrollToPosition(int position) {
		if (items == null || position < 0 || position >= items.getChildCount()) {
			return;
		}
		View child = items.getChildAt(position);
		if (scroller instanceof HorizontalScrollView) {
			((HorizontalScrollView) scroller).smoothScrollTo(child.getLeft(), 0);
		} else if (scroller instanceof ScrollView) {
			((ScrollView) scroller).smoothScrollTo(0, child.getTop());
		}
	}

	/** Binds on the main looper's next turn, as the real list binds on its next layout: callers may set listeners after setAdapter. */
	void requestFill() {
		removeCallbacks(fillTask);
		post(fillTask);
	}

	/** Shows one holder per adapter item, binding reused holders again. Needs both an adapter and a layout manager. */
	@SuppressWarnings("unchecked")
	void fill() {
		if (adapter == null || layoutManager == null) {
			clearItems();
			return;
		}
		boolean horizontal = layoutManager.isHorizontal();
		if (scroller == null || (scroller instanceof HorizontalScrollView) != horizontal) {
			removeAllViews();
			holders.clear();
			createScroller(horizontal);
		}
		int count = adapter.getItemCount();
		while (holders.size() > count) {
			holders.remove(holders.size() - 1);
			items.removeViewAt(holders.size());
		}
		for (int i = 0; i < count; i++) {
			ViewHolder holder;
			if (i < holders.size()) {
				holder = holders.get(i);
			} else {
				// This creates a holder for every item at once and always passes view type 0. The
				// library's RecyclerView creates holders only for items on screen and asks the
				// adapter's getItemViewType for the type.
				holder = adapter.onCreateViewHolder(items, 0);
				holders.add(holder);
				items.addView(holder.itemView);
			}
			holder.position = i;
			adapter.onBindViewHolder(holder, i);
		}
	}

	private void clearItems() {
		holders.clear();
		if (items != null) {
			items.removeAllViews();
		}
	}

	private void createScroller(boolean horizontal) {
		items = new LinearLayout(getContext());
		items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		if (horizontal) {
			HorizontalScrollView h = new HorizontalScrollView(getContext());
			h.setHorizontalScrollBarEnabled(false);
			h.addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			scroller = h;
		} else {
			ScrollView v = new ScrollView(getContext());
			v.addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			scroller = v;
		}
		scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				if (scrollListener != null) {
					scrollListener.onScrolled(RecyclerView.this, x - oldX, y - oldY);
				}
			}
		});
		scroller.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				if (scrollListener != null && action != MotionEvent.ACTION_MOVE) {
					// This reports dragging as soon as a finger goes down, and idle on any other
					// non-move event. The library reports dragging only once a drag passes the
					// touch slop, and it reports settling during a fling.
					scrollListener.onScrollStateChanged(RecyclerView.this, action == MotionEvent.ACTION_DOWN
							? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE);
				}
				return false;
			}
		});
		addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Index of the first item shown, from the scroll offset; -1 when there is none. */
	int firstVisiblePosition() {
		if (items == null) {
			return -1;
		}
		boolean horizontal = scroller instanceof HorizontalScrollView;
		int offset = horizontal ? scroller.getScrollX() : scroller.getScrollY();
		for (int i = 0; i < items.getChildCount(); i++) {
			View child = items.getChildAt(i);
			if ((horizontal ? child.getRight() : child.getBottom()) > offset) {
				return i;
			}
		}
		return -1;
	}
}
