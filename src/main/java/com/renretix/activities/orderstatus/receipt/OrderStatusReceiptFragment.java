/*
 * Fills in the receipt screen for one order. The five values in its arguments go to the injected
 * presenter in onCreateView, and the presenter's results come back through view callbacks that
 * load the item list, the ticket list, the rider tip and the footer. The footer step builds
 * payment and cashback rows by inflating one row layout per detail into a container, with icons
 * and formatted amounts where needed. It also shows a timed note banner that slides away after a
 * few seconds or on close, retriable error dialogs, and a loading dialog. Back navigation leaves
 * through the activity callback, which the host must set.
 */
package com.renretix.activities.orderstatus.receipt;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.customviews.note.CustomViewNote;
import com.renretix.activities.customviews.note.CustomViewNoteListener;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.activities.orderstatus.receipt.viewmodel.OrderStatusReceiptViewModel;
import com.renretix.commons.util.extensions.DoubleExtensionKt;
import com.renretix.listadapters.orderstatus.receipt.ReceiptItemsAdapter;
import com.renretix.listadapters.orderstatus.receipt.ReceiptTicketAdapter;
import com.renretix.listadapters.orderstatus.receipt.viewmodels.ReceiptTicketViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.orderstatus.CashbackDetail;
import com.renretix.models.models.orderstatus.ItemReceipt;
import com.renretix.models.models.orderstatus.PaymentDetail;
import com.renretix.models.utils.DateFormatter;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptInterface;
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptPresenter;
import com.renretix.servicecore.internal.providers.ImageUrlProvider;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrderStatusReceiptFragment extends FragmentWithLoading implements OrderStatusReceiptInterface.View, CustomViewNoteListener {
    /**
     * The note stays up for 5000 ms before hiding; 1000 ms is only the tick interval of its timer,
     * and the ticks do nothing.
     */
    private static final int START_TIME_NOTE = 5000;
    private static final int END_TIME_NOTE = 1000;

    @BindView(R.id.txtReceiptOrderNumber)
    TextView txtReceiptOrderNumber;
    @BindView(R.id.txtReceiptNotes)
    TextView txtReceiptNotes;
    @BindView(R.id.txtReceiptPayIdentifier)
    TextView txtReceiptPayIdentifier;
    @BindView(R.id.layoutReceiptNotes)
    RelativeLayout layoutReceiptNotes;
    @BindView(R.id.recyclerViewReceiptItems)
    RecyclerView recyclerViewReceiptItems;
    @BindView(R.id.txtReceiptPaymentMethod)
    TextView txtReceiptPaymentMethod;
    @BindView(R.id.txtReceiptWebpayApprovedDate)
    TextView txtReceiptWebpayApprovedDate;
    @BindView(R.id.webPayConfirmationView)
    LinearLayout webPayConfirmationView;
    @BindView(R.id.layoutRootReceipt)
    FrameLayout layoutRootReceipt;
    @BindView(R.id.txtDeliveryDetail)
    TextView txtDeliveryDetail;
    @BindView(R.id.txtDeliveryTitle)
    TextView txtDeliveryTitle;
    @BindView(R.id.receipt_customVieNote)
    CustomViewNote customViewNoteReceipt;
    @BindView(R.id.pmReceiptDetailsContainer)
    LinearLayout pmReceiptDetailsContainer;
    @BindView(R.id.paymentDescriptionContainer)
    LinearLayout paymentDescriptionContainer;
    @BindView(R.id.recyclerViewTicket)
    RecyclerView recyclerViewTicket;
    @BindView(R.id.cashbackDetailsContainer)
    LinearLayout cashbackDetailsContainer;
    @BindView(R.id.cashbackDescriptionContainer)
    LinearLayout cashbackDescriptionContainer;
    @BindView(R.id.layoutRiderTip)
    LinearLayout riderTipLayout;
    @BindView(R.id.txtTipDetail)
    TextView riderTipAmount;
    private Long orderId;
    @Inject
    Session session;
    /**
     * Resolved from Koin on the first getValue call, not when the fragment is built.
     */
    private Lazy<ImageUrlProvider> imageUrlProvider = KoinJavaComponent.<ImageUrlProvider>inject(ImageUrlProvider.class);
    private String orderStatus;
    /**
     * Not saved with the fragment, so the host sets it again after each recreation; onClickBack
     * needs it to be non-null.
     */
    private OrderStatusReceiptActivityCallback orderStatusReceiptActivityCallback;
    @Inject
    OrderStatusReceiptPresenter orderStatusReceiptPresenter;
    @Inject
    ReceiptItemsAdapter receiptItemsAdapter;
    @Inject
    ReceiptTicketAdapter receiptTicketAdapter;
    private String shopName;
    private String businessType;
    private String orderDate;

    /**
     * Inflates using the container only for layout params, without attaching, so callers add the
     * returned row themselves. Both payment rows and cashback rows are built here.
     */
    private View createReceiptDetailRow (PaymentDetail paymentDetail, boolean displayAmount) {
        View pmReceiptDetail = LayoutInflater.from(getContext()).inflate(R.layout.payment_method_receipt_detail, pmReceiptDetailsContainer, false);

        ImageView pmReceiptLogo = pmReceiptDetail.findViewById(R.id.pmLogo);
        TextView pmReceiptDescription = pmReceiptDetail.findViewById(R.id.pmDescription);
        TextView pmReceiptAmount = pmReceiptDetail.findViewById(R.id.pmBalance);

        // With no icon, the logo is hidden and the description's start margin is set to the zero
        // dimension, so the text lines up at the start edge.
        if (paymentDetail.getIcon() == null) {
            pmReceiptLogo.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams pmDescriptionLayout = (ConstraintLayout.LayoutParams) pmReceiptDescription.getLayoutParams();
            pmDescriptionLayout.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dimen_0dp));
        } else {
            // The provider turns the icon value into a full image URL, and Glide ties the load to
            // this fragment's lifecycle.
            final String icon = imageUrlProvider.getValue().getDHOnlinePaymentMethodCheckout(paymentDetail.getIcon());
            Glide.with(this).load(icon).into(pmReceiptLogo);
        }

        pmReceiptDescription.setText(paymentDetail.getDescription());

        // The amount view is made visible only here; when displayAmount is false it keeps the
        // visibility the row layout gives it.
        if (displayAmount) {
            // Formats with the default locale against the pattern "$##.##", passing a comma for
            // both separator arguments.
            final String amount = DoubleExtensionKt.toFormatted(paymentDetail.getAmount(), "$##.##", ',', ',',Locale.getDefault());
            pmReceiptAmount.setVisibility(View.VISIBLE);
            pmReceiptAmount.setText(amount);
        }

        return pmReceiptDetail;
    }

    /**
     * Uses today's date, not the order date, written as day/month/four-digit year after the label
     * and a space.
     */
    private String getApprovedDate () {
        return getContext().getString(R.string.orderstatus_receipt_webpay_approved_date) + " " + DateFormatter.formatStringDate(new Date(), "dd/MM/yyyy");
    }


    /**
     * Only forwards to the presenter; the activity calls this for the toolbar up button.
     */
    @Override
    public void clickBack () {
        getInstancePresenter().onClickBack();
    }

    /**
     * The arguments survive recreation and are read back in onCreateView under the same five keys
     * the activity uses. orderId is unboxed by putLong, so it must not be null.
     */
    public static OrderStatusReceiptFragment newInstance(final Long orderId, final String orderState, final String shopName, final String businessType, final String orderDate) {
        OrderStatusReceiptFragment fragment = new OrderStatusReceiptFragment();
        Bundle args = new Bundle();
        args.putLong("order_status_receipt", orderId);
        args.putString("order_status_state", orderState);
        args.putString("shop_name", shopName);
        args.putString("extra_business_type", businessType);
        args.putString("order_date", orderDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every cashback row shows its amount. CashbackDetail is accepted where a PaymentDetail is
     * expected, so the shared row builder serves both kinds. The information icon is shown and
     * made clickable only when the information text is non-empty.
     */
    private void populateCashbackDetails(List<CashbackDetail> cashbackDetails, LinearLayout container) {
        for (CashbackDetail cashbackDetail :
                cashbackDetails) {
            View cashbackDetailView = createReceiptDetailRow(cashbackDetail, true);

            final String cashbackDescription = cashbackDetail.getInformation();
            if (cashbackDescription != null && !cashbackDescription.isEmpty()) {
                View infoIcon = cashbackDetailView.findViewById(R.id.pmInformation);
                infoIcon.setVisibility(View.VISIBLE);
                infoIcon.setOnClickListener(view -> showCashbackDialog(cashbackDescription));
            }

            container.addView(cashbackDetailView);
        }
    }

    /**
     * Amounts appear only when there is more than one detail. A single payment shows just its
     * description, while two details with amounts 0 and 1500 both show their amounts.
     */
    private void populateReceiptDetails(List<PaymentDetail> paymentDetails, LinearLayout container) {
        for (PaymentDetail paymentDetail :
                paymentDetails) {
            // Rows are appended without clearing the container, so each call adds to whatever is
            // already there.
            container.addView(createReceiptDetailRow(paymentDetail, paymentDetails.size() > 1));
        }
    }

    private void showCashbackDialog(String cashbackDescription) {
        // The layout is inflated with no parent because the dialog supplies its own; the button
        // dismisses the dialog captured here.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_status_cashback_detail_dialog, null);
        view.findViewById(R.id.button).setOnClickListener(viewCallback -> dialog.dismiss());

        TextView description = view.findViewById(com.mobmedianet.appetito24.R.id.textViewSubtitle);
        description.setText(cashbackDescription);

        dialog.setView(view);
        dialog.show();
    }

    /**
     * Returns true as soon as one detail has an amount above zero. An empty list, or one where
     * every amount is zero or less, gives false; for example, amounts 0 and 0 give false, while 0
     * and 250 give true.
     */
    private boolean userPayed(List<PaymentDetail> paymentDetails) {
        for (PaymentDetail detail : paymentDetails) {
            if (detail.getAmount() > 0)
                return true;
        }

        return false;
    }

    @Override
    public void hideCustomViewNote() {
        // Does nothing when the note is already hidden or the fragment has no context, which can
        // happen if the timer ends after the fragment is detached.
        if (customViewNoteReceipt.getVisibility() == View.VISIBLE && getContext() != null) {
            Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_note);
            customViewNoteReceipt.setAnimation(slideDownAnimation);
            // The note is blocked for the length of the slide and set to GONE only when the slide
            // ends, so it stays on screen while moving out.
            customViewNoteReceipt.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    customViewNoteReceipt.setBlocked(true);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    customViewNoteReceipt.setBlocked(false);
                    customViewNoteReceipt.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            customViewNoteReceipt.startAnimation(slideDownAnimation);
        }
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * The presenter and adapters stay null until this injection runs, and onCreateView and the
     * load callbacks use them. The cast requires the application object to be of the app's own
     * class.
     */
    @Override
    public void initializeInjectorFragment() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onClickBack() {
        // Sends the back action to the host activity, which closes the screen.
        orderStatusReceiptActivityCallback.setOnBackPress();
    }

    @Override
    public void onCloseClick() {
        // The note's close button takes the same slide-out path as the timer.
        hideCustomViewNote();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound before any text is set. The arguments are read on each view creation,
        // and a missing orderId reads as 0.
        View view = inflater.inflate(R.layout.fragment_order_status_receipt, container, false);
        ButterKnife.bind(this, view);
        orderId = getArguments().getLong("order_status_receipt");
        orderStatus = getArguments().getString("order_status_state");
        businessType = getArguments().getString("extra_business_type");
        shopName = getArguments().getString("shop_name");
        orderDate = getArguments().getString("order_date");
        // The order id is inserted into the order-number string resource as its format argument.
        txtReceiptOrderNumber.setText(getString(R.string.orderstatus_receipt_order_number, orderId));
        // Called last, so the presenter receives every argument already read.
        getInstancePresenter().initPresenter(this, orderId, orderStatus, shopName, businessType, orderDate);

        return view;
    }

    @Override
    public void onError (ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // Used as the fragment tag "59" for the dialog in the child fragment manager.
        int dialogTag = 59;

        RetriableErrorDialog dialog = RetriableErrorDialog.newInstance(errorDialogConfiguration);
        // The presenter's retriable is handed to the dialog before it is shown.
        dialog.setRetriable(retriable);
        dialog.show(getChildFragmentManager(), String.valueOf(dialogTag));
    }

    @Override
    public void onLoadFooterinfo(OrderStatusReceiptViewModel orderStatusReceiptViewModel, boolean payment, boolean cashback) {
        // Notes are shown only when non-null and non-empty; otherwise the notes layout keeps its
        // inflated visibility.
        if (orderStatusReceiptViewModel.getNotes() != null && !orderStatusReceiptViewModel.getNotes().isEmpty()) {
            txtReceiptNotes.setText(orderStatusReceiptViewModel.getNotes());
            layoutReceiptNotes.setVisibility(View.VISIBLE);
        }

        txtDeliveryTitle.setText(orderStatusReceiptViewModel.getTitleDelivery());
        txtDeliveryDetail.setText(orderStatusReceiptViewModel.getDetailDelivery());
        // The whole receipt body is revealed here, so it stays as inflated until the footer loads.
        layoutRootReceipt.setVisibility(View.VISIBLE);

        final List<PaymentDetail> paymentDetails = orderStatusReceiptViewModel.getPaymentDetails();

        // Three cases are handled. A payment flag with a non-null list where some amount is above
        // zero shows the rows. A payment flag where nothing was paid hides the payment description
        // block. Any other case shows the plain payment-method text.
        if (payment && paymentDetails != null) {
            if(userPayed(paymentDetails)) {
                pmReceiptDetailsContainer.setVisibility(View.VISIBLE);
                populateReceiptDetails(paymentDetails, pmReceiptDetailsContainer);
            } else {
                paymentDescriptionContainer.setVisibility(View.GONE);
            }
        } else {
            txtReceiptPaymentMethod.setVisibility(View.VISIBLE);
            txtReceiptPaymentMethod.setText(orderStatusReceiptViewModel.getDetailPaymentMethod());
        }


        final List<CashbackDetail> cashbackDetails = orderStatusReceiptViewModel.getCashbackDetails();
        // Cashback rows appear only when the flag is set and the list has entries.
        if (cashback && cashbackDetails != null && !cashbackDetails.isEmpty()) {
            cashbackDescriptionContainer.setVisibility(View.VISIBLE);
            populateCashbackDetails(cashbackDetails, cashbackDetailsContainer);
        }

        // The footer is the step that ends loading.
        hideLoadingDialog();
    }

    @Override
    public void onLoadReceiptItems(List<ItemReceipt> itemReceipts) {
        // The adapter gets its data before it is attached, and a new vertical layout manager is
        // set on each call.
        receiptItemsAdapter.setData(itemReceipts);
        recyclerViewReceiptItems.setAdapter(receiptItemsAdapter);
        recyclerViewReceiptItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onLoadReceiptTickets(List<ReceiptTicketViewModel> ticketViewModels) {
        // Follows the same pattern as the item list, using the ticket view models.
        receiptTicketAdapter.setData(ticketViewModels);
        recyclerViewTicket.setAdapter(receiptTicketAdapter);
        recyclerViewTicket.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onLoadRiderTip(boolean hasRiderTip, String tipAmount) {
        // The amount text is set even when the tip row is hidden.
        riderTipLayout.setVisibility(hasRiderTip ? View.VISIBLE : View.GONE);
        riderTipAmount.setText(tipAmount);
    }

    public void setOrderStatusReceiptActivityCallback(OrderStatusReceiptActivityCallback orderStatusReceiptActivityCallback) {
        this.orderStatusReceiptActivityCallback = orderStatusReceiptActivityCallback;
    }

    @Override
    public void showCustomViewNote(int resId, int orderId, String trackingId, String revisionId) {
        customViewNoteReceipt.setVisibility(View.VISIBLE);
        // The resource string receives orderId, trackingId and revisionId, in that order, as its
        // format arguments.
        customViewNoteReceipt.setDescription(String.format(getString(resId), orderId, trackingId, revisionId));
        // Ticks every 1000 ms with nothing to do and hides the note once 5000 ms have passed.
        new CountDownTimer(START_TIME_NOTE, END_TIME_NOTE) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                hideCustomViewNote();
            }
        }.start();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public OrderStatusReceiptInterface.Presenter getInstancePresenter() {
        return orderStatusReceiptPresenter;
    }

}
