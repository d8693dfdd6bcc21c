/*
 * Binds CustomEmptyView's four view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor searches the view's own children.
 */
package com.renretix.activities.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CustomEmptyView_ViewBinding implements Unbinder {
  private CustomEmptyView target;

  @UiThread
  public CustomEmptyView_ViewBinding(CustomEmptyView target) {
    this(target, target);
  }

  @UiThread
  public CustomEmptyView_ViewBinding(CustomEmptyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the inflated layout
    // must contain all four.
    target.mainButton = Utils.findRequiredViewAsType(source, R.id.buttonExitEmptyView, "field 'mainButton'", Button.class);
    target.zrpButton = Utils.findRequiredViewAsType(source, R.id.buttonZrpEmptyView, "field 'zrpButton'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'icon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomEmptyView target = this.target;
    // A second unbind throws instead of passing silently. After the first unbind, the view's bound
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainButton = null;
    target.zrpButton = null;
    target.icon = null;
    target.titleTextView = null;
  }
}
