// Stand-in for ZBLibrary's zuo.biao.library.manager.HttpManager: real HTTP through okhttp 2.
package zuo.biao.library.manager;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

import zuo.biao.library.bean.Parameter;

public class HttpManager {

	public interface OnHttpResponseListener {
		/** Any HTTP answer: resultCode is the HTTP status, resultData the body. */
		void onHttpRequestSuccess(int requestCode, int resultCode, String resultData);

		/** The request failed before an answer came. */
		void onHttpRequestError(int requestCode, Exception exception);
	}

	private static HttpManager instance;

	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	private final OkHttpClient client = new OkHttpClient();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Sends the parameters as the query string. */
	public void get(List<Parameter> paramList, String url, int requestCode, OnHttpResponseListener listener) {
		HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
		if (paramList != null) {
			for (Parameter p : paramList) {
				builder.addQueryParameter(p.key, text(p.value));
			}
		}
		enqueue(new Request.Builder().url(builder.build()).get().build(), requestCode, listener);
	}

	/** Sends the parameters as an application/x-www-form-urlencoded body. */
	public void post(List<Parameter> paramList, String url, int requestCode, OnHttpResponseListener listener) {
		FormEncodingBuilder form = new FormEncodingBuilder();
		if (paramList != null) {
			for (Parameter p : paramList) {
				form.add(p.key, text(p.value));
			}
		}
		enqueue(new Request.Builder().url(url).post(form.build()).build(), requestCode, listener);
	}

	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	private void enqueue(Request request, final int requestCode, final OnHttpResponseListener listener) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onHttpRequestError(requestCode, e);
						}
					}
				});
			}

			@Override
			public void onResponse(Response response) throws IOException {
				final int code = response.code();
				final String body = response.body().string();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onHttpRequestSuccess(requestCode, code, body);
						}
					}
				});
			}
		});
	}
}
