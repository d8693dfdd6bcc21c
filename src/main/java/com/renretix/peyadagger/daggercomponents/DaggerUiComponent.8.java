package com.renretix.peyadagger.daggercomponents;

import com.renretix.access.splash.SplashActivity;
import com.renretix.access.splash.SplashViewModel;
import com.renretix.access.walkthrough.WalkthroughActivity;
import com.renretix.access.walkthrough.WalkthroughPageFragment;
import com.renretix.access.walkthrough.WalkthroughViewModel;
import com.renretix.activities.FragmentInformation;
import com.renretix.activities.FragmentStampsResultList;
import com.renretix.activities.billing.BillingFragment;
import com.renretix.activities.chat.ChatActivity;
import com.renretix.activities.chat.ChatFragment;
import com.renretix.activities.checkout.CheckOutActivity;
import com.renretix.activities.checkout.CheckOutFragment;
import com.renretix.activities.customviews.PopularDishesPagerFragment;
import com.renretix.activities.customviews.customviewpricewithdiscount.CustomViewPriceWithDiscount;
import com.renretix.activities.customviews.promotions.CustomPromotionView;
import com.renretix.activities.customviews.promotions.CustomVerticalBannerView;
import com.renretix.activities.dialogs.CartDeletingDialog;
import com.renretix.activities.helpers.helpers.GenericLoadHelper;
import com.renretix.activities.newfeed.NewsFeedActivity;
import com.renretix.activities.newfeed.NewsFeedFragment;
import com.renretix.activities.onboarding.OnboardingFragment;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity;
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationFragment;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptActivity;
import com.renretix.activities.orderstatus.receipt.OrderStatusReceiptFragment;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingActivity;
import com.renretix.activities.orderstatus.tracking.OrderStatusTrackingFragment;
import com.renretix.activities.payment.PaymentGatewayActivity;
import com.renretix.activities.referralprogram.ReferralProgramActivity;
import com.renretix.activities.referralprogram.ReferralProgramFragment;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionActivity;
import com.renretix.activities.referralprogram.ReferralProgramTermsConditionFragment;
import com.renretix.activities.repeatorder.RepeatOrderDetailFragment;
import com.renretix.activities.restaurantchannel.FragmentItemChannels;
import com.renretix.activities.search.SearchActivity;
import com.renretix.activities.search.SelectAreaFragment;
import com.renretix.activities.search.SelectCityFragment;
import com.renretix.activities.search.SelectCountryFragment;
import com.renretix.activities.terms.TermsAndConditionsActivity;
import com.renretix.activities.terms.TermsAndConditionsFragment;
import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.viewmodel.CycleViewModel;
import com.renretix.checkout.cardform.CardFormFragment;
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormValidationViewModel;
import com.renretix.checkout.cardform.viewmodel.SupportedOptionsViewModel;
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew;
import com.renretix.customercomms.newsfeed.NewsFeedViewModel;
import com.renretix.favorites.AddFavoriteViewModel;
import com.renretix.favorites.FavoritesActivity;
import com.renretix.gtmtracking.favorites.GTMFavoritesService;
import com.renretix.gtmtracking.shoplist.GTMShopListService;
import com.renretix.handlers.gtmtracking.GtmPusher;
import com.renretix.loyalties.activities.MyAccountActivity;
import com.renretix.loyalties.activities.SubscriptionDocumentActivity;
import com.renretix.loyalties.activities.SubscriptionsActivity;
import com.renretix.loyalties.adapters.PendingBenefitsRenderer;
import com.renretix.loyalties.fragments.AccountAlliancesFragment;
import com.renretix.loyalties.fragments.AccountAlliancesJoinedFragment;
import com.renretix.loyalties.fragments.AccountAlliancesSignUpFragment;
import com.renretix.loyalties.fragments.AccountSubscribedFragment;
import com.renretix.loyalties.fragments.AccountValidationFragment;
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment;
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment;
import com.renretix.loyalties.fragments.MyAccountFragment;
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel;
import com.renretix.ncr.joker.JokerBroadcastReceiver;
import com.renretix.ncr.joker.activities.JokerExitActivity;
import com.renretix.ncr.joker.activities.JokerHomeActivity;
import com.renretix.ncr.joker.fragment.JokerExitFragment;
import com.renretix.ncr.joker.fragment.JokerHomeFragment;
import com.renretix.ncr.oferton.activities.OfertonActivity;
import com.renretix.peyadagger.daggermodules.AppModule;
import com.renretix.peyadagger.daggermodules.CommandModule;
import com.renretix.peyadagger.daggermodules.UiModule;
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza;
import com.renretix.plus.view.activities.PlusStatusActivity;
import com.renretix.plus.view.activities.PlusSubscribeActivity;
import com.renretix.plus.view.fragments.BillingInfoFragment;
import com.renretix.plus.view.fragments.PlusCardListFragment;
import com.renretix.plus.view.fragments.PlusInfoFragment;
import com.renretix.plus.view.fragments.PlusOnboardingFragment;
import com.renretix.plus.view.fragments.PlusOnboardingRebrandFragment;
import com.renretix.plus.view.fragments.PlusOnboardingVariationFragment;
import com.renretix.plus.view.fragments.StatusCancelledFragment;
import com.renretix.plus.view.fragments.StatusCancelledRebrandFragment;
import com.renretix.plus.view.fragments.StatusSubscribedFragment;
import com.renretix.plus.view.fragments.StatusSubscribedRebrandFragment;
import com.renretix.services.core.connection.ServiceLogInterceptor;
import com.renretix.shopdetail.MenuFragment;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionView;
import com.renretix.shopdetail.cells.lastproducts.LastProductView;
import com.renretix.shopdetail.cells.list.SectionHeaderListView;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionView;
import com.renretix.shopdetail.cells.populardishes.PopularDishesView;
import com.renretix.shopdetail.cells.sectionslist.SectionListView;
import com.renretix.shopdetail.cells.shelve.ShelveSectionView;
import com.renretix.shopdetail.dialog.ChoiceListView;
import com.renretix.shopdetail.dialog.MultipleChoiceDialog;
import com.renretix.shopdetail.header.BaseShopHeader;
import com.renretix.shopdetail.header.ShelvesShopHeader;
import com.renretix.shopdetail.navigationsection.CustomViewHeaderInfo;
import com.renretix.shopdetail.navigationsection.CustomViewNavigationSection;
import com.renretix.shopdetail.reviews.FragmentReviews;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerView;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.item.GroceriesShopItem;
import com.renretix.shoplist.cells.shopcategory.shopcard.ShopCardView;
import com.renretix.shoplist.cells.swimlane.SwimlaneView;
import com.renretix.shoplist.component.CustomEmptyView;
import com.renretix.shoplist.component.HomeNavigationView;
import com.renretix.shoplist.component.SearchLauncherView;
import com.renretix.shoplist.component.VerticalTabItem;
import com.renretix.shoplist.filters.FilterChannelButton;
import com.renretix.shoplist.filters.FilterChannelsView;
import com.renretix.shoplist.filters.FilterPaymentMethodButton;
import com.renretix.shoplist.filters.FilterPaymentsView;
import com.renretix.shoplist.filters.FilterSortButton;
import com.renretix.shoplist.ui.activity.OnboardingLauncherActivity;
import com.renretix.shoplist.ui.activity.SwimlaneDetailActivity;
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment;
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment;
import com.renretix.shoplist.ui.fragment.OnboardingLauncherFragment;
import com.renretix.shoplist.ui.fragment.SwimlaneDetailFragment;
import com.renretix.upselling.UpsellingSwimlaneView;
import com.renretix.userorders.oldversion.OldOrdersActivity;
import com.renretix.userorders.oldversion.OrdersFragment;
import com.renretix.userorders.view.activities.OrdersActivity;
import com.renretix.userorders.view.fragments.BaseOrdersFragment;
import dagger.internal.Preconditions;

