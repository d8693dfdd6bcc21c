/*
 * Declares the Dagger component for the UI layer: Dagger generates an implementation from it at
 * build time, merging the bindings of UiModule, AppModule and CommandModule into one graph. Apart
 * from the single provision method for DisplayMetrics, every member is an overload named inject.
 * Each one takes an object that was already built elsewhere and fills its injectable members from
 * that graph; the component never creates these objects. The argument's static type picks the
 * overload, so each screen, view, view model or helper needs its own entry for its own members to
 * be filled. Bindings scoped @Singleton are shared by every call made on the same component
 * instance.
 */
package com.renretix.peyadagger.daggercomponents

import android.util.DisplayMetrics

import com.renretix.access.splash.SplashActivity
import com.renretix.access.splash.SplashViewModel
import com.renretix.access.walkthrough.WalkthroughActivity
import com.renretix.access.walkthrough.WalkthroughPageFragment
import com.renretix.access.walkthrough.WalkthroughViewModel
import com.renretix.activities.BaseActivity
import com.renretix.activities.CartActivity
import com.renretix.activities.CreditCardChooserActivity
import com.renretix.activities.FragmentInformation
import com.renretix.activities.FragmentStampsResultList
import com.renretix.activities.ProductDetailActivity
import com.renretix.activities.UserNotificationsActivity
import com.renretix.activities.UserSettingsActivity
import com.renretix.activities.billing.BillingActivity
import com.renretix.activities.billing.BillingFragment
import com.renretix.activities.chat.ChatActivity
import com.renretix.activities.chat.ChatFragment
import com.renretix.activities.checkout.CheckOutActivity
import com.renretix.activities.checkout.CheckOutFragment
import com.renretix.activities.customviews.PopularDishesPagerFragment
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount
import com.renretix.activities.customviews.promotions.CustomPromotionView
import com.renretix.activities.customviews.promotions.CustomVerticalBannerView
import com.renretix.activities.dialogs.BaseDialogFragment
import com.renretix.activities.dialogs.CartDeletingDialog
import com.renretix.activities.helpers.helpers.GenericLoadHelper
import com.renretix.activities.newfeed.NewsFeedActivity
import com.renretix.activities.newfeed.NewsFeedFragment
import com.renretix.activities.onboarding.OnboardingFragment
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingActivity
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment
import com.renretix.activities.payment.PaymentGatewayActivity
import com.renretix.activities.referralprogram.ReferralProgramActivity
import com.renretix.activities.referralprogram.ReferralProgramFragment
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionActivity
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment
import com.renretix.activities.repeatorder.RepeatOrderDetailActivity
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment
import com.renretix.activities.restaurantchannel.FragmentItemChannels
import com.renretix.activities.restaurantchannel.RestaurantChannelActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.activities.search.SelectAreaFragment
import com.renretix.activities.search.SelectCityFragment
import com.renretix.activities.search.SelectCountryFragment
import com.renretix.activities.terms.TermsAndConditionsActivity
import com.renretix.activities.terms.TermsAndConditionsFragment
import com.renretix.agevalidation.AgeValidationInstanceMaker
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.viewmodel.CycleViewModel
import com.renretix.campaign.screens.detail.CampaignDetailActivity
import com.renretix.checkout.cardform.CardFormActivity
import com.renretix.checkout.cardform.CardFormFragment
import com.renretix.checkout.cardform.viewmodel.CardContainerViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormValidationViewModel
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel
import com.renretix.checkout.cardform.viewmodel.SupportedOptionsViewModel
import com.renretix.customercomms.channels.ChannelViewModel
import com.renretix.customercomms.channels.ChannelsActivity
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew
import com.renretix.customercomms.newsfeed.NewsFeedViewModel
import com.renretix.deeplinks.activities.DeepLinkBaseActivity
import com.renretix.deeplinks.activities.ResetPasswordDeeplinkerActivity
import com.renretix.favorites.AddFavoriteViewModel
import com.renretix.favorites.FavoritesActivity
import com.renretix.favorites.FavoritesViewModel
import com.renretix.gtmtracking.favorites.GTMFavoritesService
import com.renretix.gtmtracking.shoplist.GTMShopListService
import com.renretix.handlers.gtmtracking.GtmPusher
import com.renretix.loyalties.activities.AllianceDetailActivity
import com.renretix.loyalties.activities.MyAccountActivity
import com.renretix.loyalties.activities.SubscriptionDocumentActivity
import com.renretix.loyalties.activities.SubscriptionsActivity
import com.renretix.loyalties.adapters.PendingBenefitsRenderer
import com.renretix.loyalties.fragments.AccountAlliancesFragment
import com.renretix.loyalties.fragments.AccountAlliancesJoinedFragment
import com.renretix.loyalties.fragments.AccountAlliancesSignUpFragment
import com.renretix.loyalties.fragments.AccountSubscribedFragment
import com.renretix.loyalties.fragments.AccountValidationFragment
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment
import com.renretix.loyalties.fragments.MyAccountFragment
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel
import com.renretix.ncr.joker.JokerBroadcastReceiver
import com.renretix.ncr.joker.activities.JokerExitActivity
import com.renretix.ncr.joker.activities.JokerHomeActivity
import com.renretix.ncr.joker.fragment.JokerExitFragment
import com.renretix.ncr.joker.fragment.JokerHomeFragment
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.ncr.oferton.activities.OfertonActivity
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import com.renretix.paymentGateway.PaymentGatewayViewModel
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity
import com.renretix.peyadagger.daggermodules.AppModule
import com.renretix.peyadagger.daggermodules.CommandModule
import com.renretix.peyadagger.daggermodules.UiModule
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza
import com.renretix.plus.view.activities.PlusStatusActivity
import com.renretix.plus.view.activities.PlusSubscribeActivity
import com.renretix.plus.view.fragments.BillingInfoFragment
import com.renretix.plus.view.fragments.PlusCardListFragment
import com.renretix.plus.view.fragments.PlusInfoFragment
import com.renretix.plus.view.fragments.PlusOnboardingFragment
import com.renretix.plus.view.fragments.PlusOnboardingRebrandFragment
import com.renretix.plus.view.fragments.PlusOnboardingVariationFragment
import com.renretix.plus.view.fragments.StatusCancelledFragment
import com.renretix.plus.view.fragments.StatusCancelledRebrandFragment
import com.renretix.plus.view.fragments.StatusSubscribedFragment
import com.renretix.plus.view.fragments.StatusSubscribedRebrandFragment
import com.renretix.plus.viewmodel.PlusStatusViewModel
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.services.core.connection.ServiceLogInterceptor
import com.renretix.shopdetail.MenuFragment
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView
import com.renretix.shopdetail.cells.lastproducts.LastProductView
import com.renretix.shopdetail.cells.list.SectionHeaderListView
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView
import com.renretix.shopdetail.cells.populardishes.PopularDishesView
import com.renretix.shopdetail.cells.sectionslist.SectionListView
import com.renretix.shopdetail.cells.shelve.ShelveSectionView
import com.renretix.shopdetail.dialog.ChoiceListView
import com.renretix.shopdetail.dialog.MultipleChoiceDialog
import com.renretix.shopdetail.header.BaseShopHeader
import com.renretix.shopdetail.header.ShelvesShopHeader
import com.renretix.shopdetail.navigationsection.CustomViewHeaderInfo
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection
import com.renretix.shopdetail.reviews.FragmentReviews
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItem
import com.renretix.shoplist.cells.shopcategory.shopcard.ShopCardView
import com.renretix.shoplist.cells.swimlane.SwimlaneView
import com.renretix.shoplist.component.CustomEmptyView
import com.renretix.shoplist.component.HomeNavigationView
import com.renretix.shoplist.component.SearchLauncherView
import com.renretix.shoplist.component.VerticalTabItem
import com.renretix.shoplist.filters.FilterChannelButton
import com.renretix.shoplist.filters.FilterChannelsView
import com.renretix.shoplist.filters.FilterPaymentMethodButton
import com.renretix.shoplist.filters.FilterPaymentsView
import com.renretix.shoplist.filters.FilterSortButton
import com.renretix.shoplist.ui.activity.BaseLauncherActivity
import com.renretix.shoplist.ui.activity.OnboardingLauncherActivity
import com.renretix.shoplist.ui.activity.SearchExpandedActivity
import com.renretix.shoplist.ui.activity.SwimlaneDetailActivity
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import com.renretix.shoplist.ui.fragment.LauncherFragment
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel
import com.renretix.upselling.UpsellingSwimlaneView
import com.renretix.useracount.UserChangePasswordActivity
import com.renretix.userorders.oldversion.OldOrdersActivity
import com.renretix.userorders.oldversion.OrdersFragment
import com.renretix.userorders.view.activities.OrdersActivity
import com.renretix.userorders.view.fragments.BaseOrdersFragment
import com.renretix.userorders.viewmodels.BaseOrdersViewModel
import com.renretix.versioning.VersioningActivity

