/*
 * Builds an error dialog from an ErrorDialogConfiguration passed as a parcelable argument. The
 * title, icon, message, accept button and retry button each appear only when the configuration
 * asks for them. onCreate restores the configuration and fonts, and onCreateView inflates the
 * layout and runs dialogConfig. The two buttons route to an optional listener and an optional
 * Retriable, both given through setters.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

public class RetriableErrorDialog extends BaseDialogFragment {

    private static final String TASK_ERROR_PARAM = "task_error_param";
    private FontsUtil fontsUtil;

    /**
     * Stays null when the fragment has no arguments, and the show methods dereference it, so
     * instances should come from newInstance.
     */
    private ErrorDialogConfiguration error;
    /**
     * Listener and retriable are plain fields set after construction, not stored in the arguments,
     * so they are lost if the framework recreates the fragment; when they are null the buttons
     * only dismiss.
     */
    private RetriableErrorDialogListener listener;
    private Retriable retriable;

    public RetriableErrorDialog() {
    }

    /**
     * Each step reads one part of the configuration; a zero resource id or a false flag leaves
     * that view as the layout defines it.
     */
    private void dialogConfig(View view) {
        showTitle(view);
        showIcon(view);
        showMessage(view);
        showAcceptButton(view);
        showRetryButton(view);
    }

    public static RetriableErrorDialog newInstance(ErrorDialogConfiguration error) {
        RetriableErrorDialog frag = new RetriableErrorDialog();
        Bundle args = new Bundle();
        args.putParcelable(TASK_ERROR_PARAM, error);
        frag.setArguments(args);
        return frag;
    }

    private void onAcceptClick() {
        // The listener hears about the accept before the dialog is dismissed.
        if (listener != null) {
            listener.onClickAcceptButton();
        }
        dismiss();
    }

    private void onRetryClick() {
        // Unlike accept, the dialog is dismissed first and the retry runs afterwards.
        dismiss();
        if (retriable != null) {
            retriable.retry();
        }
    }

    private void showAcceptButton(View view) {
        if (error.isAcceptButtonVisible()){
            Button acceptButton = (Button) view.findViewById(R.id.error_accept_button);
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setTypeface(fontsUtil.getRegular());
            // A zero text id keeps the layout's label; e.g. a configuration with the accept button
            // visible and id 0 shows the stock button text.
            if (error.getAcceptButtonResourceId() != 0) {
                acceptButton.setText(error.getAcceptButtonResourceId());
            }
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAcceptClick();
                }
            });
        }
    }

    private void showIcon(View view) {
        if (error.getIconResourceId() != 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.error_icon_image_view);
            imageView.setImageResource(error.getIconResourceId());
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void showMessage(View view) {
        if (0 != error.getMessageResourceId()) {
            TextView textView = (TextView) view.findViewById(R.id.error_message_text_view);
            textView.setTypeface(fontsUtil.getRegular());
            textView.setVisibility(View.VISIBLE);
            textView.setText(error.getMessageResourceId());
        }
    }

    private void showRetryButton(View view) {
        if (error.isRetriable()) {
            Button retryButton = (Button) view.findViewById(R.id.error_retry_button);
            retryButton.setTypeface(fontsUtil.getBold());
            retryButton.setVisibility(View.VISIBLE);
            if (error.getRetryButtonResourceId() != 0) {
                retryButton.setText(error.getRetryButtonResourceId());
            }
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick();
                }
            });
        }
    }

    private void showTitle(View view) {
        if (0 != error.getTitleResourceId()){
            TextView textView = (TextView) view.findViewById(R.id.error_title_text_view);
            textView.setVisibility(View.VISIBLE);
            textView.setTypeface(fontsUtil.getBold());
            textView.setText(error.getTitleResourceId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fonts are built here from the context, so they exist before onCreateView applies them.
        fontsUtil = new FontsUtil(getContext());
        if (getArguments() != null) {
            error = getArguments().getParcelable(TASK_ERROR_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_retriable_error, container, false);
        dialogConfig(view);
        return view;
    }

    public void setListener(RetriableErrorDialogListener listener) {
        this.listener = listener;
    }

    public void setRetriable(Retriable retriable) {
        this.retriable = retriable;
    }
}
