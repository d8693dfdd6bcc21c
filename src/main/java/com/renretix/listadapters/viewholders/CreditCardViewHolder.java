/*
 * Renders one row of a saved-card payment list: either a card with its image, last digits,
 * expiration and an optional security-code field, or a blank footer row. The constructor binds the
 * views and wires the key, text, focus and click listeners once, and bind then picks the card or
 * footer layout each time the holder is reused. User actions leave the holder only as events
 * posted on RxBus: selection by adapter position, deletion with the card model, and each
 * security-code change with its position, which also asks the KeyBoardListener for a resize. The
 * typed code is also kept in securityCode, which bind resets to empty.
 */
package com.renretix.listadapters.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.KeyboardUtils;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.utils.TextNormalizer;
import com.renretix.services.core.RxBus;
import com.renretix.utils.imageloader.Callback;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.utils.payment.CardUtils;

public class CreditCardViewHolder extends CreditCardListViewHolder implements View.OnClickListener {

    public static final String AMERICAN_EXPRESS = "american_express";
    public static final int AMERICAN_EXPRESS_CVV_LENGTH = 4;
    public static final int CVV_LENGTH = 3;
    /**
     * The annotated views are assigned by ButterKnife.bind in the constructor, so they are null
     * until it returns and each id must exist in the row layout.
     */
    @BindView(R.id.relativeLayoutCreditCardItem)
    RelativeLayout creditCardItemRelativeLayout;
    @BindView(R.id.ivCreditCard)
    ImageView creditCardImageView;
    @BindView(R.id.tvCreditCardItemSecret)
    TextView creditCardSecretTextView;
    @BindView(R.id.tvCreditCardItemLastNumbers)
    TextView creditCardLastNumbersTextView;
    @BindView(R.id.btnDeleteCreditCard)
    Button deleteCreditCardImageView;
    @BindView(R.id.textViewCreditCardItemExpirationLabel)
    TextView creditCardExpirationTextView;
    @BindView(R.id.tvCreditCardItemExpiration)
    TextView creditCardExpirationDateTextView;
    @BindView(R.id.progressBarCreditCardItem)
    ProgressBar creditCardImageProgressBar;
    @BindView(R.id.etCvv)
    EditText creditCardSecurityCodeEditText;
    @BindView(R.id.ivCVVHint)
    ImageView creditCardSecurityCodeImageView;
    @BindView(R.id.rlExpirationAndSecurity)
    RelativeLayout expirationAndSecurityCodeRelativeLayout;
    @BindView(R.id.rbDeliverySelected)
    RadioButton cardRadioButton;
    /**
     * Last trimmed security code, updated on every text change and reset to empty by bind;
     * setSecurityCode can overwrite it from outside.
     */
    private String securityCode;
    private KeyBoardListener keyboardListener;
    /**
     * The row background as inflated, kept so a card row can get it back after setupFooterView has
     * replaced it with the transparent drawable.
     */
    private Drawable cardItemBackground;

    /**
     * The interface for resize request event.
     */
    public interface KeyBoardListener {

        /**
         * On keyboard resize request.
         */
        void requestResize();
    }


