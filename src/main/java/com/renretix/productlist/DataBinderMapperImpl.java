/*
 * Resolves data-binding objects for twenty layouts of this package and hands the list of eight
 * other mappers back through collectDependencies. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 20. getDataBinder then switches on that
 * code and checks the root view's tag against the matching "layout/..._0" string before building
 * the binding. getLayoutId works in the reverse direction, turning such a tag string back into a
 * resource id, and convertBrIdToString turns numeric binding property ids into names. The two
 * lookup tables live in nested holder classes whose static blocks run on first access, while
 * INTERNAL_LAYOUT_ID_LOOKUP is filled when this class itself initializes.
 */
package com.renretix.productlist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.productlist.databinding.ActivityProductListBindingImpl;
import com.renretix.productlist.databinding.FragmentProductListBindingImpl;
import com.renretix.productlist.databinding.ItemHeaderProductListBindingImpl;
import com.renretix.productlist.databinding.ItemListRowShimmerBindingImpl;
import com.renretix.productlist.databinding.ItemPairProductListRowShimmerBindingImpl;
import com.renretix.productlist.databinding.ItemPhotoListBindingImpl;
import com.renretix.productlist.databinding.ItemProductListBindingImpl;
import com.renretix.productlist.databinding.ItemProductWithoutPhotoBindingImpl;
import com.renretix.productlist.databinding.ItemSectionProductsBindingImpl;
import com.renretix.productlist.databinding.ItemSingleProductListItemShimmerBindingImpl;
import com.renretix.productlist.databinding.LayoutCardShopInformationBindingImpl;
import com.renretix.productlist.databinding.LayoutContentCollapsedBindingImpl;
import com.renretix.productlist.databinding.LayoutContentProductListBindingImpl;
import com.renretix.productlist.databinding.LayoutPriceContainerBindingImpl;
import com.renretix.productlist.databinding.LayoutProductInformationBindingImpl;
import com.renretix.productlist.databinding.LayoutProductListShimmerBindingImpl;
import com.renretix.productlist.databinding.LayoutTagDiscountComponentBindingImpl;
import com.renretix.productlist.databinding.LayoutTagViewBindingImpl;
import com.renretix.productlist.databinding.LayoutTagsBindingImpl;
import com.renretix.productlist.databinding.LayoutTextTagsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper methods; a layout, tag or id this class does not know
 * is reported as null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "layout not handled here"; each code must stay unique and match exactly one case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 1;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 2;

  private static final int LAYOUT_ITEMHEADERPRODUCTLIST = 3;

  private static final int LAYOUT_ITEMLISTROWSHIMMER = 4;

  private static final int LAYOUT_ITEMPAIRPRODUCTLISTROWSHIMMER = 5;

  private static final int LAYOUT_ITEMPHOTOLIST = 6;

  private static final int LAYOUT_ITEMPRODUCTLIST = 7;

  private static final int LAYOUT_ITEMPRODUCTWITHOUTPHOTO = 8;

  private static final int LAYOUT_ITEMSECTIONPRODUCTS = 9;

  private static final int LAYOUT_ITEMSINGLEPRODUCTLISTITEMSHIMMER = 10;

  private static final int LAYOUT_LAYOUTCARDSHOPINFORMATION = 11;

  private static final int LAYOUT_LAYOUTCONTENTCOLLAPSED = 12;

  private static final int LAYOUT_LAYOUTCONTENTPRODUCTLIST = 13;

  private static final int LAYOUT_LAYOUTPRICECONTAINER = 14;

  private static final int LAYOUT_LAYOUTPRODUCTINFORMATION = 15;

  private static final int LAYOUT_LAYOUTPRODUCTLISTSHIMMER = 16;

  private static final int LAYOUT_LAYOUTTAGDISCOUNTCOMPONENT = 17;

  /**
   * LAYOUTTAGS is 19 and LAYOUTTAGVIEW is 18 even though they are declared in the other order;
   * only the values matter, since the switch and the lookup refer to the constants by name.
   */
  private static final int LAYOUT_LAYOUTTAGS = 19;

  private static final int LAYOUT_LAYOUTTAGVIEW = 18;

  private static final int LAYOUT_LAYOUTTEXTTAGS = 20;

  /**
   * Keyed by R.layout resource id and valued by the local code; the capacity of 20 matches the
   * twenty put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one layout resource with its local code, so adding a layout needs a line
    // here, a constant above, a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_product_list, LAYOUT_ITEMHEADERPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_row_shimmer, LAYOUT_ITEMLISTROWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pair_product_list_row_shimmer, LAYOUT_ITEMPAIRPRODUCTLISTROWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_list, LAYOUT_ITEMPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_without_photo, LAYOUT_ITEMPRODUCTWITHOUTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_products, LAYOUT_ITEMSECTIONPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_product_list_item_shimmer, LAYOUT_ITEMSINGLEPRODUCTLISTITEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_shop_information, LAYOUT_LAYOUTCARDSHOPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_collapsed, LAYOUT_LAYOUTCONTENTCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_product_list, LAYOUT_LAYOUTCONTENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_container, LAYOUT_LAYOUTPRICECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_information, LAYOUT_LAYOUTPRODUCTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list_shimmer, LAYOUT_LAYOUTPRODUCTLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_discount_component, LAYOUT_LAYOUTTAGDISCOUNTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_view, LAYOUT_LAYOUTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tags, LAYOUT_LAYOUTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_tags, LAYOUT_LAYOUTTEXTTAGS);
  }

  /**
   * Returns a fresh list on each call, holding one new mapper per listed module plus the androidx
   * base adapters mapper, eight in all, which exactly fills the initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a binding property id in InnerBrLookup; for example 28 gives "model", while an id
   * with no entry such as 1 gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = InnerBrLookup.idToPropertyName.get(localId);
    return localizedName;
  }

  /**
   * Builds the binding for a single root view. An unknown layout id yields null, while a known one
   * requires a tag on the view, and that tag must equal the exact string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.layout_tags yields 19, which selects the LAYOUT_LAYOUTTAGS case; a
    // resource id not registered above yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view whose layout is not registered
      // here never triggers the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the constant string on the left, so a tag that is not a String
      // simply fails equals and reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          // A tag that is present but different, for example "layout/fragment_product_list_0" on a
          // view passed with the activity_product_list id, is reported with the received tag in
          // the message rather than silently returning null.
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERPRODUCTLIST: {
          if("layout/item_header_product_list_0".equals(tag)) {
            return new ItemHeaderProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTROWSHIMMER: {
          if("layout/item_list_row_shimmer_0".equals(tag)) {
            return new ItemListRowShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_row_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAIRPRODUCTLISTROWSHIMMER: {
          if("layout/item_pair_product_list_row_shimmer_0".equals(tag)) {
            return new ItemPairProductListRowShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pair_product_list_row_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOLIST: {
          if("layout/item_photo_list_0".equals(tag)) {
            return new ItemPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTWITHOUTPHOTO: {
          if("layout/item_product_without_photo_0".equals(tag)) {
            return new ItemProductWithoutPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_without_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONPRODUCTS: {
          if("layout/item_section_products_0".equals(tag)) {
            return new ItemSectionProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEPRODUCTLISTITEMSHIMMER: {
          if("layout/item_single_product_list_item_shimmer_0".equals(tag)) {
            return new ItemSingleProductListItemShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_product_list_item_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDSHOPINFORMATION: {
          if("layout/layout_card_shop_information_0".equals(tag)) {
            return new LayoutCardShopInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_shop_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTCOLLAPSED: {
          if("layout/layout_content_collapsed_0".equals(tag)) {
            return new LayoutContentCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTPRODUCTLIST: {
          if("layout/layout_content_product_list_0".equals(tag)) {
            return new LayoutContentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICECONTAINER: {
          if("layout/layout_price_container_0".equals(tag)) {
            return new LayoutPriceContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTINFORMATION: {
          if("layout/layout_product_information_0".equals(tag)) {
            return new LayoutProductInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTLISTSHIMMER: {
          if("layout/layout_product_list_shimmer_0".equals(tag)) {
            return new LayoutProductListShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGDISCOUNTCOMPONENT: {
          if("layout/layout_tag_discount_component_0".equals(tag)) {
            return new LayoutTagDiscountComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_discount_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGVIEW: {
          if("layout/layout_tag_view_0".equals(tag)) {
            return new LayoutTagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGS: {
          if("layout/layout_tags_0".equals(tag)) {
            return new LayoutTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTTAGS: {
          if("layout/layout_text_tags_0".equals(tag)) {
            return new LayoutTextTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_tags is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local code; each of the twenty known codes either
    // returns a binding or throws inside its case.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: "layout/layout_tags_0" gives R.layout.layout_tags,
   * while null or any unknown tag gives 0, the value meaning no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null guard runs before the map is touched, so a null tag returns 0 without initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The result stays boxed until it is checked, because a missing key makes get return null and
    // unboxing that directly to int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views; only the first view in the array has its tag
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: a code of 0 means the layout is not handled
    // here, and a known layout whose first view has no tag throws RuntimeException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class: its static block runs the first time idToPropertyName is read, so the names are
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Ids are sparse (0, 2, 6, 28, 38 and 54 through 61), and a SparseArray stores only these keys
     * instead of one slot for every id up to 61.
     */
    static final SparseArray<String> idToPropertyName = new SparseArray<String>(14);

    static {
      // Id 0 is "_all". Capacity 14 leaves room beyond these 13 entries.
      idToPropertyName.put(0, "_all");
      // Keys are inserted out of order, but SparseArray keeps its keys sorted and searches them by
      // binary search, so the order of these lines does not affect lookups.
      idToPropertyName.put(2, "onClick");
      idToPropertyName.put(55, "withButtonCarousel");
      idToPropertyName.put(56, "titleCarousel");
      idToPropertyName.put(57, "onNegativeClick");
      idToPropertyName.put(58, "onTextClick");
      idToPropertyName.put(38, "onItemClick");
      idToPropertyName.put(28, "model");
      idToPropertyName.put(59, "subTitleCarousel");
      idToPropertyName.put(60, "onPositiveClick");
      idToPropertyName.put(61, "textButtonCarousel");
      idToPropertyName.put(54, "option");
      idToPropertyName.put(6, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map; it is initialized on the first getLayoutId call that
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tag literals checked in getDataBinder: a
     * resource id returned by getLayoutId for a tag, passed back to getDataBinder with a view
     * carrying that same tag, builds that layout's binding.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(20);

    static {
      // Each value is the same R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP; this first
      // entry, for instance, leads to local code 1 and the ActivityProductListBindingImpl case.
      tagToLayoutId.put("layout/activity_product_list_0", com.renretix.productlist.R.layout.activity_product_list);
      tagToLayoutId.put("layout/fragment_product_list_0", com.renretix.productlist.R.layout.fragment_product_list);
      tagToLayoutId.put("layout/item_header_product_list_0", com.renretix.productlist.R.layout.item_header_product_list);
      tagToLayoutId.put("layout/item_list_row_shimmer_0", com.renretix.productlist.R.layout.item_list_row_shimmer);
      tagToLayoutId.put("layout/item_pair_product_list_row_shimmer_0", com.renretix.productlist.R.layout.item_pair_product_list_row_shimmer);
      tagToLayoutId.put("layout/item_photo_list_0", com.renretix.productlist.R.layout.item_photo_list);
      tagToLayoutId.put("layout/item_product_list_0", com.renretix.productlist.R.layout.item_product_list);
      tagToLayoutId.put("layout/item_product_without_photo_0", com.renretix.productlist.R.layout.item_product_without_photo);
      tagToLayoutId.put("layout/item_section_products_0", com.renretix.productlist.R.layout.item_section_products);
      tagToLayoutId.put("layout/item_single_product_list_item_shimmer_0", com.renretix.productlist.R.layout.item_single_product_list_item_shimmer);
      tagToLayoutId.put("layout/layout_card_shop_information_0", com.renretix.productlist.R.layout.layout_card_shop_information);
      tagToLayoutId.put("layout/layout_content_collapsed_0", com.renretix.productlist.R.layout.layout_content_collapsed);
      tagToLayoutId.put("layout/layout_content_product_list_0", com.renretix.productlist.R.layout.layout_content_product_list);
      tagToLayoutId.put("layout/layout_price_container_0", com.renretix.productlist.R.layout.layout_price_container);
      tagToLayoutId.put("layout/layout_product_information_0", com.renretix.productlist.R.layout.layout_product_information);
      tagToLayoutId.put("layout/layout_product_list_shimmer_0", com.renretix.productlist.R.layout.layout_product_list_shimmer);
      tagToLayoutId.put("layout/layout_tag_discount_component_0", com.renretix.productlist.R.layout.layout_tag_discount_component);
      tagToLayoutId.put("layout/layout_tag_view_0", com.renretix.productlist.R.layout.layout_tag_view);
      tagToLayoutId.put("layout/layout_tags_0", com.renretix.productlist.R.layout.layout_tags);
      tagToLayoutId.put("layout/layout_text_tags_0", com.renretix.productlist.R.layout.layout_text_tags);
    }
  }
}
