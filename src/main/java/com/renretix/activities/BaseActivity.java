/*
 * Base screen that other activities extend to get shared setup, dialogs and background calls.
 * onCreate sets display metrics, number formats and locale. onStart reports a page view to
 * analytics, and setContentView inflates the layout and may configure the toolbar before attaching
 * it. The app-init, coordinate-validation and pending-review calls report back through empty hook
 * methods such as appInitEndedCallback, validateCoordinatesEndedCallback and
 * pushReviewEndedCallback, which a subclass can override. stateAlreadySaved is set in onPause and
 * cleared in onResumeFragments. While it is set, the app-init and error dialogs are held back and
 * shown on the next resume.
 */
package com.renretix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.access.AppInitManager;
import com.renretix.activities.callbacks.AppInitInheritanceCallback;
import com.renretix.activities.callbacks.PushReviewInheritanceCallback;
import com.renretix.activities.callbacks.ValidateCoordinatesInheritanceCallback;
import com.renretix.activities.dialogs.AppInitDialog;
import com.renretix.activities.dialogs.ErrorDialog;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.fwf.R;
import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.handlers.fabric.CrashLogHelper;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.Review;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.versioning.Versioning;
import com.renretix.models.results.ApplicationInitResult;
import com.renretix.models.results.PushReviewsResult;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.presenters.Presenter;
import com.renretix.presenters.base.BaseContextWrapper;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.restaurantmanager.ValidateCoordinatesTask;
import com.renretix.services.reviewsmanager.PushReviewsTask;
import com.renretix.utils.LocaleUtil;
import com.renretix.utils.Preferences;
import com.renretix.utils.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

@Deprecated
@Instrumented
public class BaseActivity extends BaseInitializedActivity implements AppInitInheritanceCallback, PushReviewInheritanceCallback, ValidateCoordinatesInheritanceCallback, Presenter.View {
    /**
     * Static, so every onCreate overwrites it with its own simple class name; it holds the name of
     * the most recently created subclass, which is not always this instance.
     */
    public static String TAG = null;
    /**
     * Resolved from Koin when the activity object is constructed, before onCreate runs.
     */
    protected Session session = KoinJavaComponent.get(Session.class);
    /**
     * True from onPause until onResumeFragments. In that window showErrorDialog and
     * showAppInitDialog set their pending flags instead of showing, and onShowDialog drops the
     * request.
     */
    protected boolean stateAlreadySaved = false;
    /**
     * Text for warning dialog 60. It is applied when the dialog is created and again in
     * onPrepareDialog, so it must be set before showDialog(60).
     */
    protected String warningMessage = "";
    protected String lastServiceCalled = "";
    protected Calendar calendarTimeout;
    protected Toolbar toolbar;

    /**
     * invokeValidateCoordinates reads shop.getId(), so this must be set before that call.
     */
    protected Shop shop;
    public DisplayMetrics metrics;
    public DecimalFormat df, df_fragment, df_payment_method;
    ErrorDialog errorDialog;

    @Inject
    protected BaseContextWrapper contextWrapper;
    @Inject
    protected CrashLogHelper crashLogHelper;
    @Inject
    protected ImageLoader imageLoader;
    int dialogID;
    Dialog dialogError;
    protected Dialog dialogWarning;
    /**
     * Resolved from Koin at construction; invokeAPPInit runs the app-init flow through it.
     */
    protected AppInitManager repository = KoinJavaComponent.get(AppInitManager.class);;
    JSONClient.DialogType hasToShowdialog = JSONClient.DialogType.NONE;
    ActionBar actionBar;
    /**
     * Read through useToolbar(); setContentView configures the toolbar only while that returns
     * true.
     */
    boolean useToolbar = true;
    private PushReviewsTask mTaskPushReviews;
    private ValidateCoordinatesTask mTaskValidateCoordinates;
    /**
     * Progress dialog, created lazily by showProgressDialog and reused on later calls;
     * cancelProgressDialog resets it to null if dismissing fails.
     */
    private ProgressDialog dialog;
    private boolean pendingShowAppInitDialog = false;
    private boolean pendingShowErrorDialog = false;
    private boolean useLightMode = true;

