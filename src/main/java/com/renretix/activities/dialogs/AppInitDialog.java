/*
 * A non-cancelable error dialog whose retry button counts down before it becomes a plain retry
 * action. The error configuration comes from the arguments and supplies both the message and the
 * button text. onCreateView sets the message, wires the button and starts a once-per-second
 * CountDownTimer. Pressing the button dismisses the dialog and calls the Retriable set through
 * setRetriable, if any, and onDestroy cancels the timer.
 */
package com.renretix.activities.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretix.R;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

public class AppInitDialog extends BaseDialogFragment {

    private static final String TASK_ERROR_PARAM = "task_error_param";
    private static final int SECONDS_TO_RETRY = 10;
    /**
     * Twelve seconds for a ten-step countdown. The first tick fires at start, so ticks at 0 to 9
     * seconds show 10 down to 1, and the tick at 10 seconds finds zero and enables the button; the
     * spare time keeps that tick before onFinish.
     */
    public static final int TOTAL_TICKS = SECONDS_TO_RETRY + 2;
    public static final int ONE_SECOND = 1000;

    /**
     * A plain field, not part of the arguments, so it is null after the fragment is recreated, and
     * the button then only dismisses.
     */
    private Retriable retriable;
    private ErrorDialogConfiguration error;
    private CountDownTimer appInitRetryTimer = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both newInstance factories set the error argument, which onCreateView and the
            // button texts read.
            error = getArguments().getParcelable(TASK_ERROR_PARAM);
        }
    }

    private void configureButtonWithRemaindedTime(int currentTick, Button button) {
        button.setText(craeteRetryMessageWithRemainedTime(currentTick));
    }

    private void configureTryAgainButton(Button button) {
        button.setText(getContext().getString(error.getMessageResourceId()));
        button.setEnabled(true);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
    }

    /**
     * For example, a tick value of 7 gives the configured button text followed by " (7)".
     */
    private String craeteRetryMessageWithRemainedTime(int currentTick) {
        return String.format("%s (%s)", getContext().getString(error.getMessageResourceId()), currentTick);
    }

    private Button createAcceptButton(View layoutView) {
        final Button acceptButton = (Button) layoutView.findViewById(R.id.buttonRetry);
        acceptButton.setTypeface(fontsUtil.getRegular());
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInitDialog.this.dismiss();
                if (retriable != null) {
                    retriable.retry();
                }
            }
        });

        return acceptButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogContainer = inflater.inflate(R.layout.dialog_app_init, container, false);
        setCancelable(false);

        TextView textViewWarning = (TextView) dialogContainer.findViewById(R.id.textViewMessage);
        // The message comes from the configuration's title resource, while the button uses its
        // message resource.
        textViewWarning.setText(error.getTitleResourceId());
        textViewWarning.setTypeface(fontsUtil.getRegular());

        startTimer(createAcceptButton(dialogContainer));
        return dialogContainer;
    }

    public static AppInitDialog newInstance() {
        return newInstance(ErrorDialogConfiguration.APP_INIT_ERROR);
    }

    public static AppInitDialog newInstance(ErrorDialogConfiguration error) {
        Bundle bundle = new Bundle();

        AppInitDialog appInitErrorDialog = new AppInitDialog();

        bundle.putParcelable(TASK_ERROR_PARAM, error);
        appInitErrorDialog.setArguments(bundle);

        return appInitErrorDialog;
    }

    private void startTimer(final Button button) {
        // A one-element array lets the anonymous timer change a count it can only capture as a
        // final local.
        final int[] currentTick = {SECONDS_TO_RETRY};

        appInitRetryTimer = new CountDownTimer(TOTAL_TICKS * ONE_SECOND, ONE_SECOND) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Once the count is zero, each later tick sets the same enabled retry state again.
                if (currentTick[0] == 0) {
                    configureTryAgainButton(button);
                } else {
                    configureButtonWithRemaindedTime(currentTick[0], button);
                    currentTick[0]--;
                }
            }

            @Override
            public void onFinish() {}
        };
        appInitRetryTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks after destruction, when getContext can be null and the string lookups in
        // onTick would fail.
        if (appInitRetryTimer != null) {
            appInitRetryTimer.cancel();
        }
    }

    public void setRetriable(Retriable retriable) {
        this.retriable = retriable;
    }
}
