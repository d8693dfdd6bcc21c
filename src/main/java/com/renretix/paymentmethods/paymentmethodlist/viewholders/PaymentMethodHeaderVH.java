/*
 * Draws a section header in the payment method list: a title chosen from the view model's view
 * type, plus an optional description line. The description is shown only for view type 10 and the
 * default branch, and only when the holder was built with online payments present. When the shared
 * PaymentState reports an enabled wallet with a positive balance, the description mentions the
 * wallet. setWalletTitle words it from the app name, a logo flag and the current country. Headers
 * cannot be selected, so setSelected is empty.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renretix.R;
import com.renretix.commons.properties.AppProperties;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHeaderVM;
import com.renretix.wallet.infrastructure.WalletConfiguration;

import org.koin.java.KoinJavaComponent;

/**
 * BasePaymentMethodVH's child used to show types of payments from payment list.
 */
public class PaymentMethodHeaderVH extends BasePaymentMethodVH<PaymentMethodHeaderVM> {

    @BindView(R.id.tvPaymentMethodHeader)
    TextView tvPaymentMethodHeader;

    @BindView(R.id.payment_header_description)
    TextView tvPaymentHeaderDescription;

    /**
     * These Koin dependencies are resolved when each holder is constructed, not later on first
     * use.
     */
    private WalletConfiguration walletConfiguration = KoinJavaComponent.inject(WalletConfiguration.class).getValue();

    private AppProperties appProperties = KoinJavaComponent.inject(AppProperties.class).getValue();
    private LocationDataRepository location = KoinJavaComponent.inject(LocationDataRepository.class).getValue();

    private PaymentState paymentState;
    /**
     * Set once in the constructor; it decides whether the description is visible in the online
     * branches.
     */
    private boolean hasOnlinePayments;

    public PaymentMethodHeaderVH(View itemView, PaymentState paymentState, boolean hasOnlinePayments) {
        super(itemView);
        this.paymentState = paymentState;
        this.hasOnlinePayments = hasOnlinePayments;
    }

    @Override
    public void bindView(PaymentMethodHeaderVM viewModel, BasePaymentMethodListVM filterListVM) {
        String title;
        boolean isDescriptionVisible = false;

        // Example: view type 4 gets the pay-at-delivery title with the description hidden. View
        // type 10 gets the online title and, when no wallet title applies, the credit-card-only
        // legend.
        switch (viewModel.getViewType()) {
            case 4:
                title = itemView.getContext().getString(R.string.pay_at_delivery);
                break;
            case 6:
                title = itemView.getContext().getString(R.string.webPay_title);
                break;
            case 10:
                title = itemView.getContext().getString(R.string.online);
                isDescriptionVisible = hasOnlinePayments;
                if (showWalletTitle()) {
                    setWalletTitle(true);
                } else {
                    tvPaymentHeaderDescription.setText(R.string.card_filter_legend_only_credit_card);
                }
                break;
            // Unlike view type 10, this branch sets no fallback text when the wallet title is off,
            // so the description keeps whatever text it already had.
            default:
                title = itemView.getContext().getString(R.string.online);
                isDescriptionVisible = hasOnlinePayments;
                if (showWalletTitle()) {
                    setWalletTitle(false);
                }
                break;
        }
        tvPaymentMethodHeader.setText(title);
        tvPaymentHeaderDescription.setVisibility(isDescriptionVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean isSelected) {
    }

    /**
     * isCreditCard chooses between the two legend families. Within each family the new-logo flag
     * wins, then the Bolivia country code, then the plain legend. Only the new-logo strings take
     * the app name.
     */
    private void setWalletTitle(boolean isCreditCard) {
        // Keeps the text before the first opening parenthesis. A name like Shop (Beta) becomes
        // Shop with its trailing space, and a name without a parenthesis is used whole.
        String appName = appProperties.getAppName().split("\\(")[0];
        Resources resources = tvPaymentHeaderDescription.getResources();
        if (isCreditCard) {
            if (walletConfiguration.isNewLogoEnabled()) {
                String titleDescription = resources.getString(R.string.card_filter_legend_credit_card_and_wallet_new, appName);
                tvPaymentHeaderDescription.setText(titleDescription);
            } else if (CountryEnum.BOLIVIA.getCode().equals(location.getCountryCode())) {
                tvPaymentHeaderDescription.setText(R.string.card_filter_legend_credit_card_and_wallet_bo);
            } else {
                tvPaymentHeaderDescription.setText(R.string.card_filter_legend_credit_card_and_wallet);
            }
        } else {
            if (walletConfiguration.isNewLogoEnabled()) {
                String titleDescription = resources.getString(R.string.card_filter_and_wallet_legend_new, appName);
                tvPaymentHeaderDescription.setText(titleDescription);
            } else if (CountryEnum.BOLIVIA.getCode().equals(location.getCountryCode())) {
                tvPaymentHeaderDescription.setText(R.string.card_filter_and_wallet_legend_bo);
            } else {
                tvPaymentHeaderDescription.setText(R.string.card_filter_and_wallet_legend);
            }
        }
    }

    /**
     * A zero or negative balance hides the wallet wording even when the wallet is enabled.
     */
    private boolean showWalletTitle() {
        return paymentState.getPaymentWalletData().getWalletEnabled()
                && paymentState.getPaymentWalletData().getAvailableWalletBalance() > 0;
    }
}