import dagger.Component

import javax.inject.Singleton

@Component(modules = [UiModule::class, AppModule::class, CommandModule::class])
@Singleton
interface UiComponent {

    fun displayMetrics(): DisplayMetrics

    // Splash
    fun inject(splashActivity: SplashActivity)
    fun inject(splashViewModel: SplashViewModel)

    // Walkthrough
    fun inject(walkthroughActivity: WalkthroughActivity)
    /**
     * Kotlin and Java choose among these same-named overloads by the argument's static type at the
     * call site, not by its runtime class. Passing a WalkthroughPageFragment as its own type picks
     * this entry. Passing it through a variable typed as a supertype picks the overload for that
     * supertype, and then only that supertype's members are filled; if no overload matches, the
     * call fails to compile.
     */
    fun inject(walkthroughPageFragment: WalkthroughPageFragment)
    fun inject(walkthroughViewModel: WalkthroughViewModel)

    // Ordering
    fun inject(baseActivity: BaseActivity)
    /**
     * Suppose a subclass of BaseActivity has no overload of its own. A call with it falls to this
     * entry, and only the fields declared in BaseActivity and its supertypes get set, while the
     * subclass's own injected fields stay empty. When a call resolves to one of the specific
     * activity entries that follow, the members declared in that class are included as well.
     */
    fun inject(cartActivity: CartActivity)
    fun inject(creditCardChooserActivity: CreditCardChooserActivity)
    fun inject(fragmentInformation: FragmentInformation)
    fun inject(fragmentStampsResultList: FragmentStampsResultList)
    fun inject(productDetailActivity: ProductDetailActivity)
    fun inject(userNotificationsActivity: UserNotificationsActivity)
    fun inject(userSettingsActivity: UserSettingsActivity)

