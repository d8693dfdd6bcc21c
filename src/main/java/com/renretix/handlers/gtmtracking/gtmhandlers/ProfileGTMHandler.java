/*
 * Builds shop-profile tracking payloads and sends them through Google Tag Manager. The payloads
 * cover product clicks, add-to-cart, cart lifecycle, the product choice dialog, menu search,
 * shelves, upselling, sharing and paging. Each public method reads fields from Session, Shop,
 * MenuProduct or cart data into a fresh map. It then either passes the map to the base-class
 * pushData with an Events constant, or adds it to an Event from TrackingManager and calls send.
 * Private helpers flatten lists of products and shelves into pipe- and comma-delimited strings or
 * DataLayer lists. Most public methods wrap their work in try/catch and log failures under the
 * event being built, so a tracking error does not reach the screen that called them.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tagmanager.DataLayer;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum;
import com.renretix.listadapters.items.RestaurantMenuItem;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.utils.StringUtils;
import com.renretix.ncr_banners.extensions.TrackingExtensionsKt;
import com.renretix.shopdetail.cells.shelve.ShelveSectionViewModel;
import com.renretix.tracking.TrackingManager;
import com.renretix.tracking.core.Event;
import com.renretix.tracking.core.Events;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * Singleton reached only through getInstance. Between calls it keeps no state besides the
 * immutable constants and the shared decimal formatter, so any tracking method can be called in
 * any order.
 */
@Deprecated
public final class ProfileGTMHandler extends BaseGTMHandler {
    /**
     * Payload key that productChoiceOpen fills with the result of populateNotifications.
     */
    private static final String ATTR_NOTIFICATIONS = "notifications";
    /**
     * Suffix appended by getBusinessTypeString for darkstore shops; a business type id "5" becomes
     * "5,darkstore".
     */
    private static final String DARKSTORES = ",darkstore";
    /**
     * Single notification entry that populateNotifications adds when the product reports a
     * delivery fee.
     */
    private static final String DELIVERY_FREE_NOTIFICATION = "free_delivery_fee,bottom";
    /**
     * Payload key for the origin of a product choice event. productChoiceOpen writes it only when
     * the event object lacks it; productChoiceFailed always writes it.
     */
    private static final String EVENT_ORIGIN = "eventOrigin";
    /**
     * Prefix joined with a section id by getDmartCategoryId; section 42 gives "CATEGORY,42". The
     * trailing comma is part of the prefix, so no separator is added later.
     */
    private static final String CATEGORY = "CATEGORY,";
    private static final String BANNER = "BANNER,";
    private static final String SWIMLANE = "SWIMLANE,";
    /**
     * Uses US symbols, so the decimal separator is a dot whatever the device locale. The pattern
     * keeps one or two fraction digits: 3 formats as "3.0" and 2.456 as "2.46".
     */
    private DecimalFormat df = new DecimalFormat("#.0#", new DecimalFormatSymbols(Locale.US));

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ProfileGTMHandler instance = null;

    /**
     * Private so that all callers share the one instance handed out by getInstance.
     */
    private ProfileGTMHandler() {
        // Exists only to defeat instantiation.
    }

    /**
     * Called from shelvesLoaded with only the branded shelves. It adds the flattened product list
     * to the common shop properties and pushes BRANDED_SHELVE_LOADED. Any exception is logged
     * under that same event rather than thrown.
     */
    private void brandedShelveLoaded(final Session session, final Shop shop, final List<ShelveSectionViewModel> shelvesSectionViewModel) {
        try {
            final Map<String, Object> data = getBaseShelveProperties(session, shop);
            data.put(ATTR_BRANDED_SHELVE_INFO, getBrandedShelveInfo(shelvesSectionViewModel));
            pushData(data, Events.BRANDED_SHELVE_LOADED);
        } catch (Exception e) {
            logException(e, Events.BRANDED_SHELVE_LOADED);
        }
    }

    /**
     * Returns a new mutable HashMap, because both shelf events add their own keys to it before
     * pushing. The shop id is sent as a string. The business type is lowercased or "(not set)".
     * The currency comes from the session's selected country, and a null country throws into the
     * caller's catch block.
     */
    private Map<String, Object> getBaseShelveProperties(final Session session, final Shop shop) {
        final Map<String, Object> shelveInfo = new HashMap<>();
        shelveInfo.put("shopId", String.valueOf(shop.getId()));
        shelveInfo.put("shopName", shop.getName());
        shelveInfo.put("businessType", getBusinessTypeFromShop(shop));
        shelveInfo.put("currencyCode", session.getSelectedCountry().getCurrencyIsoCode());
        return shelveInfo;
    }

    /**
     * Emits one entry per product as "id|shelfIndex|name|position|creative", with both indices
     * zero-based. For example, the second product of the first shelf gives "17|0|Milk|1|c".
     * Shelves with null or empty item lists add nothing but still consume an index, so shelfIndex
     * always matches the shelf's position in the input list.
     */
    private ArrayList<String> getBrandedShelveInfo(final List<ShelveSectionViewModel> shelvesSectionViewModel) {
        final ArrayList<String> shelveProductList = new ArrayList<>();
        for (int i = 0; i < shelvesSectionViewModel.size(); i++) {
            final List<RestaurantMenuItem> productViewModels = shelvesSectionViewModel.get(i).getMenuItems();
            if ((productViewModels != null) && !productViewModels.isEmpty()) {
                for (int j = 0; j < productViewModels.size(); j++) {
                    final RestaurantMenuItem productViewModel = productViewModels.get(j);
                    shelveProductList.add(productViewModel.getId() + "|"
                            + i + "|"
                            + productViewModel.getName() + "|"
                            + j + "|"
                            + productViewModel.getTrackingCreative());
                }
            }
        }
        return shelveProductList;
    }

    /**
     * Lowercases the enum constant name with the default locale, so a constant FOO is sent as
     * "foo". A shop with no business type gets "(not set)".
     */
    private String getBusinessTypeFromShop(final Shop shop) {
        return (shop.getBusinessType() != null ? shop.getBusinessType().name().toLowerCase() : "(not set)");
    }

    /**
     * Unlike getBusinessTypeFromShop, this uses the raw business type id and marks darkstores with
     * a suffix. For a non-darkstore shop the id is returned unchanged, null included.
     */
    private String getBusinessTypeString(final Shop shop) {
        if (shop.isDarkstore()) {
            return shop.getBusinessTypeId() + DARKSTORES;
        }
        return shop.getBusinessTypeId();
    }

    /**
     * Returns the coupon campaign id for the product, or 0 when the session has no coupon data or
     * no campaign for that product. The lookup runs twice: once for the null check and once for
     * the value.
     */
    private Long getCampaignId(final Session session, final Long productId) {
        if (((session.getCouponSessionData() != null)) && (session.getCouponSessionData().getCampaignId(productId) != null)) {
            return session.getCouponSessionData().getCampaignId(productId);
        }
        return 0L;
    }

    /**
     * Maps the clicked section to a prefixed id: MENU with section 12 gives "SWIMLANE,12".
     * BRANDED_BANNER and BRANDED_SHELVE share the BANNER prefix. Any other section yields null. A
     * null Long section prints as "null" in the id. The switch needs a non-null
     * productClickedSection, since switching on null throws NullPointerException.
     */
    private String getDmartCategoryId(final ProductClickedSection productClickedSection, final Long section) {
        String id = "";
        switch (productClickedSection) {
            case BRANDED_BANNER:
                id = BANNER + section;
                break;
            case BRANDED_SHELVE:
                id = BANNER + section;
                break;
            case SECTION_DETAILS:
                id = CATEGORY + section;
                break;
            case MENU:
                id = SWIMLANE + section;
                break;
            default:
                id = null;
                break;
        }
        return id;
    }

    /**
     * When the product takes the shop discount, this computes price minus price times discount
     * percent over 100. Price 10 with discount 15 gives 8.5, formatted as "8.5". The "#.##"
     * formatter rounds half-even to two digits and uses the device locale, so the separator may be
     * a comma. Without the discount it returns the price's own string form.
     */
    private String getFinalPrice(final Shop shop, final MenuProduct menuProduct) {
        final DecimalFormat formatter = new DecimalFormat("#.##");
        if (menuProduct.isAppliesDiscount()) {
            final Double discount = menuProduct.getPrice().doubleValue() - (menuProduct.getPrice().doubleValue() * shop.getDiscount()) / 100.0;
            return String.valueOf(formatter.format(discount));
        } else {
            return String.valueOf(menuProduct.getPrice());
        }
    }