/**
 * Dagger component for the UI layer. Each inject overload fills one kind of screen, view, view
 * model or helper from the three modules held below. Java picks the overload by the argument's
 * compile-time type, so a target passed through a supertype reference gets that supertype's
 * injection, not its own.
 */
public final class DaggerUiComponent implements UiComponent {

    /**
     * The modules are final and fixed when the component is built, so every injection from one
     * component instance draws on the same three module objects.
     */
    private final AppModule appModule;
    private final CommandModule commandModule;
    private final UiModule uiModule;

    /**
     * Each of these overrides only forwards to its private inject helper of the same type. Keeping
     * the public entry point separate lets the interface signature stay fixed while the field
     * wiring changes.
     */
    @Override
    public void inject(BaseOrdersFragment baseOrdersFragment) {
        injectBaseOrdersFragment(baseOrdersFragment);
    }

    @Override
    public void inject(OrdersFragment ordersFragment) {
        injectOrdersFragment(ordersFragment);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        injectMenuFragment(menuFragment);
    }

    @Override
    public void inject(FragmentStampsResultList fragmentStampsResultList) {
        injectFragmentStampsResultList(fragmentStampsResultList);
    }

    @Override
    public void inject(FragmentReviews fragmentReviews) {
        injectFragmentReviews(fragmentReviews);
    }

