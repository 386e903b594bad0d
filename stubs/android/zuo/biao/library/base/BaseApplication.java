// Stand-in for ZBLibrary's zuo.biao.library.base.BaseApplication.
package zuo.biao.library.base;

import android.app.Application;

import zuo.biao.library.util.DataKeeper;

public class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		DataKeeper.init(this);
	}
}
