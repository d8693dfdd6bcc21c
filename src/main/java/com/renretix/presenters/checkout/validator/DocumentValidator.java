/*
 * Requires an identity document when the stricter of the country and shop identity-card behaviours
 * is MANDATORY, or when the shop flags the card as mandatory. A failure counts as neither an
 * address nor a payment error and sends the user to the document input.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.IdentityCardBehaviour;
import com.renretix.models.models.Session;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

public class DocumentValidator implements FieldValidator {

    private Session session;
    private CheckoutStateRepository checkoutStateRepository;

    public DocumentValidator(Session session, CheckoutStateRepository checkoutStateRepository) {
        this.session = session;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    @Override
    public boolean isAddressError() {
        return false;
    }

    @Override
    public boolean isPaymentError() {
        return false;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        checkOutEvents.onDocumentTap();
    }

    /**
     * Picks whichever of the country and shop behaviours has the larger getValue, returning the
     * shop's on a tie. Both the selected country and the selected shop must be set.
     */
    private IdentityCardBehaviour getHighestIdentityCardBehaviour() {

        IdentityCardBehaviour IdentityCardBehaviourEnumCountry = session.getSelectedCountry().getIdentityCardBehaviourEnum();
        IdentityCardBehaviour IdentityCardBehaviourEnumShop = checkoutStateRepository.getSelectedShop().getIdentityCardBehaviourEnum();

        return (IdentityCardBehaviourEnumCountry.getValue() <= IdentityCardBehaviourEnumShop.getValue() ? IdentityCardBehaviourEnumShop : IdentityCardBehaviourEnumCountry);
    }

    @Override
    public boolean isValid() {
        IdentityCardBehaviour identityCardBehaviour = getHighestIdentityCardBehaviour();

        if (identityCardBehaviour != IdentityCardBehaviour.MANDATORY && !checkoutStateRepository.getSelectedShop().isMandatoryIdentityCard()) {
            return true;
        }
        // A document counts as present only when it is non-null and non-empty.
        return checkoutStateRepository.getSelectedUserDocument() != null && !checkoutStateRepository.getSelectedUserDocument().isEmpty();
    }

}
