/*
 * Holds the checkout header's display state for Android data binding. Visibility and Plus values
 * live in public observable fields that the layout watches directly. Texts and flags sit behind
 * @Bindable getters, and most of their setters call notifyPropertyChanged so the bound view
 * refreshes. Click handlers delegate to a HeaderEvents receiver that must be set first, and a
 * static binding adapter applies fonts to text views. Some visibility setters read other fields,
 * so the order in which the owner calls setters changes the result.
 */
package com.renretix.presenters.checkout.header;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;

import com.renretix.baseui.utils.ui.FontsUtil;

public class CheckOutHeaderModel extends BaseObservable {

	/**
	 * Layout chosen by the owner; it is only stored, with no change notification.
	 */
	private int layoutResource;
	private String restaurantName;
	private String voucherTitleText;
	private boolean showActionTextAdd;
	private boolean showActionTextEdit;
	private boolean enableWhiteLabel;

	private String stampsDiscountAmount;
	private String voucherDiscountAmount;
	private String stampRemainedPositiveBalance;

	private String cashBackAmount;
	
	private String subTotalIncludingShippingCost;
	private String shippingCostAmount;
	private String shippingModificatedMessage;
	private String totalAmount;
	private String totalTaxes;
	private String subtotalAmount;
	private String jokerDiscount;
	private String binDiscount;
	private String binHeader;
	
	private boolean showVoucher;
	private boolean showShipping;
	private boolean showStamps;
	private boolean showTotalPrice;
	private boolean showJokerDiscount;
	private boolean showITBMS;
	private boolean isVariantControlVersion;
	private boolean showBinDiscount;

	/**
	 * Receiver for all three click methods below; a click before setHeaderEvents throws
	 * NullPointerException.
	 */
	private HeaderEvents headerEvents;

	/**
	 * The visibility fields hold View.VISIBLE or View.GONE. All start GONE except the footer and
	 * the add-voucher link, which start VISIBLE.
	 */
	public final ObservableInt linkPlusVisibility = new ObservableInt(View.GONE);
	public final ObservableInt bannerPlusVisibility = new ObservableInt(View.GONE);
	public final ObservableInt bannerPlusReBrandVisibility = new ObservableInt(View.GONE);
	public final ObservableInt plusDiscountFeeVisibility = new ObservableInt(View.GONE);
	public final ObservableInt checkoutFooterVisibility = new ObservableInt(View.VISIBLE);
	public final ObservableInt addVoucherVisibility = new ObservableInt(View.VISIBLE);
	/**
	 * Starts at 0.0 and changes only when the Plus banner is shown.
	 */
	public final ObservableDouble plusMonthlyFee = new ObservableDouble();
	/**
	 * Shared by the Plus banner and the Plus discount fee row; whichever of the two setters last
	 * ran with show true decides its value.
	 */
	public final ObservableBoolean plusReBrand = new ObservableBoolean();
	public final ObservableInt cashBackVisibility = new ObservableInt(View.GONE);

	public void setShowPlusLink(final boolean show) {
		if (show) {
			linkPlusVisibility.set(View.VISIBLE);
		} else {
			linkPlusVisibility.set(View.GONE);
		}
	}

	public void setPlusDiscountFeeVisibility(final boolean show, final boolean reBrand) {
		if (show) {
			// When the row is hidden, plusReBrand keeps the value it already had.
			this.plusReBrand.set(reBrand);
			plusDiscountFeeVisibility.set(View.VISIBLE);
		} else {
			plusDiscountFeeVisibility.set(View.GONE);
		}
	}

	/**
	 * Passing show false returns without touching anything, so a banner made visible earlier stays
	 * visible. With show true exactly one of the two banners becomes visible: the rebrand one when
	 * reBrand is true, the classic one otherwise.
	 */
	public void setShowPlusBanner(final boolean show, final double monthlyFee, final boolean reBrand) {
		if (show) {
			this.plusMonthlyFee.set(monthlyFee);
			this.plusReBrand.set(reBrand);
			if (reBrand) {
				bannerPlusVisibility.set(View.GONE);
				bannerPlusReBrandVisibility.set(View.VISIBLE);
			} else {
				bannerPlusVisibility.set(View.VISIBLE);
				bannerPlusReBrandVisibility.set(View.GONE);
			}
		}
	}

	public void setCheckoutFooterVisibility(boolean checkoutFooterVisibilityV) {
		if (checkoutFooterVisibilityV) {
			this.checkoutFooterVisibility.set(View.VISIBLE);
		} else {
			this.checkoutFooterVisibility.set(View.GONE);
		}
	}

