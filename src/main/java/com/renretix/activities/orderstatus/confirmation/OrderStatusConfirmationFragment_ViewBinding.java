/*
 * Wires an OrderStatusConfirmationFragment to its inflated layout. The constructor looks up seven
 * required views by resource id and stores them in the fragment's fields. It also attaches
 * debounced click listeners to the confirmation button and the animation view, which forward to
 * the fragment's onClickViewOrder and onClickAnimation. Those two clicked views are also kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears every
 * fragment field and both listeners, and a second call throws.
 */
package com.renretix.activities.orderstatus.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.renretix.R;
import com.renretix.activities.customviews.promotions.CustomPromotionView;
import com.renretix.donation.view.customviews.ConfirmDonationView;

public class OrderStatusConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it already
     * ran.
     */
    private OrderStatusConfirmationFragment target;
    /**
     * The confirmation button, kept only so unbind can remove its click listener.
     */
    private View view7f0a0158;
    private View view7f0a00c3;

    @UiThread
    public OrderStatusConfirmationFragment_ViewBinding(final OrderStatusConfirmationFragment target, View source) {
        this.target = target;
        View view;
        target.txtDetailOrderStatusConfirmation = Utils.findRequiredViewAsType(source, R.id.txtDetailOrderStatusConfirmation, "field 'txtDetailOrderStatusConfirmation'", TextView.class);
        // This view backs both a field and a click method, so it is looked up once as a plain View
        // and then cast separately. The description string names both, for the error raised when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btnOrderStatusConfirmation, "field 'orderStatusConfirmationButton' and method 'onClickViewOrder'");
        target.orderStatusConfirmationButton = Utils.castView(view, R.id.btnOrderStatusConfirmation, "field 'orderStatusConfirmationButton'", Button.class);
        view7f0a0158 = view;
        // DebouncingOnClickListener ignores repeat clicks until it is re-enabled on the main
        // thread, so a quick double tap calls onClickViewOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewOrder(p0);
            }
        });
        // This id comes from the checkout module's R class rather than this module's, so the
        // layout must contain that module's animation view.
        view = Utils.findRequiredView(source, com.renretix.checkout.R.id.animation_view, "field 'animationView' and method 'onClickAnimation'");
        target.animationView = Utils.castView(view, com.renretix.checkout.R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        view7f0a00c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnimation();
            }
        });
        target.promotionView = Utils.findRequiredViewAsType(source, R.id.promotion, "field 'promotionView'", CustomPromotionView.class);
        target.bannerPromotion = Utils.findRequiredViewAsType(source, R.id.bannerPromotion, "field 'bannerPromotion'", ImageView.class);
        target.donationConfirmation = Utils.findRequiredViewAsType(source, R.id.donation_confirmation, "field 'donationConfirmation'", ConfirmDonationView.class);
        // challengeContent also takes its id from another package's R class.
        target.challengeContent = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.challenge_content, "field 'challengeContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusConfirmationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the guard above instead of
        // running again.
        this.target = null;

        target.txtDetailOrderStatusConfirmation = null;
        target.orderStatusConfirmationButton = null;
        target.animationView = null;
        target.promotionView = null;
        target.bannerPromotion = null;
        target.donationConfirmation = null;
        target.challengeContent = null;

        // Removing the listeners stops a later click from calling into a fragment whose view
        // fields are now null.
        view7f0a0158.setOnClickListener(null);
        view7f0a0158 = null;
        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
    }
}
