/*
 * Opens the repeat-order details for the order id in the link path, but only while the
 * repository's order-reminder flag is unset, and closes itself in every case.
 */
package com.renretix.deeplinks.activities;

import android.os.Bundle;

import com.renretix.commons.deeplinks.AppDeepLink;
import com.renretix.commons.deeplinks.NoHostDeepLink;
import com.renretix.commons.deeplinks.WebDeepLink;
import com.renretix.models.checkout.CheckoutStateRepository;

import org.koin.java.KoinJavaComponent;

@AppDeepLink({"/myOrders/{orderId}"})
@NoHostDeepLink({"//myOrders/{orderId}"})
@WebDeepLink({"/myOrders/{orderId}"})
public class RepeatOrderDeeplinkerActivity extends DeepLinkBaseActivity {

    private final CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* To get the extras of the Intent */
        Bundle extras = getIntent().getExtras();

        // The flag is set only after the id parses, so "123" opens details for order 123 and
        // blocks further reminder links, while a non-numeric id leaves the flag false.
        if (!checkoutStateRepository.isOnOrderReminderDeeplink()) {
            try {
                Long orderId = Long.parseLong(extras.get("orderId").toString());
                checkoutStateRepository.setOnOrderReminderDeeplink(true);
                navigationUtils.gotoRepeatOrderDetails(this, orderId);
            } catch (NumberFormatException e) {
                // An order id that is not a number opens nothing.
            }
        }
        finish();
    }
}
