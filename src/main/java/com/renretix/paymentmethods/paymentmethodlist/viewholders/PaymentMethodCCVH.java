/*
 * Row for one saved card in the payment method list, filled by bindView from a card view model.
 * Binding runs in a fixed order: image, number suffix, expiration and radio state, then selection,
 * then rejected or disabled styling, then the discount text, which is finally read back into the
 * view model. Rejection state comes from matching the card against the view model's rejected list
 * through CreditCardUtil. Taps on an enabled row mark it selected, notify the list listener and,
 * when a wallet interactor was given, enable the wallet option. The delete button hands the view
 * model to the same listener.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.renretix.R;
import com.renretix.activities.checkout.PaymentErrorUtils;
import com.renretix.checkout.businesslogic.entities.PaymentErrorReason;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.CreditCardUtil;
import com.renretix.models.models.payment.PmDiscount;
import com.renretix.models.models.payment.PmDiscountTypes;
import com.renretix.models.models.payment.PmDiscountUnit;
import com.renretix.models.utils.TextNormalizer;
import com.renretix.paymentmethods.WalletWidgetInteractor;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.presenters.checkout.timerange.DateHelper;
import com.renretix.repository.ResourceProvider;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.utils.payment.CardUtils;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

public class PaymentMethodCCVH extends BasePaymentMethodVH<PaymentMethodCCVM> implements View.OnClickListener {
    /**
     * Alpha for a row whose expiration date fails the DateHelper check.
     */
    private static final float ALPHA = 0.8f;
    private static final float AVAILABLE_ALPHA_FLOAT = 1f;
    /**
     * ImageView.setAlpha(int) takes 0 to 255, so the card image gets these int values while other
     * views get the float ones; 255 is fully opaque.
     */
    private static final int AVAILABLE_ALPHA_INT = 255;
    private static final float REJECTED_ALPHA_FLOAT = 0.5f;
    /**
     * 150 of 255 is about 0.59, slightly more opaque than the 0.5 used for the other views of a
     * rejected row.
     */
    private static final int REJECTED_ALPHA_INT = 150;
    /**
     * Passed as a drawable resource id, 0 removes the compound drawable on that side.
     */
    private static int ZERO_VALUE = 0;
    /**
     * Shown in the expiration caption when the card has no expiration text.
     */
    private static final String DEBIT_WEBPAY_TEXT = "Débito - Webpay";
    @Nullable
    @BindView(R.id.ivCreditCard)
    ImageView ivCreditCard;
    @BindView(R.id.rbDeliverySelected)
    RadioButton cardRadioButton;
    @BindView(R.id.tvCreditCardItemSecret)
    @Nullable
    TextView tvCreditCardItemSecret;
    @BindView(R.id.tvCreditCardItemLastNumbers)
    @Nullable
    TextView tvCreditCardItemLastNumbers;
    @BindView(R.id.tvCreditCardItemExpiration)
    @Nullable
    TextView tvCreditCardItemExpiration;
    @Nullable
    @BindView(R.id.tvCreditCardExpirationLabel)
    TextView tvExpirationLabel;
    @Nullable
    @BindView(R.id.btnDeleteCreditCard)
    TextView btnDeleteCreditCard;
    protected PaymentMethodCCVM viewModel;
    /**
     * Only read by setRejected for cards not in the rejected list: false gives them the greyed,
     * unclickable look.
     */
    private boolean enabledCard = true;
    private ImageLoader imageLoader;
    private PaymentMethodItemClickListener paymentMethodItemClickListener;
    /**
     * Set only by the first constructor; null otherwise, which is why onClick checks it.
     */
    private WalletWidgetInteractor walletWidgetInteractor;
    /**
     * Created once by getImageLoadCallback and reused on every bind of this row.
     */
    private Callback imageLoadCallback;
    /**
     * Resolved lazily through Koin; only textWithUnit reads it, for the currency of FIXED amounts.
     */
    private Lazy<Session> sessionProperties = KoinJavaComponent.inject(Session.class);

    /**
     * Form used where picking a card must also enable the wallet option; enabledCard keeps its
     * default of true.
     */
    public PaymentMethodCCVH(final View itemView, ImageLoader imageLoader,
            PaymentMethodItemClickListener paymentMethodItemClickListener, final WalletWidgetInteractor walletWidgetInteractor) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.paymentMethodItemClickListener = paymentMethodItemClickListener;
        this.walletWidgetInteractor = walletWidgetInteractor;
        initView();
    }

    /**
     * Leaves walletWidgetInteractor null; enabledCard decides how setRejected styles a card that
     * is not rejected.
     */
    public PaymentMethodCCVH(final View itemView, ImageLoader imageLoader,
            PaymentMethodItemClickListener paymentMethodItemClickListener, boolean enabledCard) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.paymentMethodItemClickListener = paymentMethodItemClickListener;
        this.enabledCard = enabledCard;
        initView();
    }

    /**
     * Handles discount types other than PERCENTAGE and VALUE: REIMBURSEMENT, DISCOUNT and CASHBACK
     * each clear the icon and use their own string with the amount formatted by textWithUnit, and
     * any other type hides the text.
     */
    private void applyAvalithApiDiscount(@NotNull PmDiscount discount, TextView promoTextView, Resources res) {
        if (PmDiscountTypes.REIMBURSEMENT.name().equals(discount.getType())) {
            promoTextView
                    .setCompoundDrawablesWithIntrinsicBounds(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
            promoTextView.setText(res.getString(R.string.bin_reimbursement_text, textWithUnit(discount.getUnit(), discount.getAmount())));
        } else if (PmDiscountTypes.DISCOUNT.name().equals(discount.getType())) {
            promoTextView
                    .setCompoundDrawablesWithIntrinsicBounds(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
            promoTextView.setText(res.getString(R.string.bin_discount_text, textWithUnit(discount.getUnit(), discount.getAmount())));
        } else if (PmDiscountTypes.CASHBACK.name().equals(discount.getType())) {
            promoTextView
                    .setCompoundDrawablesWithIntrinsicBounds(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
            promoTextView.setText(res.getString(R.string.bin_cashback_text, textWithUnit(discount.getUnit(), discount.getAmount())));
        } else {
            promoTextView.setVisibility(View.GONE);
        }
    }

    /**
     * True when the matched card's reason is neither insufficient funds nor OTHER, compared
     * case-insensitively; those two reasons keep the row usable. setRejected calls it only after
     * rejectedLabelIsRequired found a match, so rejectedCard is not null here.
     */
    private boolean disableForRejectedCard(final CreditCard creditCard) {
        CreditCard rejectedCard = CreditCardUtil.getCardFromList(creditCard, viewModel.getRejectedCards());
        return rejectedCard.getRejectedReason() != null
                && (!rejectedCard.getRejectedReason().equalsIgnoreCase(PaymentErrorReason.INSUFFICIENT_FUNDS.getReason())
                && !rejectedCard.getRejectedReason().equalsIgnoreCase(PaymentErrorReason.OTHER.getReason()));
    }

    /**
     * One callback shows the card image when loading succeeds and hides it on error; the null
     * checks cover layouts without the optional image view.
     */
    private Callback getImageLoadCallback() {
        if (imageLoadCallback == null) {
            imageLoadCallback = new Callback() {
                @Override
                public void onError() {
                    if (ivCreditCard != null) {
                        ivCreditCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess() {
                    if (ivCreditCard != null) {
                        ivCreditCard.setVisibility(View.VISIBLE);
                    }
                }
            };
        }
        return imageLoadCallback;
    }

    /**
     * Reads back what setDiscount wrote, so it must run after it; null when the layout has no
     * promoText view or the text is hidden.
     */
    private String getPromoText() {
        TextView promoTextTV = itemView.findViewById(R.id.promoText);
        return promoTextTV != null && promoTextTV.getVisibility() == View.VISIBLE ? promoTextTV.getText().toString() : null;
    }

    private void initView() {
        if (itemView != null) {
            // The whole row is the click target; onClick then checks isEnabled.
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Uses the card's own image name when it has one, otherwise builds one from the card name: if
     * formatText returns "Visa Debito", the file becomes pay-visa-debito-and.png.
     */
    private void loadCreditCardImageView(final CreditCard creditCard) {
        String imageUrl;
        String baseImageUrl = "https://images.cdn.example/image/payment-methods/online-payments/checkout/";

        if (creditCard.getImage() != null) {
            imageUrl = baseImageUrl + setDefaultImgSize(creditCard.getImage());
        } else {
            String cardName = TextNormalizer.formatText(creditCard.getCardName()).toLowerCase().replace(" ", "-");
            imageUrl = baseImageUrl + "pay-"+ cardName +setDefaultImgSize(".png");
        }

        imageLoader.load(imageUrl).callback(getImageLoadCallback())
                .into(ivCreditCard);
    }

    /**
     * Inserts "-and" before each ".png", e.g. "visa.png" becomes "visa-and.png"; a name without
     * ".png" is returned unchanged.
     */
    private String setDefaultImgSize(final String img) {
        return  img.replace(".png", "-and.png");
    }

    /**
     * Replaces the default expiration caption with one picked by CardUtils from the card's
     * operation type; setupCreditCardView calls it only when the card asks for a changed label.
     */
    private void loadExpirationLabel(final CreditCard creditCard) {
        String expirationLabel = CardUtils.loadCardExpirationLabel(creditCard.getCardOperationType());
        tvExpirationLabel.setText(expirationLabel);
    }

    /**
     * True when the card is in the rejected list and PaymentErrorUtils maps its reason to a
     * non-empty message.
     */
    private boolean rejectedLabelIsRequired(final CreditCard creditCard) {
        CreditCard rejectedCard = CreditCardUtil.getCardFromList(creditCard, viewModel.getRejectedCards());
        return rejectedCard != null && !PaymentErrorUtils.provideRejectedReason(rejectedCard.getRejectedReason()).isEmpty();
    }

    /**
     * A null match means the card is not rejected; otherwise the card's own rejected flag decides.
     */
    private boolean rejectedViewIsRequired(final CreditCard creditCard) {
        CreditCard rejectedCard = CreditCardUtil.getCardFromList(creditCard, viewModel.getRejectedCards());
        return rejectedCard != null && rejectedCard.isRejected();
    }

    /**
     * promoText is looked up on each bind because it is not a bound field and may be missing from
     * the layout. PERCENTAGE shows the amount truncated to int with a percent icon, e.g. 12.5
     * shows as 12, with the "additional" string when the selected shop already has a discount.
     * VALUE passes the raw amount. Other types reach applyAvalithApiDiscount only with a unit and
     * a positive amount; otherwise the text is hidden.
     */
    private void setDiscount(@Nullable PmDiscount discount, final boolean selectedShopHasDiscount) {
        TextView promoTextTV = itemView.findViewById(R.id.promoText);

        if (promoTextTV != null) {
            if (discount == null) {
                promoTextTV.setVisibility(View.GONE);
            } else {
                promoTextTV.setVisibility(View.VISIBLE);
                Resources res = itemView.getResources();
                if (PmDiscountTypes.PERCENTAGE.name().equals(discount.getType())) {
                    promoTextTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percentage_discount_blue, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);

                    if (selectedShopHasDiscount) {
                        promoTextTV.setText(res.getString(R.string.pm_discount_aditional_percetange, (int) discount.getAmount()));
                    } else {
                        promoTextTV.setText(res.getString(R.string.pm_discount_percetange, (int) discount.getAmount()));
                    }
                } else if (PmDiscountTypes.VALUE.name().equals(discount.getType())) {
                    promoTextTV.setCompoundDrawablesWithIntrinsicBounds(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
                    promoTextTV.setText(res.getString(R.string.pm_discount_value, discount.getAmount()));
                } else if (discount.getUnit() != null && discount.getAmount() > 0) {
                    applyAvalithApiDiscount(discount, promoTextTV, res);
                } else {
                    promoTextTV.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rejected with a message: the expiration date is replaced by the reason, and the row is
     * disabled only for reasons disableForRejectedCard accepts. Rejected without a message: the
     * row keeps the available look. Not rejected: enabledCard picks the available or the greyed look.
     */
    private void setRejected() {
        if (rejectedViewIsRequired(viewModel.getCreditCard())) {
            // Resets the available look first, so a recycled row does not keep disabled styling
            // from a card bound to it earlier.
            updateAvailableView(viewModel.getCreditCard());
            if (rejectedLabelIsRequired(viewModel.getCreditCard())) {
                String reason = CreditCardUtil.getCardFromList(viewModel.getCreditCard(), viewModel.getRejectedCards()).getRejectedReason();

                String rejectedMessage = PaymentErrorUtils.provideRejectedReason(reason);

                tvCreditCardItemExpiration.setVisibility(View.GONE);
                tvExpirationLabel.setText(rejectedMessage);

                if (disableForRejectedCard(viewModel.getCreditCard())) {
                    updateRejectedView();
                }
            }
        } else if (enabledCard) {
            updateAvailableView(viewModel.getCreditCard());
        } else {
            updateRejectedView();
        }
    }

    /**
     * A null card skips this step. An expired card, by DateHelper, gets a disabled row at alpha
     * 0.8; a valid one is reset to full alpha, which undoes the dimming a recycled row may carry.
     */
    private void setupCreditCardView(final CreditCard creditCard) {
        if (creditCard != null) {
            loadCreditCardImageView(creditCard);
            ivCreditCard.setVisibility(View.VISIBLE);
            tvCreditCardItemSecret.setVisibility(View.VISIBLE);
            tvCreditCardItemLastNumbers.setVisibility(View.VISIBLE);
            tvCreditCardItemLastNumbers.setText(CardUtils.getCardSuffix(creditCard));
            showExpirationDate(creditCard.getExpiration());
            // bindView calls setSelected with the view model's flag right after this, so that flag
            // wins over the card's own.
            cardRadioButton.setChecked(creditCard.isSelected());
            btnDeleteCreditCard.setVisibility(View.VISIBLE);
            if (creditCard.isChangeExpirationLabel()) {
                loadExpirationLabel(creditCard);
            }

            if (!DateHelper.isExpirationDateValid(creditCard.getExpiration())) {
                itemView.setEnabled(false);
                itemView.setAlpha(ALPHA);
                ivCreditCard.setAlpha(ALPHA);
                tvCreditCardItemSecret.setAlpha(ALPHA);
                tvCreditCardItemLastNumbers.setAlpha(ALPHA);
            } else {
                itemView.setAlpha(AVAILABLE_ALPHA_FLOAT);
                ivCreditCard.setAlpha(AVAILABLE_ALPHA_FLOAT);
                tvCreditCardItemSecret.setAlpha(AVAILABLE_ALPHA_FLOAT);
                tvCreditCardItemLastNumbers.setAlpha(AVAILABLE_ALPHA_FLOAT);
            }
        }

    }

    /**
     * A null or empty expiration puts the fixed Webpay caption in the label instead and leaves the
     * date text unchanged.
     */
    private void showExpirationDate(@Nullable final String expiration) {
        if (expiration != null && !expiration.isEmpty()) {
            tvCreditCardItemExpiration.setText(expiration);
        } else {
            tvExpirationLabel.setText(DEBIT_WEBPAY_TEXT);
        }
    }

/**
 * PCT gives the truncated amount with "%", e.g. 10.9 gives "10%"; FIXED appends the session
 * currency, e.g. 500.0 with currency C gives "500C"; any other unit gives Double.toString, e.g.
 * "3.5". setDiscount only calls this path with a non-null unit.
 */
private String textWithUnit(final String unit, final Double amount) {
        return unit.equals(PmDiscountUnit.PCT.name()) ? amount.intValue() + "%"
                : unit.equals(PmDiscountUnit.FIXED.name()) ? amount.intValue() + sessionProperties.getValue().getCurrency() : amount.toString();
    }

    /**
     * Restores the usable look and the default caption, but the row stays disabled when the
     * expiration date is invalid, so an expired card still cannot be picked. The caption is set to
     * the default first, then showExpirationDate swaps in the Webpay text when there is no date.
     */
    private void updateAvailableView(final CreditCard creditCard) {
        itemView.setEnabled(DateHelper.isExpirationDateValid(creditCard.getExpiration()));
        itemView.setClickable(true);
        cardRadioButton.setEnabled(true);
        cardRadioButton.setAlpha(AVAILABLE_ALPHA_FLOAT);
        ivCreditCard.setAlpha(AVAILABLE_ALPHA_INT);
        tvCreditCardItemLastNumbers.setAlpha(AVAILABLE_ALPHA_FLOAT);
        tvCreditCardItemExpiration.setAlpha(AVAILABLE_ALPHA_FLOAT);
        tvCreditCardItemExpiration.setAlpha(AVAILABLE_ALPHA_FLOAT);
        tvCreditCardItemSecret.setAlpha(AVAILABLE_ALPHA_FLOAT);
        tvCreditCardItemSecret.setVisibility(View.VISIBLE);
        tvExpirationLabel.setText(ResourceProvider.INSTANCE.getString(R.string.online_payment_method_expiration));
        tvExpirationLabel.setAlpha(AVAILABLE_ALPHA_FLOAT);
        tvCreditCardItemExpiration.setText(creditCard.getExpiration());
        showExpirationDate(creditCard.getExpiration());
        tvCreditCardItemExpiration.setVisibility(View.VISIBLE);
    }

    /**
     * Disables, unchecks and dims the row to 0.5, or 150 of 255 for the image; the view model's
     * selected flag is left as it is.
     */
    private void updateRejectedView() {
        itemView.setEnabled(false);
        itemView.setClickable(false);
        cardRadioButton.setChecked(false);
        cardRadioButton.setEnabled(false);
        cardRadioButton.setAlpha(REJECTED_ALPHA_FLOAT);
        ivCreditCard.setAlpha(REJECTED_ALPHA_INT);
        tvCreditCardItemLastNumbers.setAlpha(REJECTED_ALPHA_FLOAT);
        tvCreditCardItemExpiration.setAlpha(REJECTED_ALPHA_FLOAT);
        tvExpirationLabel.setAlpha(REJECTED_ALPHA_FLOAT);
        tvCreditCardItemSecret.setAlpha(REJECTED_ALPHA_FLOAT);
    }

    @Optional
    @OnClick(R.id.btnDeleteCreditCard)
    public void deleteCreditCardClicked() {
        paymentMethodItemClickListener.onDeleteCreditCardClicked(viewModel);
    }

    /**
     * Disabled rows, expired or rejected, ignore taps. The view model is marked selected before
     * the listener runs, so the listener sees the new state.
     */
    @Override
    public void onClick(final View v) {
        if (itemView.isEnabled()) {
            setSelected(true);
            paymentMethodItemClickListener.onCreditCardClicked(this, viewModel);
            if (walletWidgetInteractor != null) {
                walletWidgetInteractor.enableWalletOption(true);
            }
        }
    }

    /**
     * Keeps the radio button and the view model in step; bindView must have set viewModel before
     * this is called.
     */
    @Override
    public void setSelected(final boolean isSelected) {
        this.cardRadioButton.setChecked(isSelected);
        viewModel.setSelected(isSelected);
    }

    @Override
    public void bindView(final PaymentMethodCCVM viewModel, final BasePaymentMethodListVM detachableViewModels) {
        this.viewModel = viewModel;

        setupCreditCardView(viewModel.getCreditCard());
        setSelected(viewModel.isSelected());
        // Runs after setSelected so that a rejected card that gets disabled ends up unchecked even
        // when its view model says selected.
        setRejected();
        setDiscount(viewModel.getDiscount(), viewModel.selectedShopHasDiscount());
        viewModel.setPromoText(getPromoText());
    }
}
