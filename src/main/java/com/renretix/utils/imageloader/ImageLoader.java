/*
 * Gives callers an image-load builder: each method makes a new RequestGlide over the application
 * context, forwards the source or view to it, and returns that builder for chaining.
 */
package com.renretix.utils.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.renretix.utils.imageloader.implementations.RequestGlide;

import java.io.File;

import javax.inject.Inject;

@Deprecated
public class ImageLoader {
	private Context context;

	/**
	 * A fresh builder on each call, so chained loads never share a held request.
	 */
	private Request request() {
		return new RequestGlide(context);
	}

	@Inject
	public ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public void cancelLoad(ImageView view) {
		request().cancelLoad(view);
	}

	public Request load(String path) {
		return request().load(path);
	}

	public Request load(File file) {
		return request().load(file);
	}

	public Request load(int id) {
		return request().load(id);
	}

	public Request load(Uri uri) {
		return request().load(uri);
	}
}
