/*
 * Declares abstract navigation methods with no bodies and no shared state, so each call runs
 * whatever the implementing class provides, including how nulls are handled. Each method returns
 * Unit and takes first the Activity, FragmentActivity or Fragment it is called from, then the data
 * the destination needs. Many names are overloaded and told apart only by parameter count, type or
 * order, so a null literal or reordered argument can pick another overload or fail to compile. A
 * few parameters have defaults, and deprecated members must still be implemented.
 */
package com.renretix.baseui.deprecated.navigation

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.Origin
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.ChannelData
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.loyalty.LoyaltyDocument
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.referral.TermsAndCondition
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.Location
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.models.tracking.TrackingSwimlane
import java.util.ArrayList

/**
 * This interface contains the methods that would need to be implemented in order to be able to navigate inside this project.
 */
interface NavigationCommandI {
    /**
     * Deprecated at the default WARNING level: calls still compile with a warning, and since the
     * interface gives no body, every implementing class must still override it.
     */
    @Deprecated("This flow doesn't exist anymore")
    fun goToPhoneValidationWithAccountKit(sourceActivity: Activity?, defaultCountryCode: String?)

    fun gotoSplashWithClearTaskFlag(sourceActivity: Activity?)

    fun gotoSplash(sourceActivity: Activity?, isDeepLink: Boolean)

    /**
     * The three gotoShopList overloads differ by arity: activity only, lastAction plus
     * languageChanged, or suggestedAddress; a single Boolean after the activity resolves to the
     * suggestedAddress form.
     */
    fun gotoShopList(sourceActivity: Activity?)

    fun gotoShopList(sourceActivity: Activity?, lastAction: String?, languageChanged: Boolean)

    fun gotoShopList(sourceActivity: Activity?, suggestedAddress: Boolean)

    fun gotoShopListDeepLink(sourceActivity: Activity?)

    fun gotoShopListReload(sourceActivity: Activity?)

    fun goToWalkThrough(sourceActivity: Activity?)

    /**
     * Takes a non-null Activity, unlike most members, so a nullable activity reference must be
     * null-checked before this call compiles.
     */
    @Deprecated("Use UserActivationFlows.goToPhoneValidation() method in android-commons instead")
    fun goToPhoneValidationWithTwilio(sourceActivity: Activity, origin: String?)

    fun gotoBrowserLink(sourceActivity: Activity?, url: String?)

    @Deprecated(message = "Use UserActivationFlows.goAuthenticate() method in android-commons instead")
    fun goToAuthenticationLanding(sourceActivity: Activity?)

    fun goOnlinePaymentGateway(sourceActivity: Activity?, paymentMethod: PaymentMethod?)

    /**
     * Every parameter is nullable, so the signature does not guarantee a url, transactionType or
     * token; any presence check is left to the implementation.
     */
    fun goThroughWebPayFlow(
        sourceActivity: Activity?,
        url: String?,
        transactionType: String?,
        webPayToken: String?,
        paymentMethod: PaymentMethod?
    )

    fun goToSpreedlyFlow(sourceActivity: Activity?, paymentMethod: PaymentMethod?, spreedlyFlowCode: Int)

    @Deprecated(message = "Use UserActivationFlows.goAuthenticate() method in android-commons instead")
    fun goToAuthenticateFromCart(sourceActivity: Activity?, origin: String)

    @Deprecated(message = "Use UserActivationFlows.goAuthenticate() method in android-commons instead")
    fun goToAuthenticateWithOrder(sourceActivity: Activity?, userHash: String?, orderHash: String?)

    /**
     * goToPaymentMethods with a capital T is a separate member from the two gotoPaymentMethods
     * overloads below, because Kotlin names are case-sensitive, so each needs its own
     * implementation.
     */
    fun goToPaymentMethods(sourceActivity: Activity?, showSkipStep: Boolean, comeFromShopDetail: Boolean, origin: String?)

