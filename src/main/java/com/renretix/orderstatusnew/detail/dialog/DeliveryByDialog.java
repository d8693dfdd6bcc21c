/*
 * Shows a modal with an optional title and a message, both read from its arguments bundle, and
 * reports its load and close to ModalsGTMHandler. `newInstance` stores the message, the title and
 * the `fromRestaurantDetail` flag in the arguments. `onCreateView` inflates the layout, binds
 * views through ButterKnife, fills them in `initUI` and logs the load event. The close button logs
 * a close event and then dismisses. The same flag chooses the tracking name both times, so one
 * dialog reports every event under one name.
 */
package com.renretix.orderstatusnew.detail.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.dialogs.BaseDialogFragment;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;

@Deprecated
public class DeliveryByDialog extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    /**
     * Tracking names passed to ModalsGTMHandler: `DELIVERY_TAG` when the flag is true,
     * `DELIVERY_TEXT` otherwise, for both the load and the close event.
     */
    private static final String DELIVERY_TAG = "deliveryTag";
    private static final String DELIVERY_TEXT = "DeliveryText";

    /**
     * Bundle keys written by `newInstance` and read by the getters below; both sides must use the
     * same constants.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String FROM_RESTAURANT_DETAIL = "from_restaurant_detail";

    /**
     * Filled by `ButterKnife.bind` in `onCreateView` through `DeliveryByDialog_ViewBinding`; null
     * before binding and after unbind.
     */
    @BindView(R.id.text_view_modal_message)
    TextView text_view_modal_message;

    @BindView(R.id.text_view_modal_title)
    TextView text_view_modal_title;


    /**
     * An empty title sets the title view to GONE so it takes no space; otherwise the text is
     * shown. The title must not be null, because `isEmpty` is called on it directly.
     */
    private void defineTitleVisibility() {
        if (!getTitleMessage().isEmpty()) {
            text_view_modal_title.setText(getTitleMessage());
        } else {
            text_view_modal_title.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the flag stored by `newInstance`; `onCreateView` and the close handler both use it to
     * choose the tracking name.
     */
    private boolean getFromRestaurantDetail() {
        return getArguments().getBoolean(FROM_RESTAURANT_DETAIL);
    }

    private String getTextMessage() {
        return getArguments().getString(MESSAGE);
    }

    private String getTitleMessage() {
        return getArguments().getString(TITLE);
    }

    /**
     * Must run only after `ButterKnife.bind`, because it writes into the bound TextViews.
     */
    private void initUI() {
        defineTitleVisibility();
        text_view_modal_message.setText(getTextMessage());
    }

    /**
     * Puts the three values in the fragment arguments rather than in fields, so the framework
     * restores them when it re-creates the fragment.
     */
    public static DeliveryByDialog newInstance(String message, String title, boolean fromRestaurantDetail) {
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putString(TITLE, title);
        args.putBoolean(FROM_RESTAURANT_DETAIL, fromRestaurantDetail);

        DeliveryByDialog fragment = new DeliveryByDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reached through the debounced listener in `DeliveryByDialog_ViewBinding`. Logs
     * "closed"/"button" before `dismiss` runs, while the arguments that pick the tracking name are
     * still readable.
     */
    @OnClick(R.id.relativeCloseModalOrderStatus)
    public void onClickCloseButtonp() {
        if (getFromRestaurantDetail()) {
            ModalsGTMHandler.getInstance().modalClosedEvent(DELIVERY_TAG, "closed", "button");
        } else {
            ModalsGTMHandler.getInstance().modalClosedEvent(DELIVERY_TEXT, "closed", "button");
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog takes its window features before the fragment gives it its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater
                .inflate(R.layout.modal_layout_order_status, container, false);
        // Binds the two TextViews and the close click; `initUI` on the next line depends on these
        // fields being set.
        ButterKnife.bind(this, view);
        initUI();

        // Runs on each view creation, so a re-created view logs the load event again.
        if (getFromRestaurantDetail()) {
            ModalsGTMHandler.getInstance().modalLoadedEvent(DELIVERY_TAG);
        } else {
            ModalsGTMHandler.getInstance().modalLoadedEvent(DELIVERY_TEXT);
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the dialog window a rounded white background once the content view exists.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_background);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
    }
}
