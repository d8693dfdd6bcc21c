/*
 * Feeds a RecyclerView with the payment method list. It picks a view holder for each item by the
 * integer view type its view model reports, binds it, and remembers which holder is drawn as
 * selected. Item clicks arrive through PaymentMethodItemClickListener, update that selection, and
 * are forwarded to the screen's PaymentMethodListClickListener. initAdapter must run before any
 * click is handled, because it supplies the list and the listener. Wallet and payment state come
 * lazily from Koin, and the delivery click path consults them to decide whether selection is
 * allowed.
 */
package com.renretix.paymentmethods.paymentmethodlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.PaymentWalletData;
import com.renretix.paymentmethods.WalletWidgetInteractor;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHBinder;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHCreator;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.BasePaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodCCVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodDeliveryVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WebPayVH;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHeaderVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodListAdapter extends RecyclerView.Adapter<BasePaymentMethodVH> implements PaymentMethodItemClickListener {

    /**
     * Stored by reference, so changes made to the caller's list appear after the next notify call.
     * It is null until initAdapter, and getItemCount treats that as an empty list.
     */
    private List<BasePaymentMethodListVM> paymentMethods;

    private PaymentMethodListClickListener paymentMethodListClickListener;
    private PaymentMethodVHCreator viewHolderCreator;
    private PaymentMethodVHBinder viewHolderBinder;
    /**
     * The one holder currently drawn as selected. setSelectedViewHolder replaces it and
     * deselectPaymentMethod clears it.
     */
    private BasePaymentMethodVH selectedViewHolder;
    /**
     * kotlin.Lazy from Koin looks the instance up on the first getValue call, not when the adapter
     * is created.
     */
    private Lazy<WalletWidgetInteractor> walletWidgetInteractor = KoinJavaComponent.inject(WalletWidgetInteractor.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);

    @Inject
    public PaymentMethodListAdapter(PaymentMethodVHCreator viewHolderCreator, PaymentMethodVHBinder viewHolderBinder) {
        this.viewHolderCreator = viewHolderCreator;
        this.viewHolderBinder = viewHolderBinder;
    }

    public void initAdapter(List<BasePaymentMethodListVM> paymentMethods, PaymentMethodListClickListener paymentMethodListClickListener,
                     boolean isFeatureFlagEnabled) {
        this.paymentMethods = paymentMethods;
        this.paymentMethodListClickListener = paymentMethodListClickListener;
        viewHolderCreator.setHasOnlinePayments(isFeatureFlagEnabled);

    }

    /**
     * Only promotes a holder when its view model reports selected. An unselected model leaves the
     * current selection unchanged.
     */
    private void checkIfItsSelected(BasePaymentMethodListVM basePaymentMethodListVM, BasePaymentMethodVH viewHolder, PaymentMethodCCVM ccvm) {
        if (basePaymentMethodListVM != null && viewHolder != null) {
            if (basePaymentMethodListVM.isSelected()) {
                setSelectedViewHolder(viewHolder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return paymentMethods == null ? 0 : paymentMethods.size();
    }

    @Override
    public BasePaymentMethodVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These numbers must match what the view models return from getViewType. Types 0 and 10
        // share the online header cell.
        switch (viewType) {
            case 1:
                return viewHolderCreator.createCreditCardCell(parent, this);
            case 0:
            case 10:
                return viewHolderCreator.createOnlineHeaderCell(parent);
            case 4:
                return viewHolderCreator.createDeliveryHeaderCell(parent);
            case 2:
                return viewHolderCreator.createAddCCButtonCell(parent, this);
            case 3:
                return viewHolderCreator.createAddCCCell(parent, this);
            case 5:
                return viewHolderCreator.createDeliveryCell(parent, this);
            case 7:
                return viewHolderCreator.createWebPayCell(parent, this);
            case 6:
                return viewHolderCreator.createWebPayHeaderCell(parent);
            case 8:
                return viewHolderCreator.createHighRiskCell(parent);
            case 9:
                return viewHolderCreator.createDisableCard(parent, this);
            case 11:
                return viewHolderCreator.createWalletBalanceWidget(parent, this);
            case 12:
                return viewHolderCreator.createWalletWarningWidget(parent);
            case 14:
                return viewHolderCreator.createQRExperimentCell(parent, this);
            case 15:
                return viewHolderCreator.createQRCell(parent, this);
            case 13:
                return viewHolderCreator.createWalletHeaderWidget(parent);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BasePaymentMethodVH holder, int position) {
        // Positions at or past the list size are skipped without binding.
        if (paymentMethods.size() > position) {
            // Each case casts to the model class its type is expected to carry, so a model whose
            // getViewType disagrees with its class throws ClassCastException. Types 2, 3, 8 and 12
            // get no bind call here.
            switch (getItemViewType(position)) {
                // Credit card, disabled card and wallet balance items all carry a
                // PaymentMethodCCVM and share one binder method.
                case 1:
                case 9:
                case 11:
                    PaymentMethodCCVM paymentMethodCCVM = (PaymentMethodCCVM) paymentMethods.get(position);
                    viewHolderBinder.bindCreditCardCell(holder, paymentMethodCCVM, paymentMethods.get(position));
                    checkIfItsSelected(paymentMethodCCVM, holder, paymentMethodCCVM);
                    break;
                case 0:
                case 4:
                case 6:
                case 10:
                    PaymentMethodHeaderVM headerVM = (PaymentMethodHeaderVM) paymentMethods.get(position);
                    viewHolderBinder.bindOnlineHeaderCell(holder, headerVM, paymentMethods.get(position));
                    break;
                case 5:
                    PaymentMethodDeliveryVM paymentMethodDeliveryVM = (PaymentMethodDeliveryVM) paymentMethods.get(position);
                    viewHolderBinder.bindDeliveryCell(holder, paymentMethodDeliveryVM, paymentMethods.get(position));
                    checkIfItsSelected(paymentMethodDeliveryVM, holder, null);
                    break;
                case 7:
                    WebPayVM webPayVM = (WebPayVM) paymentMethods.get(position);
                    viewHolderBinder.bindWebPayCell(holder, webPayVM, paymentMethods.get(position));
                    checkIfItsSelected(webPayVM, holder, null);
                    break;
                // Wallet header and QR experiment cells are bound with no model.
                case 13:
                case 14:
                    holder.bindView(null, null);
                    break;
                case 15:
                    PaymentMethodQRVM paymentMethodQRVM = (PaymentMethodQRVM) paymentMethods.get(position);
                    holder.bindView(paymentMethodQRVM, null);
                    checkIfItsSelected(paymentMethodQRVM, holder, null);
                    break;

            }
        }
    }

    /**
     * Unselects the previous holder before storing the new one. Passing the holder already stored
     * returns early, so it is not unselected. This method never calls setSelected(true) itself.
     */
    private void setSelectedViewHolder(BasePaymentMethodVH viewHolder) {
        if (selectedViewHolder != null) {
            if (!selectedViewHolder.equals(viewHolder)) {
                selectedViewHolder.setSelected(false);
            } else {
                return;
            }
        }
        selectedViewHolder = viewHolder;
    }

    /**
     * Clears both the drawn state and the reference, so the next setSelectedViewHolder call has
     * nothing to unselect.
     */
    public void deselectPaymentMethod() {
        if (selectedViewHolder != null) {
            selectedViewHolder.setSelected(false);
        }
        selectedViewHolder = null;
    }

    @Override
    public int getItemViewType(int position) {
        if (paymentMethods != null) {
            // A position outside the list throws IndexOutOfBoundsException. The -1 fallback
            // applies only before initAdapter.
            return paymentMethods.get(position).getViewType();
        }
        return -1;
    }

    @Override
    public void onCreditCardClicked(PaymentMethodCCVH ccViewHolder, PaymentMethodCCVM paymentMethodCCVM) {
        // Selection is updated before the listener runs. notifyDataSetChanged then rebinds every
        // row, so checkIfItsSelected re-applies selection from the view models.
        setSelectedViewHolder(ccViewHolder);
        paymentMethodListClickListener.onCreditCardClicked(paymentMethodCCVM);
        notifyDataSetChanged();
    }

    @Override
    public void onAddCreditCardClicked() {
        paymentMethodListClickListener.onAddCreditCardClicked();
    }

    @Override
    public void onDeleteCreditCardClicked(PaymentMethodCCVM paymentMethodCCVM) {
        paymentMethodListClickListener.onDeleteCreditCardClicked(paymentMethodCCVM);
    }

    @Override
    public void onDeliveryPaymentClicked(PaymentMethodDeliveryVH viewHolder, PaymentMethodDeliveryVM base) {
        selectViewHolderIfCombinationWithWalletIsValid(viewHolder);
        paymentMethodListClickListener.onDeliveryPaymentClicked(base);
    }

    /**
     * Decides whether a delivery method may be shown as selected alongside the wallet. Example:
     * with the wallet enabled, cart total 100 and balance 60, notEnoughBalance is true. If
     * useWalletBalance is also set, the holder is selected only when wallet cash collection is on.
     * With a balance of 120 it is selected. The callers forward the click either way.
     */
    private void selectViewHolderIfCombinationWithWalletIsValid(PaymentMethodDeliveryVH viewHolder) {
        PaymentState currentPaymentState = paymentState.getValue();
        PaymentWalletData paymentWalletData = currentPaymentState.getPaymentWalletData();
        if (!paymentWalletData.getWalletEnabled()) {
            setSelectedViewHolder(viewHolder);
        } else {
            double currentAmount = currentPaymentState.getCartTotal();
            boolean notEnoughBalance = paymentWalletData.getAvailableWalletBalance() < currentAmount;
            boolean isUsingBalance = paymentWalletData.getUseWalletBalance() && notEnoughBalance;
            boolean isCashCollection = paymentWalletData.getWalletCashCollection();
            if (!isUsingBalance || isCashCollection) setSelectedViewHolder(viewHolder);
        }
    }

    @Override
    public void onEnterAmountClicked(PaymentMethodDeliveryVH viewHolder, PaymentMethodDeliveryVM paymentMethodDeliveryVM) {
        selectViewHolderIfCombinationWithWalletIsValid(viewHolder);
        paymentMethodListClickListener.onEnterAmountClicked(paymentMethodDeliveryVM);
    }

    @Override
    public void onQrCodeClicked(BasePaymentMethodVH itemViewHolder) {
        setSelectedViewHolder(itemViewHolder);
        paymentMethodListClickListener.onQRCodeClicked();
    }

    @Override
    public void onWebPayClicked(WebPayVH webPayVH, WebPayVM webPayVM) {
        setSelectedViewHolder(webPayVH);
        // Wallet balance use is switched off in the shared PaymentState before the listener is
        // notified, so the listener reads useWalletBalance as false. The wallet widget is then
        // disabled and unchecked.
        paymentState.getValue().getPaymentWalletData().setUseWalletBalance(false);
        paymentMethodListClickListener.onWebPayClicked(webPayVM);
        walletWidgetInteractor.getValue().enableWalletOption(false);
        walletWidgetInteractor.getValue().setSwitchCheck(false);
    }

    /**
     * Overload that carries the QR model. The single-argument version forwards onQRCodeClicked
     * with no model.
     */
    @Override
    public void onQrCodeClicked(BasePaymentMethodVH itemViewHolder, PaymentMethodQRVM paymentMethodQRVM) {
        setSelectedViewHolder(itemViewHolder);
        paymentMethodListClickListener.onQRCodeClicked(paymentMethodQRVM);
    }
}