    @Override
    public void inject(FragmentInformation fragmentInformation) {
        injectFragmentInformation(fragmentInformation);
    }

    @Override
    public void inject(FiltersCategoryFragment filtersCategoryFragment) {
        injectFiltersCategoryFragment(filtersCategoryFragment);
    }

    @Override
    public void inject(FiltersRefineFragment filtersRefineFragment) {
        injectFiltersRefineFragment(filtersRefineFragment);
    }

    @Override
    public void inject(OrderStatusConfirmationFragment orderStatusConfirmationFragment) {
        injectOrderStatusConfirmationFragment(orderStatusConfirmationFragment);
    }

    @Override
    public void inject(OrderStatusReceiptFragment orderStatusReceiptFragment) {
        injectOrderStatusReceiptFragment(orderStatusReceiptFragment);
    }

    @Override
    public void inject(RepeatOrderDetailFragment repeatOrderDetailFragment) {
        injectRepeatOrderDetailFragment(repeatOrderDetailFragment);
    }

    @Override
    public void inject(SwimlaneDetailFragment swimlaneDetailFragment) {
        injectSwimlaneDetailFragment(swimlaneDetailFragment);
    }

    @Override
    public void inject(SelectCityFragment selectCityFragment) {
        injectSelectCityFragment(selectCityFragment);
    }

    @Override
    public void inject(SelectCountryFragment selectCountryFragment) {
        injectSelectCountryFragment(selectCountryFragment);
    }

    @Override
    public void inject(SelectAreaFragment selectAreaFragment) {
        injectSelectAreaFragment(selectAreaFragment);
    }

    @Override
    public void inject(PopularDishesPagerFragment popularDishesPagerFragment) {
        injectPopularDishesPagerFragment(popularDishesPagerFragment);
    }

    @Override
    public void inject(CartDeletingDialog cartDeletingDialog) {
        injectCartDeletingDialog(cartDeletingDialog);
    }

    @Override
    public void inject(FragmentItemChannels fragmentItemChannels) {
        injectFragmentItemChannels(fragmentItemChannels);
    }

    @Override
    public void inject(FragmentPromoPizzaPizza fragmentPromoPizzaPizza) {
        injectFragmentPromoPizzaPizza(fragmentPromoPizzaPizza);
    }

    @Override
    public void inject(NewsFeedFragment newsFeedFragment) {
        injectNewsFeedFragment(newsFeedFragment);
    }

