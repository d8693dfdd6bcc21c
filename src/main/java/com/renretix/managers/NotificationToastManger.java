/*
 * Shows toast warnings before a business closes and around a promotion, each scheduled on its own
 * Handler. programCloseNotification computes which warning applies and either shows it now or
 * posts notificationRunnable. showMessages then shows the text and chains the next warning through
 * the shared minutesToShow and calculatedNextTimeWhenNeeded fields. programPromoNotification posts
 * a warning toast and a later runnable that sets ended, and clear() removes all pending callbacks.
 */
package com.renretix.managers;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.repository.verticaltext.VerticalTextManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NotificationToastManger {
    private boolean endsNow = false;
    private boolean ended = false;
    /**
     * In milliseconds these are 15, 12, 7 and 3 minutes.
     */
    private long quinceMinutos = 900000, doceMinutos = 720000, sieteMinutos = 420000, tresMinutos = 180000;
    private String businessType, countryCode = "", minutesToShow = "";
    /**
     * Delay from "now" to three minutes before closing. Zero means no follow-up, and only clear()
     * resets it.
     */
    private long calculatedNextTimeWhenNeeded = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * construction must happen on a thread with a Looper.
     */
    private Handler promoNotificationHandler = new Handler();
    private Runnable promoNotificationRunnable = () -> {
        try {
            showPizzaPizzaHappyHourMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private Handler promoEndedNotificationHandler = new Handler();
    private Runnable promoEndedNotificationRunnable = () -> {
        try {
            ended = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private Handler notificationHandler = new Handler();
    private Runnable notificationRunnable = () -> {
        try {
            showMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private VerticalTextManager verticalTextManager;

    public NotificationToastManger(VerticalTextManager verticalTextManager) {
        this.verticalTextManager = verticalTextManager;
    }


    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    private void removeCloseNotification() {
        countryCode = "";
        minutesToShow = "";
        calculatedNextTimeWhenNeeded = 0;
        notificationHandler.removeCallbacks(notificationRunnable);
    }

    /**
     * Cancels pending promo callbacks but leaves ended as it is; setEnded resets it.
     */
    private void removePromoNotification() {
        endsNow = false;
        promoEndedNotificationHandler.removeCallbacks(promoEndedNotificationRunnable);
        promoNotificationHandler.removeCallbacks(promoNotificationRunnable);
    }

    private void showMessages() {
        // A "-" prefix marks a closing time already passed, so nothing is shown or scheduled.
        if (!minutesToShow.contains("-")) {
            // The toast is skipped when the UI is in the background, but the next warning is still
            // scheduled below.
            if (RenreTix.uiInForeground) {
                String text = verticalTextManager.getWillCloseText(businessType, minutesToShow);
                Toast toastQuinceMinutos = Toast.makeText(RenreTix.getAppContext(), text, Toast.LENGTH_LONG);
                View viewQuinceMinutos = toastQuinceMinutos.getView();
                TextView textViewQuinceMinutos = viewQuinceMinutos == null ? null : (TextView) viewQuinceMinutos.findViewById(android.R.id.message);
                if (textViewQuinceMinutos != null) textViewQuinceMinutos.setGravity(Gravity.CENTER);
                toastQuinceMinutos.show();
            }
            // The 15-minute warning chains a 3-minute one 12 minutes later. For a closing time 40
            // minutes away, "15" shows at 25 minutes and "3" shows at 37.
            if (minutesToShow.equals("15")) {
                minutesToShow = "3";
                programCloseNotification(doceMinutos);
            } else if (minutesToShow.equals("3") || minutesToShow.equals("1")) {
                // Last warning already shown, nothing else to schedule
            } else {
                minutesToShow = "3";
                // Reached after an early in-range warning, for example "10", which then schedules
                // "3" using the delay stored earlier.
                if (calculatedNextTimeWhenNeeded != 0) {
                    programCloseNotification(calculatedNextTimeWhenNeeded);
                }
            }
        }
    }

    private void showPizzaPizzaHappyHourMessage() {
        int message = R.string.promo_pizza_pizza_happy_hour_warning;
        // A zero pre-end delay selects the ending text instead of the generic warning.
        if (endsNow) {
            message = R.string.promo_pizza_pizza_happy_hour_ending_warning;
        }
        Toast toastQuinceMinutos = Toast.makeText(RenreTix.getAppContext(), message, Toast.LENGTH_LONG);
        View viewQuinceMinutos = toastQuinceMinutos.getView();
        TextView textViewQuinceMinutos = viewQuinceMinutos == null ? null : (TextView) viewQuinceMinutos.findViewById(android.R.id.message);
        if (textViewQuinceMinutos != null) textViewQuinceMinutos.setGravity(Gravity.CENTER);
        toastQuinceMinutos.show();
    }

    public void clear() {
        removeCloseNotification();
        removePromoNotification();
    }

    /**
     * Exactly 15 minutes left takes the first branch. Between 7 and 15 minutes the warning shows
     * immediately; for example, 10 minutes left shows "10" and stores a 7-minute delay for the "3"
     * warning.
     */
    public void programCloseNotification(Date closingHour, Date now, String type) {
        businessType = type;
        if (closingHour.getTime() - now.getTime() >= quinceMinutos) {
            minutesToShow = "15";
            programCloseNotification(closingHour.getTime() - quinceMinutos - now.getTime());
        } else if (closingHour.getTime() - now.getTime() <= quinceMinutos && closingHour.getTime() - now.getTime() >= sieteMinutos) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(closingHour.getTime() - now.getTime());
            calculatedNextTimeWhenNeeded = closingHour.getTime() - tresMinutos - now.getTime();
            minutesToShow = "" + minutes;
            showMessages();
        } else {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(closingHour.getTime() - now.getTime());
            // Truncation turns up to a minute past closing into 0. The "-" prefix makes that "-0",
            // and later times are already negative, for example "-2".
            minutesToShow = (closingHour.getTime() < now.getTime() && minutes == 0 ? "-" : "") + minutes;
            showMessages();
        }
    }

    private void programCloseNotification(long time) {
        notificationHandler.postDelayed(notificationRunnable, time);
    }

    public void programPromoNotification(long timeForBeforePromoEnd, long timeForPromoEndedMessage) {
        // Both runnables are posted independently, so clear() must cancel both.
        if (timeForBeforePromoEnd == 0) endsNow = true;
        promoNotificationHandler.postDelayed(promoNotificationRunnable, timeForBeforePromoEnd);
        promoEndedNotificationHandler.postDelayed(promoEndedNotificationRunnable, timeForPromoEndedMessage);
    }
}
