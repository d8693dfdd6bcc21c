/*
 * Holds one payment card: the fields marked @SerializedName are filled by Gson from JSON, and the
 * rest (card number, expiration month and year, security code, state flags) are set through
 * setters. Cards move between Android components as a Parcelable, so the protected Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Equality has two
 * modes: cards with an id match by id, and cards without an id match by their entered details.
 * hashCode follows the same split so that equal cards hash alike.
 */
package com.renretix.models.models.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.mercadopago.android.px.model.CardToken;

import java.util.Date;
import java.util.Objects;

public class CreditCard implements Parcelable {

    private static final long serialVersionUID = 1417655803022751434L;

    private static final String FAKE_CARD_NUMBER = "4111111111111111";
    private static final String FAKE_HOLDER_NAME = "Skip Jones";
    private static final String FAKE_EXP_MONTH = "03";
    private static final String FAKE_EXP_YEAR = "2025";

    /**
     * Rebuilds a card through the protected Parcel constructor, which reads the parcel in
     * writeToParcel's order; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        public CreditCard createFromParcel(Parcel source) {
            return new CreditCard(source);
        }

        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
    @SerializedName("lastUsed")
    Date lastUsed;
    @SerializedName("paymentMethod")
    PaymentMethod paymentMethod;
    @SerializedName("provider")
    String provider;
    @SerializedName("id")
    Long id;
    @SerializedName("cardName")
    String cardName;
    @SerializedName("expiration")
    String expiration;
    @SerializedName("suffix")
    String suffix;
    @SerializedName("cardType")
    String cardType;
    @SerializedName("providerCardId")
    String providerCardId;
    @SerializedName("image")
    String image;
    @SerializedName("bin")
    String bin;
    @SerializedName("requiresSecurityCode")
    boolean requiresSecurityCode;
    @SerializedName("dateCreated")
    private String dateCreated;

    private boolean selected = false, rejected = false, isFooter = false, hasSecurityCodeError = false, hasEnteredCode = false;
    private String rejectedReason;
    private String cardNumber;
    /**
     * The JSON key name fills holderName; cardName is read from its own cardName key, so the two
     * are independent values.
     */
    @SerializedName("name")
    private String holderName;
    private String cardTypeLocal;
    private String securityCode;
    private String expirationMonth;
    private String expirationYear;
    @SerializedName("cardOperationType")
    private String cardOperationType;
    private boolean changeExpirationLabel;

    /**
     * Set only through setCardToken. It is not written to the parcel and plays no part in equals
     * or hashCode.
     */
    private CardToken cardToken;

    public CreditCard() {
    }

    /**
     * Sets only isFooter; every other field keeps its default, including a null id, so this card
     * follows the id-less rules in equals.
     */
    public CreditCard(boolean isFooter) {
        this.isFooter = isFooter;
    }

    // Parcelling part
    protected CreditCard(Parcel in) {
        // A leading presence byte stands in for a nullable Long: 0 means id is null, anything else
        // means a long value follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.cardName = in.readString();
        this.expiration = in.readString();
        this.suffix = in.readString();
        this.cardType = in.readString();
        this.providerCardId = in.readString();
        this.image = in.readString();
        this.bin = in.readString();
        // Each boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 that writeToParcel writes.
        this.requiresSecurityCode = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.isFooter = in.readByte() != 0;
        this.hasSecurityCodeError = in.readByte() != 0;
        this.hasEnteredCode = in.readByte() != 0;
        // The remaining strings follow writeToParcel's order exactly. Swapping any two reads would
        // quietly load values into the wrong fields, because a Parcel holds no field names.
        this.cardTypeLocal = in.readString();
        this.cardNumber = in.readString();
        this.expirationMonth = in.readString();
        this.expirationYear = in.readString();
        this.holderName = in.readString();
        this.securityCode = in.readString();
    }


    /**
     * True only when both ids are non-null and hold the same value. The ids are compared as
     * primitive longs, because == on two Long objects compares references and can fail for equal
     * values outside the small cached range.
     */
    private boolean oldCreditCardsAreEquals(Object object) {
        CreditCard otherCard = (CreditCard) object;
        return otherCard.getId() != null && this.getId() != null && otherCard.getId().longValue() == this.getId().longValue();
    }

    /**
     * Used for cards that have no id yet. Both ids must be null, and bin, cardName, cardNumber,
     * cardType, expiration month and year, suffix and securityCode must all match through
     * Objects.equals, where two nulls count as equal. paymentMethod must be the very same object.
     * For example, two new cards that differ only in security code, 123 versus 124, are unequal.
     */
    private boolean validateIfAddedCreditCarsAreEquals(Object obj) {
        CreditCard otherCard = (CreditCard) obj;
        return otherCard.getId() == null && this.getId() == null && Objects.equals(otherCard.getBin(), this.getBin()) && Objects.equals(otherCard.getCardName(), this.getCardName()) && Objects.equals(otherCard.getCardNumber(), this.getCardNumber()) && Objects.equals(otherCard.getCardType(), this.getCardType()) && Objects.equals(otherCard.getExpirationMonth(), this.getExpirationMonth()) && Objects.equals(otherCard.getExpirationYear(), this.getExpirationYear()) && Objects.equals(otherCard.getSuffix(), this.getSuffix()) && Objects.equals(otherCard.getSecurityCode(), this.getSecurityCode()) && otherCard.getPaymentMethod() == this.getPaymentMethod();
    }

