/*
 * Holds the outcome of one failed service call: a category constant from the list below, a
 * message, an optional server-supplied category text, a detail, a message list and the HTTP status
 * code. The constructors fill different subsets of these, so unset fields stay null and code stays
 * 0. convert copies every field into the model-layer ConnectionError through its builder.
 */
package com.renretix.services.core.connection;

import java.net.HttpURLConnection;
import java.util.List;

public class ConnectionError {

    // region - Constants

    public static final int UNHANDLED_ERROR = 0;
    /**
     * These values are stored in errorCategory. ConnectionErrorHandlerImpl picks one per HTTP
     * outcome, and ConnectionManagerImpl uses NO_NETWORK and UNAVAILABLE_CONNECTION for failures
     * that have no HTTP response.
     */
    public static final int HANDLED_ERROR = 1;
    public static final int INTERNAL_ERROR = 2;
    public static final int UKNOWN_ERROR = 3;
    public static final int UNAVAILABLE_ERROR = 4;
    public static final int UNAVAILABLE_CONNECTION = 5;
    public static final int NO_NETWORK = 6;
    public static final int PRECON_FAILED = 7;

    // endregion

    // region - Members

    private String errorMessage;
    private String errorDetail;
    private String category;
    private List<String> messages;
    private int errorCategory;
    /**
     * HTTP status; the constructors without a code leave it at 0, so isNotFound and isUnauthorized
     * then return false.
     */
    private int code;

    // endregion

    // region - Constructors / Destructors

    public ConnectionError(String errorMessage, int errorCategory) {
        super();
        this.errorMessage = errorMessage;
        this.errorCategory = errorCategory;
    }

    public ConnectionError(String errorMessage, int errorCategory, String category,
                           String errorDetail) {
        super();
        this.errorMessage = errorMessage;
        this.errorCategory = errorCategory;
        this.category = category;
        this.errorDetail = errorDetail;
    }

    public ConnectionError(int code, String errorMessage, int errorCategory) {
        super();
        this.code = code;
        this.errorMessage = errorMessage;
        this.errorCategory = errorCategory;
    }

    public ConnectionError(int code, String errorMessage, int errorCategory,
                           List<String> messages) {
        super();
        this.code = code;
        this.errorMessage = errorMessage;
        this.errorCategory = errorCategory;
        this.messages = messages;
    }

    // endregion

    // region - Methods

    public com.renretix.models.errors.ConnectionError convert() {
        // The int errorCategory is passed to withHttpCategory, and the String category is passed
        // to withErrorCategory.
        return new com.renretix.models.errors.ConnectionError.Builder()
                .withErrorDetail(this.errorDetail)
                .withMessages(this.messages)
                .withHttpCategory(this.errorCategory)
                .withErrorMessage(this.errorMessage)
                .withErrorCategory(this.category)
                .withCode(this.code)
                .build();
    }

    public String getCategory() {
        return category;
    }

    public int getErrorCategory() {
        return errorCategory;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean isNotFound() {
        return HttpURLConnection.HTTP_NOT_FOUND == this.code;
    }

    public boolean isUnauthorized() {
        return HttpURLConnection.HTTP_UNAUTHORIZED == this.code;
    }

    /**
     * True for the category set on an HTTP 503, which ConnectionManagerImpl routes to
     * serviceUnavailable instead of serviceDidFail.
     */
    public boolean isUnavailableError() {
        return UNAVAILABLE_ERROR == this.errorCategory;
    }

    // endregion
}
