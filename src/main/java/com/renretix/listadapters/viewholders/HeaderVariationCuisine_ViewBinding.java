/*
 * Assigns the tile's three annotated view fields from the source view by id and fails at once if
 * one is missing or has the wrong type. unbind nulls those fields again, and a second call to it
 * throws IllegalStateException.
 */
package com.renretix.listadapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class HeaderVariationCuisine_ViewBinding implements Unbinder {
  private HeaderVariationCuisine target;

  @UiThread
  public HeaderVariationCuisine_ViewBinding(HeaderVariationCuisine target, View source) {
    this.target = target;

    target.containerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cuisine_container, "field 'containerRelativeLayout'", RelativeLayout.class);
    target.cuisineImageView = Utils.findRequiredViewAsType(source, R.id.image_view_cuisine, "field 'cuisineImageView'", ImageView.class);
    target.cuisineTextView = Utils.findRequiredViewAsType(source, R.id.cuisine_name, "field 'cuisineTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderVariationCuisine target = this.target;
    // Clearing target before the fields lets this check reject repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerRelativeLayout = null;
    target.cuisineImageView = null;
    target.cuisineTextView = null;
  }
}