    // Billing
    fun inject(billingActivity: BillingActivity)
    fun inject(billingFragment: BillingFragment)

    // Chat
    fun inject(chatActivity: ChatActivity)
    fun inject(chatFragment: ChatFragment)

    // CheckOut
    fun inject(checkOutActivity: CheckOutActivity)
    fun inject(checkOutFragment: CheckOutFragment)

    // CustomViews
    fun inject(popularDishesPagerFragment: PopularDishesPagerFragment)
    /**
     * Custom views are created by layout inflation or by their own constructors, not by this
     * component. They therefore get dependencies only through calls like this one, and any
     * injected field read before the call is still unset.
     */
    fun inject(customViewPriceWithDiscount: CustomViewPriceWithDiscount)
    fun inject(promotionView: CustomPromotionView)
    fun inject(customVerticalBannerView: CustomVerticalBannerView)

    // Dialogs
    fun inject(baseDialogFragment: BaseDialogFragment)
    /**
     * The BaseDialogFragment overload just above takes the class imported from
     * com.renretix.activities.dialogs. A different class with the same simple name, from
     * com.renretix.baseui.deprecated.dialog, has its own overload further down written with its
     * full package name, because without an alias one file can import only one class per simple
     * name. The two are separate overloads, and a call resolves to one of them according to which
     * class the argument is.
     */
    fun inject(cartDeletingDialog: CartDeletingDialog)
    fun inject(genericLoadHelper: GenericLoadHelper)

    // NewsFeed
    fun inject(newsFeedActivity: NewsFeedActivity)
    fun inject(newsFeedFragment: NewsFeedFragment)

