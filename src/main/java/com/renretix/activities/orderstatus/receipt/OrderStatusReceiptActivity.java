/*
 * Shows the receipt screen for one order. It reads five order values from the launching Intent,
 * passes them to a single hosted receipt fragment, and sets up a collapsing toolbar with an up
 * button. getIntent writes five extra keys, getBundleInfo reads them back, and the fragment's
 * newInstance repeats them in its arguments, so renaming a key in one place means renaming it in
 * all three. The up button goes to the fragment's clickBack. The fragment's onClickBack calls back
 * through setOnBackPress to close the screen.
 */
package com.renretix.activities.orderstatus.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;

public class OrderStatusReceiptActivity extends BaseMVPActivity implements OrderStatusReceiptActivityCallback {

    /**
     * Kept so the up button can reach the fragment; onCreate sets it to either a new fragment or
     * one the fragment manager restored.
     */
    private OrderStatusReceiptFragment orderStatusReceiptFragment;
    private Long orderId;
    private String orderState;
    private String shopName;
    private String businessType;
    private String orderDate;

    /**
     * The activity has no presenter of its own; the receipt work is driven by the presenter
     * injected into the fragment.
     */
    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @BindView(com.renretix.fwf.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_content_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Uses the bound views, so onCreate must call it after ButterKnife.bind. The collapsing
     * layout's own title is turned off so only the action bar title shows.
     */
    private void configureToolbar() {
        collapsingToolbarLayout.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.orderstatus_receipt_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Order matters here: the layout must be set before binding, and the extras must be read
     * before a new fragment is built from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        getBundleInfo();
        // After recreation the fragment manager brings back the earlier fragment, so a new one is
        // added only when none is found in the container.
        orderStatusReceiptFragment = (OrderStatusReceiptFragment) getSupportFragmentManager().findFragmentById(com.mobmedianet.appetito24.R.id.fragment_container);
        if (orderStatusReceiptFragment == null) {
            orderStatusReceiptFragment = OrderStatusReceiptFragment.newInstance(orderId, orderState, shopName, businessType, orderDate);
            orderStatusReceiptFragment.setOrderStatusReceiptActivityCallback(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), orderStatusReceiptFragment, com.mobmedianet.appetito24.R.id.fragment_container);
        } else {
            // The callback field is not kept across recreation, so a restored fragment must be
            // given this activity again.
            orderStatusReceiptFragment.setOrderStatusReceiptActivityCallback(this);
        }
        configureToolbar();
    }

    /**
     * Each extra is copied only if it is present; a missing one leaves its field null, including
     * the boxed orderId.
     */
    private void getBundleInfo() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_status_receipt")) {
            orderId = getIntent().getExtras().getLong("order_status_receipt");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_status_state")) {
            orderState = getIntent().getExtras().getString("order_status_state");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("shop_name")) {
            shopName = getIntent().getExtras().getString("shop_name");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra_business_type")) {
            businessType = getIntent().getExtras().getString("extra_business_type");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_date")) {
            orderDate = getIntent().getExtras().getString("order_date");
        }
    }

    /**
     * Builds the launch Intent; these key strings must match the ones read in getBundleInfo.
     */
    public static Intent getIntent(Activity activity, long orderId, String orderState, String shopName, String businessType, String orderDate) {
        Intent intent = new Intent(activity, OrderStatusReceiptActivity.class);
        intent.putExtra("order_status_receipt", orderId);
        intent.putExtra("order_status_state", orderState);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("extra_business_type", businessType);
        intent.putExtra("order_date", orderDate);
        return intent;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The home (up) press is passed to the fragment and then still handed to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            orderStatusReceiptFragment.clickBack();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the fragment's onClickBack to close this screen through the normal back handling.
     */
    @Override
    public void setOnBackPress() {
        onBackPressed();
    }
}
