package com.renretix.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Receives a loaded bitmap instead of an ImageView; the start and failure calls are optional.
 */
public interface Target {

    void onLoaded(Bitmap bitmap);

    default void onFailed(Drawable errorDrawable) {
    }

    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
