/*
 * Drives the saved-card selection step of checkout: it loads the user's cards, lets the user pick,
 * delete or add one, checks the security code, and moves on to checkout, validating an exchanged
 * voucher first when there is one. Loading runs as a chain: onResume with an empty list requests a
 * feature flag, and the flag response sets the expiration-label option and then fetches cards. The
 * fetched cards are filtered against the shop's payment methods and shown with a trailing add-card
 * entry. UI actions arrive as RxBus events, subscribed in the constructor and disposed in
 * dropView. The chosen card is written to the shared PaymentState and CheckoutStateRepository.
 */
package com.renretix.presenters.creditcards;

import android.os.Bundle;
import android.os.Handler;

import com.renretix.activities.dialogs.DeleteCreditCardDialog;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.listadapters.viewholders.AddCreditCardViewHolder;
import com.renretix.listadapters.viewholders.CreditCardViewHolder;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetCreditCardsResult;
import com.renretix.models.results.ValidateVoucherResult;
import com.renretix.payment.services.apiclient.PaymentsApi;
import com.renretix.presenters.BaseErrorCallback;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.core.RxBus;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.vouchers.VoucherConnectionManager;
import com.renretix.utils.CreditCardValidationUtils;
import com.renretix.utils.payment.PaymentMethodUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class CreditCardsPresenter extends BasePresenter implements CreditCardContract.Presenter<CreditCardContract.View>, BaseErrorCallback {
    private CheckoutStateRepository checkoutStateRepository;
    private Shop shop;

    private Disposable rxBusSubscription;

    private ArrayList<CreditCard> creditCards;
    /**
     * Position in creditCards of the chosen card, -1 until one is chosen or restored;
     * payWithSelectedCreditCard refuses a card that needs a code while this is negative.
     */
    private int selectedCreditCardIndex = -1;
    /**
     * Cached result of getSelectedCreditCard; later calls rescan creditCards but keep this value
     * when no card there is marked selected.
     */
    private CreditCard selectedCreditCard = null;
    /**
     * Set when the delete button is tapped; the later confirmation event deletes whichever card
     * was stored here last.
     */
    private CreditCard creditCardToDelete;
    private boolean hasOnlyOnlinePayments;
    private PaymentMethod paymentMethod;
    private CreditCardContract.View view;
    private VoucherConnectionManager voucherConnectionManager;
    private String voucher;
    private double orderAmount;
    /**
     * When true, the chosen card goes through voucher validation before checkout instead of going
     * straight there.
     */
    private boolean voucherExchanged;
    /**
     * PaymentState is resolved from Koin immediately at construction, while PaymentsApi is
     * resolved only on its first getValue call.
     */
    private PaymentState paymentState = KoinJavaComponent.get(PaymentState.class);
    private Lazy<PaymentsApi> paymentsApi = KoinJavaComponent.inject(PaymentsApi.class);
    private boolean changeExpirationLabel;
    private FwfExecutor fwfExecutor;
    private CardContextWrapper contextWrapper;

    /**
     * Appends the card recorded as added in PaymentState when the fetched list lacks it, so that
     * card still appears; contains relies on CreditCard.equals.
     */
    private void detectNewCreditCardAdded(ArrayList<CreditCard> deserializedCards) {
        if (paymentState.getCreditCardAdded() != null &&
                !deserializedCards.contains(paymentState.getCreditCardAdded())) {

            deserializedCards.add(paymentState.getCreditCardAdded());
        }
    }

    /**
     * The payment method and card are written to PaymentState before tracking reads it, and the
     * repository is updated before navigation, which may first validate a voucher.
     */
    private void goToCheckout(CreditCard creditCard) {
        prepareToNavigateToCheckout(creditCard);

        contextWrapper.trackSelect(getSession(), shop, checkoutStateRepository, paymentState);
        checkoutStateRepository.setSelectedCreditCard(creditCard);
        navigateToCheckoutActivity();
    }

    /**
     * Both callbacks do nothing once dropView has cleared the view. On success the card is removed
     * locally, and on failure an error dialog is shown; each lambda returns Unit for the Kotlin
     * API.
     */
    private void invokeDeleteCreditCard() {
        paymentsApi.getValue().deleteUserCard(creditCardToDelete.getId().toString(), deleteCreditCardResult -> view != null ? removeCreditCardFromList() : Unit.INSTANCE, (throwable, errorCode, message) -> view != null ? showErrorDialog(throwable) : Unit.INSTANCE, null);
    }

    private void navigateToCardFormActivity(PaymentMethod paymentMethod, boolean shouldGoToOnlinePayments) {
        view.navigateToCardFormActivity(paymentMethod, shouldGoToOnlinePayments);
    }

    private void navigateToCheckoutActivity() {
        if (voucherExchanged) {
            validateVoucher();
        } else {
            view.goToCheckout();
        }
    }

    /**
     * A non-null paymentMethod, the only check behind paymentMethodIsNotFromUruguay, opens the
     * card form with the full checkout context; otherwise the card chooser opens with just the
     * shop and session.
     */
    private void navigateToOnlinePayment() {
        if (paymentMethodIsNotFromUruguay()) {
            view.navigateToCreditCardForm(getSession(), shop, paymentMethod, hasOnlyOnlinePayments, voucherExchanged, voucher, orderAmount);
        } else {
            view.navigateToCardChooser(shop, getSession());
        }
    }

    /**
     * For a card not yet selected, clears every flag, remembers the last previously selected
     * position (0 if none) and deselects it in the view when it differs. The new card is then
     * marked selected and needing a security code. Example: card 1 selected, tap on 3 gives
     * deselectCard(1), card 3 flagged, and selectCard(3) after 200 ms. Tapping an already-selected
     * card only deselects it in the view when the stored index differs.
     */
    private void onCreditCardSelected(int selectedCard) {
        if (!creditCards.get(selectedCard).isSelected()) {
            int previousplace = 0;
            int i = 0;
            for (CreditCard card : creditCards) {
                if (card.isSelected()) previousplace = i;
                card.setSelected(false);
                i++;
            }
            if (previousplace != selectedCard) view.deselectCard(previousplace);
            creditCards.get(selectedCard).setSelected(true);
            // The view update is posted 200 ms later and re-checks that the view is still
            // attached, since dropView may run in between.
            new Handler().postDelayed(() -> {
                if (view != null) view.selectCard(selectedCard);
            }, 200);

            creditCards.get(selectedCard).setRequiresSecurityCode(true);
            creditCards.get(selectedCard).setSelected(true);
        } else {
            if (selectedCreditCardIndex != selectedCard) {
                view.deselectCard(selectedCard);
            }
        }
        // Set in both branches, so the index always follows the last tap.
        selectedCreditCardIndex = selectedCard;
    }

    /**
     * An empty map ends the chain and no cards are fetched; otherwise the debit/credit flag sets
     * changeExpirationLabel, is tracked, and triggers the fetch.
     */
    private void onFwfResponse(@NotNull HashMap<String, FwfResult> hashMap) {
        if (!hashMap.isEmpty()) {
            FwfResult feature = hashMap.get(Features.DEBIT_CREDIT_FILTER.getValue());
            changeExpirationLabel = feature.isEnabled();
            contextWrapper.trackEventFwf(feature);
            executeCardFetch();
        }
    }

    private boolean paymentMethodIsNotFromUruguay() {
        return cardRequiresSecurityCode();
    }

    /**
     * Looks up the shop payment method matching the card and stores it together with the card's id
     * and the card itself, so checkout reads a matching pair from PaymentState.
     */
    private void prepareToNavigateToCheckout(CreditCard creditCard) {
        PaymentMethod paymentMethod = PaymentMethodUtils.getPaymentMethod(creditCard, checkoutStateRepository.getSelectedShop().getPaymentMethods());
        paymentState.setSelectedPaymentMethod(paymentMethod);
        paymentState.getSelectedPaymentMethod().setCardId(creditCard.getId());
        paymentState.setSelectedCreditCard(creditCard);
    }

    /**
     * Removes creditCardToDelete from the list and returns Unit so it can serve as a Kotlin
     * callback. Otherwise the selected card is found again to refresh selectedCreditCardIndex, the
     * row is removed from the view, and position 0 is selected when nothing is. Example: deleting
     * A from [A, B*, add] leaves [B*, add] with the index at 0.
     */
    private Unit removeCreditCardFromList() {
        int position = creditCards.indexOf(creditCardToDelete);
        creditCards.remove(position);
        if (creditCards.size() == 1) { // el addCard
            creditCards.clear();
            navigateToOnlinePayment();
        } else {
            int creditCardSelected = -1;
            int ci = 0;
            for (CreditCard card : creditCards) {
                if (card.isSelected()) {
                    creditCardSelected = ci;
                    selectedCreditCardIndex = ci;
                } else {
                    card.setSelected(false);
                }
                ci++;
            }
            view.deleteCard(position);
            if (creditCardSelected == -1) {
                selectedCreditCardIndex = 0;
                view.selectCard(0);
                creditCards.get(0).setSelected(true);
            }
        }
        // Clears PaymentState entries that point to the deleted card, so neither checkout nor
        // detectNewCreditCardAdded brings it back.
        if (paymentState.getCreditCardAdded() != null && paymentState.getCreditCardAdded().equals(this.creditCardToDelete)) {
            paymentState.setCreditCardAdded(null);
        }
        if (paymentState.getSelectedCreditCard() != null && paymentState.getSelectedCreditCard().equals(this.creditCardToDelete)) {
            paymentState.setSelectedCreditCard(null);
            paymentState.setSelectedPaymentMethod(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs only with a saved Bundle, using the keys written by onSaveInstanceState. Voucher code
     * and amount are read only when a voucher was exchanged, and the list and index only when
     * needToGetCreditCard is true; otherwise the list stays empty and onResume fetches it.
     */
    private void restoreArguments(Bundle savedInstanceState, boolean needToGetCreditCard) {
        if (savedInstanceState != null) {
            shop = checkoutStateRepository.getSelectedShop();
            paymentMethod = (PaymentMethod) savedInstanceState.getSerializable("payment_method_online_selected");
            hasOnlyOnlinePayments = savedInstanceState.getBoolean("has_only_online_payments", false);
            voucherExchanged = savedInstanceState.getBoolean("voucher_exchanged", false);

            if (voucherExchanged) {
                voucher = savedInstanceState.getString("voucher_code");
                orderAmount = savedInstanceState.getDouble("order_amount");
            }

            if (needToGetCreditCard) {
                creditCards = (ArrayList<CreditCard>) savedInstanceState.getSerializable("credit_card_adapter");
                selectedCreditCardIndex = savedInstanceState.getInt("selected_card_index");
            }
        }
    }

    private void showCreditCards() {
        view.setCreditCards(creditCards);
        view.showCreditCardListContainer();
    }

    private void showDeleteCreditCardDialog(@NonNull CreditCardViewHolder.DeleteCreditCardClickEvent clickEvent) {
        creditCardToDelete = clickEvent.getCreditCard();
        view.showDeleteCreditCardDialog();
    }

    private Unit showErrorDialog(Throwable throwable) {
        throwable.printStackTrace();
        view.showErrorDialog();
        return Unit.INSTANCE;
    }

    /**
     * Uses selectedCreditCardIndex as a list position; payWithSelectedCreditCard checks that it is
     * non-negative before calling here.
     */
    private void showSecurityCodeErrorDialog() {
        view.showDialog(contextWrapper.getSecurityCodeInvalid());
        creditCards.get(selectedCreditCardIndex).setHasSecurityCodeError(true);
        view.setSecurityCodeError(selectedCreditCardIndex);
    }

    /**
     * Dispatches by event type: add-card opens the card entry flow, a delete tap stores the card
     * and asks for confirmation, the dialog's confirmation deletes it, and a selection event
     * updates the chosen card. Other events are ignored.
     */
    private void subscribeToRxBus() {
        rxBusSubscription = RxBus.getInstance().toObserverable().subscribe(event -> {
            if (event instanceof AddCreditCardViewHolder.AddCreditCardClickEvent) {
                navigateToOnlinePayment();
            } else if (event instanceof CreditCardViewHolder.DeleteCreditCardClickEvent) {
                showDeleteCreditCardDialog((CreditCardViewHolder.DeleteCreditCardClickEvent) event);
            } else if (event instanceof DeleteCreditCardDialog.DeleteCreditCardEvent) {
                deleteCreditCard();
            } else if (event instanceof CreditCardViewHolder.OnCreditCardSelectedEvent) {
                CreditCardViewHolder.OnCreditCardSelectedEvent creditCardSelectedEvent = (CreditCardViewHolder.OnCreditCardSelectedEvent) event;
                onCreditCardSelected(creditCardSelectedEvent.getPosition());
            }
        });
    }

    private void validateVoucher() {
        // A code of only spaces counts as absent and checkout continues without a voucher;
        // otherwise validation is queued on the task scheduler, which dropView clears.
        if (this.voucher != null && !(this.voucher.replaceAll(" ", "").isEmpty())) {
            getTaskScheduler().add(voucherConnectionManager.invokeValidateVoucher(this.voucher,
                    orderAmount,
                    paymentMethod.getId(),
                    getSession().getCart().getClientGuid(),
                    getSession().getUserId(),
                    getSession().returnCountryId(),
                    shop.getId(),
                    new ConnectionCallbackWrapper<ValidateVoucherResult>(this) {
                        @Override
                        public void serviceDidFail(com.renretix.services.core.connection.ConnectionError error) {
                            // 123 is the same dialog id getDialogIdForVoucherValidationResult
                            // gives for internal voucher errors.
                            view.showVoucherError(contextWrapper.getServiceError(), 123);
                        }

                        @Override
                        public void serviceDidSuccess(ValidateVoucherResult result) {
                            processVoucherResponse(result);
                        }
                    }));
        } else {
            view.continueWithoutVoucher();
        }
    }

    /**
     * With nothing cached, prefers the card already held in PaymentState. Otherwise it scans
     * creditCards, takes the last card marked selected and syncs selectedCreditCardIndex to it.
     * When neither source has a selection, it returns the earlier cached card or null.
     */
    private CreditCard getSelectedCreditCard() {
        if (selectedCreditCard == null && paymentState != null && paymentState.getSelectedCreditCard() != null) {
            selectedCreditCard = paymentState.getSelectedCreditCard();
        } else {
            for (CreditCard creditCard : creditCards) {
                if (creditCard.isSelected()) {
                    selectedCreditCard = creditCard;
                    selectedCreditCardIndex = creditCards.indexOf(creditCard);
                }
            }
        }
        return selectedCreditCard;
    }

    /**
     * A card with no id is only removed from the list, with no server delete call.
     */
    private void deleteCreditCard() {
        if (creditCardToDelete.getId() == null) {
            removeCreditCardFromList();
        } else {
            invokeDeleteCreditCard();
        }
    }

    /**
     * Hides the list while loading, and passes the current selection to processCreditCards so it
     * can be marked again in the fresh list.
     */
    private void executeCardFetch() {
        view.hideCreditCardListContainer();

        paymentsApi.getValue().getUserCards(
                checkoutStateRepository.getSelectedShop().getId(),
                (result) -> view != null ? processCreditCards(result, getSelectedCreditCard()) : Unit.INSTANCE,
                (err, message, typedError) -> view != null ? showErrorDialog(err) : Unit.INSTANCE,
                null);
    }

    /**
     * Requests only the debit/credit filter flag; the card fetch starts from the flag callback,
     * not from here.
     */
    private void executeFwfTask() {
        fwfExecutor.getListFeatures(getFwfFeatures(),
                true,
                (hashMap) -> {
                    onFwfResponse(hashMap);
                    return null;
                });

    }

    /**
     * Only VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED gets dialog id 124; every other message, unknown
     * ones included, maps to 123.
     */
    private int getDialogIdForVoucherValidationResult(@NotNull String voucherValidationResultMessage) {
        final int DIALOG_ID_VOUCHER_INTERNAL_ERROR = 123;
        final int DIALOG_ID_PAYMENT_METHOD_INVALID = 124;
        int dialogId;

        switch(voucherValidationResultMessage){
            case "VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED":
                dialogId = DIALOG_ID_PAYMENT_METHOD_INVALID;
                break;
            default:
                dialogId = DIALOG_ID_VOUCHER_INTERNAL_ERROR;
                break;
        }

        return dialogId;
    }

    private List<FwfFeature> getFwfFeatures() {
        List<FwfFeature> fwfFeatures = new ArrayList<>();
        fwfFeatures.add(new FwfFeature(Features.DEBIT_CREDIT_FILTER.getValue(), false));
        return fwfFeatures;
    }

    /**
     * A missing or empty result goes straight to adding a card. Otherwise each card is added once
     * for every shop payment method with the same id that supports it, taking that method's image
     * and the expiration-label flag. A card equal to previousSelected is marked selected again and
     * its index recorded.
     */
    private Unit processCreditCards(GetCreditCardsResult result, CreditCard previousSelected) {
        ArrayList<CreditCard> deserializedCards = null;
        if (result.getFilteredCards() == null || result.getFilteredCards().size() <= 0) {
            navigateToOnlinePayment();
        } else {
            try {
                deserializedCards = new ArrayList<>();
                for (CreditCard card : result.getFilteredCards()) {
                    for (PaymentMethod pm : shop.getPaymentMethods()) {
                        if (pm.getId().equals(card.getPaymentMethod().getId()) && PaymentMethodUtils.isPaymentSupportedByShop(pm, card)) {
                            card.getPaymentMethod().setImageURL(pm.getImageURL());
                            card.setChangeExpirationLabel(changeExpirationLabel);
                            deserializedCards.add(card);
                        }
                    }
                    if(previousSelected!=null && previousSelected.equals(card)){
                        card.setSelected(true);
                        selectedCreditCardIndex = deserializedCards.indexOf(card);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no usable cards and no added card, goes to the card form, or straight to
            // checkout when PaymentState already holds a selected card.
            if (deserializedCards == null || (deserializedCards.size() <= 0 && paymentState.getCreditCardAdded() == null)) {
                if (paymentState.getSelectedCreditCard() == null) {
                    PaymentMethod onlinePaymentMethod = PaymentMethodUtils.getOnlinePaymentMethod(getSession(), shop.getPaymentMethods());
                    boolean hasOnlyOnlinePayments = PaymentMethodUtils.hasOnlinePaymentMethods(shop.getPaymentMethods());
                    navigateToCardFormActivity(onlinePaymentMethod, hasOnlyOnlinePayments);
                } else {
                    previousSelected.setPaymentMethod(paymentState.getSelectedPaymentMethod());
                    goToCheckout(paymentState.getSelectedCreditCard());
                }
            } else {
                detectNewCreditCardAdded(deserializedCards);
                // Appends to whatever creditCards already holds; onResume starts a fetch only
                // while it is empty.
                creditCards.addAll(deserializedCards);
                // The add-card entry always goes last; removeCreditCardFromList treats a size of
                // one as no real cards left.
                creditCards.add(new CreditCard(true));
                if(previousSelected==null){
                    creditCards.get(0).setSelected(true);
                    selectedCreditCardIndex = 0;
                }
                showCreditCards();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * 200 continues to checkout, 400 maps result.msg to a message and dialog id, and any other
     * code shows the generic error with id 123. Example: 400 with VOUCHER_OUTDATED shows the
     * outdated text under id 123.
     */
    private void processVoucherResponse(ValidateVoucherResult result) {
        switch (result.responseCode) {
            case 200:
                view.goToCheckout();
                break;
            case 400:
                String message = contextWrapper.getVoucherErrorMessageForResult(result.msg);
                int messageId = getDialogIdForVoucherValidationResult(result.msg);
                view.showVoucherError(message, messageId);
                break;
            default:
                view.showVoucherError(contextWrapper.getServiceError(), 123);
                break;
        }
    }

    /**
     * The list starts empty so onResume triggers a fetch, and the RxBus subscription begins here,
     * before start attaches any view.
     */
    @Inject
    public CreditCardsPresenter(TaskScheduler taskScheduler, Session session, CheckoutStateRepository checkoutStateRepository, CardContextWrapper contextWrapper, ConnectionManagerProvider connectionManagerProvider, FwfExecutor fwfExecutor) {
        super(session, taskScheduler);
        this.creditCards = new ArrayList<>();
        this.checkoutStateRepository = checkoutStateRepository;
        this.contextWrapper = contextWrapper;
        this.voucherConnectionManager = connectionManagerProvider.getVoucherConnectionManager();
        this.fwfExecutor = fwfExecutor;
        subscribeToRxBus();
    }

    private boolean cardRequiresSecurityCode() {
        return paymentMethod != null;
    }

    @Override
    public void continueWithoutVoucherClickedEvent() {
        view.continueWithoutVoucher();
    }

    @Override
    public void dropView() {
        // Clears queued tasks and stops bus events before dropping the view; API callbacks already
        // running then see the null view and do nothing.
        getTaskScheduler().clear();
        unSuscribeFromRxBus();
        this.view = null;
    }

    public void handleEmptyCreditCardList() {
        // Empty means not even the add-card entry is present, so no cards were loaded and the
        // screen closes.
        if (creditCards != null && creditCards.size() == 0) {
            view.onBackPressed();
        }
    }

    /**
     * With preloaded cards the user goes straight to checkout; otherwise the screen closes only
     * when no cards were loaded.
     */
    public void handleNavigationToOnlinePayments(final boolean preloadedCards) {
        if (preloadedCards) {
            view.goToCheckout();
        } else {
            if (creditCards.size() == 0) {
                view.onBackPressed();
            }
        }
    }

    @Override
    public void initializePresenter(Bundle args, boolean needToGetCreditCard) {
        restoreArguments(args, needToGetCreditCard);
    }

    public void invokeGetCreditCards() {
        executeFwfTask();
    }

    private void unSuscribeFromRxBus() {
        rxBusSubscription.dispose();
    }

    @Override
    public void onResume() {
        // Fetches only when nothing was loaded or restored, so coming back to the screen keeps the
        // current list and selection.
        if (this.creditCards == null || this.creditCards.isEmpty()) {
            invokeGetCreditCards();
        }
    }

    @Override
    public Bundle onSaveInstanceState(Bundle outState) {
        // Writes every key restoreArguments reads; the voucher code and amount are always saved
        // but only read back when a voucher was exchanged.
        outState.putSerializable("payment_method_online_selected", paymentMethod);
        outState.putBoolean("has_only_online_payments", hasOnlyOnlinePayments);
        outState.putBoolean("voucher_exchanged", voucherExchanged);
        outState.putString("voucher_code", voucher);
        outState.putDouble("order_amount", orderAmount);
        outState.putSerializable("credit_card_adapter", creditCards);
        outState.putInt("selected_card_index", selectedCreditCardIndex);
        return outState;
    }

    @Override
    public void payWithSelectedCreditCard(String securityCode) {
        CreditCard creditCard =  getSelectedCreditCard();
        if (creditCard != null) {
            if (creditCard.requiresSecurityCode()) {
                if (selectedCreditCardIndex < 0) {
                    view.showDialog(contextWrapper.getMustSelectCard());
                    return;
                }
                if (!CreditCardValidationUtils.cardSecurityCodeIsValid(securityCode, creditCard.getCardType())) {
                    showSecurityCodeErrorDialog();
                    return;
                }
                creditCard.setSecurityCode(securityCode);
                goToCheckout(creditCard);
            } else {
                this.goToCheckout(creditCard);
            }
        } else {
            view.showDialog(contextWrapper.getMustSelectCard());
        }
    }

    @Override
    public void processUnavailableError() {
        view.processUnavailableError();
    }

    /**
     * Attaches the view used by later callbacks; it has to come before onResume, because loading
     * calls the view directly.
     */
    @Override
    public void start(CreditCardContract.View view) {
        this.view = view;
    }
}
