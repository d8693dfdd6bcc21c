/*
 * Builds and holds the mixed list of UI models for a shop's menu screen, in one of two layouts: a
 * flat list of section headers and product rows via populateProductsMenuList, or one horizontal
 * shelf per section via populateShelveMenuViewModelList. Both paths append to the shared
 * productsUiModels list, then insert extra blocks at the top, so the final head order is demand,
 * persuasion, then popular dishes, followed by a best-seller carousel placed by position.
 * menuSections, productsAux and productsUiModels are kept between calls and are not cleared here,
 * so repeated population calls accumulate. Navigation entries are derived afterwards from the
 * finished list, so populateSectionNavigationList must run after a population call and before
 * updateSectionNavigationList.
 */
package com.renretix.shopdetail.presenter;

import androidx.annotation.NonNull;

import com.renretix.R;
import com.renretix.agevalidation.AgeValidationViewModel;
import com.renretix.baseui.models.ImageResource;
import com.renretix.baseui.utils.ui.ResourceHelper;
import com.renretix.detail.entities.ui.BannerCarouselUiModel;
import com.renretix.detail.entities.ui.BannerOrigin;
import com.renretix.detail.entities.ui.BannerUiModel;
import com.renretix.detail.entities.ui.ProductListUiModel;
import com.renretix.detail.entities.ui.ShopDemandUIModelRenderer;
import com.renretix.detail.views.component.bestsellercarousel.BestSellerCarouselUIModelRender;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoTrackingEnum;
import com.renretix.listadapters.items.RestaurantMenuItem;
import com.renretix.listadapters.items.SectionHeaderListViewModel;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.Session;
import com.renretix.models.models.banner.BannerProduct;
import com.renretix.models.models.banner.MenuBanner;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.MeasurementUnit;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.utils.PizzaPizzaHelper;
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner;
import com.renretix.ncr_banners.view.uimodels.BrandedBannerCarruselUIModel;
import com.renretix.shopdetail.ShelveMenuItemClickedListener;
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionUIModel;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionViewModel;
import com.renretix.shopdetail.cells.lastproducts.LastProductViewModel;
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionViewModel;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionUIModel;
import com.renretix.shopdetail.cells.populardishes.PopularDishesViewModel;
import com.renretix.shopdetail.cells.sectionslist.SectionListViewModel;
import com.renretix.shopdetail.cells.shelve.ShelveSectionViewModel;
import com.renretix.shopdetail.navigationsection.NavigationSection;
import com.renretix.shopdetail.navigationsection.NavigationSectionHandler;
import com.renretix.shopdetail.persuasion.PersuasionHandler;
import com.renretix.shopdetail.viewmodel.ProductListData;
import com.renretix.shopdetail.viewmodel.ProductListExtraData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class MenuItemListHelper {

    /**
     * Ordinal of the section header before which the list layout's best-seller carousel is
     * inserted; 3 places it ahead of the third header.
     */
    private static final int BEST_SELLER_POSITION = 3;

    /**
     * Every section this helper has seen; the branded-banner, section-list and shelf methods
     * append to it, so it can hold the same section more than once.
     */
    private List<MenuSection> menuSections;
    private ArrayList<NavigationSection> sectionNavigations;
    private ArrayList<Object> productsUiModels;
    private ArrayList<Object> sectionListViewModels;

    /**
     * Sections iterated by the list layout; when extraData has no menu sections, it keeps its
     * value from an earlier call.
     */
    private List<MenuSection> sections;
    /**
     * Each product converted by the most recent population pass, in conversion order; the list and
     * shelf paths replace it, while the single-list converters create it only when it is null and
     * then append.
     */
    private ArrayList<MenuProduct> productsAux;
    /**
     * Products of all non-empty sections from the last list-layout pass; null until that pass
     * runs.
     */
    private ArrayList<MenuProduct> totalProducts;

    private ResourceHelper resourceHelper;
    private NavigationSectionHandler navigationSectionHandler;
    private PersuasionHandler persuasionHandler;
    private MenuBanner menuBanner;

    /**
     * Insertion cursor for addItemInProductViewModels(Object); it starts at 0 and is
     * pre-incremented, so the first insert lands at index 1.
     */
    private int position;

    @Inject
    public MenuItemListHelper(NavigationSectionHandler navigationSectionHandler, PersuasionHandler persuasionHandler) {
        // ResourceHelper is fetched from Koin, not injected; sectionNavigations, productsAux,
        // totalProducts and sections start as null.
        resourceHelper = KoinJavaComponent.get(ResourceHelper.class);
        menuSections = new ArrayList<>();
        productsUiModels = new ArrayList<>();
        sectionListViewModels = new ArrayList<>();
        this.navigationSectionHandler = navigationSectionHandler;
        this.persuasionHandler = persuasionHandler;
        position = 0;
    }

    /**
     * Inserts the carousel just before the third SectionHeaderListViewModel. Trace: [persuasion,
     * headerA, p1, headerB, p2, headerC, p3] reaches count 3 at i = 5, so position is 5 and the
     * carousel goes ahead of headerC. With fewer than three headers, position ends equal to the
     * list size and nothing is inserted.
     */
    private void addBestSellerCarouselItemList(boolean showBestSellerCarousel) {
        // Local counter; it shadows the position field, which stays untouched.
        int position = 0;
        int count = 0;

        for (int i = 0; i < productsUiModels.size(); i++) {
            if (productsUiModels.get(i) instanceof SectionHeaderListViewModel) {
                count++;
            }

            if (count == BEST_SELLER_POSITION) {
                break;
            }

            position++;
        }

        // The size check covers the case of too few headers; the type check skips insertion when
        // the element at that index is already a carousel.
        if (productsUiModels.size() > position && !(productsUiModels.get(position) instanceof BestSellerCarouselUIModelRender)) {
            productsUiModels.add(position, new BestSellerCarouselUIModelRender(resourceHelper.getString(R.string.tab_menu_best_seller), showBestSellerCarousel));
        }
    }

    /**
     * Inserts the carousel at two past the index of the first shelf, i.e. after the first two
     * shelves. Trace: [popularDishes, shelf1, shelf2, shelf3] finds the first shelf at 1, so
     * position is 3 and the carousel goes before shelf3. Without any shelf, position becomes size
     * + 2 and nothing is added.
     */
    private void addBestSellerCarouselItemShelves(boolean showBestSellerCarousel) {
        int position = 2;

        for (int i = 0; i < productsUiModels.size(); i++) {
            if (productsUiModels.get(i) instanceof ShelveSectionViewModel) {
                break;
            }
            position++;
        }

        if (productsUiModels.size() > position && !(productsUiModels.get(position) instanceof BestSellerCarouselUIModelRender)) {
            productsUiModels.add(position, new BestSellerCarouselUIModelRender(resourceHelper.getString(R.string.tab_menu_best_seller), showBestSellerCarousel));
        }
    }

    /**
     * Keeps the demand component at index 0 in step with isDemand: it is removed when present but
     * no longer wanted, and added only when absent. An empty productsUiModels counts as absent.
     * It runs after persuasion and popular dishes are inserted at 0, so demand ends up
     * first.
     */
    private void addDemandComponent(final boolean isDemand, final Long shopId) {
        if (!productsUiModels.isEmpty() && productsUiModels.get(0) instanceof ShopDemandUIModelRenderer) {
            if (!isDemand) {
                productsUiModels.remove(0);
            }
        } else {
            if (isDemand) {
                productsUiModels.add(0, new ShopDemandUIModelRenderer(shopId));
            }
        }
    }

    /**
     * Shifts later elements right; throws IndexOutOfBoundsException if the cursor has run past the
     * list size.
     */
    private void addItemInProductViewModels(final Object item) {
        position++;
        productsUiModels.add(position, item);
    }

    /**
     * Appends loading rows to the converted items: one when exactly one product is left beyond
     * those converted, otherwise two. Example: totalProducts 20 with 19 items adds one; 18 items,
     * or 20 items (difference 0), adds two.
     */
    private void addPagingItems(final List<RestaurantMenuItem> menuItems, final int totalProducts) {
        if ((totalProducts - menuItems.size()) == 1) {
            menuItems.add(createPagingMenuItem());
        } else {
            menuItems.add(createPagingMenuItem());
            menuItems.add(createPagingMenuItem());
        }
    }

    /**
     * Converts one product and records it in productsAux, which the caller must have created. The
     * shop discount is written onto the product when positive, so the product is mutated in place.
     */
    private RestaurantMenuItem convertMenuProductToRestaurantMenuItem(final MenuProduct product, final MenuSection section, final Shop shop,
                                                                      final Session session, final Map<Long, MeasurementUnit> measurementUnits) {

        if (shop.getDiscount() > 0) {
            product.setDiscount(shop.getDiscount());
        }

        productsAux.add(product);

        if (section != null) {
            // The product gets a fresh section holding only name, tags and age-check flag, not the
            // caller's section object.
            product.setSection(new MenuSection(section.getSectionName(), section.getTags(), section.getRequiresAgeCheck()));
        }

        // Discounted price as a percentage off the shop discount. Example: price 200 and discount
        // 10 give 200 - 2000/100 = 180. Products that do not apply discounts get 0.
        double discount = product.isAppliesDiscount() ?
                product.getPrice() - (product.getPrice() * shop.getDiscount()) / 100 : 0;
        // A result equal to the full price (discount 0) is turned into 0, so 0 always means no
        // discounted price to show.
        discount = product.getPrice() == discount ? 0 : discount;

        final boolean isEspecialidadPorMitad = PizzaPizzaHelper.getPizzaPizzaHelper().isEspecialidadPorMitad(shop, session, product);


        MeasurementUnit measurementUnit = null;
        // The unit is looked up by id in the supplied map; it stays null when the product has no
        // unit or no map was given.
        if (product.getMeasurementUnit() != null && measurementUnits != null) {
            measurementUnit = measurementUnits.get(product.getMeasurementUnit().getId());
        }

        // A null section yields an empty section name.
        return new RestaurantMenuItem(product.getId(), product.getName(), product.getPrice(),
                discount, product.getDescription(), product.getRating() != null && product.getRating() > 0,
                section == null ? "" : section.getSectionName(), section,
                isEspecialidadPorMitad, product.isPriceFrom(),
                getProductImageUrl(product), product,
                measurementUnit,
                product.getPricePerMeasurementUnit());
    }

    private RestaurantMenuItem createPagingMenuItem() {
        // view type of the loading row shown while paging
        return new RestaurantMenuItem(5);
    }

    /**
     * Returns an empty string rather than null when the section has no banner image, so callers
     * always get a non-null path for ImageResource.
     */
    @NonNull
    private String getBannerImageUrl(final MenuSection section) {
        String sectionImage = "";
        if (section.getBannerImage() != null && !section.getBannerImage().isEmpty()) {
            sectionImage = String.format("https://images.example/image/shop/ab-tests/shop-details/branded-shelves/%1$s?webp=1", section.getBannerImage());
        }
        return sectionImage;
    }

    /**
     * Returns null when the product has no image name; otherwise the name is formatted into the
     * product image URL, with hasCustomPhoto choosing between the two formatted variants.
     */
    private String getProductImageUrl(final MenuProduct product) {
        String productImage = null;
        if (product.getImage() != null && !product.getImage().isEmpty()) {
            StringBuilder url = new StringBuilder();
            String productImageStrict = String.format("https://images.example/image/shop/products/%1$s?webp=1&quality=90&width=200", product.getImage());
            String productImageResize = String.format("https://images.example/image/shop/products/%1$s?webp=1&quality=90&width=200", product.getImage());
            url.append(product.hasCustomPhoto() ? productImageStrict : productImageResize);
            productImage = url.toString();
        }

        return productImage;
    }

    /**
     * List-layout builder. For each non-empty section it appends a header, an
     * AgeValidationViewModel when the section requires it, then one row per product; afterwards it
     * adds the top blocks and the best-seller carousel, and finally appends the feedback button at
     * the end.
     */
    private void internalPopulateProductsMenuList(final ProductListData data, final ProductListExtraData extraData, final Long shopId, final boolean isDemand, final boolean showBestSellerCarousel) {
        totalProducts = new ArrayList<>();
        ArrayList<MenuProduct> popularDishProducts = new ArrayList<>();
        productsAux = new ArrayList<>();
        menuSections = extraData.getMenuSections();
        if (menuSections != null) {
            sections = menuSections;
            final String menuBannerUrl = extraData.getBannerUrl();
            final BannerProduct bannerProduct = extraData.getProductBanner();
            // The banner is replaced only when a URL is present; a missing product banner gives
            // product id 0L, and a missing URL keeps any earlier banner.
            if (menuBannerUrl != null && bannerProduct != null) {
                menuBanner = new MenuBanner(menuBannerUrl, bannerProduct.getProductId());
            } else if (menuBannerUrl != null) {
                menuBanner = new MenuBanner(menuBannerUrl, 0L);
            }
        }

        final BusinessType businessType = data.getBusinessType();

        for (MenuSection section : sections) {
            final ArrayList<MenuProduct> sectionProducts = section.getProducts();

            // Empty sections get no header, so they are not counted when the best-seller carousel
            // is placed.
            if (!sectionProducts.isEmpty()) {
                final Object menuSectionViewModel = new SectionHeaderListViewModel(section.getId(), section.getSectionName(),
                        section.getSectionImage(), businessType,
                        false, section.getDiscountVoucher());
                productsUiModels.add(menuSectionViewModel);

                totalProducts.addAll(sectionProducts);

                if (section.getRequiresAgeCheck()) {
                    productsUiModels.add(new AgeValidationViewModel());
                }
            }

            for (int i = 0; i < sectionProducts.size(); i++) {
                final MenuProduct product = sectionProducts.get(i);

                final int discount = data.getDiscount();

                // Joker availability overrides any discount: with appliesDiscount false,
                // discountedPrice below comes out 0.
                if (data.isJokerAvailable()) {
                    product.setDiscount(0);
                    product.setAppliesDiscount(false);
                } else if (discount > 0) {
                    product.setDiscount(discount);
                }

                product.setSection(new MenuSection(section.getSectionName(), section.getTags(), section.getRequiresAgeCheck()));

                productsAux.add(product);

                // Uses the list-level discount from data, not the shop's; the same equals-price
                // rule reduces an unchanged price to 0.
                double discountedPrice = product.isAppliesDiscount() ? product.getPrice() - (product.getPrice() * discount) / 100 : 0;
                discountedPrice = product.getPrice() == discountedPrice ? 0 : discountedPrice;

                MeasurementUnit measurementUnit = null;
                if (product.getMeasurementUnit() != null && extraData.getMeasurementUnits() != null) {
                    measurementUnit = extraData.getMeasurementUnits().get(product.getMeasurementUnit().getId());
                }

                final Object productViewModel = new ProductListUiModel(product.getId(), data.getShopId(),
                        product.getName(), product.getPrice(),
                        discountedPrice, product.getDescription(),
                        product.getRating() > 0, section.getSectionName(),
                        product.isPriceFrom(), getProductImageUrl(product), product, businessType,
                        data.getHidePrices(), product.isRequiresAgeCheck(),
                        measurementUnit,
                        product.getPricePerMeasurementUnit(),
                        data.getEnableOneClick(), isLastItem(i, sectionProducts.size()),
                        data.getCurrency());

                productsUiModels.add(productViewModel);

                // Products with a custom photo become candidates for the popular-dishes block.
                if (product.hasCustomPhoto()) {
                    popularDishProducts.add(product);
                }
            }
        }

        // Popular dishes are shown only for restaurants and only when data does not exclude them.
        if (popularDishProducts.size() > 0 && businessType.equals(BusinessType.RESTAURANT) && !data.getExcludeProductsDishes()) {
            final List<PopularDishesViewModel> products = new ArrayList<>();

            for (MenuProduct menuProduct : popularDishProducts) {
                products.add(new PopularDishesViewModel(menuProduct));
            }

            final Object popularDishesSectionViewModel = new PopularDishesSectionUIModel(
                    products, resourceHelper.getString(R.string.tab_menu_popular_dishes), data.getShowTagRealPics());
            // Inserted at 0 first, so the persuasion block inserted next ends up above it.
            productsUiModels.add(0, popularDishesSectionViewModel);
        }

        PersuasionSectionViewModel persuasionSectionViewModel = data.getPersuasionSectionViewModel();
        if (persuasionSectionViewModel != null) {
            productsUiModels.add(0, persuasionSectionViewModel);
        }

        // Demand goes in after the other top inserts so it sits first; the carousel is placed
        // afterwards so its header count sees the final list.
        addDemandComponent(isDemand, shopId);

        addBestSellerCarouselItemList(showBestSellerCarousel);

        // Appended last, so the feedback button is the final element of the list.
        if (extraData.getFeedbackButtonFwfResult() != null) {
            productsUiModels.add(new FeedbackButtonSectionUIModel(extraData.getFeedbackButtonFwfResult()));
        }
    }

    /**
     * Inserts one block of recently ordered products at the given index, which must be between 0
     * and the current list size.
     */
    public void addListLastProducts(final ArrayList<MenuProduct> lastProducts, final int position) {
        final List<LastProductViewModel> products = new ArrayList<>();
        for (MenuProduct menuProduct : lastProducts) {
            products.add(new LastProductViewModel(menuProduct));
        }
        productsUiModels.add(position, new LastProductSectionViewModel(products));
    }

    /**
     * Converts a flat product list without section context, so each item's section name is empty
     * and products keep their existing section.
     */
    public List<RestaurantMenuItem> convertToRestaurantMenuItemList(final Session session, final Shop shop, final List<MenuProduct> menuProducts,
                                                                    final boolean withPaging, final int totalProducts, final boolean isJokerAvailable,
                                                                    final Map<Long, MeasurementUnit> measurementUnits) {
        final List<RestaurantMenuItem> items = new ArrayList<>();
        if (productsAux == null) {
            productsAux = new ArrayList<>();
        }

        for (final MenuProduct product : menuProducts) {
            // When the Joker is available, age-restricted products are dropped; they then count
            // toward totalProducts but not toward the converted items, which affects how many
            // paging rows are added.
            if (product.isRequiresAgeCheck() && isJokerAvailable) {
                continue;
            }

            items.add(convertMenuProductToRestaurantMenuItem(product, null, shop, session, measurementUnits));
        }

        if (withPaging) {
            addPagingItems(items, totalProducts);
        }

        return items;
    }

    /**
     * Linear search returning the first section whose id equals sectionId, or null when none
     * matches, sectionId is null or menuSections is null; sections or ids that are null are
     * skipped.
     */
    public MenuSection findSectionById(Long sectionId) {
        MenuSection menuSection = null;
        try {
            if (menuSections != null) {
                for (MenuSection section : menuSections) {
                    if (section != null && section.getId() != null && sectionId != null) {
                        if (section.getId().equals(sectionId)) {
                            menuSection = section;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            menuSection = null;
        }
        return menuSection;
    }

    /**
     * Null until a list-layout pass has received a banner URL.
     */
    public MenuBanner getMenuBanner() {
        return menuBanner;
    }

    public List<MenuSection> getMenuSections() {
        return menuSections;
    }

    public ArrayList<MenuProduct> getProductsAux() {
        return productsAux;
    }

    /**
     * These getters hand out the live internal lists, so changes made by callers reach this
     * helper's state.
     */
    public @NotNull ArrayList<Object> getProductsUiModels() {
        return productsUiModels;
    }

    /**
     * Returns the stored index of the entry matching the id, or 0 when none matches, which cannot
     * be told apart from the first entry. The id is unboxed, so it must not be null.
     */
    public int getSectionListPosition(final Long sectionIdSelected) {
        for (SectionListViewModel section : (ArrayList<SectionListViewModel>) (ArrayList) sectionListViewModels) {
            if (section.getSectionId() == sectionIdSelected.longValue()) {
                return section.getIndex();
            }
        }
        return 0;
    }

    public ArrayList<Object> getSectionListViewModels() {
        return sectionListViewModels;
    }

    /**
     * Null until populateSectionNavigationList has run.
     */
    public ArrayList<NavigationSection> getSectionNavigations() {
        return sectionNavigations;
    }

    /**
     * Builds a synthetic voucher section with id -1 and the voucher flag set. menuProducts must be
     * an ArrayList because of the cast on setProducts. Each product gets the shop discount when
     * positive and is linked to this shared section object itself, not a copy.
     */
    public MenuSection getSectionVoucherProduct(final List<MenuProduct> menuProducts, final Double discountVoucher,
                                                final Shop shop, final String sectionImage) {
        MenuSection menuSection = new MenuSection(resourceHelper.getString(R.string.voucher_product_shelve_title));
        final List<RestaurantMenuItem> items = new ArrayList<>();
        final ArrayList<MenuProduct> popularDishProducts = new ArrayList<>();

        menuSection.setProducts((ArrayList<MenuProduct>) menuProducts);
        menuSection.setId(-1L);
        menuSection.setVoucherProducts(true);
        menuSection.setDiscountVoucher(discountVoucher);
        menuSection.setSectionImage(sectionImage);

        for (final MenuProduct product : menuProducts) {
            if (shop.getDiscount() > 0) {
                product.setDiscount(shop.getDiscount());
            }

            product.setSection(menuSection);

            final double discount = product.isAppliesDiscount() ?
                    product.getPrice() - (product.getPrice() * shop.getDiscount()) / 100 : 0;

            items.add(new RestaurantMenuItem(product.getId(), product.getName(), product.getPrice(),
                    product.getPrice() == discount ? 0 : discount, product.getDescription(), product.getRating() > 0, "", menuSection,
                    false, product.isPriceFrom(), getProductImageUrl(product), product, product.getMeasurementUnit(), product.getPricePerMeasurementUnit()));

            if (product.hasCustomPhoto()) {
                popularDishProducts.add(product);
            }
        }
        return menuSection;
    }

    public ArrayList<MenuProduct> getTotalProducts() {
        return totalProducts;
    }

    /**
     * Converts best-seller products with a null section and section name; unlike the other
     * converters it does not touch productsAux and takes the measurement unit straight from the
     * product rather than from a lookup map.
     */
    public List<RestaurantMenuItem> populateBestSellersViewModelList(final Session session, final Shop shop, final List<MenuProduct> menuProducts) {
        final List<RestaurantMenuItem> items = new ArrayList<>();
        for (MenuProduct product : menuProducts) {
            if (shop.getDiscount() > 0) {
                product.setDiscount(shop.getDiscount());
            }

            final double discount = product.isAppliesDiscount() ?
                    product.getPrice() - (product.getPrice() * shop.getDiscount()) / 100 : 0;

            final boolean isEspecialidadPorMitad = PizzaPizzaHelper.getPizzaPizzaHelper().isEspecialidadPorMitad(shop, session, product);

            items.add(new RestaurantMenuItem(product.getId(), product.getName(), product.getPrice(),
                    product.getPrice() == discount ? 0 : discount, product.getDescription(), product.getRating() > 0, null, null,
                    isEspecialidadPorMitad, product.isPriceFrom(), getProductImageUrl(product), product, product.getMeasurementUnit(), product.getPricePerMeasurementUnit()));
        }
        return items;
    }

    /**
     * Builds one banner per section and appends them as a single carousel; the sections are added
     * to menuSections only when at least one banner was built.
     */
    public void populateBrandedBanners(@NonNull Long shopId, final List<MenuSection> sections, String title) {
        final List<BannerUiModel> uiModels = new ArrayList<>();

        int sectionSize = sections.size();
        for (final MenuSection section : sections) {
            // indexOf finds the first equal element, so duplicate sections share an index; that
            // index also forms the tracking cell by appending it to the branded-banner value.
            final int index = sections.indexOf(section);
            final BannerUiModel.Builder builder = new BannerUiModel.Builder(section.getId())
                    .withTitle(title)
                    .withIndex(index)
                    .withShopId(shopId)
                    .withSectionId(section.getId())
                    .withSectionName(section.getSectionName())
                    .withTrackingCell(ProductClickedSection.BRANDED_BANNER.getValue() + index)
                    .withBannerType(BannerPromoTrackingEnum.VAR_BRANDED_SHELVES.getValue())
                    .withSingle(sectionSize == 1)
                    .withOrigin(BannerOrigin.BRANDED);

            final String imagePath = getBannerImageUrl(section);
            final ImageResource imageResource = new ImageResource(imagePath, R.drawable.no_photo_placeholder_75, R.drawable.no_photo_placeholder_75);
            builder.withImage(imageResource);

            uiModels.add(builder.buid());
        }

        if (!uiModels.isEmpty()) {
            final Object bannerCarouselViewModel = new BannerCarouselUiModel(uiModels);
            productsUiModels.add(bannerCarouselViewModel);
            menuSections.addAll(sections);
        }
    }

    /**
     * Appends a carousel only when the list is non-null and non-empty.
     */
    public void populateBrandedBannersPcm(List<BrandedBanner> brandedBanners) {

        if (brandedBanners != null && brandedBanners.size() > 0)
            productsUiModels.add(new BrandedBannerCarruselUIModel(brandedBanners));
    }

    /**
     * Computes the persuasion block and stores it on data first, because the internal builder
     * reads it from data to place it at the top.
     */
    public void populateProductsMenuList(final ProductListData data, final Shop shop, final CurrentState currentState,
                                         final ProductListExtraData extraData, final boolean isDemand, final boolean showBestSellerCarousel) {
        final PersuasionSectionViewModel persuasionSectionViewModel = persuasionHandler.getPersuasionSectionViewModel(shop, currentState);
        data.setPersuasionSectionViewModel(persuasionSectionViewModel);

        internalPopulateProductsMenuList(data, extraData, shop.getId(), isDemand, showBestSellerCarousel);
    }

    /**
     * Derives navigation entries from the current productsUiModels, so it must follow a population
     * call.
     */
    public void populateSectionNavigationList() {
        sectionNavigations = navigationSectionHandler.getNavigationSectionList(productsUiModels);
    }

    /**
     * Registers each section as a list entry whose index is its position in sections, found by
     * indexOf, so duplicates get the first index; the sections are also appended to menuSections.
     */
    public void populateSectionsListViewModelList(final List<MenuSection> sections, final ShelveMenuItemClickedListener listener) {
        menuSections.addAll(sections);
        SectionListViewModel sectionListViewModel;
        for (final MenuSection section : sections) {
            sectionListViewModel = new SectionListViewModel(sections.indexOf(section), section.getId(),
                    section.getSectionName(), section.getTotalProducts(), false, listener);
            sectionListViewModels.add(sectionListViewModel);
        }
    }

    /**
     * Shelf-layout builder. Each section with products becomes one shelf of converted items; then
     * popular dishes (restaurants only), the demand component and the shelf-based best-seller
     * carousel are added, and the live list is returned.
     */
    public List<Object> populateShelveMenuViewModelList(final Session session, final Shop shop, final List<MenuSection> sections,
                                                        final Map<Long, MeasurementUnit> measurementUnits, final boolean showBestSellerCarousel,
                                                        final boolean isDemand, final ShelveMenuItemClickedListener listener) {

        productsAux = new ArrayList<>();

        menuSections.addAll(sections);

        final ArrayList<MenuProduct> popularDishProducts = new ArrayList<>();
        for (final MenuSection section : sections) {

            final ArrayList<MenuProduct> products = section.getProducts();
            final List<RestaurantMenuItem> items = new ArrayList<>();

            for (final MenuProduct product : products) {
                if (shop.getDiscount() > 0) {
                    product.setDiscount(shop.getDiscount());
                }

                // Unlike the list layout, the copied section also carries voucher,
                // discount-voucher and branded flags.
                product.setSection(new MenuSection(section.getSectionName(), section.getTags(),
                        section.isVoucherProducts(), section.getDiscountVoucher(), section.getRequiresAgeCheck(), section.isBranded()));

                productsAux.add(product);

                // Same percentage rule as the list path, based on the shop discount. Example:
                // price 50 and discount 20 give 40; with discount 0 the result equals the price
                // and becomes 0 below.
                double discount = product.isAppliesDiscount() ?
                        product.getPrice() - (product.getPrice() * shop.getDiscount()) / 100 : 0;

                discount = product.getPrice() == discount ? 0 : discount;

                MeasurementUnit measurementUnit = null;
                if (product.getMeasurementUnit() != null && measurementUnits != null) {
                    measurementUnit = measurementUnits.get(product.getMeasurementUnit().getId());
                }

                final boolean isEspecialidadPorMitad = PizzaPizzaHelper.getPizzaPizzaHelper().isEspecialidadPorMitad(shop, session, product);

                items.add(new RestaurantMenuItem(product.getId(), product.getName(), product.getPrice(), discount, product.getDescription(),
                        product.getRating() > 0, section.getSectionName(), section, isEspecialidadPorMitad, product.isPriceFrom(),
                        getProductImageUrl(product), product, measurementUnit,
                        product.getPricePerMeasurementUnit()));

                if (product.hasCustomPhoto()) {
                    popularDishProducts.add(product);
                }
            }

            // Sections without products add no shelf, which matters for the carousel's shelf-based
            // position.
            if (!items.isEmpty()) {
                final ShelveSectionViewModel shelveSectionViewModel = new ShelveSectionViewModel(section.getId(),
                        section.getSectionName(), items, section.getTotalProducts(), section.getSectionImage(),
                        section.isBranded(),
                        section.isVoucherProducts(), section.getDiscountVoucher(),
                        showBestSellerCarousel, listener, section.getRequiresAgeCheck());
                // shelve view type
                shelveSectionViewModel.setViewType(2);
                productsUiModels.add(shelveSectionViewModel);
            }
        }

        if (popularDishProducts.size() > 0) {
            final List<PopularDishesViewModel> products = new ArrayList<>();
            for (final MenuProduct menuProduct : popularDishProducts) {
                products.add(new PopularDishesViewModel(menuProduct));
            }

            if (shop.getBusinessType().equals(BusinessType.RESTAURANT)) {
                // The shelf layout always passes false for the real-pictures tag.
                productsUiModels.add(0, new PopularDishesSectionUIModel(
                        products, resourceHelper.getString(R.string.tab_menu_popular_dishes), false));
            }
        }

        addDemandComponent(isDemand, shop.getId());

        addBestSellerCarouselItemShelves(showBestSellerCarousel);

        return productsUiModels;
    }

    /**
     * Returns true when any section in menuSections with this id requires an age check; duplicates
     * from repeated appends do not change the result.
     */
    public boolean sectionListRequiresAgeCheck(Long sectionIdSelected) {
        for (MenuSection section : menuSections) {
            if (section.getId().equals(sectionIdSelected)) {
                if (section.getRequiresAgeCheck()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requires sectionNavigations to have been built by populateSectionNavigationList.
     */
    public void updateSectionNavigationList(final int sectionSelectedPosition) {
        navigationSectionHandler.updateNavigationSectionList(sectionNavigations, sectionSelectedPosition);
    }

    /**
     * Inserts at an explicit index without moving the position cursor used by the single-argument
     * overload.
     */
    private void addItemInProductViewModels(final Object item, final int position) {
        productsUiModels.add(position, item);
    }

    /**
     * Converts one section's products while keeping the section as context; returns an empty list
     * for a null section, and in that case no paging rows are added either.
     */
    public List<RestaurantMenuItem> convertToRestaurantMenuItemList(final Session session, final Shop shop, final MenuSection menuSection,
                                                                    final boolean showPaging, final int totalProducts, final Map<Long, MeasurementUnit> measurementUnits) {
        List<RestaurantMenuItem> items = new ArrayList<>();

        if (menuSection != null) {
            final List<MenuProduct> products = menuSection.getProducts();
            if (productsAux == null) {
                productsAux = new ArrayList<>();
            }

            for (final MenuProduct product : products) {
                items.add(convertMenuProductToRestaurantMenuItem(product, menuSection, shop, session, measurementUnits));
            }

            if (showPaging) {
                addPagingItems(items, totalProducts);
            }
        }

        return items;
    }

    /**
     * True for the final index only; with productSize 4, index 3 is last.
     */
    private boolean isLastItem(int productIndex, int productSize) {
        return (productIndex + 1) == productSize;
    }
}
