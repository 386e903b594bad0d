// Stand-in for ZBLibrary's zuo.biao.library.ui.CutPictureActivity: crops the picture's centre square to size x size.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CutPictureActivity extends Activity {
	public static final String INTENT_ORIGINAL_PICTURE_PATH = "INTENT_ORIGINAL_PICTURE_PATH";
	public static final String INTENT_CUT_PICTURE_PATH = "INTENT_CUT_PICTURE_PATH";
	public static final String INTENT_CUT_PICTURE_NAME = "INTENT_CUT_PICTURE_NAME";
	public static final String INTENT_CUT_SIZE = "INTENT_CUT_SIZE";
	public static final String RESULT_PICTURE_PATH = "RESULT_PICTURE_PATH";

	public static Intent createIntent(Context context, String originalPath, String cutDir, String cutName, int size) {
		return new Intent(context, CutPictureActivity.class)
				.putExtra(INTENT_ORIGINAL_PICTURE_PATH, originalPath)
				.putExtra(INTENT_CUT_PICTURE_PATH, cutDir)
				.putExtra(INTENT_CUT_PICTURE_NAME, cutName)
				.putExtra(INTENT_CUT_SIZE, size);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = cut(intent.getStringExtra(INTENT_ORIGINAL_PICTURE_PATH),
				intent.getStringExtra(INTENT_CUT_PICTURE_PATH),
				intent.getStringExtra(INTENT_CUT_PICTURE_NAME), intent.getIntExtra(INTENT_CUT_SIZE, 0));
		if (path == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra(RESULT_PICTURE_PATH, path));
		}
		finish();
	}

	/** Writes the centre square of original, scaled to size x size, as a PNG to cutDir/cutName. */
	private String cut(String original, String cutDir, String cutName, int size) {
		Bitmap src = original == null ? null : BitmapFactory.decodeFile(original);
		if (src == null || cutDir == null || cutName == null) {
			return null;
		}
		int side = Math.min(src.getWidth(), src.getHeight());
		if (size <= 0) {
			size = side;
		}
		Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
		Bitmap out = Bitmap.createScaledBitmap(square, size, size, true);
		File dir = new File(cutDir);
		dir.mkdirs();
		File file = new File(dir, cutName);
		try (FileOutputStream os = new FileOutputStream(file)) {
			out.compress(Bitmap.CompressFormat.PNG, 100, os);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
