/*
 * Builds the checkout screen's ordered list of row configurations and answers delivery-time
 * questions for a shop. For delivery times, a remote capacity flag from the demand capacity
 * repository picks the source. When the flag is on, the order-times data source is queried with
 * the shop id and current coordinates; otherwise the cart manager's preorder-times service is
 * used. Results come back through callbacks, or through a suspended coroutine for
 * checkDeliveryTime. For the screen, getCheckoutConfiguration first stores the cart cost
 * description, which the ticket and cash back rows then read; the other rows come from checkout,
 * payment and location state, with taps forwarded to the supplied action handlers.
 */
package com.renretix.checkout.services.repositories

import com.renretix.cart.service.CartManager
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper
import com.renretix.cart.service.repository.models.CartCostDescription
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.type.PreOrderVersion
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.businesslogic.handlers.TicketRowActions
import com.renretix.checkout.services.dtos.DeliveryTimeRequest
import com.renretix.checkout.utils.addBinDiscount
import com.renretix.checkout.utils.addCashBack
import com.renretix.checkout.utils.addContactLessWidget
import com.renretix.checkout.utils.addDeliveryNotesTitle
import com.renretix.checkout.utils.addDeliveryTimeActionable
import com.renretix.checkout.utils.addDeliveryTypeActionable
import com.renretix.checkout.utils.addDonationWidget
import com.renretix.checkout.utils.addDropOffNotesActionable
import com.renretix.checkout.utils.addJokerDiscount
import com.renretix.checkout.utils.addNotes
import com.renretix.checkout.utils.addPaymentMethod
import com.renretix.checkout.utils.addPaymentMethodActionable
import com.renretix.checkout.utils.addPlusReBrandDiscount
import com.renretix.checkout.utils.addShippingAmount
import com.renretix.checkout.utils.addShippingDetailTitle
import com.renretix.checkout.utils.addShopAddressActionable
import com.renretix.checkout.utils.addStampsDiscount
import com.renretix.checkout.utils.addSubTotal
import com.renretix.checkout.utils.addTaxAmount
import com.renretix.checkout.utils.addTermsAndConditions
import com.renretix.checkout.utils.addTipsWidget
import com.renretix.checkout.utils.addTotal
import com.renretix.checkout.utils.addUserAddressActionable
import com.renretix.checkout.utils.addUserBillingActionable
import com.renretix.checkout.utils.addUserDocumentActionable
import com.renretix.checkout.utils.addUserPhoneActionable
import com.renretix.checkout.utils.addVoucherButton
import com.renretix.checkout.utils.addVoucherDiscount
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.checkout.view.uimodels.ActionableItemConfiguration
import com.renretix.checkout.view.uimodels.ContactLessItemConfiguration
import com.renretix.checkout.view.uimodels.DonationItemConfiguration
import com.renretix.checkout.view.uimodels.TipsItemConfiguration
import com.renretix.checkout.view.uimodels.TitleItemConfiguration
import com.renretix.models.cart.CartRepository
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.extensions.valueOrDefault
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.orderui.view.customviews.OrderBottomItemConfiguration
import com.renretix.orderui.view.uimodels.ItemConfiguration
import com.renretix.servicecore.repositories.VerticalTextRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Takes most collaborators through the constructor, but pulls the demand capacity repository from
 * Koin lazily, so it is only resolved on first use in a delivery-time method.
 */
