/*
 * Holds one instance of each checkout cell model and configures it on request. Each setUp method
 * can attach a tap listener that forwards to the given CheckOutLauncherEvents, set the cell type
 * and enabled flag, and return that same instance. Most models arrive through the constructor; the
 * donations, contactless drop-off and tips models are resolved from Koin on first use. The
 * instances are shared, so calling a setUp method again overwrites the previous listener, type and
 * flag on the same object rather than creating a new cell.
 */
package com.renretix.presenters.checkout.cellbuilder;

import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.presenters.checkout.CheckOutCellViewModel.CheckOutCellType;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;
import com.renretix.presenters.checkout.address.CheckOutAddressViewModel;
import com.renretix.presenters.checkout.address.CheckoutDropOffNotesViewModel;
import com.renretix.presenters.checkout.billing.CheckOutBillingViewModel;
import com.renretix.presenters.checkout.contactless.ContactLessCheckoutViewModel;
import com.renretix.presenters.checkout.deliverytype.CheckOutDeliveryTypeViewModel;
import com.renretix.presenters.checkout.document.CheckOutDocumentViewModel;
import com.renretix.presenters.checkout.donations.CheckOutDonationsUIModel;
import com.renretix.presenters.checkout.notes.CheckOutNotesViewModel;
import com.renretix.presenters.checkout.paymentmethod.CheckOutLargePaymentMethodViewModel;
import com.renretix.presenters.checkout.paymentmethod.CheckOutPaymentMethodViewModel;
import com.renretix.presenters.checkout.phone.CheckOutPhoneViewModel;
import com.renretix.presenters.checkout.termsandconditions.TermsAndConditionsViewModel;
import com.renretix.presenters.checkout.timerange.CheckOutTimeSelectorViewModel;
import com.renretix.presenters.checkout.tips.CheckOutTipsUIModel;
import com.renretix.presenters.checkout.title.CheckOutNotesTitleViewModel;
import com.renretix.presenters.checkout.title.CheckOutTitleViewModel;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckOutAvailableUserConfigurations {

    private CheckOutAddressViewModel addressViewModel;
    private CheckOutPhoneViewModel phoneViewModel;
    private CheckOutPaymentMethodViewModel paymentMethodViewModel;
    private CheckOutNotesViewModel notesViewModel;
    private CheckOutDeliveryTypeViewModel deliveryTypeViewModel;
    private CheckOutTimeSelectorViewModel timeSelectorViewModel;
    private CheckOutDocumentViewModel checkOutDocumentViewModel;
    private CheckOutTitleViewModel checkOutTitleViewModel;
    private TermsAndConditionsViewModel termsAndConditionsViewModel;
    private CheckOutNotesTitleViewModel checkOutNotesTitleViewModel;
    private CheckOutBillingViewModel checkOutBillingViewModel;
    private CheckOutLargePaymentMethodViewModel largePaymentMethodViewModel;
    /**
     * A separate instance from addressViewModel, configured as a disabled shop address with no
     * listener.
     */
    private CheckOutAddressViewModel shopAddressViewModel;
    private CheckoutDropOffNotesViewModel dropOffNotesViewModel;
    /**
     * Koin resolves this only on the first getValue(); later getValue() calls return the same
     * instance.
     */
    private Lazy<CheckOutDonationsUIModel> checkOutDonationUIModel = KoinJavaComponent.inject(CheckOutDonationsUIModel.class);
    private Lazy<ContactLessCheckoutViewModel> contactLessCheckoutViewModel = KoinJavaComponent.inject(ContactLessCheckoutViewModel.class);

    private Lazy<CheckOutTipsUIModel> checkOutTipsUIModel = KoinJavaComponent.inject(CheckOutTipsUIModel.class);

    /**
     * The parameter order differs from the field order, with drop-off notes second, so positional
     * callers must follow this signature exactly.
     */
    public CheckOutAvailableUserConfigurations(CheckOutAddressViewModel addressViewModel,
                                               CheckoutDropOffNotesViewModel dropOffNotesViewModel,
                                               CheckOutPhoneViewModel phoneViewModel, CheckOutPaymentMethodViewModel paymentMethodViewModel,
                                               CheckOutNotesViewModel notesViewModel, CheckOutDeliveryTypeViewModel deliveryTypeViewModel,
                                               CheckOutTimeSelectorViewModel timeSelectorViewModel, CheckOutDocumentViewModel checkOutDocumentViewModel,
                                               CheckOutTitleViewModel checkOutTitleViewModel, TermsAndConditionsViewModel termsAndConditionsViewModel,
                                               CheckOutNotesTitleViewModel checkOutNotesTitleViewModel,
                                               CheckOutBillingViewModel checkOutBillingViewModel,
                                               CheckOutLargePaymentMethodViewModel largePaymentMethodViewModel,
                                               CheckOutAddressViewModel shopAddressViewModel) {
        this.addressViewModel = addressViewModel;
        this.phoneViewModel = phoneViewModel;
        this.paymentMethodViewModel = paymentMethodViewModel;
        this.notesViewModel = notesViewModel;
        this.deliveryTypeViewModel = deliveryTypeViewModel;
        this.timeSelectorViewModel = timeSelectorViewModel;
        this.checkOutDocumentViewModel = checkOutDocumentViewModel;
        this.checkOutTitleViewModel = checkOutTitleViewModel;
        this.termsAndConditionsViewModel = termsAndConditionsViewModel;
        this.checkOutNotesTitleViewModel = checkOutNotesTitleViewModel;
        this.checkOutBillingViewModel = checkOutBillingViewModel;
        this.dropOffNotesViewModel = dropOffNotesViewModel;
        this.largePaymentMethodViewModel = largePaymentMethodViewModel;
        this.shopAddressViewModel = shopAddressViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpAddressIntoConfigurationOptions(final CheckOutLauncherEvents events, CheckOutCellType type) {
        // The address cell is always enabled, and each tap forwards to onAddressTap.
        addressViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                events.onAddressTap();
            }
        });

        addressViewModel.setCellType(type);
        addressViewModel.setEnable(true);

        return addressViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpBillingIntoConfigurationOptions(final CheckOutLauncherEvents events, CheckOutCellType type, final boolean enabled) {
        // enabled is captured when the listener is built. If setup ran with false, taps are
        // dropped even if setEnable is later called with true.
        checkOutBillingViewModel.setOnTapListener(() -> {
            if (enabled) {
                events.onBillingTap();
            }
        });

        checkOutBillingViewModel.setEnable(enabled);
        checkOutBillingViewModel.setCellType(type);

        return checkOutBillingViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpContactLessDropOff() {
        // Clears any previous tap listener on the contactless model; its type and enabled flag are
        // not touched here.
        contactLessCheckoutViewModel.getValue().setOnTapListener(null);
        return contactLessCheckoutViewModel.getValue();
    }

    public CheckOutActionableBaseCellViewModel setUpDeliveryTypeIntoConfigurationOptions(final CheckOutLauncherEvents events
            , CheckOutCellType checkOutCellType, final boolean enabled) {
        // Uses the same captured-flag pattern as billing: when enabled is false, the model is
        // flagged disabled and taps never reach onDeliveryTypeTap.
        deliveryTypeViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                if (enabled) {
                    events.onDeliveryTypeTap();
                }
            }
        });

        deliveryTypeViewModel.setCellType(checkOutCellType);
        deliveryTypeViewModel.setEnable(enabled);

        return deliveryTypeViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpDocumentIntoConfigurationOptions(final CheckOutLauncherEvents events, CheckOutCellType type) {
        // The document cell is always enabled, and taps forward to onDocumentTap.
        checkOutDocumentViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                events.onDocumentTap();
            }
        });

        checkOutDocumentViewModel.setCellType(type);
        checkOutDocumentViewModel.setEnable(true);

        return checkOutDocumentViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpDonationConfigurationOption(CheckOutCellType type) {
        // Only the cell type is set; the donations model gets no listener or enabled flag from
        // this method.
        checkOutDonationUIModel.getValue().setCellType(type);
        return checkOutDonationUIModel.getValue();
    }

    public CheckOutActionableBaseCellViewModel setUpDropOffNotesIntoConfigurationOptions(final CheckOutLauncherEvents launcherEvents, CheckOutCellType checkOutCellType, final boolean enabled) {
        // This listener forwards every tap without checking enabled; only the model's enable flag
        // carries that value.
        dropOffNotesViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                launcherEvents.onDropOffNotesTap();
            }
        });

        dropOffNotesViewModel.setEnable(enabled);
        dropOffNotesViewModel.setCellType(checkOutCellType);

        return dropOffNotesViewModel;
    }

    /**
     * Returned as is: no listener, cell type or enabled flag is set on the large payment method
     * model.
     */
    public CheckOutActionableBaseCellViewModel setUpLargePaymentMethodIntoConfigurationOptions() {
        return largePaymentMethodViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpNotesTitleIntoConfigurationOptions(CheckOutCellType type) {
        checkOutNotesTitleViewModel.setCellType(type);
        checkOutNotesTitleViewModel.setEnable(true);
        return checkOutNotesTitleViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpPaymentMethodIntoConfigurationOptions(final CheckOutLauncherEvents events, CheckOutCellType checkOutCellType) {
        // Every tap calls onPaymentMethodTap with both boolean arguments false.
        paymentMethodViewModel.setOnTapListener(() -> events.onPaymentMethodTap(false, false));

        paymentMethodViewModel.setCellType(checkOutCellType);
        paymentMethodViewModel.setEnable(true);

        return paymentMethodViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpPhoneIntoConfigurationOptions(final CheckOutLauncherEvents events, CheckOutCellType checkOutCellType) {
        phoneViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                events.onPhoneTap();
            }
        });

        phoneViewModel.setCellType(checkOutCellType);
        phoneViewModel.setEnable(true);

        return phoneViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpShopAddressIntoConfigurationOptions(CheckOutCellType checkOutCellType) {
        // The shop address cell gets no listener and is always set disabled; setShopModel(true)
        // marks this instance as the shop's address.
        shopAddressViewModel.setCellType(checkOutCellType);
        shopAddressViewModel.setEnable(false);
        shopAddressViewModel.setShopModel(true);

        return shopAddressViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpTermsAndConditionsIntoConfigurationOptions(CheckOutCellType type) {
        // The terms cell is always enabled and gets no tap listener here.
        termsAndConditionsViewModel.setCellType(type);
        termsAndConditionsViewModel.setEnable(true);

        return termsAndConditionsViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpTextInputIntoConfigurationOptions(CheckOutCellType checkOutCellType) {
        // The notes text input is always enabled and gets no tap listener.
        notesViewModel.setCellType(checkOutCellType);
        notesViewModel.setEnable(true);

        return notesViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpTimeSelectorIntoConfigurationOptions(final CheckOutLauncherEvents events,
                                                                                         CheckOutCellType cellType,
                                                                                         final boolean enabled) {
        // Taps reach onTimeSelectorTap only if enabled was true when this listener was built.
        timeSelectorViewModel.setOnTapListener(new CheckoutTapPropertyListener() {
            @Override
            public void onPropertyTap() {
                if (enabled) {
                    events.onTimeSelectorTap();
                }
            }
        });

        timeSelectorViewModel.setCellType(cellType);
        timeSelectorViewModel.setEnable(enabled);

        return timeSelectorViewModel;
    }

    public CheckOutActionableBaseCellViewModel setUpTipsConfigurationOption(CheckOutCellType type) {
        // Only the cell type is set on the lazily resolved tips model.
        checkOutTipsUIModel.getValue().setCellType(type);
        return checkOutTipsUIModel.getValue();
    }

    public CheckOutActionableBaseCellViewModel setUpTitleIntoConfigurationOptions(CheckOutCellType type) {
        // The title cell is always enabled and has no tap listener.
        checkOutTitleViewModel.setCellType(type);
        checkOutTitleViewModel.setEnable(true);

        return checkOutTitleViewModel;
    }
}
