/*
 * Lets the user pick one online payment method of the shop held in the checkout state, then passes
 * the pick back to the calling screen. onCreate binds the views, injects fields, reads the
 * "is_payment_plus" extra, fills the how-it-works texts, restores or starts the timeout timestamp,
 * and loads the shop's online methods into the list. A tap stores the method and its position,
 * sends tracking and opens the card flow. An activity result of RESULT_OK with request code 105
 * then returns the stored method in the result intent, also writes it to the shared PaymentState,
 * and closes the screen. If 25 minutes or more pass between checks, the screen cancels as if back
 * were pressed.
 */
package com.renretix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.listadapters.CreditCardChooserAdapter;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentMethodOption;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.payment.utils.SpreedlyUtils;
import com.renretix.paymentmethods.CardChooserTracking;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.repository.verticaltext.VerticalType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@kotlin.Deprecated(message = "Transform to MVVM pattern and move to Payment UI")
public class CreditCardChooserActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Prefix given to the payment-plus indication so it reads as the third numbered step.
     */
    private static final String THIRD_POINT = "3. ";

    @BindView(R.id.listViewPaymentMethodOnlineCreditCardChooser)
    ListView listViewPaymentMethodOnlineCreditCardChooser;
    @BindView(R.id.linearLayoutPaymentMethodOnlineCreditCardChooser)
    ViewGroup parent;
    @BindView(R.id.textViewPaymentMethodOnlineCreditCardChooserHeader)
    TextView textViewPaymentMethodOnlineCreditCardChooserHeader;
    @BindView(R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks)
    TextView textViewPaymentMethodOnlineCreditCardChooserHowItWorks;
    @BindView(R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks1)
    TextView textViewPaymentMethodOnlineCreditCardChooserHowItWorks1;
    @BindView(R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks2)
    TextView textViewPaymentMethodOnlineCreditCardChooserHowItWorks2;
    @BindView(R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks3)
    TextView textViewPaymentMethodOnlineCreditCardChooserHowItWorks3;

    /**
     * Built in initOnlinePaymentMethods over the filtered list, so a saved paymentMethodPosition
     * is an index into that filtered list.
     */
    CreditCardChooserAdapter creditCardChooserAdapter;
    @Inject
    VerticalTextManager verticalTextManager;

    private PaymentMethod paymentMethod;
    /**
     * -1 means nothing has been tapped. The value is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private int paymentMethodPosition = -1;
    /**
     * Resolved from Koin as soon as the object is built, unlike paymentState and
     * cardChooserTracking, which resolve on their first getValue().
     */
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private boolean isPaymentPlus;

    private void initOnlinePaymentMethods() {
        // Backgrounds are set after the Spreedly filter, so the top and bottom tags fall on the
        // rows that are actually shown.
        ArrayList<PaymentMethod> onlinePaymentMethods = SpreedlyUtils.filterSpreedlyOnlinePayment(loadOnlinePaymentMethod());
        setOnlinePaymentMethodBackground(onlinePaymentMethods);
        creditCardChooserAdapter = new CreditCardChooserAdapter(this, onlinePaymentMethods, imageLoader);
        listViewPaymentMethodOnlineCreditCardChooser.setAdapter(creditCardChooserAdapter);
        // With an empty list no click listener is attached, so the list does not react to taps.
        if (onlinePaymentMethods.size() > 0)
            listViewPaymentMethodOnlineCreditCardChooser.setOnItemClickListener(this);
    }

    private void initShop() {
        // Must run before loadOnlinePaymentMethod, which reads the shop field. The "alone" tag
        // below applies to the shop's single method whether or not it is online.
        shop = checkoutStateRepository.getSelectedShop();
        if (shop.getPaymentMethods().size() == 1)
            shop.getPaymentMethods().get(0).setBkg("alone");
    }

    /**
     * Keeps the methods that are online and not web pay, in the shop's order. Spreedly-type
     * methods get the image and name of their first option copied onto the method object itself;
     * such a method needs at least one option or get(0) throws. onItemClick calls this again for
     * tracking, which repeats the copy.
     */
    private ArrayList<PaymentMethod> loadOnlinePaymentMethod() {
        ArrayList<PaymentMethod> onlinePaymentMethods = new ArrayList<>();
        for (PaymentMethod pm : shop.getPaymentMethods())
            if (pm.isOnline() && !pm.isWebPay()) {

                if(pm.isSpreedlyType()) {
                    PaymentMethodOption paymentMethodOption = pm.getOptions().get(0);
                    pm.setImageURL(paymentMethodOption.getImage());
                    pm.setDescriptionES(paymentMethodOption.getName());
                }

                onlinePaymentMethods.add(pm);
            }
        return onlinePaymentMethods;
    }

    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);

    private void setCalendarTimeout(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On restore the saved timestamp is checked at once, which can close the screen before
            // the rest of onCreate runs.
            calendarTimeout = (Calendar) savedInstanceState.getSerializable("calendar_timeout");
            handleCalendar();
        } else {
            calendarTimeout = Calendar.getInstance();
        }
    }

    private Lazy<CardChooserTracking> cardChooserTracking = KoinJavaComponent.inject(CardChooserTracking.class);

    private void setHowItWorksViews() {
        textViewPaymentMethodOnlineCreditCardChooserHeader.setTypeface(this.fontsUtil.getBold());
        textViewPaymentMethodOnlineCreditCardChooserHowItWorks.setTypeface(this.fontsUtil.getBold());
        textViewPaymentMethodOnlineCreditCardChooserHowItWorks1.setTypeface(this.fontsUtil.getRegular());
        textViewPaymentMethodOnlineCreditCardChooserHowItWorks2.setTypeface(this.fontsUtil.getRegular());
        textViewPaymentMethodOnlineCreditCardChooserHowItWorks3.setTypeface(this.fontsUtil.getRegular());

        // Chooses the third step text. Payment plus gives "3. " plus the plus indication.
        // Otherwise a shop with a business type id gets the resource formatted with that
        // vertical's lowercase text. Failing both, the raw resource is used.
        String thirdPointText = getResources().getString(R.string.online_payment_chooser_how_it_works_3);
        if (isPaymentPlus){
            thirdPointText = THIRD_POINT + getResources().getString(R.string.plus_add_card_indication);
        } else if (checkoutStateRepository.getSelectedShop().getBusinessTypeId() != null) {
            thirdPointText = getResources().getString(
                    R.string.online_payment_chooser_how_it_works_3,
                    verticalTextManager.getVerticalText(checkoutStateRepository.getSelectedShop().getBusinessTypeId(),
                            VerticalType.THE_LOWERCASE));
        }
        textViewPaymentMethodOnlineCreditCardChooserHowItWorks3.setText(thirdPointText);
    }

    /**
     * Tags rows by position. One row is "alone", two rows are "top" and "bottom", and n rows are
     * "top", n-2 "middle" and "bottom". For example, four rows become top, middle, middle, bottom.
     * An empty list is left as it is.
     */
    private void setOnlinePaymentMethodBackground(ArrayList<PaymentMethod> al) {
        if (al.isEmpty()) {
            return;
        }
        if (al.size() == 1) {
            al.get(0).setBkg("alone");
        } else {
            if (al.size() == 2) {
                al.get(0).setBkg("top");
                al.get(1).setBkg("bottom");
            } else {
                al.get(0).setBkg("top");
                for (int i = 1; i < al.size() - 1; i++) {
                    al.get(i).setBkg("middle");
                }
                al.get(al.size() - 1).setBkg("bottom");
            }
        }
    }

    public void handleCalendar() {
        Calendar now = Calendar.getInstance();
        // Holds the 25-minute limit in milliseconds, 1,500,000, not a point in time.
        long nowMinusTimeout = TimeUnit.MILLISECONDS.convert(25L, TimeUnit.MINUTES);
        // Example: a stamp at 10:00 and a check at 10:30 give 1,800,000 ms, which is at least the
        // limit, so the screen cancels. A check at 10:20 instead resets the stamp, so the window
        // always counts from the last check or save.
        if ((now.getTime().getTime() - calendarTimeout.getTime().getTime()) >= nowMinusTimeout) {
            onBackPressed();
        } else {
            calendarTimeout = Calendar.getInstance();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only this pair completes the choice; every other result goes to the superclass.
            // paymentMethod must already be set by a tap or by the restore in onCreate.
            if (RESULT_OK == resultCode && 105 == requestCode) {
                Intent intent = new Intent();
                intent.putExtra("payment_method_online_selected", this.paymentMethod);
                paymentState.getValue().setSelectedPaymentMethod(paymentMethod);
                this.setResult(RESULT_OK, intent);
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
          // The exception is printed and not rethrown, so the screen stays open.
          e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels with an empty intent. The home button and the timeout both end here.
        this.setResult(RESULT_CANCELED, new Intent());
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_method_online_credit_card_chooser);
        ButterKnife.bind(this);
        // Injection must come before setHowItWorksViews, which reads verticalTextManager.
        getUiComponent().inject(this);

        isPaymentPlus = getIntent().getBooleanExtra("is_payment_plus", false);

        loadActionBarTitle(getString(R.string.online_payment_header), false, parent, false);
        setHowItWorksViews();
        setCalendarTimeout(savedInstanceState);
        initShop();
        initOnlinePaymentMethods();
        // Runs after initOnlinePaymentMethods because it needs the adapter to turn the saved
        // position back into a method.
        if (savedInstanceState != null) {
            paymentMethodPosition = savedInstanceState.getInt("payment_method_position", -1);
            if (paymentMethodPosition >= 0)
                this.paymentMethod = creditCardChooserAdapter.getItem(paymentMethodPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Method and position are stored before the card flow starts, so onActivityResult and
            // onSaveInstanceState can use them.
            this.paymentMethod = creditCardChooserAdapter.getItem(position);
            this.paymentMethodPosition = position;
            // Tracking gets a freshly built list of online methods without the Spreedly filter. If
            // tracking throws, the catch below skips the card flow.
            cardChooserTracking.getValue().sendTrackCardChooser(
                    loadOnlinePaymentMethod(),
                    paymentMethod,
                    this.shop.getBusinessTypeId(),
                    this.shop.getId().toString()
            );

            navigationUtils.goToCreditCardFlow(this, this.paymentMethod);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleCalendar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current time, not the old stamp, and resets the field, so the timeout restarts
        // from the save.
        Calendar now = Calendar.getInstance();
        outState.putSerializable("calendar_timeout", now);
        outState.putInt("payment_method_position", paymentMethodPosition);
        this.calendarTimeout = now;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
