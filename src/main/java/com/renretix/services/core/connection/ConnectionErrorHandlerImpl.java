/*
 * Converts a failed Retrofit call into a ConnectionError. handleServiceError switches on the HTTP
 * status. For 401, 400, 404 and 412 it reads the error body into a WSError through handleError and
 * parseErrorMessage, then picks a category from that WSError's errorCategory and code. For 500,
 * 503 and every other status it assigns a fixed category without reading the body. The fields keep
 * the values parsed during the latest call, so every call on one instance shares them.
 */
package com.renretix.services.core.connection;

import android.widget.Toast;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.servicecore.internal.model.WSError;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

@Instrumented
public class ConnectionErrorHandlerImpl implements ConnectionErrorHandler {

    // region - constants

    private static final String EMPTY_MESSAGE = "";

    // endregion

    // region -  members

    private WSError message;
    /**
     * Overwritten each time handleServiceError parses a 401, 400 or 404 body, and read only within
     * that same call.
     */
    private String category;
    private String errorDetail;
    private String errorCategory;

    // endregion

    // region - methods

    /**
     * Generate the ConnectionError object
     *
     * @param code The HTTP error code
     * @param ws   The error deserialize object from the HTTP server
     * @return The generated error object
     */
    private ConnectionError generateConnectionError(int code, WSError ws, int errorCategory) {

        // The resulting message is the WSError code, not human-readable text. The messages list is
        // attached only when it has at least one entry, and a null ws gives an empty message with
        // no list.
        ConnectionError appErrorMessage;
        if (ws != null) {
            if (ws.getMessages() != null && ws.getMessages().size() > 0) {
                appErrorMessage = new ConnectionError(code, ws.getCode(), errorCategory, ws.getMessages());
            } else {
                appErrorMessage = new ConnectionError(code, ws.getCode(), errorCategory);
            }
        } else {
            appErrorMessage = new ConnectionError(code, EMPTY_MESSAGE, errorCategory);
        }

        return appErrorMessage;
    }

    private WSError handleError(HttpException httpException) throws IOException {
        WSError message = new WSError();
        // A null body leaves nothing to parse, so the user sees a short toast and the caller gets
        // an empty WSError. Through ConnectionManagerImpl this runs on the main thread, because
        // its error consumer is observed there.
        ResponseBody error = httpException.response().errorBody();
        if (error != null) {
            message = parseErrorMessage(httpException);
        } else {
            Toast.makeText(RenreTix.getAppContext(), R.string.service_error_500, Toast.LENGTH_SHORT).show();
        }
        return message;
    }

    /**
     * Matching is exact and case-sensitive. A listed code marks the error as handled, and anything
     * else, including null, marks it as unhandled.
     */
    private boolean isHandledMessage(String code) {
        if (code == null) {
            return false;
        }

        switch (code) {
            case "USR_EXISTING_EMAIL":
            case "USR_INVALID_EMAIL":
            case "USR_INCORRECT_PASSWORD":
            case "USR_INVALID_IDENTITYCARD":
            case "USR_INVALID_CREDENTIALS":
            case "RVW_CANT_REVIEW":
            case "RST_CLOSED":
            case "RST_OPENS_LATER":
            case "RST_NO_PREORDER":
            case "RST_NOT_ONLINE":
            case "ORD_INVALID_DELIVERY_DATE":
            case "USR_INVALID_MOBILE":
            case "CEP_NOT_FOUND":
            case "USR_NOT_EXISTS":
            case "USR_FACEBOOK_NO_MAIL":
            case "ORDER_INVALID_DATA":
            case "CEP_NOT_EXISTS":
            case "NOT_AUTHORIZED":
            case "INSUFICIENT_AMOUNT":
            case "REQUIRES_CALL":
            case "INVALID_COUNTRY":
            case "BAD_CARD_NUMBER":
            case "BAD_DATE":
            case "BAD_SECURITY_CODE":
            case "BAD_OTHER":
            case "STAMPS_FAIL":
            case "MISSING_RESTAURANT_CONFIG":
            case "VOUCHER_CODE_REDEEMED":
            case "VOUCHER_INACTIVE":
            case "VOUCHER_RESTAURANT_NOT_INCLUDED":
            case "VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED":
            case "VOUCHER_INSUFFICIENT_AMOUNT":
            case "VOUCHER_PREMATURE":
            case "VOUCHER_OUTDATED":
            case "VOUCHER_USE_ALLOCATION_EXCEEDED":
            case "NO_CODE":
            case "CODE_BLANK":
            case "NO_AMOUNT":
            case "AMOUNT_LESS_THAN_ZERO":
            case "VOUCHER_NOT_EXIST":
            case "VOUCHER_NOT_FOUND":
            case "USR_FACEBOOK":
            case "USR_GOOGLE":
            case "UNPARSEABLE_ADDRESS":
            case "ACCOUNT_NO_FOUND":
            case "NOT_FOUND":
            case "ACCOUNT_ALREADY_ASSOCIATED":
            case "VOUCHER_REJECTED_BY_CONDITION":
                return true;
            default:
                return false;
        }
    }

