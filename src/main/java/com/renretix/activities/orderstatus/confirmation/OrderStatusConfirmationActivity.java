package com.renretix.activities.orderstatus.confirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;

/**
 * Hosts OrderStatusConfirmationFragment and passes the intent extras on to it as fragment
 * arguments.
 */
public class OrderStatusConfirmationActivity extends BaseMVPActivity {

    private boolean preorder;
    private long orderId;
    private boolean hasToShowPoll;
    private String businessType;
    private long shopId;

    /**
     * Reads the preorder and poll flags whenever extras are present. The order, shop and business
     * type are read only when every required key is present; otherwise they keep their defaults
     * (0, null). Intents from the three-argument getIntent lack the order, shop and business type
     * keys, so only those end up with these defaults.
     */
    private void getBundleInfo() {
        if(getIntent().getExtras() != null) {
            preorder = getIntent().getExtras().getBoolean("order_status_confirmation_preorder", false);
            // has_to_show_poll is not required by validateIntentParams, so it falls back to false
            // when absent.
            hasToShowPoll = getIntent().getExtras().getBoolean("has_to_show_poll", false);
        }
        if(validateIntentParams()) {
            orderId = getIntent().getExtras().getLong("order_status_detail");
            shopId = getIntent().getExtras().getLong("extra_shop_id");
            businessType = getIntent().getExtras().getString("extra_business_type");
        }
    }

    /**
     * This receives a boolean parameter regards whether this order is or is not a preorder.
     */
    public static Intent getIntent(Activity context, boolean hasToShowPoll, boolean preorder) {
        Intent intent = new Intent(context, OrderStatusConfirmationActivity.class);

        intent.putExtra("order_status_confirmation_preorder", preorder);
        intent.putExtra("has_to_show_poll", hasToShowPoll);

        return intent;
    }

    /**
     * This receives a boolean parameter regards whether this order is or is not a preorder.
     */
    public static Intent getIntent(Activity context, boolean hasToShowPoll, boolean preorder, long orderId, long shopId, String EXTRA_BUSINESS_TYPE) {
        Intent intent = new Intent(context, OrderStatusConfirmationActivity.class);

        intent.putExtra("order_status_confirmation_preorder", preorder);
        intent.putExtra("order_status_detail", orderId);
        intent.putExtra("extra_shop_id", shopId);
        intent.putExtra("extra_business_type", EXTRA_BUSINESS_TYPE);
        intent.putExtra("has_to_show_poll", hasToShowPoll);

        return intent;
    }

    private boolean validateIntentParams() {
        // These key strings must match the ones written by getIntent and read by the fragment's
        // newInstance arguments.
        return getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_status_confirmation_preorder") && getIntent().getExtras().containsKey("order_status_detail") && getIntent().getExtras().containsKey("extra_shop_id") && getIntent().getExtras().containsKey("extra_business_type");
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication())
                .getDaggerWrapper()
                .getUiComponent()
                .inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_confirmation);

        ButterKnife.bind(this);

        // Must run before the fragment is created, because newInstance takes these fields.
        getBundleInfo();

        OrderStatusConfirmationFragment fragment = OrderStatusConfirmationFragment
                .newInstance(preorder, hasToShowPoll, orderId, shopId, businessType);

        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, com.mobmedianet.appetito24.R.id.fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        //To avoid gone back with the back button
    }
}
