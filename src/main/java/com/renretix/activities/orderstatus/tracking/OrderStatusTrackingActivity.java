/*
 * Hosts the order tracking screen. It reads the order id, shop id and business type from the
 * launching intent and passes them to an OrderStatusTrackingFragment placed in fragment_container.
 * getIntent builds that intent with the same extra keys that getBundleInfo reads and that the
 * fragment's newInstance stores as arguments. The toolbar navigation icon runs the normal back
 * handling.
 */
package com.renretix.activities.orderstatus.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;

public class OrderStatusTrackingActivity extends BaseMVPActivity implements OrderStatusTrackingActivityCallback, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    private String businessType;
    private long orderId;
    private OrderStatusTrackingFragment orderStatusTrackingFragment;
    private long shopId;
    @BindView(R.id.custom_primary_toolbar)
    CustomPrimaryToolbar toolbar;

    private void getBundleInfo() {
        // Extras are read only when the order_id key is present. Otherwise all three fields keep
        // their defaults of 0, 0 and null, and those defaults are passed on to the fragment.
        if (validateIntentParams()) {
            if (getIntent().getExtras().containsKey("order_id")) {
                this.orderId = getIntent().getExtras().getLong("order_id");
            }
            if (getIntent().getExtras().containsKey("extra_shop_id")) {
                this.shopId = getIntent().getExtras().getLong("extra_shop_id");
            }
            if (getIntent().getExtras().containsKey("extra_business_type")) {
                this.businessType = getIntent().getExtras().getString("extra_business_type");
            }
        }
    }

    /**
     * A static builder that takes arguments; it is not the instance getIntent() with no arguments
     * that getBundleInfo calls.
     */
    public static Intent getIntent(Activity activity, long order_id, long extra_shop_id, String extra_business_type) {
        Intent intent = new Intent(activity, OrderStatusTrackingActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("extra_shop_id", extra_shop_id);
        intent.putExtra("extra_business_type", extra_business_type);
        return intent;
    }

    private boolean validateIntentParams() {
        return getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_id");
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.activity_order_status_tracking);
        ButterKnife.bind(this);
        this.toolbar.setNavigationClickListener(this);
        getBundleInfo();
        // After the activity is recreated, the fragment manager already holds the earlier
        // fragment, so it is reused rather than added a second time. A new fragment is created
        // only when none is found.
        this.orderStatusTrackingFragment = (OrderStatusTrackingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (this.orderStatusTrackingFragment == null) {
            this.orderStatusTrackingFragment = OrderStatusTrackingFragment.newInstance(this.orderId, this.shopId, this.businessType);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.orderStatusTrackingFragment, R.id.fragment_container);
        }
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public void setOnBackPress() {
        // Callback from OrderStatusTrackingActivityCallback that sends the user to the shop list
        // through the inherited navigationUtils.
        this.navigationUtils.gotoShopList(this);
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }
}
