// Stand-in for ZBLibrary's zuo.biao.library.util.DataKeeper: the app's storage paths.
package zuo.biao.library.util;

import android.content.Context;

import java.io.File;

public class DataKeeper {
	/** Root of the app's files, ends with "/". */
	public static String fileRootPath;
	/** Folder for images, relative to fileRootPath, ends with "/". */
	public static String imagePath = "image/";

	/** Sets the paths up under the app's files dir and creates the image folder. */
	public static void init(Context context) {
		fileRootPath = context.getFilesDir().getAbsolutePath() + "/";
		new File(fileRootPath + imagePath).mkdirs();
	}
}
