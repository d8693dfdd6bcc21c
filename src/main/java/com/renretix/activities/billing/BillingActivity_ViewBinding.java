// Generated code from Butter Knife. Do not modify!
package com.renretix.activities.billing;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.fwf.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the billing screen's toolbar to the activity's toolbar field and clears it on unbind; the
 * one-argument constructor searches the window's decor view. The toolbar id comes from the
 * com.renretix.fwf R class and must name a CustomPrimaryToolbar in the layout.
 */
public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomPrimaryToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
