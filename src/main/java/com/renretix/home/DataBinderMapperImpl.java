/*
 * Maps this module's layout resources and view tags to their binding classes, so a root view can
 * be wrapped in the right ViewDataBinding. A static SparseIntArray turns an R.layout resource id
 * into a small local code from 1 to 43. The getDataBinder overloads switch on that code, check the
 * root view's tag and construct the matching binding. getLayoutId goes the other way, from a tag
 * string such as "layout/shop_grid_0" to its resource id, and convertBrIdToString turns a numeric
 * binding-variable id into its name. collectDependencies hands back mappers from six other
 * modules, and a null from getDataBinder means the id is not one this mapper handles.
 */
package com.renretix.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.databinding.FilterChannelButtonBindingImpl;
import com.renretix.home.databinding.FilterChannelsViewBindingImpl;
import com.renretix.home.databinding.FilterOrderButtonBindingImpl;
import com.renretix.home.databinding.FilterOrderViewBindingImpl;
import com.renretix.home.databinding.FilterPaymentMethodButtonBindingImpl;
import com.renretix.home.databinding.HomeSeparatorOpenShopsBindingImpl;
import com.renretix.home.databinding.ItemAffordableProductBindingImpl;
import com.renretix.home.databinding.ItemBannerLauncherBindingImpl;
import com.renretix.home.databinding.ItemBigCuisineViewBindingImpl;
import com.renretix.home.databinding.ItemDefaultCardShopBindingImpl;
import com.renretix.home.databinding.ItemDefaultCuisineViewBindingImpl;
import com.renretix.home.databinding.ItemDelayLayoutBindingImpl;
import com.renretix.home.databinding.ItemFeatureProductBigBindingImpl;
import com.renretix.home.databinding.ItemFeatureProductBindingImpl;
import com.renretix.home.databinding.ItemFeatureProductExtendedBindingImpl;
import com.renretix.home.databinding.ItemPartnerSwimlaneBindingImpl;
import com.renretix.home.databinding.ItemRecentlySearchBindingImpl;
import com.renretix.home.databinding.ItemSmallCardShopBindingImpl;
import com.renretix.home.databinding.ItemSwimlaneShopBindingImpl;
import com.renretix.home.databinding.ItemVerticalBindingImpl;
import com.renretix.home.databinding.LayoutAffordableTagDiscountComponentBindingImpl;
import com.renretix.home.databinding.LayoutButtonGotoRestaurantBindingImpl;
import com.renretix.home.databinding.LayoutCuisineViewBindingImpl;
import com.renretix.home.databinding.LayoutCustomPromotionBindingImpl;
import com.renretix.home.databinding.LayoutCustomSearchBarBindingImpl;
import com.renretix.home.databinding.LayoutEmptyRestaurantListBindingImpl;
import com.renretix.home.databinding.LayoutEmptyResultBindingImpl;
import com.renretix.home.databinding.LayoutEmptySuggestionViewBindingImpl;
import com.renretix.home.databinding.LayoutGenericLoaderBindingImpl;
import com.renretix.home.databinding.LayoutHeaderLocationToolbarBindingImpl;
import com.renretix.home.databinding.LayoutLauncherBannerBindingImpl;
import com.renretix.home.databinding.LayoutNotificationBellBindingImpl;
import com.renretix.home.databinding.LayoutRequiredAgeValidationBindingImpl;
import com.renretix.home.databinding.LayoutShopCarouselBindingImpl;
import com.renretix.home.databinding.LayoutShopCategoryHeaderBindingImpl;
import com.renretix.home.databinding.LayoutShopsSwimlaneBindingImpl;
import com.renretix.home.databinding.LayoutTagBindingImpl;
import com.renretix.home.databinding.LayoutVerticalTitleBindingImpl;
import com.renretix.home.databinding.LayoutVerticalsBindingImpl;
import com.renretix.home.databinding.LayoutVerticalsBottomSheetBindingImpl;
import com.renretix.home.databinding.ShopGridBindingImpl;
import com.renretix.home.databinding.ShopVerticalItemV2BindingImpl;
import com.renretix.home.databinding.VerticalsScrollControlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: the lookup tables are static, are filled once during class
 * initialization, and are only read afterwards. It overrides five methods of the androidx
 * DataBinderMapper: collectDependencies, both getDataBinder overloads, getLayoutId and
 * convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this module". The codes must also stay
   * distinct, since they are the case labels of the switches below and a duplicate label would not
   * compile.
   */
  private static final int LAYOUT_FILTERCHANNELBUTTON = 1;

  private static final int LAYOUT_FILTERCHANNELSVIEW = 2;

  private static final int LAYOUT_FILTERORDERBUTTON = 3;

  private static final int LAYOUT_FILTERORDERVIEW = 4;

  private static final int LAYOUT_FILTERPAYMENTMETHODBUTTON = 5;

  private static final int LAYOUT_HOMESEPARATOROPENSHOPS = 6;

  private static final int LAYOUT_ITEMAFFORDABLEPRODUCT = 7;

  private static final int LAYOUT_ITEMBANNERLAUNCHER = 8;

  private static final int LAYOUT_ITEMBIGCUISINEVIEW = 9;

  private static final int LAYOUT_ITEMDEFAULTCARDSHOP = 10;

  private static final int LAYOUT_ITEMDEFAULTCUISINEVIEW = 11;

  private static final int LAYOUT_ITEMDELAYLAYOUT = 12;

  private static final int LAYOUT_ITEMFEATUREPRODUCT = 13;

  private static final int LAYOUT_ITEMFEATUREPRODUCTBIG = 14;

  private static final int LAYOUT_ITEMFEATUREPRODUCTEXTENDED = 15;

  private static final int LAYOUT_ITEMPARTNERSWIMLANE = 16;

  private static final int LAYOUT_ITEMRECENTLYSEARCH = 17;

  private static final int LAYOUT_ITEMSMALLCARDSHOP = 18;

  private static final int LAYOUT_ITEMSWIMLANESHOP = 19;

  private static final int LAYOUT_ITEMVERTICAL = 20;

  private static final int LAYOUT_LAYOUTAFFORDABLETAGDISCOUNTCOMPONENT = 21;

  private static final int LAYOUT_LAYOUTBUTTONGOTORESTAURANT = 22;

  private static final int LAYOUT_LAYOUTCUISINEVIEW = 23;

  private static final int LAYOUT_LAYOUTCUSTOMPROMOTION = 24;

  private static final int LAYOUT_LAYOUTCUSTOMSEARCHBAR = 25;

  private static final int LAYOUT_LAYOUTEMPTYRESTAURANTLIST = 26;

  private static final int LAYOUT_LAYOUTEMPTYRESULT = 27;

  private static final int LAYOUT_LAYOUTEMPTYSUGGESTIONVIEW = 28;

  private static final int LAYOUT_LAYOUTGENERICLOADER = 29;

  private static final int LAYOUT_LAYOUTHEADERLOCATIONTOOLBAR = 30;

  private static final int LAYOUT_LAYOUTLAUNCHERBANNER = 31;

  private static final int LAYOUT_LAYOUTNOTIFICATIONBELL = 32;

  private static final int LAYOUT_LAYOUTREQUIREDAGEVALIDATION = 33;

  private static final int LAYOUT_LAYOUTSHOPCAROUSEL = 34;

  private static final int LAYOUT_LAYOUTSHOPCATEGORYHEADER = 35;

  private static final int LAYOUT_LAYOUTSHOPSSWIMLANE = 36;

  private static final int LAYOUT_LAYOUTTAG = 37;

  private static final int LAYOUT_LAYOUTVERTICALTITLE = 38;

  private static final int LAYOUT_LAYOUTVERTICALS = 39;

  private static final int LAYOUT_LAYOUTVERTICALSBOTTOMSHEET = 40;

  private static final int LAYOUT_SHOPGRID = 41;

  private static final int LAYOUT_SHOPVERTICALITEMV2 = 42;

  /**
   * The highest code, 43, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and layoutIdByTag. A new layout needs a new code, a put in the
   * static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the four
   * would disagree.
   */
  private static final int LAYOUT_VERTICALSSCROLLCONTROL = 43;

  /**
   * Keyed by the R.layout resource id and valued by the local code, so the switch in getDataBinder
   * can branch on the constant codes above rather than on resource ids. SparseIntArray stores both
   * ints without boxing them into Integer objects.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized and pairs each of the 43 layouts with its own code.
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted as they
    // are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_channel_button, LAYOUT_FILTERCHANNELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_channels_view, LAYOUT_FILTERCHANNELSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_order_button, LAYOUT_FILTERORDERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_order_view, LAYOUT_FILTERORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_payment_method_button, LAYOUT_FILTERPAYMENTMETHODBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_separator_open_shops, LAYOUT_HOMESEPARATOROPENSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_affordable_product, LAYOUT_ITEMAFFORDABLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_launcher, LAYOUT_ITEMBANNERLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_cuisine_view, LAYOUT_ITEMBIGCUISINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_card_shop, LAYOUT_ITEMDEFAULTCARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_cuisine_view, LAYOUT_ITEMDEFAULTCUISINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delay_layout, LAYOUT_ITEMDELAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_product, LAYOUT_ITEMFEATUREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_product_big, LAYOUT_ITEMFEATUREPRODUCTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_product_extended, LAYOUT_ITEMFEATUREPRODUCTEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_swimlane, LAYOUT_ITEMPARTNERSWIMLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_search, LAYOUT_ITEMRECENTLYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_card_shop, LAYOUT_ITEMSMALLCARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swimlane_shop, LAYOUT_ITEMSWIMLANESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical, LAYOUT_ITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_affordable_tag_discount_component, LAYOUT_LAYOUTAFFORDABLETAGDISCOUNTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_goto_restaurant, LAYOUT_LAYOUTBUTTONGOTORESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cuisine_view, LAYOUT_LAYOUTCUISINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_promotion, LAYOUT_LAYOUTCUSTOMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_search_bar, LAYOUT_LAYOUTCUSTOMSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_restaurant_list, LAYOUT_LAYOUTEMPTYRESTAURANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_result, LAYOUT_LAYOUTEMPTYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_suggestion_view, LAYOUT_LAYOUTEMPTYSUGGESTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generic_loader, LAYOUT_LAYOUTGENERICLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_location_toolbar, LAYOUT_LAYOUTHEADERLOCATIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_launcher_banner, LAYOUT_LAYOUTLAUNCHERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_bell, LAYOUT_LAYOUTNOTIFICATIONBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_required_age_validation, LAYOUT_LAYOUTREQUIREDAGEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_carousel, LAYOUT_LAYOUTSHOPCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_category_header, LAYOUT_LAYOUTSHOPCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shops_swimlane, LAYOUT_LAYOUTSHOPSSWIMLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag, LAYOUT_LAYOUTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vertical_title, LAYOUT_LAYOUTVERTICALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verticals, LAYOUT_LAYOUTVERTICALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verticals_bottom_sheet, LAYOUT_LAYOUTVERTICALSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_grid, LAYOUT_SHOPGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_vertical_item_v2, LAYOUT_SHOPVERTICALITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verticals_scroll_control, LAYOUT_VERTICALSSCROLLCONTROL);
  }

  /**
   * Builds a new list on every call, holding fresh instances of six other DataBinderMapper
   * classes, so the data binding runtime can also consult their layouts and variable ids. The
   * initial capacity of 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // All six are written with fully qualified names because each shares the simple name
    // DataBinderMapperImpl with this class, and an import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single inflated root view to its binding. The resource id is first turned into a
   * local code, and an unknown id gives code 0, which falls through to return null. For a known
   * id, the root view's tag must equal the exact string for that layout. For example,
   * R.layout.shop_grid gives code 41, which requires the tag "layout/shop_grid_0" and yields a
   * ShopGridBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.layout_tag gives 37, while an id this module never registered gives 0
    // and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A view from another module's
      // layout, even one with no tag, therefore gets null rather than this exception.
      final Object tag = view.getTag();
      // A missing tag on a known layout fails with a RuntimeException, whereas a tag that is
      // present but wrong fails with IllegalArgumentException in the matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 43 has a case here, and the lookup above only yields those codes or 0.
      // Once inside this block the switch therefore returns a binding or throws; it never falls
      // out to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERCHANNELBUTTON: {
          // equals is called on the string literal, so a tag of any other type simply fails the
          // match and reaches the exception, whose message embeds the tag through its toString.
          if("layout/filter_channel_button_0".equals(tag)) {
            return new FilterChannelButtonBindingImpl(bindingComponent, view);
          }
          // Throwing here, rather than returning null, ends the lookup for this id at once and
          // reports the tag that was actually found on the view.
          throw new IllegalArgumentException("The tag for filter_channel_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERCHANNELSVIEW: {
          if("layout/filter_channels_view_0".equals(tag)) {
            return new FilterChannelsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_channels_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERORDERBUTTON: {
          if("layout/filter_order_button_0".equals(tag)) {
            return new FilterOrderButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_order_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERORDERVIEW: {
          if("layout/filter_order_view_0".equals(tag)) {
            return new FilterOrderViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERPAYMENTMETHODBUTTON: {
          if("layout/filter_payment_method_button_0".equals(tag)) {
            return new FilterPaymentMethodButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_payment_method_button is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEPARATOROPENSHOPS: {
          if("layout/home_separator_open_shops_0".equals(tag)) {
            return new HomeSeparatorOpenShopsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_separator_open_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAFFORDABLEPRODUCT: {
          if("layout/item_affordable_product_0".equals(tag)) {
            return new ItemAffordableProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_affordable_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERLAUNCHER: {
          if("layout/item_banner_launcher_0".equals(tag)) {
            return new ItemBannerLauncherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGCUISINEVIEW: {
          if("layout/item_big_cuisine_view_0".equals(tag)) {
            return new ItemBigCuisineViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_big_cuisine_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTCARDSHOP: {
          if("layout/item_default_card_shop_0".equals(tag)) {
            return new ItemDefaultCardShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_default_card_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTCUISINEVIEW: {
          if("layout/item_default_cuisine_view_0".equals(tag)) {
            return new ItemDefaultCuisineViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_default_cuisine_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELAYLAYOUT: {
          if("layout/item_delay_layout_0".equals(tag)) {
            return new ItemDelayLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_delay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREPRODUCT: {
          if("layout/item_feature_product_0".equals(tag)) {
            return new ItemFeatureProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREPRODUCTBIG: {
          if("layout/item_feature_product_big_0".equals(tag)) {
            return new ItemFeatureProductBigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_product_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREPRODUCTEXTENDED: {
          if("layout/item_feature_product_extended_0".equals(tag)) {
            return new ItemFeatureProductExtendedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_product_extended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERSWIMLANE: {
          if("layout/item_partner_swimlane_0".equals(tag)) {
            return new ItemPartnerSwimlaneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_swimlane is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLYSEARCH: {
          if("layout/item_recently_search_0".equals(tag)) {
            return new ItemRecentlySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLCARDSHOP: {
          if("layout/item_small_card_shop_0".equals(tag)) {
            return new ItemSmallCardShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_small_card_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIMLANESHOP: {
          if("layout/item_swimlane_shop_0".equals(tag)) {
            return new ItemSwimlaneShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_swimlane_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICAL: {
          if("layout/item_vertical_0".equals(tag)) {
            return new ItemVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAFFORDABLETAGDISCOUNTCOMPONENT: {
          if("layout/layout_affordable_tag_discount_component_0".equals(tag)) {
            return new LayoutAffordableTagDiscountComponentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_affordable_tag_discount_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONGOTORESTAURANT: {
          if("layout/layout_button_goto_restaurant_0".equals(tag)) {
            return new LayoutButtonGotoRestaurantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_goto_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUISINEVIEW: {
          if("layout/layout_cuisine_view_0".equals(tag)) {
            return new LayoutCuisineViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cuisine_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMPROMOTION: {
          if("layout/layout_custom_promotion_0".equals(tag)) {
            return new LayoutCustomPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMSEARCHBAR: {
          if("layout/layout_custom_search_bar_0".equals(tag)) {
            return new LayoutCustomSearchBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYRESTAURANTLIST: {
          if("layout/layout_empty_restaurant_list_0".equals(tag)) {
            return new LayoutEmptyRestaurantListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_restaurant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYRESULT: {
          if("layout/layout_empty_result_0".equals(tag)) {
            return new LayoutEmptyResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSUGGESTIONVIEW: {
          if("layout/layout_empty_suggestion_view_0".equals(tag)) {
            return new LayoutEmptySuggestionViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_suggestion_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERICLOADER: {
          if("layout/layout_generic_loader_0".equals(tag)) {
            return new LayoutGenericLoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERLOCATIONTOOLBAR: {
          if("layout/layout_header_location_toolbar_0".equals(tag)) {
            return new LayoutHeaderLocationToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_location_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAUNCHERBANNER: {
          if("layout/layout_launcher_banner_0".equals(tag)) {
            return new LayoutLauncherBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_launcher_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONBELL: {
          if("layout/layout_notification_bell_0".equals(tag)) {
            return new LayoutNotificationBellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_bell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREQUIREDAGEVALIDATION: {
          if("layout/layout_required_age_validation_0".equals(tag)) {
            return new LayoutRequiredAgeValidationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_required_age_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPCAROUSEL: {
          if("layout/layout_shop_carousel_0".equals(tag)) {
            return new LayoutShopCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPCATEGORYHEADER: {
          if("layout/layout_shop_category_header_0".equals(tag)) {
            // This is the one layout whose binding is built from a View array even on the
            // single-view path. The single root is wrapped as a one-element array, matching the
            // constructor used by the View[] overload below.
            return new LayoutShopCategoryHeaderBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_shop_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPSSWIMLANE: {
          if("layout/layout_shops_swimlane_0".equals(tag)) {
            return new LayoutShopsSwimlaneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shops_swimlane is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAG: {
          if("layout/layout_tag_0".equals(tag)) {
            return new LayoutTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERTICALTITLE: {
          if("layout/layout_vertical_title_0".equals(tag)) {
            return new LayoutVerticalTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_vertical_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERTICALS: {
          if("layout/layout_verticals_0".equals(tag)) {
            return new LayoutVerticalsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_verticals is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERTICALSBOTTOMSHEET: {
          if("layout/layout_verticals_bottom_sheet_0".equals(tag)) {
            return new LayoutVerticalsBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_verticals_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGRID: {
          if("layout/shop_grid_0".equals(tag)) {
            return new ShopGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shop_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPVERTICALITEMV2: {
          if("layout/shop_vertical_item_v2_0".equals(tag)) {
            return new ShopVerticalItemV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shop_vertical_item_v2 is invalid. Received: " + tag);
        }
        // Last of the 43 cases. A new layout's case follows the same steps: an exact tag
        // comparison, construction with the component and view, and an IllegalArgumentException
        // naming the layout.
        case  LAYOUT_VERTICALSSCROLLCONTROL: {
          if("layout/verticals_scroll_control_0".equals(tag)) {
            return new VerticalsScrollControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for verticals_scroll_control is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP has no entry for layoutId. The null tells the
    // caller that this mapper does not handle the id.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder, mapping a root-view tag string to its R.layout
   * id. A null tag and an unknown tag both give 0, so callers must treat 0 as "not found". For
   * example, "layout/layout_tag_0" returns R.layout.layout_tag, while "layout/layout_tag_1"
   * returns 0, because only the _0 form is registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization. The 43-entry map
    // is therefore built by the first call with a non-null tag, not when DataBinderMapperImpl
    // itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    // The Integer is unboxed only after the null check, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose binding takes several root views. A null or empty array gives null
   * before any lookup, and only views[0] supplies the tag. layout_shop_category_header is the only
   * layout handled here. Another id known to this module, such as R.layout.shop_grid, matches no
   * case and also returns null, as long as views[0] carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first so that views[0] below cannot index past the end of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload. An id from another module gives 0
    // and returns null without the tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is compared; the remaining views are passed to the binding's
      // constructor as they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The only case in this switch. Its binding takes the whole array, which the single-view
        // overload imitates by wrapping its one view.
        case  LAYOUT_LAYOUTSHOPCATEGORYHEADER: {
          if("layout/layout_shop_category_header_0".equals(tag)) {
            return new LayoutShopCategoryHeaderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_shop_category_header is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for this module's
    // single-root layouts. A null here does not by itself mean the id is unknown.
    return null;
  }

  /**
   * Maps a numeric binding-variable id to the variable's name through InnerBrLookup. For example,
   * 2 gives "onClick" and 28 gives "model". An id with no entry, such as 1, gives null, because
   * SparseArray.get returns null for a missing key. As with getLayoutId, the first call
   * initializes the holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * A holder class whose static table is built only when convertBrIdToString first reads it. The
   * keys are binding-variable ids running from 0 up to 83, but only some are present, which is why
   * a SparseArray is used instead of an array indexed by id.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is only a starting size; there are 33 entries below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(34);

    static {
      // The puts are not in key order; SparseArray sorts keys as they are inserted, so lookups by
      // id are unaffected.
      brIdNames.put(0, "_all");
      brIdNames.put(2, "onClick");
      brIdNames.put(55, "withButtonCarousel");
      brIdNames.put(56, "titleCarousel");
      brIdNames.put(57, "onNegativeClick");
      brIdNames.put(58, "onTextClick");
      brIdNames.put(38, "onItemClick");
      brIdNames.put(28, "model");
      brIdNames.put(59, "subTitleCarousel");
      brIdNames.put(60, "onPositiveClick");
      brIdNames.put(61, "textButtonCarousel");
      brIdNames.put(54, "option");
      brIdNames.put(70, "date");
      brIdNames.put(71, "onCloseClick");
      brIdNames.put(33, "item");
      brIdNames.put(72, "showLogo");
      brIdNames.put(73, "visible");
      brIdNames.put(74, "onClearAction");
      brIdNames.put(75, "showIndicator");
      brIdNames.put(76, "showShimmer");
      brIdNames.put(77, "query");
      brIdNames.put(78, "paymentMethodName");
      brIdNames.put(20, "title");
      brIdNames.put(9, "message");
      brIdNames.put(79, "showClear");
      brIdNames.put(68, "onAction");
      brIdNames.put(80, "zrpButtonVisible");
      brIdNames.put(44, "showTitle");
      brIdNames.put(81, "titleText");
      brIdNames.put(82, "onCloseAction");
      brIdNames.put(66, "hint");
      brIdNames.put(83, "onChangeAction");
      brIdNames.put(7, "text");
    }
  }

  /**
   * A holder class for the tag-to-layout map read by getLayoutId. Its keys are the same exact
   * strings that getDataBinder compares tags against. A tag changed in one place must therefore be
   * changed in the other, and in the matching case, or the two methods would disagree about which
   * views belong to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout registered in INTERNAL_LAYOUT_ID_LOOKUP, with the resource id boxed as
     * an Integer; the capacity of 43 is only a starting size.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(43);

    static {
      // Each tag has the form "layout/NAME_0" and maps to R.layout.NAME for the same NAME,
      // mirroring the static block at the top of the class. This makes getLayoutId followed by
      // getDataBinder consistent. For example, "layout/filter_channel_button_0" gives
      // R.layout.filter_channel_button, which the SparseIntArray turns into code 1, and the first
      // switch case accepts that same tag.
      layoutIdByTag.put("layout/filter_channel_button_0", R.layout.filter_channel_button);
      layoutIdByTag.put("layout/filter_channels_view_0", R.layout.filter_channels_view);
      layoutIdByTag.put("layout/filter_order_button_0", R.layout.filter_order_button);
      layoutIdByTag.put("layout/filter_order_view_0", R.layout.filter_order_view);
      layoutIdByTag.put("layout/filter_payment_method_button_0", R.layout.filter_payment_method_button);
      layoutIdByTag.put("layout/home_separator_open_shops_0", R.layout.home_separator_open_shops);
      layoutIdByTag.put("layout/item_affordable_product_0", R.layout.item_affordable_product);
      layoutIdByTag.put("layout/item_banner_launcher_0", R.layout.item_banner_launcher);
      layoutIdByTag.put("layout/item_big_cuisine_view_0", R.layout.item_big_cuisine_view);
      layoutIdByTag.put("layout/item_default_card_shop_0", R.layout.item_default_card_shop);
      layoutIdByTag.put("layout/item_default_cuisine_view_0", R.layout.item_default_cuisine_view);
      layoutIdByTag.put("layout/item_delay_layout_0", R.layout.item_delay_layout);
      layoutIdByTag.put("layout/item_feature_product_0", R.layout.item_feature_product);
      layoutIdByTag.put("layout/item_feature_product_big_0", R.layout.item_feature_product_big);
      layoutIdByTag.put("layout/item_feature_product_extended_0", R.layout.item_feature_product_extended);
      layoutIdByTag.put("layout/item_partner_swimlane_0", R.layout.item_partner_swimlane);
      layoutIdByTag.put("layout/item_recently_search_0", R.layout.item_recently_search);
      layoutIdByTag.put("layout/item_small_card_shop_0", R.layout.item_small_card_shop);
      layoutIdByTag.put("layout/item_swimlane_shop_0", R.layout.item_swimlane_shop);
      layoutIdByTag.put("layout/item_vertical_0", R.layout.item_vertical);
      layoutIdByTag.put("layout/layout_affordable_tag_discount_component_0", R.layout.layout_affordable_tag_discount_component);
      layoutIdByTag.put("layout/layout_button_goto_restaurant_0", R.layout.layout_button_goto_restaurant);
      layoutIdByTag.put("layout/layout_cuisine_view_0", R.layout.layout_cuisine_view);
      layoutIdByTag.put("layout/layout_custom_promotion_0", R.layout.layout_custom_promotion);
      layoutIdByTag.put("layout/layout_custom_search_bar_0", R.layout.layout_custom_search_bar);
      layoutIdByTag.put("layout/layout_empty_restaurant_list_0", R.layout.layout_empty_restaurant_list);
      layoutIdByTag.put("layout/layout_empty_result_0", R.layout.layout_empty_result);
      layoutIdByTag.put("layout/layout_empty_suggestion_view_0", R.layout.layout_empty_suggestion_view);
      layoutIdByTag.put("layout/layout_generic_loader_0", R.layout.layout_generic_loader);
      layoutIdByTag.put("layout/layout_header_location_toolbar_0", R.layout.layout_header_location_toolbar);
      layoutIdByTag.put("layout/layout_launcher_banner_0", R.layout.layout_launcher_banner);
      layoutIdByTag.put("layout/layout_notification_bell_0", R.layout.layout_notification_bell);
      layoutIdByTag.put("layout/layout_required_age_validation_0", R.layout.layout_required_age_validation);
      layoutIdByTag.put("layout/layout_shop_carousel_0", R.layout.layout_shop_carousel);
      layoutIdByTag.put("layout/layout_shop_category_header_0", R.layout.layout_shop_category_header);
      layoutIdByTag.put("layout/layout_shops_swimlane_0", R.layout.layout_shops_swimlane);
      layoutIdByTag.put("layout/layout_tag_0", R.layout.layout_tag);
      layoutIdByTag.put("layout/layout_vertical_title_0", R.layout.layout_vertical_title);
      layoutIdByTag.put("layout/layout_verticals_0", R.layout.layout_verticals);
      layoutIdByTag.put("layout/layout_verticals_bottom_sheet_0", R.layout.layout_verticals_bottom_sheet);
      layoutIdByTag.put("layout/shop_grid_0", R.layout.shop_grid);
      layoutIdByTag.put("layout/shop_vertical_item_v2_0", R.layout.shop_vertical_item_v2);
      // Last of the 43 entries. The set of keys here must stay in step with the switch cases in
      // getDataBinder and the puts at the top of the class.
      layoutIdByTag.put("layout/verticals_scroll_control_0", R.layout.verticals_scroll_control);
    }
  }
}