	/**
	 * The link is visible only when the caller asks for it and voucher display or white label is
	 * already on. Set showVoucher and enableWhiteLabel before calling, because later changes to
	 * them do not re-run this check.
	 */
	public void setAddVoucherVisibility(boolean addVoucherVisibility) {
		if (addVoucherVisibility) {
			if (showVoucher || enableWhiteLabel) {
				this.addVoucherVisibility.set(View.VISIBLE);
			} else {
				this.addVoucherVisibility.set(View.GONE);
			}
		} else {
			this.addVoucherVisibility.set(View.GONE);
		}
	}

	public void setCashBackVisibility(boolean cashBackVisibility) {
		if (cashBackVisibility) {
			this.cashBackVisibility.set(View.VISIBLE);
		} else {
			this.cashBackVisibility.set(View.GONE);
		}
	}

	@LayoutRes
	public int getLayoutResource() {
		return layoutResource;
	}
	
	public void setLayoutResource(final @LayoutRes int layoutResource) {
		this.layoutResource = layoutResource;
	}

	public void onBannerPlusClick() {
		headerEvents.onBannerPlusClick();
	}

	public void onActionTextVoucherClick() {
		headerEvents.onActionTextVoucherClick();
	}

	public void onActionTextPlusClick() {
		headerEvents.onActionTextPlusClick();
	}

	@Bindable
	public String getRestaurantName() {
		return restaurantName;
	}

	@Bindable
	public String getVoucherTitleText() {
		return voucherTitleText;
	}

	@Bindable
	public String getStampsDiscountAmount() {
		return stampsDiscountAmount;
	}

	@Bindable
	public String getCashBackAmount() {
		return cashBackAmount;
	}

	@Bindable
	public String getStampRemainedPositiveBalance() {
		return stampRemainedPositiveBalance;
	}

	@Bindable
	public String getShippingCostAmount() {
		return shippingCostAmount;
	}

	@Bindable
	public String getShippingModificatedMessage() {
		return shippingModificatedMessage;
	}

	@Bindable
	public String getVoucherDiscountAmount() {
		return voucherDiscountAmount;
	}

	@Bindable
	public String getTotalAmount() {
		return totalAmount;
	}

	@Bindable
	public String getTotalTaxes() {
		return totalTaxes;
	}

	@Bindable
	public String getSubtotalAmount() {
		return subtotalAmount;
	}

	@Bindable
	public String getSubTotalIncludingShippingCost() {
		return subTotalIncludingShippingCost;
	}

	@Bindable
	public String getJokerDiscount() {
		return jokerDiscount;
	}

	@Bindable
	public String getBinDiscount() {
		// The "- " prefix is added on every read, so a stored "10" shows as "- 10" and a null
		// value shows as "- null".
		return "- "+binDiscount;
	}

	@Bindable
	public String getBinHeader() {
		return binHeader;
	}

	@Bindable
	public boolean isShowActionTextAdd() {
		return showActionTextAdd;
	}

	@Bindable
	public boolean isShowActionTextEdit() {
		return showActionTextEdit;
	}

	@Bindable
	public boolean isShowITBMS() {
		return showITBMS;
	}

	@Bindable
	public boolean isShowBinDiscount() {
		return showBinDiscount;
	}

	@Bindable
	public boolean isEnableWhiteLabel() {
		return enableWhiteLabel;
	}

	@Bindable
	public boolean isShowVoucher() {
		return showVoucher;
	}

	@Bindable
	public boolean isShowShipping() {
		return showShipping;
	}

	@Bindable
	public boolean isShowStamps() {
		return showStamps;
	}

	@Bindable
	public boolean isShowTotalPrice() {
		return showTotalPrice;
	}

	@Bindable
	public boolean isShowJokerDiscount() {
		return showJokerDiscount;
	}

	@Bindable
	public boolean isVariantControlVersion() {
		return isVariantControlVersion;
	}

	/**
	 * Stored without notifying, so a bound view shows the new name only when its bindings are
	 * evaluated again.
	 */
	public void setRestaurantName(final String restaurantName) {
		this.restaurantName = restaurantName;
	}

	// the ids passed to notifyPropertyChanged are the generated data binding property ids
	public void setVoucherTitleText(final String voucherTitleText) {
		this.voucherTitleText = voucherTitleText;
		notifyPropertyChanged(100);
	}

	public void setStampsDiscountAmount(final String stampsDiscountAmount) {
		this.stampsDiscountAmount = stampsDiscountAmount;
		notifyPropertyChanged(102);
	}

	public void setShippingCostAmount(final String shippingCostAmount) {
		this.shippingCostAmount = shippingCostAmount;
		notifyPropertyChanged(98);
	}