    /**
     * This overload and the next differ only in the second parameter, String? reason versus
     * Boolean goToRequiredFieldScreen, so a null second argument can only resolve here.
     */
    fun gotoPaymentMethods(sourceActivity: Activity?, reason: String?, origin: String?)

    fun gotoPaymentMethods(sourceActivity: Activity?, goToRequiredFieldScreen: Boolean, origin: String?)

    fun goToCreditCardFlow(activity: Activity?, paymentMethod: PaymentMethod?)

    fun gotoShopDetailInfo(sourceActivity: Activity?, isInfoRestaurantDeeplinking: Boolean, restaurantName: String?)

    fun gotoShopDetailReviews(sourceActivity: Activity?, isInfoRestaurantDeeplinking: Boolean, restaurantName: String?)

    fun gotoShopDetailFromRepeatOrder(activity: Activity?, canRepeat: Boolean)

    fun gotoShopDetailFeaturedProduct(sourceActivity: Activity?, isFeaturedProductDeeplinking: Boolean)

    fun gotoOrders(sourceActivity: Activity?, isPush: Boolean)

    fun gotoCartActivity(sourceActivity: Activity?, isReOrder: Boolean, comeFromShopShelveDetail: Boolean)

    /**
     * Same parameter list as gotoCartActivity; only the member called tells the two entry points
     * apart.
     */
    fun gotoCartActivityFromPayment(sourceActivity: Activity?, isReOrder: Boolean, comeFromShopShelveDetail: Boolean)

    fun gotoStamps(sourceActivity: Activity?, isPush: Boolean)

    /**
     * viewAllCellTracking is a non-null String, so callers must pass a value even when menuProduct
     * is null.
     */
    fun navigateToProductDetail(
        sourceActivity: Activity?, menuProduct: MenuProduct?, isFeaturedProduct: Boolean, isUpselling: Boolean,
        isReorder: Boolean, viewAllCellTracking: String
    )

    /**
     * Shares its name with the three-argument gotoOrderStatusDetail below, which takes
     * logisticsCode and data strings instead of an order id and flags.
     */
    fun gotoOrderStatusDetail(
        sourceActivity: Activity?,
        orderId: Long,
        fromDeeplink: Boolean,
        fromConfirm: Boolean,
        origin: String?,
        fromChatPush: Boolean
    )

    fun gotoHelpChat(sourceActivity: Activity?, orderId: Long?, origin: String?, type: String?)

    fun gotoHelpChat(
        sourceActivity: Activity?, orderId: Long?, origin: String?, type: String?,
        openFromDeeplink: Boolean
    )

    /**
     * goLogin, goRegister and the next registration method take non-null String arguments (email,
     * origin, names, token), and goRegister also needs a non-null Activity.
     */
    fun goLogin(sourceActivity: Activity?, cameFromCart: Boolean, email: String)

    fun goRegister(sourceActivity: Activity, cameFromCart: Boolean, origin: String)

    fun goRegisterFromFacebook(sourceActivity: Activity?, name: String, lastName: String, fbToken: String)

    fun gotoRegisterLastStep(sourceActivity: Activity?, email: String)

    fun gotoResetPassword(sourceActivity: Activity?, userHash: String?)

    fun gotoOrderReminder(sourceActivity: Activity?)

    fun gotoCreditCardForm(sourceActivity: Activity?, paymentMethod: PaymentMethod?, isPaymentPlus: Boolean, isRejected: Boolean, isWalletTopUp: Boolean)

    fun gotoPaymentMethodRequiredField(sourceActivity: Activity?, goToCheckout: Boolean)

    fun gotoPaymentMethodRequiredField(sourceActivity: Activity?, goToCheckout: Boolean, isPaymentPlus: Boolean)

    /**
     * The false default lets callers omit isPaymentPlus; implementations always use this interface
     * default and may not declare their own.
     */
    fun gotoCreditCardChooser(sourceActivity: Activity?, isPaymentPlus: Boolean = false)

    fun gotoCheckOut(sourceActivity: Activity?, comeFromShopShelveDetail: Boolean)