    // Onboarding
    fun inject(onboardingFragment: OnboardingFragment)

    // OrderStatusConfirmation
    fun inject(orderStatusConfirmationActivity: OrderStatusConfirmationActivity)
    fun inject(orderStatusConfirmationFragment: OrderStatusConfirmationFragment)

    // OrderStatusReceipt
    fun inject(orderStatusReceiptActivity: OrderStatusReceiptActivity)
    /**
     * Parameter names such as orderReceiptFragment play no part in Dagger's matching. Only the
     * parameter type decides which members are injected, so a name that differs from its type
     * changes nothing.
     */
    fun inject(orderReceiptFragment: OrderStatusReceiptFragment)

    // OrderStatusTracking
    fun inject(orderStatusTrackingActivity: OrderStatusTrackingActivity)
    fun inject(orderStatusTrackingFragment: OrderStatusTrackingFragment)

    // Payment Gateway
    fun inject(paymentGatewayActivity: PaymentGatewayActivity)

    // Referral Program
    fun inject(referralProgramActivity: ReferralProgramActivity)
    fun inject(referralProgramFragment: ReferralProgramFragment)
    fun inject(referralProgramTutorialActivity: ReferralProgramTermsConditionActivity)
    fun inject(referralProgramTutorialFragment: ReferralProgramTermsConditionFragment)

    // Repeat order detail
    fun inject(repeatOrderDetailActivity: RepeatOrderDetailActivity)
    fun inject(repeatOrderDetailFragment: RepeatOrderDetailFragment)

    // Restaurant channel
    fun inject(fragmentItemChannels: FragmentItemChannels)
    fun inject(restaurantChannelActivity: RestaurantChannelActivity)

    // Search
    fun inject(searchActivity: SearchActivity)
    fun inject(selectAreaFragment: SelectAreaFragment)
    fun inject(selectCityFragment: SelectCityFragment)
    fun inject(selectCountryFragment: SelectCountryFragment)

    // TermsAndConditions
    fun inject(termsAndConditionsActivity: TermsAndConditionsActivity)
    fun inject(termsAndConditionsFragment: TermsAndConditionsFragment)

    fun inject(ageValidationInstanceMaker: AgeValidationInstanceMaker)
    fun inject(emailAuthActivity: EmailAuthActivity)

    // Views
    fun inject(customPrimaryToolbar: CustomPrimaryToolbar)
    fun inject(labeledEditText: LabeledEditText)

    // Dialog
    fun inject(baseDialogFragment: com.renretix.baseui.deprecated.dialog.BaseDialogFragment)

    // Camp - Cycles
    fun inject(cycleViewModel: CycleViewModel)

    // Campaign
    fun inject(campaignDetailActivity: CampaignDetailActivity)

    // Card Form
    fun inject(cardFormActivity: CardFormActivity)
    fun inject(cardFormFragment: CardFormFragment)
    fun inject(cardContainerViewModel: CardContainerViewModel)
    fun inject(cardFormEventViewModel: CardFormEventViewModel)
    fun inject(cardFormValidationViewModel: CardFormValidationViewModel)
    fun inject(cardFormViewModel: CardFormViewModel)
    fun inject(supportedOptionsViewModel: SupportedOptionsViewModel)

    // Channels
    fun inject(channelsViewModel: ChannelViewModel)
    fun inject(channelsActivity: ChannelsActivity)

    // NewsFeed
    fun inject(newsFeedNewActivity: NewsFeedActivityNew)
    /**
     * NewsFeedActivityNew and NewsFeedViewModel come from a different package than the
     * NewsFeedActivity and NewsFeedFragment entries above. Each class has its own overload, so
     * injecting one never fills the members of another.
     */
    fun inject(newsFeedViewModel: NewsFeedViewModel)

    // Deeplinks
    fun inject(deepLinkBaseActivity: DeepLinkBaseActivity)
    fun inject(passwordDeeplinkerActivity: ResetPasswordDeeplinkerActivity)

