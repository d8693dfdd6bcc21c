/*
 * Logs in on the home screen, then asks the PaymentChooserFlow resolved from Koin to open the
 * payment chooser from that home. It then checks that the opened chooser shows its title string.
 * The AppBackend rule wraps the test.
 */
package com.renretix.paymentui

import com.renretix.paymentui.commons.PaymentChooserFlow
import com.renretix.paymentui.view.activities.PaymentChooserActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.withText
import com.renretix.useraccount.opened
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** OneClick's chooser, whose view model reaches the payment providers' calls through the app's API client. */
@RunWith(RobolectricTestRunner::class)
class PaymentChooserActivityTest {

    /**
     * JUnit reads rules only from public members, so the annotation goes on the property's getter.
     */
    @get:Rule val backend = AppBackend()

    @Test
    fun theOneClickChooserOpensFromTheHome() {
        val home = homeAt().logIn().get()
        KoinJavaComponent.get(PaymentChooserFlow::class.java).goToPaymentChooserActivity(home)
        val chooser = opened(PaymentChooserActivity::class.java).get()
        // withText searches the chooser's view tree. The test fails when no view shows the title
        // string, in whatever language the resources resolve to.
        assertNotNull(chooser.window.decorView.withText(chooser.getString(R.string.payment_chooser_title)))
    }
}
