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
    // The helper is its own view root, so its child views are looked up inside itself.
    this(target, target);
  }

  @UiThread
  public GenericLoadHelper_ViewBinding(GenericLoadHelper target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must contain all five views.
    target.animatedLoader = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'animatedLoader'", LottieAnimationView.class);
    target.loaderImageView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.imageViewLoaderLoading, "field 'loaderImageView'", ImageView.class);
    target.loaderTextView = Utils.findRequiredViewAsType(source, R.id.textViewLoaderLoading, "field 'loaderTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textViewLoaderAddress, "field 'addressTextView'", TextView.class);
    target.linearLayoutLoaderLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoaderLoading, "field 'linearLayoutLoaderLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericLoadHelper target = this.target;
    // The target is cleared before the fields, so a second unbind() fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the child views be collected once the helper is unbound.
    target.animatedLoader = null;
    target.loaderImageView = null;
    target.loaderTextView = null;
    target.addressTextView = null;
    target.linearLayoutLoaderLoading = null;
  }
}
