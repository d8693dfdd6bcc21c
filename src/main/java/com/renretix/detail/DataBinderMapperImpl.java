/*
 * Maps layout resource ids and view tags to binding objects for the layouts of this package, and
 * names the bindable property ids it knows. A request arrives as an R.layout id plus an inflated
 * root view. getDataBinder turns the id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one expected string for that
 * layout, and builds the matching BindingImpl. getLayoutId runs the other way, from a tag string
 * back to an R.layout id, through a map that is loaded on first use. The shared tables are static,
 * filled once when their class initializes and only read afterwards; collectDependencies lists six
 * other mappers the data binding library can consult.
 */
package com.renretix.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.databinding.ActivityShopDetailExtendedBindingImpl;
import com.renretix.detail.databinding.BestSellerCarouselItemBindingImpl;
import com.renretix.detail.databinding.ContentScrollingBindingImpl;
import com.renretix.detail.databinding.DialogSortOptionBindingImpl;
import com.renretix.detail.databinding.ItemBrandedBannerBindingImpl;
import com.renretix.detail.databinding.ItemDefaultProductShelvesBindingImpl;
import com.renretix.detail.databinding.ItemLocalSuggestionBindingImpl;
import com.renretix.detail.databinding.ItemMenuPicturesRightBindingImpl;
import com.renretix.detail.databinding.ItemPairProductShimmerBindingImpl;
import com.renretix.detail.databinding.ItemSearchSuggestionsShimmerBindingImpl;
import com.renretix.detail.databinding.ItemSecondLayerParentCategoryBindingImpl;
import com.renretix.detail.databinding.ItemSecondLayerSimpleSectionBindingImpl;
import com.renretix.detail.databinding.ItemSmallProductShelvesBindingImpl;
import com.renretix.detail.databinding.ItemSortOptionBindingImpl;
import com.renretix.detail.databinding.ItemTabHeaderBindingImpl;
import com.renretix.detail.databinding.ItemThreeProductShimmerBindingImpl;
import com.renretix.detail.databinding.LayoutBannerCarouselBindingImpl;
import com.renretix.detail.databinding.LayoutBaseInfoHeaderBindingImpl;
import com.renretix.detail.databinding.LayoutClickableViewBindingImpl;
import com.renretix.detail.databinding.LayoutCollapsableContainerBindingImpl;
import com.renretix.detail.databinding.LayoutEmptyProductResultBindingImpl;
import com.renretix.detail.databinding.LayoutFreeDeliveryProgressBindingImpl;
import com.renretix.detail.databinding.LayoutHeaderInfoBindingImpl;
import com.renretix.detail.databinding.LayoutSearchAtTiendaYaBindingImpl;
import com.renretix.detail.databinding.LayoutSearchBarTabedHeaderBindingImpl;
import com.renretix.detail.databinding.LayoutSearchHeaderBindingImpl;
import com.renretix.detail.databinding.LayoutSearchImageSuggestionBindingImpl;
import com.renretix.detail.databinding.LayoutSearchInputBindingImpl;
import com.renretix.detail.databinding.LayoutSearchSuggestionShimmerBindingImpl;
import com.renretix.detail.databinding.LayoutSecondLayerViewBindingImpl;
import com.renretix.detail.databinding.LayoutShopDemandBindingImpl;
import com.renretix.detail.databinding.LayoutShopTabedHeaderBindingImpl;
import com.renretix.detail.databinding.LayoutStampsBindingImpl;
import com.renretix.detail.databinding.LayoutSuggestionsBindingImpl;
import com.renretix.detail.databinding.LayoutSuggestionsProductsBindingImpl;
import com.renretix.detail.databinding.LayoutTabBindingImpl;
import com.renretix.detail.databinding.LayoutTagDeliveryByBindingImpl;
import com.renretix.detail.databinding.LayoutToolbarBindingImpl;
import com.renretix.detail.databinding.NutritionIconLayoutBindingImpl;
import com.renretix.detail.databinding.NutritionsFactsProductDetailBindingImpl;
import com.renretix.detail.databinding.ScrollableContentBindingImpl;
import com.renretix.detail.databinding.SecondLayerShimmerBindingImpl;
import com.renretix.detail.databinding.SecondLayerShimmerRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and answers only for the 43 layouts listed
 * in the tables below. Anything else gets 0 or null rather than an exception. The exceptions come
 * when a known layout arrives with a missing tag, or, in the single-view overload, with a
 * mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 43 without gaps and must stay positive and distinct.
   * SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean the layout does not
   * belong here. Duplicate values would not compile as switch labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSHOPDETAILEXTENDED = 1;

  private static final int LAYOUT_BESTSELLERCAROUSELITEM = 2;

  private static final int LAYOUT_CONTENTSCROLLING = 3;

  private static final int LAYOUT_DIALOGSORTOPTION = 4;

  private static final int LAYOUT_ITEMBRANDEDBANNER = 5;

  private static final int LAYOUT_ITEMDEFAULTPRODUCTSHELVES = 6;

  private static final int LAYOUT_ITEMLOCALSUGGESTION = 7;

  private static final int LAYOUT_ITEMMENUPICTURESRIGHT = 8;

  private static final int LAYOUT_ITEMPAIRPRODUCTSHIMMER = 9;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONSSHIMMER = 10;

  private static final int LAYOUT_ITEMSECONDLAYERPARENTCATEGORY = 11;

  private static final int LAYOUT_ITEMSECONDLAYERSIMPLESECTION = 12;

  private static final int LAYOUT_ITEMSMALLPRODUCTSHELVES = 13;

  private static final int LAYOUT_ITEMSORTOPTION = 14;

  private static final int LAYOUT_ITEMTABHEADER = 15;

  private static final int LAYOUT_ITEMTHREEPRODUCTSHIMMER = 16;

  private static final int LAYOUT_LAYOUTBANNERCAROUSEL = 17;

  private static final int LAYOUT_LAYOUTBASEINFOHEADER = 18;

  private static final int LAYOUT_LAYOUTCLICKABLEVIEW = 19;

  private static final int LAYOUT_LAYOUTCOLLAPSABLECONTAINER = 20;

  private static final int LAYOUT_LAYOUTEMPTYPRODUCTRESULT = 21;

  private static final int LAYOUT_LAYOUTFREEDELIVERYPROGRESS = 22;

  private static final int LAYOUT_LAYOUTHEADERINFO = 23;

  private static final int LAYOUT_LAYOUTSEARCHATTIENDAYA = 24;

  private static final int LAYOUT_LAYOUTSEARCHBARTABEDHEADER = 25;

  private static final int LAYOUT_LAYOUTSEARCHHEADER = 26;

  private static final int LAYOUT_LAYOUTSEARCHIMAGESUGGESTION = 27;

  private static final int LAYOUT_LAYOUTSEARCHINPUT = 28;

  private static final int LAYOUT_LAYOUTSEARCHSUGGESTIONSHIMMER = 29;

  private static final int LAYOUT_LAYOUTSECONDLAYERVIEW = 30;

  private static final int LAYOUT_LAYOUTSHOPDEMAND = 31;

  private static final int LAYOUT_LAYOUTSHOPTABEDHEADER = 32;

  private static final int LAYOUT_LAYOUTSTAMPS = 33;

  private static final int LAYOUT_LAYOUTSUGGESTIONS = 34;

  private static final int LAYOUT_LAYOUTSUGGESTIONSPRODUCTS = 35;

  private static final int LAYOUT_LAYOUTTAB = 36;

  private static final int LAYOUT_LAYOUTTAGDELIVERYBY = 37;

  private static final int LAYOUT_LAYOUTTOOLBAR = 38;

  private static final int LAYOUT_NUTRITIONICONLAYOUT = 39;

  private static final int LAYOUT_NUTRITIONSFACTSPRODUCTDETAIL = 40;

  private static final int LAYOUT_SCROLLABLECONTENT = 41;

  private static final int LAYOUT_SECONDLAYERSHIMMER = 42;

  private static final int LAYOUT_SECONDLAYERSHIMMERROW = 43;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. The initial capacity
   * of 43 is sized for the 43 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Each R.layout id appears once, so each maps to exactly one local number; for
    // example, R.layout.layout_tab is stored with the value 36, LAYOUT_LAYOUTTAB.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_detail_extended, LAYOUT_ACTIVITYSHOPDETAILEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.best_seller_carousel_item, LAYOUT_BESTSELLERCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_option, LAYOUT_DIALOGSORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_branded_banner, LAYOUT_ITEMBRANDEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_product_shelves, LAYOUT_ITEMDEFAULTPRODUCTSHELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_suggestion, LAYOUT_ITEMLOCALSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_pictures_right, LAYOUT_ITEMMENUPICTURESRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pair_product_shimmer, LAYOUT_ITEMPAIRPRODUCTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestions_shimmer, LAYOUT_ITEMSEARCHSUGGESTIONSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_second_layer_parent_category, LAYOUT_ITEMSECONDLAYERPARENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_second_layer_simple_section, LAYOUT_ITEMSECONDLAYERSIMPLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_product_shelves, LAYOUT_ITEMSMALLPRODUCTSHELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_option, LAYOUT_ITEMSORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_header, LAYOUT_ITEMTABHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_product_shimmer, LAYOUT_ITEMTHREEPRODUCTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_carousel, LAYOUT_LAYOUTBANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_info_header, LAYOUT_LAYOUTBASEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_clickable_view, LAYOUT_LAYOUTCLICKABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collapsable_container, LAYOUT_LAYOUTCOLLAPSABLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_product_result, LAYOUT_LAYOUTEMPTYPRODUCTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_delivery_progress, LAYOUT_LAYOUTFREEDELIVERYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_info, LAYOUT_LAYOUTHEADERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_at_tienda_ya, LAYOUT_LAYOUTSEARCHATTIENDAYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar_tabed_header, LAYOUT_LAYOUTSEARCHBARTABEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_header, LAYOUT_LAYOUTSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_image_suggestion, LAYOUT_LAYOUTSEARCHIMAGESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_input, LAYOUT_LAYOUTSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_suggestion_shimmer, LAYOUT_LAYOUTSEARCHSUGGESTIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_second_layer_view, LAYOUT_LAYOUTSECONDLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_demand, LAYOUT_LAYOUTSHOPDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop_tabed_header, LAYOUT_LAYOUTSHOPTABEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stamps, LAYOUT_LAYOUTSTAMPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suggestions, LAYOUT_LAYOUTSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suggestions_products, LAYOUT_LAYOUTSUGGESTIONSPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_delivery_by, LAYOUT_LAYOUTTAGDELIVERYBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_icon_layout, LAYOUT_NUTRITIONICONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutritions_facts_product_detail, LAYOUT_NUTRITIONSFACTSPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_content, LAYOUT_SCROLLABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_layer_shimmer, LAYOUT_SECONDLAYERSHIMMER);
    // Last of the 43 entries. A layout added to this package needs four things: an entry here, a
    // new constant, a switch case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    // Without all of them, lookups for that layout return 0 or null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_layer_shimmer_row, LAYOUT_SECONDLAYERSHIMMERROW);
  }

  /**
   * Returns a fresh list on each call, holding one new mapper instance per dependency; nothing in
   * this class caches the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first; the remaining five are mappers of other
    // com.renretix packages, each built with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution takes two steps: the R.layout id is narrowed to a local number, then the root
   * view's tag must match the single tag string for that layout. Unknown ids return null without
   * touching the view. For known ids, a null tag raises RuntimeException and a different tag
   * raises IllegalArgumentException with the received tag in the message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields SparseIntArray's default of 0, which the check below treats as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With layoutId = R.layout.layout_tab the lookup gives 36 and enters this block; an id from
    // another package gives 0 and skips straight to the final return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views from other packages
      // never have their tags examined here.
      final Object tag = view.getTag();
      // A null tag ends the call with RuntimeException here, a different exception type from the
      // IllegalArgumentException raised below for a present but wrong tag, so callers can tell the
      // two failures apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's resource name wrapped as
      // "layout/<name>_0". The same strings are the keys of InnerLayoutIdLookup, so changing one
      // without the other makes getLayoutId and this method disagree.
      switch(localizedLayoutId) {
        // The tag "layout/activity_shop_detail_extended_0" builds the binding; any other tag, such
        // as one ending in _1 instead of _0, falls to the throw below.
        case  LAYOUT_ACTIVITYSHOPDETAILEXTENDED: {
          if ("layout/activity_shop_detail_extended_0".equals(tag)) {
            // The binding receives the component and the root view as given; beyond the tag check
            // above, the view is not examined here.
            return new ActivityShopDetailExtendedBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag actually found, which shows
          // which layout the view was really inflated from.
          throw new IllegalArgumentException("The tag for activity_shop_detail_extended is invalid. Received: " + tag);
        }
        case  LAYOUT_BESTSELLERCAROUSELITEM: {
          if ("layout/best_seller_carousel_item_0".equals(tag)) {
            return new BestSellerCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for best_seller_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new ContentScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTOPTION: {
          if ("layout/dialog_sort_option_0".equals(tag)) {
            return new DialogSortOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDEDBANNER: {
          if ("layout/item_branded_banner_0".equals(tag)) {
            return new ItemBrandedBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branded_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTPRODUCTSHELVES: {
          if ("layout/item_default_product_shelves_0".equals(tag)) {
            return new ItemDefaultProductShelvesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_product_shelves is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALSUGGESTION: {
          if ("layout/item_local_suggestion_0".equals(tag)) {
            return new ItemLocalSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUPICTURESRIGHT: {
          if ("layout/item_menu_pictures_right_0".equals(tag)) {
            return new ItemMenuPicturesRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_pictures_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAIRPRODUCTSHIMMER: {
          if ("layout/item_pair_product_shimmer_0".equals(tag)) {
            return new ItemPairProductShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pair_product_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUGGESTIONSSHIMMER: {
          if ("layout/item_search_suggestions_shimmer_0".equals(tag)) {
            return new ItemSearchSuggestionsShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_suggestions_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECONDLAYERPARENTCATEGORY: {
          if ("layout/item_second_layer_parent_category_0".equals(tag)) {
            return new ItemSecondLayerParentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_second_layer_parent_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECONDLAYERSIMPLESECTION: {
          if ("layout/item_second_layer_simple_section_0".equals(tag)) {
            return new ItemSecondLayerSimpleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_second_layer_simple_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLPRODUCTSHELVES: {
          if ("layout/item_small_product_shelves_0".equals(tag)) {
            return new ItemSmallProductShelvesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_product_shelves is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTOPTION: {
          if ("layout/item_sort_option_0".equals(tag)) {
            return new ItemSortOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABHEADER: {
          if ("layout/item_tab_header_0".equals(tag)) {
            return new ItemTabHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHREEPRODUCTSHIMMER: {
          if ("layout/item_three_product_shimmer_0".equals(tag)) {
            return new ItemThreeProductShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_product_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERCAROUSEL: {
          if ("layout/layout_banner_carousel_0".equals(tag)) {
            return new LayoutBannerCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEINFOHEADER: {
          if ("layout/layout_base_info_header_0".equals(tag)) {
            return new LayoutBaseInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLICKABLEVIEW: {
          if ("layout/layout_clickable_view_0".equals(tag)) {
            return new LayoutClickableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_clickable_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLAPSABLECONTAINER: {
          if ("layout/layout_collapsable_container_0".equals(tag)) {
            return new LayoutCollapsableContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collapsable_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPRODUCTRESULT: {
          if ("layout/layout_empty_product_result_0".equals(tag)) {
            return new LayoutEmptyProductResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_product_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEDELIVERYPROGRESS: {
          if ("layout/layout_free_delivery_progress_0".equals(tag)) {
            return new LayoutFreeDeliveryProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_free_delivery_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERINFO: {
          if ("layout/layout_header_info_0".equals(tag)) {
            return new LayoutHeaderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_info is invalid. Received: " + tag);
        }
        // R.layout.layout_search_at_tienda_ya maps to 24 and reaches this case. The tag comparison
        // is exact and case-sensitive, so only "layout/layout_search_at_tienda_ya_0" succeeds.
        case  LAYOUT_LAYOUTSEARCHATTIENDAYA: {
          if ("layout/layout_search_at_tienda_ya_0".equals(tag)) {
            return new LayoutSearchAtTiendaYaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_at_tienda_ya is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBARTABEDHEADER: {
          if ("layout/layout_search_bar_tabed_header_0".equals(tag)) {
            return new LayoutSearchBarTabedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar_tabed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHHEADER: {
          if ("layout/layout_search_header_0".equals(tag)) {
            return new LayoutSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHIMAGESUGGESTION: {
          if ("layout/layout_search_image_suggestion_0".equals(tag)) {
            return new LayoutSearchImageSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_image_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHINPUT: {
          if ("layout/layout_search_input_0".equals(tag)) {
            return new LayoutSearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHSUGGESTIONSHIMMER: {
          if ("layout/layout_search_suggestion_shimmer_0".equals(tag)) {
            return new LayoutSearchSuggestionShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_suggestion_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECONDLAYERVIEW: {
          if ("layout/layout_second_layer_view_0".equals(tag)) {
            return new LayoutSecondLayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_second_layer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPDEMAND: {
          if ("layout/layout_shop_demand_0".equals(tag)) {
            return new LayoutShopDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOPTABEDHEADER: {
          if ("layout/layout_shop_tabed_header_0".equals(tag)) {
            return new LayoutShopTabedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop_tabed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTAMPS: {
          if ("layout/layout_stamps_0".equals(tag)) {
            return new LayoutStampsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stamps is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUGGESTIONS: {
          if ("layout/layout_suggestions_0".equals(tag)) {
            return new LayoutSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUGGESTIONSPRODUCTS: {
          if ("layout/layout_suggestions_products_0".equals(tag)) {
            return new LayoutSuggestionsProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggestions_products is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAB: {
          if ("layout/layout_tab_0".equals(tag)) {
            return new LayoutTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGDELIVERYBY: {
          if ("layout/layout_tag_delivery_by_0".equals(tag)) {
            return new LayoutTagDeliveryByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_delivery_by is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NUTRITIONICONLAYOUT: {
          if ("layout/nutrition_icon_layout_0".equals(tag)) {
            return new NutritionIconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nutrition_icon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUTRITIONSFACTSPRODUCTDETAIL: {
          if ("layout/nutritions_facts_product_detail_0".equals(tag)) {
            return new NutritionsFactsProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nutritions_facts_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLABLECONTENT: {
          if ("layout/scrollable_content_0".equals(tag)) {
            return new ScrollableContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scrollable_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDLAYERSHIMMER: {
          if ("layout/second_layer_shimmer_0".equals(tag)) {
            return new SecondLayerShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_layer_shimmer is invalid. Received: " + tag);
        }
        // Last case, local number 43. Because the cases cover 1 through 43, a positive
        // localizedLayoutId always ends in a return or a throw inside the switch.
        case  LAYOUT_SECONDLAYERSHIMMERROW: {
          if ("layout/second_layer_shimmer_row_0".equals(tag)) {
            return new SecondLayerShimmerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_layer_shimmer_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: the tag "layout/layout_toolbar_0" returns
   * R.layout.layout_toolbar, and a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0. HashMap.get(null) would also miss, since no null key is
    // stored, so the result would be the same.
    if (tag == null) {
      return 0;
    }
    // The first call touches InnerLayoutIdLookup and triggers its static initializer, so the map
    // is built on demand rather than when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    // Unboxing happens only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant: a null or empty array returns null at once; otherwise the first view's tag
   * must be present for any layout of this package.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: ids not in the table give 0, which skips to the
    // final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. Any layout of this package whose first view has a tag falls
      // through and the method returns null; the tag's value is never compared.
      switch(localizedLayoutId) {
      }
    }
    // Null on every path that does not throw.
    return null;
  }

  /**
   * Reading InnerBrLookup.brNames here is what first initializes that holder class and fills its
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so callers can receive null for any
    // id not listed there.
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * Holder class: brNames is filled on the first convertBrIdToString call, when the JVM
   * initializes this nested class, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 56 ids are filled below, within this initial capacity.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(57);

    static {
      // Id 0 is the "_all" entry.
      brNames.put(0, "_all");
      // The puts are not in ascending key order, but SparseArray keeps its keys sorted internally,
      // so insertion order does not affect lookups. Ids 1, 3, 4, 5, 6 and 10 are never put.
      brNames.put(2, "onClick");
      brNames.put(55, "withButtonCarousel");
      brNames.put(56, "titleCarousel");
      brNames.put(57, "onNegativeClick");
      brNames.put(58, "onTextClick");
      brNames.put(38, "onItemClick");
      brNames.put(28, "model");
      brNames.put(59, "subTitleCarousel");
      brNames.put(60, "onPositiveClick");
      brNames.put(61, "textButtonCarousel");
      brNames.put(54, "option");
      // Names are case-sensitive and kept as separate entries: "OnExpand" here and "onExpand"
      // under id 15 are distinct, as are "OnTagClick" and "onTagClick", and "OnSearchClick" and
      // "onSearchClick".
      brNames.put(11, "OnExpand");
      brNames.put(12, "headerInfo");
      brNames.put(13, "localSuggestions");
      brNames.put(14, "vendorDelivery");
      brNames.put(15, "onExpand");
      brNames.put(16, "onClear");
      brNames.put(17, "showSuggestion");
      brNames.put(18, "onTagClick");
      brNames.put(19, "noResultSuggestionsAdapter");
      brNames.put(20, "title");
      brNames.put(21, "empty");
      brNames.put(22, "onClickAction");
      brNames.put(23, "networkImage");
      brNames.put(24, "emptyMessage");
      brNames.put(25, "onCancel");
      brNames.put(26, "enable");
      brNames.put(27, "showSearch");
      brNames.put(29, "onAccept");
      // convertBrIdToString(7) returns "text", while convertBrIdToString(10) returns null because
      // 10 has no entry.
      brNames.put(7, "text");
      brNames.put(30, "placeHolder");
      brNames.put(31, "info");
      brNames.put(32, "image");
      brNames.put(33, "item");
      brNames.put(34, "showOnClickToAdd");
      brNames.put(35, "adapter");
      brNames.put(36, "suggestionProductAdapter");
      brNames.put(37, "isEmpty");
      brNames.put(39, "counter");
      brNames.put(40, "columnCount");
      brNames.put(8, "loading");
      brNames.put(9, "message");
      brNames.put(41, "expand");
      brNames.put(42, "showQuantityProducts");
      brNames.put(43, "onOneClickToAdd");
      brNames.put(44, "showTitle");
      brNames.put(45, "closed");
      brNames.put(46, "noResultToastText");
      brNames.put(47, "OnSearchClick");
      brNames.put(48, "suggestions");
      brNames.put(49, "unitPriceText");
      brNames.put(50, "OnTagClick");
      brNames.put(51, "onSeeMyOrderOnClick");
      brNames.put(52, "onSearchClick");
      // The highest key stored is 61, textButtonCarousel. The 57 passed as capacity sizes storage
      // by number of entries, not by the largest key, since SparseArray stores keys compactly.
      brNames.put(53, "quantityProducts");
    }
  }

  /**
   * Holder for the tag-to-layout map that only getLayoutId reads; it is built the first time that
   * method reaches the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(43) rounds up to a table of 64 buckets, with a threshold of 48 at the default load
     * factor. The 43 puts below therefore stay under the threshold and do not trigger a resize.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(43);

    static {
      // Each key is the exact tag string getDataBinder compares against, and each value is the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number, so the two tables
      // agree. For example, "layout/content_scrolling_0" gives R.layout.content_scrolling, which
      // maps to 3 and builds ContentScrollingBindingImpl.
      layoutIdByTag.put("layout/activity_shop_detail_extended_0", R.layout.activity_shop_detail_extended);
      layoutIdByTag.put("layout/best_seller_carousel_item_0", R.layout.best_seller_carousel_item);
      layoutIdByTag.put("layout/content_scrolling_0", R.layout.content_scrolling);
      layoutIdByTag.put("layout/dialog_sort_option_0", R.layout.dialog_sort_option);
      layoutIdByTag.put("layout/item_branded_banner_0", R.layout.item_branded_banner);
      layoutIdByTag.put("layout/item_default_product_shelves_0", R.layout.item_default_product_shelves);
      layoutIdByTag.put("layout/item_local_suggestion_0", R.layout.item_local_suggestion);
      layoutIdByTag.put("layout/item_menu_pictures_right_0", R.layout.item_menu_pictures_right);
      layoutIdByTag.put("layout/item_pair_product_shimmer_0", R.layout.item_pair_product_shimmer);
      layoutIdByTag.put("layout/item_search_suggestions_shimmer_0", R.layout.item_search_suggestions_shimmer);
      layoutIdByTag.put("layout/item_second_layer_parent_category_0", R.layout.item_second_layer_parent_category);
      layoutIdByTag.put("layout/item_second_layer_simple_section_0", R.layout.item_second_layer_simple_section);
      layoutIdByTag.put("layout/item_small_product_shelves_0", R.layout.item_small_product_shelves);
      layoutIdByTag.put("layout/item_sort_option_0", R.layout.item_sort_option);
      layoutIdByTag.put("layout/item_tab_header_0", R.layout.item_tab_header);
      layoutIdByTag.put("layout/item_three_product_shimmer_0", R.layout.item_three_product_shimmer);
      layoutIdByTag.put("layout/layout_banner_carousel_0", R.layout.layout_banner_carousel);
      layoutIdByTag.put("layout/layout_base_info_header_0", R.layout.layout_base_info_header);
      layoutIdByTag.put("layout/layout_clickable_view_0", R.layout.layout_clickable_view);
      layoutIdByTag.put("layout/layout_collapsable_container_0", R.layout.layout_collapsable_container);
      layoutIdByTag.put("layout/layout_empty_product_result_0", R.layout.layout_empty_product_result);
      layoutIdByTag.put("layout/layout_free_delivery_progress_0", R.layout.layout_free_delivery_progress);
      layoutIdByTag.put("layout/layout_header_info_0", R.layout.layout_header_info);
      layoutIdByTag.put("layout/layout_search_at_tienda_ya_0", R.layout.layout_search_at_tienda_ya);
      layoutIdByTag.put("layout/layout_search_bar_tabed_header_0", R.layout.layout_search_bar_tabed_header);
      layoutIdByTag.put("layout/layout_search_header_0", R.layout.layout_search_header);
      layoutIdByTag.put("layout/layout_search_image_suggestion_0", R.layout.layout_search_image_suggestion);
      layoutIdByTag.put("layout/layout_search_input_0", R.layout.layout_search_input);
      layoutIdByTag.put("layout/layout_search_suggestion_shimmer_0", R.layout.layout_search_suggestion_shimmer);
      layoutIdByTag.put("layout/layout_second_layer_view_0", R.layout.layout_second_layer_view);
      layoutIdByTag.put("layout/layout_shop_demand_0", R.layout.layout_shop_demand);
      layoutIdByTag.put("layout/layout_shop_tabed_header_0", R.layout.layout_shop_tabed_header);
      layoutIdByTag.put("layout/layout_stamps_0", R.layout.layout_stamps);
      layoutIdByTag.put("layout/layout_suggestions_0", R.layout.layout_suggestions);
      layoutIdByTag.put("layout/layout_suggestions_products_0", R.layout.layout_suggestions_products);
      layoutIdByTag.put("layout/layout_tab_0", R.layout.layout_tab);
      layoutIdByTag.put("layout/layout_tag_delivery_by_0", R.layout.layout_tag_delivery_by);
      layoutIdByTag.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      layoutIdByTag.put("layout/nutrition_icon_layout_0", R.layout.nutrition_icon_layout);
      layoutIdByTag.put("layout/nutritions_facts_product_detail_0", R.layout.nutritions_facts_product_detail);
      layoutIdByTag.put("layout/scrollable_content_0", R.layout.scrollable_content);
      layoutIdByTag.put("layout/second_layer_shimmer_0", R.layout.second_layer_shimmer);
      // Last of the 43 entries, matching the 43 constants one to one; a duplicate key here would
      // replace the earlier value without any error.
      layoutIdByTag.put("layout/second_layer_shimmer_row_0", R.layout.second_layer_shimmer_row);
    }
  }
}
