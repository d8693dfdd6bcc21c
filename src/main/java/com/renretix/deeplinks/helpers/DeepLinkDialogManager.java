/*
 * Shows a two-button confirmation dialog for a deep link and reports the user's choice to a
 * callback supplied by the caller. showDialog stores the callback and then builds the dialog. The
 * dialog's title, message and image depend on the cancelOrder flag, and its buttons come from
 * loadButtons. The configuration marks the dialog as not cancelable. A load event is logged when
 * the dialog is built and a close event when either button is pressed, both under the same modal
 * type, and the close event is logged before the callback runs.
 */
package com.renretix.deeplinks.helpers;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import com.renretix.R;
import com.renretix.baseui.dialogs.CustomDialogButton;
import com.renretix.baseui.dialogs.CustomDialogButtonListener;
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;
import com.renretix.activities.customviews.customdialog.CustomDialogFragment;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkDialogManager {

    private CustomDialogFragment dialogFragment;
    private Context context;

    /**
     * The button listeners read this field when they are clicked, not when they are created, so a
     * later showDialog call also redirects the buttons of a dialog that is still open.
     */
    private DeepLinkDialogCallBack callBack;

    public DeepLinkDialogManager(Context context) {
        this.context = context;
    }

    private void buildDialog(FragmentManager fragmentManager, boolean cancelOrder) {
        ModalsGTMHandler.getInstance().modalLoadedEvent(getModalType());
         dialogFragment = CustomDialogFragment.newInstance(new CustomDialogConfiguration()
                .setTitle(getTitle(cancelOrder))
                .setMessage(getBody(cancelOrder))
                .setImageResource(loadImageResource(cancelOrder))
                .setPaddingAroundImage(true)
                .setButtons(loadButtons())
                .setCancelable(false)
                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL));

        dialogFragment.show(fragmentManager, String.valueOf(78));
    }

    /**
     * Returns null when cancelOrder is false, so in that case the dialog is built with no message.
     */
    private String getBody(boolean cancelOrder) {
        if (cancelOrder) {
            return context.getString(R.string.dialog_deeplink_cancel_order_subtitle);
        } else {
            return null;
        }
    }

    /**
     * Both branches read the same string resource, so the title does not vary with cancelOrder.
     */
    private String getTitle(boolean cancelOrder) {
        if (cancelOrder) {
            return context.getString(R.string.dialog_deeplink_cancel_order_title);
        } else {
            return context.getString(R.string.dialog_deeplink_cancel_order_title);
        }
    }

    /**
     * Puts cancel first and continue second. Each listener logs its close event with its own
     * action label and "button" as the source, then hands off to the callback.
     */
    private List<CustomDialogButton> loadButtons() {

        List<CustomDialogButton> listButton = new ArrayList<>();
        listButton.add(new CustomDialogButton(context.getString(R.string.results_preorder_advice_no),
                new CustomDialogButtonListener() {
                    @Override
                    public void onDialogButtonClick() {
                        ModalsGTMHandler.getInstance().modalClosedEvent(getModalType(), "cancel", "button");
                        callBack.onDialogCancel();
                    }
                }));
        listButton.add(new CustomDialogButton(context.getString(R.string.results_preorder_advice_continue),
                new CustomDialogButtonListener() {
                    @Override
                    public void onDialogButtonClick() {
                        ModalsGTMHandler.getInstance().modalClosedEvent(getModalType(), "continue", "button");
                        callBack.onDialogConfirm();
                    }
                }));
        return listButton;
    }

    public interface DeepLinkDialogCallBack {
        void onDialogCancel();

        void onDialogConfirm();
    }

    public void showDialog(FragmentManager fragmentManager, boolean cancelOrder, DeepLinkDialogCallBack callBack) {
        this.callBack = callBack;
        buildDialog(fragmentManager, cancelOrder);
    }

    private String getModalType() {
        return "deeplink_leave_screen_dialog";
    }

    @DrawableRes
    private int loadImageResource(final boolean cancelOrder) {
        if (cancelOrder) {
            return R.drawable.ic_bag;
        } else {
            return 0;
        }
    }
}
