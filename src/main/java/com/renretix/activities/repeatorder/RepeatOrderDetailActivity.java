/*
 * Shows a repeatable order in a RepeatOrderDetailFragment, choosing the fragment's source from
 * what the launching intent carries. That can be an order object plus widget flag, a shop id, or
 * an order id marked as from a reminder. An order id is resolved asynchronously through
 * GetRepeatableOrderDetailsTask, whose success callback adds the fragment later. The launch values
 * are written to the saved state and read back in onCreate in place of the intent extras. The
 * interaction field points at the current fragment so back presses can notify it. Errors show a
 * retriable dialog, a dialog action launches a deeplink for the order's shop, and onDestroy clears
 * the cart.
 */
package com.renretix.activities.repeatorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.dialogs.GenericDialogInteraction;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.DeeplinkUtils;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask;
import com.renretix.presenters.common.callback.GetRepeatableOrderDetailsTaskCallback;
import com.renretix.presenters.repeatorderdetail.RepeatOrderDetailPresenter;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RepeatOrderDetailActivity extends BaseMVPActivity implements GetRepeatableOrderDetailsTaskCallback, GenericDialogInteraction {
    /**
     * Bound by ButterKnife.bind in onCreate; it is null before that and after the binding is
     * cleared.
     */
    @BindView(R.id.custom_primary_toolbar)
    protected CustomPrimaryToolbar customPrimaryToolbar;
    RepeatOrderDetailFragment fragment;
    private RepeatOrderDetailInteraction interaction;
    boolean fromReminder;
    boolean fromWidget;
    /**
     * Resolved from Koin only on the first getValue call, which happens in onDialogAction.
     */
    private Lazy<NavigationCommandI> navigation = KoinJavaComponent.inject(NavigationCommandI.class);
    @Inject
    RepeatOrderDetailPresenter presenter;
    RepeatableOrder repeatableOrder;
    /**
     * Unlike navigation, the task is fetched from Koin immediately when the activity object is
     * constructed.
     */
    private GetRepeatableOrderDetailsTask getRepeatableOrderDetailsTask = KoinJavaComponent.get(GetRepeatableOrderDetailsTask.class);
    /**
     * A non-null orderId selects the asynchronous branch in onCreate; shopId ends up 0 rather than
     * null when no shop id was given.
     */
    Long orderId = null;
    Long shopId = null;

    public interface RepeatOrderDetailInteraction {
        void onClosedFragment();
    }

    private void configureToolbar() {
        // Called at the end of onCreate, after ButterKnife.bind, because the toolbar is null
        // before binding.
        this.customPrimaryToolbar.setNavigationClickListener(() -> onBackPressed());
    }

    /**
     * No order id is put in this intent, so onCreate takes the order-object branch.
     */
    public static Intent getIntent(Activity activity, RepeatableOrder repeatableOrder, boolean fromWidget) {
        Intent intent = new Intent(activity, RepeatOrderDetailActivity.class);
        intent.putExtra("extra_order", repeatableOrder);
        intent.putExtra("from_widget", fromWidget);
        return intent;
    }

    /**
     * Only a shop id is passed; both flags read as false in onCreate.
     */
    public static Intent getIntent(Activity activity, Long shopId) {
        Intent intent = new Intent(activity, RepeatOrderDetailActivity.class);
        intent.putExtra("extra_shop_id", shopId);
        return intent;
    }

    /**
     * This intent carries no shop id, so onCreate reads 0 and sends RequestValues(orderId, 0) to
     * the task.
     */
    public static Intent getIntentOrderId(Activity activity, Long orderId) {
        Intent intent = new Intent(activity, RepeatOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from_widget", false);
        intent.putExtra("from_reminder", true);
        return intent;
    }

    @Override // com.renretix.baseui.deprecated.view.BaseMVPActivity
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // The fragment only exists once the order details are available
        if (this.interaction != null) {
            this.interaction.onClosedFragment();
        }
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing transition uses these animations.
        overridePendingTransition(com.renretix.R.anim.in_from_left, com.renretix.R.anim.out_to_right);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.renretix.R.layout.repeat_order_detail);
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
        ButterKnife.bind(this);
        // A non-null bundle means the activity is being recreated; the keys match those written in
        // onSaveInstanceState.
        if (bundle != null) {
            this.orderId = (Long) bundle.getSerializable("order_id");
            this.repeatableOrder = (RepeatableOrder) bundle.getSerializable("extra_order");
            // getLong yields 0 when the saved value was absent; a null shopId is saved as 0, so it
            // comes back as 0L, not null.
            this.shopId = Long.valueOf(bundle.getLong("extra_shop_id"));
            this.fromWidget = bundle.getBoolean("from_widget");
            this.fromReminder = bundle.getBoolean("from_reminder");
        } else {
            this.repeatableOrder = (RepeatableOrder) getIntent().getSerializableExtra("extra_order");
            this.orderId = (Long) getIntent().getSerializableExtra("order_id");
            // For example, an intent from the order-object factory has no shop id, giving shopId
            // 0L.
            this.shopId = Long.valueOf(getIntent().getLongExtra("extra_shop_id", 0L));
            this.fromWidget = getIntent().getBooleanExtra("from_widget", false);
            this.fromReminder = getIntent().getBooleanExtra("from_reminder", false);
        }
        // A recreated screen keeps the fragment restored with it. Otherwise an order id wins over an
        // order object, which wins over a shop id. Only the order id path is asynchronous.
        this.fragment = (RepeatOrderDetailFragment) getSupportFragmentManager().findFragmentById(com.renretix.R.id.fragment_layout);
        if (this.fragment != null) {
            this.interaction = this.fragment;
        } else if (this.orderId != null) {
            // The fragment and interaction stay null until onRepeatableOrderDetailsSuccess runs,
            // so a back press before then does not notify any fragment.
            this.getRepeatableOrderDetailsTask.execute(new GetRepeatableOrderDetailsTask.RequestValues(this.orderId, this.shopId), this);
        } else if (this.repeatableOrder == null) {
            // Reached only with neither an order id nor an order object, as from the shop-id
            // factory.
            RepeatOrderDetailFragment newInstance = RepeatOrderDetailFragment.newInstance(this.shopId);
            this.fragment = newInstance;
            this.interaction = newInstance;
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.fragment, com.renretix.R.id.fragment_layout);
        } else {
            RepeatOrderDetailFragment newInstance2 = RepeatOrderDetailFragment.newInstance(this.repeatableOrder, this.fromWidget);
            this.fragment = newInstance2;
            this.interaction = newInstance2;
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.fragment, com.renretix.R.id.fragment_layout);
        }
        configureToolbar();
    }

    @Override
    public void onRepeatableOrderDetailsNotFound(Long orderId) {
    }

    @Override
    public void onRepeatableOrderDetailsSuccess(GetRepeatableOrderDetailsTask.ResponseValue responseValue) {
        // The fetched order goes only to the fragment; this.repeatableOrder keeps the value read
        // from the extras, and onDialogAction checks that field.
        RepeatOrderDetailFragment newInstance = RepeatOrderDetailFragment.newInstance(responseValue.getRepeatableOrder(), this.fromWidget);
        this.fragment = newInstance;
        this.interaction = newInstance;
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.fragment, com.renretix.R.id.fragment_layout);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys mirror the intent extras so the bundle branch of onCreate can read them back.
        bundle.putSerializable("order_id", this.orderId);
        bundle.putSerializable("extra_order", this.repeatableOrder);
        // putLong needs a primitive, so a null shopId is stored as 0.
        bundle.putLong("extra_shop_id", this.shopId != null ? this.shopId.longValue() : 0L);
        bundle.putBoolean("from_widget", this.fromWidget);
        bundle.putBoolean("from_reminder", this.fromReminder);
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // The Retriable from the failing call is attached to the dialog, and the dialog is shown
        // under the DIALOG_ERROR tag.
        RetriableErrorDialog errorDialog = RetriableErrorDialog.newInstance(errorDialogConfiguration);
        errorDialog.setRetriable(retriable);
        errorDialog.show(getSupportFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onPreRetry() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including when the system destroys the activity to recreate it.
        this.presenter.clearCart();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override // com.renretix.baseui.dialogs.GenericDialogInteraction
    public void onDialogAction() {
        RepeatableOrder repeatableOrder = this.repeatableOrder;
        // Only an order read from the extras or saved state can trigger the deeplink, which is
        // built from its shop's business type id.
        if (repeatableOrder != null) {
            this.navigation.getValue().launchDeeplink(this, DeeplinkUtils.buildVerticalDeeplink(repeatableOrder.getShop().getBusinessTypeId(), "appetito24"));
        }
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }
}