    /**
     * If reading or parsing the body fails, the empty WSError is returned. An empty body string makes Gson
     * return null instead.
     */
    private WSError parseErrorMessage(HttpException httpException) {
        ResponseBody error = httpException.response().errorBody();
        WSError message = new WSError();
        try {
            // string() consumes the body, so the body can be read only once.
            String messageString = error.string();
            message = GsonInstrumentation.fromJson(new Gson(), messageString, WSError.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return message;
    }

    // endregion

    // region - Interface implementation

    @Override
    public ConnectionError handleServiceError(Throwable throwable) {
        try {
            // Any Throwable that is not an HttpException throws ClassCastException here, and the
            // catch below turns it into an UKNOWN_ERROR with an empty message.
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();

            switch (code) {
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_NOT_FOUND:
                    message = handleError(httpException);
                    if (message == null) {
                        message = new WSError();
                    }
                    // When the body gives a non-empty errorCategory, that text becomes the
                    // message. If the code is also non-empty, the result is HANDLED_ERROR and the
                    // text is stored as the category too; otherwise it is UNHANDLED_ERROR.
                    errorCategory = message.getErrorCategory();
                    category = message.getCode();
                    errorDetail = message.getErrorDetail();
                    if (!Strings.isNullOrEmpty(errorCategory)) {
                        if (!Strings.isNullOrEmpty(category)) {
                            return new ConnectionError(errorCategory, ConnectionError.HANDLED_ERROR, errorCategory, errorDetail);
                        } else {
                            return new ConnectionError(errorCategory, ConnectionError.UNHANDLED_ERROR);
                        }
                    }
                    // With no errorCategory, the code decides. For example, a 400 whose WSError
                    // code is "USR_INVALID_EMAIL" yields ConnectionError(400, "USR_INVALID_EMAIL",
                    // HANDLED_ERROR), while an unlisted code yields the same shape with
                    // UNHANDLED_ERROR.
                    if (isHandledMessage(message.getCode())) {
                        return generateConnectionError(code, message, ConnectionError.HANDLED_ERROR);
                    } else {
                        return generateConnectionError(code, message, ConnectionError.UNHANDLED_ERROR);
                    }
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // The body of a 500 or 503 is never read, so these errors carry an empty
                    // message.
                    return generateConnectionError(code, null, ConnectionError.INTERNAL_ERROR);
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    return generateConnectionError(code, null, ConnectionError.UNAVAILABLE_ERROR);
                case HttpURLConnection.HTTP_PRECON_FAILED:
                    message = handleError(httpException);
                    // This branch checks the parse result for null; the 401/400/404 branch
                    // replaces a null result with an empty WSError.
                    errorCategory = message != null ? message.getErrorCategory() : null;
                    if (!Strings.isNullOrEmpty(errorCategory)) {
                        // Here the errorCategory text becomes the message. Without it, the code
                        // and any messages come from the WSError, and the message is empty when
                        // parsing gave null.
                        return new ConnectionError(errorCategory, ConnectionError.PRECON_FAILED);
                    } else {
                        return generateConnectionError(code, message, ConnectionError.PRECON_FAILED);
                    }
                default:
                    return generateConnectionError(code, null, ConnectionError.UKNOWN_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when an exception escapes the switch, because every case returns.
        return new ConnectionError(EMPTY_MESSAGE, ConnectionError.UKNOWN_ERROR);
    }

    // endregion
}