    @Override
    public void inject(OrderStatusTrackingFragment orderStatusTrackingFragment) {
        injectOrderStatusTrackingFragment(orderStatusTrackingFragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
        injectTermsAndConditionsFragment(termsAndConditionsFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
        injectChatFragment(chatFragment);
    }

    @Override
    public void inject(ReferralProgramFragment referralProgramFragment) {
        injectReferralProgramFragment(referralProgramFragment);
    }

    @Override
    public void inject(ReferralProgramTermsConditionFragment referralProgramTermsConditionFragment) {
        injectReferralProgramTermsConditionFragment(referralProgramTermsConditionFragment);
    }

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
        injectMyAccountFragment(myAccountFragment);
    }

    @Override
    public void inject(BillingFragment billingFragment) {
        injectBillingFragment(billingFragment);
    }

    @Override
    public void inject(OnboardingLauncherFragment onboardingLauncherFragment) {
        injectOnboardingLauncherFragment(onboardingLauncherFragment);
    }

    @Override
    public void inject(OfertonActivity ofertonActivity) {
        injectOfertonActivity(ofertonActivity);
    }

    @Override
    public void inject(CardFormFragment cardFormFragment) {
        injectCardFormFragment(cardFormFragment);
    }

    @Override
    public void inject(BillingInfoFragment billingInfoFragment) {
        injectBillingInfoFragment(billingInfoFragment);
    }

    @Override
    public void inject(PlusCardListFragment plusCardListFragment) {
        injectPlusCardListFragment(plusCardListFragment);
    }

    @Override
    public void inject(DiscountsAllianceDetailFragment discountsAllianceDetailFragment) {
        injectDiscountsAllianceDetailFragment(discountsAllianceDetailFragment);
    }

    @Override
    public void inject(BenefitsAllianceDetailFragment benefitsAllianceDetailFragment) {
        injectBenefitsAllianceDetailFragment(benefitsAllianceDetailFragment);
    }

    @Override
    public void inject(FilterSortButton filterSortButton) {
        injectFilterSortButton(filterSortButton);
    }

    @Override
    public void inject(CustomViewPriceWithDiscount customViewPriceWithDiscount) {
        injectCustomViewPriceWithDiscount(customViewPriceWithDiscount);
    }

    @Override
    public void inject(FilterChannelButton filterChannelButton) {
        injectFilterChannelButton(filterChannelButton);
    }

    @Override
    public void inject(FilterPaymentMethodButton filterPaymentMethodButton) {
        injectFilterPaymentMethodButton(filterPaymentMethodButton);
    }

    @Override
    public void inject(FilterPaymentsView filterPaymentsView) {
        injectFilterPaymentsView(filterPaymentsView);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(HomeNavigationView homeNavigationView) {
        injectHomeNavigationView(homeNavigationView);
    }

    @Override
    public void inject(VerticalTabItem verticalTabItem) {
        injectVerticalTabItem(verticalTabItem);
    }

    @Override
    public void inject(SearchLauncherView searchLauncherView) {
        injectSearchLauncherView(searchLauncherView);
    }

    @Override
    public void inject(CustomEmptyView customEmptyView) {
        injectCustomEmptyView(customEmptyView);
    }

    @Override
    public void inject(CustomPromotionView customPromotionView) {
        injectCustomPromotionView(customPromotionView);
    }

    @Override
    public void inject(BaseShopHeader baseShopHeader) {
        injectBaseShopHeader(baseShopHeader);
    }

    @Override
    public void inject(ShelvesShopHeader shelvesShopHeader) {
        injectShelvesShopHeader(shelvesShopHeader);
    }

    @Override
    public void inject(SwimlaneView swimlaneView) {
        injectSwimlaneView(swimlaneView);
    }

    @Override
    public void inject(UpsellingSwimlaneView upsellingSwimlaneView) {
        injectUpsellingSwimlaneView(upsellingSwimlaneView);
    }

    @Override
    public void inject(ShelveSectionView shelveSectionView) {
        injectShelveSectionView(shelveSectionView);
    }

    @Override
    public void inject(PopularDishesSectionView popularDishesSectionView) {
        injectPopularDishesSectionView(popularDishesSectionView);
    }

    @Override
    public void inject(LastProductSectionView lastProductSectionView) {
        injectLastProductSectionView(lastProductSectionView);
    }

    @Override
    public void inject(MultipleChoiceDialog multipleChoiceDialog) {
        injectMultipleChoiceDialog(multipleChoiceDialog);
    }

    @Override
    public void inject(GroceriesShopsContainerView groceriesShopsContainerView) {
        injectGroceriesShopsContainerView(groceriesShopsContainerView);
    }

    @Override
    public void inject(CustomViewNavigationSection customViewNavigationSection) {
        injectCustomViewNavigationSection(customViewNavigationSection);
    }

    /**
     * Tracking services are injected through the same component as views, so they share the same
     * module instances as the screens that use them.
     */
    @Override
    public void inject(GTMShopListService gTMShopListService) {
        injectGTMShopListService(gTMShopListService);
    }

    @Override
    public void inject(GTMFavoritesService gTMFavoritesService) {
        injectGTMFavoritesService(gTMFavoritesService);
    }

    // The following targets have nothing to inject.
    @Override
    public void inject(SplashActivity splashActivity) {
    }

    @Override
    public void inject(SplashViewModel splashViewModel) {
    }

    @Override
    public void inject(WalkthroughActivity walkthroughActivity) {
    }

    @Override
    public void inject(WalkthroughPageFragment walkthroughPageFragment) {
    }

    @Override
    public void inject(WalkthroughViewModel walkthroughViewModel) {
    }

    @Override
    public void inject(ChatActivity chatActivity) {
    }

    @Override
    public void inject(CheckOutActivity checkOutActivity) {
    }

    @Override
    public void inject(CheckOutFragment checkOutFragment) {
    }

    @Override
    public void inject(CustomVerticalBannerView customVerticalBannerView) {
    }

    @Override
    public void inject(GenericLoadHelper genericLoadHelper) {
    }

    @Override
    public void inject(NewsFeedActivity newsFeedActivity) {
    }

    @Override
    public void inject(OrderStatusConfirmationActivity orderStatusConfirmationActivity) {
    }

    @Override
    public void inject(OrderStatusReceiptActivity orderStatusReceiptActivity) {
    }

    @Override
    public void inject(OrderStatusTrackingActivity orderStatusTrackingActivity) {
    }

    @Override
    public void inject(PaymentGatewayActivity paymentGatewayActivity) {
    }

    @Override
    public void inject(ReferralProgramActivity referralProgramActivity) {
    }

    @Override
    public void inject(ReferralProgramTermsConditionActivity referralProgramTermsConditionActivity) {
    }

    @Override
    public void inject(SearchActivity searchActivity) {
    }

    @Override
    public void inject(TermsAndConditionsActivity termsAndConditionsActivity) {
    }

    @Override
    public void inject(AgeValidationInstanceMaker ageValidationInstanceMaker) {
    }

    @Override
    public void inject(CustomPrimaryToolbar customPrimaryToolbar) {
    }

    @Override
    public void inject(LabeledEditText labeledEditText) {
    }

    @Override
    public void inject(CycleViewModel cycleViewModel) {
    }

    @Override
    public void inject(CardFormEventViewModel cardFormEventViewModel) {
    }

    @Override
    public void inject(CardFormValidationViewModel cardFormValidationViewModel) {
    }

    @Override
    public void inject(SupportedOptionsViewModel supportedOptionsViewModel) {
    }

    @Override
    public void inject(NewsFeedActivityNew newsFeedActivityNew) {
    }

    @Override
    public void inject(NewsFeedViewModel newsFeedViewModel) {
    }

    @Override
    public void inject(AddFavoriteViewModel addFavoriteViewModel) {
    }

    @Override
    public void inject(FavoritesActivity favoritesActivity) {
    }

    @Override
    public void inject(GtmPusher gtmPusher) {
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
    }

    @Override
    public void inject(SubscriptionDocumentActivity subscriptionDocumentActivity) {
    }

    @Override
    public void inject(SubscriptionsActivity subscriptionsActivity) {
    }

    /**
     * The parameter is the nested PendingBenefitsView type, not the renderer itself, so only views
     * of that type match this overload.
     */
    @Override
    public void inject(PendingBenefitsRenderer.PendingBenefitsView pendingBenefitsView) {
    }

    @Override
    public void inject(AccountAlliancesFragment accountAlliancesFragment) {
    }

    @Override
    public void inject(AccountAlliancesJoinedFragment accountAlliancesJoinedFragment) {
    }

    @Override
    public void inject(AccountAlliancesSignUpFragment accountAlliancesSignUpFragment) {
    }

    @Override
    public void inject(AccountSubscribedFragment accountSubscribedFragment) {
    }

    @Override
    public void inject(AccountValidationFragment accountValidationFragment) {
    }

    @Override
    public void inject(AlliancesDocumentsViewModel alliancesDocumentsViewModel) {
    }

    @Override
    public void inject(JokerBroadcastReceiver jokerBroadcastReceiver) {
    }

    @Override
    public void inject(JokerExitActivity jokerExitActivity) {
    }

    @Override
    public void inject(JokerHomeActivity jokerHomeActivity) {
    }

    @Override
    public void inject(JokerExitFragment jokerExitFragment) {
    }

    @Override
    public void inject(JokerHomeFragment jokerHomeFragment) {
    }

    @Override
    public void inject(PlusStatusActivity plusStatusActivity) {
    }

    @Override
    public void inject(PlusSubscribeActivity plusSubscribeActivity) {
    }

    @Override
    public void inject(PlusInfoFragment plusInfoFragment) {
    }

    @Override
    public void inject(PlusOnboardingFragment plusOnboardingFragment) {
    }

    @Override
    public void inject(PlusOnboardingRebrandFragment plusOnboardingRebrandFragment) {
    }

    @Override
    public void inject(PlusOnboardingVariationFragment plusOnboardingVariationFragment) {
    }

    @Override
    public void inject(StatusCancelledFragment statusCancelledFragment) {
    }

    @Override
    public void inject(StatusCancelledRebrandFragment statusCancelledRebrandFragment) {
    }

    @Override
    public void inject(StatusSubscribedFragment statusSubscribedFragment) {
    }

    @Override
    public void inject(StatusSubscribedRebrandFragment statusSubscribedRebrandFragment) {
    }

    @Override
    public void inject(ServiceLogInterceptor serviceLogInterceptor) {
    }

    @Override
    public void inject(LastProductView lastProductView) {
    }

    @Override
    public void inject(SectionHeaderListView sectionHeaderListView) {
    }

    @Override
    public void inject(PopularDishesView popularDishesView) {
    }

    @Override
    public void inject(SectionListView sectionListView) {
    }

    @Override
    public void inject(ChoiceListView choiceListView) {
    }

    @Override
    public void inject(CustomViewHeaderInfo customViewHeaderInfo) {
    }

    @Override
    public void inject(GroceriesShopItem groceriesShopItem) {
    }

    @Override
    public void inject(ShopCardView shopCardView) {
    }

    @Override
    public void inject(FilterChannelsView filterChannelsView) {
    }

    @Override
    public void inject(OnboardingLauncherActivity onboardingLauncherActivity) {
    }

    @Override
    public void inject(SwimlaneDetailActivity swimlaneDetailActivity) {
    }

    @Override
    public void inject(OldOrdersActivity oldOrdersActivity) {
    }

    @Override
    public void inject(OrdersActivity ordersActivity) {
    }

    /**
     * Collects the modules before the component exists. Only appModule is required. The other two
     * fall back to default instances in build().
     */
    public static final class Builder {
        /**
         * These stay null until a setter runs. build() relies on null meaning "not supplied".
         */
        private AppModule appModule;

        private CommandModule commandModule;

        private UiModule uiModule;

        /**
         * Private, so code outside this class cannot create a builder with new.
         */
        private Builder() {
        }

        /**
         * Rejects null right away with a NullPointerException, so a null module fails at the call
         * site and not later inside build(). Calling the setter again replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional. If it is never called, build() creates a CommandModule with its no-argument
         * constructor. Passing null is still an error here, not a way to ask for the default.
         */
        public Builder commandModule(CommandModule commandModule) {
            this.commandModule = Preconditions.checkNotNull(commandModule);
            return this;
        }

        /**
         * Optional in the same way as commandModule. A UiModule with different behaviour only
         * takes effect when it is supplied before build().
         */
        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        /**
         * The order matters. The required-module check runs first, so a builder without appModule
         * fails with an IllegalStateException naming AppModule before any default modules are
         * created. Each build() call returns a new component. A builder reused after build() keeps
         * the defaults it filled in, so a second component from it gets those same module objects.
         */
        public UiComponent build() {
            // AppModule has no default here, unlike the other two. Without it no component can be
            // produced.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The default is assigned to the builder field, not to a local variable, so the
            // builder itself now holds this module.
            if (commandModule == null) {
                this.commandModule = new CommandModule();
            }
            if (uiModule == null) {
                this.uiModule = new UiModule();
            }
            // The three modules are passed in a fixed order that must match the constructor's
            // parameters: app, command, ui.
            return new DaggerUiComponent(appModule, commandModule, uiModule);
        }
    }
}
