/*
 * Hosts the old orders list screen: it shows a toolbar and puts an OrdersFragment in
 * fragment_container, passing it whether the screen was opened from a push deep link. That push
 * flag comes from the launch intent and survives recreation through the saved state bundle under
 * the same "push_order_deeplinking" key. The flag changes back navigation so that it goes to the
 * shop list. A later intent delivered to the running screen is forwarded to the fragment through
 * OrdersFragmentListener so the fragment can reload.
 */
package com.renretix.userorders.oldversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;

public class OldOrdersActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    @BindView(R.id.custom_primary_toolbar) protected CustomPrimaryToolbar toolbar;
    private boolean isPush;
    private OrdersFragmentListener fragmentListener;

    /**
     * For a push launch, NEW_TASK with CLEAR_TASK starts this screen as the root of a fresh task,
     * with no earlier screens under it.
     */
    public static Intent getIntent(Activity context, boolean pushOrderDeeplinking) {
        Intent intent = new Intent(context, OldOrdersActivity.class);
        intent.putExtra("push_order_deeplinking", pushOrderDeeplinking);
        if (pushOrderDeeplinking) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        return intent;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    protected UserOrdersContract.Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // A push launch cleared the task, so there is no earlier screen to return to and the shop
        // list opens instead; both paths play the same exit slide animation.
        if (isPush){
            navigationUtils.gotoShopList(this);
        }
        else {
            super.onBackPressed();
        }
        overridePendingTransition(com.renretix.R.anim.no_change, com.renretix.R.anim.out_to_right);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.user_orders_activity);
        ButterKnife.bind(this);
        // The saved bundle is read before the intent so a recreated screen keeps the flag it was
        // launched with; with neither present the flag is false.
        isPush = savedInstanceState != null ? savedInstanceState.getBoolean("push_order_deeplinking") : this.getIntent().getBooleanExtra("push_order_deeplinking", false);
        toolbar.setNavigationClickListener(this);
        // A recreated screen keeps the fragment restored with it; only a new one adds its own.
        OrdersFragment fragment = (OrdersFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = OrdersFragment.newInstance(isPush);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
        // Keeping the fragment, new or restored, lets onNewIntent reach the one actually shown.
        fragmentListener = fragment;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("push_order_deeplinking", isPush);
    }

    @Override public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fragmentListener.onNewIntent();
    }

    public interface OrdersFragmentListener {
        void onNewIntent();
    }

    public OldOrdersActivity() {
    }
}