    // Favorites
    fun inject(addFavoriteViewModel: AddFavoriteViewModel)
    fun inject(favoritesActivity: FavoritesActivity)
    fun inject(favoritesViewModel: FavoritesViewModel)

    // Gtm

    fun inject(gtmFavoritesService: GTMFavoritesService)
    fun inject(gtmShopListService: GTMShopListService)
    /**
     * Tracking helpers such as GtmPusher also receive their dependencies through members
     * injection. An instance made with a plain constructor call has no injected dependencies until
     * it is passed here.
     */
    fun inject(gtmPusher: GtmPusher)

    // Alliance Detail
    fun inject(allianceDetailActivity: AllianceDetailActivity)

    // My Account
    fun inject(myAccountActivity: MyAccountActivity)

    // Subscription Document
    fun inject(subscriptionDocumentActivity: SubscriptionDocumentActivity)

    // Subscriptions
    fun inject(subscriptionsActivity: SubscriptionsActivity)

    // Alliances
    fun inject(pendingBenefitsView: PendingBenefitsRenderer.PendingBenefitsView)
    fun inject(accountAlliancesFragment: AccountAlliancesFragment)
    fun inject(accountAlliancesJoinedFragment: AccountAlliancesJoinedFragment)
    fun inject(accountAlliancesSignUpFragment: AccountAlliancesSignUpFragment)
    fun inject(accountSubscribedFragment: AccountSubscribedFragment)
    fun inject(accountValidationFragment: AccountValidationFragment)
    fun inject(benefitsAllianceDetailFragment: BenefitsAllianceDetailFragment)
    fun inject(discountsAllianceDetailFragment: DiscountsAllianceDetailFragment)
    fun inject(myAccountFragment: MyAccountFragment)
    fun inject(accountAlliancesViewModel: AccountAlliancesViewModel)
    fun inject(alliancesDocumentsViewModel: AlliancesDocumentsViewModel)
    fun inject(subscribedAllianceViewModel: SubscribedAllianceViewModel)

    // Joker
    fun inject(jokerBroadcastReceiver: JokerBroadcastReceiver)
    /**
     * When Android instantiates a broadcast receiver itself, Dagger plays no part in its
     * construction. JokerBroadcastReceiver above can therefore get its dependencies only by
     * passing itself to its overload.
     */
    fun inject(jokerExitActivity: JokerExitActivity)
    fun inject(jokerHomeActivity: JokerHomeActivity)
    fun inject(jokerExitFragment: JokerExitFragment)
    fun inject(jokerHomeFragment: JokerHomeFragment)
    fun inject(jokerViewModel: JokerViewModel)

    // Oferton
    fun inject(ofertonActivity: OfertonActivity)
    fun inject(ofertonViewModel: OfertonViewModel)

    // Payments
    fun inject(paymentGatewayViewModel: PaymentGatewayViewModel)
    fun inject(paymentMethodsActivity: PaymentMethodsActivity)
    fun inject(paymentMethodRequiredFieldActivity: PaymentMethodRequiredFieldActivity)

    // PizzaPizza
    fun inject(fragmentPromoPizzaPizza: FragmentPromoPizzaPizza)

    // Plus
    fun inject(plusStatusActivity: PlusStatusActivity)
    fun inject(plusSubscribeAtivity: PlusSubscribeActivity)
    fun inject(billingInfoFragment: BillingInfoFragment)
    fun inject(plusCardListFragment: PlusCardListFragment)
    fun inject(plusInfoFragment: PlusInfoFragment)
    fun inject(plusOnboardingFragment: PlusOnboardingFragment)
    /**
     * The rebrand and variation fragments are separate classes with separate overloads. If one
     * subclasses another, passing it as its own type injects both its own and its inherited
     * members, while passing it as the parent type injects only the parent's.
     */
    fun inject(plusOnboardingRebrandFragment: PlusOnboardingRebrandFragment)
    fun inject(plusOnboardingVariationFragment: PlusOnboardingVariationFragment)
    fun inject(statusCancelledFragment: StatusCancelledFragment)
    fun inject(statusCancelledRebrandFragment: StatusCancelledRebrandFragment)
    fun inject(statusSubscribedFragment: StatusSubscribedFragment)
    fun inject(statusSubscribedRebrandFragment: StatusSubscribedRebrandFragment)
    fun inject(plusStatusViewModel: PlusStatusViewModel)
    fun inject(plusSubscribeViewModel: PlusSubscribeViewModel)

