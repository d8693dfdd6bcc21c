/*
 * Builds the ordered list of checkout cell models from the checkout state, the session's country,
 * the selected shop, the payment state, donation availability and feature flags. Every cell comes
 * from CheckOutAvailableUserConfigurations. The order of the add calls in
 * getActionableCellModelList is the order of the returned list, so moving a block moves that cell.
 * When the common-UI flag is set, nothing is added. Two groups of cells are added from
 * feature-flag manager callbacks that append to the same list.
 */
package com.renretix.presenters.checkout.cellbuilder;

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures;
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager;
import com.renretix.donation.businesslogic.repositories.DonationRepository;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.BillingTypes;
import com.renretix.models.enums.IdentityCardBehaviour;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class CheckOutTablePresentationMakerImp implements CheckOutTablePresentationMaker {

    private CheckoutStateRepository checkoutStateRepository;
    private Session session;
    private CheckOutAvailableUserConfigurations availableUserConfigurations;
    /**
     * Fetched from Koin eagerly when the object is built, unlike the lazily injected payment state
     * repository.
     */
    private DonationRepository donationRepository = KoinJavaComponent.get(DonationRepository.class);
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    private CheckoutSupportFwfManager checkoutFwfManager = KoinJavaComponent.get(CheckoutSupportFwfManager.class);

    public CheckOutTablePresentationMakerImp(CheckoutStateRepository checkoutStateRepository,
                                             Session session, CheckOutAvailableUserConfigurations availableUserConfigurations) {
        this.availableUserConfigurations = availableUserConfigurations;
        this.checkoutStateRepository = checkoutStateRepository;
        this.session = session;
    }

    /**
     * Picks whichever of the country and shop behaviours has the larger value, and prefers the
     * shop on a tie. Country 1 and shop 2 gives shop; country 2 and shop 1 gives country; both 1
     * gives shop.
     */
    private IdentityCardBehaviour getHighestIdentityCardBehaviour() {
        IdentityCardBehaviour countryBehaviour = session.getSelectedCountry().getIdentityCardBehaviourEnum();
        IdentityCardBehaviour shopBehaviour = checkoutStateRepository.getSelectedShop().getIdentityCardBehaviourEnum();

        return (countryBehaviour.getValue() <= shopBehaviour.getValue() ? shopBehaviour : countryBehaviour);
    }

    private PaymentState getPaymentState() {
        return paymentStateRepository.getValue().getPaymentState();
    }

    /**
     * Needs the shop to accept pre-orders and to have more than one pre-order time, so a single
     * available time gives false.
     */
    private boolean isTimeSelectorEnable() {
        return checkoutStateRepository.getSelectedShop().isAcceptsPreOrder() &&
                checkoutStateRepository.getCartPreorderTimesResult().size() > 1;
    }

    private boolean shouldShowIdCardCell() {
        session.getSelectedCountry().setIdentityCardBehaviourString(session.getSelectedCountry().getIdentityCardBehaviourString());
        // The document cell is included when the stronger behaviour is anything other than NO, or
        // when the shop marks the identity card as mandatory whatever the behaviour.
        return getHighestIdentityCardBehaviour() != IdentityCardBehaviour.NO || checkoutStateRepository.getSelectedShop().isMandatoryIdentityCard();
    }

    /**
     * Requires a selected shop that generates final user documents and a country whose billing
     * types include company name and number. A null shop gives false before any shop method is
     * called.
     */
    private boolean showBillingOption() {
        return (checkoutStateRepository.getSelectedShop() != null && checkoutStateRepository.getSelectedShop().getGenerateFinalUserDocuments() &&
                session.getSelectedCountry().containsBillType(BillingTypes.COMPANY_NAME_AND_NUMBER));
    }

    private boolean showDonations() {
        return donationRepository.canDonate();
    }

    @Override
    public List<CheckOutActionableBaseCellViewModel> getActionableCellModelList(CheckOutLauncherEvents events) {
        List<CheckOutActionableBaseCellViewModel> list = new ArrayList<>();

        // When the common-UI flag is set, the whole block is skipped and an empty list is
        // returned.
        if (!checkoutStateRepository.isFwfOrderCommonUi()) {
            // Wallet or QR payment puts the large payment cell first. The later payment-method
            // check is the exact negation of this one, so for a given payment state only one of
            // the two payment cells is added.
            if (getPaymentState().getPaymentWalletData().getWalletEnabled() || getPaymentState().getUseQrCode()) {
                list.add(availableUserConfigurations.setUpLargePaymentMethodIntoConfigurationOptions());
            }
            list.add(availableUserConfigurations.setUpTipsConfigurationOption(CheckOutCellViewModel.CheckOutCellType.TIPS_WIDGET));
            if (showDonations()) {
                list.add(availableUserConfigurations.setUpDonationConfigurationOption(CheckOutCellViewModel.CheckOutCellType.DONATION_WIDGET));
            }
            list.add(availableUserConfigurations.setUpTitleIntoConfigurationOptions(CheckOutCellViewModel.CheckOutCellType.TITLE));
            // When an address can be shown, the address cell is added, optionally preceded by
            // contactless drop-off. For live-tracked shops, drop-off notes follow and are enabled
            // only once an address is selected. Otherwise the phone cell is used instead.
            if (checkoutStateRepository.canShowAddress()) {
                if (checkoutStateRepository.isFwfContactLessDropOff()) {
                    list.add(availableUserConfigurations.setUpContactLessDropOff());
                }
                list.add(availableUserConfigurations.setUpAddressIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON));
                if (checkoutStateRepository.getSelectedShop() != null && checkoutStateRepository.getSelectedShop().isUseLiveOrderTracking()) {
                    list.add(availableUserConfigurations
                            .setUpDropOffNotesIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON,
                                    checkoutStateRepository.getSelectedAddress() != null));
                }
            } else {
                list.add(availableUserConfigurations.setUpPhoneIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON));
                // The shop address cell is appended from the flag manager's callback only when it
                // reports true; a null result adds nothing.
                checkoutFwfManager.supportCheckAndExecute(
                        checkoutStateRepository.isPickUp(),
                        CheckoutFwfFeatures.AB_AND_CHECKOUT_PICKUP_ADDRESS, b -> {
                            if (b != null && b) {
                                list.add(availableUserConfigurations.setUpShopAddressIntoConfigurationOptions(CheckOutCellViewModel.CheckOutCellType.COMMON));
                            }
                            return Unit.INSTANCE;
                        });
            }
            if (!getPaymentState().getPaymentWalletData().getWalletEnabled() && !getPaymentState().getUseQrCode()) {
                list.add(availableUserConfigurations.setUpPaymentMethodIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON));
            }

            // Delivery type is enabled only when the shop offers more than one delivery type. Both
            // this cell and the time selector are always added, even when disabled.
            boolean deliveryTypeEnabled = !checkoutStateRepository.getSelectedShop().restaurantHasOnlyOneDeliveryType();
            boolean timeSelectorEnable = isTimeSelectorEnable();

            list.add(availableUserConfigurations
                    .setUpDeliveryTypeIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON, deliveryTypeEnabled));

            list.add(availableUserConfigurations
                    .setUpTimeSelectorIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON, timeSelectorEnable));

            // The document cell is added only when shouldShowIdCardCell is true.
            if (shouldShowIdCardCell()) {
                list.add(availableUserConfigurations.setUpDocumentIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON));
            }

            if (showBillingOption()) {
                // The enabled argument evaluates showBillingOption again, so the billing cell
                // receives the result of the same check that admitted it.
                list.add(availableUserConfigurations.setUpBillingIntoConfigurationOptions(events, CheckOutCellViewModel.CheckOutCellType.COMMON, showBillingOption()));
            }

            // The notes title and text input are added together, and only when the hide-notes flag
            // callback reports false.
            checkoutFwfManager.supportCheckAndExecute(
                    true,
                    CheckoutFwfFeatures.AND_REST_HIDE_CUSTOMERS_NOTES, b -> {
                        if (!b) {
                            list.add(availableUserConfigurations.setUpNotesTitleIntoConfigurationOptions(CheckOutCellViewModel.CheckOutCellType.NOTE_TITLE));
                            list.add(availableUserConfigurations.setUpTextInputIntoConfigurationOptions(CheckOutCellViewModel.CheckOutCellType.TEXT_INPUT));
                        }
                        return Unit.INSTANCE;
                    });
            // The terms cell is added only when terms exist and their error string is empty.
            if (checkoutStateRepository.getTermsAndConditions() != null && checkoutStateRepository.getTermsAndConditions().getError().isEmpty()) {
                list.add(availableUserConfigurations.setUpTermsAndConditionsIntoConfigurationOptions(CheckOutCellViewModel.CheckOutCellType.TERMS_CONDITIONS));
            }
        }

        return list;
    }
}
