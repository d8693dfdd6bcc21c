package com.renretix.activities.orderstatus.detail.dialog;

/**
 * Receives the button clicks of {@link MarketPlaceHelpDialog}.
 */
public interface MarketPlaceHelpDialogListener {

    void onClickCallMarketPlace();

    void onClickHelpLine();
}
