/*
 * Binds the activity's toolbar field to the view with id custom_primary_toolbar, searching the
 * window decor view when no root is given, and clears that field again on unbind.
 */
package com.renretix.userorders.oldversion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

public class OldOrdersActivity_ViewBinding implements Unbinder {
  private OldOrdersActivity target;

  @UiThread
  public OldOrdersActivity_ViewBinding(OldOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldOrdersActivity_ViewBinding(OldOrdersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_primary_toolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldOrdersActivity target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
