/*
 * Supplies a list of discount models to whoever holds it.
 */
package com.renretix.presenters.checkout.accounting;

import com.renretix.models.models.discounts.DiscountModel;
import java.util.List;

public interface DiscountManager {
    List<DiscountModel> getDiscountModel();

}
