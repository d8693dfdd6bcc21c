/*
 * Binds the rating and description text views of a RatingView to its fields, taken from its own
 * view tree or from a given source view, and releases them once on unbind.
 */
package com.renretix.activities.customviews.ratingview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class RatingView_ViewBinding implements Unbinder {
  private RatingView target;

  @UiThread
  public RatingView_ViewBinding(RatingView target) {
    // Looks the ids up inside the RatingView itself.
    this(target, target);
  }

  @UiThread
  public RatingView_ViewBinding(RatingView target, View source) {
    this.target = target;

    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.tv_rating_view_rating, "field 'ratingTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_rating_view_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingView target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingTextView = null;
    target.descriptionTextView = null;
  }
}
