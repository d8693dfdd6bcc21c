// Generated code from Butter Knife. Do not modify!
package com.renretix.activities.customviews.promotions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Writes the three views of a CustomPromotionView into its fields and clears them on unbind.
 */
public class CustomPromotionView_ViewBinding implements Unbinder {
  private CustomPromotionView target;

  @UiThread
  public CustomPromotionView_ViewBinding(CustomPromotionView target) {
    // The view is its own source, so the ids are looked up among its own children, which must
    // already be inflated.
    this(target, target);
  }

  @UiThread
  public CustomPromotionView_ViewBinding(CustomPromotionView target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException, so
    // the promotion layout must hold all three ids.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_custom_promotion, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_custom_promotion_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPromotionView target = this.target;
    // Only the first unbind succeeds, because it sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view drop its references to its child views.
    target.layoutContainer = null;
    target.img = null;
    target.txtTitle = null;
  }
}
