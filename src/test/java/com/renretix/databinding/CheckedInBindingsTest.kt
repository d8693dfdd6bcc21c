/*
 * Checks that the data binding classes kept in the source tree behave as generated ones would. The
 * mapper picks the implementation for a layout, and setting a variable notifies property
 * callbacks. LiveData and observable model changes rebind once the main looper runs. A module's
 * mapper names its BR ids, and an included layout gets its own binding. Layouts are inflated from
 * the application context wrapped in the app theme, with no activity. Koin is stopped after each
 * test because each test's application starts it.
 */
package com.renretix.databinding

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.renretix.BR
import com.renretix.R
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel
import com.renretix.presenters.checkout.header.CheckOutHeaderModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckedInBindingsTest {

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * A lifecycle owner whose state the test sets directly. LiveData delivers only to observers
     * whose owner is at least STARTED, so it is moved to RESUMED before it is given to the
     * binding.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun checkedInBindingsInflateThroughTheMapperBindAndRebindOnWhatTheyObserve() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.RenreTixTheme))
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_card_form, null, false)
        // DataBindingUtil goes through the mapper, so this shows that the layout maps to the kept
        // Impl class.
        assertTrue(binding is ActivityCardFormBindingImpl)
        // The root view is tagged with its binding, so looking it up from the root returns the
        // same instance.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        val card = binding as ActivityCardFormBinding

        val changed = mutableListOf<Int>()
        binding.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                changed += propertyId
            }
        })
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        binding.lifecycleOwner = owner
        val viewModel = CardContainerViewModel()
        assertTrue(binding.setVariable(BR.viewModel, viewModel))
        // Setting the variable reports its BR id to property callbacks exactly once, and reports
        // no other id.
        assertEquals(listOf(BR.viewModel), changed)
        // Bindings are applied lazily; this forces them now, so the views show the view model's
        // initial values: confirm layout GONE and button disabled.
        binding.executePendingBindings()
        assertEquals(View.GONE, card.confirmLayout.visibility)
        assertFalse(card.buttonAcceptOnlinePayment.isEnabled)

        // A LiveData change posts a rebind to the main looper.
        viewModel.formIsValidated.value = true
        viewModel.confirmLayoutVisibility.value = View.VISIBLE
        // Runs the rebind that the LiveData changes posted. Without it the views would still show
        // the old values.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(card.buttonAcceptOnlinePayment.isEnabled)
        assertEquals(View.VISIBLE, card.confirmLayout.visibility)

        // The checkout header rebinds on its model's own properties and on its nested observables.
        val header = CheckOutHeaderModel()
        val headerBinding = DataBindingUtil.inflate<CheckoutHeaderVariantBinding>(inflater, R.layout.checkout_header_variant, null, false)
        assertTrue(headerBinding.setVariable(BR.header, header))
        headerBinding.executePendingBindings()
        assertEquals(View.GONE, headerBinding.voucherHeaderCell.visibility)
        assertEquals(View.VISIBLE, headerBinding.checkoutHeaderFooter.visibility)
        // The model's setters notify the binding, which schedules a rebind that the next idle
        // runs.
        header.setShowVoucher(true)
        header.setCheckoutFooterVisibility(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, headerBinding.voucherHeaderCell.visibility)
        assertEquals(View.GONE, headerBinding.checkoutHeaderFooter.visibility)
    }

    @Test
    fun aModulesMapperNamesTheVariablesOfItsOwnIds() {
        // Each module has its own mapper and BR class, so the ids come from the checkout module's
        // BR, not the app's.
        val checkout = com.renretix.checkout.DataBinderMapperImpl()
        assertEquals("onClick", checkout.convertBrIdToString(com.renretix.checkout.BR.onClick))
        assertEquals("viewModel", checkout.convertBrIdToString(com.renretix.checkout.BR.viewModel))
    }

    @Test
    fun anIncludeUnderAViewBoundByItsIdIsBoundWithTheLayout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.RenreTixTheme))
        // The donation header is included inside the collapsing toolbar, which the binding finds by its id.
        val donation = DataBindingUtil.inflate<com.renretix.donation.databinding.MakeDonationActivityBinding>(
            inflater, com.renretix.donation.R.layout.make_donation_activity, null, false)
        // The included header is the collapsing toolbar's second child, at index 1.
        val header = donation.collapsingToolbar.getChildAt(1)
        assertSame(header, donation.donationHeaderLayout.root)
        // The include gets its own binding, registered on its root view.
        assertSame(donation.donationHeaderLayout, DataBindingUtil.getBinding<ViewDataBinding>(header))
    }
}