    @Override
    public void showProgressDialog() {
        // The dialog is built once and kept, so repeated calls reuse the same window rather than
        // stacking new ones.
        if (dialog == null) {
            dialog = new ProgressDialog(this, com.renretix.R.style.ProgressDialogTheme);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.show();
        // Set after show() because the dialog builds its own layout when first shown, which would
        // replace a view set earlier.
        dialog.setContentView(com.renretix.R.layout.common_progressdialog);
    }

    @Override
    public void cancelProgressDialog() {
        // dismiss() can throw when the window is no longer attached. On any exception the
        // reference is dropped, so the next showProgressDialog builds a fresh dialog.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            dialog = null;
        }
    }

    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = getClass().getSimpleName();
        loadStatusBarLight();

        metrics = getResources().getDisplayMetrics();
         // Formats differ in integer digits and symbols. "0.##" always keeps a leading zero, so
         // 0.5 prints "0.5". The payment format uses US symbols, so the separator is '.' on any
         // device locale. With default half-even rounding 3.25 prints "3.2". df and df_fragment
         // use the device locale, so 2.5 may print "2,5".
         df = new DecimalFormat("#.##");
         df_fragment = new DecimalFormat("0.##");
         df_payment_method = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        LocaleUtil.getInstance().invalidateCurrentLocale(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set true here and false in onPause.
        RenreTix.uiInForeground = true;
        try {
            String countryCode = Preferences.getCountryCode();
            // A stored country code of "No" skips tracking. If getCountryCode returns null, equals
            // throws and the catch below swallows it, so nothing is tracked either.
            if (!countryCode.equals("No")) {
                // RestaurantDetailActivity is left out of the automatic page-load and screen-name
                // tracking done here.
                if (!getClass().getSimpleName().equals("RestaurantDetailActivity")) {
                    GenericEventsGTMHandler.getInstance().pageLoadEvent(session, getClass().getSimpleName(), this);
                    GoogleAnalyticsHandler.getInstance().trackScreenName(this, session, getClass().getSimpleName());
                }
            }
        } catch (Exception e) {
            // A tracking failure is only printed, so onStart always completes.
            e.printStackTrace();
        }
    }

    @Override
    public void initializeInjector() {
        // Fills the @Inject fields (contextWrapper, crashLogHelper, imageLoader) from the
        // application's UI component.
        getUiComponent().inject(this);
    }

    protected UiComponent getUiComponent() {
        return ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent();
    }

    /**
     * **************************** appInit -------------------------------------------
     */
    public void invokeAPPInit() {
        // Only onError and proceedToShopList react here. Success, version and expired-data
        // callbacks do nothing, and errors go through showErrorDialog, so they are deferred while
        // state is saved.
        repository.execute(session, new AppInitManager.Callback() {
            @Override
            public void onAppInitSuccess(@NotNull ApplicationInitResult result) {}

            @Override
            public void showVersionDialog(@NotNull Versioning versioning) {}

            @Override
            public void showExpiredDataDialog() {}

            @Override
            public void onError() {
                BaseActivity.this.showErrorDialog();
            }

            @Override
            public void proceedToShopList() {
                BaseActivity.this.appInitEndedCallback();
            }
        });
    }

    /**
     * **************************** ValidateCoordinates ----------------------------------
     */
    public void invokeValidateCoordinates(Address address, String latitud, String longitud) {
        // Each call replaces the task field; onDestroy cancels only the most recent task.
        lastServiceCalled = "mTaskValidateCoordinates";
        mTaskValidateCoordinates = new ValidateCoordinatesTask(this, JSONClient.DialogType.NORMAL);
        mTaskValidateCoordinates.setCallback(mCallBackValidateCoordinates);
        // With an address, its own coordinates and zip code are sent and latitud/longitud are
        // ignored. Without one, the two strings are sent with a null zip code.
        if (address != null) {
            AsyncTaskInstrumentation.execute(mTaskValidateCoordinates, shop.getId(),
                    address.getLatitude(), address.getLongitude(),
                    address.getZipCode());
        } else {
            AsyncTaskInstrumentation.execute(mTaskValidateCoordinates, shop.getId(),
                    latitud,
                    longitud,
                    null);
        }
    }

