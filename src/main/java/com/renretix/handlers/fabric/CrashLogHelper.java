/*
 * Sends diagnostic data to a report handler. Deep-link failures and service errors are wrapped in
 * a new Exception whose message carries the link or URL, with the original error as its cause, and
 * are logged as exceptions. updateContext finds the class name of the top activity and logs it as
 * a message, along with a JSON snapshot of session, shopping, checkout and payment state built by
 * FabricData. Instance methods use the injected handler, while the static methods go through
 * ReportHandler.INSTANCE. Every method catches its own exceptions and only prints the stack trace,
 * so a logging failure never reaches the caller.
 */
package com.renretix.handlers.fabric;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.baseui.deprecated.interfaces.FabricLogHelperI;
import com.renretix.logger.businesslogic.report.ReportHandler;
import com.renretix.logger.businesslogic.report.ReportHandlerInterface;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.results.WSResult;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class CrashLogHelper implements FabricLogHelperI {

    private ReportHandlerInterface reportHandler;

    private Context context;
    private Session session;
    private CurrentState currentState;
    /**
     * Koin Lazy lookups are resolved on the first getValue inside log, not when this object is
     * constructed.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.<CheckoutStateRepository>inject(CheckoutStateRepository.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.<PaymentState>inject(PaymentState.class);

    /**
     * Constructor.
     *
     * @param context        Context.
     * @param session        Session.
     * @param currentState   CurrentState.
     * @param reportHandlerInterface ReportHandlerInterface.
     */
    @Inject
    public CrashLogHelper(Context context, Session session, CurrentState currentState, ReportHandlerInterface reportHandlerInterface) {
        this.context = context;
        this.session = session;
        this.currentState = currentState;
        this.reportHandler = reportHandlerInterface;
    }

    /**
     * @param dynamicLinkData  String.
     * @param baseURL          String.
     * @param dynamicLinkError Exception.
     */
    @Override
    public void setDeepLinkFail(String dynamicLinkData, String baseURL, Exception dynamicLinkError) {
        try {
            // For example, baseURL "base" and data "abc" give "base DeepLink: (abc) ". The
            // original error is kept as the cause, so its stack trace is reported too.
            String strMessage = baseURL + " DeepLink: (" + dynamicLinkData + ") ";
            Exception exc = new Exception(strMessage, dynamicLinkError);
            this.reportHandler.logExceptionHandler(exc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the class name of the top activity together with the current state data.
     */
    @Override
    public void updateContext() {
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one; that constructor runs outside the try below.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    String currentActivity;
                    // API 23 and above read the app's own tasks, and older versions read the
                    // running tasks. Both take index 0, so an empty list throws
                    // IndexOutOfBoundsException, which is caught and printed, and nothing is
                    // logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityManager.AppTask task = mActivityManager.getAppTasks().get(0);
                        currentActivity = task.getTaskInfo().topActivity.getClassName();
                    } else {
                        final List<ActivityManager.RunningTaskInfo> recentTasks = mActivityManager.getRunningTasks(1);
                        currentActivity = recentTasks.get(0).topActivity.getClassName();
                    }
                    log(currentActivity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    //========================================================================
    // Private Methods
    //========================================================================

    private void log(String deepLink) {
        // Here the deepLink parameter receives the activity class name from updateContext.
        // FabricData is serialized to a JSON string and stored as a string property keyed by
        // FabricData's fully qualified class name. The wrapper is then serialized again, so the
        // snapshot arrives as escaped JSON nested inside JSON.
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonObject();
        FabricData data = new FabricData(this.session, this.currentState, checkoutStateRepository.getValue(), paymentState.getValue());
        jsonObject.addProperty(FabricData.class.getName(), GsonInstrumentation.toJson(gson, data));
        this.reportHandler.logMessageHandler(deepLink, GsonInstrumentation.toJson(gson, jsonObject));
    }

    //========================================================================
    // Static Methods
    //========================================================================

    /**
     * @param throwable Throwable.
     */
    public static void setRxFail(Throwable throwable) {
        try {
            // Unlike the instance methods, this uses the global ReportHandler.INSTANCE. A
            // throwable with no message produces "DeepLink: (null)".
            String strMessage = " DeepLink: (" + throwable.getMessage() + ") ";
            Exception exc = new Exception(strMessage, throwable);
            ReportHandler.INSTANCE.logExceptionHandler(exc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param wsResult       WSResult.
     * @param e              Exception.
     * @param url            String.
     * @param callerMethod   String.
     */
    public static void setServiceErrorLog(WSResult wsResult, Exception e, String url, String callerMethod) {
        try {
            // Example: callerMethod "getCart", url "u", responseCode 500 and msg null give
            // "getCart URL: [u]  CODE: [500] ERROR: [not set]". With a null wsResult, only the
            // caller and URL prefix is sent. A null e leaves the new Exception without a cause.
            String strMessage = callerMethod + " URL: [" + url + "] ";
            if (wsResult != null) {
                strMessage += " CODE: [" + wsResult.responseCode + "] ERROR: [";
                strMessage += (wsResult.msg != null) ? wsResult.msg + "]" : "not set]";
            }
            Exception exc = new Exception(strMessage, e);
            ReportHandler.INSTANCE.logExceptionHandler(exc);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
