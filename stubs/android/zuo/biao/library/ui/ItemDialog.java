// Stand-in for ZBLibrary's zuo.biao.library.ui.ItemDialog: only its listener type is used.
package zuo.biao.library.ui;

public class ItemDialog {

	public interface OnDialogItemClickListener {
		void onDialogItemClick(int requestCode, int position, String item);
	}
}