    // Services
    fun inject(serviceLogInterceptor: ServiceLogInterceptor)

    // Menu
    fun inject(menuFragment: MenuFragment)

    // Shop Detail
    fun inject(shopDetailActivity: ShopDetailActivity)
    fun inject(lastProductSectionView: LastProductSectionView)
    fun inject(lastProductView: LastProductView)
    fun inject(sectionHeaderListView: SectionHeaderListView)
    fun inject(popularDishesSectionView: PopularDishesSectionView)
    fun inject(popularDishesView: PopularDishesView)
    fun inject(sectionListView: SectionListView)
    fun inject(shelveSectionView: ShelveSectionView)
    fun inject(choiceListView: ChoiceListView)
    fun inject(multipleChoiceDialog: MultipleChoiceDialog)
    /**
     * BaseShopHeader and ShelvesShopHeader each have an entry. A header held in a variable of the
     * base type resolves to the BaseShopHeader overload even when the object is a
     * ShelvesShopHeader, and then only the base class's members are filled.
     */
    fun inject(baseShopHeader: BaseShopHeader)
    fun inject(shelvesShopHeader: ShelvesShopHeader)
    fun inject(customViewHeaderInfo: CustomViewHeaderInfo)
    fun inject(customViewNavigationSection: CustomViewNavigationSection)
    fun inject(fragmentReviews: FragmentReviews)
    fun inject(repeatProductViewModel: RepeatProductViewModel)

    // ShopList
    fun inject(groceriesListContainerView: GroceriesShopsContainerView)
    fun inject(groceriesListView: GroceriesShopItem)
    fun inject(shopCardView: ShopCardView)
    fun inject(swimlaneView: SwimlaneView)
    fun inject(customEmptyView: CustomEmptyView)
    fun inject(homeNavigationView: HomeNavigationView)
    fun inject(verticalView: SearchLauncherView)
    fun inject(verticalTabItem: VerticalTabItem)
    fun inject(filterChannelButton: FilterChannelButton)
    fun inject(filterChannelsView: FilterChannelsView)
    fun inject(filterPaymentMethodButton: FilterPaymentMethodButton)
    fun inject(filterPaymentsView: FilterPaymentsView)
    fun inject(filterSortButton: FilterSortButton)
    fun inject(baseLauncherActivity: BaseLauncherActivity)
    fun inject(onboardingLaunchrActivity: OnboardingLauncherActivity)
    fun inject(searchExpandedActivity: SearchExpandedActivity)
    fun inject(swimlaneDetailActivity: SwimlaneDetailActivity)
    fun inject(filtersCategoryFragment: FiltersCategoryFragment)
    fun inject(filtersRefineFragment: FiltersRefineFragment)
    fun inject(launcherFragment: LauncherFragment)
    fun inject(onboardingLauncherFragment: OnboardingLauncherFragment)
    fun inject(swimlaneDetailFragment: SwimlaneDetailFragment)
    fun inject(onboardingLauncherViewModel: OnboardingLauncherViewModel)

    // Upselling
    fun inject(upsellingSwimlaneView: UpsellingSwimlaneView)

    // User Account
    fun inject(userChangePasswordActivity: UserChangePasswordActivity)

    // Oders
    fun inject(ordersActivity: OldOrdersActivity)
    /**
     * Two sets of order screens sit side by side. OldOrdersActivity and OrdersFragment come from
     * the oldversion package, and OrdersActivity and BaseOrdersFragment come from the view
     * package. Reused parameter names such as ordersActivity do not clash, because both Kotlin and
     * the generated Java tell overloads apart by parameter type alone.
     */
    fun inject(ordersFragment: OrdersFragment)
    fun inject(ordersActivity: OrdersActivity)
    fun inject(ordersFragment: BaseOrdersFragment)
    fun inject(ordersViewModel: BaseOrdersViewModel)

    // Versioning
    fun inject(versioningActivity: VersioningActivity)
}
