// Stand-in for the Umeng SDK's com.umeng.socialize.media.UMWeb: a web page to share (link, title, description).
package com.umeng.socialize.media;

public class UMWeb {
	public UMWeb(String url) {
	}

	public void setTitle(String title) {
	}

	public void setDescription(String description) {
	}
}
