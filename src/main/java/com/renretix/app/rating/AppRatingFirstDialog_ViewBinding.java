/*
 * Finds the first rating dialog's negative, positive and close buttons and its title in a given
 * view, assigns them to the dialog's fields and nulls them on unbind. Typed lookups fail at bind
 * time if a view is missing or of another type.
 */
package com.renretix.app.rating;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class AppRatingFirstDialog_ViewBinding implements Unbinder {
  private AppRatingFirstDialog target;

  @UiThread
  public AppRatingFirstDialog_ViewBinding(AppRatingFirstDialog target, View source) {
    this.target = target;

    target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.buttonNegative, "field 'buttonNegative'", TextView.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.buttonPositive, "field 'buttonPositive'", TextView.class);
    // The close button's id comes from the com.mobmedianet.appetito24 R class and is bound as a
    // plain View, unlike the typed lookups around it.
    target.buttonClose = Utils.findRequiredView(source, com.mobmedianet.appetito24.R.id.buttonClose, "field 'buttonClose'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRatingFirstDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNegative = null;
    target.buttonPositive = null;
    target.buttonClose = null;
    target.title = null;
  }
}
