/*
 * ButterKnife-style binder that fills a GenericLoadHelper's view fields from a source view, and
 * clears them again on unbind. The constructor looks up each required id under the source, and
 * unbind nulls the same five fields, so the two lists must stay in step when a field is added or
 * removed.
 */
package com.renretix.activities.helpers.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.renretix.R;

public class GenericLoadHelper_ViewBinding implements Unbinder {
  private GenericLoadHelper target;

  @UiThread
  public GenericLoadHelper_ViewBinding(GenericLoadHelper target) {
    // Uses the target itself as the root to search, which suits a view that binds its own
    // children.
    this(target, target);
  }

  @UiThread
  public GenericLoadHelper_ViewBinding(GenericLoadHelper target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.animatedLoader = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'animatedLoader'", LottieAnimationView.class);
    target.linearLayoutLoaderLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoaderLoading, "field 'linearLayoutLoaderLoading'", LinearLayout.class);
    target.loaderTextView = Utils.findRequiredViewAsType(source, R.id.textViewLoaderLoading, "field 'loaderTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textViewLoaderAddress, "field 'addressTextView'", TextView.class);
    target.loaderImageView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.imageViewLoaderLoading, "field 'loaderImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericLoadHelper target = this.target;
    // A second unbind on the same binder fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds on to
    // the view.
    this.target = null;

    target.animatedLoader = null;
    target.linearLayoutLoaderLoading = null;
    target.loaderTextView = null;
    target.addressTextView = null;
    target.loaderImageView = null;
  }
}
