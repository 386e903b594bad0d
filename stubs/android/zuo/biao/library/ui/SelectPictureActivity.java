// Stand-in for ZBLibrary's zuo.biao.library.ui.SelectPictureActivity: the picker is a device, so this hands back a made image file.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zuo.biao.library.util.DataKeeper;

public class SelectPictureActivity extends Activity {
	public static final String RESULT_PICTURE_PATH = "RESULT_PICTURE_PATH";

	public static Intent createIntent(Context context) {
		return new Intent(context, SelectPictureActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Answers at once with a new solid-colour PNG instead of a picture the user chose; only a
		// failed write returns RESULT_CANCELED.
		String path = null;
		// A small solid-colour PNG under the app's image folder.
		File dir = new File(DataKeeper.fileRootPath + DataKeeper.imagePath);
		dir.mkdirs();
		File file = new File(dir, "picture" + System.currentTimeMillis() + ".png");
		Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3F88C5);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			path = file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (path == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra(RESULT_PICTURE_PATH, path));
		}
		finish();
	}
}