    /**
     * Overwrites this card's expiration month and year, holder name and card number with the fixed
     * constants above, and returns this same instance rather than a copy. All other fields are
     * left untouched.
     */
    public CreditCard createFakeCard() {
        setExpirationMonth(FAKE_EXP_MONTH);
        setExpirationYear(FAKE_EXP_YEAR);
        setHolderName(FAKE_HOLDER_NAME);
        setCardNumber(FAKE_CARD_NUMBER);
        return this;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Each branch requires both ids to be null or both to be non-null, so a card with an id
        // never equals one without. For example, ids 7 and 7 give true through the first branch
        // even when every other field differs.
        return this.oldCreditCardsAreEquals(object) || this.validateIfAddedCreditCarsAreEquals(object);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a card with an id hashes by id alone, so cards with id 7 hash alike
        // whatever their other fields hold.
        if (this.id != null) {
            return this.id.hashCode();
        }
        // Hashes the eight fields that equals compares for id-less cards. paymentMethod is left
        // out; equal cards still hash alike, since identical values give identical hashes.
        return Objects.hash(this.bin, this.cardName, this.cardNumber, this.cardType, this.expirationMonth, this.expirationYear, this.suffix, this.securityCode);
    }

    public String getBin() {
        return this.bin;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardOperationType() {
        return this.cardOperationType;
    }

    public CardToken getCardToken() {
        return this.cardToken;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCardTypeLocal() {
        return this.cardTypeLocal;
    }

    public String getDateCreated() {
        return this.dateCreated;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public String getExpirationMonth() {
        return this.expirationMonth;
    }

    public String getExpirationYear() {
        return this.expirationYear;
    }

    /**
     * Drops the first two characters, so an expiration year of 2025 becomes 25. It throws if
     * expirationYear is null or shorter than two characters.
     */
    public String getExpirationYearForAPI() {
        return this.expirationYear.substring(2, this.expirationYear.length());
    }

    public String getHolderName() {
        return this.holderName;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public Date getLastUsed() {
        return this.lastUsed;
    }

    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getProviderCardId() {
        return this.providerCardId;
    }

    public String getRejectedReason() {
        return this.rejectedReason;
    }

    public String getSecurityCode() {
        return this.securityCode;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public boolean hasSecurityCodeError() {
        return this.hasSecurityCodeError;
    }

    public boolean isChangeExpirationLabel() {
        return this.changeExpirationLabel;
    }

    public boolean isFooter() {
        return this.isFooter;
    }

    public boolean isRejected() {
        return this.rejected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean requiresSecurityCode() {
        return this.requiresSecurityCode;
    }

    /**
     * Clears only hasEnteredCode. requiresSecurityCode keeps whatever value it held.
     */
    public void resetRequiresSecurityCode() {
        this.hasEnteredCode = false;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardOperationType(String cardOperationType) {
        this.cardOperationType = cardOperationType;
    }

    public void setCardToken(CardToken cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeLocal(String cardTypeLocal) {
        this.cardTypeLocal = cardTypeLocal;
    }

    public void setChangeExpirationLabel(boolean changeExpirationLabel) {
        this.changeExpirationLabel = changeExpirationLabel;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setHasSecurityCodeError(boolean hasSecurityCodeError) {
        this.hasSecurityCodeError = hasSecurityCodeError;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFooter(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProviderCardId(String providerCardId) {
        this.providerCardId = providerCardId;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setRequiresSecurityCode(boolean requiresSecurityCode) {
        this.requiresSecurityCode = requiresSecurityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return "id=" + this.getId() + ", expiration=" + this.getExpiration() + ", suffix=" + this.getSuffix() + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte pairs with the read in the Parcel constructor: 0 for a null id,
        // otherwise 1 followed by the long value.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.cardName);
        dest.writeString(this.expiration);
        dest.writeString(this.suffix);
        dest.writeString(this.cardType);
        dest.writeString(this.providerCardId);
        dest.writeString(this.image);
        dest.writeString(this.bin);
        // Booleans are written as 1 or 0 in the same order the constructor reads them back. Adding
        // a field here needs the matching read at the same position.
        dest.writeByte((byte) (this.requiresSecurityCode ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.isFooter ? 1 : 0));
        dest.writeByte((byte) (this.hasSecurityCodeError ? 1 : 0));
        dest.writeByte((byte) (this.hasEnteredCode ? 1 : 0));
        dest.writeString(this.cardTypeLocal);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expirationMonth);
        dest.writeString(this.expirationYear);
        dest.writeString(this.holderName);
        dest.writeString(this.securityCode);
    }
}
