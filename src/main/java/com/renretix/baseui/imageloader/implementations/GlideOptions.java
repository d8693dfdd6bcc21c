package com.renretix.baseui.imageloader.implementations;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's Glide requests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
