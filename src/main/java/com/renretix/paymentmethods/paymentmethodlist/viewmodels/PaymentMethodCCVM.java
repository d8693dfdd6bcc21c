/*
 * Wraps one credit card as a row of the payment method list, with an optional discount, promo text
 * and the list of rejected cards passed in at construction. Selection is written both to the card
 * and to the inherited field, but isSelected reads only the card, so a row with a null card always
 * reads as unselected.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PmDiscount;

import java.util.List;

public class PaymentMethodCCVM extends BasePaymentMethodListVM {

    private boolean selectedShopHasDiscount;
    private CreditCard creditCard;
    private PmDiscount discount;
    private String promoText;
    /**
     * Defaults to true, so the row shows as TYPE_CREDIT_CARD until setAvailableCard(false)
     * switches it to TYPE_UNAVAILABLE_CARD.
     */
    private boolean isAvailableCard = true;
    private List<CreditCard> rejectedCards;

    public PaymentMethodCCVM(CreditCard creditCard, List<CreditCard> rejectedCards) {
        this.creditCard = creditCard;
        this.rejectedCards = rejectedCards;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public PmDiscount getDiscount() {
        return this.discount;
    }

    public String getPromoText() {
        return promoText;
    }

    public List<CreditCard> getRejectedCards() {
        return rejectedCards;
    }

    public void setAvailableCard(boolean availableCard) {
        isAvailableCard = availableCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setDiscount(PmDiscount discount) {
        this.discount = discount;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setSelected(boolean isSelected) {
        // The card's flag is what isSelected reads; with no card attached, only the inherited
        // field changes.
        if (this.creditCard != null) {
            this.creditCard.setSelected(isSelected);
        }
        this.selected = isSelected;
    }

    public void setSelectedShopHasDiscount(boolean selectedShopHasDiscount) {
        this.selectedShopHasDiscount = selectedShopHasDiscount;
    }

    public boolean selectedShopHasDiscount() {
        return selectedShopHasDiscount;
    }

    @Override
    public int getViewType() {
        return isAvailableCard ? TYPE_CREDIT_CARD : TYPE_UNAVAILABLE_CARD;
    }

    @Override
    public boolean isSelected() {
        return this.creditCard != null && this.creditCard.isSelected();
    }
}