    /**
     * Creates the instance on first use and returns the same object afterward.
     */
    public static ProfileGTMHandler getInstance() {
        if (instance == null) {
            instance = new ProfileGTMHandler();
        }
        return instance;
    }

    /**
     * Joins "productId,quantity" pairs with "|". Product 5 with quantity 2 and product 9 with
     * quantity 1 give "5,2|9,1". An empty cart gives an empty string.
     */
    private String getOrderContent(final List<CartItemData> products) {
        final List<String> content = new ArrayList<>();
        final String commaSeparator = ",";
        for (final CartItemData product : products) {
            content.add(product.getProductId() + commaSeparator + product.getProductQuantity());
        }
        return TextUtils.join("|", content);
    }

    /**
     * Returns the summed item quantities as a string, not the number of cart lines. Quantities 2
     * and 1 give "3"; an empty cart gives "0".
     */
    private String getOrderQuantity(final List<CartItemData> products) {
        final List<String> quantity = new ArrayList<>();
        int cartQuantity = 0;
        for (final CartItemData product : products) {
            cartQuantity += product.getProductQuantity();
        }
        return String.valueOf(cartQuantity);
    }

    /**
     * Counts options that have at least one selected detail, split into key 0 for every
     * non-OPTIONAL selection mode and key 1 for OPTIONAL. Take a required option with one
     * selection, an optional option with two, and a required option with none: the result is {0=1,
     * 1=1}. A product with null options throws.
     */
    @Deprecated
    private Map<Integer, Integer> getProductChoiceQuantitySelected(final MenuProduct menuProduct) {
        // Key 0 holds the mandatory count and key 1 the optional count. Callers read the map with
        // get(0) and get(1), so these keys must stay in step with them.
        final int MANDATORY = 0;
        int productChoiceQuantitySelected = 0;
        int productOptionalChoiceQuantitySelected = 0;
        for (final MenuProductOption menuProductOption : menuProduct.getOptions()) {
            int optionDetailProductQuantityPerOption = 0;
            for (final MenuProductOptionDetail optionDetail : menuProductOption.getDetails()) {
                if (optionDetail.isSelected()) {
                    optionDetailProductQuantityPerOption += 1;
                }
            }

            // An option counts once however many of its details are selected, and an option with
            // none selected is not counted at all.
            if (optionDetailProductQuantityPerOption != 0) {
                if (menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {
                    productOptionalChoiceQuantitySelected += 1;
                } else {
                    productChoiceQuantitySelected += 1;
                }
            }
        }
        final int OPTIONAL = 1;
        final HashMap<Integer, Integer> productChoiceQuantitySelectedMap = new HashMap<>();
        productChoiceQuantitySelectedMap.put(MANDATORY, productChoiceQuantitySelected);
        productChoiceQuantitySelectedMap.put(OPTIONAL, productOptionalChoiceQuantitySelected);
        return productChoiceQuantitySelectedMap;
    }

    /**
     * Counts every option by selection mode, whether or not anything is selected, using the same
     * keys: 0 for mandatory and 1 for OPTIONAL. Two required options and one optional one give
     * {0=2, 1=1}.
     */
    private Map<Integer, Integer> getProductChoiceSectionsQuantity(final MenuProduct menuProduct) {
        final int MANDATORY = 0;
        int productChoiceQuantity = 0;
        int productOptionalChoiceQuantity = 0;
        for (final MenuProductOption menuProductOption : menuProduct.getOptions()) {
            if (menuProductOption.getSelectionMode() == MenuProductOption.SelectionMode.OPTIONAL) {
                productOptionalChoiceQuantity += 1;
            } else {
                productChoiceQuantity += 1;
            }
        }
        final int OPTIONAL = 1;
        final HashMap<Integer, Integer> productChoiceQuantitySelectedMap = new HashMap<>();
        productChoiceQuantitySelectedMap.put(MANDATORY, productChoiceQuantity);
        productChoiceQuantitySelectedMap.put(OPTIONAL, productOptionalChoiceQuantity);
        return productChoiceQuantitySelectedMap;
    }

    /**
     * Payload key under which brandedShelveLoaded stores the list from getBrandedShelveInfo.
     */
    private static final String ATTR_BRANDED_SHELVE_INFO = "brandedShelveInfo";

    /**
     * Emits "id|position|creative|price|" per product and appends productId only when it is
     * positive. voucherShelveLoaded passes 0, so its entries end with the bare "|", as in
     * "17|0|c|2.5|". Unlike getBrandedShelveInfo, the shelf index is not part of the entry.
     */
    private ArrayList<String> getProductCouponInfo(final List<ShelveSectionViewModel> shelvesSectionViewModel, final Long productId) {
        final ArrayList<String> productCouponInfo = new ArrayList<>();
        for (int i = 0; i < shelvesSectionViewModel.size(); i++) {
            final List<RestaurantMenuItem> productViewModels = shelvesSectionViewModel.get(i).getMenuItems();
            if ((productViewModels != null) && !productViewModels.isEmpty()) {
                for (int j = 0; j < productViewModels.size(); j++) {
                    final StringBuilder productBuilder = new StringBuilder();
                    final RestaurantMenuItem productViewModel = productViewModels.get(j);
                    productBuilder.append(productViewModel.getId());
                    productBuilder.append("|");
                    productBuilder.append(j);
                    productBuilder.append("|");
                    productBuilder.append(productViewModel.getTrackingCreative());
                    productBuilder.append("|");
                    productBuilder.append(productViewModel.getPrice());
                    productBuilder.append("|");
                    if (productId > 0) {
                        productBuilder.append(productId);
                    }
                    productCouponInfo.add(productBuilder.toString());
                }
            }
        }
        return productCouponInfo;
    }

    /**
     * Encodes the suggested products as "count:id,id,...". Three items with ids 4, 7 and 9 give
     * "3:4,7,9". The substring drops the comma left after the last id. A null or empty list gives
     * "(not set)".
     */
    private String getProductSuggestedSearchFiled(final List<RestaurantMenuItem> menuItems) {
        if ((menuItems != null) && !menuItems.isEmpty()) {
            String result = menuItems.size() + ":";
            for (final RestaurantMenuItem item : menuItems) {
                result += item.getId() + ",";
            }
            result = result.substring(0, result.length() - 1);
            return result;
        }
        return "(not set)";
    }

    /**
     * Builds one DataLayer map per product, with id, name, category as "shelfIndex|sectionName",
     * list holding the tracking creative, and the zero-based position in the shelf. Shelves
     * without items are skipped but keep their index.
     */
    private List<Object> getPromotions(final List<ShelveSectionViewModel> sectionViewModelList) {
        final List<Object> promotions = DataLayer.listOf();
        for (int i = 0; i < sectionViewModelList.size(); i++) {
            final List<RestaurantMenuItem> productViewModels = sectionViewModelList.get(i).getMenuItems();
            if ((productViewModels != null) && !productViewModels.isEmpty()) {
                for (int j = 0; j < productViewModels.size(); j++) {
                    final RestaurantMenuItem productViewModel = productViewModels.get(j);
                    promotions.add(DataLayer.mapOf(
                            "id", String.valueOf(productViewModel.getId()),
                            "name", productViewModel.getName(),
                            "category", (i + "|" +
                                    sectionViewModelList.get(i).getSectionName()),
                            "list", String.valueOf(productViewModel.getTrackingCreative()),
                            "position", j));
                }
            }
        }
        return promotions;
    }

    /**
     * Returns an empty string rather than "(not set)" when the product has no section.
     */
    private String getSectionName(final MenuSection menuSection) {
        return menuSection != null ? menuSection.getSectionName() : "";
    }

    /**
     * Returns the 1-based position, as a string, of the first shop section whose name equals the
     * given section's name; a match in the third section gives "3". It returns "(not set)" when
     * the shop, the section, the shop's section list or a name match is missing. A shop section
     * with a null name throws on the equals call.
     */
    @Deprecated
    private String getSectionPosition(final Shop shop, final MenuSection section) {
        String sectionPosition = "(not set)";
        if ((section != null) && (shop != null)) {
            if (shop.getSections() != null) {
                for (final MenuSection sectionItem : shop.getSections()) {
                    if (sectionItem.getSectionName().equals(section.getSectionName())) {
                        // indexOf looks the element up again with equals, so the position it finds
                        // is that of the first element equal to the matched section.
                        final int position = shop.getSections().indexOf(sectionItem) + 1;
                        return String.valueOf(position);
                    }
                }
            }
        }
        return sectionPosition;
    }

    /**
     * Looks for the first branded or voucher shelf named sectionSelected that holds
     * productSelected, and copies it with that single product. The result is wrapped as {"click":
     * {"products": [...]}}. The filtered list has at most one shelf, so the promotion category
     * index built from it is always 0. When nothing matches, the products list is empty.
     */
    private Map<String, Object> getShelvesClick(final List<ShelveSectionViewModel> shelveSectionViewModels, final String sectionSelected, final Long productSelected) {
        final List<ShelveSectionViewModel> sectionsShelvesFiltered = new ArrayList<>();
        for (int i = 0; i < shelveSectionViewModels.size(); i++) {
            if (((shelveSectionViewModels.get(i).isBranded() || shelveSectionViewModels.get(i).isVoucherProducts()) &&
                    shelveSectionViewModels.get(i).getSectionName().equals(sectionSelected))) {
                final List<RestaurantMenuItem> menuItems = shelveSectionViewModels.get(i).getMenuItems();
                if ((menuItems != null) && !menuItems.isEmpty()) {
                    final List<RestaurantMenuItem> menuItemsFiltered = new ArrayList<>();
                    for (int j = 0; j < menuItems.size(); j++) {
                        final RestaurantMenuItem item = menuItems.get(j);
                        // productSelected must be non-null. Long.equals matches only a Long of the
                        // same value, so an id of another boxed type would never match.
                        if (productSelected.equals(item.getId())) {
                            menuItemsFiltered.add(item);
                            break;
                        }
                    }
                    if (!menuItemsFiltered.isEmpty()) {
                        // The copy keeps the original shelf's metadata but carries only the
                        // clicked product, so the promotion lists exactly one item.
                        sectionsShelvesFiltered.add(new ShelveSectionViewModel(shelveSectionViewModels.get(i).getSectionId(),
                                shelveSectionViewModels.get(i).getSectionName(),
                                menuItemsFiltered,
                                shelveSectionViewModels.get(i).getTotalProducts(),
                                shelveSectionViewModels.get(i).getImageUrl(),
                                shelveSectionViewModels.get(i).isBranded(),
                                shelveSectionViewModels.get(i).isVoucherProducts(),
                                shelveSectionViewModels.get(i).getVoucherDiscount(),
                                false, null, shelveSectionViewModels.get(i).getRequiresAgeCheck()));
                        // Stops after the first matching shelf, so a product present in two
                        // shelves with the same name is reported once.
                        break;
                    }
                }
            }
        }
        final Map<String, Object> shelves = DataLayer.mapOf(
                "click", DataLayer.mapOf(
                        "products", getPromotions(sectionsShelvesFiltered)));
        return shelves;
    }

    /**
     * Produces "id,hasBanner,hasImage,hasBanner,sponsoring,hasSectionImage,campaignId", with
     * hasBanner in both the second and the fourth field. Product 7 with a banner, no image, not
     * sponsored, listed among section-image ids and campaign "c1" gives
     * "7,true,false,true,false,true,c1". An empty or null campaign id leaves the last field blank.
     */
    private String getUpsellingItem(final MenuProduct menuProduct,
                                    final List<Long> productIdsWithImages,
                                    final String imageUrl, final String bannerUrl,
                                    final String upsellingId, final boolean isSponsoringCampaign) {
        final String campaignId = TextUtils.isEmpty(upsellingId) ? "" : upsellingId;
        final String isSponsoringCampaignString = Boolean.toString(isSponsoringCampaign);
        final String hasImageString = Boolean.toString(!TextUtils.isEmpty(imageUrl));
        final String hasBannerString = Boolean.toString(!TextUtils.isEmpty(bannerUrl));
        final boolean hasSectionImage = (productIdsWithImages != null) && productIdsWithImages.contains(menuProduct.getId());
        final String hasSectionImageString = Boolean.toString(hasSectionImage);
        return menuProduct.getId() + "," + hasBannerString + "," + hasImageString + "," + hasBannerString + "," + isSponsoringCampaignString + "," + hasSectionImageString + "," + campaignId;
    }

    /**
     * Writes a header "count,hasBanner,hasImage,hasBanner:" followed by
     * "sponsoring,id,campaign,hasSectionImage|" for each product. Every product entry ends with
     * "|", the last one too. Two products 3 and 8, only 8 with a section image, and no banner,
     * image or campaign give "2,false,false,false:false,3,,false|false,8,,true|". A null or empty
     * list gives "".
     */
    private String getUpsellingItems(final List<MenuProduct> menuProducts,
                                     final List<Long> productIdsWithImages,
                                     final String imageUrl, final String bannerUrl,
                                     final String upsellingId, final boolean isSponsoringCampaign) {

        String itemsUpselling = "";
        if (menuProducts != null && menuProducts.size() > 0) {
            final String campaignId = TextUtils.isEmpty(upsellingId) ? "" : upsellingId;
            final String hasImageString = Boolean.toString(!TextUtils.isEmpty(imageUrl));
            final String hasBannerString = Boolean.toString(!TextUtils.isEmpty(bannerUrl));
            itemsUpselling = menuProducts.size() + "," + hasBannerString + "," + hasImageString + "," + hasBannerString + ":";
            for (int i = 0; i < menuProducts.size(); i++) {
                final boolean hasSectionImage = (productIdsWithImages != null) && productIdsWithImages.contains(menuProducts.get(i).getId());
                final String sectionImageString = Boolean.toString(hasSectionImage);
                itemsUpselling += isSponsoringCampaign + "," + menuProducts.get(i).getId()
                        + "," + campaignId + "," + sectionImageString + "|";
            }
        }
        return itemsUpselling;
    }

    /**
     * Uses the non-short-circuit "|", so getRating is evaluated even when the product has a custom
     * photo, and a null rating throws in both cases. The product counts as popular when it has a
     * custom photo or a positive rating.
     */
    @Deprecated
    private boolean isPopularDish(final MenuProduct menuProduct) {
        return menuProduct.hasCustomPhoto() | menuProduct.getRating().intValue() > 0;
    }

    /**
     * Tracks a single voucher shelf: whether it has a banner image, its section name, a fixed
     * category index of 1, and coupon info built without a product id. It pushes
     * PRODUCT_COUPON_LOADED and logs any exception under the same event.
     */
    private void voucherShelveLoaded(final Session session, final Shop shop, final ShelveSectionViewModel shelveSectionViewModel) {
        try {
            final Map<String, Object> data = getBaseShelveProperties(session, shop);
            data.put("bannerBranded", !TextUtils.isEmpty(shelveSectionViewModel.getImageUrl()));
            data.put("productCategory", shelveSectionViewModel.getSectionName());
            data.put("productCategoryIndex", 1);
            // The shelf is wrapped in a one-element list because getProductCouponInfo iterates
            // over shelves; passing 0 keeps the product id off every entry.
            data.put("productCouponInfo", getProductCouponInfo(new ArrayList<>(Arrays.asList(shelveSectionViewModel)), 0L));
            pushData(data, Events.PRODUCT_COUPON_LOADED);
        } catch (Exception e) {
            logException(e, Events.PRODUCT_COUPON_LOADED);
        }
    }

    /**
     * Assembles the add-to-cart payload from product, shop, session, cart and device data. It
     * sends the payload on the TrackingManager event object rather than through pushData. Absent
     * values mostly become "(not set)". Any exception, including one from a null shop, product
     * section or minimum delivery amount, is logged under ADD_TO_CART_CLICKED instead of reaching
     * the caller.
     */
    @Deprecated
    public void addToCart(final Context context,
                          final Session session,
                          final CurrentState currentState,
                          final Shop shop,
                          final MenuProduct menuProduct,
                          final String appVersion,
                          final boolean isFeaturedProduct,
                          final int incompleteSelectionQuantity,
                          final boolean isUpsellingItem,
                          final String shopDetailsCuisineMain,
                          final ProductClickedSection productClickedSection,
                          final String shopDetailsSearchText,
                          final boolean isPrescriptionImageSent,
                          @NonNull final String shopDetailsShopMainCuisine) {
        try {
            final Map<String, Object> addToCartClicked = new HashMap<>();
            final String address = getAddress(session, currentState);
            final String NOTHING_SET = "(not set)";
            // Key 0 is the mandatory selected-option count and key 1 the optional one, as produced
            // by getProductChoiceQuantitySelected.
            final Map<Integer, Integer> productChoiceQuantitySelected = getProductChoiceQuantitySelected(menuProduct);
            addToCartClicked.put("productMandatoryChoiceQuantitySelected", productChoiceQuantitySelected.get(0));

            addToCartClicked.put("productOptionalChoiceQuantitySelected", productChoiceQuantitySelected.get(1));
            addToCartClicked.put("productLimitQuantity", menuProduct.getMaxQuantity());
            // The fallback section position is only computed when the event object from
            // TrackingManager does not already carry productCategoryIndex, so a value already on
            // that event is kept.
            if (!TrackingManager.getEvent(Events.ADD_TO_CART_CLICKED.getValue()).containsProperty("productCategoryIndex")) {
                addToCartClicked.put("productCategoryIndex", getSectionPosition(shop, menuProduct.getSection()));
            }
            // A custom photo wins with "custom_photo". Otherwise a non-empty image gives "photo",
            // and anything else gives "(not set)".
            addToCartClicked.put("productHasPhoto", menuProduct.hasCustomPhoto() ? "custom_photo" : menuProduct.getImage() != null && !menuProduct.getImage().isEmpty() ? "photo" : NOTHING_SET);
            addToCartClicked.put("productIsMostOrdered", menuProduct.getRating().intValue() > 0);
            addToCartClicked.put("productConfigurationErrorQty", incompleteSelectionQuantity);
            addToCartClicked.put("locationAddress", address);
            addToCartClicked.put("locationLat", session.getLatitudeForGoogleTracking());
            addToCartClicked.put("locationLon", session.getLongitudeForGoogleTracking());
            addToCartClicked.put("shopId", String.valueOf(shop.getId()));
            addToCartClicked.put("shopName", shop.getName());
            addToCartClicked.put("cuisineMain", shopDetailsCuisineMain != null ? shopDetailsCuisineMain : NOTHING_SET);
            addToCartClicked.put("shopMainCuisine", shopDetailsShopMainCuisine);
            addToCartClicked.put("upsellingItem", isUpsellingItem);
            addToCartClicked.put("productTaxRate", menuProduct.getTax() != null ? menuProduct.getTax().getRate() : NOTHING_SET);
            addToCartClicked.put("menuSection", productClickedSection != null ? productClickedSection.getValue() : NOTHING_SET);
            // getDmartCategoryId is only reached with a non-null section type. It still
            // dereferences the product's section, so a product without a section throws into the
            // catch block.
            addToCartClicked.put("dmartCategoryId", productClickedSection != null ? getDmartCategoryId(productClickedSection, menuProduct.getSection().getId()) : NOTHING_SET);
            addToCartClicked.put("discount", shop.getDiscount());
            addToCartClicked.put("productDetails", String.valueOf(menuProduct.getOptions() != null));
            addToCartClicked.put("productSku", String.valueOf(menuProduct.getId()));
            addToCartClicked.put("productQuantity", String.valueOf(menuProduct.getCount()));
            addToCartClicked.put("productName", menuProduct.getName());
            // Repeat-product clicks report the section type's value as the category. All other
            // clicks report the product's section name, or "" when it has none.
            addToCartClicked.put("productCategory", productClickedSection != null && productClickedSection == ProductClickedSection.REPEAT_PRODUCT ? productClickedSection.getValue() : getSectionName(menuProduct.getSection()));
            // The sale price applies the product's discount flag, while the next line always
            // computes the undiscounted unit price, so the two match when no discount applies.
            addToCartClicked.put("productUnitSalePrice", menuProduct.calculateMenuProductPrice(menuProduct.isAppliesDiscount()));
            addToCartClicked.put("productUnitPrice", menuProduct.calculateMenuProductPrice(false));
            addToCartClicked.put("user_id", String.valueOf(session.getUserId()));
            addToCartClicked.put("app_version", appVersion);
            addToCartClicked.put("display_size", getDisplaySizeInches(context));
            addToCartClicked.put("device_manufacturer", Build.MANUFACTURER);
            addToCartClicked.put("device_model", Build.MODEL);
            addToCartClicked.put("device", "Phone");
            // Both a null and an empty search text are reported as "(not set)".
            if (!StringUtils.isNullOrEmptyString(shopDetailsSearchText)) {
                addToCartClicked.put("productSearched", shopDetailsSearchText);
            } else {
                addToCartClicked.put("productSearched", "(not set)");
            }
            addToCartClicked.put("price", String.valueOf(menuProduct.getPrice()));
            addToCartClicked.put("popularProduct", String.valueOf(isPopularDish(menuProduct)));
            addToCartClicked.put("prescriptionPhoto", isPrescriptionImageSent);
            addToCartClicked.put("featuredProduct", String.valueOf(isFeaturedProduct));
            addToCartClicked.put("cartValue", calculateCartTotal(session));
            // "completed" requires the undiscounted cart total to be strictly above the shop
            // minimum. A total of exactly 10 against a minimum of 10 reports "minOrderValue".
            addToCartClicked.put("cartStatus", calculateCartTotalWithoutDiscount(session) > shop.getMinDeliveryAmount().doubleValue() ? "completed" : "minOrderValue");
            // getBusinessTypeString is only called when the id exists; a darkstore adds the
            // ",darkstore" suffix.
            addToCartClicked.put("businessType", shop.getBusinessTypeId() != null ? getBusinessTypeString(shop) : NOTHING_SET);
            addToCartClicked.put("substitutionOption", (menuProduct.getSubstitutionId() != null) ? menuProduct.getSubstitutionId() : NOTHING_SET);
            TrackingManager.getEvent(Events.ADD_TO_CART_CLICKED.getValue()).addProperties(addToCartClicked).send();
        } catch (final Exception e) {
            logException(e, Events.ADD_TO_CART_CLICKED);
        }
    }

    /**
     * Records a prescription photo interaction. uploadAction is "selected" for camera or gallery
     * and "closed" for either cancel location. clickLocation holds the enum constant itself. A
     * null location throws into the catch block.
     */
    public void cameraOpened(final Session session, final Shop shop, final MenuProduct product, final IMAGE_UPLOAD_LOCATION location) {
        try {
            final Map<String, Object> cameraMap = new ArrayMap<>();
            cameraMap.put("shopId", shop.getId());
            cameraMap.put("shopName", shop.getName());
            cameraMap.put("productSku", product.getId());
            cameraMap.put("productName", product.getName());
            cameraMap.put("uploadAction", (location.equals(IMAGE_UPLOAD_LOCATION.camera) || location.equals(IMAGE_UPLOAD_LOCATION.gallery)) ? "selected" : "closed");
            cameraMap.put("clickLocation", location);
            pushData(cameraMap, Events.PRESCRIPTION_PICTURE_UPLOAD);
        } catch (Exception e) {
            logException(e, Events.PRESCRIPTION_PICTURE_UPLOAD);
        }
    }

    /**
     * Reports cart removal, with deleteMethod distinguishing a whole-order delete from removing
     * the last product. Shop id and name are read before the null check on shop, so a null shop
     * ends in the catch block.
     */
    public void cartDeleted(final Shop shop, final boolean isRepeatOrder, final boolean isDeleteOrder) {
        try {
            final Map<String, Object> cartDeletedMap = new HashMap<>();
            cartDeletedMap.put("shopId", shop.getId());
            cartDeletedMap.put("shopName", shop.getName());
            cartDeletedMap.put("shopStatus", shop != null ? GetCommonVariable.getRestaurantStatus(shop) : "(not set)");
            cartDeletedMap.put("repeatedOrder", isRepeatOrder);
            cartDeletedMap.put("deleteMethod", isDeleteOrder ? "delete_order" : "remove_last_product");
            cartDeletedMap.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), TrackingExtensionsKt.getTrackingBusinessType(shop));
            pushData(cartDeletedMap, Events.CART_DELETED);
        } catch (final Exception e) {
            logException(e, Events.CART_DELETED);
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload inside the callback passed to cartManager.getCartInfo, so cart value and
     * contents come from the CartManager rather than the session. The lambda returns
     * Unit.INSTANCE, as the Kotlin function type requires. Exceptions thrown while building the
     * payload are logged under CART_LOADED and printed.
     */
    public void cartLoaded(final Session session, final Shop shop, final CartManager cartManager,
                           final List<MenuProduct> menuProductsWithImages, final List<Long> menuProductIdsWithSectionImages,
                           final String menuProductsSectionImageUrl, final String menuProductsBannerUrl,
                           final boolean upsellingIsSponsoringCampaign, final String upsellingSelectedCampaignId,
                           final boolean isCartRepeat, final boolean isFeaturedProduct, final boolean isOrderScheduled) {
        cartManager.getCartInfo((cartInfo, cartCostInfo) -> {
            try {
                final Map<String, Object> cartLoadedMap = new ArrayMap<>();
                cartLoadedMap.put("shopName", shop.getName());
                cartLoadedMap.put("shopId", shop.getId());
                cartLoadedMap.put("shopStatus", shop != null ? GetCommonVariable.getRestaurantStatus(shop) : "(not set)");
                cartLoadedMap.put("featuredProduct", isFeaturedProduct);
                cartLoadedMap.put("upsellingItem", getUpsellingItems(
                        menuProductsWithImages,
                        menuProductIdsWithSectionImages,
                        menuProductsSectionImageUrl,
                        menuProductsBannerUrl,
                        upsellingSelectedCampaignId,
                        upsellingIsSponsoringCampaign));
                // cartValue and cartStatus both use the product subtotal from the cost info. The
                // status turns "completed" only when that subtotal is strictly above the shop
                // minimum.
                cartLoadedMap.put("cartValue", cartCostInfo.productSubTotal());
                cartLoadedMap.put("cartStatus", cartCostInfo.productSubTotal() > shop.getMinDeliveryAmount().doubleValue() ? "completed" : "minOrderValue");
                cartLoadedMap.put("shopMinimumOrderValue", String.valueOf(shop.getMinDeliveryAmount()));
                // cartQuantity is the summed item quantity, so two units of one product count as
                // 2.
                cartLoadedMap.put("cartQuantity", getOrderQuantity(cartInfo.cartItemProducts()));
                cartLoadedMap.put("orderContent", getOrderContent(cartInfo.cartItemProducts()));
                cartLoadedMap.put("repeatedOrder", isCartRepeat);
                cartLoadedMap.put("cartOrigin", isOrderScheduled ? "orderScheduled" : "(not set)");
                cartLoadedMap.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), TrackingExtensionsKt.getTrackingBusinessType(shop));
                pushData(cartLoadedMap, Events.CART_LOADED);
            } catch (final Exception e) {
                logException(e, Events.CART_LOADED);
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Like cartLoaded, this reads cart data inside the getCartInfo callback. It sends a smaller
     * set of fields without quantity, upselling or business type, under CART_STARTED.
     */
    public void cartStarted(final Session session, final Shop shop, final CartManager cartManager, final boolean isCartRepeat) {
        cartManager.getCartInfo((cartInfo, cartCostInfo) -> {
            try {
                final Map<String, Object> cartStartedEvent = new HashMap<>();
                cartStartedEvent.put("shopId", shop.getId());
                cartStartedEvent.put("shopName", shop.getName());
                cartStartedEvent.put("shopStatus", shop != null ? GetCommonVariable.getRestaurantStatus(shop) : "(not set)");
                cartStartedEvent.put("cartValue", cartCostInfo.productSubTotal());
                cartStartedEvent.put("cartStatus", cartCostInfo.productSubTotal() > shop.getMinDeliveryAmount().doubleValue() ? "completed" : "minOrderValue");
                cartStartedEvent.put("orderContent", getOrderContent(cartInfo.cartItemProducts()));
                cartStartedEvent.put("repeatedOrder", isCartRepeat);
                pushData(cartStartedEvent, Events.CART_STARTED);
            } catch (final Exception e) {
                logException(e, Events.CART_STARTED);
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Unlike cartLoaded, this reads totals from the session cart. cartQuantity here is the number
     * of cart lines, not the summed units. cartUpdate carries the update type's constant name, and
     * productsUpdated carries the id of the single changed item.
     */
    public void cartUpdated(final Session session, final Shop shop, final boolean isCartRepeat, final CartTrackingWrapper.CartUpdateType type, final CartItemData cartItemData) {
        try {
            final Map<String, Object> cartUpdatedEvent = new HashMap<>();
            cartUpdatedEvent.put("shopId", shop.getId());
            cartUpdatedEvent.put("shopName", shop.getName());
            cartUpdatedEvent.put("shopStatus", shop != null ? GetCommonVariable.getRestaurantStatus(shop) : "(not set)");
            cartUpdatedEvent.put("repeatedOrder", isCartRepeat);
            cartUpdatedEvent.put("cartValue", calculateCartTotal(session));
            cartUpdatedEvent.put("cartStatus", calculateCartTotalWithoutDiscount(session) > shop.getMinDeliveryAmount().doubleValue() ? "completed" : "minOrderValue");
            cartUpdatedEvent.put("cartQuantity", session.getCart().getProducts().size());
            cartUpdatedEvent.put("productsUpdated", cartItemData.getProductId());
            cartUpdatedEvent.put("cartUpdate", type.name());
            pushData(cartUpdatedEvent, Events.CART_UPDATED);
        } catch (final Exception e) {
            logException(e, Events.CART_UPDATED);
            e.printStackTrace();
        }
    }

    /**
     * Prefers the address entered in the session. Otherwise it joins the home address text, its
     * city and the selected country with ", ". Any NullPointerException along the way, such as a
     * missing home address or country, yields an empty string. Other exceptions still propagate.
     */
    public String getAddress(final Session session, final CurrentState currentState) {
        try {
            String address;
            if (!BaseGTMHandler.getEnteredAddress(session).isEmpty()) {
                address = BaseGTMHandler.getEnteredAddress(session);
            } else {
                final Address homeAddress = currentState.getHomeAddress();
                address = TextUtils.join(", ", Arrays.asList(homeAddress.toString(), homeAddress.getCityName(), session.getSelectedCountry().getName()));
            }
            return address;
        } catch (final NullPointerException e) {
            return "";
        }
    }

    /**
     * Reports a failed product configuration with the option counts from
     * getProductChoiceSectionsQuantity and both sale and list prices. A null failedOrigin or
     * product section name lookup on a null shop throws into the catch block, which logs under
     * PRODUCT_CHOICE_FAILED.
     */
    public void productChoiceFailed(final Session session, final Shop shop, final MenuProduct product, final String errorType, final String failedOrigin) {
        try {
            final Map<String, Object> productChoiceFailedMap = new ArrayMap<>();
            final Map<Integer, Integer> productChoiceQuantityMap = getProductChoiceSectionsQuantity(product);
            productChoiceFailedMap.put("errorType", errorType);
            productChoiceFailedMap.put("shopId", shop.getId());
            productChoiceFailedMap.put("shopName", shop.getName());
            productChoiceFailedMap.put("productSku", product.getId());
            productChoiceFailedMap.put("productName", product.getName());
            productChoiceFailedMap.put("currencyCode", session.getSelectedCountry().getCurrencyIsoCode());
            productChoiceFailedMap.put("productQuantity", product.getCount());
            productChoiceFailedMap.put("productCategory", product.getSection() == null ? "(not set)" : product.getSection().getSectionName());
            productChoiceFailedMap.put("productVariant", "(not set)");
            productChoiceFailedMap.put("productUnitSalePrice", getFinalPrice(shop, product));
            productChoiceFailedMap.put("productUnitPrice", String.valueOf(product.getPrice()));
            productChoiceFailedMap.put("productMandatoryChoiceQuantity", productChoiceQuantityMap.get(0));
            // Preselected means the dialog came from cart modification or reorder and at least one
            // mandatory option already has a selection. Origin "reorder" with one selected
            // mandatory option gives true; origin "menu" always gives false.
            final boolean isPreselected = (failedOrigin.equals("cart_modify") || failedOrigin.equals("reorder"))
                    && getProductChoiceQuantitySelected(product).get(0) > 0;
            productChoiceFailedMap.put("productMandatoryChoicePreselected", isPreselected);
            productChoiceFailedMap.put("productOptionalChoiceQuantity", productChoiceQuantityMap.get(1));
            productChoiceFailedMap.put(EVENT_ORIGIN, failedOrigin);
            pushData(productChoiceFailedMap, Events.PRODUCT_CHOICE_FAILED);
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_CHOICE_FAILED);
        }
    }

    /**
     * Same option counts and prices as productChoiceFailed, plus business type, notifications and
     * dmart category id, sent on the TrackingManager event object. getDmartCategoryId needs both a
     * non-null section type and a product section; either missing throws into the catch block.
     */
    public void productChoiceOpen(final Session session, final Shop shop, final MenuProduct menuProduct, final String openOrigin, final ProductClickedSection productClickedSection) {
        try {
            final Map<String, Object> productChoiceOpenMap = new HashMap<>();
            final Map<Integer, Integer> productChoiceQuantityMap = getProductChoiceSectionsQuantity(menuProduct);
            Event productChoice = TrackingManager.getEvent(Events.PRODUCT_CHOICE_OPENED.getValue());
            productChoiceOpenMap.put("shopId", shop.getId());
            productChoiceOpenMap.put("shopName", shop.getName());
            productChoiceOpenMap.put(CheckoutTrackingEnum.BUSINESS_TYPE.getValue(), TrackingExtensionsKt.getTrackingBusinessType(shop));
            productChoiceOpenMap.put("productSku", menuProduct.getId());
            productChoiceOpenMap.put("productName", menuProduct.getName());
            productChoiceOpenMap.put("currencyCode", session.getSelectedCountry().getCurrencyIsoCode());
            productChoiceOpenMap.put("productQuantity", menuProduct.getCount());
            productChoiceOpenMap.put("productCategory", menuProduct.getSection() == null ? "(not set)" : menuProduct.getSection().getSectionName());
            productChoiceOpenMap.put("productVariant", "(not set)");
            productChoiceOpenMap.put("productUnitSalePrice", getFinalPrice(shop, menuProduct));
            productChoiceOpenMap.put("productUnitPrice", String.valueOf(menuProduct.getPrice()));
            productChoiceOpenMap.put(ATTR_NOTIFICATIONS, populateNotifications(menuProduct));
            productChoiceOpenMap.put("productMandatoryChoiceQuantity", productChoiceQuantityMap.get(0));
            final boolean isPreselected = (openOrigin.equals("cart_modify") || openOrigin.equals("reorder"))
                    && getProductChoiceQuantitySelected(menuProduct).get(0) > 0;
            productChoiceOpenMap.put("productMandatoryChoicePreselected", isPreselected);
            productChoiceOpenMap.put("productOptionalChoiceQuantity", productChoiceQuantityMap.get(1));
            productChoiceOpenMap.put("dmartCategoryId", getDmartCategoryId(productClickedSection, menuProduct.getSection().getId()));
            // eventOrigin is only written when the event object lacks it, so an origin already on
            // that event takes precedence over openOrigin.
            if (!productChoice.containsProperty(EVENT_ORIGIN)) {
                productChoiceOpenMap.put(EVENT_ORIGIN, openOrigin);
            }
            productChoice.addProperties(productChoiceOpenMap).send();
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_CHOICE_OPENED);
        }
    }

    /**
     * Yields "(not set)" or a "|"-joined list. Only the delivery-fee entry can be added, so the
     * result is one of two values.
     */
    @NonNull
    private String populateNotifications(final MenuProduct menuProduct) {
        final List<String> notifications = new ArrayList<>();
        if (menuProduct.hasDeliveryFee()) {
            notifications.add(DELIVERY_FREE_NOTIFICATION);
        }
        return notifications.isEmpty() ? "(not set)" : TextUtils.join("|", notifications);
    }

    /**
     * Tracks a product tap on the shop profile. It sends the payload on the TrackingManager event
     * object. When the shop is null, the shop fields fall back to "(not set)".
     */
    @Deprecated
    public void productClicked(@NonNull final MenuProduct menuProduct,
                               final int sectionIndex,
                               final String searchString,
                               @Nullable final ProductClickedSection productClickedSection,
                               final Shop shop,
                               final boolean isUpsellingItem,
                               final boolean isBranded,
                               final boolean isSuggestedSearch,
                               final boolean isEnriched,
                               final List<ShelveSectionViewModel> shelvesSectionViewModelList,
                               @Nullable final String clickLocation) {
        try {
            final Map<String, Object> productClickedMap = new ArrayMap<>();
            final String NOTHING_SET = "(not set)";
            if (shop != null) {
                productClickedMap.put("shopId", shop.getId());
                productClickedMap.put("shopOpen", shop.isOpen());
                productClickedMap.put("shopClosePreorder", shop.isPreorderAvailable());
                productClickedMap.put("shopName", shop.getName());
                productClickedMap.put("discount", shop.getDiscount());
            } else {
                productClickedMap.put("shopId", NOTHING_SET);
                productClickedMap.put("shopOpen", NOTHING_SET);
                productClickedMap.put("shopClosePreorder", NOTHING_SET);
                productClickedMap.put("shopName", NOTHING_SET);
                productClickedMap.put("discount", NOTHING_SET);
            }
            if (menuProduct.getTax() != null) {
                productClickedMap.put("productTaxRate", menuProduct.getTax().getRate());
            }
            productClickedMap.put("searchIsSuggested", isSuggestedSearch);
            productClickedMap.put("searchIsOrganic", isBranded);
            productClickedMap.put("sectionHasPhoto", isEnriched);
            productClickedMap.put("clickLocation", (TextUtils.isEmpty(clickLocation)) ? NOTHING_SET : clickLocation);
            productClickedMap.put("productLimitQuantity", menuProduct.getMaxQuantity());
            productClickedMap.put("productIsMostOrdered", menuProduct.isMostRequested());
            productClickedMap.put("productHasPhoto", menuProduct.getImage() != null);
            productClickedMap.put("upsellingItem", isUpsellingItem);
            // This put replaces the productTaxRate written above. With a tax the value is the
            // same, and without one it becomes "(not set)".
            productClickedMap.put("productTaxRate", menuProduct.getTax() != null ? menuProduct.getTax().getRate() : NOTHING_SET);
            productClickedMap.put("hasDescription", menuProduct.getDescription() != null);
            productClickedMap.put("productUnitSalePrice", menuProduct.calculateMenuProductPrice(true));
            // Comparing with == is null-safe, so a null section type falls through to the
            // product's section name or "(not set)".
            productClickedMap.put("productCategory", productClickedSection == ProductClickedSection.REPEAT_PRODUCT ? productClickedSection.getValue() : menuProduct.getSection() != null ? menuProduct.getSection().getSectionName() : NOTHING_SET);
            if (!TrackingManager.getEvent(Events.PRODUCT_CLICKED.getValue()).containsProperty("productCategoryIndex")) {
                // As in addToCart, a productCategoryIndex already on the event object is kept.
                // getSectionPosition handles a null shop by returning "(not set)".
                productClickedMap.put("productCategoryIndex", getSectionPosition(shop, menuProduct.getSection()));
            }
            productClickedMap.put("productSku", menuProduct.getId());
            productClickedMap.put("productUnitPrice", menuProduct.getPrice());
            // The ecommerce block is only added when the product has a named section and shelves
            // were supplied. With shelves but no match, it still carries an empty products list.
            if (menuProduct.getSection() != null && !TextUtils.isEmpty(menuProduct.getSection().getSectionName())) {
                if (shelvesSectionViewModelList != null && !shelvesSectionViewModelList.isEmpty()) {
                    final Map<String, Object> shelvesShown = getShelvesClick(shelvesSectionViewModelList, menuProduct.getSection().getSectionName(), menuProduct.getId());
                    productClickedMap.put("ecommerce", shelvesShown);
                }
            }
            if (productClickedSection != null) {
                productClickedMap.put("menuSection", String.valueOf(productClickedSection.getValue()));
            } else {
                productClickedMap.put("menuSection", NOTHING_SET);
            }
            // -1 marks an unknown index and is reported as "(not set)"; every other value, 0
            // included, is sent as is.
            if (sectionIndex != -1) {
                productClickedMap.put("productIndex", sectionIndex);
            } else {
                productClickedMap.put("productIndex", NOTHING_SET);
            }
            productClickedMap.put("productSearched", searchString != null && !searchString.isEmpty() ? searchString : NOTHING_SET);
            productClickedMap.put("productName", menuProduct.getName());
            TrackingManager.getEvent(Events.PRODUCT_CLICKED.getValue()).addProperties(productClickedMap).send();
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_CLICKED);
        }
    }

    /**
     * A quantity of 0 is reported as the string "Not set", and a missing section as "not set".
     * Both differ in spelling from the "(not set)" used elsewhere. A null section type throws into
     * the catch block.
     */
    public void productSearchClicked(final Session session, final ProductClickedSection productClickedSection, final MenuSection sectionSelected, final Shop shop, final int quantitySelected) {
        try {
            final Map<String, Object> searchAutocompleteMap = new HashMap<>();
            searchAutocompleteMap.put("menuSection", productClickedSection.getValue());
            searchAutocompleteMap.put("shopItemsQuantity", quantitySelected == 0 ? "Not set" : quantitySelected);
            searchAutocompleteMap.put("productCategory", sectionSelected != null ? sectionSelected.getSectionName() : "not set");
            searchAutocompleteMap.put("productCategoryIndex", getSectionPosition(shop, sectionSelected));
            searchAutocompleteMap.put("shopId", shop.getId());
            pushData(searchAutocompleteMap, Events.PRODUCT_SEARCH_CLICKED);
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_SEARCH_CLICKED);
        }
    }

    /**
     * Reports a search with no results. The suggested products are encoded as "count:id,..." or
     * "(not set)", and the category position comes from getSectionPosition. A null shop or section
     * type throws into the catch block.
     */
    @Deprecated
    public void productSearchFailed(final Session session,
                                    final String itemsInfo,
                                    final int shopItemsQty,
                                    final ProductClickedSection productClickedSection,
                                    final MenuSection sectionSelected,
                                    final Shop shop,
                                    final boolean isItemsSuggested,
                                    final boolean isSearchIsOrganic,
                                    final List<RestaurantMenuItem> menuItemsViewModels) {
        try {
            final Map<String, Object> search404AutocompleteMap = new HashMap<>();
            search404AutocompleteMap.put("productSuggested", getProductSuggestedSearchFiled(menuItemsViewModels));
            search404AutocompleteMap.put("shopId", shop.getId());
            search404AutocompleteMap.put("menuSection", productClickedSection.getValue());
            search404AutocompleteMap.put("productSearched", itemsInfo);
            search404AutocompleteMap.put("isSuggested", isItemsSuggested);
            search404AutocompleteMap.put("searchIsOrganic", isSearchIsOrganic);
            search404AutocompleteMap.put("shopItemsQuantity", shopItemsQty);
            search404AutocompleteMap.put("productCategory", sectionSelected != null ? sectionSelected.getSectionName() : "(not set)");
            search404AutocompleteMap.put("productCategoryIndex", getSectionPosition(shop, sectionSelected));
            pushData(search404AutocompleteMap, Events.PRODUCT_SEARCH_FAILED);
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_SEARCH_FAILED);
        }
    }

    /**
     * Reports a successful menu search with the same search context as productSearchFailed plus
     * the chosen sorting.
     */
    @Deprecated
    public void productSearchSuccess(final Session session,
                                     final String itemsInfo,
                                     final int shopItemsQty,
                                     final ProductClickedSection productClickedSection,
                                     final MenuSection sectionSelected,
                                     final Shop shop,
                                     final boolean isItemsSuggested,
                                     final boolean isSearchIsOrganic,
                                     final String sortingSelected) {
        try {
            final Map<String, Object> searchSuccessAutocompleteMap = new HashMap<>();
            searchSuccessAutocompleteMap.put("shopId", shop.getId());
            searchSuccessAutocompleteMap.put("menuSection", productClickedSection.getValue());
            searchSuccessAutocompleteMap.put("productSearched", itemsInfo);
            searchSuccessAutocompleteMap.put("shopItemsQuantity", shopItemsQty);
            searchSuccessAutocompleteMap.put("isSuggested", isItemsSuggested);
            searchSuccessAutocompleteMap.put("searchIsOrganic", isSearchIsOrganic);
            searchSuccessAutocompleteMap.put("productCategory", sectionSelected != null ? sectionSelected.getSectionName() : "(not set)");
            searchSuccessAutocompleteMap.put("productCategoryIndex", getSectionPosition(shop, sectionSelected));
            // A null sorting gives "(not set)" and an empty one "Default". Otherwise each ":"
            // becomes "_", so "price:asc" is sent as "price_asc".
            searchSuccessAutocompleteMap.put("productSortingSelected", sortingSelected != null ? sortingSelected.isEmpty() ? "Default" : sortingSelected.replace(':', '_') : "(not set)");

            pushData(searchSuccessAutocompleteMap, Events.PRODUCT_SEARCH_SUCCESS);
        } catch (final Exception e) {
            logException(e, Events.PRODUCT_SEARCH_SUCCESS);
        }
    }

    /**
     * The user counts as logged in when the session's user hash is non-null and non-empty. The
     * flag is sent as the string "true" or "false".
     */
    public void profileShareClicked(final Session session, final Shop shop, final String sharedDeeplink) {
        try {
            final Map<String, Object> profileShareClicked = new HashMap<>();
            final String address = BaseGTMHandler.getEnteredAddress(session);
            final boolean isUserLoggedIn = session.getUserHash() != null && !session.getUserHash().equals("");
            profileShareClicked.put("locationAddress", address);
            profileShareClicked.put("locationLat", session.getLatitudeForGoogleTracking());
            profileShareClicked.put("locationLon", session.getLongitudeForGoogleTracking());
            profileShareClicked.put("shopId", String.valueOf(shop.getId()));
            profileShareClicked.put("shopName", shop.getName());
            profileShareClicked.put("userLoggedIn", String.valueOf(isUserLoggedIn));
            profileShareClicked.put("sharedDeeplink", sharedDeeplink);
            pushData(profileShareClicked, Events.PROFILE_SHARE_CLICKED);
        } catch (final Exception e) {
            logException(e, Events.PROFILE_SHARE_CLICKED);
        }
    }

    /**
     * Uses snake_case keys and string values, unlike the other events. The price is the removed
     * cart item's amount, and the city falls back to "(not set)" when none is selected.
     */
    public void removeFromCart(final Context context, final Session session, final Shop shop, final CartItemData removedCartProduct, final String appVersion) {
        try {
            final Map<String, Object> removeCartFromCartMap = new HashMap<>();
            final String city = session.getSelectedCity() != null ? session.getSelectedCity().getName() : "(not set)";
            removeCartFromCartMap.put("user_id", String.valueOf(session.getUserId()));
            removeCartFromCartMap.put("product_id", String.valueOf(removedCartProduct.getProductId()));
            removeCartFromCartMap.put("vendor_id", String.valueOf(shop.getId()));
            removeCartFromCartMap.put("vendor_name", shop.getName());
            removeCartFromCartMap.put("price", String.valueOf(removedCartProduct.getProductAmount()));
            removeCartFromCartMap.put("city", city);
            removeCartFromCartMap.put("latitude", session.getLatitudeForGoogleTracking());
            removeCartFromCartMap.put("longitude", session.getLongitudeForGoogleTracking());
            removeCartFromCartMap.put("app_version", appVersion);
            removeCartFromCartMap.put("display_size", getDisplaySizeInches(context));
            removeCartFromCartMap.put("device_manufacturer", Build.MANUFACTURER);
            removeCartFromCartMap.put("device_model", Build.MODEL);
            removeCartFromCartMap.put("device", "Phone");
            pushData(removeCartFromCartMap, Events.REMOVE_CART_CLICKED);
        } catch (final Exception e) {
            logException(e, Events.REMOVE_CART_CLICKED);
        }
    }

    /**
     * Accepts a mixed list and considers only ShelveSectionViewModel entries. It collects every
     * branded shelf, but keeps only the last voucher shelf, since later ones overwrite earlier
     * ones. Branded shelves are tracked before the voucher shelf. A null or empty list does
     * nothing.
     */
    public void shelvesLoaded(final Session session, final Shop shop, final List<Object> shelvesSectionViewModels) {
        if (shelvesSectionViewModels != null) {
            if (shelvesSectionViewModels.size() > 0) {
                boolean voucherAlreadyTracked = false;
                try {
                    final List<ShelveSectionViewModel> brandedShelveViewModels = new ArrayList<>();
                    ShelveSectionViewModel voucherShelveViewModel = null;
                    for (final Object shelvesSectionViewModel : shelvesSectionViewModels) {
                        if (shelvesSectionViewModel instanceof ShelveSectionViewModel) {
                            if (((ShelveSectionViewModel) shelvesSectionViewModel).isBranded()) {
                                brandedShelveViewModels.add((ShelveSectionViewModel) shelvesSectionViewModel);
                            }
                            if (((ShelveSectionViewModel) shelvesSectionViewModel).isVoucherProducts()) {
                                voucherShelveViewModel = (ShelveSectionViewModel) shelvesSectionViewModel;
                            }
                        }
                    }
                    if (brandedShelveViewModels.size() > 0) {
                        brandedShelveLoaded(session, shop, brandedShelveViewModels);
                    }
                    // voucherAlreadyTracked is set just before voucher tracking starts. Any
                    // exception reaching the outer catch after that point is logged under
                    // PRODUCT_COUPON_LOADED; one before it is logged under BRANDED_SHELVE_LOADED.
                    if (voucherShelveViewModel != null) {
                        voucherAlreadyTracked = true;
                        voucherShelveLoaded(session, shop, voucherShelveViewModel);
                    }
                } catch (final Exception e) {
                    if (voucherAlreadyTracked) {
                        logException(e, Events.PRODUCT_COUPON_LOADED);
                    } else {
                        logException(e, Events.BRANDED_SHELVE_LOADED);
                    }
                }
            }
        }
    }

    /**
     * Pushes SECTIONDETAIL_LOADED with the origin lowercased, or "(not set)" when empty. A null
     * origin throws into the catch block.
     */
    public void trackSectionDetailsLoaded(final Session session,
                                          final long shopId,
                                          final String itemsInfo,
                                          final String productCategory,
                                          final int position,
                                          final String sectionDetailsOrigin) {
        try {
            final Map<String, Object> sectionDetailsLoaded = new HashMap<>();
            sectionDetailsLoaded.put("shopId", shopId);
            sectionDetailsLoaded.put("shopItemsQuantity", itemsInfo);
            sectionDetailsLoaded.put("productCategory", productCategory);
            sectionDetailsLoaded.put("sectionDetailsOrigin", (sectionDetailsOrigin.isEmpty()) ? "(not set)" : sectionDetailsOrigin.toLowerCase());
            sectionDetailsLoaded.put("productCategoryIndex", position);
            pushData(sectionDetailsLoaded, Events.SECTIONDETAIL_LOADED);
        } catch (Exception e) {
            logException(e, Events.SECTIONDETAIL_LOADED);
        }
    }

    /**
     *
     * @param session               the current session
     * @param shopId                value of shop
     * @param itemInfo              value sent as the shop items quantity
     * @param productCategory       the product category the user interacted with
     * @param categoryIndex         position of the selected category, or null when not set
     * @param sectionDetailsOrigin  tracking origin, "search" when empty
     * @param toBeSearched          contains the string that user search for a product
     * @param sortingSelected       selected sorting, "Default" when empty
     */
    public void trackSectionDetailsUpdated(final Session session,
                                           final long shopId,
                                           final String itemInfo,
                                           final String productCategory,
                                           final String categoryIndex,
                                           final String sectionDetailsOrigin,
                                           final String toBeSearched,
                                           final String sortingSelected) {
        // The payload is pushed under PRODUCT_SORTED, and the origin is lowercased like in
        // trackSectionDetailsLoaded.
        try {
            final Map<String, Object> sectionDetailsUpdated = new HashMap<>();
            sectionDetailsUpdated.put("shopId", shopId);
            sectionDetailsUpdated.put("shopItemsQuantity", itemInfo);
            sectionDetailsUpdated.put("productCategory", productCategory);
            sectionDetailsUpdated.put("sectionDetailsOrigin", (sectionDetailsOrigin.isEmpty()) ? "search" : sectionDetailsOrigin.toLowerCase());
            sectionDetailsUpdated.put("productCategoryIndex", (categoryIndex == null) ? "(not set)" : categoryIndex);
            sectionDetailsUpdated.put("searched", toBeSearched);
            // Besides the "Default" fallback, a null sorting gives "(not set)" and each ":"
            // becomes "_", matching productSearchSuccess.
            sectionDetailsUpdated.put("productSortingSelected", sortingSelected != null ? (sortingSelected.isEmpty()) ? "Default" : sortingSelected.replace(':', '_') : "(not set)");
            pushData(sectionDetailsUpdated, Events.PRODUCT_SORTED);
        } catch (Exception e) {
            logException(e, Events.PRODUCT_SORTED);
        }
    }

    /**
     * Reports a page of the expanded shop details list. A null shop or section type falls back to
     * "(not set)" instead of throwing.
     */
    public void trackShopDetailsExpandedPaging(final Session session, final Shop shop, final ProductClickedSection section, final String searchString, final int firstIndex, final int lastIndex, final int items, final int pageNumber) {
        try {
            final Map<String, Object> shopDetailsExpandedPaging = new HashMap<>();
            if (shop != null) {
                shopDetailsExpandedPaging.put("shopId", shop.getId());
                shopDetailsExpandedPaging.put("businessType", getBusinessTypeFromShop(shop));
            } else {
                shopDetailsExpandedPaging.put("shopId", "(not set)");
                shopDetailsExpandedPaging.put("businessType", "(not set)");
            }

            if (section != null) {
                shopDetailsExpandedPaging.put("menuSection", section.getValue());
            } else {
                shopDetailsExpandedPaging.put("menuSection", "(not set)");
            }

            shopDetailsExpandedPaging.put("productSearched", (searchString == null || searchString.isEmpty()) ? "(not set)" : searchString);
            // Sends the visible range as "first,last"; indices 0 and 19 give "0,19".
            shopDetailsExpandedPaging.put("pagination", firstIndex + "," + lastIndex);
            shopDetailsExpandedPaging.put("pageItemsQuantity", items);
            shopDetailsExpandedPaging.put("page", pageNumber);

            pushData(shopDetailsExpandedPaging, Events.SHOP_DETAILS_EXPANDED);
        } catch (Exception e) {
            logException(e, Events.SHOP_DETAILS_EXPANDED);
        }
    }

    /**
     * Business type here includes the darkstore suffix from getBusinessTypeString. A null shop
     * throws into the catch block.
     */
    public void trackShopDetailsViewClicked(final Session session, final Shop shop, final String categoryQuantity, final String viewType) {
        try {
            final Map<String, Object> shopDetailsViewClicked = new HashMap<>();
            shopDetailsViewClicked.put("shopId", shop.getId());
            shopDetailsViewClicked.put("shopCategoryQuantity", categoryQuantity);
            shopDetailsViewClicked.put("businessType", getBusinessTypeString(shop));
            shopDetailsViewClicked.put("shopDetailsViewType", viewType);
            pushData(shopDetailsViewClicked, Events.SHOP_DETAILS_VIEW_CLICKED);
        } catch (final Exception e) {
            logException(e, Events.SHOP_DETAILS_VIEW_CLICKED);
        }
    }

    /**
     * Sends the upselling_clicked event built in one chain, with productSku always "(not set)".
     * There is no try/catch, so an exception such as one from a null shop or product reaches the
     * caller.
     */
    public void upsellingClicked(final Shop shop, final MenuProduct menuProduct,
                                 final List<Long> menuProductIdsWithSectionImages,
                                 final String menuProductsSectionImageUrl,
                                 final String menuProductsBannerUrl,
                                 final String origin,
                                 final boolean isSponsoringCampaign,
                                 final String campaignId) {
        // Note the argument order: campaignId goes into getUpsellingItem's upsellingId parameter,
        // which comes after the two URLs.
        final Event upsellingClickedCustomEvent = TrackingManager.getEvent("upselling_clicked")
                .addProperty("productSku", "(not set)").addProperty("shopId", shop.getId())
                .addProperty("upsellingItem", getUpsellingItem(
                        menuProduct,
                        menuProductIdsWithSectionImages,
                        menuProductsSectionImageUrl,
                        menuProductsBannerUrl,
                        campaignId,
                        isSponsoringCampaign))
                .addProperty("upsellingOrigin", origin);
        upsellingClickedCustomEvent.send();
    }

    /**
     * Sends upselling_loaded with the list encoding from getUpsellingItems. A null or empty
     * product list gives an empty upsellingItem. As in upsellingClicked, exceptions are not caught
     * here.
     */
    public void upsellingLoaded(final Shop shop, final List<MenuProduct> menuProducts,
                                final List<Long> menuProductIdsWithSectionImages,
                                final String menuProductsSectionImageUrl,
                                final String menuProductsBannerUrl,
                                final String origin,
                                final boolean isSponsoringCampaign,
                                final String campaignId) {
        final Event upsellingClickedCustomEvent = TrackingManager.getEvent("upselling_loaded")
                .addProperty("productSku", "(not set)")
                .addProperty("shopId", shop.getId())
                .addProperty("upsellingItem", getUpsellingItems(
                        menuProducts,
                        menuProductIdsWithSectionImages,
                        menuProductsSectionImageUrl,
                        menuProductsBannerUrl,
                        campaignId,
                        isSponsoringCampaign
                ))
                .addProperty("upsellingOrigin", origin);
        upsellingClickedCustomEvent.send();
    }

    /**
     * Where the prescription photo flow ended. camera and gallery are reported as uploadAction
     * "selected"; the two cancel values as "closed".
     */
    public enum IMAGE_UPLOAD_LOCATION {
        gallery, camera, cancel_button, cancel_outside;
    }
}
