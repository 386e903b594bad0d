// Stand-in for ZBLibrary's zuo.biao.library.ui.AlertDialog: a yes/no dialog that reports the button pressed.
package zuo.biao.library.ui;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

	public interface OnDialogButtonClickListener {
		void onDialogButtonClick(int requestCode, boolean isPositive);
	}

	public AlertDialog(Context context, String title, String message, boolean showNegativeButton,
			final int requestCode, final OnDialogButtonClickListener listener) {
		super(context);
		setTitle(title);
		setMessage(message);
		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onDialogButtonClick(requestCode, which == BUTTON_POSITIVE);
				}
			}
		};
		setButton(BUTTON_POSITIVE, "确定", click);
		if (showNegativeButton) {
			setButton(BUTTON_NEGATIVE, "取消", click);
		}
	}
}
