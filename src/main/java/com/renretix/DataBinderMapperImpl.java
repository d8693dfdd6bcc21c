/*
 * Resolves data binding objects for this module's layouts. A layout resource id is first
 * translated through a static table into a local index from 1 to 67, and that index picks the
 * binding class to construct for an inflated root view. Construction is split between two private
 * helpers chosen by index range, and each helper checks that the root view's tag names the
 * expected layout before building the binding. Two nested holders, initialized on first use,
 * supply reverse lookups: binding-variable ids to names, and root-view tag strings back to layout
 * resource ids. All tables are filled once in static initializers and only read afterward.
 */
package com.renretix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.databinding.AccountAllianceItemBindingImpl;
import com.renretix.databinding.AccountAlliancesBindingImpl;
import com.renretix.databinding.AccountAlliancesFragmentBindingImpl;
import com.renretix.databinding.AccountAlliancesJoinedFragmentBindingImpl;
import com.renretix.databinding.ActivityCardFormBindingImpl;
import com.renretix.databinding.ActivityChannelsBindingImpl;
import com.renretix.databinding.ActivityDropOffNotesBindingImpl;
import com.renretix.databinding.ActivityNewsFeedNewBindingImpl;
import com.renretix.databinding.ActivityOfertonBindingImpl;
import com.renretix.databinding.ActivityPlusStatusBindingImpl;
import com.renretix.databinding.ActivityShopInformationBindingImpl;
import com.renretix.databinding.AddCreditCardListItemBindingImpl;
import com.renretix.databinding.AddressFormBindingImpl;
import com.renretix.databinding.CartGreenOptionBindingImpl;
import com.renretix.databinding.CheckoutActivityBindingImpl;
import com.renretix.databinding.CheckoutHeaderPanamaBindingImpl;
import com.renretix.databinding.CheckoutHeaderVariantBindingImpl;
import com.renretix.databinding.CreditCardItemBindingImpl;
import com.renretix.databinding.CustomEmptyViewBindingImpl;
import com.renretix.databinding.DialogAddCardErrorBindingImpl;
import com.renretix.databinding.DocumentsAllianceItemBindingImpl;
import com.renretix.databinding.FragmentAccountSubscribedBindingImpl;
import com.renretix.databinding.FragmentAccountValidationBindingImpl;
import com.renretix.databinding.FragmentBenefitsAllianceDetailBindingImpl;
import com.renretix.databinding.FragmentBillingInfoBindingImpl;
import com.renretix.databinding.FragmentCardFormBindingImpl;
import com.renretix.databinding.FragmentCardFormControlBindingImpl;
import com.renretix.databinding.FragmentCheckoutBindingImpl;
import com.renretix.databinding.FragmentDiscountsAllianceDetailBindingImpl;
import com.renretix.databinding.FragmentInformationBindingImpl;
import com.renretix.databinding.FragmentPlusCardListBindingImpl;
import com.renretix.databinding.FragmentPlusInfoBindingImpl;
import com.renretix.databinding.FragmentPlusOnboardingBindingImpl;
import com.renretix.databinding.FragmentPlusOnboardingRebrandBindingImpl;
import com.renretix.databinding.FragmentPlusOnboardingVariationBindingImpl;
import com.renretix.databinding.FragmentStatusCancelledBindingImpl;
import com.renretix.databinding.FragmentStatusCancelledRebrandBindingImpl;
import com.renretix.databinding.FragmentStatusSubscribedBindingImpl;
import com.renretix.databinding.FragmentStatusSubscribedRebrandBindingImpl;
import com.renretix.databinding.FragmentWalktroughPageBindingImpl;
import com.renretix.databinding.ItemFormFieldBindingImpl;
import com.renretix.databinding.ItemPaymentMethodCountBindingImpl;
import com.renretix.databinding.ItemPaymentMethodIconBindingImpl;
import com.renretix.databinding.ItemSuggestionBindingImpl;
import com.renretix.databinding.LauncherBannerBindingImpl;
import com.renretix.databinding.LayoutEmptySearchImageBindingImpl;
import com.renretix.databinding.LayoutNoResultShopDetailShelveBindingImpl;
import com.renretix.databinding.LayoutPartnerInformationBindingImpl;
import com.renretix.databinding.LayoutPaymentMethodContainerBindingImpl;
import com.renretix.databinding.LayoutSearchAutocompleteBindingImpl;
import com.renretix.databinding.LayoutSearchEdittextBindingImpl;
import com.renretix.databinding.LayoutSearchExtendedViewBindingImpl;
import com.renretix.databinding.LayoutSearchSuggestionBindingImpl;
import com.renretix.databinding.LayoutShopCounterBindingImpl;
import com.renretix.databinding.LoyaltySubscriptionDocumentActivityBindingImpl;
import com.renretix.databinding.OrderItemBindingImpl;
import com.renretix.databinding.OrdersFragmentBindingImpl;
import com.renretix.databinding.PartnerSwimlaneItemBindingImpl;
import com.renretix.databinding.PaymentGatewayBindingImpl;
import com.renretix.databinding.PaymentOptionItemBindingImpl;
import com.renretix.databinding.SearchExpandedViewBindingImpl;
import com.renretix.databinding.SearchSuggestionShimmerBindingImpl;
import com.renretix.databinding.ShopcardBindingImpl;
import com.renretix.databinding.SortExtendedViewHeaderBindingImpl;
import com.renretix.databinding.SubscribedAllianceActivityBindingImpl;
import com.renretix.databinding.ToGenerateOrderItemBindingImpl;
import com.renretix.databinding.UserFavoritesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods. The class holds no
 * instance state, only static tables, so every instance answers every query identically and
 * instances can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not one of this module's layouts". A constant of 0 could never be
   * reached through the lookup.
   */
  private static final int LAYOUT_ACCOUNTALLIANCEITEM = 1;

  private static final int LAYOUT_ACCOUNTALLIANCES = 2;

  private static final int LAYOUT_ACCOUNTALLIANCESFRAGMENT = 3;

  private static final int LAYOUT_ACCOUNTALLIANCESJOINEDFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYCARDFORM = 5;

  private static final int LAYOUT_ACTIVITYCHANNELS = 6;

  private static final int LAYOUT_ACTIVITYDROPOFFNOTES = 7;

  private static final int LAYOUT_ACTIVITYNEWSFEEDNEW = 8;

  private static final int LAYOUT_ACTIVITYOFERTON = 9;

  private static final int LAYOUT_ACTIVITYPLUSSTATUS = 10;

  private static final int LAYOUT_ACTIVITYSHOPINFORMATION = 11;

  private static final int LAYOUT_ADDCREDITCARDLISTITEM = 12;

  private static final int LAYOUT_ADDRESSFORM = 13;

  private static final int LAYOUT_CARTGREENOPTION = 14;

  private static final int LAYOUT_CHECKOUTACTIVITY = 15;

  private static final int LAYOUT_CHECKOUTHEADERPANAMA = 16;

  private static final int LAYOUT_CHECKOUTHEADERVARIANT = 17;

  private static final int LAYOUT_CREDITCARDITEM = 18;

  private static final int LAYOUT_CUSTOMEMPTYVIEW = 19;

  private static final int LAYOUT_DIALOGADDCARDERROR = 20;

  private static final int LAYOUT_DOCUMENTSALLIANCEITEM = 21;

  private static final int LAYOUT_FRAGMENTACCOUNTSUBSCRIBED = 22;

  private static final int LAYOUT_FRAGMENTACCOUNTVALIDATION = 23;

  private static final int LAYOUT_FRAGMENTBENEFITSALLIANCEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTBILLINGINFO = 25;

  private static final int LAYOUT_FRAGMENTCARDFORM = 26;

  private static final int LAYOUT_FRAGMENTCARDFORMCONTROL = 27;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 28;

  private static final int LAYOUT_FRAGMENTDISCOUNTSALLIANCEDETAIL = 29;

  private static final int LAYOUT_FRAGMENTINFORMATION = 30;

  private static final int LAYOUT_FRAGMENTPLUSCARDLIST = 31;

  private static final int LAYOUT_FRAGMENTPLUSINFO = 32;

  private static final int LAYOUT_FRAGMENTPLUSONBOARDING = 33;

  private static final int LAYOUT_FRAGMENTPLUSONBOARDINGREBRAND = 34;

  private static final int LAYOUT_FRAGMENTPLUSONBOARDINGVARIATION = 35;

  private static final int LAYOUT_FRAGMENTSTATUSCANCELLED = 36;

  private static final int LAYOUT_FRAGMENTSTATUSCANCELLEDREBRAND = 37;

  private static final int LAYOUT_FRAGMENTSTATUSSUBSCRIBED = 38;

  private static final int LAYOUT_FRAGMENTSTATUSSUBSCRIBEDREBRAND = 39;

  private static final int LAYOUT_FRAGMENTWALKTROUGHPAGE = 40;

  private static final int LAYOUT_ITEMFORMFIELD = 41;

  private static final int LAYOUT_ITEMPAYMENTMETHODCOUNT = 42;

  private static final int LAYOUT_ITEMPAYMENTMETHODICON = 43;

  private static final int LAYOUT_ITEMSUGGESTION = 44;

  private static final int LAYOUT_LAUNCHERBANNER = 45;

  private static final int LAYOUT_LAYOUTEMPTYSEARCHIMAGE = 46;

  private static final int LAYOUT_LAYOUTNORESULTSHOPDETAILSHELVE = 47;

  private static final int LAYOUT_LAYOUTPARTNERINFORMATION = 48;

  private static final int LAYOUT_LAYOUTPAYMENTMETHODCONTAINER = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder's bucket arithmetic.
   */
  private static final int LAYOUT_LAYOUTSEARCHAUTOCOMPLETE = 50;

  /**
   * Index 51 starts the second bucket: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * so its case must live in that helper and not the first.
   */
  private static final int LAYOUT_LAYOUTSEARCHEDITTEXT = 51;

  private static final int LAYOUT_LAYOUTSEARCHEXTENDEDVIEW = 52;

  private static final int LAYOUT_LAYOUTSEARCHSUGGESTION = 53;

  private static final int LAYOUT_LAYOUTSHOPCOUNTER = 54;

  private static final int LAYOUT_LOYALTYSUBSCRIPTIONDOCUMENTACTIVITY = 55;

  private static final int LAYOUT_ORDERITEM = 56;

  private static final int LAYOUT_ORDERSFRAGMENT = 57;

  private static final int LAYOUT_PARTNERSWIMLANEITEM = 58;

  private static final int LAYOUT_PAYMENTGATEWAY = 59;

  private static final int LAYOUT_PAYMENTOPTIONITEM = 60;

  private static final int LAYOUT_SEARCHEXPANDEDVIEW = 61;

  private static final int LAYOUT_SEARCHSUGGESTIONSHIMMER = 62;

  private static final int LAYOUT_SHOPCARD = 63;

  private static final int LAYOUT_SORTEXTENDEDVIEWHEADER = 64;

  private static final int LAYOUT_SUBSCRIBEDALLIANCEACTIVITY = 65;

  private static final int LAYOUT_TOGENERATEORDERITEM = 66;

  /**
   * The highest index, 67, still lands in bucket 1 because (67 - 1) / 50 = 1. Indices up to 100
   * would land there too, while 101 would compute bucket 2, which getDataBinder's switch has no
   * case for.
   */
  private static final int LAYOUT_USERFAVORITES = 67;

  /**
   * Maps a layout resource id from R.layout to the local index declared above. The argument 67 is
   * only an initial capacity matching the current entry count, so it does not cap how many layouts
   * can be registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs a layout resource with its local index. A layout left out of this block makes
    // getDataBinder return null for it even when its switch case and binding class exist, because
    // the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.account_alliance_item, LAYOUT_ACCOUNTALLIANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.account_alliances, LAYOUT_ACCOUNTALLIANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.account_alliances_fragment, LAYOUT_ACCOUNTALLIANCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.account_alliances_joined_fragment, LAYOUT_ACCOUNTALLIANCESJOINEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_card_form, LAYOUT_ACTIVITYCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_channels, LAYOUT_ACTIVITYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_drop_off_notes, LAYOUT_ACTIVITYDROPOFFNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_news_feed_new, LAYOUT_ACTIVITYNEWSFEEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_oferton, LAYOUT_ACTIVITYOFERTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_plus_status, LAYOUT_ACTIVITYPLUSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.activity_shop_information, LAYOUT_ACTIVITYSHOPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.add_credit_card_list_item, LAYOUT_ADDCREDITCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.address_form, LAYOUT_ADDRESSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.cart_green_option, LAYOUT_CARTGREENOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.checkout_activity, LAYOUT_CHECKOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.checkout_header_panama, LAYOUT_CHECKOUTHEADERPANAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.checkout_header_variant, LAYOUT_CHECKOUTHEADERVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.credit_card_item, LAYOUT_CREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.custom_empty_view, LAYOUT_CUSTOMEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.dialog_add_card_error, LAYOUT_DIALOGADDCARDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.documents_alliance_item, LAYOUT_DOCUMENTSALLIANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_account_subscribed, LAYOUT_FRAGMENTACCOUNTSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_account_validation, LAYOUT_FRAGMENTACCOUNTVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_benefits_alliance_detail, LAYOUT_FRAGMENTBENEFITSALLIANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_billing_info, LAYOUT_FRAGMENTBILLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_card_form, LAYOUT_FRAGMENTCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_card_form_control, LAYOUT_FRAGMENTCARDFORMCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_discounts_alliance_detail, LAYOUT_FRAGMENTDISCOUNTSALLIANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_plus_card_list, LAYOUT_FRAGMENTPLUSCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_plus_info, LAYOUT_FRAGMENTPLUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_plus_onboarding, LAYOUT_FRAGMENTPLUSONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_plus_onboarding_rebrand, LAYOUT_FRAGMENTPLUSONBOARDINGREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_plus_onboarding_variation, LAYOUT_FRAGMENTPLUSONBOARDINGVARIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_status_cancelled, LAYOUT_FRAGMENTSTATUSCANCELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_status_cancelled_rebrand, LAYOUT_FRAGMENTSTATUSCANCELLEDREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_status_subscribed, LAYOUT_FRAGMENTSTATUSSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_status_subscribed_rebrand, LAYOUT_FRAGMENTSTATUSSUBSCRIBEDREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.fragment_walktrough_page, LAYOUT_FRAGMENTWALKTROUGHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.item_form_field, LAYOUT_ITEMFORMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.item_payment_method_count, LAYOUT_ITEMPAYMENTMETHODCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.item_payment_method_icon, LAYOUT_ITEMPAYMENTMETHODICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.item_suggestion, LAYOUT_ITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.launcher_banner, LAYOUT_LAUNCHERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_empty_search_image, LAYOUT_LAYOUTEMPTYSEARCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_no_result_shop_detail_shelve, LAYOUT_LAYOUTNORESULTSHOPDETAILSHELVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_partner_information, LAYOUT_LAYOUTPARTNERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_payment_method_container, LAYOUT_LAYOUTPAYMENTMETHODCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_search_autocomplete, LAYOUT_LAYOUTSEARCHAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_search_edittext, LAYOUT_LAYOUTSEARCHEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_search_extended_view, LAYOUT_LAYOUTSEARCHEXTENDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_search_suggestion, LAYOUT_LAYOUTSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.layout_shop_counter, LAYOUT_LAYOUTSHOPCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.loyalty_subscription_document_activity, LAYOUT_LOYALTYSUBSCRIPTIONDOCUMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.orders_fragment, LAYOUT_ORDERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.partner_swimlane_item, LAYOUT_PARTNERSWIMLANEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.payment_gateway, LAYOUT_PAYMENTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.payment_option_item, LAYOUT_PAYMENTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.search_expanded_view, LAYOUT_SEARCHEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.search_suggestion_shimmer, LAYOUT_SEARCHSUGGESTIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.shopcard, LAYOUT_SHOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.sort_extended_view_header, LAYOUT_SORTEXTENDEDVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.subscribed_alliance_activity, LAYOUT_SUBSCRIBEDALLIANCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.to_generate_order_item, LAYOUT_TOGENERATEORDERITEM);
    // Last of 67 entries. Each local index from 1 to 67 appears exactly once, so no two layouts
    // share a switch case in the helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.R.layout.user_favorites, LAYOUT_USERFAVORITES);
  }

  /**
   * Returns a new list of 36 mapper instances: the library's base-adapters mapper first, then one
   * mapper per module package. Each call allocates fresh instances. The initial capacity of 36
   * equals the number of adds, so the list is filled without growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    // This mapper comes from the data binding library's own base adapters package, not from one of
    // this program's module packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The module mappers are added in alphabetical order of package name; this method itself does
    // not depend on that order.
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.cart.service.DataBinderMapperImpl());
    result.add(new com.renretix.challenges.DataBinderMapperImpl());
    result.add(new com.renretix.chat.DataBinderMapperImpl());
    result.add(new com.renretix.checkout.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.courier.DataBinderMapperImpl());
    result.add(new com.renretix.detail.DataBinderMapperImpl());
    result.add(new com.renretix.donation.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.home.DataBinderMapperImpl());
    result.add(new com.renretix.infosec.DataBinderMapperImpl());
    result.add(new com.renretix.launcher.DataBinderMapperImpl());
    result.add(new com.renretix.location.DataBinderMapperImpl());
    result.add(new com.renretix.location_flows.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.ncr_banners.DataBinderMapperImpl());
    result.add(new com.renretix.notifications.DataBinderMapperImpl());
    result.add(new com.renretix.orderstatus.DataBinderMapperImpl());
    result.add(new com.renretix.orderui.DataBinderMapperImpl());
    result.add(new com.renretix.payment.DataBinderMapperImpl());
    result.add(new com.renretix.paymentui.DataBinderMapperImpl());
    result.add(new com.renretix.productlist.DataBinderMapperImpl());
    result.add(new com.renretix.quix.DataBinderMapperImpl());
    result.add(new com.renretix.raf.DataBinderMapperImpl());
    result.add(new com.renretix.review.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    result.add(new com.renretix.shoplist.DataBinderMapperImpl());
    result.add(new com.renretix.tips.DataBinderMapperImpl());
    result.add(new com.renretix.useraccount.DataBinderMapperImpl());
    result.add(new com.renretix.vouchers.DataBinderMapperImpl());
    result.add(new com.renretix.wallet.DataBinderMapperImpl());
    result.add(new com.renretix.wallet_npo.DataBinderMapperImpl());
    // The returned ArrayList is not retained by this class, so a caller that modifies it affects
    // no later call.
    return result;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. The first call triggers
   * that holder's static initializer, so the 138-entry table is built only if a name is ever
   * requested.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for an id outside 0 to 137, so callers receive null rather than
    // an exception for an unknown id.
    return InnerBrLookup.brIdToName.get(id);
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is translated to a local index,
   * the view's tag must be present, and a helper picked by index range compares the tag and
   * constructs the matching binding. Example: for R.layout.order_item the lookup yields 56, (56 -
   * 1) / 50 = 1 selects internalGetViewDataBinding1, and a tag of "layout/order_item_0" returns a
   * new OrderItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put into the table, including any layout resource registered elsewhere,
    // reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices belong to this module. For 0 the method skips the tag check and
    // returns null, so an untagged view of a layout this table does not know never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares against the same object whose
      // nullness was just checked.
      final Object tag = view.getTag();
      // A null tag cannot match any expected tag string, so the method throws RuntimeException
      // instead of returning null. The check runs before bucket selection and therefore applies to
      // all 67 local layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits indices into buckets of 50 by integer division of the zero-based index: 1 to 50
      // give 0 and 51 to 67 give 1. Subtracting 1 first keeps index 50 in the first bucket, since
      // 50 / 50 alone would give 1.
      int traverse = ( ( localizedLayoutId - 1 ) / 50 );
      // Only buckets 0 and 1 have cases. Any other value would fall out of the switch to the final
      // null, which cannot happen while every index stays at or below 100.
      switch(traverse) {
      	case 0: {
        	// The index is passed unchanged, so the helper switches on the same constants declared
        	// at the top of the class.
        	return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
      	case 1: {
        	// Bucket 1 receives indices 51 to 67, again passed unchanged.
        	return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because for indices 1 to 67
    // each helper either returns a binding or throws.
    return null;
  }

  /**
   * Handles local indices 1 to 50. Every case follows one pattern: compare the expected tag string
   * with the view's tag, then either construct that layout's binding or throw
   * IllegalArgumentException naming the layout and the received tag. The string literal is the
   * receiver of equals, so a tag that is not a String simply fails to match and reaches the throw
   * rather than raising a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Cases appear in index order, matching the constants, although a switch on constant labels
    // does not depend on that order.
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTALLIANCEITEM: {
        // The expected tag is "layout/" plus the layout name plus "_0", the same string registered
        // for this layout in InnerLayoutIdLookup, so getLayoutId and this check accept the same
        // tag for each layout.
        if ("layout/account_alliance_item_0".equals(tag)) {
          // The binding receives the component and the root view. The tag comparison above is the
          // only validation this method performs before construction.
          return new AccountAllianceItemBindingImpl(bindingComponent, view);
        }
        // A mismatched tag means the view was inflated from a different layout than layoutId
        // claims. Because this helper is private and called only after getDataBinder rejects a
        // null tag, the received tag in this message is never null.
        throw new IllegalArgumentException("The tag for account_alliance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTALLIANCES: {
        if ("layout/account_alliances_0".equals(tag)) {
          return new AccountAlliancesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_alliances is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTALLIANCESFRAGMENT: {
        if ("layout/account_alliances_fragment_0".equals(tag)) {
          return new AccountAlliancesFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_alliances_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTALLIANCESJOINEDFRAGMENT: {
        if ("layout/account_alliances_joined_fragment_0".equals(tag)) {
          return new AccountAlliancesJoinedFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_alliances_joined_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDFORM: {
        if ("layout/activity_card_form_0".equals(tag)) {
          return new ActivityCardFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELS: {
        if ("layout/activity_channels_0".equals(tag)) {
          return new ActivityChannelsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDROPOFFNOTES: {
        if ("layout/activity_drop_off_notes_0".equals(tag)) {
          return new ActivityDropOffNotesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_drop_off_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFEEDNEW: {
        if ("layout/activity_news_feed_new_0".equals(tag)) {
          return new ActivityNewsFeedNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_feed_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFERTON: {
        if ("layout/activity_oferton_0".equals(tag)) {
          return new ActivityOfertonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_oferton is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSSTATUS: {
        if ("layout/activity_plus_status_0".equals(tag)) {
          return new ActivityPlusStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPINFORMATION: {
        if ("layout/activity_shop_information_0".equals(tag)) {
          return new ActivityShopInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCREDITCARDLISTITEM: {
        if ("layout/add_credit_card_list_item_0".equals(tag)) {
          return new AddCreditCardListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_credit_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSFORM: {
        if ("layout/address_form_0".equals(tag)) {
          return new AddressFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for address_form is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTGREENOPTION: {
        if ("layout/cart_green_option_0".equals(tag)) {
          return new CartGreenOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cart_green_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTACTIVITY: {
        if ("layout/checkout_activity_0".equals(tag)) {
          return new CheckoutActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_activity is invalid. Received: " + tag);
      }
      // This header and checkout_header_variant have separate indices, tags and binding classes. A
      // view inflated from one cannot be bound as the other, because its tag fails the equals
      // check and the case throws.
      case  LAYOUT_CHECKOUTHEADERPANAMA: {
        if ("layout/checkout_header_panama_0".equals(tag)) {
          return new CheckoutHeaderPanamaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_header_panama is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKOUTHEADERVARIANT: {
        if ("layout/checkout_header_variant_0".equals(tag)) {
          return new CheckoutHeaderVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for checkout_header_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARDITEM: {
        if ("layout/credit_card_item_0".equals(tag)) {
          return new CreditCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMEMPTYVIEW: {
        if ("layout/custom_empty_view_0".equals(tag)) {
          return new CustomEmptyViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDCARDERROR: {
        if ("layout/dialog_add_card_error_0".equals(tag)) {
          return new DialogAddCardErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_card_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTSALLIANCEITEM: {
        if ("layout/documents_alliance_item_0".equals(tag)) {
          return new DocumentsAllianceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for documents_alliance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSUBSCRIBED: {
        if ("layout/fragment_account_subscribed_0".equals(tag)) {
          return new FragmentAccountSubscribedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTVALIDATION: {
        if ("layout/fragment_account_validation_0".equals(tag)) {
          return new FragmentAccountValidationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITSALLIANCEDETAIL: {
        if ("layout/fragment_benefits_alliance_detail_0".equals(tag)) {
          return new FragmentBenefitsAllianceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits_alliance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGINFO: {
        if ("layout/fragment_billing_info_0".equals(tag)) {
          return new FragmentBillingInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDFORM: {
        if ("layout/fragment_card_form_0".equals(tag)) {
          return new FragmentCardFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDFORMCONTROL: {
        if ("layout/fragment_card_form_control_0".equals(tag)) {
          return new FragmentCardFormControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_form_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTSALLIANCEDETAIL: {
        if ("layout/fragment_discounts_alliance_detail_0".equals(tag)) {
          return new FragmentDiscountsAllianceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discounts_alliance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORMATION: {
        if ("layout/fragment_information_0".equals(tag)) {
          return new FragmentInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSCARDLIST: {
        if ("layout/fragment_plus_card_list_0".equals(tag)) {
          return new FragmentPlusCardListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSINFO: {
        if ("layout/fragment_plus_info_0".equals(tag)) {
          return new FragmentPlusInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSONBOARDING: {
        if ("layout/fragment_plus_onboarding_0".equals(tag)) {
          return new FragmentPlusOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_onboarding is invalid. Received: " + tag);
      }
      // The onboarding layout and its rebrand and variation forms each occupy their own index from
      // 33 to 35. Choosing among them happens by the layoutId the caller passes, not inside this
      // method.
      case  LAYOUT_FRAGMENTPLUSONBOARDINGREBRAND: {
        if ("layout/fragment_plus_onboarding_rebrand_0".equals(tag)) {
          return new FragmentPlusOnboardingRebrandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_onboarding_rebrand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSONBOARDINGVARIATION: {
        if ("layout/fragment_plus_onboarding_variation_0".equals(tag)) {
          return new FragmentPlusOnboardingVariationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_onboarding_variation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSCANCELLED: {
        if ("layout/fragment_status_cancelled_0".equals(tag)) {
          return new FragmentStatusCancelledBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_cancelled is invalid. Received: " + tag);
      }
      // The cancelled and subscribed status layouts and their rebrand forms occupy indices 36 to
      // 39. Like the other variant pairs, each is bound only when its own tag string matches
      // exactly.
      case  LAYOUT_FRAGMENTSTATUSCANCELLEDREBRAND: {
        if ("layout/fragment_status_cancelled_rebrand_0".equals(tag)) {
          return new FragmentStatusCancelledRebrandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_cancelled_rebrand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSSUBSCRIBED: {
        if ("layout/fragment_status_subscribed_0".equals(tag)) {
          return new FragmentStatusSubscribedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSSUBSCRIBEDREBRAND: {
        if ("layout/fragment_status_subscribed_rebrand_0".equals(tag)) {
          return new FragmentStatusSubscribedRebrandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_subscribed_rebrand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTROUGHPAGE: {
        if ("layout/fragment_walktrough_page_0".equals(tag)) {
          return new FragmentWalktroughPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walktrough_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMFIELD: {
        if ("layout/item_form_field_0".equals(tag)) {
          return new ItemFormFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_form_field is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHODCOUNT: {
        if ("layout/item_payment_method_count_0".equals(tag)) {
          return new ItemPaymentMethodCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHODICON: {
        if ("layout/item_payment_method_icon_0".equals(tag)) {
          return new ItemPaymentMethodIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTION: {
        if ("layout/item_suggestion_0".equals(tag)) {
          return new ItemSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAUNCHERBANNER: {
        if ("layout/launcher_banner_0".equals(tag)) {
          return new LauncherBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for launcher_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYSEARCHIMAGE: {
        if ("layout/layout_empty_search_image_0".equals(tag)) {
          return new LayoutEmptySearchImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_search_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNORESULTSHOPDETAILSHELVE: {
        if ("layout/layout_no_result_shop_detail_shelve_0".equals(tag)) {
          return new LayoutNoResultShopDetailShelveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_result_shop_detail_shelve is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPARTNERINFORMATION: {
        if ("layout/layout_partner_information_0".equals(tag)) {
          return new LayoutPartnerInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_partner_information is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTMETHODCONTAINER: {
        if ("layout/layout_payment_method_container_0".equals(tag)) {
          return new LayoutPaymentMethodContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_method_container is invalid. Received: " + tag);
      }
      // Index 50, the last case served here. An index of 51 or more reaching this switch would
      // match nothing and fall through to the null below.
      case  LAYOUT_LAYOUTSEARCHAUTOCOMPLETE: {
        if ("layout/layout_search_autocomplete_0".equals(tag)) {
          return new LayoutSearchAutocompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_autocomplete is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case here. getDataBinder sends only indices 1 to 50, all
    // of which have cases, so each call from there returns a binding or throws.
    return null;
  }

  /**
   * Handles local indices 51 to 67 with the same tag-check-then-construct pattern as
   * internalGetViewDataBinding0. A new layout whose index exceeds 50 must get its case in this
   * helper, or getDataBinder would return null for it despite a valid table entry.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first of this bucket, since (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTSEARCHEDITTEXT: {
        if ("layout/layout_search_edittext_0".equals(tag)) {
          return new LayoutSearchEdittextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHEXTENDEDVIEW: {
        if ("layout/layout_search_extended_view_0".equals(tag)) {
          return new LayoutSearchExtendedViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_extended_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHSUGGESTION: {
        if ("layout/layout_search_suggestion_0".equals(tag)) {
          return new LayoutSearchSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPCOUNTER: {
        if ("layout/layout_shop_counter_0".equals(tag)) {
          return new LayoutShopCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYSUBSCRIPTIONDOCUMENTACTIVITY: {
        if ("layout/loyalty_subscription_document_activity_0".equals(tag)) {
          return new LoyaltySubscriptionDocumentActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_subscription_document_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERITEM: {
        if ("layout/order_item_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSFRAGMENT: {
        if ("layout/orders_fragment_0".equals(tag)) {
          return new OrdersFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for orders_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTNERSWIMLANEITEM: {
        if ("layout/partner_swimlane_item_0".equals(tag)) {
          return new PartnerSwimlaneItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partner_swimlane_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTGATEWAY: {
        if ("layout/payment_gateway_0".equals(tag)) {
          return new PaymentGatewayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTOPTIONITEM: {
        if ("layout/payment_option_item_0".equals(tag)) {
          return new PaymentOptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHEXPANDEDVIEW: {
        if ("layout/search_expanded_view_0".equals(tag)) {
          return new SearchExpandedViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_expanded_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSUGGESTIONSHIMMER: {
        if ("layout/search_suggestion_shimmer_0".equals(tag)) {
          return new SearchSuggestionShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_shimmer is invalid. Received: " + tag);
      }
      // The layout name has no separators, so the expected tag is "layout/shopcard_0" and the
      // binding class is ShopcardBindingImpl with a lowercase c.
      case  LAYOUT_SHOPCARD: {
        if ("layout/shopcard_0".equals(tag)) {
          return new ShopcardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopcard is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTEXTENDEDVIEWHEADER: {
        if ("layout/sort_extended_view_header_0".equals(tag)) {
          return new SortExtendedViewHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_extended_view_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEDALLIANCEACTIVITY: {
        if ("layout/subscribed_alliance_activity_0".equals(tag)) {
          return new SubscribedAllianceActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscribed_alliance_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGENERATEORDERITEM: {
        if ("layout/to_generate_order_item_0".equals(tag)) {
          return new ToGenerateOrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for to_generate_order_item is invalid. Received: " + tag);
      }
      // Index 67, the highest. It is both the last case here and the last entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_USERFAVORITES: {
        if ("layout/user_favorites_0".equals(tag)) {
          return new UserFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_favorites is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 51 to 67, all of which have cases. It covers only an index with no
    // case in this switch.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. Every path in this class
   * returns null: a null or empty array returns early, an unknown layout falls through, and a
   * known layout only has its first view's tag checked before falling through.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException and a null array cannot cause NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      // For a known layout an untagged first view still throws RuntimeException with the same
      // message as the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known layouts with a tagged first view, because this overload constructs no
    // binding for any layout.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id through
   * InnerLayoutIdLookup, where 0 means not found. Example: "layout/payment_gateway_0" yields
   * R.layout.payment_gateway, which getDataBinder would then map to index 59.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null, but returning here skips loading
    // InnerLayoutIdLookup for a lookup that cannot succeed.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a missing key comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which prevents a NullPointerException for
    // unknown tags. Matching is exact and case-sensitive, so a tag with any suffix other than the
    // registered "_0" form returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the variable-id-to-name table. As a nested static class it is initialized on first
   * access to brIdToName, which in this class happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 139 is an initial size. The block below stores 138 entries, covering ids 0 through
     * 137 with no gaps.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(139);
    static {
      // Id 0 is "_all"; the named binding variables start at id 1.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "onClickButtonSelect");
      brIdToName.put(2, "onClick");
      brIdToName.put(3, "textButtonSelect");
      brIdToName.put(4, "showButtonSelect");
      brIdToName.put(5, "show");
      brIdToName.put(6, "viewModel");
      brIdToName.put(7, "text");
      brIdToName.put(8, "loading");
      brIdToName.put(9, "message");
      brIdToName.put(10, "vm");
      // Names are case-sensitive and distinct: "OnExpand" here and "onExpand" at id 15 are
      // separate entries, as are "OnTagClick" and "onTagClick", "OnSearchClick" and
      // "onSearchClick", and "color" and "Color".
      brIdToName.put(11, "OnExpand");
      brIdToName.put(12, "headerInfo");
      brIdToName.put(13, "localSuggestions");
      brIdToName.put(14, "vendorDelivery");
      brIdToName.put(15, "onExpand");
      brIdToName.put(16, "onClear");
      brIdToName.put(17, "showSuggestion");
      brIdToName.put(18, "onTagClick");
      brIdToName.put(19, "noResultSuggestionsAdapter");
      brIdToName.put(20, "title");
      brIdToName.put(21, "empty");
      brIdToName.put(22, "onClickAction");
      brIdToName.put(23, "networkImage");
      brIdToName.put(24, "emptyMessage");
      brIdToName.put(25, "onCancel");
      brIdToName.put(26, "enable");
      brIdToName.put(27, "showSearch");
      brIdToName.put(28, "model");
      brIdToName.put(29, "onAccept");
      brIdToName.put(30, "placeHolder");
      brIdToName.put(31, "info");
      brIdToName.put(32, "image");
      brIdToName.put(33, "item");
      brIdToName.put(34, "showOnClickToAdd");
      brIdToName.put(35, "adapter");
      brIdToName.put(36, "suggestionProductAdapter");
      brIdToName.put(37, "isEmpty");
      brIdToName.put(38, "onItemClick");
      brIdToName.put(39, "counter");
      brIdToName.put(40, "columnCount");
      brIdToName.put(41, "expand");
      brIdToName.put(42, "showQuantityProducts");
      brIdToName.put(43, "onOneClickToAdd");
      brIdToName.put(44, "showTitle");
      brIdToName.put(45, "closed");
      brIdToName.put(46, "noResultToastText");
      brIdToName.put(47, "OnSearchClick");
      brIdToName.put(48, "suggestions");
      brIdToName.put(49, "unitPriceText");
      brIdToName.put(50, "OnTagClick");
      brIdToName.put(51, "onSeeMyOrderOnClick");
      brIdToName.put(52, "onSearchClick");
      brIdToName.put(53, "quantityProducts");
      brIdToName.put(54, "option");
      brIdToName.put(55, "withButtonCarousel");
      brIdToName.put(56, "titleCarousel");
      brIdToName.put(57, "onNegativeClick");
      brIdToName.put(58, "onTextClick");
      brIdToName.put(59, "subTitleCarousel");
      brIdToName.put(60, "onPositiveClick");
      brIdToName.put(61, "textButtonCarousel");
      brIdToName.put(62, "color");
      brIdToName.put(63, "Color");
      brIdToName.put(64, "onSearchAction");
      brIdToName.put(65, "showFilter");
      brIdToName.put(66, "hint");
      brIdToName.put(67, "onFilterAction");
      brIdToName.put(68, "onAction");
      brIdToName.put(69, "partner");
      brIdToName.put(70, "date");
      brIdToName.put(71, "onCloseClick");
      brIdToName.put(72, "showLogo");
      brIdToName.put(73, "visible");
      brIdToName.put(74, "onClearAction");
      brIdToName.put(75, "showIndicator");
      brIdToName.put(76, "showShimmer");
      brIdToName.put(77, "query");
      brIdToName.put(78, "paymentMethodName");
      brIdToName.put(79, "showClear");
      brIdToName.put(80, "zrpButtonVisible");
      brIdToName.put(81, "titleText");
      brIdToName.put(82, "onCloseAction");
      brIdToName.put(83, "onChangeAction");
      brIdToName.put(84, "data");
      brIdToName.put(85, "showBinDiscount");
      brIdToName.put(86, "showTile");
      brIdToName.put(87, "showActionTextAdd");
      brIdToName.put(88, "companyName");
      brIdToName.put(89, "listener");
      brIdToName.put(90, "showJokerDiscount");
      brIdToName.put(91, "showSearchHint");
      brIdToName.put(92, "shippingModificatedMessage");
      brIdToName.put(93, "required");
      brIdToName.put(94, "order");
      brIdToName.put(95, "jokerDiscount");
      brIdToName.put(96, "bromatologyNumber");
      brIdToName.put(97, "count");
      brIdToName.put(98, "shippingCostAmount");
      brIdToName.put(99, "stampRemainedPositiveBalance");
      brIdToName.put(100, "voucherTitleText");
      brIdToName.put(101, "totalAmount");
      brIdToName.put(102, "stampsDiscountAmount");
      brIdToName.put(103, "voucherDiscountAmount");
      brIdToName.put(104, "showShipping");
      brIdToName.put(105, "header");
      brIdToName.put(106, "showVoucher");
      brIdToName.put(107, "orders");
      brIdToName.put(108, "position");
      brIdToName.put(109, "eventViewModel");
      brIdToName.put(110, "shop");
      brIdToName.put(111, "subTotalIncludingShippingCost");
      brIdToName.put(112, "document");
      brIdToName.put(113, "showStamps");
      brIdToName.put(114, "showITBMS");
      brIdToName.put(115, "onFilter");
      brIdToName.put(116, "companyNumber");
      brIdToName.put(117, "restaurantName");
      brIdToName.put(118, "statusViewModel");
      brIdToName.put(119, "onlyText");
      brIdToName.put(120, "contentDescription");
      brIdToName.put(121, "requiredAddress");
      brIdToName.put(122, "cashBackAmount");
      brIdToName.put(123, "showActionTextEdit");
      brIdToName.put(124, "value");
      brIdToName.put(125, "binDiscount");
      brIdToName.put(126, "onboardingViewModel");
      brIdToName.put(127, "binHeader");
      brIdToName.put(128, "address");
      brIdToName.put(129, "totalTaxes");
      brIdToName.put(130, "fontsUtil");
      brIdToName.put(131, "showTotalPrice");
      brIdToName.put(132, "icons");
      brIdToName.put(133, "subtotalAmount");
      brIdToName.put(134, "fragment");
      brIdToName.put(135, "enableWhiteLabel");
      brIdToName.put(136, "creditCard");
      // Id 137 is the highest stored, so convertBrIdToString returns null for any larger id.
      brIdToName.put(137, "variantControlVersion");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId, initialized on first access like
   * InnerBrLookup. It holds 67 keys, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP, so every tag
   * accepted by a getDataBinder case resolves here too.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 67 is only an initial capacity; the map holds exactly 67 distinct keys once the block below
     * has run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);
    static {
      // Values are R.layout ids, not local indices, so a result from getLayoutId must pass through
      // INTERNAL_LAYOUT_ID_LOOKUP again before a binding can be chosen.
      sKeys.put("layout/account_alliance_item_0", com.renretix.R.layout.account_alliance_item);
      sKeys.put("layout/account_alliances_0", com.renretix.R.layout.account_alliances);
      sKeys.put("layout/account_alliances_fragment_0", com.renretix.R.layout.account_alliances_fragment);
      sKeys.put("layout/account_alliances_joined_fragment_0", com.renretix.R.layout.account_alliances_joined_fragment);
      sKeys.put("layout/activity_card_form_0", com.renretix.R.layout.activity_card_form);
      sKeys.put("layout/activity_channels_0", com.renretix.R.layout.activity_channels);
      sKeys.put("layout/activity_drop_off_notes_0", com.renretix.R.layout.activity_drop_off_notes);
      sKeys.put("layout/activity_news_feed_new_0", com.renretix.R.layout.activity_news_feed_new);
      sKeys.put("layout/activity_oferton_0", com.renretix.R.layout.activity_oferton);
      sKeys.put("layout/activity_plus_status_0", com.renretix.R.layout.activity_plus_status);
      sKeys.put("layout/activity_shop_information_0", com.renretix.R.layout.activity_shop_information);
      sKeys.put("layout/add_credit_card_list_item_0", com.renretix.R.layout.add_credit_card_list_item);
      sKeys.put("layout/address_form_0", com.renretix.R.layout.address_form);
      sKeys.put("layout/cart_green_option_0", com.renretix.R.layout.cart_green_option);
      sKeys.put("layout/checkout_activity_0", com.renretix.R.layout.checkout_activity);
      sKeys.put("layout/checkout_header_panama_0", com.renretix.R.layout.checkout_header_panama);
      sKeys.put("layout/checkout_header_variant_0", com.renretix.R.layout.checkout_header_variant);
      sKeys.put("layout/credit_card_item_0", com.renretix.R.layout.credit_card_item);
      sKeys.put("layout/custom_empty_view_0", com.renretix.R.layout.custom_empty_view);
      sKeys.put("layout/dialog_add_card_error_0", com.renretix.R.layout.dialog_add_card_error);
      sKeys.put("layout/documents_alliance_item_0", com.renretix.R.layout.documents_alliance_item);
      sKeys.put("layout/fragment_account_subscribed_0", com.renretix.R.layout.fragment_account_subscribed);
      sKeys.put("layout/fragment_account_validation_0", com.renretix.R.layout.fragment_account_validation);
      sKeys.put("layout/fragment_benefits_alliance_detail_0", com.renretix.R.layout.fragment_benefits_alliance_detail);
      sKeys.put("layout/fragment_billing_info_0", com.renretix.R.layout.fragment_billing_info);
      sKeys.put("layout/fragment_card_form_0", com.renretix.R.layout.fragment_card_form);
      sKeys.put("layout/fragment_card_form_control_0", com.renretix.R.layout.fragment_card_form_control);
      sKeys.put("layout/fragment_checkout_0", com.renretix.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_discounts_alliance_detail_0", com.renretix.R.layout.fragment_discounts_alliance_detail);
      sKeys.put("layout/fragment_information_0", com.renretix.R.layout.fragment_information);
      sKeys.put("layout/fragment_plus_card_list_0", com.renretix.R.layout.fragment_plus_card_list);
      sKeys.put("layout/fragment_plus_info_0", com.renretix.R.layout.fragment_plus_info);
      sKeys.put("layout/fragment_plus_onboarding_0", com.renretix.R.layout.fragment_plus_onboarding);
      sKeys.put("layout/fragment_plus_onboarding_rebrand_0", com.renretix.R.layout.fragment_plus_onboarding_rebrand);
      sKeys.put("layout/fragment_plus_onboarding_variation_0", com.renretix.R.layout.fragment_plus_onboarding_variation);
      sKeys.put("layout/fragment_status_cancelled_0", com.renretix.R.layout.fragment_status_cancelled);
      sKeys.put("layout/fragment_status_cancelled_rebrand_0", com.renretix.R.layout.fragment_status_cancelled_rebrand);
      sKeys.put("layout/fragment_status_subscribed_0", com.renretix.R.layout.fragment_status_subscribed);
      sKeys.put("layout/fragment_status_subscribed_rebrand_0", com.renretix.R.layout.fragment_status_subscribed_rebrand);
      sKeys.put("layout/fragment_walktrough_page_0", com.renretix.R.layout.fragment_walktrough_page);
      sKeys.put("layout/item_form_field_0", com.renretix.R.layout.item_form_field);
      sKeys.put("layout/item_payment_method_count_0", com.renretix.R.layout.item_payment_method_count);
      sKeys.put("layout/item_payment_method_icon_0", com.renretix.R.layout.item_payment_method_icon);
      sKeys.put("layout/item_suggestion_0", com.renretix.R.layout.item_suggestion);
      sKeys.put("layout/launcher_banner_0", com.renretix.R.layout.launcher_banner);
      sKeys.put("layout/layout_empty_search_image_0", com.renretix.R.layout.layout_empty_search_image);
      sKeys.put("layout/layout_no_result_shop_detail_shelve_0", com.renretix.R.layout.layout_no_result_shop_detail_shelve);
      sKeys.put("layout/layout_partner_information_0", com.renretix.R.layout.layout_partner_information);
      sKeys.put("layout/layout_payment_method_container_0", com.renretix.R.layout.layout_payment_method_container);
      sKeys.put("layout/layout_search_autocomplete_0", com.renretix.R.layout.layout_search_autocomplete);
      sKeys.put("layout/layout_search_edittext_0", com.renretix.R.layout.layout_search_edittext);
      sKeys.put("layout/layout_search_extended_view_0", com.renretix.R.layout.layout_search_extended_view);
      sKeys.put("layout/layout_search_suggestion_0", com.renretix.R.layout.layout_search_suggestion);
      sKeys.put("layout/layout_shop_counter_0", com.renretix.R.layout.layout_shop_counter);
      sKeys.put("layout/loyalty_subscription_document_activity_0", com.renretix.R.layout.loyalty_subscription_document_activity);
      sKeys.put("layout/order_item_0", com.renretix.R.layout.order_item);
      sKeys.put("layout/orders_fragment_0", com.renretix.R.layout.orders_fragment);
      sKeys.put("layout/partner_swimlane_item_0", com.renretix.R.layout.partner_swimlane_item);
      sKeys.put("layout/payment_gateway_0", com.renretix.R.layout.payment_gateway);
      sKeys.put("layout/payment_option_item_0", com.renretix.R.layout.payment_option_item);
      sKeys.put("layout/search_expanded_view_0", com.renretix.R.layout.search_expanded_view);
      sKeys.put("layout/search_suggestion_shimmer_0", com.renretix.R.layout.search_suggestion_shimmer);
      sKeys.put("layout/shopcard_0", com.renretix.R.layout.shopcard);
      sKeys.put("layout/sort_extended_view_header_0", com.renretix.R.layout.sort_extended_view_header);
      sKeys.put("layout/subscribed_alliance_activity_0", com.renretix.R.layout.subscribed_alliance_activity);
      sKeys.put("layout/to_generate_order_item_0", com.renretix.R.layout.to_generate_order_item);
      // Last of 67 keys. Each key is distinct, so no put in this block overwrites an earlier one.
      sKeys.put("layout/user_favorites_0", com.renretix.R.layout.user_favorites);
    }
  }
}