	public void setShippingModificatedMessage(final String shippingModificatedMessage) {
		this.shippingModificatedMessage = shippingModificatedMessage;
		notifyPropertyChanged(92);
	}

	public void setStampRemainedPositiveBalance(final String stampRemainedPositiveBalance) {
		this.stampRemainedPositiveBalance = stampRemainedPositiveBalance;
		notifyPropertyChanged(99);
	}

	public void setTotalAmount(final String totalAmount) {
		this.totalAmount = totalAmount;
		notifyPropertyChanged(101);
	}

	/**
	 * Writes the same field and notifies the same id as setTotalAmount, so both setters update one
	 * total text.
	 */
	public void setTotalAmountForBinDiscount(final String totalAmount) {
		this.totalAmount = totalAmount;
		notifyPropertyChanged(101);
	}

	public void setTotalTaxes(final String totalTaxes) {
		this.totalTaxes = totalTaxes;
		notifyPropertyChanged(129);
	}

	public void setSubtotalAmount(final String subtotalAmount) {
		this.subtotalAmount = subtotalAmount;
		notifyPropertyChanged(133);
	}

	public void setSubTotalIncludingShippingCost(final String subTotalIncludingShippingCost) {
		this.subTotalIncludingShippingCost = subTotalIncludingShippingCost;
		notifyPropertyChanged(111);
	}

	/**
	 * No notification here; the cash-back text reaches the view only when bindings re-read it.
	 */
	public void setCashBackAmount(final String cashBackAmount) {
		this.cashBackAmount = cashBackAmount;
	}

	public void setJokerDiscount(final String jokerDiscount) {
		// The prefix is added on write, unlike the BIN discount, which adds it on read, so callers
		// pass the bare amount.
		this.jokerDiscount = "- "+jokerDiscount;
	}

	public void setBinDiscount(String binDiscount) {
		// Stores the bare amount; the "- " prefix comes from getBinDiscount.
		this.binDiscount = binDiscount;
		notifyPropertyChanged(125);

	}

	public void setBinHeader(final String binHeader) {
		this.binHeader = binHeader;
		notifyPropertyChanged(127);
	}

	/**
	 * These three flags are stored without notification. enableWhiteLabel is also read by
	 * setAddVoucherVisibility, but only at the moment that method is called.
	 */
	public void setShowActionTextAdd(final boolean showActionTextAdd) {
		this.showActionTextAdd = showActionTextAdd;
	}

	public void setShowActionTextEdit(final boolean showActionTextEdit) {
		this.showActionTextEdit = showActionTextEdit;
	}

	public void setEnableWhiteLabel(final boolean enableWhiteLabel) {
		this.enableWhiteLabel = enableWhiteLabel;
	}

	public void setVariantControlVersion(boolean variantControlVersion) {
		isVariantControlVersion = variantControlVersion;
		notifyPropertyChanged(137);
	}

	public void setShowBinDiscount(boolean showBinDiscount) {
		this.showBinDiscount = showBinDiscount;
		notifyPropertyChanged(85);
	}

	public void setShowVoucher(boolean showVoucher) {
		this.showVoucher = showVoucher;
		notifyPropertyChanged(106);
	}

	public void setShowShipping(boolean showShipping) {
		this.showShipping = showShipping;
		notifyPropertyChanged(104);
	}

	public void setShowStamps(boolean showStamps) {
		this.showStamps = showStamps;
		notifyPropertyChanged(113);
	}

	public void setShowTotalPrice(boolean showTotalPrice) {
		this.showTotalPrice = showTotalPrice;
		notifyPropertyChanged(131);
	}

	public void setShowJokerDiscount(boolean showJokerDiscount) {
		this.showJokerDiscount = showJokerDiscount;
		notifyPropertyChanged(90);
	}

	public void setVoucherDiscountAmount(final String voucherDiscountAmount) {
		this.voucherDiscountAmount = voucherDiscountAmount;
		notifyPropertyChanged(103);
	}

	public void setShowITBMS(boolean showITBMS) {
		this.showITBMS = showITBMS;
		notifyPropertyChanged(114);
	}

	public void setHeaderEvents(final HeaderEvents headerEvents) {
		this.headerEvents = headerEvents;
	}

	public interface HeaderEvents {
		void onActionTextVoucherClick();
		void onActionTextPlusClick();
		void onBannerPlusClick();
		void trackCheckoutLoaded();
	}

	@BindingAdapter("font")
	public static void setFont(final TextView textView, final String fontKey) {
		final FontsUtil fontUtil = new FontsUtil(textView.getContext());
		final Typeface typeface = fontUtil.getFontFromString(fontKey);
		textView.setTypeface(typeface);
	}

}