    public ServiceTaskCallback<ValidateCoordinatesResult> mCallBackValidateCoordinates = new ServiceTaskCallback<ValidateCoordinatesResult>() {

        @Override
        public void onRefreshToken() {

        }

        @Override
        public void onSuccess(ValidateCoordinatesResult object) {

            // responseCode 0 goes to invokeLog("ValidateCoordinates", ""), which is empty here.
            // Any other code, and a null result, goes to validateCoordinatesEndedCallback, so that
            // hook must accept null.
            if (object != null && object.responseCode == 0) {
                invokeLog("ValidateCoordinates", "");
            } else {
                validateCoordinatesEndedCallback(object);
            }

        }

        @Override
        public void onFail() {
            // connection error dialog
            showDialog(59);
        }
    };

    public void validateCoordinatesEndedCallback(ValidateCoordinatesResult result) {
    }

    /**
     * **************************** pushReview ----------------------------------
     */
    public void invokegetPush(String userId) {

        // Each call replaces the task field; onDestroy cancels only the most recent task.
        mTaskPushReviews = new PushReviewsTask(this, JSONClient.DialogType.NORMAL);
        mTaskPushReviews.setCallback(mCallbackPushReviews);
        AsyncTaskInstrumentation.execute(mTaskPushReviews, userId);
    }

    public ServiceTaskCallback<PushReviewsResult> mCallbackPushReviews = new ServiceTaskCallback<PushReviewsResult>() {

        @Override
        public void onRefreshToken() {

        }

        @Override
        public void onSuccess(PushReviewsResult object) {
            // Response code 0 goes to invokeLog. Any other non-null result is converted into
            // OrdersListData for pushReviewEndedCallback.
            if (object != null && object.responseCode == 0) {
                invokeLog("invokegetPush", "");

            } else if (object != null) {
                OrdersListData ordersListData;
                // With a review, the rating, message and a Review built from the general score and
                // description are copied. Without one, the delivery-expected window is copied
                // instead.
                if (object.isHasReview()) {
                    ordersListData = new OrdersListData();
                    ordersListData.setOrderId(object.getOrderId());
                    ordersListData.setRestaurantName(object.getRestaurantName());
                    ordersListData.setReviewMessage(object.getDescription());
                    ordersListData.setReviewRating(object.getRating());
                    ordersListData.setRegisteredDate(object.getRegisteredDate());
                    ordersListData.setShop(object.getShop());
                    ordersListData.setDetailsMinimized(object.getDetailsMinimized());
                    ordersListData.setFavorite(object.isFavorite());
                    Review review = new Review();
                    review.setGeneralScore(object.getGeneralScore());
                    review.setDescription(object.getDescription());
                    ordersListData.setReview(review);
                } else {
                    ordersListData = new OrdersListData();
                    ordersListData.setOrderId(object.getOrderId());
                    ordersListData.setRestaurantName(object.getRestaurantName());
                    ordersListData.setShop(object.getShop());
                    ordersListData.setRegisteredDate(object.getRegisteredDate());
                    ordersListData.setDetailsMinimized(object.getDetailsMinimized());
                    ordersListData.setFavorite(object.isFavorite());
                    ordersListData.setDeliveryExpectedFrom(object.getDeliveryExpectedFrom());
                    ordersListData.setDeliveryExpectedTo(object.getDeliveryExpectedTo());
                }


                // A null result skips both branches and calls no hook at all, unlike the
                // coordinates callback.
                pushReviewEndedCallback(ordersListData, object.isHasReview());
            }

        }

        @Override
        public void onFail() {
            // connection error dialog
            showDialog(59);
        }
    };

    public void pushReviewEndedCallback(OrdersListData ordersListData, boolean hasReview) {
    }

