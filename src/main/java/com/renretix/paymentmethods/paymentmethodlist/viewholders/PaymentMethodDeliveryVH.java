/*
 * Shows one pay-at-delivery option in the payment list: a radio button, a title, a tappable detail
 * link and a subtitle. bindView stores the view model, sets the title and calls setSelected.
 * setSelected checks the radio, writes the selection back to the view model, redraws the detail
 * and subtitle through bindPaymentType, and recomputes from the shared PaymentState whether the
 * wallet switch may be used. Tapping the row selects it and reports a delivery click to the
 * listener; tapping the detail link selects it and opens the amount entry flow instead. After
 * setEnabled(false), setSelected does nothing at all.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mobmedianet.appetito24.R;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.utils.StringUtils;
import com.renretix.paymentmethods.WalletWidgetInteractor;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.utils.ShopExtension;

/**
 * BasePaymentMethodVH's child used to show payment methods paid at delivery, like cash or any other payment method
 * which is defined as delivery.
 */
public class PaymentMethodDeliveryVH extends BasePaymentMethodVH<PaymentMethodDeliveryVM>
        implements View.OnClickListener {

    private PaymentMethodItemClickListener paymentMethodItemClickListener;
    private PaymentMethodDeliveryVM viewModel;
    /**
     * Starts true; while false, setSelected ignores every call, including the one from bindView
     * and the ones from clicks.
     */
    private boolean isEnabled = true;
    /**
     * Shared payment state, only read here, when deciding whether the wallet switch is enabled.
     */
    private PaymentState paymentState;

    @BindView(R.id.rbPaymentOptionSelected)
    RadioButton rbPaymentOptionSelected;

    @BindView(R.id.tvPaymentOptionTitle)
    TextView tvPaymentOptionTitle;

    @BindView(com.renretix.R.id.tvPaymentOptionDetail)
    TextView tvPaymentOptionDetail;

    @BindView(com.renretix.R.id.tvPaymentOptionSubtitle)
    TextView tvPaymentOptionSubtitle;

    private WalletWidgetInteractor walletWidgetInteractor;

    public PaymentMethodDeliveryVH(View itemView,
            PaymentMethodItemClickListener clickListener,
            PaymentState paymentState,
            WalletWidgetInteractor walletWidgetInteractor) {
        super(itemView);
        this.paymentMethodItemClickListener = clickListener;
        this.paymentState = paymentState;
        this.walletWidgetInteractor = walletWidgetInteractor;
        // The whole row reports through onClick. The detail view gets the same listener later in
        // bindView, and onClick tells the two apart by view id.
        itemView.setOnClickListener(this);
    }

    /**
     * Handles cash rows only. Example: with amount 0 and the row selected, the link asks for an
     * amount and the subtitle is hidden. With a positive amount and the row selected, the view
     * model's amount string fills the paying-with subtitle and the link reads edit.
     */
    private void bindForCash() {
        if (viewModel != null && viewModel.getPaymentMethod() != null && viewModel.getPaymentMethod().isCashType()) {
            if (viewModel.getPaymentMethod().getAmount() > 0 && viewModel.isSelected()) {
                String payingWithText = String.format(itemView.getContext().getString(com.renretix.R.string.paying_with), viewModel.getAmountString());
                tvPaymentOptionSubtitle.setText(payingWithText);
                tvPaymentOptionSubtitle.setVisibility(View.VISIBLE);
                tvPaymentOptionDetail.setText(itemView.getContext().getString(com.renretix.R.string.edit));
                tvPaymentOptionDetail.setVisibility(View.VISIBLE);
            } else {
                tvPaymentOptionDetail.setVisibility(View.VISIBLE);
                tvPaymentOptionDetail.setText(itemView.getContext().getString(com.renretix.R.string.enter_amount));
                tvPaymentOptionSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles rows whose notes the user types. When the row is selected and its notes are
     * non-empty, the notes become the subtitle and the link reads edit. Otherwise the link asks
     * for a description and the subtitle is hidden.
     */
    private void bindForDescriptionType() {
        tvPaymentOptionDetail.setVisibility(View.VISIBLE);
        if (this.viewModel.isSelected() && !StringUtils.isNullOrEmptyString(viewModel.getPaymentMethod().getNotes())) {
            tvPaymentOptionDetail.setText(itemView.getContext().getString(com.renretix.R.string.edit));
            tvPaymentOptionSubtitle.setVisibility(View.VISIBLE);
            tvPaymentOptionSubtitle.setText(viewModel.getPaymentMethod().getNotes());
        } else {
            tvPaymentOptionDetail.setText(itemView.getContext().getString(com.renretix.R.string.enter_description));
            tvPaymentOptionSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three layouts: cash, description type, or neither, in which case both detail
     * and subtitle are hidden. Cash is checked first, so a method that is both cash and a
     * description type is drawn as cash.
     */
    private void bindPaymentType() {
        if (this.viewModel.getPaymentMethod().isCashType()) {
            bindForCash();
        } else if (isDescriptionType(this.viewModel.getPaymentMethod())) {
            bindForDescriptionType();
        } else {
            tvPaymentOptionDetail.setVisibility(View.GONE);
            tvPaymentOptionSubtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the Spanish description, or an empty title when the view model or its method is
     * null.
     */
    private String getTitleText(PaymentMethodDeliveryVM paymentMethodVM) {
        if (paymentMethodVM != null && paymentMethodVM.getPaymentMethod() != null) {
            return paymentMethodVM.getPaymentMethod().getDescriptionES();
        }
        return "";
    }

    private void goToEnterAmountFlow() {
        if (this.paymentMethodItemClickListener != null) {
            paymentMethodItemClickListener.onEnterAmountClicked(this, viewModel);
        }
    }

    /**
     * True for the two method kinds that take a free-text description; a null method counts as
     * neither.
     */
    private boolean isDescriptionType(PaymentMethod paymentMethod) {
        return paymentMethod != null && (paymentMethod.isEdenredType() || paymentMethod.isTicketType());
    }

    @Override
    public void onClick(View v) {
        if (viewModel != null) {
            setSelected(true);
        }
        if (v.getId() != com.renretix.R.id.tvPaymentOptionDetail) {
            if (viewModel != null && paymentMethodItemClickListener != null) {
                paymentMethodItemClickListener.onDeliveryPaymentClicked(this, viewModel);
            }
        } else {
            goToEnterAmountFlow();
        }
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (isEnabled) {
            rbPaymentOptionSelected.setChecked(isSelected);
            viewModel.setSelected(isSelected);
            bindPaymentType();
            // The switch is enabled whenever wallet cash collection is on. Otherwise it is enabled
            // only when this row is being deselected and the state's selected method is online.
            // Example: with collection off, deselecting while an online method is selected gives
            // true; selecting this row gives false.
            boolean isSwitchEnabled = paymentState.getPaymentWalletData().getWalletCashCollection()
                    || (!isSelected && paymentState.getSelectedPaymentMethod() != null
                    && paymentState.getSelectedPaymentMethod().isOnline());
            walletWidgetInteractor.setSwitchEnabled(isSwitchEnabled);
        }
    }

    @Override
    public void bindView(PaymentMethodDeliveryVM viewModel, BasePaymentMethodListVM basePaymentMethodFilterListVM) {
        this.viewModel = viewModel;
        // A null view model stores null but leaves the views from the previous bind unchanged.
        if (viewModel != null) {
            tvPaymentOptionTitle.setText(getTitleText(this.viewModel));
            setSelected(this.viewModel.isSelected());
            // When cash is mandatory for the shop, the detail link is made inert. Clearing the
            // listener alone leaves an Android view clickable, so clickable is switched off as
            // well.
            if (!ShopExtension.isCashMandatory(viewModel.getShop(), viewModel.getPaymentMethod())) {
                tvPaymentOptionDetail.setOnClickListener(this);
            } else {
                tvPaymentOptionDetail.setOnClickListener(null);
                tvPaymentOptionDetail.setClickable(false);
            }
        }
    }
}
