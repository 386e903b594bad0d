// Stand-in for ZBLibrary's zuo.biao.library.ui.BottomMenuWindow: a bottom menu; returns the tapped position.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomMenuWindow extends Activity {
	public static final String INTENT_TITLE = "INTENT_TITLE";
	public static final String INTENT_ITEMS = "INTENT_ITEMS";
	public static final String RESULT_ITEM_ID = "RESULT_ITEM_ID";

	public static Intent createIntent(Context context, String[] names) {
		return new Intent(context, BottomMenuWindow.class).putExtra(INTENT_ITEMS, names);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		menu.setClickable(true);
		String title = getIntent().getStringExtra(INTENT_TITLE);
		if (title != null) {
			menu.addView(row(title, Color.GRAY, null));
		}
		String[] names = getIntent().getStringArrayExtra(INTENT_ITEMS);
		for (int i = 0; names != null && i < names.length; i++) {
			final int position = i;
			menu.addView(row(names[i], Color.BLACK, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setResult(RESULT_OK, new Intent().putExtra(RESULT_ITEM_ID, position));
					finish();
				}
			}));
		}
		menu.addView(row("取消", Color.RED, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}));

		LinearLayout root = new LinearLayout(this);
		root.setGravity(Gravity.BOTTOM);
		root.setBackgroundColor(0x80000000);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private TextView row(String text, int color, View.OnClickListener listener) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(16);
		tv.setGravity(Gravity.CENTER);
		int pad = (int) (14 * getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setOnClickListener(listener);
		return tv;
	}
}
