// Stand-in for ZBLibrary's zuo.biao.library.interfaces.OnBottomDragListener.
package zuo.biao.library.interfaces;

public interface OnBottomDragListener {
	/** A horizontal swipe on the screen; rightToLeft tells its direction. */
	void onDragBottom(boolean rightToLeft);
}
