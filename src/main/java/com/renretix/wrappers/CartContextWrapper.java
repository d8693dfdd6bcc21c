/*
 * Holds an injected Android Context and payment methods repository and passes calls onward:
 * getIncludePaymentMethods returns the repository's value unchanged, and each track method
 * forwards its arguments to the ProfileGTMHandler singleton, which it looks up again on every
 * call. Nothing changes after construction.
 */
package com.renretix.wrappers;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler;
import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import java.util.List;

import javax.inject.Inject;

public class CartContextWrapper {

    private Context context;
    private PaymentMethodsRepository paymentMethodsRepository;

    /**
     * The injection constructor lets CartContextWrapper_Factory build instances; both dependencies
     * are stored as given, without null checks.
     */
    @Inject
    public CartContextWrapper(Context context, PaymentMethodsRepository paymentMethodsRepository) {
        this.context = context;
        this.paymentMethodsRepository = paymentMethodsRepository;
    }

    public Context getContext(){
        return context;
    }

    public String getIncludePaymentMethods() {
        return paymentMethodsRepository.getIncludePaymentMethods();
    }

    public void trackProductClicked(MenuProduct product, int position, String sectionId, ProductClickedSection productPosition, Shop shop, boolean isRecommended, boolean isUpselling) {
        // Two of the handler's boolean arguments are fixed to false and its last two arguments to
        // null; of the caller's flags, only isRecommended and isUpselling reach the handler.
        ProfileGTMHandler.getInstance().productClicked(product, position, sectionId, productPosition, shop, isRecommended, false, false, isUpselling, null, null);
    }

    public void trackUpsellingClicked(Shop shop, MenuProduct product, List<Long> productIds, String upsellingNav, String upsellingNavSection, String upsellingNavDetail, boolean isAva, String sectionName) {
        ProfileGTMHandler.getInstance().upsellingClicked(shop, product, productIds, upsellingNav, upsellingNavSection, upsellingNavDetail, isAva, sectionName);
    }

    public void trackUpsellingLoaded(Shop shop, List<MenuProduct> upsellingProducts, List<Long> sourceProductIds, String upsellingNav, String upsellingNavSection, String upsellingNavDetail, boolean isAva, String sectionName) {
        // Unlike trackUpsellingClicked, this forwards the whole list of upselling products instead
        // of a single product, along with the source product ids.
        ProfileGTMHandler.getInstance().upsellingLoaded(shop, upsellingProducts, sourceProductIds, upsellingNav, upsellingNavSection, upsellingNavDetail, isAva, sectionName);
    }
}
