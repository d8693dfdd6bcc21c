/*
 * Loads the user's saved cards for the selected shop and keeps those the shop can take. It also
 * records the chosen card and payment method in PaymentState before checkout, and deletes cards on
 * request. Results go back through a PaymentMethodsCCDataHelperCallback. Each public method that
 * takes a callback stores it in a field, so later responses report to the one supplied last.
 * Deletion and the rejection checks read the creditCards list that an earlier fetchCreditCards
 * filled. PaymentState is obtained lazily from Koin, and the selection, deletion and clear() paths
 * all write to it.
 */
package com.renretix.paymentmethods.presenter;

import com.mercadopago.android.px.model.Token;
import com.mercadopago.android.px.model.exceptions.ApiException;
import com.renretix.checkout.businesslogic.entities.PaymentErrorReason;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.results.GetCreditCardsResult;
import com.renretix.payment.extensions.PaymentMapper;
import com.renretix.payment.services.apiclient.PaymentsApi;
import com.renretix.payment.services.dtos.BinCampaignsRequest;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks.MercadoPagoTokenCallback;
import com.renretix.utils.BuildConfigUtils;
import com.renretix.utils.CreditCardValidationUtils;
import com.renretix.utils.payment.PaymentMethodUtils;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodsCCDataHelper implements MercadoPagoTokenCallback {
    private Session session;
    private CheckoutStateRepository checkoutStateRepository;
    /**
     * Resolved from Koin on first getValue(). This helper reads and writes the selected card, the
     * selected payment method, the added card, the rejected cards and the discounts on it.
     */
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    /**
     * Cards shown for the shop. It is null until a fetch succeeds for a shop with online payments,
     * and null again after clear(). The next fetch uses it to tell whether a card was already
     * listed, in isRejectedCard and lookForNewCreditCard.
     */
    private ArrayList<CreditCard> creditCards;
    /**
     * The last callback passed to a public method; every later result reports here, and it is null
     * before the first such call.
     */
    private PaymentMethodsCCDataHelperCallback callback;
    private Lazy<PaymentsApi> paymentApi = KoinJavaComponent.inject(PaymentsApi.class);
    private Lazy<PaymentMapper> paymentMapper = KoinJavaComponent.inject(PaymentMapper.class);
    /**
     * Card being paid with. It is set by payWithSelectedCreditCard or by checkForNewCreditCards,
     * and setUpCheckOut reads it.
     */
    private CreditCard selectedCreditCard;
    /**
     * Set by onDeleteCreditCardClicked and read by the delete path that onConfirmDeleteCreditCard
     * starts.
     */
    private CreditCard creditCardToDelete;
    /**
     * Copied onto each shop-compatible card while processCreditCards builds the list.
     */
    private boolean changeExpirationLabel;

    public PaymentMethodsCCDataHelper(Session session, CheckoutStateRepository checkoutStateRepository) {
        this.session = session;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    /**
     * Removes the card id from the selected payment method and resets PaymentState. It then drops
     * the cached list, so on the next fetch isRejectedCard matches no card.
     */
    public void clear() {
        if (paymentState.getValue().getSelectedPaymentMethod() != null) {
            paymentState.getValue().getSelectedPaymentMethod().setCardId(null);
        }
        paymentState.getValue().clearPaymentState();
        creditCards = null;
    }

    /**
     * The callback and label flag are stored before the request because processCreditCards and
     * onCardFailed read them from fields when the response arrives.
     */
    public void fetchCreditCards(PaymentMethodsCCDataHelperCallback callback, boolean changeExpirationLabel) {
        this.callback = callback;
        this.changeExpirationLabel = changeExpirationLabel;
        paymentApi.getValue().getUserCards(checkoutStateRepository.getSelectedShop().getId(), (creditCardsResult) -> processCreditCards(creditCardsResult), (throwable, number, onRetry) -> onCardFailed(throwable), null);
    }

    /**
     * Chooses the campaigns endpoint when hasAvalithDiscount is true, otherwise the shop discount
     * endpoint. Both paths call onPmDiscountsResponse on success and on failure, so the caller
     * never handles a discount error.
     */
    public void fetchPmDiscounts(boolean hasAvalithDiscount, PaymentMethodsCCDataHelperCallback callback) {
        if (hasAvalithDiscount) {
            fetchAvalithApiDiscount(callback);
        } else {
            fetchRenreTixApiDiscount(callback);
        }
    }

    /**
     * Requests discounts for the session's selected city and the selected shop, and stores the
     * returned list in PaymentState unchanged.
     */
    private void fetchRenreTixApiDiscount(PaymentMethodsCCDataHelperCallback callback) {
        paymentApi.getValue().getPaymentMethodDiscounts(session.getSelectedCity().getId(), checkoutStateRepository.getSelectedShop().getId(),
                (pmDiscounts) -> {
                    paymentState.getValue().setPmDiscounts(pmDiscounts);
                    callback.onPmDiscountsResponse();
                    return Unit.INSTANCE;
                }, (throwable, number, callbacks) -> {
                    // On failure PaymentState keeps whatever discounts it already held.
                    callback.onPmDiscountsResponse();// The flow continues without discounts on failure.
                    return Unit.INSTANCE;
                }, null);
    }

    private void fetchAvalithApiDiscount(PaymentMethodsCCDataHelperCallback callback) {
        // Built from the session country and city and the shop id and business type; the fourth
        // argument is left null.
        BinCampaignsRequest binCampaignsRequest = new BinCampaignsRequest(session.getSelectedCountry().getId(), session.getSelectedCityId(),
                checkoutStateRepository.getSelectedShop().getId(), null, checkoutStateRepository.getSelectedShop().getBusinessTypeId());

        paymentApi.getValue().getDiscountCampaigns(binCampaignsRequest,
                (binCampaingsInfo) -> {
                    // Campaign results are converted by PaymentMapper into the same discount form
                    // the other endpoint stores.
                    paymentState.getValue().setPmDiscounts(paymentMapper.getValue().toPmDiscounts(binCampaingsInfo.getBinCampaignResults()));
                    callback.onPmDiscountsResponse();
                    return Unit.INSTANCE;
                }, (throwable, integer, onRetry) -> {
                    callback.onPmDiscountsResponse();// The flow continues without discounts on failure.
                    return Unit.INSTANCE;
                }, null);
    }

    /**
     * Builds the visible list in three steps. First come the fake cards, then each card whose
     * provider equals a shop method's provider and that the shop supports, then whatever
     * checkForNewCreditCards appends. A card already in tempCards is skipped, so a card matching
     * two shop methods is added once. Any exception thrown while building the list is logged and
     * reported as onGetCreditCardsFail.
     */
    private Unit processCreditCards(GetCreditCardsResult creditCardsResult) {
        try {
            ArrayList<CreditCard> tempCards = new ArrayList<>();
            for (CreditCard creditCard : creditCardsResult.getFilteredCards()) {
                // Cards accepted here are kept whatever the shop's methods are. They are still
                // checked against the previous selection for a rejection.
                if (PaymentMethodUtils.isFakeCreditCard(creditCard)) {
                    creditCard.createFakeCard();
                    tempCards.add(creditCard);
                    checkForRejectedCard(creditCard);
                }
            }

            // Becomes true if any shop method is online. Without one, the built list is dropped
            // and onShopHasNoOnlinePayments is sent instead.
            boolean hasOnlinePayments = false;

            for (PaymentMethod paymentMethod : checkoutStateRepository.getSelectedShop().getPaymentMethods()) {
                if (paymentMethod.isOnline() && !hasOnlinePayments) {
                    hasOnlinePayments = true;
                }
                if (creditCardsResult.getFilteredCards() != null) {
                    for (CreditCard creditCard : creditCardsResult.getFilteredCards()) {
                        if (paymentMethod.getPaymentProvider() != null &&
                                creditCard.getProvider() != null &&
                                paymentMethod.getPaymentProvider().equals(creditCard.getProvider()) &&
                                PaymentMethodUtils.isPaymentSupportedByShop(paymentMethod, creditCard) && !tempCards.contains(creditCard)) {
                            creditCard.setChangeExpirationLabel(changeExpirationLabel);
                            // The card takes the shop method's image and is marked online, so the
                            // entry reflects the shop's configuration.
                            creditCard.getPaymentMethod().setImageURL(paymentMethod.getImageURL());
                            creditCard.getPaymentMethod().setOnline(true);
                            // Restores selection for the card whose id matches the stored selected
                            // card.
                            checkForSelectedCreditCard(creditCard);
                            tempCards.add(creditCard);
                        }
                    }
                }
            }

            // Sorts by last use, descending: a card used later sorts before one used earlier.
            Collections.sort(tempCards, (card1, card2) -> card2.getLastUsed().compareTo(card1.getLastUsed()));

            // Runs after sorting, so a card appended here sits at the end of the list.
            checkForNewCreditCards(tempCards);

            if (!hasOnlinePayments) {
                if (callback != null) {
                    callback.onShopHasNoOnlinePayments();
                }
            } else {
                // The field is replaced only in this branch, so a shop without online payments
                // leaves the previous list in place.
                creditCards = tempCards;
                if (callback != null) {
                    callback.onGetCreditCardsSuccess();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onGetCreditCardsFail();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends the card PaymentState records as newly added. If that card equals the stored
     * selected card, it also becomes selectedCreditCard. For a selected method flagged
     * isFromUruguay, any card missing from the previous fetch is selected as well. The same list
     * is changed and returned.
     */
    private ArrayList<CreditCard> checkForNewCreditCards(ArrayList<CreditCard> tempCards) {
        if (paymentState.getValue().getCreditCardAdded() != null
                && paymentState.getValue().getSelectedCreditCard() != null && paymentState.getValue().getCreditCardAdded()
                .equals(paymentState.getValue().getSelectedCreditCard())) {
            selectedCreditCard = paymentState.getValue().getCreditCardAdded();
        }

        if (paymentState.getValue().getCreditCardAdded() != null) {
            tempCards.add(paymentState.getValue().getCreditCardAdded());
        }

        if (paymentState.getValue().getSelectedPaymentMethod() != null && paymentState.getValue().getSelectedPaymentMethod()
                .isFromUruguay()) {
            lookForNewCreditCard(tempCards);
        }
        return tempCards;
    }

    /**
     * Acts only on a card that was in the previous list and equals the stored selected card. The
     * stored card's rejected flag and reason are copied onto the fresh card, which is added to the
     * rejected cards. A rejection whose reason is not PaymentErrorReason.OTHER also clears the
     * selection, so the user must choose again. A rejection with reason OTHER stays selected.
     */
    private CreditCard checkForRejectedCard(CreditCard creditCard) {
        if (isRejectedCard(creditCard)) {
            creditCard.setRejected(paymentState.getValue().getSelectedCreditCard().isRejected());
            creditCard.setRejectedReason(paymentState.getValue().getSelectedCreditCard().getRejectedReason());
            paymentState.getValue().addRejectedCard(creditCard);
            if (creditCard.isRejected() && creditCard.getRejectedReason() != null && !creditCard.getRejectedReason()
                    .equalsIgnoreCase(PaymentErrorReason.OTHER.getReason())) {
                paymentState.getValue().setSelectedCreditCard(null);
                paymentState.getValue().setSelectedPaymentMethod(null);
                creditCard.setSelected(false);
            }
        }
        return creditCard;
    }

    private CreditCard checkForSelectedCreditCard(CreditCard creditCard) {
        // Matching is by id; after this card is marked selected, the rejection check may undo that
        // selection.
        if (isSelectedCard(creditCard)) {
            creditCard.setSelected(true);
            paymentState.getValue().setSelectedPaymentMethod(creditCard.getPaymentMethod());
            checkForRejectedCard(creditCard);
        }
        return creditCard;
    }

    private boolean isRejectedCard(CreditCard creditCard) {
        // Needs a list from an earlier fetch: on the first fetch or after clear() creditCards is
        // null and no card counts as rejected.
        return creditCards != null && creditCards.contains(creditCard) && paymentState.getValue().getSelectedCreditCard() != null && paymentState.getValue().getSelectedCreditCard().equals(creditCard);
    }

    private boolean isSelectedCard(CreditCard creditCard) {
        // Compares ids and never matches while the stored selected card or its id is null.
        return paymentState.getValue().getSelectedCreditCard() != null && paymentState.getValue().getSelectedCreditCard()
                .getId() != null && paymentState.getValue().getSelectedCreditCard().getId().equals(creditCard.getId());
    }

    //this is for Uruguay you have to use other new Card
    private void lookForNewCreditCard(ArrayList<CreditCard> newCards) {
        // Each card not in the previous list is marked selected and stored as the selected card,
        // so with several new cards the last one in list order wins. Nothing is selected while
        // creditCards is null.
        for (CreditCard newCard : newCards) {
            if (creditCards != null && !creditCards.contains(newCard)) {
                newCard.setSelected(true);
                paymentState.getValue().setSelectedCreditCard(newCard);
            }
        }
    }

    private Unit onCardFailed(Throwable throwable) {
        // Without a stored callback the failure is neither logged nor reported.
        if (callback != null) {
            throwable.printStackTrace();
            callback.onGetCreditCardsFail();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the card from the view model. A card that needs a security code has it checked against
     * the card type. An invalid code calls cardRequiresCVV and returns before PaymentState is
     * touched. A null card gets showErrorMessage. Any other card goes through finishFlow.
     */
    public void payWithSelectedCreditCard(PaymentMethodCCVM selectedCreditCardViewModel,
                                   PaymentMethodsCCDataHelperCallback callback) {
        this.callback = callback;
        selectedCreditCard = selectedCreditCardViewModel.getCreditCard();

        if (selectedCreditCard != null) {
            String cardSecurityCode = selectedCreditCard.getSecurityCode();
            if (selectedCreditCard.requiresSecurityCode()) {
                if (!CreditCardValidationUtils.cardSecurityCodeIsValid(cardSecurityCode, selectedCreditCard.getCardType())) {
                    //Not valid card code
                    callback.cardRequiresCVV();
                    return;
                } else {
                    //Valid card code
                    selectedCreditCard.setSecurityCode(cardSecurityCode);
                }
            }
            finishFlow(selectedCreditCard);
        } else {
            callback.showErrorMessage();
        }
    }

    private void finishFlow(CreditCard creditCard) {
        // PaymentState is updated before the success callback so the callback sees the new
        // selection. If prepareToNavigateToCheckout throws IllegalArgumentException, the exception
        // reaches the caller and no success is reported.
        prepareToNavigateToCheckout(creditCard);
        callback.creditCardSelectedSuccessfully();
    }

    private void prepareToNavigateToCheckout(final CreditCard creditCard) {
        // Uses the shop payment method that fits the card. Failing that, a card whose provider is
        // "fake" is accepted with its own payment method, but only in the demo flavor. Any other
        // card throws.
        PaymentMethod paymentMethod = PaymentMethodUtils.getPaymentMethod(creditCard, checkoutStateRepository.getSelectedShop().getPaymentMethods());
        if (paymentMethod != null) {
            setUpCheckOut(paymentMethod);
        } else if (creditCard.getProvider().equalsIgnoreCase("fake") && BuildConfigUtils.isDemoFlavor()) {
            setUpCheckOut(creditCard.getPaymentMethod());
        } else {
            throw new IllegalArgumentException("Can't handle this payment method");
        }
    }

    private void setUpCheckOut(PaymentMethod paymentMethod) {
        // The method is stored first because the next line writes the card id onto the stored
        // method. Both callers of finishFlow pass selectedCreditCard, so the field used here is
        // the card being paid with.
        paymentState.getValue().setSelectedPaymentMethod(paymentMethod);
        paymentState.getValue().getSelectedPaymentMethod().setCardId(selectedCreditCard.getId());
        paymentState.getValue().setSelectedCreditCard(selectedCreditCard);
    }

    public void onDeleteCreditCardClicked(CreditCard creditCardToDelete) {
        // Only remembers the card; nothing is deleted until onConfirmDeleteCreditCard.
        this.setCreditCardToDelete(creditCardToDelete);
    }

    public void onConfirmDeleteCreditCard(PaymentMethodsCCDataHelperCallback callback) {
        this.callback = callback;
        // Precondition: onDeleteCreditCardClicked has already set the card, because
        // deleteCreditCard reads its id.
        deleteCreditCard();
    }

    private Unit onDeleteCardFailed() {
        if (callback != null) {
            callback.onDeleteCreditCardFail();
        }
        return Unit.INSTANCE;
    }

    public CreditCard getCreditCardToDelete() {
        return creditCardToDelete;
    }

    public void setCreditCardToDelete(CreditCard creditCardToDelete) {
        this.creditCardToDelete = creditCardToDelete;
    }

    public ArrayList<CreditCard> getCreditCards() {
        return creditCards;
    }

    private void deleteCreditCard() {
        // A card without a server id is only removed from the local list. A card with an id is
        // first deleted through the API, and is removed locally only after that call succeeds.
        if (getCreditCardToDelete().getId() == null) {
            removeCreditCardFromList();
        } else {
            invokeDeleteCreditCard();
        }
    }

    private void invokeDeleteCreditCard() {
        // The id is sent in its string form.
        String idCard = String.valueOf(creditCardToDelete.getId());
        paymentApi.getValue().deleteUserCard(idCard, (result) -> removeCreditCardFromList(), (throwable, number, onRetry) -> onDeleteCardFailed(),
                null);
    }

    /**
     * Removes the card from the cached list; errors there are logged and the state cleanup below
     * still runs. The card is then cleared from PaymentState as the added card, and as the
     * selected card together with the selected payment method. When the selected card was removed
     * this reports onDeleteCreditCardSuccess(true); otherwise finishWithSuccess reports.
     */
    private Unit removeCreditCardFromList() {
        try {
            int position = creditCards.indexOf(creditCardToDelete);
            creditCards.remove(position);
            if (creditCards.size() == 1) {
                creditCards.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (paymentState.getValue().getCreditCardAdded() != null && paymentState.getValue().getCreditCardAdded()
                .equals(creditCardToDelete)) {
            paymentState.getValue().setCreditCardAdded(null);
        }

        boolean selectedCardDeleted = false;
        if (paymentState.getValue().getSelectedCreditCard() != null && paymentState.getValue().getSelectedCreditCard()
                .equals(creditCardToDelete)) {
            paymentState.getValue().setSelectedCreditCard(null);
            paymentState.getValue().setSelectedPaymentMethod(null);
            selectedCardDeleted = true;
        }

        if (callback != null) {
            if (selectedCardDeleted) {
                callback.onDeleteCreditCardSuccess(true);
            } else {
                finishWithSuccess();
            }
        }
        return Unit.INSTANCE;
    }

    private void finishWithSuccess() {
        // Compares by id, so a stored selected card sharing the deleted card's id is also cleared.
        // A null id or no selected card throws inside the try, and the result reported is false.
        boolean selectedCardDeleted = false;
        try {
            if (creditCardToDelete.getId().equals(paymentState.getValue().getSelectedCreditCard().getId())) {
                paymentState.getValue().setSelectedCreditCard(null);
                selectedCardDeleted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onDeleteCreditCardSuccess(selectedCardDeleted);
    }

    @Override
    public void onMercadoPagoTokenSuccess(Token token, PaymentMethod paymentMethod) {
        // The token and method are ignored; completion uses the card stored by the earlier
        // payWithSelectedCreditCard call.
        finishFlow(selectedCreditCard);
    }

    @Override
    public void onMercadoPagoTokenFail(ApiException apiException) {
        callback.showErrorMessage();
    }

    @Override
    public void onPreRetry() {

    }

    @Override
    public void processUnavailableError() {
        // Reported to the caller as a delete failure.
        if (callback != null) {
            callback.onDeleteCreditCardFail();
        }
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfig, Retriable callback) {

    }

    /**
     * Result hooks the helper calls on the screen's side. Whichever instance was passed to a
     * public method last receives them.
     */
    public interface PaymentMethodsCCDataHelperCallback {

        void onGetCreditCardsFail();

        void onShopHasNoOnlinePayments();

        void navigateToOnlinePayment();

        void cardRequiresCVV();

        void creditCardSelectedSuccessfully();

        void showErrorMessage();

        void onDeleteCreditCardFail();

        void onDeleteCreditCardSuccess(boolean selectedCardDeleted);

        void onGetCreditCardsSuccess();

        void onPmDiscountsResponse();
    }
}
