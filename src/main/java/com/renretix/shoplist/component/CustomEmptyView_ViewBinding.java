/*
 * Binds CustomEmptyView's five view fields to children of a source view and clears them again on
 * unbind. The one-argument constructor uses the view itself as the source. Each lookup throws if
 * the id is missing or the view has the wrong type, and the error names the field.
 */
package com.renretix.shoplist.component;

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

    target.mainButton = Utils.findRequiredViewAsType(source, R.id.buttonExitEmptyView, "field 'mainButton'", Button.class);
    target.zrpButton = Utils.findRequiredViewAsType(source, R.id.buttonZrpEmptyView, "field 'zrpButton'", Button.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'icon'", ImageView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, com.renretix.shoplist.R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomEmptyView target = this.target;
    // A second unbind throws, because the first one nulls target. After unbinding, all five view
    // fields of the view are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainButton = null;
    target.zrpButton = null;
    target.icon = null;
    target.shopLogo = null;
    target.titleTextView = null;
  }
}