    /**
     * The listener is called by every CreditCardSecurityCodeEditedEvent this holder builds,
     * including the one bind sends, so it must not be null. Binding comes first because every
     * later line here touches the bound views.
     */
    public CreditCardViewHolder(View itemView, KeyBoardListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        keyboardListener = listener;
        cardItemBackground = creditCardItemRelativeLayout.getBackground();

        creditCardSecurityCodeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key down clears focus and hides the keyboard but returns false, so the
                // view still receives the key; the matching key up is consumed by returning true.
                // Any other key is left unhandled.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        creditCardSecurityCodeEditText.clearFocus();
                        KeyboardUtils.hideKeyboard(creditCardSecurityCodeEditText);
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

        creditCardSecurityCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for user typing and also for setText calls, so the clearing in
                // setupSecurityCodeView publishes an empty code too. Trimming means "123 " is
                // stored and sent as "123".
                securityCode = s.toString().trim();
                RxBus.getInstance().send(new CreditCardSecurityCodeEditedEvent(getAdapterPosition(), securityCode));
            }
        });

        creditCardSecurityCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard, whether focus left through Enter or because
                // another view took it.
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(creditCardSecurityCodeEditText);
                }
            }
        });
        // Tapping anywhere on the row selects it through onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * Tints the spinner, drops any code typed for the item this recycled holder showed before, and
     * announces the empty code for this position. It then draws either the card or the footer,
     * depending on the model's isFooter flag.
     */
    public void bind(Context context, ImageLoader imageLoader, CreditCard list) {
        creditCardImageProgressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.spinner_color),
                PorterDuff.Mode.SRC_IN);
        securityCode = "";
        RxBus.getInstance().send(new CreditCardSecurityCodeEditedEvent(getAdapterPosition(), securityCode));

        if (!list.isFooter()) {
            setupCreditCardView(imageLoader, list);
        } else {
            setupFooterView();
        }
    }

    private void loadCreditCardImageView(ImageLoader imageLoader, CreditCard creditCard) {
        // With an image name, ".png" becomes "-and.png", so "visa.png" turns into "visa-and.png".
        // Without one, the name is "pay-" plus the card name after TextNormalizer.formatText,
        // lowercased with spaces turned into hyphens: a formatted "Master Card" gives
        // "pay-master-card-and.png". Either name is appended to the same base path.
        String url = creditCard.getImage() != null ?
                "https://images.example/image/shop/payment-methods/online-payments/checkout/"
                        + creditCard.getImage().replace(".png", "-and.png") :
                "https://images.example/image/shop/payment-methods/online-payments/checkout/pay-"
                        + TextNormalizer.formatText(creditCard.getCardName()).toLowerCase().replace(" ", "-")
                        + "-and.png";
        imageLoader.load(url)
                .callback(new Callback() {
                    @Override
                    public void onSuccess() {
                        // Only a successful load swaps the spinner for the image; on error the
                        // spinner stays as it is.
                        creditCardImageProgressBar.setVisibility(View.GONE);
                        creditCardImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        /* Nothing to be done in Error */
                    }
                })
                .into(creditCardImageView);
    }

    private void loadExpirationLabel(CreditCard creditCard) {
        String creditCardOperationType = creditCard.getCardOperationType();
        // The label text comes from CardUtils, keyed by the card's operation type.
        String expirationLabel = CardUtils.loadCardExpirationLabel(creditCardOperationType);
        creditCardExpirationTextView.setText(expirationLabel);
    }

    /**
     * Undoes setupFooterView for a reused holder: the background and text views directly, the
     * delete button in setupDeleteCreditCardView and the security-code views in
     * setupSecurityCodeView.
     */
    private void setupCreditCardView(ImageLoader imageLoader, CreditCard creditCard) {
        loadCreditCardImageView(imageLoader, creditCard);
        creditCardItemRelativeLayout.setBackground(cardItemBackground);
        creditCardImageView.setVisibility(View.VISIBLE);
        creditCardSecretTextView.setVisibility(View.VISIBLE);
        creditCardLastNumbersTextView.setVisibility(View.VISIBLE);
        creditCardExpirationTextView.setVisibility(View.VISIBLE);
        creditCardExpirationDateTextView.setVisibility(View.VISIBLE);

        creditCardLastNumbersTextView.setText(creditCard.getSuffix());
        creditCardExpirationDateTextView.setText(creditCard.getExpiration());
        setupDeleteCreditCardView(creditCard);
        // showCardSelection must run before setupSecurityCodeView, because for an unselected card
        // it calls resetRequiresSecurityCode on the model before setupSecurityCodeView reads
        // requiresSecurityCode.
        showCardSelection(creditCard);
        setupSecurityCodeView(creditCard);
        // Input filters from CardUtils limit the code length by card type.
        creditCardSecurityCodeEditText.setFilters(CardUtils.calculateCvvLength(creditCard.getCardType()));
        // Without this flag, the label keeps whatever text it last had, including text from an
        // earlier card bound to this holder.
        if (creditCard.isChangeExpirationLabel()) {
            loadExpirationLabel(creditCard);
        }
    }

    /**
     * Hides the card's views and clears the background so the footer row shows nothing of a card;
     * setupCreditCardView sets the visibility of each view hidden here again when the holder is
     * reused.
     */
    private void setupFooterView() {
        creditCardItemRelativeLayout.setBackgroundResource(R.drawable.transparent);
        creditCardImageView.setVisibility(View.GONE);
        creditCardSecretTextView.setVisibility(View.GONE);
        creditCardLastNumbersTextView.setVisibility(View.GONE);
        deleteCreditCardImageView.setVisibility(View.GONE);
        creditCardExpirationTextView.setVisibility(View.GONE);
        creditCardExpirationDateTextView.setVisibility(View.GONE);
        creditCardSecurityCodeEditText.setVisibility(View.GONE);
        creditCardSecurityCodeImageView.setVisibility(View.GONE);
    }

    private void setupDeleteCreditCardView(final CreditCard creditCard) {
        // The lambda captures this card and is replaced on every bind, so a reused holder reports
        // the card it currently shows.
        deleteCreditCardImageView.setOnClickListener(v -> {
            RxBus.getInstance().send(new DeleteCreditCardClickEvent(creditCard));
        });
        deleteCreditCardImageView.setVisibility(View.VISIBLE);
    }

    private void setupSecurityCodeView(CreditCard creditCard) {
        // A selected card shows the field; an unselected one uses INVISIBLE, so the row keeps its
        // space. Clearing the text fires the text watcher, which sends an empty code for this
        // position.
        if (creditCard.requiresSecurityCode()) {
            int visibility = creditCard.isSelected() ? View.VISIBLE : View.INVISIBLE;
            creditCardSecurityCodeEditText.setVisibility(visibility);
            creditCardSecurityCodeImageView.setVisibility(visibility);
            creditCardSecurityCodeEditText.setText("");
            // The background follows the model's error state; otherwise the normal selector is put
            // back, so an error background from a previous bind does not remain.
            if (creditCard.hasSecurityCodeError()) {
                setSecurityCodeError();
            } else {
                creditCardSecurityCodeEditText.setBackgroundResource(R.drawable.edittext_common_selector);
            }
            // The soft keyboard is requested in a posted task 200 ms later, after this bind and
            // focus request have run, rather than at once.
            creditCardSecurityCodeEditText.requestFocus();
            creditCardSecurityCodeEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) creditCardSecurityCodeEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(creditCardSecurityCodeEditText, 0);
                }
            }, 200);
        } else {
            creditCardSecurityCodeEditText.setVisibility(View.INVISIBLE);
            creditCardSecurityCodeImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the selection state of the card and the expiration and security code section.
     *
     * @param creditCard Creditcard payment.
     */
    private void showCardSelection(CreditCard creditCard) {
        // A selected card shows the section only when it needs a code and otherwise keeps its
        // space with INVISIBLE; its name is set bold. An unselected card collapses the section
        // with GONE.
        if (creditCard.isSelected()) {
            if (creditCard.requiresSecurityCode()) {
                expirationAndSecurityCodeRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                expirationAndSecurityCodeRelativeLayout.setVisibility(View.INVISIBLE);
            }
            creditCardSecretTextView.setTypeface(creditCardSecretTextView.getTypeface(), Typeface.BOLD);
        } else {
            expirationAndSecurityCodeRelativeLayout.setVisibility(View.GONE);
            creditCardSecretTextView.setTypeface(creditCardSecretTextView.getTypeface(), Typeface.NORMAL);
            // This changes the model itself, not just the view, so the reset stays in the model
            // after this bind.
            creditCard.resetRequiresSecurityCode();
        }
        // The radio state follows the model only; tapping the row does not check it here but only
        // sends OnCreditCardSelectedEvent.
        cardRadioButton.setChecked(creditCard.isSelected());
    }

    /**
     * Returns the code held by this holder, which is lost when a reused holder is bound again.
     */
    public String getSecurityCode() {
        return securityCode;
    }

    @Override
    public void onClick(View view) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) while a layout is pending;
        // subscribers receive it as is.
        RxBus.getInstance().send(new OnCreditCardSelectedEvent(getAdapterPosition()));
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * Public, so callers can mark the field as invalid after binding; setupSecurityCodeView also
     * calls it when the model reports an error.
     */
    public void setSecurityCodeError() {
        creditCardSecurityCodeEditText.setBackgroundResource(R.drawable.edittext_common_error_red);
        creditCardSecurityCodeEditText.requestFocus();
    }

    /**
     * A non-static inner class, so each event holds its holder, and its constructor calls
     * requestResize on that holder's listener; every edit and every bind therefore requests a
     * resize just by creating the event.
     */
    public class CreditCardSecurityCodeEditedEvent {

        private int position;
        private String securityCode;

        public CreditCardSecurityCodeEditedEvent(int position, String securityCode) {
            this.position = position;
            this.securityCode = securityCode;
            keyboardListener.requestResize();
        }

        public int getPosition() {
            return position;
        }

        public String getSecurityCode() {
            return securityCode;
        }
    }

    /**
     * Carries the position of the tapped row, taken from getAdapterPosition.
     */
    public class OnCreditCardSelectedEvent {

        private int position;

        public OnCreditCardSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Carries the card model captured when the delete button's listener was last set.
     */
    public class DeleteCreditCardClickEvent {

        private CreditCard creditCard;

        public DeleteCreditCardClickEvent(CreditCard creditCard) {
            this.creditCard = creditCard;
        }

        public CreditCard getCreditCard() {
            return creditCard;
        }
    }
}