    fun gotoCheckOutFromCart(sourceActivity: Activity?)

    fun gotoFavorites(sourceActivity: Activity?, origin: String?)

    fun goToChannelDetails(sourceActivity: Activity?, restaurantChannel: Channel?, restaurantChannels: List<Channel>?, verticalsList: List<Vertical>?, restaurantsForFiltersQuery: RestaurantsForFilterQueryParameters?)

    fun gotoReferral(sourceActivity: Activity?, isDeeplink: Boolean)

    fun gotoChain(sourceActivity: Activity?, chain: String?, deeplink: String?)

    /**
     * items is typed MutableList, so the signature lets the implementation add to or remove from
     * the list it is given; the same holds for the next method.
     */
    fun gotoSubscriptionsActivity(sourceActivity: Activity?, items: MutableList<ProgramSubscriptionResult>?, origin: Origin?)

    fun gotoSubscriptionValidationActivity(
        sourceActivity: Activity?, items: MutableList<ProgramSubscriptionResult>?, item: ProgramSubscriptionResult?,
        origin: Origin?
    )

    fun gotoSubscribedAllianceActivity(sourceActivity: Activity?, items: ProgramSubscriptionResult?, origin: Origin?)

    fun gotoSubscriptionDocumentActivity(sourceActivity: Activity?, documentsList: MutableList<LoyaltyDocument>, selectedDocType: LoyaltyDocument?)

    @Deprecated(message = "Deprecated")
    fun gotoWebView(sourceActivity: Activity?, title: String?, url: String?)

    fun gotoWebViewFromRight(sourceActivity: Activity?, title: String?, url: String?)

    fun goToRestaurant(sourceActivity: Activity?, fromReorder: Boolean)

    @Deprecated("Use UserActivationFlows.checkEmailValidationCode() method in android-commons instead")
    fun goToCheckEmailValidationCode(sourceActivity: Activity?, code: String?)

    fun gotoSearchByAddress(sourceActivity: Activity?)

    fun gotoSearchByAddressFromHeaderLocation(sourceActivity: Activity?)

    fun gotoSearchByAddressAux(sourceActivity: Activity?)

    /**
     * This overload and the next both take one nullable value after the activity, so a bare null
     * second argument is ambiguous; name it location or matchedAddress, or cast it.
     */
    fun gotoSearchByAddressAux(sourceActivity: Activity?, location: Location?)

    fun gotoSearchByAddressAux(sourceActivity: Activity?, matchedAddress: Address?)

    fun gotoSearchExpanded(
        sourceActivity: Activity?,
        channels: List<Channel>?,
        currentVertical: Vertical?,
        verticals: List<Vertical>?,
        channelData: ChannelData
    )

    /**
     * Differs from gotoSearchExpanded only by the trailing actionCode Int; in both, channelData is
     * the one non-null argument after the activity.
     */
    fun gotoSearchExpandedForResult(
        sourceActivity: Activity?,
        channels: List<Channel>?,
        currentVertical: Vertical?,
        verticals: List<Vertical>?,
        channelData: ChannelData,
        actionCode: Int
    )

