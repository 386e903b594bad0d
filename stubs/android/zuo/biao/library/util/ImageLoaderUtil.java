// Stand-in for ZBLibrary's zuo.biao.library.util.ImageLoaderUtil: hands on to Universal Image Loader.
package zuo.biao.library.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderUtil {
	public static void init(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(options).build());
	}

	/** Shows the image at url (http(s) or a local file path) in imageView. */
	public static void loadImage(ImageView imageView, String url) {
		if (imageView == null || !StringUtil.isNotEmpty(url, true)) {
			return;
		}
		if (url.startsWith("/")) {
			url = "file://" + url;
		}
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