    public void invokeLog(String logValue, String calledFrom) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // restart this screen when request 101 finished successfully
        if (101 == requestCode) {

            if (RESULT_OK == resultCode) {
                // Restarts the screen with the same intent, so the original extras carry over;
                // finish() comes first so the old instance is replaced rather than stacked.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        }

        // Runs for every request code, after any restart above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Records the id of the last dialog this activity created.
        dialogID = id;

        // 59: connection error, 60: warning
        if (59 == id) {
            // Not cancelable, so only the OK button closes the connection error dialog.
            dialogError = new Dialog(this);
            dialogError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogError.setCancelable(false);
            dialogError.setContentView(com.renretix.R.layout.dialog_connection_error);

            TextView textView;

            textView = (TextView) dialogError.findViewById(com.renretix.R.id.textView_ConectionError_Header);
            textView.setTypeface(fontsUtil.getRegular());

            textView = (TextView) dialogError.findViewById(com.renretix.R.id.textViewConectionErrorWarning);
            textView.setTypeface(fontsUtil.getRegular());

            Button button = (Button) dialogError.findViewById(com.renretix.R.id.buttonAceptarConectionError);
            button.setTypeface(fontsUtil.getRegular());
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogError.dismiss();
                }
            });
            return dialogError;
        } else if (60 == id) {
            // The warning dialog closes on an outside touch or on its OK layout.
            dialogWarning = new Dialog(this);
            dialogWarning.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogWarning.setCanceledOnTouchOutside(true);
            dialogWarning.setContentView(com.renretix.R.layout.dialog_warning);

            TextView textView = (TextView) dialogWarning.findViewById(com.renretix.R.id.textViewWarningDialog);
            textView.setTypeface(fontsUtil.getRegular());
            // The framework creates a managed dialog once per id, so this text applies only to the
            // first show; onPrepareDialog refreshes it on later shows.
            textView.setText(warningMessage);

            RelativeLayout buttonOk = (RelativeLayout) dialogWarning.findViewById(com.renretix.R.id.relativeLayoutDialogWarning);
            buttonOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogWarning.dismiss();

                }
            });

            return dialogWarning;
        }
        // Any other id falls back to the framework's default handling.
        return super.onCreateDialog(id);
    }

    @Override
    protected void onPause() {
        super.onPause();

        RenreTix.uiInForeground = false;
        // Marks the point after which fragment dialogs are deferred until onResumeFragments.
        stateAlreadySaved = true;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Cleared before the pending shows below, or they would see the flag and defer themselves
        // again. When both are pending, the app-init dialog is shown first.
        stateAlreadySaved = false;
        if (pendingShowAppInitDialog) {
            showAppInitDialog();
            pendingShowAppInitDialog = false;
        }
        if (pendingShowErrorDialog) {
            showErrorDialog();
            pendingShowErrorDialog = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each task's dialog is closed before cancel(true), which also interrupts work already
        // running.
        if (mTaskPushReviews != null) {
            mTaskPushReviews.cancelDialog();
            mTaskPushReviews.cancel(true);
        }
        // cancel ValidateCoordinatesTask
        if (mTaskValidateCoordinates != null) {
            mTaskValidateCoordinates.cancelDialog();
            mTaskValidateCoordinates.cancel(true);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (59 == id) {
            // Keeps the fields pointing at the dialog instance the framework actually shows, which
            // may be the cached one from an earlier creation.
            dialogError = dialog;
        } else if (60 == id) {
            dialogWarning = dialog;
            TextView textView = (TextView) dialogWarning.findViewById(com.renretix.R.id.textViewWarningDialog);
            textView.setText(warningMessage);
        }
    }

    public void onShowDialog(int ID) {
        // Requests made while state is saved are dropped, not queued as in showErrorDialog.
        if (stateAlreadySaved) {
            return;
        }
        showDialog(ID);
    }

    public void goToUnavailableService() {
        navigationUtils.gotoUnavailableServicePage(this);
    }

    public Session getSession() {
        return session;
    }

    public void appInitEndedCallback() {
    }

    protected void gotoShopList() {
        navigationUtils.gotoShopList(this);
    }

    protected void loadActionBarTitle(String title, boolean usePrimaryColor, ViewGroup viewParent, boolean home) {
        // Uses the actionBar field set in configureToolbar, so it needs setContentView to have run
        // with the toolbar enabled.
        loadActionBarTitle(this, actionBar, fontsUtil, title,usePrimaryColor, viewParent,home);
    }

    @Override
    public void setContentView(final int layoutResID) {
        // Inflated with no parent so the toolbar can be configured on the view before it is
        // attached.
        View view = getLayoutInflater().inflate(layoutResID, null);

        if (useToolbar()) {
            configureToolbar(view);
        }
        super.setContentView(view);
    }

    protected void configureToolbar(View view) {
        try {
            toolbar = view.findViewById(R.id.toolbar);
            // Only HomeActivity installs this toolbar as its support action bar, with the menu
            // icon and no extra inset. Other screens use whatever action bar is already set.
            if (getClass().getSimpleName().equals("HomeActivity")) {
                setSupportActionBar(toolbar);
                toolbar.setNavigationIcon(com.renretix.R.drawable.ic_image_actionbar_menu);
                toolbar.setContentInsetStartWithNavigation(0);
            }

            actionBar = getSupportActionBar();
            if (getClass().getSimpleName().equals("ServiceNotAvailableActivity")) {
                // If getSupportActionBar returns null, this throws and the catch prints it,
                // leaving actionBar null for later title calls.
                actionBar.setDisplayShowHomeEnabled(false);
            } else if (getClass().getSimpleName().equals("HomeActivity")) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }



    @Override
    public void showErrorDialog() {
        // Deferred instead of shown, because a fragment dialog cannot be committed once state is
        // saved; onResumeFragments retries it.
        if (stateAlreadySaved) {
            pendingShowErrorDialog = true;
            return;
        }

        // One ErrorDialog per activity is reused across shows; while it is showing, a second error
        // shows nothing more.
        if (errorDialog == null) {
            errorDialog = ErrorDialog.newInstance();
        }

        if (!errorDialog.isAdded()) {
            // Tagged with ActivityActions.DIALOG_ERROR in the support fragment manager.
            errorDialog.show(getSupportFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
        }
    }

    @Override
    public void showAppInitDialog() {
        // Deferred the same way as showErrorDialog and shown again from onResumeFragments.
        if (stateAlreadySaved) {
            pendingShowAppInitDialog = true;
            return;
        }

        // A new dialog is built on every call, with no isAdded check as in showErrorDialog.
        AppInitDialog appInitDialog = AppInitDialog.newInstance();

        appInitDialog.show(getSupportFragmentManager(), String.valueOf(129));
    }

    protected boolean useToolbar() {
        // A subclass can override this to return false, so setContentView skips configureToolbar.
        return useToolbar;
    }

    public static void loadActionBarTitle(Activity activity, ActionBar actionBar, FontsUtil font,
                                          String title, boolean usePrimaryColor, ViewGroup viewParent, boolean home) {
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setElevation(0f);
        // Clears any previous custom view before the new title view is attached at the end.
        actionBar.setCustomView(null);
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(activity, com.renretix.R.drawable.actionbar_background_with_stroke));

        LayoutInflater inflator = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewActionBar = inflator.inflate(com.renretix.R.layout.actionbar_title, viewParent, false);

        TextView tv = (TextView) viewActionBar.findViewById(com.renretix.R.id.textViewActionBarCommonTitle);
        // The find-by-address title gets a scrolling movement method. The literal "Opción" is
        // swapped for the localized option string before being set.
        if (title.equals(activity.getString(com.renretix.R.string.drawer_find_by_address))) {
            tv.setMovementMethod(new ScrollingMovementMethod());
        } else if (title.equals("Opción")) {
            title = activity.getString(com.renretix.R.string.option);
        }

        tv.setText(title);
        // Without the flag the text keeps the color from the inflated layout.
        if (usePrimaryColor) tv.setTextColor(ContextCompat.getColor(activity, com.renretix.R.color.primary));
        tv.setTypeface(font.getExtraBold());


        // Home mode hides both the title text and the up button; otherwise both are shown and the
        // logo is turned off.
        if (home) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            tv.setVisibility(View.GONE);
        } else {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            tv.setVisibility(View.VISIBLE);
        }

        actionBar.setCustomView(viewActionBar);

    }



    @Override
    public Context context() {
        // Gives presenters the activity itself as their Context.
        return this;
    }
}
