/*
 * Connects OrderViewHolder's eleven annotated view fields to the views in the row layout, and
 * disconnects them again. The constructor looks up each id under the given source view and assigns
 * it to the holder's matching field, failing if a view is missing or of the wrong type. unbind
 * then nulls the same fields. The binding holds its target only from construction until the first
 * unbind call, and any later call throws.
 */
package com.renretix.userorders.oldversion.adapter.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.checkout.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
    private OrderViewHolder target;

    /**
     * Runs on the UI thread. The ids come from several R classes, and each one must resolve to a
     * view inside source.
     */
    @UiThread
    public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
        this.target = target;

        // The description string is used in the exception message when the view is missing or
        // cannot be cast to the requested type.
        target.logoRoundedImageView = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'logoRoundedImageView'", RoundedImageView.class);
        target.logoAlphaRoundedImageView = Utils.findRequiredViewAsType(source, R.id.image_view_closed_alpha, "field 'logoAlphaRoundedImageView'", RoundedImageView.class);
        target.vipTextView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.text_view_vip, "field 'vipTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'nameTextView'", AppCompatTextView.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, com.renretix.chat.R.id.content_layout, "field 'contentLinearLayout'", LinearLayout.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, com.renretix.home.R.id.text_view_date, "field 'dateTextView'", AppCompatTextView.class);
        target.paymentTextView = Utils.findRequiredViewAsType(source, com.renretix.R.id.text_view_payment, "field 'paymentTextView'", TextView.class);
        target.separatorTextView = Utils.findRequiredViewAsType(source, R.id.text_view_separator, "field 'separatorTextView'", TextView.class);
        target.discountTextView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.text_view_discount, "field 'discountTextView'", TextView.class);
        target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", ConstraintLayout.class);
        target.contentInfoCard = Utils.findRequiredViewAsType(source, R.id.content_info_card, "field 'contentInfoCard'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderViewHolder target = this.target;
        // Guards against unbinding twice; the target reference is cleared before the fields, so
        // any later call trips this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields declared on OrderViewHolder are cleared here; the subclass's button
        // fields are not among them.
        target.logoRoundedImageView = null;
        target.logoAlphaRoundedImageView = null;
        target.vipTextView = null;
        target.nameTextView = null;
        target.contentLinearLayout = null;
        target.dateTextView = null;
        target.paymentTextView = null;
        target.separatorTextView = null;
        target.discountTextView = null;
        target.buttonsContainer = null;
        target.contentInfoCard = null;
    }
}
