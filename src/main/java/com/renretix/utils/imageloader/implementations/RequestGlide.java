/*
 * Adapts the app's Request builder to Glide. A load() call starts a Glide request from the source,
 * and each later option call replaces the held request with the one Glide returns after adding
 * that option. into() then starts the load for an ImageView or for an app Target. Because every
 * option is applied to the held request, load() must come before any other chained call. The app's
 * callbacks, transformations and targets are wrapped in Glide listener, transformation and target
 * objects that forward to them.
 */
package com.renretix.utils.imageloader.implementations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.renretix.baseui.imageloader.implementations.GlideApp;
import com.renretix.baseui.imageloader.implementations.GlideRequest;
import com.renretix.baseui.imageloader.implementations.GlideRequests;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.Request;
import com.renretix.baseui.imageloader.Transformation;

import java.io.File;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class RequestGlide extends Request {
	/**
	 * Null until a load() call; callback, error, placeholder, transform, withCrossFade,
	 * withRoundedCorners and into all dereference it.
	 */
	private GlideRequest request;
	private GlideRequests glide;
	private Context context;

	public RequestGlide(Context context) {
		super(context);
		// Glide's request manager is bound to the context given here, and ImageLoader passes the
		// application context.
		glide = GlideApp.with(context);
		this.context = context;
	}

	@NotNull
	@Override
	public Request callback(@NotNull Object callback) {
		// The argument is cast to Callback inside each handler, so a wrong type fails only when
		// the load ends, not when it is registered.
		request = request.listener(new RequestListener() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
				((Callback) callback).onError();
				// Returning false in both handlers lets Glide still hand the result to the target,
				// such as setting the image or the error drawable.
				return false;
			}

			@Override
			public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
				((Callback) callback).onSuccess();
				return false;
			}
		});
		return this;
	}

	@Override
	public void cancelLoad(ImageView view) {
		// Clears through the request manager rather than the held request, so it works even before
		// any load() on this builder.
		glide.clear(view);
	}

	@Override
	public Request error(@DrawableRes int id) {
		request = request.error(id);
		return this;
	}

	@Override
	public void into(ImageView view) {
		request.into(view);
	}

	@Override
	public Request load(int id) {
		request = glide.load(id);
		return this;
	}

	@Override
	public Request load(String path) {
		request = glide.load(path);
		return this;
	}

	@Override
	public Request load(File file) {
		request = glide.load(file);
		return this;
	}

	@Override
	public Request load(Uri uri) {
		request = glide.load(uri);
		return this;
	}

	@Override
	public Request placeholder(@DrawableRes int id) {
		request = request.placeholder(id);
		return this;
	}

	@Override
	public Request placeholder(Drawable drawable) {
		request = request.placeholder(drawable);
		return this;
	}

	@Override
	public Request transform(Transformation transformation) {
		request = request.transform(new BitmapTransformation() {
			@Override
			protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
				// The pool and output size are ignored; the app transformation receives only the
				// decoded bitmap.
				return transformation.transform(toTransform);
			}

			@Override
			public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
				// The id feeds Glide's disk cache key, so two transformations with the same id
				// share cached results.
				messageDigest.update(transformation.getId().getBytes());
			}
		});
		return this;
	}

	@Override
	public Request withCrossFade() {
		request = request.transition(DrawableTransitionOptions.withCrossFade());
		return this;
	}

	@NotNull
	@Override
	public Request withRoundedCorners(int resId, int padding, @NotNull RoundedCornersTransformation.CornerType type) {
		// getDimension gives pixels as a float and the cast truncates, so 10.5px becomes a value
		// of 10.
		RequestOptions options = new RequestOptions()
				.transforms(new RoundedCornersTransformation((int) context.getResources().getDimension(resId),
						(int) context.getResources().getDimension(padding), type));
		request = request.apply(options);
		return this;
	}

	@Override
	public Request withRoundedCorners(int resId) {
		// Uses the 1dp dimension as the second size and rounds all four corners.
		withRoundedCorners(resId, com.renretix.R.dimen.dimen_1dp, RoundedCornersTransformation.CornerType.ALL);
		return this;
	}

	@Override
	public void into(com.renretix.utils.imageloader.Target target) {
		request.into(new SimpleTarget<BitmapDrawable>() {
			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				target.onFailed(errorDrawable);
			}

			@Override
			public void onLoadStarted(@Nullable Drawable placeholder) {
				target.onPrepareLoad(placeholder);
			}

			@Override
			public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
				// Only the drawable's bitmap reaches the app target; the transition is dropped.
				target.onLoaded(resource.getBitmap());
			}
		});
	}
}