internal class CheckoutRepositoryImpl(
    private val cartRepository: CartRepository,
    private val locationDataRepository: LocationDataRepository,
    private val shopDataRepository: ShopDataRepository,
    private val paymentStateRepository: PaymentStateRepository,
    private val checkoutContextWrapper: CheckoutContextWrapper,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val checkoutFwfManager: CheckoutSupportFwfManager,
    private val verticalTextRepository: VerticalTextRepository,
    private val session: Session,
    private val orderTimesDataSource: OrderTimesDataSource,
    private val cartManager: CartManager,
    private val deliveryTimeHelper: DeliveryTimeHelper
) : CheckoutRepository, KoinComponent {

    /**
     * Set only by the callback in getCheckoutConfiguration; getTicketConfiguration and
     * getCashBackConfiguration read it, and reading it before that callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartCostsDescription: CartCostDescription
    private val demandCapacityRepository: DemandCapacityRepository by inject()

    /**
     * Held per instance; clearFlags sets it back to null.
     */
    private var fwfCheckoutPickupAddress: Boolean? = null

    // Uses the demand capacity service when the capacity flag is on, otherwise the cart preorder times
    override suspend fun checkDeliveryTime(shop: Shop, preOrderVersion: PreOrderVersion) =
        suspendCoroutine { it ->
            demandCapacityRepository.getCheckCapacityFlag { isAvailable ->
                if (isAvailable) {
                    // Capacity path: resumes with true when any returned preorder time has
                    // availability above zero, and with false on a null list, an empty list or a
                    // service error.
                    checkDeliveryTime(shop) { checkAvailability -> it.resume(checkAvailability) }
                } else {
                    // Cart path: resumes with true when any date has orderAvailable above
                    // MIN_ORDER_AVAILABLE, and with false otherwise or on error.
                    checkDeliveryTime(preOrderVersion) { checkAvailability -> it.resume(checkAvailability) }
                }
            }
        }

    /**
     * Reports (asap, preorder, dates) through onSuccess. The remote flag and the checkCapacity
     * argument are combined with AND into a local that shadows the parameter; for example, remote
     * true and argument false gives false, so the caller receives (true, true, empty) without any
     * service call. Only when both are true is the order-times service queried, and a service
     * error then reports (false, false, empty).
     */
    override fun checkDeliveryTimeCapacity(shopId: Long, checkCapacity: Boolean, onSuccess: (Boolean, Boolean, List<DeliveryDate>) -> Unit) {
        demandCapacityRepository.getCheckCapacityFlag { isAvailable ->
            val checkCapacity = isAvailable && checkCapacity
            // When either flag is false, both ASAP and preorder are reported available with no
            // dates.
            if (checkCapacity) {
                // Latitude and longitude are read from the location repository when the request is
                // built, not cached here.
                val request = DeliveryTimeRequest(
                    shopId,
                    locationDataRepository.latitude,
                    locationDataRepository.longitude
                )
                orderTimesDataSource.getDeliveryTimeItems(
                    request,
                    onSuccess = {
                        val asap = it.rules?.asap ?: false
                        val preorder = it.rules?.preorder ?: false
                        val items = it.preordertimes?.let {
                            // In this branch checkCapacity is always true, so the helper is always
                            // told to apply capacity. A missing rules block makes asap and
                            // preorder both false, and a missing preordertimes list yields an
                            // empty list without calling the helper.
                            deliveryTimeHelper.processDeliveryDateList(it, checkCapacity, asap)
                        } ?: arrayListOf()
                        onSuccess.invoke(asap, preorder, items)
                    },
                    onError = {
                        onSuccess.invoke(false, false, arrayListOf())
                    }
                )
            } else {
                onSuccess.invoke(true, true, arrayListOf())
            }
        }
    }

    /**
     * Resets the cached pickup address flag to unknown; nothing else here clears it.
     */
    override fun clearFlags() {
        fwfCheckoutPickupAddress = null
    }

    /**
     * Returns rows in a fixed order: cost ticket rows, optional cash back and payment method, four
     * widgets, then the optional detail rows, delivery notes title, notes and terms. Optional
     * builders returning null are skipped with ?.let, so a missing row just closes the gap rather
     * than leaving a placeholder.
     */
    override suspend fun getCheckoutConfiguration(
        ticketRowActions: TicketRowActions,
        detailRowActions: DetailRowActions,
        editPayment: () -> Unit
    ): List<ItemConfiguration> {
        // Must come before getTicketConfiguration and getCashBackConfiguration because both read
        // cartCostsDescription; the unchecked cast throws ClassCastException if the response is
        // any other type.
        cartRepository.getCartCostsDescriptions { response ->
            cartCostsDescription = response as CartCostDescription
        }
        val checkoutList = arrayListOf<ItemConfiguration>()
        checkoutList.addAll(getTicketConfiguration(ticketRowActions = ticketRowActions))
        getCashBackConfiguration()?.let { checkoutList.add(it) }
        getPaymentMethod(editPayment)?.let { checkoutList.add(it) }
        // Tips, donation, shipping title and contactless rows are added without a null check, so
        // they appear on every call.
        checkoutList.add(getTipsWidget())
        checkoutList.add(getDonationWidget())
        checkoutList.add(getShippingDetailTitle())
        checkoutList.add(getContactLessWidget())
        getUserAddressConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        // The shop address row arrives through a callback. It sits between the user address and
        // drop-off notes only if the callback runs before this call returns; if it runs later, it
        // is appended to the end of the same list, which may already have been returned.
        getPartnerAddressConfiguration {
            it?.let { checkoutList.add(it) }
        }
        getDropOffNotesConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getUserPhoneConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getPaymentMethodConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getDeliveryTypeConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getDeliveryTimeConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getUserDocumentConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getUserBillingConfiguration(detailRowActions)?.let { checkoutList.add(it) }
        getDeliveryNotesTitle()?.let { checkoutList.add(it) }
        // Notes come straight from the utility with the state, text, context and flag
        // dependencies; a null result adds no row.
        addNotes(
            checkoutStateRepository = checkoutStateRepository,
            verticalTextRepository = verticalTextRepository,
            checkoutContextWrapper = checkoutContextWrapper,
            checkoutFwfManager = checkoutFwfManager
        )?.let { checkoutList.add(it) }
        getTermsAndConditions()?.let { checkoutList.add(it) }

        return checkoutList
    }

    /**
     * A null result from addDeliveryNotesTitle, decided with the flag manager, means no title row
     * is added.
     */
    internal suspend fun getDeliveryNotesTitle(): TitleItemConfiguration? {
        return addDeliveryNotesTitle(checkoutFwfManager = checkoutFwfManager)
    }

    /**
     * Same flag switch as checkDeliveryTime. With the capacity flag on, dates come from the
     * order-times service, processed using the shop's own capacityCheck; otherwise they come from
     * the cart preorder times. Both paths deliver an empty list on error.
     */
    override fun getDeliveryTimeItems(
        shop: Shop,
        preOrderVersion: PreOrderVersion,
        onSuccess: (List<DeliveryDate>) -> Unit
    ) {
        demandCapacityRepository.getCheckCapacityFlag { isAvailable ->
            if (isAvailable) {
                getDeliveryTimeItems(shop) {
                    onSuccess.invoke(it)
                }
            } else {
                getDeliveryTimeItems(preOrderVersion) {
                    onSuccess.invoke(it)
                }
            }
        }
    }

    /**
     * Passes the caller's result callback straight through, so this method adds no row itself;
     * getCheckoutConfiguration decides where the row goes.
     */
    internal suspend fun getPartnerAddressConfiguration(result: (ActionableItemConfiguration?) -> Unit) {
        addShopAddressActionable(
            checkoutStateRepository = checkoutStateRepository,
            checkoutFwfManager = checkoutFwfManager,
            result = result
        )
    }

    /**
     * Builds the price breakdown from the stored cost description. Each helper may return null,
     * and filterNotNull drops those while keeping the order. For example, when only the joker,
     * stamps and bin discounts are null, the list is: subtotal, shipping, plus rebrand, tax,
     * voucher discount, voucher button, total, then the bottom item. OrderBottomItemConfiguration
     * is created on every call, so the list always ends with it.
     */
    internal suspend fun getTicketConfiguration(ticketRowActions: TicketRowActions): List<ItemConfiguration> {
        val subTotal = addSubTotal(cartCostsDescription, locationDataRepository)
        val jokerDiscount = addJokerDiscount(cartCostsDescription, locationDataRepository)
        val shippingAmount = addShippingAmount(cartCostsDescription, locationDataRepository)
        val plusReBrandDiscount = addPlusReBrandDiscount(cartCostsDescription, locationDataRepository)
        val taxAmount = addTaxAmount(cartCostsDescription, locationDataRepository)
        val stampsDiscount = addStampsDiscount(cartCostsDescription, locationDataRepository)
        // Tapping an applied voucher row edits it, while the voucher button adds one; the button
        // is built from shop data rather than location data.
        val voucherDiscount = addVoucherDiscount(cartCostsDescription, locationDataRepository) {
            ticketRowActions.editVoucher()
        }
        val binDiscount = addBinDiscount(cartCostsDescription, locationDataRepository)
        val voucherButton = addVoucherButton(cartCostsDescription, shopDataRepository) {
            ticketRowActions.addVoucher()
        }
        val totalAmount = addTotal(cartCostsDescription, locationDataRepository)
        val orderConfiguration = listOf(
            subTotal,
            jokerDiscount,
            shippingAmount,
            plusReBrandDiscount,
            taxAmount,
            stampsDiscount,
            voucherDiscount,
            binDiscount,
            voucherButton,
            totalAmount,
            OrderBottomItemConfiguration()
        ).filterNotNull()
        return orderConfiguration
    }

    /**
     * Forwards the chosen date and the capacity control flag to the cart manager. Errors reach
     * errorCallback as the throwable's message, or as the valueOrDefault default when the message
     * is null.
     */
    override fun updateDeliveryTime(
        selectedItem: () -> DeliveryDateRequest,
        successCallback: (DeliveryDateRequest?) -> Unit,
        errorCallback: (String) -> Unit,
        controlCapacity: Boolean
    ) {
        // selectedItem() is evaluated once, when the update starts, not when the service answers.
        cartManager.updateCartDeliveryTime(
            deliveryDate = selectedItem(),
            success = {
                successCallback.invoke(it)
            },
            error = {
                errorCallback.invoke(
                    it.message.valueOrDefault()
                )
            },
            controlCapacity = controlCapacity
        )
    }

    /**
     * Each detail row builder below wires one row's tap to a single DetailRowActions callback;
     * getCheckoutConfiguration adds the row only when it is not null.
     */
    private fun getUserAddressConfiguration(detailRowActions: DetailRowActions) =
        addUserAddressActionable(checkoutStateRepository = checkoutStateRepository) {
            detailRowActions.onAddressTap()
        }

    private fun getUserBillingConfiguration(detailRowActions: DetailRowActions) =
        addUserBillingActionable(
            checkoutStateRepository = checkoutStateRepository,
            locationDataRepository = locationDataRepository,
            contextWrapper = checkoutContextWrapper
        ) {
            detailRowActions.onBillingTap()
        }

    private fun getUserDocumentConfiguration(detailRowActions: DetailRowActions) =
        addUserDocumentActionable(
            checkoutStateRepository = checkoutStateRepository,
            locationDataRepository = locationDataRepository,
            session = session
        ) {
            detailRowActions.onDocumentTap()
        }

    private fun getUserPhoneConfiguration(detailRowActions: DetailRowActions) =
        addUserPhoneActionable(checkoutStateRepository = checkoutStateRepository)
        {
            detailRowActions.onPhoneTap()
        }

    private fun getPaymentMethodConfiguration(detailRowActions: DetailRowActions) =
        addPaymentMethodActionable(
            paymentStateRepository = paymentStateRepository,
            checkoutContextWrapper = checkoutContextWrapper
        ) {
            // The payment method row always reports its tap with isEligible set to false.
            detailRowActions.onPaymentMethodTap(isEligible = false)
        }

    private fun getDeliveryTypeConfiguration(detailRowActions: DetailRowActions) =
        addDeliveryTypeActionable(
            checkoutStateRepository = checkoutStateRepository,
            checkoutContextWrapper = checkoutContextWrapper
        ) {
            detailRowActions.onDeliveryTypeTap()
        }

    private fun getDeliveryTimeConfiguration(detailRowActions: DetailRowActions) =
        addDeliveryTimeActionable(checkoutStateRepository = checkoutStateRepository) {
            detailRowActions.onTimeSelectorTap()
        }

    private fun getDropOffNotesConfiguration(detailRowActions: DetailRowActions) =
        addDropOffNotesActionable(checkoutStateRepository = checkoutStateRepository) {
            detailRowActions.onDropOffNotesTap()
        }

    private fun getShippingDetailTitle() = addShippingDetailTitle()

    /**
     * Reads the current payment state and the card description and logo at call time, so a changed
     * payment method shows only on the next build.
     */
    private fun getPaymentMethod(editPayment: () -> Unit) =
        addPaymentMethod(
            paymentState = paymentStateRepository.paymentState,
            paymentMethodDescription = checkoutContextWrapper.paymentMethodDescription,
            paymentMethodLogo = checkoutContextWrapper.creditCardLogo,
            editPayment = editPayment
        )

    /**
     * Returns addCashBack's result unchanged; null means no cash back row is added.
     */
    private fun getCashBackConfiguration() =
        when (val cashBack = addCashBack(cartCostsDescription, locationDataRepository)) {
            null -> null
            else -> cashBack
        }

    private fun getDonationWidget(): DonationItemConfiguration {
        return addDonationWidget()
    }

    private fun getContactLessWidget(): ContactLessItemConfiguration {
        return addContactLessWidget()
    }

    private fun getTipsWidget(): TipsItemConfiguration {
        return addTipsWidget()
    }

    private fun getTermsAndConditions() = addTermsAndConditions(
        checkoutStateRepository = checkoutStateRepository,
        checkoutContextWrapper = checkoutContextWrapper
    )

    /**
     * Ignores the first success value and forwards only the dates; an error becomes an empty list,
     * so callers cannot tell it apart from no dates.
     */
    private fun getDeliveryTimeItems(preOrderVersion: PreOrderVersion, onSuccess: (List<DeliveryDate>) -> Unit) {
        cartManager.getCartPreorderTimesFromService(
            version = preOrderVersion,
            success = { _, date ->
                onSuccess.invoke(date)
            },
            error = {
                onSuccess.invoke(listOf())
            }
        )
    }

    /**
     * With MIN_ORDER_AVAILABLE at 0, a date with orderAvailable 1 counts as open and one with 0
     * does not; an empty list gives false.
     */
    private fun checkDeliveryTime(preOrderVersion: PreOrderVersion, onSuccess: (Boolean) -> Unit) {
        cartManager.getCartPreorderTimesFromService(
            version = preOrderVersion,
            success = { _, date ->
                onSuccess.invoke(date.any { it.orderAvailable > MIN_ORDER_AVAILABLE })
            },
            error = {
                onSuccess.invoke(false)
            }
        )
    }

    /**
     * Unlike checkDeliveryTimeCapacity, this path takes capacity handling from the shop's
     * capacityCheck field. A null preordertimes list is still passed to the helper, as an empty
     * list.
     */
    private fun getDeliveryTimeItems(
        shop: Shop,
        onSuccess: (List<DeliveryDate>) -> Unit
    ) {
        val request = DeliveryTimeRequest(
            shop.id,
            locationDataRepository.latitude,
            locationDataRepository.longitude
        )
        orderTimesDataSource.getDeliveryTimeItems(
            deliveryTimeRequest = request,
            onSuccess = {
                onSuccess.invoke(
                    deliveryTimeHelper.processDeliveryDateList(
                        it.preordertimes ?: emptyList(),
                        shop.capacityCheck,
                        it.rules?.asap ?: false
                    )
                )
            },
            onError = {
                onSuccess.invoke(listOf())
            }
        )
    }

    /**
     * Only checks for any preorder time with availability above zero; the asap and preorder rules
     * are not consulted here.
     */
    private fun checkDeliveryTime(shop: Shop, onSuccess: (Boolean) -> Unit) {
        val request = DeliveryTimeRequest(
            shop.id,
            locationDataRepository.latitude,
            locationDataRepository.longitude
        )
        orderTimesDataSource.getDeliveryTimeItems(
            deliveryTimeRequest = request,
            onSuccess = { onSuccess.invoke(it.preordertimes?.any { item -> item.availability > 0 } ?: false) },
            onError = { onSuccess.invoke(false) }
        )
    }

    companion object {
        /**
         * Threshold for orderAvailable in the cart path: a date must exceed it, not equal it, to
         * count as available.
         */
        const val MIN_ORDER_AVAILABLE = 0
    }
}
