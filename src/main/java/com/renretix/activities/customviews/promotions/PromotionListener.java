package com.renretix.activities.customviews.promotions;

import com.renretix.models.models.banner.BannerPromo;

/**
 * Told when a promotion banner is shown and when it is clicked.
 */
public interface PromotionListener {

    void onLoadPromotion(BannerPromo banner);

    void onClickPromotion(BannerPromo banner);
}