    /**
     * Overloaded with the street-taking goToCreateModifyAddress below; a null second argument is
     * ambiguous unless passed by name as address or street.
     */
    fun goToCreateModifyAddress(
        sourceActivity: Activity?,
        address: Address?,
        userAddressState: UserAddressState?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    fun gotoUserAddresses(
        sourceActivity: Activity?,
        userAddressState: UserAddressState?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    /**
     * One of six gotoValidationMap overloads; this one and the area-taking one need a non-null
     * Activity, and a null second argument is ambiguous between them unless named location or
     * area.
     */
    fun gotoValidationMap(sourceActivity: Activity, location: Location?, mapTrackingOrigin: MapTrackingOrigin?)

    fun goToCreateModifyAddress(
        sourceActivity: Activity?,
        street: Street?,
        userAddressState: UserAddressState?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    /**
     * This overload, the enteredStreet one and the five-argument streets one line up by position,
     * so a null fourth argument can be ambiguous among them unless named address, enteredStreet or
     * streets.
     */
    fun gotoValidationMap(
        sourceActivity: Activity?,
        country: Country?,
        city: City?,
        address: Address?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    /**
     * country is non-null here, unlike in the other gotoValidationMap overloads that take one.
     */
    fun gotoValidationMap(
        sourceActivity: Activity?,
        country: Country,
        city: City?,
        enteredStreet: String?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    /**
     * streets must be an ArrayList, not any List, so a List held elsewhere needs converting, for
     * example with ArrayList(list), before the call.
     */
    fun gotoValidationMap(
        sourceActivity: Activity?,
        country: Country?,
        city: City?,
        area: Area?,
        streets: ArrayList<Street>?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    fun gotoValidationMap(
        sourceActivity: Activity?,
        country: Country?,
        city: City?,
        streets: ArrayList<Street>?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    fun gotoValidationMap(
        sourceActivity: Activity,
        area: Area?,
        mapTrackingOrigin: MapTrackingOrigin?
    )

    fun gotoAddresses(sourceActivity: Activity?, isDeepLink: Boolean)

    fun gotoPlusSubscribeActivity(activity: Activity?, origin: String?)

    fun gotoPlusStatusActivity(activity: Activity?, origin: String?)

    /**
     * The three gotoAccount overloads differ after pushed: programId and origin, nothing, or a
     * goToMySettings Boolean.
     */
    fun gotoAccount(sourceActivity: Activity?, pushed: Boolean, programId: String?, origin: Origin?)

    fun gotoAccount(sourceActivity: Activity?, pushed: Boolean)

    fun gotoAccount(sourceActivity: Activity?, pushed: Boolean, goToMySettings: Boolean)

    fun gotoBillingActivity(sourceActivity: Activity?)

    fun gotoUserNotifications(sourceActivity: Activity?)

    fun gotoUserNotifications(sourceActivity: Activity?, userAddressState: UserAddressState?)

    fun gotoOrderStatusMap(sourceActivity: Activity?, orderId: Long, shopId: Long, businessType: String, vendorName: String)

    fun gotoOrderStatusMap(sourceActivity: Activity?, orderId: Long, shopId: Long, businessType: String)

    fun gotoOrderStatusReceipt(
        sourceActivity: Activity?,
        orderId: Long,
        orderState: String?,
        shopName: String?,
        businessType: String?,
        orderDate: String?
    )

    fun gotoLogistic(sourceActivity: Activity?, code: String?, data: String?, fromOrderStatus: Boolean)

    fun gotoLogistic(sourceActivity: Activity?, code: String?, data: String?)

    fun gotoOferton(sourceActivity: Activity?, shopId: Long?, orderId: Long)

    fun gotoOrderStatusDetail(sourceActivity: Activity?, logisticsCode: String?, data: String?)

    fun gotoCheckoutSuccessful(sourceActivity: Activity?, hasToShowPoll: Boolean, preorder: Boolean)

    /**
     * Unlike the three-argument form, this overload needs a non-null Activity and orderId; shopId
     * and businessType may be null.
     */
    fun gotoCheckoutSuccessful(
        sourceActivity: Activity, hasToShowPoll: Boolean, preorder: Boolean, orderId: Long,
        shopId: Long?, businessType: String?
    )

    /**
     * First of eight gotoShopDetail overloads; it and the next differ only by the trailing
     * channelName, and the nine-parameter overload below puts isPickupPoint before
     * clickedRestaurantView, so positional calls must follow each order.
     */
    fun gotoShopDetail(
        sourceActivity: Activity?, featuredProductId: Long?, isReorder: Boolean,
        clickedRestaurantView: View?, isPickupPoint: Boolean, origin: ShopDetailEnumOrigin?
    )

    fun gotoShopDetail(
        sourceActivity: Activity?, featuredProductId: Long?, isReorder: Boolean, clickedRestaurantView: View?,
        isPickupPoint: Boolean, origin: ShopDetailEnumOrigin?, channelName: String?
    )

    fun gotoShopDetail(sourceActivity: Activity?, featuredProductId: Long?, isReorder: Boolean, clickedRestaurantView: View?, origin: ShopDetailEnumOrigin?)

    fun gotoShopDetail(sourceActivity: Activity?, featuredProductId: Long?, isReorder: Boolean, clickedRestaurantView: View?)

    /**
     * A call like gotoShopDetail(activity, null, true, null) fits both this and the four-argument
     * featuredProductId overload above, since their second and fourth slots are all nullable, so
     * name or cast the arguments.
     */
    fun gotoShopDetail(sourceActivity: Activity?, clickedRestaurantView: View?, isPickupPoint: Boolean, channelName: String?)

    /**
     * The only gotoShopDetail overload with a default: callers may omit channelName, and
     * implementations always use that default. Its origin is non-null, unlike the
     * ShopDetailEnumOrigin? of the other overloads.
     */
    fun gotoShopDetail(
        sourceActivity: Activity?, featuredProductId: Long?, isReorder: Boolean, isPickupPoint: Boolean,
        clickedRestaurantView: View?, origin: ShopDetailEnumOrigin, categoryId: Long?, searchValue: String?,
        channelName: String? = null
    )

    fun gotoRepeatOrderDetails(sourceActivity: Activity?, order: RepeatableOrder?, fromWidget: Boolean)

    fun gotoRepeatOrderDetails(sourceActivity: Activity?, orderId: Long?)

    fun gotoRepeatOrderDetailsNotFound(sourceActivity: Activity?, shopId: Long?)

    /**
     * Takes a non-null Uri, while goToDeeplinkActivity at the end takes a nullable String; the two
     * are separate members.
     */
    fun launchDeeplink(activity: Activity?, deeplink: Uri)

    /**
     * Needs both a Fragment and an Activity, neither nullable.
     */
    fun goToDropOffNotes(sourceFragment: Fragment, activity: Activity, address: Address?)

    fun goToQualtricsPoll(from: Activity?, url: String?)

    fun goToCreditCardScan(fragment: Fragment)

    fun gotoSwimlaneDetails(sourceActivity: Activity?, code: String?, vertical: Vertical?, trackingSwimlane: TrackingSwimlane?)

    fun gotoTermsAndConditions(sourceActivity: Activity?)

    fun gotoVertical(sourceActivity: Activity?, vertical: Vertical?, origin: OpenOrigin?)

    /**
     * Takes a FragmentActivity rather than a plain Activity, and selectedPaymentMethod must be
     * non-null.
     */
    fun goToEditCard(activity: FragmentActivity?, selectedPaymentMethod: PaymentMethod, hasOnlineOnly: Boolean, isRejected: Boolean, origin: String?)

    fun gotoJokerExit(sourceActivity: Activity?, endTime: Boolean, screenType: String)

    fun gotoJoker(sourceActivity: Activity?)

    /**
     * The last two gotoShopDetail overloads take only a menuLink String? or only a
     * FragmentActivity.
     */
    fun gotoShopDetail(sourceActivity: Activity?, menuLink: String?)

    fun gotoShopDetail(activity: FragmentActivity?)

    /**
     * list must be an ArrayList when given; a plain List will not compile here.
     */
    fun gotoReferralProgramTermsAndCondition(sourceActivity: Activity?, list: ArrayList<TermsAndCondition>?)
    fun gotoUnavailableServicePage(sourceActivity: Activity?)
    /**
     * isFromDeeplink defaults to false, so callers may omit it; implementations always use this
     * default.
     */
    fun gotoNewsfeed(sourceActivity: Activity?, isFromDeeplink: Boolean = false)
    fun gotoOnboardingLauncher(sourceActivity: Activity?)
    fun goToDeeplinkActivity(sourceActivity: Activity?, deeplink: String?)
}
